/*
 * Decides whether a device reports the humidity-level field as true, using itself as a field
 * visitor. test resets the flag, lets the device call back into visit, and returns whatever visit
 * left in the flag.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to find devices that have humidity.
 */
public final class HasHumidity implements Predicate<DeviceElement>, FieldVisitor {
    @Nonnull
    private final AtomicBoolean humdity = new AtomicBoolean(false);

    @Override
    @SuppressWarnings("squid:S2202")
    public boolean test(final DeviceElement t) {
        Validate.notNull(t, "'t' must not be null");
        this.humdity.set(false);
        t.accept(this);
        return this.humdity.get();
    }

    @Override
    public void visit(@Nonnull final String fieldIdentifier,
                      final boolean value) {
        Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        if (!"http://syrazo.de#humidityLevel".equals(fieldIdentifier)) {
            return;
        }
        // A false value leaves the flag unchanged, so the result is true if any boolean visit for
        // this field carried true.
        if (value) {
            this.humdity.set(true);
        }
    }
}
