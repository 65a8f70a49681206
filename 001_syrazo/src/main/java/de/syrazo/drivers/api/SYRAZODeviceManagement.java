package de.syrazo.drivers.api;

import de.syrazo.utilities.disposeable.Disposeable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Manages the devices that are configured by the driver.<br/>
 * Each device has a device profile and a set of properties.<br/>
 * Each property has a type and one or two data points.
 */
public interface SYRAZODeviceManagement {
    /**
     * A plain string map of device metadata; the setters below only fix well-known keys, and any
     * other key may be stored as well.
     */
    public final static class DeviceMetadata extends HashMap<String, String> {

        /**
         * Contains the serialVersionUID.
         */
        private static final long serialVersionUID = -3935524476353443862L;

        /**
         * Static fields are never serialized, so transient has no effect here.
         */
        public transient static final String KEY_FRIENDLY_NAME = "FriendlyName";
        public transient static final String KEY_MANUFACTURER = "Manufacturer";
        public transient static final String KEY_MODEL_NAME = "ModelName";

        public DeviceMetadata() {
            super();
        }

        /**
         * Null arguments are skipped, so those keys stay absent instead of being mapped to null.
         */
        public DeviceMetadata(final String deviceFriendlyName, final String deviceManufacturer, final String deviceModelName) {
            super();
            if (deviceFriendlyName != null) {
                this.setFriendlyName(deviceFriendlyName);
            }
            if (deviceManufacturer != null) {
                this.setManufacturer(deviceManufacturer);
            }
            if (deviceModelName != null) {
                this.setModelName(deviceModelName);
            }
        }

        /**
         * Unlike the constructor, a null value is stored as a null mapping here.
         */
        public void setFriendlyName(final String value) {
            this.put(KEY_FRIENDLY_NAME, value);
        }

        public void setManufacturer(final String value) {
            this.put(KEY_MANUFACTURER, value);
        }

        public void setModelName(final String value) {
            this.put(KEY_MODEL_NAME, value);
        }
    }

    /**
     * Associates the property type with the sensor/actor data point identifiers.
     */
    public final static class PropertyConfiguration {
        private final String propertyType;
        private final DataPointIdentifier sensorDataPoint;
        private final DataPointIdentifier actorDataPoint;

        /**
         * Private constructor.
         * 
         * @param propertyType the identifier of the property type
         * @param sensorDataPoint the identifier of the sensor data point of the property
         * @param actorDataPoint the identifier of the actor data point of the property
         */
        private PropertyConfiguration(final String propertyType, final DataPointIdentifier sensorDataPoint,
                final DataPointIdentifier actorDataPoint) {

            // Guards against a configuration with no data point at all, which the factory methods
            // also prevent individually.
            if (propertyType == null) {
                throw new IllegalArgumentException("type argument must not be null");
            } else if ((actorDataPoint == null) && (sensorDataPoint == null)) {
                throw new IllegalArgumentException("Both actor and sensor data points must not be null at the same time");
            }

            this.propertyType = propertyType;
            this.sensorDataPoint = sensorDataPoint;
            this.actorDataPoint = actorDataPoint;
        }

        /**
         * Creates a property configuration which has only an actor data point.
         * 
         * @param propertyType the identifier of the property type to configure
         * @param actorDataPoint the identifier of the data point
         * 
         * @return the newly created property configuration
         */
        public static PropertyConfiguration createWithActorDataPointOnly(final String propertyType,
                final DataPointIdentifier actorDataPoint) {

            if (propertyType == null) {
                throw new IllegalArgumentException("propertyType argument must not be null");
            } else if (actorDataPoint == null) {
                throw new IllegalArgumentException("actorDataPoint argument must not be null");
            }

            // The sensor data point stays null, so getSensorDataPoint returns null for actor-only
            // properties.
            return new PropertyConfiguration(propertyType, null, actorDataPoint);
        }

