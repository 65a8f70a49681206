/*
 * Receives change notifications from a room; only the two interval callbacks must be implemented,
 * and the others do nothing by default.
 */
package de.syrazo.runtime.service.heating.rest.api.heating;

import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingMode;

import javax.annotation.Nonnull;

public interface RoomObserver {

    default void onComfortTemperatureChanged(final double newValue) {
    }

    default void onHeatingModeChanged(@Nonnull final HeatingMode newMode) {
    }

    void onIntervalAdded(@Nonnull Interval interval);

    void onIntervalRemoved(@Nonnull Interval interval);

    /**
     * Called only after the model room has accepted the new target.
     */
    default void onTargetTemperatureChanged(final double newValue) {
    }
}
