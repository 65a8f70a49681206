/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.controlpoint;

import java.util.concurrent.Future;

import org.fourthline.cling.model.message.header.UpnpHeader;
import org.fourthline.cling.registry.Registry;

/** Searches devices, runs actions on them and subscribes to their events. */
public interface ControlPoint {

    Registry getRegistry();

    /** Searches all devices and services. */
    void search();

    /** Searches what the header names, e.g. one device by its unique device name. */
    void search(UpnpHeader<?> searchTarget);

    /** Runs an action in the background; the callback learns its outcome. */
    Future<?> execute(ActionCallback callback);

    /** Establishes a subscription in the background; the callback learns of its events. */
    void execute(SubscriptionCallback callback);
}
