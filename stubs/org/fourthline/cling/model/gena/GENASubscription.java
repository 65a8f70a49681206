/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.gena;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;

/** An event subscription to a service: its identifier, lifetime and the values the events reported so far. */
public class GENASubscription<S extends Service> {

    private final S service;
    private final Map<String, StateVariableValue<S>> currentValues = new LinkedHashMap<>();
    private volatile String subscriptionId;
    private volatile int durationSeconds;
    private long nextSequence;

    public GENASubscription(S service) {
        this.service = service;
    }

    public S getService() {
        return service;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String sid) {
        this.subscriptionId = sid;
    }

    public int getActualDurationSeconds() {
        return durationSeconds;
    }

    public void setActualDurationSeconds(int seconds) {
        this.durationSeconds = seconds;
    }

    public synchronized Map<String, StateVariableValue<S>> getCurrentValues() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(currentValues));
    }

    /** Records the values of an event and returns how many events were missed before it (by the event key). */
    public synchronized int receive(long sequence, Map<String, StateVariableValue<S>> values) {
        // Unlike Cling, this stub applies an event whose key is at or below the last one, so keys
        // 5 then 3 expect 4 next.
        final int missed = sequence > nextSequence ? (int) (sequence - nextSequence) : 0;
        nextSequence = sequence + 1;
        currentValues.putAll(values);
        return missed;
    }

    @Override
    public String toString() {
        return "GENASubscription(" + subscriptionId + ", " + service + ")";
    }
}
