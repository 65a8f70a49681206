package de.syrazo.drivers.api;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Collects a device's identifier, profile, metadata and per-property data point setups, then
 * writes them into a data point group (configureIn) and registers the device (addTo). Every public
 * method is synchronized on the builder, so calls from several threads do not interleave.
 */
public final class DeviceConfigurationBuilder {
    /**
     * Describes one property's sensor and actor data points. A null configuration array means "no
     * such data point"; an empty array means "a data point with no entries". The with* methods are
     * last-call-wins for the side they touch.
     */
    public final static class PropertyConfigurationBuilder {
        private static final String PATTERN_DATA_POINT_NAME_SENSOR = "%s_sensor";
        private static final String PATTERN_DATA_POINT_NAME_ACTOR = "%s_actor";
        /**
         * Shared zero-length array, so a null varargs argument still yields a configured (but
         * entry-less) data point rather than none.
         */
        private static final StringEntry[] EMPTY_CONFIGURATION = new StringEntry[0];
        private final String typeIdentifier;
        private StringEntry[] sensorConfiguration;
        private boolean writableSensor;
        private StringEntry[] actorConfiguration;
        private boolean readableActor;

        PropertyConfigurationBuilder(final String propertyTypeIdentifier) {
            if (propertyTypeIdentifier == null) {
                throw new IllegalArgumentException("'propertyTypeIdentifier' argument must not be null");
            }
            this.typeIdentifier = propertyTypeIdentifier;
        }

        /**
         * Removes before adding so an existing data point with the same identifier is replaced
         * rather than left in place or duplicated.
         */
        private static void overwriteDataPointConfiguration(final DataPointGroupControl dataPointGroupControl,
                final DataPointConfiguration dataPointConfiguration) {
            if (dataPointGroupControl == null) {
                throw new IllegalArgumentException("'dataPointGroupControl' argument must not be null");
            } else if (dataPointConfiguration == null) {
                throw new IllegalArgumentException("'dataPointConfiguration' argument must not be null");
            }

            dataPointGroupControl.removeDataPoint(dataPointConfiguration.getIdentifier());
            dataPointGroupControl.addDataPoint(dataPointConfiguration);
        }

        /**
         * Adds a (new) write-only actor data point.
         * 
         * @param configuration the data point configuration
         * 
         * @return this property configuration builder
         */
        public synchronized PropertyConfigurationBuilder withActor(final StringEntry... configuration) {
            // The caller's array is stored by reference, not copied; later changes to it change
            // this configuration.
            this.actorConfiguration = configuration == null ? EMPTY_CONFIGURATION : configuration;
            this.readableActor = false;
            return this;
        }

        /**
         * Removes any actor data point.
         * 
         * @return this property configuration builder
         */
        public synchronized PropertyConfigurationBuilder withNoActor() {
            this.actorConfiguration = null;
            this.readableActor = false;
            return this;
        }

        /**
         * Removes any sensor data point.
         * 
         * @return this property configuration builder
         */
        public synchronized PropertyConfigurationBuilder withNoSensor() {
            this.sensorConfiguration = null;
            this.writableSensor = false;
            return this;
        }

        /**
         * Adds a (new) read-write actor data point.
         * 
         * @param configuration the data point configuration
         * 
         * @return this property configuration builder
         */
        public synchronized PropertyConfigurationBuilder withReadableActor(final StringEntry... configuration) {
            this.actorConfiguration = configuration == null ? EMPTY_CONFIGURATION : configuration;
            this.readableActor = true;
            return this;
        }

        /**
         * Adds a (new) sensor data point.
         * 
         * @param configuration the data point configuration
         * 
         * @return this property configuration builder
         */
        public synchronized PropertyConfigurationBuilder withSensor(final StringEntry... configuration) {
            this.sensorConfiguration = configuration == null ? EMPTY_CONFIGURATION : configuration;
            this.writableSensor = false;
            return this;
        }

        /**
         * Adds a (new) sensor&actor data point.
         * 
         * @param configuration the data point configuration
         * 
         * @return this property configuration builder
         */
        public synchronized PropertyConfigurationBuilder withSensorAndActor(final StringEntry... configuration) {
            // Both fields get the very same array reference; hasSameActorAndSensorDataPoint relies
            // on that identity to build one shared read-write data point instead of two.
            this.sensorConfiguration = configuration == null ? EMPTY_CONFIGURATION : configuration;
            this.actorConfiguration = configuration == null ? EMPTY_CONFIGURATION : configuration;
            this.readableActor = true;
            this.writableSensor = true;
            return this;
        }

        /**
         * Adds a (new) read-write sensor data point.
         * 
         * @param configuration the data point configuration
         * 
         * @return this property configuration builder
         */
        public synchronized PropertyConfigurationBuilder withWritableSensor(final StringEntry... configuration) {
            this.sensorConfiguration = configuration == null ? EMPTY_CONFIGURATION : configuration;
            this.writableSensor = true;
            return this;
        }

