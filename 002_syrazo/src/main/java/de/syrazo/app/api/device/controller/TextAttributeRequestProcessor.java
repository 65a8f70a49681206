/*
 * Turns a requested string value from the device API into a new value on a TextAttribute,
 * translating null and rejected values into device API exceptions. The attribute and its history
 * are also handed to FieldRequestProcessor.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.app.api.device.NullPropertyValueRequestedException;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.TextAttribute;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

final class TextAttributeRequestProcessor extends FieldRequestProcessor<String, DataEntries.StringEntry> {

    @Nonnull private final TextAttribute textAttribute;

    TextAttributeRequestProcessor(@Nonnull TextAttribute attribute, @Nonnull TimeSeries<DataEntries.StringEntry> history) {
        super(attribute, history);

        textAttribute = attribute;
    }

    @Override
    public void requestValueUpdate(String propertyValue) throws DeviceAPIException {
        // Null is refused before it reaches the attribute.
        if(propertyValue == null) {
            throw new NullPropertyValueRequestedException();
        }

        try {
            textAttribute.setNewValue(propertyValue);
        } catch (IllegalValueException e) {
            // The IllegalValueException is kept as the cause, and the message names the value, for
            // example Failed to process requested value 'abc'.
            throw new InvalidPropertyValueRequestedException(String.format("Failed to process requested value '%s'", propertyValue), e);
        }
    }
}