        /**
         * Creates a property configuration from the given data point identifiers.
         * 
         * @param propertyType the identifier of the property type to configure
         * @param actorDataPoint the identifier of the actor data point
         * @param sensorDataPoint the identifier of the sensor data point
         * 
         * @return the newly created property configuration
         */
        public static PropertyConfiguration createWithDifferentSensorAndActorDataPoints(final String propertyType,
                final DataPointIdentifier actorDataPoint, final DataPointIdentifier sensorDataPoint) {

            if (propertyType == null) {
                throw new IllegalArgumentException("propertyType argument must not be null");
            } else if (actorDataPoint == null) {
                throw new IllegalArgumentException("actorDataPoint argument must not be null");
            } else if (sensorDataPoint == null) {
                throw new IllegalArgumentException("sensorDataPoint argument must not be null");
            }

            // Argument order differs from the constructor: the factory takes the actor first, the
            // constructor the sensor first.
            return new PropertyConfiguration(propertyType, sensorDataPoint, actorDataPoint);
        }

        /**
         * Creates a property configuration which has both actor and sensor values. These will be assigned the same data
         * point.
         * 
         * @param propertyType the identifier of the property type
         * @param actorAndSensorDataPoint the identifier of the shared data point
         * 
         * @return the newly created property configuration
         */
        public static PropertyConfiguration createWithSameActorAndSensorDataPoint(final String propertyType,
                final DataPointIdentifier actorAndSensorDataPoint) {

            if (propertyType == null) {
                throw new IllegalArgumentException("propertyType argument must not be null");
            } else if (actorAndSensorDataPoint == null) {
                throw new IllegalArgumentException("actorAndSensorDataPoint argument must not be null");
            }

            // The same identifier is stored as both sensor and actor.
            return new PropertyConfiguration(propertyType, actorAndSensorDataPoint, actorAndSensorDataPoint);
        }

        /**
         * Creates a property configuration which has only a sensor value.
         * 
         * @param propertyType the identifier of the property type
         * @param sensorDataPoint the identifier of the data point
         * @return the newly created property configuration
         */
        public static PropertyConfiguration createWithSensorDataPointOnly(final String propertyType,
                final DataPointIdentifier sensorDataPoint) {

            if (propertyType == null) {
                throw new IllegalArgumentException("propertyType argument must not be null");
            } else if (sensorDataPoint == null) {
                throw new IllegalArgumentException("sensorDataPoint argument must not be null");
            }

            // The actor data point stays null, so getActorDataPoint returns null for sensor-only
            // properties.
            return new PropertyConfiguration(propertyType, sensorDataPoint, null);
        }

        /**
         * Null for sensor-only configurations.
         */
        public DataPointIdentifier getActorDataPoint() {
            return this.actorDataPoint;
        }

        public String getPropertyType() {
            return this.propertyType;
        }

        /**
         * Null for actor-only configurations.
         */
        public DataPointIdentifier getSensorDataPoint() {
            return this.sensorDataPoint;
        }
    }

    /**
     * Adds a new device to the device management.
     * 
     * @param deviceIdentifier the identifier of the device (not null)
     * @param profileIdentifier the profile identifier of the device (not null)
     * @param metadata additional meta data about the device (not null)
     * @param propertyConfigurations the configured properties of the device
     */
    void addDevice(final String deviceIdentifier, final String profileIdentifier,
            final Map<String, String> metadata, final PropertyConfiguration... propertyConfigurations);

    /**
     * Registers a device management observer.
     * 
     * @param observer the device management observer to notify
     * 
     * @return the disposeable registration
     */
    Disposeable addObserver(DeviceManagementObserver observer);

    /**
     * Checks, if a device with the given identifier exists.
     * 
     * @param deviceIdentifier the identifier of the device (not null)
     * 
     * @return true if the device exists, false otherwise
     */
    boolean exists(String deviceIdentifier);

    /**
     * Returns the identifiers of all property profiles supported by the driver.
     * 
     * @return the property profile identifiers (not null)
     */
    Set<String> getPropertyProfileIdentifiers();

    /**
     * Removes a device from the device management.
     * 
     * @param deviceIdentifier the identifier of the device
     */
    void removeDevice(String deviceIdentifier);
}
