/*
 * Registers NetworkAPI as the API type and builds one NetworkAPIController per app instance,
 * passing that instance's identifier into the controller. Configuration is accepted and ignored.
 */
package de.syrazo.app.api.network.controller;

import de.syrazo.app.api.network.NetworkAPI;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIControllerFactory;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.util.Map;

public final class Factory extends AbstractIOLITEAPIControllerFactory<NetworkAPI> {
    @Override
    public Class<NetworkAPI> getAPIClass() {
        return NetworkAPI.class;
    }

    @SuppressWarnings("squid:S1186")
    @Override
    public void setConfiguration(final Map<String, String> configuration) throws ConfigurationException {

    }

    @Override
    protected IOLITEAPIController<NetworkAPI> createHook(final AppInstanceIdentifier appInstance) {
        // Each call builds a new controller, so every app instance keeps its own set of tracked
        // sockets.
        return new NetworkAPIController(appInstance);
    }
}
