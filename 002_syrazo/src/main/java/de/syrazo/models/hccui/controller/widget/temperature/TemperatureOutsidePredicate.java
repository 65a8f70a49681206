/*
 * Classifies devices and field changes for the outside temperature, mirroring the
 * current-temperature predicates with a different field. RoomValueUpdater.updateValues reaches its
 * outside-temperature branch only after the current and heating-setting identifiers test false,
 * which they do here. That branch sets the widget's outside temperature to the average of the
 * field over the new value devices. All checks read static predicates and hold no state.
 */
package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.predicate.HasError;
import de.syrazo.models.environment.facade.predicate.IsOutsideTemperature;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Objects;
import java.util.OptionalLong;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

class TemperatureOutsidePredicate implements DeviceWidgetPredicates {

    @Nonnull
    private static final Predicate<DeviceElement> IS_OK = new HasError().negate();

    @Nonnull
    private static final Predicate<DeviceElement> IS_TEMPERATURE_VALUE = IS_OK.and(new IsOutsideTemperature());

    @Nonnull
    private static final Predicate<String> IS_DEVICE_STATUS =
            fieldIdentifier -> "http://syrazo.de#deviceStatus".equals(fieldIdentifier);

    @Nonnull
    private static final Predicate<String> IS_OUTSIDE_TEMPERATURE =
            fieldIdentifier -> "http://syrazo.de#outsideEnvironmentTemperature".equals(fieldIdentifier);

    @Nonnull
    private static final Predicate<String> IS_RELEVANT_FIELD = IS_DEVICE_STATUS.or(IS_OUTSIDE_TEMPERATURE);

    @Override
    public final boolean isFieldRelevantForUpdate(@Nonnull final String fieldIdentifier) {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        return IS_RELEVANT_FIELD.test(fieldIdentifier);
    }

    @Override
    public final boolean isRelevantForWidget(@Nonnull final DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");

        return device.hasField("http://syrazo.de#outsideEnvironmentTemperature");
    }

    /**
     * Requires both a device without error and a match of IsOutsideTemperature; merely having the
     * field, as isRelevantForWidget checks, is not enough.
     */
    @Override
    public final boolean isTriggered(@Nonnull final DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");

        return IS_TEMPERATURE_VALUE.test(device);
    }

    @Override
    @Nonnull
    public final OptionalLong getLastValueUpdateTimestamp(@Nonnull final DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");

        return device.getValueTimestamp("http://syrazo.de#outsideEnvironmentTemperature");
    }
}
