/*
 * Exposes a boolean model attribute as a client field: writes change the attribute value directly
 * instead of requesting an update, and there is never a pending requested value to report.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.SetValueResultHandler;
import de.syrazo.api.device.client.Value;
import de.syrazo.models.properties.BooleanAttribute;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BooleanAttributeAdapter extends BooleanFieldAdapter<BooleanAttribute> {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(BooleanAttributeAdapter.class);

    BooleanAttributeAdapter(final @Nonnull Device context,
                            final @Nonnull BooleanAttribute adaptee) {
        super(context, adaptee);
    }

    @Nonnull
    @Override
    public final Optional<Value> getRequestedValue() {
        // Attribute writes take effect at once, so this is always empty.
        return Optional.empty();
    }

    @Override
    public final boolean isTrue() {
        return getField().isValue();
    }

    @Override
    public final boolean set(final boolean value,
                             final @Nonnull SetValueResultHandler handler) {
        // Writing the value the attribute already holds returns false and does not call the
        // handler; for example, set(true) on a true attribute.
        if (getField().isValue() == value) {
            return false;
        }
        getField().setValue(value);
        LOGGER.debug("Set {}='{}'", getName(), value);
        handler.handleSuccess(this);
        return true;
    }

}
