/*
 * Checks whether a device reports the carbon-dioxide field as true. test resets the flag, hands
 * itself to the device as a field visitor, and returns the flag that visit set. The flag lives in
 * the instance, so one call to test must finish before the next one begins.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to find devices that measure carbonDioxide.
 */
public final class IsCarbonDioxide implements Predicate<DeviceElement>, FieldVisitor {
    @Nonnull
    private final AtomicBoolean carbonDioxide = new AtomicBoolean(false);

    @Override
    @SuppressWarnings("squid:S2202")
    public boolean test(final DeviceElement t) {
        Validate.notNull(t, "'t' must not be null");
        this.carbonDioxide.set(false);
        t.accept(this);
        return this.carbonDioxide.get();
    }

    @Override
    public void visit(@Nonnull final String fieldIdentifier,
                      final boolean value) {
        Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        if (!"http://syrazo.de#carbonDioxidePPM".equals(fieldIdentifier)) {
            return;
        }
        // Only a true value matters here. Once the flag is set, it stays true for the rest of this
        // test call.
        if (value) {
            this.carbonDioxide.set(true);
        }
    }
}
