/*
 * Checks whether a device's heating-temperature-setting field is visited with true. test and visit
 * both synchronize on this instance. test resets the flag, runs the device's accept with this
 * visitor, and returns the flag.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to check if a device provides a heating temperature setting field.
 */
public class IsTemperatureSetting implements Predicate<DeviceElement>, FieldVisitor {
    @Nonnull
    private final AtomicBoolean tempSetting = new AtomicBoolean(false);

    @Override
    @SuppressWarnings("squid:S2202")
    public synchronized boolean test(final DeviceElement t) {
        Validate.notNull(t, "'t' must not be null");
        this.tempSetting.set(false);
        t.accept(this);
        return this.tempSetting.get();
    }

    @Override
    @SuppressWarnings("squid:S2202")
    public synchronized void visit(@Nonnull final String fieldIdentifier,
                      final boolean value) {
        Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        if (!"http://syrazo.de#heatingTemperatureSetting".equals(fieldIdentifier)) {
            return;
        }
        // A false value is ignored, so the flag ends true if any visit of the field carried true,
        // and otherwise stays at the false set by test.
        if (value) {
            this.tempSetting.set(true);
        }
    }
}
