/*
 * Factory that declares EnvironmentAPI as its API type and creates a new Controller for each app
 * instance; any configuration passed to it is ignored.
 */
package de.syrazo.app.api.environment.controller;

import de.syrazo.app.api.environment.EnvironmentAPI;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIControllerFactory;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.util.Map;

public final class Factory extends AbstractIOLITEAPIControllerFactory<EnvironmentAPI> {

    @Override
    public Class<EnvironmentAPI> getAPIClass() {
        return EnvironmentAPI.class;
    }

    @Override
    public void setConfiguration(Map<String, String> configuration) throws ConfigurationException {
    }

    /**
     * The app instance identifier is not passed on, so every controller is built the same way.
     */
    @Override
    protected IOLITEAPIController<EnvironmentAPI> createHook(final AppInstanceIdentifier appInstance) {
        return new Controller();
    }

}
