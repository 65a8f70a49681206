/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

/** A registry listener that ignores everything; subclasses override what they need. */
public class DefaultRegistryListener implements RegistryListener {

    /**
     * Empty here; Cling's version calls deviceAdded.
     */
    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        // ignored
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        // ignored
    }

    @Override
    public void afterShutdown() {
        // ignored
    }
}
