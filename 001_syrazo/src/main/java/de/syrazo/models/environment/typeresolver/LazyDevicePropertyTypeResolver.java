/*
 * Looks up property types by identifier through a device's environment and that environment's
 * property profile model, walking the chain on every call. If the environment or the profile model
 * is missing, it logs a warning and returns an empty Optional instead of failing.
 */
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

public final class LazyDevicePropertyTypeResolver implements
        PropertyTypeResolver<PropertyType<?>> {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(LazyDevicePropertyTypeResolver.class);

    @Nonnull
    private final Device device;

    public LazyDevicePropertyTypeResolver(@Nonnull final Device deviceInEnvironment) {
        // Validate.notNull returns its argument, so a null device fails fast with a
        // NullPointerException here rather than later in resolve.
        device = Validate.notNull(deviceInEnvironment, "'deviceInEnvironment' must not be null");
    }

    @Nonnull
    @Override
    public Optional<PropertyType<?>> resolve(@Nonnull final String identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");

        // The environment is read on each call rather than cached, so a device that gains an
        // environment after construction will resolve from then on.
        final Environment environment = device.getEnvironment();
        if (environment == null) {
            LOGGER.warn("Unable to resolve property type '{}'. Device '{}' has no environment", identifier, device.getId());
            return Optional.empty();
        }

        final PropertyProfileModel propertyProfileModel = environment.getPropertyProfileModel();
        if (propertyProfileModel == null) {
            LOGGER.warn("Unable to resolve property type '{}'. Environment model holding device '{}' has no property profile model", identifier, device.getId());
            return Optional.empty();
        }

        // Whatever the profile model returns, including an empty Optional, is passed back
        // unchanged.
        return propertyProfileModel.getPropertyType(identifier);
    }
}
