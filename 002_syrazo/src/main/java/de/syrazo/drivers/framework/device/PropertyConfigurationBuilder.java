package de.syrazo.drivers.framework.device;

import de.syrazo.drivers.framework.exception.DeviceConfigurationException;

import javax.annotation.Nonnull;

/**
 * Last step of a data point configuration: names the property the configured data point serves.
 */
@FunctionalInterface
public interface PropertyConfigurationBuilder {

    /**
     * Ends the chain begun by forDataPoint by naming the property the configured data point
     * serves.
     */
    public void ofProperty(@Nonnull String propertyTypeIdentifier) throws DeviceConfigurationException;
}
