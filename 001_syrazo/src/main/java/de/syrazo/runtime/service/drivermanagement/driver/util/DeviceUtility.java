/*
 * Static helpers that read required values from Device and Property models and turn each missing
 * (null) value into a checked exception naming the object. A null argument itself is rejected by
 * Validate with NullPointerException. getDriver resolves a device's driver through the device's
 * environment, using the private getEnvironment check.
 */
package de.syrazo.runtime.service.drivermanagement.driver.util;

import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.drivers.framework.exception.MissingPropertyTypeException;
import de.syrazo.drivers.framework.exception.UnknownDriverException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class DeviceUtility {
    
    /**
     * Throws so the class cannot be instantiated, even via reflection.
     */
    private DeviceUtility() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Checks the environment first, then the driver identifier, then looks it up. If a device
     * names driver "x" and the environment has no such driver, the exception message lists
     * environment.getDrivers() so the available choices are visible.
     */
    @Nonnull
    public static Driver getDriver(@Nonnull final Device device) throws DeviceConfigurationException {
        Validate.notNull(device, "'device' must not be null");
        
        final Environment environment = getEnvironment(device);
        final String driverIdentifier = device.getDriverIdentifier();
        
        if (driverIdentifier == null) {
            throw new UnknownDriverException(String.format("null driver identifier defined in device '%s'", device));
        }
        
        return environment.getDriver(driverIdentifier).orElseThrow(() -> new UnknownDriverException(String.format(
            "No driver with identifier '%s' exists. Available drivers: %s",
            driverIdentifier,
            environment.getDrivers())));
    }
    
    @Nonnull
    public static String getIdentifier(@Nonnull final Device device) throws DeviceConfigurationException {
        Validate.notNull(device, "'device' must not be null");
        
        final String deviceIdentifier = device.getId();
        
        if (deviceIdentifier == null) {
            throw new DeviceConfigurationException(String.format("Device '%s' has null id", device));
        }
        
        return deviceIdentifier;
    }

    /**
     * Only the profile is checked for null; its identifier is returned as the profile supplies it.
     */
    @Nonnull
    public static String getProfileIdentifier(@Nonnull final Device device) throws DeviceConfigurationException {
        Validate.notNull(device, "'device' must not be null");
        
        final PropertyProfile profile = device.getProfile();
        
        if (profile == null) {
            throw new DeviceConfigurationException(String.format("Device '%s' has null profile", device));
        }
        
        return profile.getIdentifier();
    }
    
    /**
     * Only the type is checked for null; its identifier is returned as the type supplies it.
     */
    @Nonnull
    public static String getTypeIdentifier(@Nonnull final Property<?> property) throws MissingPropertyTypeException {
        Validate.notNull(property, "'property' must not be null");
        
        final PropertyType<?> propertyType = property.getType();
        
        if (propertyType == null) {
            throw new MissingPropertyTypeException(String.format("null type in property '%s'", property));
        }
        
        return propertyType.getIdentifier();
    }
    
    /**
     * Shared by getDriver, so a missing environment is reported before the driver identifier is
     * looked at.
     */
    @Nonnull
    private static Environment getEnvironment(@Nonnull final Device device) throws DeviceConfigurationException {
        Validate.notNull(device, "'device' must not be null");
        
        final Environment environment = device.getEnvironment();
        
        if (environment == null) {
            throw new DeviceConfigurationException(String.format("null environment in device '%s'", device));
        }
        
        return environment;
    }
    
}
