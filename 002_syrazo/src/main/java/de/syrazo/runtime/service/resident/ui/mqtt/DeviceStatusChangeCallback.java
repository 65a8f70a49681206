package de.syrazo.runtime.service.resident.ui.mqtt;

/**
 * Takes no arguments; receivers must query the observer for the new status.
 */
@FunctionalInterface
interface DeviceStatusChangeCallback {
    /**
     * Called when the status of the observed value has changed successfully.
     */
    void onStatusChanged();
}
