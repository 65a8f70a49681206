package de.syrazo.framework.api;

/**
 * Configuration for a app API controller factory component.
 * 
 *
 */
public interface SYRAZOAppAPIControllerFactoryConfiguration
	extends SYRAZORuntimeComponentConfiguration {

}
