/*
 * Creates plain data points and routes incoming property values back to them. create stores the
 * caller's value callback under the property identifier. It returns a PlainDataPoint that writes
 * through the shared writer and removes that callback when destroyed. notifyValue looks up the
 * callback by the value's property identifier and passes on the string value with its timestamp.
 */
package de.syrazo.drivers.framework.device.plain;

import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.device.property.PropertyValue;
import de.syrazo.drivers.framework.device.property.PropertyValueNotifier;
import de.syrazo.drivers.framework.device.property.PropertyValueWriter;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.drivers.framework.exception.IllegalValueException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PlainDataPointFactory implements DataPointFactory, PropertyValueNotifier {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PlainDataPointFactory.class);

    @Nonnull
    private final PropertyValueWriter writer;

    /**
     * Keyed by property identifier. A second create for the same identifier replaces the earlier
     * callback, so values go only to the newest one.
     */
    @Nonnull
    private final Map<String, DataPointValueCallback> callbacks = new HashMap<>();

    PlainDataPointFactory(@Nonnull PropertyValueWriter valueWriter) {
        this.writer = Objects.requireNonNull(valueWriter, "'valueWriter' must not be null");
    }

    @Override
    @Nonnull
    public final DataPoint create(@Nonnull DataPointConfiguration configuration,
        @Nonnull String propertyTypeIdentifier, @Nonnull DataPointValueCallback callback)
        throws DataPointConfigurationException, DataPointInstantiationException {
        Objects.requireNonNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");
        Objects.requireNonNull(callback, "'callback' must not be null");
        callbacks.put(propertyTypeIdentifier, callback);
        // The two-argument remove deletes the entry only while it still maps to this callback.
        // Destroying an older data point whose callback a later create replaced therefore leaves
        // the newer one registered.
        return new PlainDataPoint(writer, propertyTypeIdentifier,
            () -> callbacks.remove(propertyTypeIdentifier, callback));
    }

    @Override
    public final void notifyValue(@Nonnull PropertyValue value) {
        Objects.requireNonNull(value, "'value' must not be null");

        DataPointValueCallback callback = callbacks.get(value.getPropertyIdentifier());

        // Values for a property with no registered callback, for example after its data point was
        // destroyed, are logged and dropped without an exception.
        if (callback == null) {
            LOGGER.warn("No callback for '{}'", value);
            return;
        }

        try {
            // Values are always delivered as strings with their own timestamp. A rejection by the
            // callback is logged and swallowed, so the caller of notifyValue never sees it.
            callback.newStringValue(value.getValue(), value.getTimestamp());
            LOGGER.trace("Reported '{}' to callback '{}'", value, callback);
        } catch (IllegalValueException e) {
            LOGGER.warn("Failed to report '{}' to callback '{}' due to error: {}", value, callback, e.getMessage());
        }
    }

    @Override
    public final String toString() {
        return String.format("%s[writer='%s',callbacks='%s']", getClass().getSimpleName(), writer, callbacks);
    }
}
