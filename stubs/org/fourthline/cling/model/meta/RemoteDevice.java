/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.meta;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDN;

/** A device on the network, read from its description, with its services and embedded devices. */
public class RemoteDevice {

    private final RemoteDeviceIdentity identity;
    private final org.fourthline.cling.model.types.DeviceType type;
    private final DeviceDetails details;
    private final RemoteService[] services;
    private final RemoteDevice[] embeddedDevices;
    private RemoteDevice parent;

    public RemoteDevice(RemoteDeviceIdentity identity, org.fourthline.cling.model.types.DeviceType type, DeviceDetails details,
            List<RemoteService> services, List<RemoteDevice> embeddedDevices) {
        this.identity = identity;
        this.type = type;
        this.details = details;
        this.services = services.toArray(new RemoteService[0]);
        this.embeddedDevices = embeddedDevices.toArray(new RemoteDevice[0]);
        for (RemoteService service : this.services) {
            service.setDevice(this);
        }
        for (RemoteDevice embedded : this.embeddedDevices) {
            embedded.parent = this;
        }
    }

    public RemoteDeviceIdentity getIdentity() {
        return identity;
    }

    public org.fourthline.cling.model.types.DeviceType getType() {
        return type;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public RemoteService[] getServices() {
        return services.clone();
    }

    public RemoteDevice[] getEmbeddedDevices() {
        return embeddedDevices.clone();
    }

    public RemoteDevice getParentDevice() {
        return parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /** The service of this device (not of its embedded devices) with the given identifier, or null. */
    public RemoteService findService(ServiceId serviceId) {
        // Cling's findService also searches embedded devices, but this stub searches only this
        // device's own services.
        for (RemoteService service : services) {
            if (service.getServiceId().equals(serviceId)) {
                return service;
            }
        }
        return null;
    }

    /** The services of this device (not of its embedded devices) that implement the given type and version. */
    public RemoteService[] findServices(ServiceType serviceType) {
        final List<RemoteService> result = new ArrayList<>();
        // Cling's findServices also collects matches from embedded devices, but this stub collects
        // only this device's own.
        for (RemoteService service : services) {
            if (service.getServiceType().implementsVersion(serviceType)) {
                result.add(service);
            }
        }
        return result.toArray(new RemoteService[0]);
    }

    /** This device or one of its embedded devices with the given name, or null. */
    public RemoteDevice findDevice(UDN udn) {
        if (identity.getUdn().equals(udn)) {
            return this;
        }
        for (RemoteDevice embedded : embeddedDevices) {
            final RemoteDevice found = embedded.findDevice(udn);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** True once the descriptions of all services, also of the embedded devices, have been read. */
    public boolean isFullyHydrated() {
        for (RemoteService service : services) {
            if (!service.isHydrated()) {
                return false;
            }
        }
        for (RemoteDevice embedded : embeddedDevices) {
            if (!embedded.isFullyHydrated()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "RemoteDevice(" + identity + ", " + type + ")";
    }
}
