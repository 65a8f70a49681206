/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.meta;

import java.net.URL;
import java.util.List;

import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;

/** A service of a device on the network, with the absolute URLs of its description, control and eventing. */
public class RemoteService extends Service<RemoteDevice, RemoteService> {

    private final URL descriptorURL;
    private final URL controlURL;
    private final URL eventSubscriptionURL;
    private final boolean hydrated;

    public RemoteService(ServiceType serviceType, ServiceId serviceId, URL descriptorURL, URL controlURL, URL eventSubscriptionURL,
            List<Action<RemoteService>> actions, List<StateVariable<RemoteService>> stateVariables, boolean hydrated) {
        super(serviceType, serviceId, actions, stateVariables);
        this.descriptorURL = descriptorURL;
        this.controlURL = controlURL;
        this.eventSubscriptionURL = eventSubscriptionURL;
        this.hydrated = hydrated;
    }

    public URL getDescriptorURL() {
        return descriptorURL;
    }

    public URL getControlURL() {
        return controlURL;
    }

    public URL getEventSubscriptionURL() {
        return eventSubscriptionURL;
    }

    /** True if the service description (actions and state variables) could be read. */
    public boolean isHydrated() {
        return hydrated;
    }
}
