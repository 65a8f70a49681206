package de.syrazo.runtime.service.drivermanagement.impl.patch;

import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.Property;

import java.text.ParseException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for setting missing driver identifiers in devices.
 * 
 * For devices without a driver identifier this class guesses the driver identifier based on the data points
 * connected to the device. If there is exactly one driver, that provides data,
 * then this class assumes that this is the correct driver for the respective
 * device.
 */
final class SetMissingDeviceDriverIdentifiers implements Runnable {

    /**
     * Logger for this class.
     */
    @Nonnull
    private static final Logger LOGGER
            = LoggerFactory.getLogger(SetMissingDeviceDriverIdentifiers.class);

    /**
     * Environment model of the running system.
     */
    @Nonnull
    private final Environment environment;

    /**
     * Create a patch that operates on the given environment model.
     * 
     * @param environmentModel
     *            The model to operate on.
     */
    SetMissingDeviceDriverIdentifiers(@Nonnull Environment environmentModel) {
        // Only the environment is held; devices are read when run is called, not here.
        environment = Validate.notNull(environmentModel, "'environmentModel' must not be null");
    }

    /**
     * Parse a driver identifier from a string representing a data point identifier.
     * 
     * This method accepts <code>null</code>, and returns an empty optional if the given
     * data point identifier string is <code>null</code>.
     * 
     * @param dataPointIdentifier
     *            The data point identifier, from which to parse a driver identifier.
     * @return An optional with the driver identifier, or an empty optional,
     *            if the data point identifier is <code>null</code>.
     * @throws ParseException
     *             If the given data point identifier cannot be parsed.
     */
    @Nonnull
    private static Optional<DriverIdentifier> getDriverIdentifier(@Nullable String dataPointIdentifier)
            throws ParseException {
        // A missing actor.id or sensor.id key is not an error; the other key may still name the
        // driver.
        if (dataPointIdentifier == null) {
            return Optional.empty();
        }
        return Optional.of(parseDriverIdentifier(dataPointIdentifier));
    }

    /**
     * Get the identifiers of the drivers, which provide data for the given device.
     * 
     * If the device has no properties, this method returns an empty set.
     * 
     * @param device
     *            Device to get the driver identifiers of. Must not be <code>null</code>.
     * @return The identifiers of the drivers providing data for the given device.
     *            Never <code>null</code>, but may be the empty set.
     */
    @Nonnull
    private static Set<DriverIdentifier> getDriverIdentifiersOfProperties(@Nonnull Device device) {
        // Any unresolved property voids the whole device by returning an empty set, so a partial
        // set never picks a driver from only some properties.
        Set<DriverIdentifier> identifiers = new HashSet<>();
        for (Property<?, ?> property : device.getProperties()) {
            if (property == null) {
                LOGGER.error("Got null in properties of device '{}', skipping driver identifier "
                        + "patch for the device", device);
                return Collections.emptySet();
            }

            Optional<DriverIdentifier> driverIdentifierOfProperty;
            try {
                // One unparsable identifier cancels the device rather than being skipped, since
                // skipping could leave only one driver and assign it wrongly.
                driverIdentifierOfProperty = parseDriverIdentifier(property);
            } catch (ParseException e) {
                LOGGER.error("Failed to parse data point identifier of device '{}' due to error '{}'. "
                        + "Skipping patch for the device", device, e.getMessage());
                return Collections.emptySet();
            }

            if (!driverIdentifierOfProperty.isPresent()) {
                LOGGER.warn("Failed to determine driver identifier of property '{}' in device "
                        + "'{}', skipping patch for the device",
                        property, device.getId());
                return Collections.emptySet();
            }

            identifiers.add(driverIdentifierOfProperty.get());
        }
        return identifiers;
    }