        /**
         * Writes this property's data points into the given group as a side effect, then returns
         * how the property maps onto them. Throws IllegalStateException when neither sensor nor
         * actor is set.
         */
        synchronized SYRAZODeviceManagement.PropertyConfiguration getPropertyConfiguration(
                final DataPointGroupControl dataPointGroupControl) {
            if (dataPointGroupControl == null) {
                throw new IllegalArgumentException("'dataPointGroupControl' argument must not be null");
            }

            // The shared data point is named by the bare type identifier, e.g. "temp", with no
            // "_sensor"/"_actor" suffix, and its entries come from the actor array (the same array
            // as the sensor one).
            if (this.hasSameActorAndSensorDataPoint()) {
                final DataPointIdentifier dataPointIdentifier = DataPointIdentifier.create(dataPointGroupControl
                        .getGroup().getIdentifier(), this.typeIdentifier);
                final DataPointConfiguration dataPointConfiguration = DataPointConfiguration.Immutable.createRW(
                        dataPointIdentifier, this.actorConfiguration);

                // Overwrite any existing data point
                overwriteDataPointConfiguration(dataPointGroupControl, dataPointConfiguration);

                return SYRAZODeviceManagement.PropertyConfiguration.createWithSameActorAndSensorDataPoint(
                        this.typeIdentifier, dataPointIdentifier);
            }

            DataPointConfiguration sensorDataPointConfiguration = null;
            if (this.sensorConfiguration != null) {
                // Separate sensor point named "<type>_sensor", e.g. "temp_sensor"; read-only
                // unless marked writable.
                final DataPointIdentifier dataPointIdentifier = DataPointIdentifier.create(dataPointGroupControl
                        .getGroup().getIdentifier(), String.format(PATTERN_DATA_POINT_NAME_SENSOR, this.typeIdentifier));
                if (this.writableSensor) {
                    sensorDataPointConfiguration = DataPointConfiguration.Immutable.createRW(dataPointIdentifier,
                            this.sensorConfiguration);
                } else {
                    sensorDataPointConfiguration = DataPointConfiguration.Immutable.createR(dataPointIdentifier,
                            this.sensorConfiguration);
                }

                // Overwrite any existing data point
                overwriteDataPointConfiguration(dataPointGroupControl, sensorDataPointConfiguration);
            }

            DataPointConfiguration actorDataPointConfiguration = null;
            if (this.actorConfiguration != null) {
                // Separate actor point named "<type>_actor", e.g. "temp_actor"; write-only unless
                // marked readable.
                final DataPointIdentifier dataPointIdentifier = DataPointIdentifier.create(dataPointGroupControl
                        .getGroup().getIdentifier(), String.format(PATTERN_DATA_POINT_NAME_ACTOR, this.typeIdentifier));
                if (this.readableActor) {
                    actorDataPointConfiguration = DataPointConfiguration.Immutable.createRW(dataPointIdentifier,
                            this.actorConfiguration);
                } else {
                    actorDataPointConfiguration = DataPointConfiguration.Immutable.createW(dataPointIdentifier,
                            this.actorConfiguration);
                }

                // Overwrite any existing data point
                overwriteDataPointConfiguration(dataPointGroupControl, actorDataPointConfiguration);
            }

            // Separate sensor and actor points are created when the arrays differ, even if their
            // contents are equal, because only identity selects the shared case.
            if (sensorDataPointConfiguration != null) {
                if (actorDataPointConfiguration != null) {
                    return SYRAZODeviceManagement.PropertyConfiguration
                            .createWithDifferentSensorAndActorDataPoints(this.typeIdentifier,
                                    actorDataPointConfiguration.getIdentifier(),
                                    sensorDataPointConfiguration.getIdentifier());
                }
                return SYRAZODeviceManagement.PropertyConfiguration.createWithSensorDataPointOnly(this.typeIdentifier,
                        sensorDataPointConfiguration.getIdentifier());
            } else if (actorDataPointConfiguration != null) {
                return SYRAZODeviceManagement.PropertyConfiguration.createWithActorDataPointOnly(this.typeIdentifier,
                        actorDataPointConfiguration.getIdentifier());
            }

            throw new IllegalStateException("Neither sensor nor actor data point is set.");
        }

        String getTypeIdentifier() {
            return this.typeIdentifier;
        }

        /**
         * Compares references, not contents: passing equal but distinct arrays to withSensor and
         * withActor still produces two data points.
         */
        private synchronized boolean hasSameActorAndSensorDataPoint() {
            return this.sensorConfiguration != null && this.sensorConfiguration == this.actorConfiguration;
        }
    }

    private String deviceIdentifier;
    private final SYRAZODeviceManagement.DeviceMetadata metadata = new SYRAZODeviceManagement.DeviceMetadata();
    private String profileIdentifier;
    /**
     * Keyed by property type identifier; adding the same type twice replaces the earlier builder,
     * and Hashtable rejects null keys.
     */
    private final Map<String, PropertyConfigurationBuilder> properties = new Hashtable<>();
    /**
     * Filled only by configureIn; stays null until then and is not refreshed when properties
     * change afterwards.
     */
    private SYRAZODeviceManagement.PropertyConfiguration[] propertyConfigurations;

