package de.syrazo.runtime.api.resolver;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Interface encapsulating the creation of APIs.
 *
 */
public interface SYRAZOAppAPIControllerFactoryResolver {

    /**
     * Retrieve an authorized API implementation for an App instance.
     *
     * @param appInstance
     *            the App instance to retrieve the API for
     * @param apiClass
     *            the API type to retrieve
     * @return the API instance
     * @throws IOLITEAPINotResolvableException
     *             if the API is not accessible by the App instance or there was
     *             an error creating the API
     */
    @Nonnull
    <T extends IOLITEAPI> T getAPI(@Nonnull AppInstanceIdentifier appInstance, @Nonnull Class<T> apiClass)
            throws IOLITEAPINotResolvableException;

    /**
     * Returns all available API classes for an App.
     *
     * @return provided API classes
     */
    @Nonnull
    Set<Class<? extends IOLITEAPI>> getAvailableAPIs();

}
