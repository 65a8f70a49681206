package de.syrazo.runtime.api;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.lifecycle.ComponentWithLifecycle;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.ServiceIdentifier;
import de.syrazo.utilities.configurationentry.Configurable;

/**
 * Base interface for all SYRAZO services. It provides a method to specify a service access API whenever a component
 * with an access to an SYRAZO service requests such an access.
 *
 * @param <ServiceAPI> the type of service access API this service provides
 */
public interface SYRAZORuntimeService<ServiceAPI extends IOLITEAPI> extends
        ComponentWithLifecycle<SYRAZORuntime>, Configurable {

    /**
     * Creates an instance of the service access.
     *
     * @param componentIdentifier a unique identifier for an app or device driver
     * @return the SYRAZO service access for the client
     */
    ServiceAPI createServiceAccess(ComponentIdentifier componentIdentifier);

    /**
     * Returns the class object which represents the specific type of service access.
     *
     * @return class type of service access
     */
    Class<ServiceAPI> getServiceAccessClass();

    /**
     * Returns the service identifier of the provided service
     *
     * @return identifier for the provided service
     */
    ServiceIdentifier getServiceIdentifier();

}
