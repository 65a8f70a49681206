package de.syrazo.runtime.service.settings;

import de.syrazo.api.IOLITEAPI;

import java.util.TimeZone;

import javax.annotation.Nonnull;

public interface SYRAZOSettingsServiceAccess extends IOLITEAPI {

    /**
     * Zone chosen when the settings service was initialized.
     */
    @Nonnull
    TimeZone getSYRAZOTimeZone();

    /**
     * Box ID read from the global storage when the settings service started.
     */
    @Nonnull
    String getBoxID();
}
