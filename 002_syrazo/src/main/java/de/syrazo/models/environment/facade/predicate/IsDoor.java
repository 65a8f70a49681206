/*
 * Matches devices whose profile identifier equals the door profile. A null profile identifier
 * gives false, because the constant is the receiver of equals.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.function.Predicate;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to check if a device is a door.
 */
public class IsDoor implements Predicate<DeviceElement> {

    @Override
    public synchronized boolean test(final DeviceElement t) {
        Validate.notNull(t, "'t' must not be null");
        return "http://syrazo.de#Door".equals(t.getProfileIdentifier());
    }
}
