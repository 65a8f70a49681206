/*
 * Answers four questions for window widgets: which devices take part, which field updates matter,
 * whether a device counts as open, and which timestamp reports its last value. A device takes part
 * if it has the Window profile and an "open" field, or if it is a window contact sensor. It counts
 * as open only without an error, and then either when it reports open or when it is a window
 * contact sensor that detects no contact.
 */
package de.syrazo.models.hccui.controller.widget.window;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.predicate.HasError;
import de.syrazo.models.environment.facade.predicate.IsContactDetected;
import de.syrazo.models.environment.facade.predicate.IsOpen;
import de.syrazo.models.environment.facade.predicate.IsWindowContactSensor;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Objects;
import java.util.OptionalLong;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

public class WindowDeviceWidgetPredicate implements DeviceWidgetPredicates {

    @Nonnull
    private static final Predicate<DeviceElement> IS_OK = new HasError().negate();

    @Nonnull
    private static final Predicate<DeviceElement> IS_WINDOW_CONTACT_SENSOR = new IsWindowContactSensor();

    /**
     * Example: a window contact sensor without an error and with no contact detected is open; any
     * device with an error is never open, whatever else it reports.
     */
    @Nonnull
    private static final Predicate<DeviceElement> IS_OPEN = IS_OK
            .and(new IsOpen().or(IS_WINDOW_CONTACT_SENSOR.and(new IsContactDetected().negate())));

    @Nonnull
    private static final Predicate<String> IS_DEVICE_STATUS = fieldIdentifier ->
            "http://syrazo.de#deviceStatus".equals(fieldIdentifier);

    /**
     * Only these three field identifiers count; updates to any other field are reported as not
     * relevant.
     */
    @Nonnull
    private static final Predicate<String> IS_RELEVANT_FIELD = IS_DEVICE_STATUS
            .or(fieldIdentifier -> "http://syrazo.de#open".equals(fieldIdentifier))
            .or(fieldIdentifier -> "http://syrazo.de#contactDetected".equals(fieldIdentifier));

    @Override
    public final boolean isFieldRelevantForUpdate(@Nonnull String fieldIdentifier) {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");
        return IS_RELEVANT_FIELD.test(fieldIdentifier);
    }

    @Override
    public final boolean isRelevantForWidget(@Nonnull DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");
        // && binds tighter than ||, so this reads as (Window profile and has "open") or window
        // contact sensor; a contact sensor needs no Window profile.
        return "http://syrazo.de#Window".equals(device.getProfileIdentifier())
                && device.hasField("http://syrazo.de#open")
                || IS_WINDOW_CONTACT_SENSOR.test(device);
    }

    @Override
    public final boolean isTriggered(@Nonnull final DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");
        return IS_OPEN.test(device);
    }

    @Nonnull
    @Override
    public final OptionalLong getLastValueUpdateTimestamp(@Nonnull final DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");
        // Window-profile devices report the "open" timestamp; every other device, contact sensors
        // included, reports "contactDetected".
        if (device.getProfileIdentifier().equals("http://syrazo.de#Window")) {
            return device.getValueTimestamp("http://syrazo.de#open");
        }

        return device.getValueTimestamp("http://syrazo.de#contactDetected");
    }
}
