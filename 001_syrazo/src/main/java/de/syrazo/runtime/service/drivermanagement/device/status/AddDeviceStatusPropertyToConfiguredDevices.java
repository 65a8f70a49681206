/*
 * Decorates a DeviceConfigurationAdapter so that each device passed to addIfAbsent or forceAdd
 * first receives the device status property, which is looked up through the resolver supplied at
 * construction. Only then does the device reach the delegate. A device that already has the
 * property is passed on unchanged. If the property type cannot be resolved or the property cannot
 * be added, the DeviceConfigurationException propagates and the delegate is never called. The
 * remaining methods forward to the delegate without change.
 */
package de.syrazo.runtime.service.drivermanagement.device.status;

import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.typeresolver.PropertyTypeResolver;
import de.syrazo.runtime.service.drivermanagement.device.environment.configuration.DeviceConfigurationAdapter;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class AddDeviceStatusPropertyToConfiguredDevices implements DeviceConfigurationAdapter {

    @Nonnull
    private final DeviceConfigurationAdapter delegate;

    /**
     * Resolver used on every add call to look up the device status property type; one instance is
     * shared by all devices this adapter handles.
     */
    @Nonnull
    private final PropertyTypeResolver<?> resolver;

    /**
     * Constructor
     * @param adapterToDecorate Configuration adapter to decorate
     * @param propertyTypeResolver A property type resolver
     */
    public AddDeviceStatusPropertyToConfiguredDevices(@Nonnull final DeviceConfigurationAdapter adapterToDecorate, @Nonnull final PropertyTypeResolver<?> propertyTypeResolver) {
        this.resolver = Validate.notNull(propertyTypeResolver, "'propertyTypeResolver' must not be null");
        this.delegate = Validate.notNull(adapterToDecorate, "'adapterToDecorate' must not be null");
    }

    @Override
    public boolean addIfAbsent(@Nonnull final Device device) throws DeviceConfigurationException {
        Validate.notNull(device, "'device' must not be null");
        // Runs before delegation so the delegate receives the device with the property already
        // attached; its true/false result is discarded and the return value comes from the
        // delegate alone.
        DeviceStatusPropertyUtility.addDeviceStatusProperty(device, this.resolver);
        return this.delegate.addIfAbsent(device);
    }

    @Override
    public boolean forceAdd(@Nonnull final Device device) throws DeviceConfigurationException {
        Validate.notNull(device, "'device' must not be null");
        DeviceStatusPropertyUtility.addDeviceStatusProperty(device, this.resolver);
        return this.delegate.forceAdd(device);
    }

    @Override
    @Nonnull
    public DataPointType getDataPointType(@Nonnull final String dataPointTypeName) throws DataPointConfigurationException {
        return this.delegate.getDataPointType(dataPointTypeName);
    }

    @Override
    @Nonnull
    public String getDeviceIdentifier() {
        return this.delegate.getDeviceIdentifier();
    }

    @Override
    @Nonnull
    public PropertyProfile getDevicePropertyProfile() {
        return this.delegate.getDevicePropertyProfile();
    }

    @Override
    @Nonnull
    public String getDriverIdentifier() {
        return this.delegate.getDriverIdentifier();
    }
}
