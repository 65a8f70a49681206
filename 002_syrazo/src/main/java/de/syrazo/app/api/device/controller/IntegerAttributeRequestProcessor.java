/*
 * Handles write requests for an integer-valued attribute. The value goes to the attribute's
 * setNewValue, and a rejection becomes an InvalidPropertyValueRequestedException. History queries
 * are inherited from FieldRequestProcessor.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.app.api.device.NullPropertyValueRequestedException;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.IntegerAttribute;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

final class IntegerAttributeRequestProcessor extends FieldRequestProcessor<Integer, DataEntries
        .IntEntry> {

    @Nonnull private final IntegerAttribute integerAttribute;

    IntegerAttributeRequestProcessor(@Nonnull IntegerAttribute attribute,
                                     @Nonnull TimeSeries<DataEntries.IntEntry> history) {
        super(attribute, history);
        this.integerAttribute = attribute;
    }

    @Override
    public void requestValueUpdate(Integer propertyValue) throws DeviceAPIException {
        // Checked here so that null gets the dedicated exception instead of reaching the
        // attribute.
        if (propertyValue == null) {
            throw new NullPropertyValueRequestedException();
        }

        try {
            this.integerAttribute.setNewValue(propertyValue);
        } catch (IllegalValueException e) {
            // For example, a refused 7 gives the message "Failed to process requested value '7'",
            // with the attribute's exception as cause.
            throw new InvalidPropertyValueRequestedException(String.format("Failed to process requested value '%s'",
                    propertyValue), e);
        }
    }
}
