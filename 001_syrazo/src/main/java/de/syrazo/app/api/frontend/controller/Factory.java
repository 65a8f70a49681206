/*
 * Tells the runtime which API interface it serves and builds a FrontendAPIController for a given
 * app instance through createHook. The configuration passed in is ignored, because the controller
 * needs no settings of its own.
 */
package de.syrazo.app.api.frontend.controller;

import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIControllerFactory;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.util.Map;

/**
 * Factory class for the {@link FrontendAPIController}.
 * 
 */
public class Factory extends AbstractIOLITEAPIControllerFactory<FrontendAPI> {

	/**
	 * @see IOLITEAPIControllerFactory#getAPIClass()
	 */
	@Override
	public Class<FrontendAPI> getAPIClass() {
		// The returned class ties this factory to FrontendAPI, the same type the controller passes
		// to its base class.
		return FrontendAPI.class;
	}

	/**
	 * @see IOLITEAPIControllerFactory#setConfiguration(Map)
	 */
	@Override
	public void setConfiguration(Map<String, String> configuration) throws ConfigurationException {
		// Not needed here
	}

	@Override
	protected IOLITEAPIController<FrontendAPI> createHook(AppInstanceIdentifier appInstanceIdentifier) {
		// Creates a new controller for each call, bound to the given app instance identifier.
		return new FrontendAPIController(appInstanceIdentifier);
	}
}
