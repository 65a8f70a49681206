/*
 * Tests a device element for an error status by using itself as a field visitor. test clears a
 * shared flag, hands this object to the device's accept, and returns the flag once the visit is
 * done. visit can only raise the flag, so the reset in test must happen before accept or an
 * earlier device's error would carry over.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to check if a device has an error.
 */
public class HasError implements Predicate<DeviceElement>, FieldVisitor {
    
    @Nonnull
    private final AtomicBoolean hasError = new AtomicBoolean(false);

    @Override
    @SuppressWarnings("squid:S2202")
    public synchronized boolean test(final DeviceElement t) {
        Validate.notNull(t, "'t' must not be null");
        this.hasError.set(false);
        t.accept(this);
        return this.hasError.get();
    }

    @Override
    public void visit(@Nonnull final String fieldIdentifier,
                      @Nonnull final String value) {
        Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");
        Validate.notNull(value, "'value' must not be null");

        if (!"http://syrazo.de#deviceStatus".equals(fieldIdentifier)) {
            return;
        }
        // Any status text other than the OK constant counts as an error. Because visit never
        // lowers the flag, one non-OK status keeps the result true even if another status field
        // reports OK.
        if (!value.equals(DriverConstants.DeviceStatus.OK.toString())) {
            hasError.set(true);
        }
    }
}
