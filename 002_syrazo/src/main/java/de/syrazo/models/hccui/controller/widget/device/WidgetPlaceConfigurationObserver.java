package de.syrazo.models.hccui.controller.widget.device;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Observer for the configuration of places of an {@link DeviceWidget}.
 *
 */
public interface WidgetPlaceConfigurationObserver {

    /**
     * Called when the places of an {@link DeviceWidget} have changed.
     *
     * @param names of places configured for an {@link DeviceWidget}, must never be or contain null
     */
    public void onPlacesChanged(@Nonnull final Set<String> names);

}
