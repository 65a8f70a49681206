package de.syrazo.models.hccui.controller.widget.device.configuration;

import javax.annotation.Nonnull;

/**
 * Observer of a {@link de.syrazo.models.hccui.model.widgets.Widget}s configuration.
 *
 */
public interface ConfigurationObserver {

    /**
     * Called when a configuration entry with given {@code key} has been added or its value changed.
     *
     * @param key of changed configuration entry, must not be {@code null}
     * @param value of changed configuration entry, must not be {@code null}
     */
    public void onEntrySet(@Nonnull final String key, @Nonnull final String value);

    /**
     * Called when a configuration entry with given {@code key} has been removed.
     *
     * @param key of removed configuration entry, must not be {@code null}
     */
    public void onEntryRemoved(@Nonnull final String key);

}
