package de.syrazo.models.environment.device.configuration;

import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.MissingDriverIdentifierException;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.PropertyProfile;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter which adds configured devices to the specified environment model.
 */
public final class EnvironmentModelAdapter extends DeviceConfigurationTemplate {

    /**
     * The LOGGER.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentModelAdapter.class);

    /**
     * The environment model to wrap.
     */
    @Nonnull
    private final Environment environment;

    /**
     * The driver descriptor which will be used in the device instance.
     */
    @Nonnull
    private final SYRAZODriverDescriptor driver;

    /**
     * Creates a new {@link EnvironmentModelAdapter}.
     *
     * @param environmentModel   the environment model. Must not be {@code null}.
     * @param deviceIdentifier   the identifier of the device instance to create. Must not be {@code null}.
     * @param deviceProfile      the property profile which is used to identify the {@link
     *                           DeviceType} of the device instance to create. Must not be {@code null}.
     * @param driverDescriptor   the driver descriptor which will be used in the device instance. Must not be {@code
     *                           null} and, when passed to {@link MissingDriverIdentifierException#getIdentifier
     *                           MissingDriverIdentifierException.getIdentifier()}, must return a valid identifier.
     * @throws MissingDriverIdentifierException when the driver descriptor provides no identifier.
     */
    public EnvironmentModelAdapter(@Nonnull final Environment environmentModel,
                                   @Nonnull final String deviceIdentifier,
                                   @Nonnull final PropertyProfile deviceProfile,
                                   @Nonnull final SYRAZODriverDescriptor driverDescriptor)
                                   throws MissingDriverIdentifierException {
        // The identifier is taken from the descriptor before any field is set, so a descriptor
        // without one aborts construction through MissingDriverIdentifierException.
        super(deviceIdentifier, deviceProfile, MissingDriverIdentifierException.getIdentifier(driverDescriptor));
        // The environment is checked only after super has run, because the super call must come
        // first.
        this.environment = Objects.requireNonNull(environmentModel, "'environmentModel' must not be null");
        this.driver = driverDescriptor;
    }

    @Override
    public boolean addIfAbsent(@Nonnull final Device device)
                               throws DeviceConfigurationException {
        // Whether a device with the same identifier already exists is decided by the environment;
        // this method only logs and passes the result on.
        final boolean deviceWasAdded = this.environment.addIfAbsent(device);
        if (deviceWasAdded) {
            LOGGER.debug("Added device '{}' to environment model", device);
        } else {
            LOGGER.debug("Skipping add of device '{}' because a device with this identifier already exists in " +
                         "environment model", device);
        }
        return deviceWasAdded;
    }

    @Override
    public boolean forceAdd(@Nonnull final Device device)
        throws DeviceConfigurationException {
        // A true result means the device was new; false means an existing device was replaced, so
        // false here does not mean failure.
        if (this.environment.forceAdd(device)) {
            LOGGER.debug("Added device '{}' to environment model", device);
            return true;
        } else {
            LOGGER.debug("Overwritten device '{}' in environment model", device);
            return false;
        }
    }

    @Override
    @Nonnull
    public DataPointType getDataPointType(@Nonnull final String dataPointTypeName)
                                          throws DataPointConfigurationException {
        // Data point types come from the driver descriptor, not from the environment model.
        return this.driver.getDataPointType(dataPointTypeName);
    }
}