    /**
     * Get the driver identifier of the driver providing data for the given property.
     * 
     * @param property
     *            The property, to get the driver identifier of its data point(s).
     * @return An optional with the driver's identifier, or an empty optional,
     *            if no identifier is present.
     * @throws ParseException
     *             If the driver identifier cannot be parsed.
     */
    @Nonnull
    private static Optional<DriverIdentifier> parseDriverIdentifier(@Nonnull Property<?, ?> property)
            throws ParseException {
        DataPointConfiguration dataPointConfiguration = property.getDataPointConfiguration();
        if (dataPointConfiguration == null) {
            LOGGER.warn("Got null data point configuration in property '{}'", property);
            return Optional.empty();
        }

        // The cast throws ClassCastException if a configuration value is not a String.
        Optional<DriverIdentifier> actorDriverIdentifier
                = getDriverIdentifier(dataPointConfiguration.getConfiguration().get("actor.id"));
        Optional<DriverIdentifier> sensorDriverIdentifier
                = getDriverIdentifier(dataPointConfiguration.getConfiguration().get("sensor.id"));

        // Uses whichever side is present; if both are absent the result is empty.
        if (!actorDriverIdentifier.isPresent()) {
            return sensorDriverIdentifier;
        } else if (!sensorDriverIdentifier.isPresent()) {
            return actorDriverIdentifier;
        }

        // both identifiers are present
        if (!actorDriverIdentifier.get().equals(sensorDriverIdentifier.get())) {
            // identifiers differ, cannot determine the correct driver identifier
            LOGGER.warn("Driver identifiers of actor data point '{}' and sensor data point '{}' "
                    + "differ in property '{}'", actorDriverIdentifier.get(), sensorDriverIdentifier.get(), property);
            // Conflicting actor and sensor drivers leave the property unresolved, which cancels
            // the whole device.
            return Optional.empty();
        }
        // identifiers are identical
        return actorDriverIdentifier;
    }

    /**
     * Parse a data point identifier string's driver identifier.
     * 
     * @param dataPointIdentifier
     *            Data point identifier string. Must not be <code>null</code>.
     * @return The driver identifier of the data point.
     * @throws ParseException
     *             If the data point identifier string cannot be parsed.
     */
    @Nonnull
    private static DriverIdentifier parseDriverIdentifier(@Nonnull String dataPointIdentifier)
            throws ParseException {
        // Driver identifier is the third level of the identifier: data point, then its group, then
        // the group's driver.
        return DataPointIdentifier.parse(dataPointIdentifier)
                .getDataPointGroupIdentifier()
                .getDriverIdentifier();
    }

    @Override
    public void run() {
        // Only devices without a driver identifier are touched, so rerunning the patch leaves
        // already set devices unchanged.
        environment.getDevices().stream()
                .filter(device -> device.getDriverIdentifier() == null)
                .forEach(this::setDriverIdentifier);
    }

    /**
     * Set the driver identifier of the given device to the driver whose data points are
     * attached to the given device.
     * 
     * If the driver identifier of the device cannot be determined this method
     * does nothing.
     * 
     * @param device
     *            The device to set the driver identifier of.
     */
    private void setDriverIdentifier(Device device) {
        LOGGER.debug("Attempting to determine driver identifier of device '{}' based on its data points", device.getId());
        // Checked before collecting because an empty property list would also yield an empty set,
        // and the message would not say why.
        if (device.getProperties().isEmpty()) {
            LOGGER.warn("Device '{}' has no properties, unable to determine driver identifier", device.getId());
            return;
        }

        Set<DriverIdentifier> driverIdentifiersOfProperties = getDriverIdentifiersOfProperties(device);
        // An empty set here means a property failed to resolve; a device with no properties was
        // handled above.
        if (driverIdentifiersOfProperties.isEmpty()) {
            // failed to get an identifier: canceling patch
            LOGGER.warn("Failed to determine the driver identifier of device '{}', skipping patch", device);
            return;
        } else if (driverIdentifiersOfProperties.size() > 1) {
            // driver identifiers differ: canceling patch
            LOGGER.warn("Properties with data points of multiple drivers '{}' "
                    + "found in device '{}'. Cannot patch", driverIdentifiersOfProperties, device);
            return;
        }

        // we now have exactly one identifier
        device.setDriverIdentifier(driverIdentifiersOfProperties.iterator().next().value);

        LOGGER.info("Set driver identifier '{}' in device '{}'", device.getDriverIdentifier(), device.getId());
    }
}
