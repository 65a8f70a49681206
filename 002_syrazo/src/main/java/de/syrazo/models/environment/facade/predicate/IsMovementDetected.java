/*
 * Reports whether a device's movement-detected field is visited with true. test and visit both
 * synchronize on this instance. test resets the flag, passes the visitor to the device's accept,
 * and returns the flag, so the reset must come before accept.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to check if movement is detected.
 */
public class IsMovementDetected implements Predicate<DeviceElement>, FieldVisitor {
    @Nonnull
    private final AtomicBoolean movementDetected = new AtomicBoolean(false);

    @Override
    @SuppressWarnings("squid:S2202")
    public synchronized boolean test(final DeviceElement t) {
        Validate.notNull(t, "'t' must not be null");
        this.movementDetected.set(false);
        t.accept(this);
        return this.movementDetected.get();
    }

    @Override
    @SuppressWarnings("squid:S2202")
    public synchronized void visit(@Nonnull final String fieldIdentifier,
                      final boolean value) {
        Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        if (!"http://syrazo.de#movementDetected".equals(fieldIdentifier)) {
            return;
        }
        // False values are ignored rather than clearing the flag. The result is therefore true if
        // any visit of this field carried true.
        if (value) {
            this.movementDetected.set(true);
        }
    }
}
