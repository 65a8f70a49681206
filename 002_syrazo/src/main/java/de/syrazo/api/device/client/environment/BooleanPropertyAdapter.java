/*
 * Exposes a boolean model property as a client field whose writes are sent as requested-value
 * updates, not direct value changes. A pending request, if there is one, is reported with its
 * timestamp through getRequestedValue.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.SetValueResultHandler;
import de.syrazo.api.device.client.Value;
import de.syrazo.api.device.client.util.ImmutableStringValue;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.PropertiesModelException;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BooleanPropertyAdapter extends BooleanFieldAdapter<BooleanProperty> {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(BooleanPropertyAdapter.class);

    BooleanPropertyAdapter(final @Nonnull Device context,
                           final @Nonnull BooleanProperty adaptee) {
        super(context, adaptee);
    }

    @Nonnull
    @Override
    public final Optional<Value> getRequestedValue() {
        // A null requested value means no update is pending, which gives an empty Optional.
        final String requestedValue = getField().getRequestedValue();
        if (requestedValue == null) {
            return Optional.empty();
        } else {
            return Optional.of(new ImmutableStringValue(requestedValue, getField().getRequestedValueTimestamp()));
        }
    }

    @Override
    public final boolean isTrue() {
        final Boolean value = getField().getValue();
        // A property that has no value yet reads as false.
        return value != null ? value : false;
    }

    @Override
    public final boolean set(final boolean value,
                             final @Nonnull SetValueResultHandler handler) {
        try {
            // The boolean is sent in its string form, "true" or "false". Success here means the
            // request was accepted, not that the device value changed.
            getField().requestValueUpdate(Boolean.toString(value));
            LOGGER.debug("Set {}.{}='{}'",
                    getDevice().getIdentifier(),
                    getName(),
                    value);
            handler.handleSuccess(this);
            return true;
        } catch (final PropertiesModelException error) {
            LOGGER.warn("Failed to set value '{}' in '{}' of '{}' due to error: {}",
                    value,
                    getName(),
                    getDevice().getIdentifier(),
                    error.getMessage());
            handler.handleError(this, error);
            return false;
        }
    }

}
