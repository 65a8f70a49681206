package de.syrazo.models.hccui.controller.widget.device.configuration;

import javax.annotation.Nonnull;

/**
 * A configuration of a {@link de.syrazo.models.hccui.model.widgets.Widget} that can be observed for changes.
 *
 */
public interface ObservableConfiguration {

    /**
     * Attaches an observer for {@link de.syrazo.models.hccui.model.widgets.Widget} configuration changes.
     *
     * @param observer {@link ConfigurationObserver} to attach to {@link ObservableConfiguration}, must not be {@code
     * null}
     * @return {@code true} if observer was attached to {@link ObservableConfiguration}, {@code false} if it was
     * attached already
     */
    public boolean attach(@Nonnull final ConfigurationObserver observer);

    /**
     * Detaches an observer from {@link de.syrazo.models.hccui.model.widgets.Widget} configuration.
     *
     * @param observer {@link ConfigurationObserver} to detach from {@link ObservableConfiguration}, must not be {@code
     * null}
     * @return {@code true} if observer was successfully detached, {@code false} if it was not attached
     */
    public boolean detach(@Nonnull final ConfigurationObserver observer);

}
