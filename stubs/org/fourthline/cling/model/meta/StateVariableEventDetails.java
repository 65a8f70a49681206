/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.meta;

/** Whether a state variable is evented (sendEvents="yes" in the service description). */
public class StateVariableEventDetails {

    private final boolean sendEvents;

    public StateVariableEventDetails(boolean sendEvents) {
        this.sendEvents = sendEvents;
    }

    public boolean isSendEvents() {
        return sendEvents;
    }
}
