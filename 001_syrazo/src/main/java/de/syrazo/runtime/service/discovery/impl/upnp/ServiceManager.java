package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.upnp.Service;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.ServiceId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the mapping between Cling's {@link org.fourthline.cling.model.meta.Service}
 * and IO-lite's {@link de.syrazo.common.discovery.upnp.Service} objects.
 *
 */
class ServiceManager {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceManager.class);

    @Nonnull
    private final ControlPoint controlPoint;
    @Nonnull
    private final Map<String, Service> services = new HashMap<>();

    /**
     * The returned control point is shared by every service adapter this manager creates.
     */
    ServiceManager(@Nonnull ControlPoint controlPoint) {
        Validate.notNull(controlPoint, "point must not be null");
        this.controlPoint = Validate.notNull(controlPoint, "point must not be null");
    }

    /**
     * Returns the appropriate {@link Service} for the Cling's {@link RemoteService}.
     *
     * @param remoteService The service destined from the Cling perspective
     * @return The transformed {@code remoteService} to IO-lite's {@link Service}
     * @throws NullPointerException if {@code remoteService} is null or has null as the service id
     */
    @Nonnull
    final Service getService(@Nonnull RemoteService remoteService) {
        Validate.notNull(remoteService, "remoteService must not be null");
        final ServiceId serviceId = remoteService.getServiceId();
        Validate.notNull(serviceId, "The service identifier of the passed RemoteService must not be null");
        final String serviceIdentifier = remoteService.getDevice().getIdentity().getUdn() + "/" + serviceId.getId();
        // The cache is keyed by the device UDN together with the service id string, so services
        // with the same id on different devices get their own adapters. Lookup and insert happen
        // under one lock, so each key yields exactly one adapter.
        synchronized (this.services) {
            final Service cachedService = this.services.get(serviceIdentifier);
            if (cachedService != null) {
                return cachedService;
            }

            final Service newService = new ClingServiceAdapter(this.controlPoint, remoteService);
            LOGGER.debug("Created new service adapter '{}' for remote service '{}'", newService, remoteService);
            this.services.put(serviceIdentifier, newService);
            return newService;
        }
    }

    @Override
    public final String toString() {
        // Only the number of cached services is printed, not the services themselves.
        return String.format("%s{controlPoint=%s, services=%s}", getClass().getSimpleName(), this.controlPoint, this.services.size());
    }
}
