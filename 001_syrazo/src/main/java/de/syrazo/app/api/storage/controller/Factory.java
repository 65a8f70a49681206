/*
 * Controller factory for the storage API: it reports StorageAPI as its API class and builds a new
 * StorageAPIController for each app instance given to createHook.
 */
package de.syrazo.app.api.storage.controller;

import de.syrazo.app.api.storage.StorageAPI;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIControllerFactory;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.util.Map;

public final class Factory extends AbstractIOLITEAPIControllerFactory<StorageAPI> {
	
	@Override
	public Class<StorageAPI> getAPIClass() {
		return StorageAPI.class;
	}

	/**
	 * The body is empty, so configuration entries are ignored and nothing is thrown.
	 */
	@Override
	public void setConfiguration(Map<String, String> newConfig) throws ConfigurationException {}

	@Override
	protected IOLITEAPIController<StorageAPI> createHook(AppInstanceIdentifier receiver) {
		return new StorageAPIController(receiver);
	}
	
}
