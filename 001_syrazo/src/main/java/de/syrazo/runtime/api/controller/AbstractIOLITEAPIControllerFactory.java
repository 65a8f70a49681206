package de.syrazo.runtime.api.controller;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import org.apache.commons.lang3.Validate;

/**
 * Base class for SYRAZO App API controller factories.
 *
 * @param <AppAPI> the API of a specific App API controller
 */
public abstract class AbstractIOLITEAPIControllerFactory<AppAPI extends IOLITEAPI> implements IOLITEAPIControllerFactory<AppAPI> {

    /**
     * This method is final so subclasses cannot bypass the null check before createHook.
     */
    @Override
    public final IOLITEAPIController<AppAPI> create(final AppInstanceIdentifier appInstanceIdentifier) {
        // Validate.notNull throws NullPointerException with this message. As a result, createHook
        // never receives null, whatever its documentation says about undefined behavior.
        Validate.notNull(appInstanceIdentifier, "appInstance must not be null");
        return createHook(appInstanceIdentifier);
    }

    /**
     * Creates the associated client-side SYRAZO App API controller for the given app instance.
     * Providing a null value for {@code appInstance} leads to undefined behavior.
     *
     * @param appInstance the app instance for which the controller is created
     * @return the app controller
     */
    protected abstract IOLITEAPIController<AppAPI> createHook(AppInstanceIdentifier appInstance);

}
