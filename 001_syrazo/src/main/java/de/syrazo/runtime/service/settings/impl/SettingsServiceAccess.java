/*
 * Value object handed to components by the settings service; it returns the zone and box ID fixed
 * at construction.
 */
package de.syrazo.runtime.service.settings.impl;

import de.syrazo.runtime.service.settings.SYRAZOSettingsServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.TimeZone;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Immutable holder of the zone chosen at initialization and the box ID read at start; disposing it releases nothing.
 */
public final class SettingsServiceAccess extends AbstractDisposeable implements SYRAZOSettingsServiceAccess {

    @Nonnull
    private final TimeZone zone;

    @Nonnull
    private final String boxID;

    /**
     * Package-private so only the settings implementation creates it. Validate.notNull throws
     * NullPointerException when either argument is null.
     */
    SettingsServiceAccess(@Nonnull final TimeZone timeZone, @Nonnull final String boxID) {

        this.zone = Validate.notNull(timeZone, "'timeZone' must not be null");
        this.boxID = Validate.notNull(boxID, "'boxID' must not be null");
    }

    @Override
    protected void disposeHook() {

    }

    @Nonnull
    @Override
    public TimeZone getSYRAZOTimeZone() {

        return zone;
    }

    @Nonnull
    @Override
    public String getBoxID() {

        return boxID;
    }
}
