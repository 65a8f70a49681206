/*
 * Adapts a double property whose writes are issued as value update requests on the property rather
 * than as direct assignments. Any pending request is exposed through getRequestedValue.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.SetValueResultHandler;
import de.syrazo.api.device.client.Value;
import de.syrazo.api.device.client.util.ImmutableStringValue;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.PropertiesModelException;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An adapter which adapts an {@link DoubleProperty} to a {@link de.syrazo.api.device.client.Field}.
 *
 */
@SuppressWarnings("null")
class DoublePropertyAdapter extends DoubleFieldAdapter<DoubleProperty> {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DoublePropertyAdapter.class);

	/**
	 * Creates a new adapter.
	 *
	 * @param fieldHolder the adapted device this field belongs to.
	 * @param property the adapted property.
	 */
	DoublePropertyAdapter(@Nonnull final Device fieldHolder, @Nonnull final DoubleProperty property) {
		super(fieldHolder, property);
	}

	@Override
	public final double asDouble() {
		final Double value = this.getField().getValue();

		// A missing value reads as 0 with a warning, so asInt, asString and isTrue of the base
		// class also see 0.
		if (value == null) {
			LOGGER.warn("{}.{}=null, returning 0", this.getDevice().getIdentifier(), this.getField().getName());
			return 0;
		} else {
			return value.doubleValue();
		}
	}

	@Override
	@Nonnull
	public final Optional<Value> getRequestedValue() {
		final String requestedValue = this.getField().getRequestedValue();

		// A pending request is wrapped with its request timestamp; with no request the Optional is
		// empty.
		if(requestedValue == null) {
			return Optional.empty();
		} else {
			return Optional.of(new ImmutableStringValue(requestedValue, this.getField().getRequestedValueTimestamp()));
		}
	}

	@Override
	public final boolean set(final double value, @Nonnull final SetValueResultHandler handler) {
		// Unlike the attribute adapter, the current value is not compared first, so requesting the
		// same value still reports success. For 21.5 the request text is "21.5". A
		// PropertiesModelException is logged, passed to handleError and turned into false.
		try {
			this.getField().requestValueUpdate(Double.toString(value));
			LOGGER.debug("Set {}.{}='{}'", this.getDevice().getIdentifier(), this.getName(), value);
			handler.handleSuccess(this);
			return true;
		} catch (PropertiesModelException e) {
			LOGGER.warn("Failed to set value '{}' in '{}' of '{}' due to error: {}", value, this.getName(), this.getDevice().getIdentifier(), e.getMessage());
			handler.handleError(this, e);
			return false;
		}
	}

}