    /**
     * Adds a property with the given type identifier.
     * 
     * @param propertyTypeIdentifier the property type identifier
     * 
     * @return the builder of the added property configuration
     */
    public synchronized PropertyConfigurationBuilder addProperty(final String propertyTypeIdentifier) {
        if (propertyTypeIdentifier == null) {
            throw new IllegalArgumentException("'propertyTypeIdentifier' argument must not be null");
        }

        final PropertyConfigurationBuilder propertyConfigurationBuilder = new PropertyConfigurationBuilder(
                propertyTypeIdentifier);
        this.properties.put(propertyTypeIdentifier, propertyConfigurationBuilder);
        return propertyConfigurationBuilder;
    }

    /**
     * Adds this device to the given device management.
     * 
     * @param deviceManagement the device management to create the device in
     */
    public synchronized void addTo(final SYRAZODeviceManagement deviceManagement) {
        if (deviceManagement == null) {
            throw new IllegalArgumentException("'deviceManagement' argument must not be null");
        } else if (this.deviceIdentifier == null) {
            throw new IllegalStateException("Device identifier is null");
        } else if (this.profileIdentifier == null) {
            throw new IllegalStateException("Device profile identifier is null");
        }

        if (this.properties.isEmpty()) {
            deviceManagement.addDevice(this.deviceIdentifier, this.profileIdentifier, this.metadata);
        } else {
            deviceManagement.addDevice(this.deviceIdentifier, this.profileIdentifier, this.metadata,
                    this.propertyConfigurations);
        }
    }

    /**
     * Creates the property configurations for this device in the given data point group control.
     * 
     * @param dataPointGroupControl the data point group control to create the property configurations in
     * 
     * @return this device configuration builder
     */
    public synchronized DeviceConfigurationBuilder configureIn(final DataPointGroupControl dataPointGroupControl) {
        if (dataPointGroupControl == null) {
            throw new IllegalArgumentException("'dataPointGroupControl' argument must not be null");
        }

        final List<SYRAZODeviceManagement.PropertyConfiguration> propertyConfigurationList = new ArrayList<>(
                this.properties.size());
        for (final PropertyConfigurationBuilder property : this.properties.values()) {
            propertyConfigurationList.add(property.getPropertyConfiguration(dataPointGroupControl));
        }

        this.propertyConfigurations = new SYRAZODeviceManagement.PropertyConfiguration[propertyConfigurationList
                .size()];
        propertyConfigurationList.toArray(this.propertyConfigurations);

        return this;
    }

    /**
     * Sets the manufacturer of this device.
     * 
     * @param manufacturer the manufacturer of this device
     * 
     * @return this device configuration builder
     */
    public synchronized DeviceConfigurationBuilder fromManufacturer(final String manufacturer) {
        this.metadata.setManufacturer(manufacturer);
        return this;
    }

    /**
     * Sets the device profile identifier for the device.
     * 
     * @param propertyProfileIdentifier the property profile identifier of this device
     * 
     * @return this device configuration builder
     */
    public synchronized DeviceConfigurationBuilder ofType(final String propertyProfileIdentifier) {
        this.profileIdentifier = propertyProfileIdentifier;
        return this;
    }

    /**
     * Removes a property.
     * 
     * @param property the property to remove
     * 
     * @return this device configuration builder
     */
    public synchronized DeviceConfigurationBuilder removeProperty(final PropertyConfigurationBuilder property) {
        if (property == null) {
            throw new IllegalArgumentException("'property' argument must not be null");
        }

        // Removes by type identifier, so it also removes a different builder later added under the
        // same type.
        this.properties.remove(property.getTypeIdentifier());
        return this;
    }

    /**
     * Sets the friendly name of this device.
     * 
     * @param friendlyName the friendly name of this device
     * 
     * @return this device configuration builder
     */
    public synchronized DeviceConfigurationBuilder withFriendlyName(final String friendlyName) {
        this.metadata.setFriendlyName(friendlyName);
        return this;
    }

    /**
     * Sets the device identifier for the device.
     * 
     * @param identifier the identifier of the device
     * 
     * @return this device configuration builder
     */
    public synchronized DeviceConfigurationBuilder withIdentifier(final String identifier) {
        this.deviceIdentifier = identifier;
        return this;
    }

    /**
     * Adds metadata to the device. Is merged upon existing meta data.
     * 
     * @param newMetaData the new metadata of the device
     * 
     * @return this device configuration builder
     */
    public synchronized DeviceConfigurationBuilder withMetaData(
            @Nonnull final SYRAZODeviceManagement.DeviceMetadata newMetaData) {
        // Entries in newMetaData overwrite existing keys, including the friendly name,
        // manufacturer and model name.
        Validate.notNull(newMetaData, "'newMetaData' must not be null");

        this.metadata.putAll(newMetaData);

        return this;
    }

    /**
     * Sets the model name of this device.
     * 
     * @param modelName the model name of this device
     * 
     * @return this device configuration builder
     */
    public synchronized DeviceConfigurationBuilder withModelName(final String modelName) {
        this.metadata.setModelName(modelName);
        return this;
    }
}
