/*
 * Handles write requests for a double-valued attribute by passing the value to the attribute and
 * translating its validation failure into the device API's exception. History queries come from
 * FieldRequestProcessor.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.app.api.device.NullPropertyValueRequestedException;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.DoubleAttribute;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

final class DoubleAttributeRequestProcessor extends FieldRequestProcessor<Double, DataEntries
        .DoubleEntry> {

    @Nonnull
    private final DoubleAttribute doubleAttribute;

    DoubleAttributeRequestProcessor(@Nonnull DoubleAttribute attribute,
                                    @Nonnull TimeSeries<DataEntries.DoubleEntry> history) {
        super(attribute, history);
        this.doubleAttribute = attribute;
    }

    @Override
    public void requestValueUpdate(Double propertyValue) throws DeviceAPIException {
        // Null is rejected up front with its own exception type, before the attribute is touched.
        if (propertyValue == null) {
            throw new NullPropertyValueRequestedException();
        }

        try {
            this.doubleAttribute.setNewValue(propertyValue);
        } catch (IllegalValueException e) {
            // Wraps the attribute's rejection. For example, a refused 2.5 yields the message
            // "Failed to process requested value '2.5'", with the original exception as cause.
            throw new InvalidPropertyValueRequestedException(String.format("Failed to process requested value '%s'",
                    propertyValue), e);
        }
    }
}
