package de.syrazo.framework.api;

/**
 * Configuration for a service component.
 * 
 *
 */
public interface SYRAZORuntimeServiceConfiguration
	extends SYRAZORuntimeComponentConfiguration {

	/**
	 * Returns the running level of the service.
	 * 
	 * @return level
	 */
	public int getRunLevel();
}
