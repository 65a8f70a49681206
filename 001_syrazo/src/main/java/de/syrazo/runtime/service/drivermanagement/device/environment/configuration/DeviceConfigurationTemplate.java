/*
 * Holds the device identifier, property profile and driver identifier that a device configuration
 * adapter exposes, and leaves adding devices and resolving data point types to subclasses. The
 * three values are fixed at construction, and the getters are final, so subclasses cannot change
 * what they return.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.configuration;

import de.syrazo.models.properties.PropertyProfile;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Minimal implementation of DeviceConfigurationAdapter interface.
 * Subclasses have to implement addIfAbsent, forceAdd and getDataPointType.
 * 
 * @thread_safe
 * */
abstract class DeviceConfigurationTemplate implements DeviceConfigurationAdapter {

    @Nonnull
    private final String device;

    @Nonnull
    private final PropertyProfile profile;

    @Nonnull
    private final String driver;

    /**
     * Each argument goes through Validate.notNull, which throws on null and stops construction
     * before any field is set.
     */
    DeviceConfigurationTemplate(@Nonnull String deviceIdentifier, @Nonnull PropertyProfile propertyProfile, @Nonnull String driverIdentifier) {
        this.device = Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");
        this.profile = Validate.notNull(propertyProfile, "'propertyProfile' must not be null");
        this.driver = Validate.notNull(driverIdentifier, "'driverIdentifier' must not be null");
    }

    @Override
    @Nonnull
    public final String getDeviceIdentifier() {
        return this.device;
    }

    @Override
    @Nonnull
    public final PropertyProfile getDevicePropertyProfile() {
        return this.profile;
    }

    @Override
    @Nonnull
    public final String getDriverIdentifier() {
        return this.driver;
    }
}
