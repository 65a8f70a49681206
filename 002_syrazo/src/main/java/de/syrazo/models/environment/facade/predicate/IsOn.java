/*
 * Finds devices that are switched on by visiting their on field. test and visit synchronize on
 * this instance. test clears the flag, lets the device call visit through accept, and then returns
 * the flag.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to find devices that are switched on.
 */
public class IsOn implements Predicate<DeviceElement>, FieldVisitor {
    @Nonnull
    private final AtomicBoolean isOn = new AtomicBoolean(false);

    @Override
    @SuppressWarnings("squid:S2202")
    public synchronized boolean test(final DeviceElement t) {
        Validate.notNull(t, "'t' must not be null");
        this.isOn.set(false);
        t.accept(this);
        return this.isOn.get();
    }

    @Override
    @SuppressWarnings("squid:S2202")
    public synchronized void visit(@Nonnull final String fieldIdentifier,
                      final boolean value) {
        Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        if (!"http://syrazo.de#on".equals(fieldIdentifier)) {
            return;
        }
        // Only a true value raises the flag. A later false for the same field leaves it set until
        // the next test call resets it.
        if (value) {
            this.isOn.set(true);
        }
    }
}
