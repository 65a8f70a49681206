/*
 * Copies driver-side data point configurations into the data point configuration maps held by the
 * properties of an environment's devices. Callers first collect configurations with add, keyed by
 * identifier value, and then call distributeInto, which walks every device and each of its
 * properties. A property's map is filled when it has a "sensor.id" or "actor.id" entry but no
 * matching "sensor.configuration" or "actor.configuration" entry. The collected configuration for
 * that identifier is used, or one made with createRW if none was added;
 * SYRAZODriverDataPointConfigurationConverter encodes it and the result is merged into the map.
 * Failures are logged per data point and do not stop the walk.
 */
package de.syrazo.runtime.service.drivermanagement.impl.patch;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.Property;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint.SYRAZODriverDataPointConfigurationConverter;

import java.text.ParseException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class DistributeDriverConfigurationsIntoDataPointConfigurations {
    @Nonnull
    private static final Logger LOGGER =
            LoggerFactory.getLogger(DistributeDriverConfigurationsIntoDataPointConfigurations.class);
    @Nonnull
    private final Map<String, DataPointConfiguration> configurations = new HashMap<>();

    @Nonnull
    private static Optional<String> getActorDataPointIdentifier(@Nonnull final de.syrazo.models.properties.DataPointConfiguration dataPointConfiguration) {
        // Optional.empty when the map has no "actor.id" entry or maps it to null.
        return Optional.ofNullable(dataPointConfiguration.getConfiguration().get("actor.id"));
    }

    @Nonnull
    private static Optional<String> getSensorDataPointIdentifier(@Nonnull final de.syrazo.models.properties.DataPointConfiguration dataPointConfiguration) {
        return Optional.ofNullable(dataPointConfiguration.getConfiguration().get("sensor.id"));
    }

    public void add(@Nonnull final Collection<DataPointConfiguration> newConfigurations) {
        Validate.notNull(newConfigurations, "'newConfigurations' must not be null");
        // HashMap.put replaces existing entries. When two configurations share an identifier
        // value, the one seen later wins, whether within one call or across several add calls.
        newConfigurations.forEach(configuration -> {
            final DataPointConfiguration previous = this.configurations.put(configuration.getIdentifier().value, configuration);
        });
    }

    public void distributeInto(@Nonnull final Environment environment) {
        // Works on the existing maps in place, using only the configurations added so far;
        // configurations added after this call are not applied to properties already walked.
        environment.getDevices().forEach(this::distributeInto);
    }

    private void distributeInto(@Nonnull final Device device) {
        device.getProperties().forEach(this::distributeInto);
    }

    private void distributeInto(@Nonnull final Property<?, ?> property) {
        final de.syrazo.models.properties.DataPointConfiguration dataPointConfiguration = property.getDataPointConfiguration();
        // A property without a configuration is skipped with a warning and is not treated as an
        // error.
        if (dataPointConfiguration == null) {
            LOGGER.warn("Ignoring property '{}' with null data point configuration", property);
            return;
        }

        // Sensor and actor are handled separately, so one property can receive both encodings, and
        // a failure in one does not prevent the other.
        getSensorDataPointIdentifier(dataPointConfiguration).ifPresent(dataPointIdentifier -> {
            // An existing sensor configuration entry is kept as it is, so a repeated run leaves
            // already patched properties unchanged.
            if (dataPointConfiguration.getConfiguration().containsKey("sensor.configuration")) {
                LOGGER.debug("Skipping sensor data point '{}', configuration already present", dataPointIdentifier);
                return;
            }

            LOGGER.trace("Got sensor data point '{}' to encode in property '{}'", dataPointIdentifier, property);
            try {
                this.encodeSensor(dataPointConfiguration, dataPointIdentifier);
                LOGGER.trace("Encoded configuration of sensor data point '{}' to property '{}'", dataPointIdentifier, property);
            } catch (final DataPointConfigurationException e) {
                LOGGER.error("Failed encode configuration of sensor data point '{}' to property '{}': {}",
                        dataPointIdentifier, property, e.getMessage(), e);
            }
        });

        getActorDataPointIdentifier(dataPointConfiguration).ifPresent(dataPointIdentifier -> {
            // Same rule as for sensors: an existing actor configuration entry is never
            // overwritten.
            if (dataPointConfiguration.getConfiguration().containsKey("actor.configuration")) {
                LOGGER.debug("Skipping actor data point '{}', configuration already present", dataPointIdentifier);
                return;
            }

            LOGGER.trace("Got actor data point '{}' to encode in property '{}'", dataPointIdentifier, property);
            try {
                this.encodeActor(dataPointConfiguration, dataPointIdentifier);
                LOGGER.trace("Encoded configuration of actor data point '{}' to property '{}'", dataPointIdentifier,
                        property);
            } catch (final DataPointConfigurationException e) {
                LOGGER.error("Failed encode configuration of actor data point '{}' to property '{}': {}",
                        dataPointIdentifier, property, e.getMessage(), e);
            }
        });
    }

    private void encodeActor(@Nonnull final de.syrazo.models.properties.DataPointConfiguration dataPointConfiguration,
                             @Nonnull final String dataPointIdentifier)
            throws DataPointConfigurationException {
        DataPointConfiguration configuration = this.configurations.get(dataPointIdentifier);
        // With no collected configuration, one is created with createRW from the parsed identifier
        // alone, for example when the "actor.id" text was never passed to add.
        if (configuration == null) {
            LOGGER.warn("Encoding empty configuration for actor data point '{}'", dataPointIdentifier);
            try {
                configuration = DataPointConfiguration.Immutable.createRW(DataPointIdentifier.parse(dataPointIdentifier));
            } catch (final ParseException e) {
                throw new DataPointConfigurationException(
                        String.format("Illegal actor data point identifier '%s', cannot be parsed: %s",
                                dataPointIdentifier, e.getMessage()), e);
            }
        }

        // putAll adds or overwrites only the keys the converter returns; other entries, such as
        // "actor.id", stay unless the converter returns the same keys.
        dataPointConfiguration.getConfiguration().putAll(
                SYRAZODriverDataPointConfigurationConverter.encodeActorDataPointConfiguration(configuration));
    }

    private void encodeSensor(@Nonnull final de.syrazo.models.properties.DataPointConfiguration dataPointConfiguration,
                              @Nonnull final String dataPointIdentifier)
            throws DataPointConfigurationException {
        // Mirrors encodeActor: the collected configuration is looked up by the same identifier
        // text, and createRW is the fallback.
        DataPointConfiguration configuration = this.configurations.get(dataPointIdentifier);
        if (configuration == null) {
            LOGGER.warn("Encoding empty configuration for sensor data point '{}'", dataPointIdentifier);
            try {
                configuration = DataPointConfiguration.Immutable.createRW(DataPointIdentifier.parse(dataPointIdentifier));
            } catch (final ParseException e) {
                throw new DataPointConfigurationException(
                        String.format("Illegal sensor data point identifier '%s', cannot be parsed: %s",
                                dataPointIdentifier, e.getMessage()), e);
            }
        }

        // Only the sensor encoding is merged here, even when the configuration came from createRW.
        dataPointConfiguration.getConfiguration().putAll(
                SYRAZODriverDataPointConfigurationConverter.encodeSensorDataPointConfiguration(configuration));
    }
}
