package de.syrazo.drivers.api.configuration;

import javax.annotation.Nonnull;

/**
 * Interface defining a basic accept method implementing the visitor pattern.
 */
public interface VisitableDriverConfiguration {

	/**
	 * Accepts the given visitor, which is called for the configuration properties.
	 * 
	 * @param visitor
	 *            
	 *            The visitor instance which will visit this configuration. Must not be <code>null</code>.
	 */
	void accept(@Nonnull DriverConfigurationVisitor visitor);
}
