/*
 * Wraps another device configuration adapter so that both add paths first give the device its
 * status property, resolved through the supplied resolver, and only then hand it to the wrapped
 * adapter. Every other method passes straight through. If the status property type cannot be
 * resolved, the DeviceConfigurationException propagates before the delegate is called, so the
 * device is not added at all.
 */
package de.syrazo.models.environment.device.status;

import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.device.configuration.DeviceConfigurationAdapter;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.typeresolver.PropertyTypeResolver;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Decorates a {@link DeviceConfigurationAdapter device configuration adapter} for devices with adding a
 * {@link DeviceStatusPropertyUtility device status property} to the device before passing it to the decorated adapter.
 */
public final class DeviceStatusAddingConfigurationDecorator implements DeviceConfigurationAdapter {

	@Nonnull
	private final DeviceConfigurationAdapter delegate;

	/**
	 * Shared across all devices, unlike the single-argument utility method, which builds a new
	 * lazy resolver per device.
	 */
	@Nonnull
	private final PropertyTypeResolver<?> resolver;

	/**
	 * Creates a new decorator.
	 *
	 * @param adapterToDecorate the non-{@code null} adapter to decorate
	 * @param propertyTypeResolver the non-{@code null} property type resolver
	 */
	public DeviceStatusAddingConfigurationDecorator(@Nonnull final DeviceConfigurationAdapter adapterToDecorate,
	                                                @Nonnull final PropertyTypeResolver<?> propertyTypeResolver) {
		this.resolver = Objects.requireNonNull(propertyTypeResolver, "'propertyTypeResolver' must not be null");
		this.delegate = Objects.requireNonNull(adapterToDecorate, "'adapterToDecorate' must not be null");
	}

	@Override
	public boolean addIfAbsent(@Nonnull final Device device) throws DeviceConfigurationException {
		Objects.requireNonNull(device, "'device' must not be null");

		// Repeated calls do not duplicate the property, because an existing one with the same name
		// and namespace URI is kept. Whether it was newly added is ignored; only the delegate's
		// answer is returned.
		DeviceStatusPropertyUtility.addDeviceStatusProperty(device, this.resolver);
		return this.delegate.addIfAbsent(device);
	}

	@Override
	public boolean forceAdd(@Nonnull final Device device) throws DeviceConfigurationException {
		Objects.requireNonNull(device, "'device' must not be null");

		// Same ordering as addIfAbsent: the property is added even if the delegate then rejects
		// the device.
		DeviceStatusPropertyUtility.addDeviceStatusProperty(device, this.resolver);
		return this.delegate.forceAdd(device);
	}

	/**
	 * Read-only lookups need no status handling, so they delegate unchanged.
	 */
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
