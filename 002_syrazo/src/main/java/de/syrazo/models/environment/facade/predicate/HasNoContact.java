/*
 * Reports whether a device has its contact-detected field set to false, by running itself as a
 * field visitor over the device and reading a flag afterwards. Both test and visit synchronize on
 * this instance. test clears the flag before each visit so that a previous device's result never
 * leaks into the next one.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class HasNoContact implements Predicate<DeviceElement>, FieldVisitor {
    @Nonnull
    private final AtomicBoolean isOpen = new AtomicBoolean(false);

    @Override
    @SuppressWarnings("squid:S2202")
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

        if (!"http://syrazo.de#contactDetected".equals(fieldIdentifier)) {
            return;
        }
        // The check is inverted: a false contact value raises the flag, and a later true value
        // does not lower it again.
        if (!value) {
            isOpen.set(true);
        }
    }
}
