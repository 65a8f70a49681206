package de.syrazo.runtime.api.resolver;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.util.Set;

/**
 * Interface encapsulating the creation of APIs.
 *
 */
public interface SYRAZOAppAPIResolver {

    /**
     * Checks if access to an API is permitted for an App instance.
     *
     * @param appInstanceIdentifier
     *            the ID of the App instance
     * @param apiClass
     *            the API class
     * @return <code>true</code> if access is permitted, otherwise
     *         <code>false</code>
     */
    boolean isAccessPermitted(AppInstanceIdentifier appInstanceIdentifier, Class<? extends IOLITEAPI> apiClass);

    /**
     * Returns all APIs available for an App instance.
     *
     * @param appInstanceIdentifier
     *            the ID of the App instance
     * @return all available APIs for the App
     */
    Set<Class<? extends IOLITEAPI>> getAvailableAPIsFor(AppInstanceIdentifier appInstanceIdentifier);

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
    <T extends IOLITEAPI> T getAPI(AppInstanceIdentifier appInstance, Class<T> apiClass)
            throws IOLITEAPINotResolvableException;

}
