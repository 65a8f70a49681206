/*
 * Narrows a general device configuration builder to a fluent builder for devices with a single
 * data point, whose name is a fixed constant. Each setter rejects null arguments with a
 * NullPointerException, forwards the value to the wrapped builder and returns this same instance,
 * so calls can be chained. All configuration state lives in the delegate. Configuration values are
 * applied to every data point, while withProperty attaches a property type to the fixed data
 * point. addIfAbsent and forceAdd hand the delegate's boolean result back unchanged.
 */
package de.syrazo.drivers.framework.device.plain;

import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;

import java.util.Objects;

import javax.annotation.Nonnull;

public class PlainDeviceConfigurationBuilder {
	
	/**
	 * Name of the only data point this builder ever addresses; every withProperty call targets
	 * this same name.
	 */
	@Nonnull
	private final static String PLAIN_DATA_POINT_NAME = "plain";
	
	/**
	 * Receives every call. This class keeps no state of its own, so two wrappers around one
	 * delegate share one configuration.
	 */
	@Nonnull
	private final DeviceConfigurationBuilder delegate;
	
	public PlainDeviceConfigurationBuilder(final DeviceConfigurationBuilder builder) {
		// Fails at construction with a NullPointerException rather than on the first forwarded
		// call.
		this.delegate = Objects.requireNonNull(builder, "'builder' must not be null");
	}

	/**
	 * Passes the delegate's result and any DeviceConfigurationException straight through. What the
	 * boolean means is defined by the delegate.
	 */
	public final boolean addIfAbsent() throws DeviceConfigurationException {
		return this.delegate.addIfAbsent();
	}

	/**
	 * Forwards in the same way as addIfAbsent, only to the delegate's forceAdd.
	 */
	public final boolean forceAdd() throws DeviceConfigurationException {
		return this.delegate.forceAdd();
	}
	
	@Nonnull
    public final PlainDeviceConfigurationBuilder fromManufacturer(@Nonnull final String name) {
        Objects.requireNonNull(name, "'name' must not be null");
        this.delegate.fromManufacturer(name);
        return this;
    }

    @Nonnull
    public final PlainDeviceConfigurationBuilder withAttribute(@Nonnull final String attributeIdentifier, final boolean value) throws DeviceConfigurationException {
        Objects.requireNonNull(attributeIdentifier, "'attributeIdentifier' must not be null");
        this.delegate.withAttribute(attributeIdentifier, value);
        return this;
    }

    @Nonnull
    public final PlainDeviceConfigurationBuilder withAttribute(@Nonnull final String attributeIdentifier, final double value) throws DeviceConfigurationException {
        Objects.requireNonNull(attributeIdentifier, "'attributeIdentifier' must not be null");
        this.delegate.withAttribute(attributeIdentifier, value);
        return this;
    }

    @Nonnull
    public final PlainDeviceConfigurationBuilder withAttribute(@Nonnull final String attributeIdentifier, final int value) throws DeviceConfigurationException {
        Objects.requireNonNull(attributeIdentifier, "'attributeIdentifier' must not be null");
        this.delegate.withAttribute(attributeIdentifier, value);
        return this;
    }

    @Nonnull
    public final PlainDeviceConfigurationBuilder withAttribute(@Nonnull final String attributeIdentifier, @Nonnull final String value) throws DeviceConfigurationException {
        Objects.requireNonNull(attributeIdentifier, "'attributeIdentifier' must not be null");
        Objects.requireNonNull(value, "'value' must not be null");
        this.delegate.withAttribute(attributeIdentifier, value);
        return this;
    }

    @Nonnull
    public final PlainDeviceConfigurationBuilder withConfiguration(@Nonnull final String key, final boolean value) throws DataPointConfigurationException {
        Objects.requireNonNull(key, "'key' must not be null");
        this.delegate.withConfiguration(key, value).forAllDataPoints();
        return this;
    }

    @Nonnull
    public final PlainDeviceConfigurationBuilder withConfiguration(@Nonnull final String key, final double value) throws DataPointConfigurationException {
        Objects.requireNonNull(key, "'key' must not be null");
        this.delegate.withConfiguration(key, value).forAllDataPoints();
        return this;
    }

    @Nonnull
    public final PlainDeviceConfigurationBuilder withConfiguration(@Nonnull final String key, final int value) throws DataPointConfigurationException {
        Objects.requireNonNull(key, "'key' must not be null");
        this.delegate.withConfiguration(key, value).forAllDataPoints();
        return this;
    }

    @Nonnull
    public final PlainDeviceConfigurationBuilder withConfiguration(@Nonnull final String key, @Nonnull final String value) throws DataPointConfigurationException {
        Objects.requireNonNull(key, "'key' must not be null");
        Objects.requireNonNull(value, "'value' must not be null");
        this.delegate.withConfiguration(key, value).forAllDataPoints();
        return this;
    }

    @Nonnull
    public final PlainDeviceConfigurationBuilder withFriendlyName(@Nonnull final String name) {
        Objects.requireNonNull(name, "'name' must not be null");
        this.delegate.withFriendlyName(name);
        return this;
    }

    @Nonnull
    public final PlainDeviceConfigurationBuilder withModelName(@Nonnull final String name) {
        Objects.requireNonNull(name, "'name' must not be null");
        this.delegate.withModelName(name);
        return this;
    }

	@Nonnull
	public final PlainDeviceConfigurationBuilder withProperty(@Nonnull final String propertyTypeIdentifier) throws DeviceConfigurationException {
		Objects.requireNonNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");
		this.delegate.withDataPoint(PlainDeviceConfigurationBuilder.PLAIN_DATA_POINT_NAME).ofProperty(propertyTypeIdentifier);
		return this;
	}

}
