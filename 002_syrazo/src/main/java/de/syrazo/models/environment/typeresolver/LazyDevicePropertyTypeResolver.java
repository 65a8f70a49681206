package de.syrazo.models.environment.typeresolver;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.PropertyTypeResolver;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Custom type resolver for resolving the property types assigned to a device.
 * 
 * Resolution is done by the property profile model of the environment holding
 * the device (see {@link PropertyProfileModel#getPropertyType(String)}).
 * 
 * Since the environment is available only when a device is added to it,
 * resolution is done lazily. The {@link Device} assigned to a resolver instance
 * is used as a facade to retrieve the needed data from the environment model.
 */
public final class LazyDevicePropertyTypeResolver implements PropertyTypeResolver<PropertyType<?, ?>> {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(LazyDevicePropertyTypeResolver.class);

	@Nonnull
	private final Device device;

	/**
	 * Creates a new resolver for the given <code>deviceInEnvironment</code>.
	 * 
	 * @param deviceInEnvironment Device to resolve property types for. Must not be
	 *            <code>null</code>.
	 */
	public LazyDevicePropertyTypeResolver(final @Nonnull Device deviceInEnvironment) {
		this.device = Validate.notNull(deviceInEnvironment, "'deviceInEnvironment' must not be null");
	}

	/**
	 * Resolution runs on each call, so a device that has no environment yet starts resolving once
	 * it joins one. Missing links give an empty result and a warning instead of an exception.
	 */
	@Override
	@Nonnull
	public Optional<PropertyType<?, ?>> resolve(final @Nonnull String identifier) {
		Validate.notNull(identifier, "'identifier' must not be null");

		// The environment is read from the device at call time rather than stored, because it may
		// be attached after this resolver is built.
		final Environment environment = this.device.getEnvironment();
		if (environment == null) {
			LOGGER.warn("Unable to resolve property type '{}'. Device '{}' has no environment", identifier,
					device.getId());
			return Optional.empty();
		}

		final PropertyProfileModel propertyProfileModel = environment.getPropertyProfileModel();
		// An environment without a property profile model can't resolve anything; the result is
		// empty, as in the case above.
		if (propertyProfileModel == null) {
			LOGGER.warn(
					"Unable to resolve property type '{}'. Environment model holding device '{}' has no property profile model",
					identifier, device.getId());
			return Optional.empty();
		}

		return propertyProfileModel.getPropertyType(identifier);
	}

}
