/*
 * Finds devices whose outside-environment-temperature field is visited with true. test clears the
 * instance flag, lets the device call visit through accept, and returns the flag. Neither method
 * locks, so calls to test on one instance must not overlap.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to find devices that measure outside temperature.
 */
public final class IsOutsideTemperature implements Predicate<DeviceElement>, FieldVisitor {
    @Nonnull
    private final AtomicBoolean currentTemperature = new AtomicBoolean(false);

    @Override
    @SuppressWarnings("squid:S2202")
    public boolean test(final DeviceElement t) {
        Validate.notNull(t, "'t' must not be null");
        this.currentTemperature.set(false);
        t.accept(this);
        return this.currentTemperature.get();
    }

    @Override
    public void visit(@Nonnull final String fieldIdentifier,
                         final boolean value) {
        Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        if (!"http://syrazo.de#outsideEnvironmentTemperature".equals(fieldIdentifier)) {
            return;
        }
        // A single true visit is enough. Later false visits for the same field cannot clear the
        // flag within this call.
        if (value) {
            this.currentTemperature.set(true);
        }
    }

}
