package de.syrazo.models.environment.facade.predicate;

import de.syrazo.drivers.basic.DriverConstants;

import java.util.function.Predicate;

/**
 *  Predicate to check whether the MountingType is outside of the house.
 */
public class IsOutsideMountingType implements Predicate<String> {
    @Override
    public final boolean test(final java.lang.String s) {
        // Anything except InnerDoor and Other counts as outside, including Window, unknown values
        // and null.
        return !DriverConstants.ContactSensorMountingType.InnerDoor.name().equals(s)
                && !DriverConstants.ContactSensorMountingType.Other.name().equals(s);
    }
}
