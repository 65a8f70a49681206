/*
 * Matches contact sensors whose mounting type is neither Window nor Other. test first requires the
 * contact-detected field. hasDoorMountingType then requires the mounting-type field and reads its
 * value through a fresh MountingTypeFieldVisitor.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.models.environment.facade.DeviceElement;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link Predicate} that checks if all fields are present and whether device's mounting type is a door.
 *
 */
public class IsDoorContactSensor implements Predicate<DeviceElement> {

    private static boolean hasDoorMountingType(@Nonnull final DeviceElement device) {
        if (!device.hasField("http://syrazo.de#contactSensorMountingType")) {
            return false;
        }

        // A new visitor is created on every call, so no state is shared between devices or
        // threads.
        final MountingTypeFieldVisitor mountingTypeFieldVisitor = new MountingTypeFieldVisitor();
        device.accept(mountingTypeFieldVisitor);

        final Optional<String> mountingTypeOptional = mountingTypeFieldVisitor.getMountingType();
        // Any present value other than the Window and Other names passes, for example InnerDoor. A
        // value that was never visited, or was visited as null, fails.
        return mountingTypeOptional.isPresent()
                && !mountingTypeOptional.get()
                .equals(DriverConstants.ContactSensorMountingType.Window.name())
                && !mountingTypeOptional.get()
                .equals(DriverConstants.ContactSensorMountingType.Other.name());
    }

    @Override
    public final synchronized boolean test(@Nonnull final DeviceElement device) {
        Validate.notNull(device, "'device' must not be null");
        return device.hasField("http://syrazo.de#contactDetected") && IsDoorContactSensor.hasDoorMountingType(device);
    }
}
