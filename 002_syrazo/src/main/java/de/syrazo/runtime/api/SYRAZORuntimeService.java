package de.syrazo.runtime.api;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.lifecycle.ComponentWithLifecycle;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.ServiceIdentifier;
import de.syrazo.utilities.configurationentry.Configurable;

import javax.annotation.Nonnull;

/**
 * This interface is used by SYRAZO service administration to implement services.
 * 
 * @param <T> the type of service access the service implementation provides access to.
 */
public interface SYRAZORuntimeService<T extends IOLITEAPI> extends ComponentWithLifecycle<SYRAZORuntime>, Configurable {

    /**
     * Creates a new service access. Each call must create a new instance of the service access and set the consumer.
     * 
     * @param componentIdentifier Identifier of the component that will consume the service access. This will be the
     *            only component that should call methods on the service access.
     * @return new service access object. Must not return null.
     */
    @Nonnull
    public T createServiceAccess(@Nonnull final ComponentIdentifier componentIdentifier);

    /**
     * Returns the type of service access that is provided by the service. The type is used by implementations of
     * {@link SYRAZORuntime} to locate the correct service implementation to provide an instance of a specific service
     * access requested by a user.
     * 
     * @return service access type. Must not return null.
     */
    @Nonnull
    public Class<T> getServiceAccessClass();

    /**
     * @return service identifier. Must not return null.
     */
    @Nonnull
    public ServiceIdentifier getServiceIdentifier();
}
