package de.syrazo.drivers.api.configuration;

import javax.annotation.Nonnull;

/**
 * Visitor interface for the DriverConfiguration.
 */
public interface DriverConfigurationVisitor {

	/**
	 * Called when visited a boolean property.
	 * 
	 * @param propertyIdentifier
	 *            
	 *            The identifier of the configuration property. Must not be <code>null</code>.
	 * @param value
	 *            
	 *            The current value of the property.
	 */
	void visit(@Nonnull String propertyIdentifier, boolean value);

	/**
	 * Called when visited an integer property.
	 * 
	 * @param propertyIdentifier
	 *            
	 *            The identifier of the configuration property. Must not be <code>null</code>.
	 * @param value
	 *            
	 *            The current value of the property.
	 */
	void visit(@Nonnull String propertyIdentifier, int value);

	/**
	 * Called when visited a string property.
	 * 
	 * @param propertyIdentifier
	 *            
	 *            The identifier of the configuration property. Must not be <code>null</code>.
	 * @param value
	 *            
	 *            The current value of the property. Must not be <code>null</code>.
	 */
	void visit(@Nonnull String propertyIdentifier, @Nonnull String value);
}
