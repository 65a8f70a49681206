package de.syrazo.framework.api;

import java.util.Map;

/**
 * Configuration for a, by reflection, instantiable component.
 * 
 *
 */
public interface SYRAZORuntimeComponentConfiguration {
	
	/**
	 * Returns the component class.
	 * 
	 * @return the class
	 */
	public Class<?> getComponentClass();
	
	/**
	 * Returns the configuration used for the component instance.
	 * 
	 * @return the configuration
	 */
	public Map<String, String> getConfiguration();

}
