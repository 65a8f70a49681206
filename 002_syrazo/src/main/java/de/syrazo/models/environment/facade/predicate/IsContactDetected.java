/*
 * Reports whether a device's contact-detected field is true, using itself as a synchronized field
 * visitor. test clears the flag, runs the device's accept with this visitor, and then returns the
 * flag.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to check if a contact is detected.
 */
public final class IsContactDetected implements Predicate<DeviceElement>, FieldVisitor {

    @Nonnull
    private final AtomicBoolean isDetected = new AtomicBoolean(false);

    @Override
    @SuppressWarnings("squid:S2202")
    public synchronized boolean test(@Nonnull final DeviceElement t) {
        Validate.notNull(t, "'t' must not be null");
        this.isDetected.set(false);
        t.accept(this);
        return this.isDetected.get();
    }

    @Override
    @SuppressWarnings("squid:S2202")
    public synchronized void visit(@Nonnull final String fieldIdentifier, final boolean value) {
        Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        if (!"http://syrazo.de#contactDetected".equals(fieldIdentifier)) {
            return;
        }
        // Here the flag follows the value directly instead of only being raised. If the field is
        // visited more than once, the last value wins; for example, true followed by false gives
        // false.
        this.isDetected.set(value);
    }
}
