package de.syrazo.runtime.api.controller;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.utilities.configurationentry.Configurable;

/**
 * Factory for SYRAZO App API controllers.
 *
 * @param <API> the App API type
 */
public interface IOLITEAPIControllerFactory<API extends IOLITEAPI> extends Configurable {

    /**
     * Creates the associated client-side SYRAZO App API controller for the given app instance.
     * Providing a null value for {@code appInstance} leads to undefined behavior.
     *
     * @param appInstance the app instance for which the controller is created
     * @return the App API controller
     */
    IOLITEAPIController<API> create(AppInstanceIdentifier appInstance);

    /**
     * @return the supported API type
     */
    Class<API> getAPIClass();

}
