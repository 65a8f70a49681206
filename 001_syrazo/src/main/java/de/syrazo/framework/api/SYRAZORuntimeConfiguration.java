package de.syrazo.framework.api;

import java.util.List;

/**
 * Describes the configuration for a runtime.
 * 
 *
 */
public interface SYRAZORuntimeConfiguration {
	
	/**
	 * Returns the service configurations.
	 * 
	 * @return the list of services
	 */
	public List<SYRAZORuntimeServiceConfiguration> getServices();
	
	/**
	 * Returns the app API controller factory configurations.
	 * 
	 * @return the list of app API controller factories
	 */
	public List<SYRAZOAppAPIControllerFactoryConfiguration> getAppAPIControllerFactories();

}
