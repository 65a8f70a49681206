/*
 * Patch that makes every property profile in an environment's profile model carry the device
 * status property type. It resolves that type once from the profile model itself. It then walks
 * each profile and appends the type to the optional property types of any profile whose property
 * types do not yet include it. Profiles that already have the type are left alone, so running the
 * patch a second time adds nothing.
 */
package de.syrazo.runtime.service.drivermanagement.impl.patch;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.ModelBasedPropertyTypeResolver;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AddDeviceStatusPropertyTypeToAllProfiles implements Runnable {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AddDeviceStatusPropertyTypeToAllProfiles.class);

    @Nonnull
    private final Environment environment;

    AddDeviceStatusPropertyTypeToAllProfiles(@Nonnull final Environment modelToPatch) {
        this.environment = Validate.notNull(modelToPatch, "'modelToPatch' must not be null");
    }

    @Override
    public void run() {
        LOGGER.trace("Starting patch '{}'", this.getClass().getSimpleName());

        final PropertyProfileModel profileModel = this.environment.getPropertyProfileModel();
        // Without a profile model there is nothing to resolve or patch, so the run ends with a
        // warning instead of failing.
        if (profileModel == null) {
            LOGGER.warn("Nothing to patch, no property profile model set in environment");
            return;
        }

        final Optional<PropertyType<?, ?>> deviceStatusPropertyType =
                new ModelBasedPropertyTypeResolver(profileModel).resolve("http://syrazo.de#deviceStatus");

        // The type must come from this model; if the model does not define it, no profile is
        // touched.
        if (!deviceStatusPropertyType.isPresent()) {
            LOGGER.warn("Patch impossible, profile property model of environment has no device status property type");
            return;
        }

        for (final PropertyProfile profile : profileModel.getProfiles()) {
            final PropertyType<?, ?> propertyType =
                    PropertyProfileUtility.getElement("http://syrazo.de#deviceStatus", profile.getAllPropertyTypes());

            // Skipping profiles that already contain the type keeps it from being added twice.
            if (propertyType != null) {
                continue;
            }

            // The same resolved type instance is added to every profile that gets patched.
            profile.getOptionalPropertyTypes().add(deviceStatusPropertyType.get());
            LOGGER.debug("Added device status property to profile '{}'", profile.getIdentifier());
        }

        LOGGER.trace("Finished patch '{}'", this.getClass().getSimpleName());
    }
}
