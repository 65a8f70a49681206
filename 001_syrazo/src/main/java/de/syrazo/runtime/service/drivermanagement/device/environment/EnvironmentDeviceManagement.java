/*
 * Creates device configuration builders for one driver entry of an in-memory Environment model,
 * whose changes are never persisted here. The constructor resolves that driver's descriptor by
 * identifier once. Each configure call then looks up the property profile named by the type
 * identifier and wraps the shared environment, device identifier, profile and descriptor in an
 * EnvironmentModelAdapter. It layers a status-property decorator and an
 * EnvironmentDeviceConfigurationBuilder on top of that adapter.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment;

import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.MissingDriverIdentifierException;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.drivers.framework.util.driverapi.DeviceConfigurationBuilderFactory;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.typeresolver.ModelBasedPropertyTypeResolver;
import de.syrazo.runtime.service.drivermanagement.device.environment.configuration.DeviceConfigurationAdapter;
import de.syrazo.runtime.service.drivermanagement.device.environment.configuration.EnvironmentDeviceConfigurationBuilder;
import de.syrazo.runtime.service.drivermanagement.device.environment.configuration.EnvironmentModelAdapter;
import de.syrazo.runtime.service.drivermanagement.device.status.AddDeviceStatusPropertyToConfiguredDevices;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Device management based on the {@link Environment} model. This device management
 * will change the model of the environment when devices are configured but does not
 * actually persist the changed environment.
 */
final class EnvironmentDeviceManagement implements DeviceConfigurationBuilderFactory {
    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(EnvironmentDeviceManagement.class);

    private final @Nonnull Environment environment;
    private final @Nonnull SYRAZODriverDescriptor driver;

    /**
     * An unknown driver identifier fails fast with IllegalArgumentException, and a driver without
     * a descriptor fails with Validate's exception. A constructed instance therefore always holds
     * a non-null descriptor, which every configure call reuses without a new lookup.
     */
    EnvironmentDeviceManagement(@Nonnull Environment environmentModel, @Nonnull String driverIdentifier) {
        this.environment = Validate.notNull(environmentModel, "'environmentModel' must not be null");
        Validate.notNull(driverIdentifier, "'driverIdentifier' must not be null");
        final Optional<Driver> driver = environmentModel.getDriver(driverIdentifier);
        if (!driver.isPresent())
            throw new IllegalArgumentException(String.format("No driver with identifier '%s' found in environment model", driverIdentifier));
        this.driver = Validate.notNull(driver.get().getDescriptor(), "'driverDescriptor' is null in driver '%s'", driver.get());
    }

    @Override
    @Nonnull
    public DeviceConfigurationBuilder configure(@Nonnull String deviceIdentifier, @Nonnull String typeIdentifier) throws DeviceConfigurationException {
        Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");
        Validate.notNull(typeIdentifier, "'typeIdentifier' must not be null");

        // A missing profile model is reported as IllegalStateException because it is a fault of
        // the environment model, not of the caller's arguments. By contrast, an unknown type
        // identifier below raises the checked DeviceConfigurationException, which the caller is
        // expected to handle.
        final PropertyProfileModel propertyProfileModel = this.environment.getPropertyProfileModel();
        if (propertyProfileModel == null) {
            LOGGER.error("Failed to configure new device because property profile model is not set in environment model.");
            throw new IllegalStateException("Internal device management error, property profile model not set in environment model.");
        }

        final Optional<PropertyProfile> propertyProfile = propertyProfileModel.getProfile(typeIdentifier);
        if (!propertyProfile.isPresent())
            throw new DeviceConfigurationException(String.format("No property profile with identifier '%s' exists", typeIdentifier));

        // The adapter raises MissingDriverIdentifierException when the descriptor lacks its name.
        // This is rethrown as IllegalStateException with the descriptor in the message, again
        // marking a model fault rather than a bad request.
        final DeviceConfigurationAdapter adapter;
        try {
            adapter = new EnvironmentModelAdapter(this.environment, deviceIdentifier, propertyProfile.get(), driver);
        } catch (final MissingDriverIdentifierException e) {
            final String message = String.format("Failed to configure new device because the name is missing in driver descriptor '%s'", this.driver);
            LOGGER.error(message);
            throw new IllegalStateException(message, e);
        }

        // The status-property decorator sits between the returned builder and the adapter, so it
        // sees every configured device. Its type resolver reads the profile model from the
        // environment again; that model was checked for null above.
        return new EnvironmentDeviceConfigurationBuilder(
            new AddDeviceStatusPropertyToConfiguredDevices(
                adapter,
                new ModelBasedPropertyTypeResolver(this.environment.getPropertyProfileModel())
            )
        );
    }
}
