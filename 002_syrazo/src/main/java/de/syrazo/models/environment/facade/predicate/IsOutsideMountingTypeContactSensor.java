/*
 * Matches contact sensors whose mounting-type value passes IsOutsideMountingType, meaning it is
 * neither InnerDoor nor Other. test requires the contact-detected field first. The helper then
 * requires the mounting-type field and reads its value through a fresh MountingTypeFieldVisitor.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * {@link Predicate} to check whether mounting type is outside the house.
 */
public class IsOutsideMountingTypeContactSensor implements Predicate<DeviceElement> {

    /**
     * One shared instance is enough, because IsOutsideMountingType keeps no state.
     */
    @Nonnull
    private static final Predicate<String> IS_OUTSIDE_DOOR_MOUNTING_TYPE = new IsOutsideMountingType();

    private static boolean hasWindowMountingType(@Nonnull final DeviceElement device) {
        if (!device.hasField("http://syrazo.de#contactSensorMountingType")) {
            return false;
        }

        final MountingTypeFieldVisitor mountingTypeFieldVisitor = new MountingTypeFieldVisitor();
        device.accept(mountingTypeFieldVisitor);

        final Optional<String> mountingTypeOptional = mountingTypeFieldVisitor.getMountingType();
        // An absent value fails here, before the string test is reached. For example, Window
        // passes, while InnerDoor and Other fail.
        return mountingTypeOptional.isPresent()
                && IS_OUTSIDE_DOOR_MOUNTING_TYPE.test(mountingTypeOptional.get());
    }

    @Override
    public final boolean test(final de.syrazo.models.environment.facade.DeviceElement device) {
        Objects.requireNonNull(device, "'device' must not be null");
        return device.hasField("http://syrazo.de#contactDetected") && hasWindowMountingType(device);
    }
}
