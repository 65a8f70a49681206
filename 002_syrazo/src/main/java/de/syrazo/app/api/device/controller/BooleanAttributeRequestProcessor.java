/*
 * Processes a requested new value for a boolean attribute. Null is refused with
 * NullPropertyValueRequestedException before the attribute is touched; otherwise the value goes to
 * setNewValue, and an IllegalValueException from there becomes an
 * InvalidPropertyValueRequestedException carrying the value in its message and the original
 * exception as cause. The attribute and history go to FieldRequestProcessor, but the attribute is
 * also kept here under its concrete type so setNewValue can be called.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.app.api.device.NullPropertyValueRequestedException;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

final class BooleanAttributeRequestProcessor extends FieldRequestProcessor<Boolean, DataEntries.BooleanEntry> {

	@Nonnull
	private final BooleanAttribute booleanAttribute;

	BooleanAttributeRequestProcessor(@Nonnull final BooleanAttribute attribute, @Nonnull final TimeSeries<DataEntries.BooleanEntry> history) {
		super(attribute, history);
		this.booleanAttribute = attribute;
	}

	@Override
	public void requestValueUpdate(final Boolean propertyValue) throws DeviceAPIException {
		if (propertyValue == null) {
			throw new NullPropertyValueRequestedException();
		}

		try {
			this.booleanAttribute.setNewValue(propertyValue);
		} catch (final IllegalValueException ill) {
			throw new InvalidPropertyValueRequestedException(String.format("Failed to process requested value '%s'", propertyValue), ill);
		}
	}
}
