/*
 * Fills in the driver identifier of each device in the environment model that has none, by
 * deriving it from the data point identifiers of the device's properties. run selects the devices
 * whose driver identifier is null and passes each one to setDriverIdentifier. For every property,
 * the actor and sensor ids in its data point configuration are parsed down to their driver
 * identifier, and the results are collected into a set. A device is patched only when that set
 * holds exactly one identifier. A null property, a parse failure, a property without any
 * identifier or an actor/sensor mismatch leaves the device unchanged, with a log entry.
 */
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
 * Patches the driver identifiers in devices in the environment model if they are missing.
 */
final class SetMissingDeviceDriverIdentifiers implements Runnable {

    /**
     * Logger.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SetMissingDeviceDriverIdentifiers.class);

    /**
     * Environment model of the SYRAZO gateway.
     */
    @Nonnull
    private final Environment environment;

    /**
     * Constructs a new instance of SetMissingDeviceDriverIdentifiers.
     * @param environmentModel Environment model of the SYRAZO gateway.
     */
    SetMissingDeviceDriverIdentifiers(@Nonnull Environment environmentModel) {
        this.environment = Validate.notNull(environmentModel, "'environmentModel' must not be null");
    }

    /**
     * A null identifier, for example when the configuration has no "actor.id" key, yields empty
     * rather than an error, while a non-null identifier that cannot be parsed propagates the
     * ParseException to the caller.
     */
    @Nonnull
    private static Optional<DriverIdentifier> getDriverIdentifier(@Nullable String dataPointIdentifier)
            throws ParseException {
        if (dataPointIdentifier == null) {
            return Optional.empty();
        }

        return Optional.of(parseDriverIdentifier(dataPointIdentifier));
    }

    /**
     * Stops at the first property that fails and returns an empty set, so a single bad property
     * blocks the patch for the whole device instead of deciding from the remaining properties.
     * Duplicates collapse in the set, so three properties of one driver give a set of size one. An
     * empty property list also yields an empty set.
     */
    @Nonnull
    private static Set<DriverIdentifier> getDriverIdentifiersOfProperties(@Nonnull Device device) {
        Set<DriverIdentifier> identifiers = new HashSet<>();
        // Determine the identifiers of the properties.
        for (Property<?> property : device.getProperties()) {
            if (property == null) {
                LOGGER.error("Got null in properties of device '{}', skipping driver identifier patch for the device",
                        device);
                return Collections.emptySet();
            }

            final Optional<DriverIdentifier> driverIdentifierOfProperty;
            try {
                // Note: parseDriverIdentifier can throw ParseException. In this case the data point identifiers are
                //       possibly invalid (which is an invalid state of the environment model anyways)
                driverIdentifierOfProperty = parseDriverIdentifier(property);
            } catch (ParseException e) {
                LOGGER.error("Failed to parse data point identifier of device '{}' due to error '{}'. " +
                                "Skipping patch for the device", device, e.getMessage());
                return Collections.emptySet();
            }

            if (!driverIdentifierOfProperty.isPresent()) {
                // No driver identifier found for the property.
                LOGGER.warn("Failed to determine driver identifier of property '{}' in device '{}', skipping patch for " +
                        "the device", property, device.getId());

                return Collections.emptySet();
            }

            identifiers.add(driverIdentifierOfProperty.get());
        }

        return identifiers;
    }

    /**
     * Combines the two sides: if either side is missing, the other is returned, and if both are
     * present they must be equal. For example, actor of driver A with no sensor returns A, and
     * actor A with sensor B returns empty. With both missing, the empty sensor result is returned.
     */
    @Nonnull
    private static Optional<DriverIdentifier> parseDriverIdentifier(@Nonnull Property<?> property)
            throws ParseException {
        DataPointConfiguration dataPointConfiguration = property.getDataPointConfiguration();
        if (dataPointConfiguration == null) {
            LOGGER.warn("Got null data point configuration in property '{}'", property);
            return Optional.empty();
        }

        // Read the data point identifiers of actor and sensor of the property, if set.
        // Must be same driver, otherwise the model is invalid.
        // If both are missing: model invalid, cannot patch.
        Optional<DriverIdentifier> actorDriverIdentifier = getDriverIdentifier(
                (String) dataPointConfiguration.getConfiguration().get("actor.id"));

        Optional<DriverIdentifier> sensorDriverIdentifier = getDriverIdentifier(
                (String) dataPointConfiguration.getConfiguration().get("sensor.id"));

        if (!actorDriverIdentifier.isPresent()) {
            return sensorDriverIdentifier;
        }

        if (!sensorDriverIdentifier.isPresent()) {
            return actorDriverIdentifier;
        }

        if (!actorDriverIdentifier.get().equals(sensorDriverIdentifier.get())) {
            LOGGER.warn("Driver identifiers of actor data point '{}' and sensor data point '{}' differ in property '{}'",
                    actorDriverIdentifier.get(), sensorDriverIdentifier.get(), property);

            return Optional.empty();
        }

        return actorDriverIdentifier;
    }

    /**
     * Parses the full data point identifier and keeps only the driver part, reached through its
     * data point group identifier.
     */
    @Nonnull
    private static DriverIdentifier parseDriverIdentifier(@Nonnull String dataPointIdentifier) throws ParseException {
        return DataPointIdentifier.parse(dataPointIdentifier).getDataPointGroupIdentifier().getDriverIdentifier();
    }

    @Override
    public void run() {
        // Only devices without a driver identifier are visited, so an identifier that is already
        // set is never overwritten.
        this.environment.getDevices().stream()
                .filter(device -> device.getDriverIdentifier() == null)
                .forEach(this::setDriverIdentifier);
    }

    private void setDriverIdentifier(Device device) {
        LOGGER.debug("Attempting to determine driver identifier of device '{}' based on its data points",
                device.getId());

        // Checked before collecting, because an empty property list would also produce an empty
        // set; this separate warning tells the two cases apart.
        if (device.getProperties().isEmpty()) {
            LOGGER.warn("Device '{}' has no properties, unable to determine driver identifier", device.getId());
            return;
        }

        Set<DriverIdentifier> driverIdentifiersOfProperties = getDriverIdentifiersOfProperties(device);
        if (driverIdentifiersOfProperties.isEmpty()) {
            LOGGER.warn("Failed to determine the driver identifier of device '{}', skipping patch", device);
            return;
        }

        // More than one identifier means the properties reference different drivers, and the
        // device is left unpatched rather than picking one of them arbitrarily.
        if (driverIdentifiersOfProperties.size() > 1) {
            LOGGER.warn("Properties with data points of multiple drivers '{}' found in device '{}'. Cannot patch",
                    driverIdentifiersOfProperties, device);
            return;
        }

        // Exactly one driver identifier found in the properties.
        device.setDriverIdentifier(driverIdentifiersOfProperties.iterator().next().value);
        LOGGER.info("Set driver identifier '{}' in device '{}'", device.getDriverIdentifier(), device.getId());
    }
}
