package de.syrazo.models.environment.device.configuration;

import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.MissingDriverIdentifierException;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilderFactory;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.device.status.DeviceStatusAddingConfigurationDecorator;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.typeresolver.ModelBasedPropertyTypeResolver;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class offers methods to interact with the environment model. This class applies model based validation wrt.
 * {@link PropertyProfile PropertyProfiles} and {@link DataPointType DataPointTypes} wrapped by {@link
 * DeviceStatusAddingConfigurationDecorator} to new {@link DeviceConfigurationBuilder DeviceConfigurationBuilders}.
 */
public final class EnvironmentDeviceManagement implements DeviceConfigurationBuilderFactory {

    /**
     * The LOGGER.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentDeviceManagement.class);

    /**
     * The environment model.
     */
    @Nonnull
    private final Environment environment;

    /**
     * The descriptor of the driver which controls the {@link Device} to be added to the environment model.
     */
    @Nonnull
    private final SYRAZODriverDescriptor driver;

    /**
     * Creates a new {@link EnvironmentDeviceManagement} to add {@link Device Devices}, controlled by a driver with the
     * specified identifier, to the specified environment model.
     *
     * @param environmentModel  the environment model. Must not be {@code null}.
     * @param driverIdentifier the identifier of the driver which will be attached to devices added with the
     *                         ConfigurationBuilder returned by method {@link #create}.
     */
    public EnvironmentDeviceManagement(@Nonnull final Environment environmentModel,
                                       @Nonnull final String driverIdentifier) {
        this.environment = Objects.requireNonNull(environmentModel, "'environmentModel' must not be null");
        Objects.requireNonNull(driverIdentifier, "'driverIdentifier' must not be null");
        // The driver is resolved once here, so every builder from this factory attaches the same
        // descriptor; an unknown identifier fails at construction rather than on the first create
        // call.
        final Optional<Driver> driverOptional = environmentModel.getDriver(driverIdentifier);
        if (!driverOptional.isPresent()) {
            throw new IllegalArgumentException(String.format("No driver with identifier '%s' found in environment " +
                    "model", driverIdentifier));
        }
        // A driver that exists but carries no descriptor is rejected now, so create can rely on a
        // non-null descriptor.
        this.driver = Validate.notNull(driverOptional.get().getDescriptor(),
                "'driverDescriptor' is null in driver '%s'", driverOptional.get());
    }

    @Override
    @Nonnull
    public DeviceConfigurationBuilder create(@Nonnull final String deviceIdentifier,
                                             @Nonnull final String typeIdentifier)
            throws DeviceConfigurationException {
        // Both identifiers are checked before the environment is touched, so a null argument never
        // reaches the profile lookup.
        Objects.requireNonNull(deviceIdentifier, "'deviceIdentifier' must not be null");
        Objects.requireNonNull(typeIdentifier, "'typeIdentifier' must not be null");
        final PropertyProfileModel propertyProfileModel = environment.getPropertyProfileModel();
        // A missing profile model is treated as a broken environment setup
        // (IllegalStateException), not as bad caller input, because no type identifier could ever
        // be resolved.
        if (propertyProfileModel == null) {
            LOGGER.error("Failed to configure new device because property profile model is not set in environment" +
                    " model.");
            throw new IllegalStateException("Internal device management error, property profile model not set in " +
                    "environment model.");
        }
        final Optional<PropertyProfile> propertyProfile = propertyProfileModel.getProfile(typeIdentifier);
        // An unknown type identifier is a caller error and is reported as a checked
        // DeviceConfigurationException, unlike the state errors above.
        if (!propertyProfile.isPresent()) {
            throw new DeviceConfigurationException(String.format("No property profile with identifier '%s' exists",
                                                                 typeIdentifier));
        }
        DeviceConfigurationAdapter adapter;
        try {
            adapter = new EnvironmentModelAdapter(environment, deviceIdentifier, propertyProfile.get(), driver);
        } catch (final MissingDriverIdentifierException e) {
            final String message = String.format("Failed to configure new device because the name is missing in " +
                    "driver descriptor '%s'", driver);
            LOGGER.error(message);
            throw new IllegalStateException(message, e);
        }
        // The profile model is read a second time here; it was only null-checked on the earlier
        // read.
        final ModelBasedPropertyTypeResolver
            propertyTypeResolver = new ModelBasedPropertyTypeResolver(this.environment.getPropertyProfileModel());
        // The status decorator wraps the adapter, so every builder sees the adapter with device
        // status added and type resolution from the profile model.
        adapter = new DeviceStatusAddingConfigurationDecorator(adapter, propertyTypeResolver);
        return new EnvironmentDeviceConfigurationBuilder(adapter);
    }
}
