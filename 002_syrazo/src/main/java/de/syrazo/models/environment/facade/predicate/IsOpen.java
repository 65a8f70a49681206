/*
 * Checks whether a device's open field is true. test resets the shared flag, hands this visitor to
 * the device, and returns the flag after accept returns. Both methods lock the instance.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to check if a device is open.
 */
public class IsOpen implements Predicate<DeviceElement>, FieldVisitor {
    @Nonnull
    private final AtomicBoolean isOpen = new AtomicBoolean(false);

    @Override
    public synchronized boolean test(final DeviceElement t) {
        Validate.notNull(t, "'t' must not be null");
        this.isOpen.set(false);
        t.accept(this);
        return this.isOpen.get();
    }

    @Override
    @SuppressWarnings("squid:S2202")
    public synchronized void visit(@Nonnull final String fieldIdentifier,
                      final boolean value) {
        Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        if (!"http://syrazo.de#open".equals(fieldIdentifier)) {
            return;
        }
        // The flag mirrors the value, so the last visit of this field decides the result. A device
        // that never reports the field stays false.
        this.isOpen.set(value);
    }
}
