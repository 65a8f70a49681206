package de.syrazo.runtime.service.settings.impl;

import de.syrazo.runtime.service.settings.SYRAZOSettingsServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.TimeZone;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Immutable holder of the zone chosen at initialization; disposing it releases nothing.
 */
public final class SettingsServiceAccess extends AbstractDisposeable implements SYRAZOSettingsServiceAccess {

    @Nonnull
    private final TimeZone zone;

    SettingsServiceAccess(@Nonnull final TimeZone timeZone) {

        this.zone = Validate.notNull(timeZone, "'timeZone' must not be null");
    }

    @Override
    protected void disposeHook() {

    }

    @Nonnull
    @Override
    public TimeZone getSYRAZOTimeZone() {

        return zone;
    }
}
