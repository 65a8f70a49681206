/*
 * Tells which devices and fields matter for the humidity part of the air quality widget. A changed
 * field counts if it is humidityLevel or deviceStatus, and a device is triggered only when
 * HasError rejects it and HasHumidity accepts it.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.predicate.HasError;
import de.syrazo.models.environment.facade.predicate.HasHumidity;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Objects;
import java.util.OptionalLong;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

class HumidityPredicate implements DeviceWidgetPredicates {

    @Nonnull
    private final static Predicate<String> IS_DEVICE_STATUS = (fieldIdentifier -> "http://syrazo.de#deviceStatus".equals(fieldIdentifier));

    @Nonnull
    private final static Predicate<String> IS_RELEVANT_FIELD = IS_DEVICE_STATUS.or((fieldIdentifier -> "http://syrazo.de#humidityLevel".equals(fieldIdentifier)));

    @Nonnull
    private static final Predicate<DeviceElement> IS_OK = new HasError().negate();

    @Nonnull
    private static final Predicate<DeviceElement> IS_HUMIDITY_VALUE = (IS_OK.and(new HasHumidity()));

    @Override
    public final boolean isFieldRelevantForUpdate(@Nonnull String fieldIdentifier) {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");
        return IS_RELEVANT_FIELD.test(fieldIdentifier);
    }

    @Override
    public final boolean isRelevantForWidget(@Nonnull DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");
        // Both conditions must hold: a device with humidityLevel whose profile identifier is the
        // WeatherStation profile returns false, while the same field on any other profile returns
        // true.
        return device.hasField("http://syrazo.de#humidityLevel") && !device.getProfileIdentifier().equals("http://syrazo.de#WeatherStation");
    }

    @Override
    public final boolean isTriggered(@Nonnull DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");
        // Whether the device is relevant is decided separately by isRelevantForWidget; this check
        // ignores the WeatherStation exclusion and looks only at the error state and HasHumidity.
        return IS_HUMIDITY_VALUE.test(device);
    }

    @Nonnull
    @Override
    public final OptionalLong getLastValueUpdateTimestamp(@Nonnull DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");
        // Reads the timestamp of humidityLevel alone, so a change to deviceStatus does not move
        // this value.
        return device.getValueTimestamp("http://syrazo.de#humidityLevel");
    }
}
