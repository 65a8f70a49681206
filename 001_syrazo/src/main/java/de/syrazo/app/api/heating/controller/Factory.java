/*
 * Supplies heating API controllers to the runtime. It names the access HeatingAPI interface as the
 * API type and creates a new Controller for every app instance, ignoring the instance identifier.
 */
package de.syrazo.app.api.heating.controller;

import de.syrazo.api.heating.access.HeatingAPI;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIControllerFactory;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.util.Map;

public final class Factory extends AbstractIOLITEAPIControllerFactory<HeatingAPI> {
    @Override
    public Class<HeatingAPI> getAPIClass() {
        return HeatingAPI.class;
    }

    @Override
    protected IOLITEAPIController<HeatingAPI> createHook(final AppInstanceIdentifier appInstance) {
        return new Controller();
    }

    /**
     * No configuration entries are read or rejected; any map is accepted.
     */
    @SuppressWarnings("squid:S1186")
    @Override
    public void setConfiguration(final Map<String, String> configuration) throws ConfigurationException {

    }
}
