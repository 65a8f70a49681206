/*
 * Handles write requests for a generic property by sending the value to the model as text. Model
 * rejections are reported as InvalidPropertyValueRequestedException, and history queries come from
 * FieldRequestProcessor.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.Property;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

class PropertyRequestProcessor<E, D extends DataEntries.DataEntry> extends FieldRequestProcessor<E, D> {

    @Nonnull
    private final Property<E, ? extends TimeSeries<D>> property;

    PropertyRequestProcessor(@Nonnull Property<E, ? extends TimeSeries<D>> environmentModelProperty,
                             @Nonnull TimeSeries<D> propertyHistory) {
        super(environmentModelProperty, propertyHistory);
        this.property = environmentModelProperty;
    }

    @Override
    public final void requestValueUpdate(E propertyValue) throws DeviceAPIException {
        try {
            // There is no null check here, unlike the typed attribute processors. String.valueOf
            // turns null into the text "null" and 42 into "42", so parsing and validation are left
            // to the property.
            this.property.requestValueUpdate(String.valueOf(propertyValue));
        } catch (PropertiesModelException e) {
            throw new InvalidPropertyValueRequestedException(String.format("Failed to process requested value '%s'",
                    propertyValue), e);
        }
    }
}
