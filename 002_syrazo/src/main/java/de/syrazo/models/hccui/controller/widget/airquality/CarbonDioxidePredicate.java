/*
 * Tells which devices and fields matter for the carbon dioxide part of the air quality widget. A
 * device counts if it has the carbonDioxidePPM field, a changed field counts if it is that field
 * or deviceStatus, and a device is triggered only when HasError rejects it and IsCarbonDioxide
 * accepts it.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.predicate.HasError;
import de.syrazo.models.environment.facade.predicate.IsCarbonDioxide;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Objects;
import java.util.OptionalLong;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

class CarbonDioxidePredicate implements DeviceWidgetPredicates {

    @Nonnull
    private static final Predicate<String> IS_DEVICE_STATUS = (fieldIdentifier -> "http://syrazo.de#deviceStatus".equals(fieldIdentifier));

    /**
     * A change to deviceStatus is treated as relevant as well as the carbon dioxide value itself,
     * so a status change alone also passes this check.
     */
    @Nonnull
    private static final Predicate<String> IS_RELEVANT_FIELD = IS_DEVICE_STATUS.
            or(fieldIdentifier -> "http://syrazo.de#carbonDioxidePPM".equals(fieldIdentifier));

    @Nonnull
    private static final Predicate<DeviceElement> IS_OK = new HasError().negate();

    @Nonnull
    private static final Predicate<DeviceElement> IS_CARBON_DIOXIDE_VALUE = (IS_OK.and(new IsCarbonDioxide()));

    @Override
    public final boolean isFieldRelevantForUpdate(@Nonnull String fieldIdentifier) {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");
        return IS_RELEVANT_FIELD.test(fieldIdentifier);
    }

    @Override
    public final boolean isRelevantForWidget(@Nonnull DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");
        // Only the field's presence is checked here, so a device with an error is still relevant
        // to the widget while isTriggered returns false for it.
        return device.hasField("http://syrazo.de#carbonDioxidePPM");
    }

    @Override
    public final boolean isTriggered(@Nonnull DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");
        return IS_CARBON_DIOXIDE_VALUE.test(device);
    }

    @Nonnull
    @Override
    public final OptionalLong getLastValueUpdateTimestamp(@Nonnull DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");
        // The timestamp is read for the carbonDioxidePPM field only, not for deviceStatus.
        return device.getValueTimestamp("http://syrazo.de#carbonDioxidePPM");
    }
}
