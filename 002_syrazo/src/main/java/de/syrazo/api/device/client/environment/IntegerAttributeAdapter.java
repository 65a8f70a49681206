package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.SetValueResultHandler;
import de.syrazo.api.device.client.Value;
import de.syrazo.models.properties.IntegerAttribute;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An adapter which adapts an {@link IntegerAttribute} to a {@link de.syrazo.api.device.client.Field}.
 *
 */
@SuppressWarnings("null")
class IntegerAttributeAdapter extends IntegerFieldAdapter<IntegerAttribute> {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(IntegerAttributeAdapter.class);

	/**
	 * Creates a new adapter.
	 *
	 * @param fieldHolder the adapted device this field belongs to.
	 * @param attribute the adapted attribute.
	 */
	IntegerAttributeAdapter(@Nonnull final Device fieldHolder, @Nonnull final IntegerAttribute attribute) {
		super(fieldHolder, attribute);
	}

	@Override
	public final int asInt() {
		// The value is unboxed, so a null attribute value would throw a NullPointerException.
		return getField().getValue();
	}

	@Override
	@Nonnull
	public final Optional<Value> getRequestedValue() {
		// Attributes are written directly, so there is never a pending requested value.
		return Optional.empty();
	}

	@Override
	public final boolean set(final int value, @Nonnull final SetValueResultHandler handler) {
		// An unchanged value returns false, and the handler is not called.
		if (getField().getValue() == value) {
			return false;
		}

		// The write is synchronous, so success is reported straight after it.
		getField().setValue(value);
		LOGGER.debug("Set {}='{}'", getName(), value);
		handler.handleSuccess(this);

		return true;
	}

}
