/*
 * Matches contact sensors mounted on a window. A device passes only if it has the contact-detected
 * field, has the mounting-type field, and that field's visited value equals the Window name.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.models.environment.facade.DeviceElement;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * {@link Predicate} that checks if all fields are present and if their mounting type is set for a window.
 */
public class IsWindowContactSensor implements Predicate<DeviceElement> {

    private static boolean hasWindowMountingType(@Nonnull final DeviceElement device) {
        if (!device.hasField("http://syrazo.de#contactSensorMountingType")) {
            return false;
        }

        final MountingTypeFieldVisitor mountingTypeFieldVisitor = new MountingTypeFieldVisitor();
        device.accept(mountingTypeFieldVisitor);

        final Optional<String> mountingTypeOptional = mountingTypeFieldVisitor.getMountingType();
        // This is an exact match on Window's enum name. Any other value, or no value at all,
        // fails.
        return mountingTypeOptional.isPresent()
                && mountingTypeOptional.get().equals(DriverConstants.ContactSensorMountingType.Window.name());
    }

    @Override
    public final boolean test(final DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");
        // The && short-circuits, so the visitor pass runs only for devices that have the
        // contact-detected field.
        return device.hasField("http://syrazo.de#contactDetected") && hasWindowMountingType(device);
    }
}
