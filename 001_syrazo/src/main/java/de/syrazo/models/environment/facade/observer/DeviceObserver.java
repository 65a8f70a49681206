package de.syrazo.models.environment.facade.observer;

import javax.annotation.Nonnull;

/**
 * Registrable callback interface to monitor device changes.
 */
public interface DeviceObserver extends ModelElementObserver {

    /**
     * Invoked whenever the symbol of a device has changed.
     *
     * @param symbol the {@link String} value describing the current symbol of the device being updated. Must not be
     *               <i>null</i>.
     */
    void onSymbolChanged(@Nonnull String symbol);

    /**
     * Invoked whenever the device is known to have a control interface/panel.
     */
    void onControllableProperties();

    /**
     * Invoked whenever the device is known to not have a control interface/panel.
     */
    void onNoControllableProperties();

}
