/*
 * Fluent builder for a device's configuration. The name, manufacturer and attribute setters return
 * this builder type for chaining. withConfiguration and withDataPoint hand back other builder
 * types for data point settings. A chain ends with addIfAbsent or forceAdd, which return a boolean
 * and may throw DeviceConfigurationException.
 */
package de.syrazo.drivers.framework.device;

import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;

import javax.annotation.Nonnull;

public interface DeviceConfigurationBuilder {

    public boolean addIfAbsent() throws DeviceConfigurationException;

    public boolean forceAdd() throws DeviceConfigurationException;

    @Nonnull
    public DeviceConfigurationBuilder fromManufacturer(@Nonnull String identifier);

    /**
     * Attribute setters declare DeviceConfigurationException, while withConfiguration and
     * withDataPoint declare DataPointConfigurationException. A caller mixing both kinds in one
     * chain must handle both exceptions.
     */
    @Nonnull
    public DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, boolean value) throws DeviceConfigurationException;

    @Nonnull
    public DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, double value) throws DeviceConfigurationException;

    @Nonnull
    public DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, int value) throws DeviceConfigurationException;

    @Nonnull
    public DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, @Nonnull String value) throws DeviceConfigurationException;

    /**
     * Returns a DataPointConfigurationBuilder, not this type, so chaining continues on that
     * builder's methods.
     */
    @Nonnull
    public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, boolean value) throws DataPointConfigurationException;

    @Nonnull
    public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, double value) throws DataPointConfigurationException;

    @Nonnull
    public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, int value) throws DataPointConfigurationException;

    @Nonnull
    public DataPointConfigurationBuilder withConfiguration(@Nonnull String key, @Nonnull String value) throws DataPointConfigurationException;

    /**
     * Opens configuration for the data point of one property identifier and continues on a
     * PropertyConfigurationBuilder.
     */
    @Nonnull
    public PropertyConfigurationBuilder withDataPoint(@Nonnull String propertyIdentifier) throws DataPointConfigurationException;

    @Nonnull
    public DeviceConfigurationBuilder withFriendlyName(@Nonnull String name);

    @Nonnull
    public DeviceConfigurationBuilder withModelName(@Nonnull String name);
}
