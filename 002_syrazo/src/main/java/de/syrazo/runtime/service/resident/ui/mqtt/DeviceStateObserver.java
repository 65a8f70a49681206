/*
 * Tracks the device-status field of one device element and signals a callback when it is updated.
 * The constructor reads the current status once by visiting the element's fields. After that,
 * onNewValue keeps the cached status current and calls the callback on each status update.
 * isDeviceOk compares the cached value with the OK status constant, so it reports false until a
 * status has been seen.
 */
package de.syrazo.runtime.service.resident.ui.mqtt;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.properties.FieldVisitor;

import java.util.Optional;

import static java.util.Objects.requireNonNull;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class DeviceStateObserver implements DeviceObserver {

    private static final class DeviceStatusVisitor implements FieldVisitor {
        /**
         * Stays null when no visited field carries the status id; if several do, the last one
         * visited wins.
         */
        private @Nullable String status = null;

        @Override
        public void visit(final @Nonnull String fieldId, final @Nonnull String value) {
            // Same field id as the one checked in onNewValue; the two must be changed together.
            if ("http://syrazo.de#deviceStatus".equals(fieldId)) {
                this.status = value;
            }
        }

        /**
         * Returns the visited status value or an empty Optional if no status
         * has been seen.
         *
         * @return visited optional value
         */
        public Optional<String> getVisitedStatus() {
            return Optional.ofNullable(this.status);
        }

        @Override
        public String toString() {
            return String.format("%s{status=%s}", this.getClass().getSimpleName(), this.status);
        }
    }

    private final @Nonnull DeviceStatusChangeCallback callback;
    private final @Nonnull DeviceElement device;
    /**
     * Holds NO_VALUE until a status is known. It is volatile so that a status written by a
     * notification thread is seen by isDeviceOk callers on other threads.
     */
    private @Nonnull volatile String state = NO_VALUE;

    private static final @Nonnull String NO_VALUE = "NO_VALUE";

    /**
     * Constructor
     *
     * @param deviceElement whose data is observed
     * @param deviceStatusCallback status change callback
     */
    DeviceStateObserver(final @Nonnull DeviceElement deviceElement,
                        final @Nonnull DeviceStatusChangeCallback deviceStatusCallback) {
        this.device = requireNonNull(deviceElement, "deviceElement must not be null");
        this.callback = requireNonNull(deviceStatusCallback, "deviceStatusCallback must not be null");

        //Initialize the state of the observer via a status visitor.
        final DeviceStatusVisitor deviceStatusVisitor = new DeviceStatusVisitor();
        this.device.accept(deviceStatusVisitor);
        // When the element has no status field, the state keeps NO_VALUE.
        deviceStatusVisitor.getVisitedStatus().ifPresent(visitedState -> this.state = visitedState);
    }

    public final @Nonnull DeviceElement getDevice() {
        return this.device;
    }

    public final @Nonnull String getDeviceIdentifier() {
        return this.device.getIdentifier();
    }

    public final boolean isDeviceOk() {
        // Exact, case-sensitive string match: any other status, including NO_VALUE, counts as not
        // OK.
        return this.state.equals(DriverConstants.DeviceStatus.OK.toString());
    }

    @Override
    public final void onNewValue(final @Nonnull DeviceElement deviceElem, final @Nonnull String fieldIdentifier,
                                 final @Nonnull String value) {
        if ("http://syrazo.de#deviceStatus".equals(fieldIdentifier)) {
            // The value is stored before the callback runs, so the callback sees the new status
            // through isDeviceOk. Every status notification triggers it, even one that repeats the
            // old value.
            this.state = value;
            this.callback.onStatusChanged();
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{callback=%s, device=%s, state=%s}",
                             this.getClass().getSimpleName(),
                             this.callback,
                             this.device,
                             this.state);
    }
}
