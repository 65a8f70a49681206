/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.registry;

import java.util.Collection;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;

/** The devices found on the network, by unique device name. */
public interface Registry {

    void addListener(RegistryListener listener);

    void removeListener(RegistryListener listener);

    /** The root devices currently known. */
    Collection<RemoteDevice> getRemoteDevices();

    /** The known device (root or embedded) with this name, or null. */
    RemoteDevice getRemoteDevice(UDN udn);

    /** Removes the root device with this name; true if it was known. */
    boolean removeDevice(UDN udn);
}
