package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.SetValueResultHandler;
import de.syrazo.api.device.client.Value;
import de.syrazo.models.properties.DoubleAttribute;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An adapter which adapts an {@link DoubleAttribute} to a {@link de.syrazo.api.device.client.Field}.
 *
 */
class DoubleAttributeAdapter extends DoubleFieldAdapter<DoubleAttribute> {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DoubleAttributeAdapter.class);

	/**
	 * Creates a new adapter.
	 *
	 * @param fieldHolder the adapted device this field belongs to.
	 * @param attribute the adapted attribute.
	 */
	DoubleAttributeAdapter(@Nonnull final Device fieldHolder, @Nonnull final DoubleAttribute attribute) {
		super(fieldHolder, attribute);
	}

	@Override
	public final double asDouble() {
		return getField().getValue();
	}

	@Override
	@SuppressWarnings("null")
	@Nonnull
	public final Optional<Value> getRequestedValue() {
		// Attributes are written directly, so there is never a pending requested value.
		return Optional.empty();
	}

	@Override
	public final boolean set(final double value, @Nonnull final SetValueResultHandler handler) {
		// An unchanged value is reported as false, and the handler is not called at all, neither
		// for success nor for error.
		if (getField().getValue() == value) {
			return false;
		}

		// Attributes are written synchronously, so success is reported straight after the write.
		getField().setValue(value);
		LOGGER.debug("Set {}='{}'", getName(), value);
		handler.handleSuccess(this);

		return true;
	}

}
