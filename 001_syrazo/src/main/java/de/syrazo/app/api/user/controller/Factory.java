/*
 * Creates one User API controller per app instance and declares UserAPI as the API class it
 * serves. Configuration is accepted and ignored.
 */
package de.syrazo.app.api.user.controller;

import de.syrazo.app.api.user.access.UserAPI;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIControllerFactory;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.util.Map;

/**
 * Factory of the User API.
 */
public final class Factory extends AbstractIOLITEAPIControllerFactory<UserAPI> {
    
    @Override
    public Class<UserAPI> getAPIClass() {
        return UserAPI.class;
    }
    
    @Override
    protected IOLITEAPIController<UserAPI> createHook(final AppInstanceIdentifier appInstance) {
        // Each call returns a new controller in the NotStarted state, bound to the given instance.
        return new Controller(appInstance);
    }
    
    @Override
    public void setConfiguration(final Map<String, String> configuration) throws ConfigurationException {
        // nothing to do
    }
}
