/*
 * Plugs the Device API into the runtime's controller factory base: it names DeviceAPI as the API
 * class and builds one Controller per app instance on request.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.access.DeviceAPI;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIControllerFactory;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.util.Map;

import org.apache.commons.lang3.Validate;

/**
 * Factory for creating instances of Device API on demand.
 */
public final class Factory extends AbstractIOLITEAPIControllerFactory<DeviceAPI> {
    @Override
    public Class<DeviceAPI> getAPIClass() {
        return DeviceAPI.class;
    }

    /**
     * Configuration entries are accepted and not read; the controller takes no settings.
     */
    @Override
    public void setConfiguration(Map<String, String> configuration) {
    }

    @Override
    protected IOLITEAPIController<DeviceAPI> createHook(AppInstanceIdentifier appInstance) {
        return new Controller(Validate.notNull(appInstance, "appInstance must not be null"));
    }
}
