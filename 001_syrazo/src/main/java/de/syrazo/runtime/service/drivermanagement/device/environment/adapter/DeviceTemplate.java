package de.syrazo.runtime.service.drivermanagement.device.environment.adapter;

import de.syrazo.drivers.basic.DriverConstants.DeviceStatus;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceStateObserver;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of frequently used device logic. This implementation supports any number of
 * {@link DeviceStateObserver DeviceStateObservers}. Observers are notified via {@link #notifyOnStarted()},
 * {@link #notifyOnStopped(DeviceStatus)} and {@link #notifyOnRemoved()}. Any exception thrown by observers is logged but
 * otherwise ignored in this implementation.
 */
abstract class DeviceTemplate implements Device {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceTemplate.class);

    @Nonnull
    private final String deviceIdentifier;

    @Nonnull
    private final String profileIdentifier;

    /**
     * Copy-on-write lets the notify loops iterate while observers attach or detach, including from
     * inside a callback, without ConcurrentModificationException; each loop sees a snapshot.
     */
    @Nonnull
    private final Set<DeviceStateObserver> observers = new CopyOnWriteArraySet<>();

    DeviceTemplate(@Nonnull final String deviceID, @Nonnull final String profileID) {
        deviceIdentifier = Validate.notNull(deviceID, "'deviceID' must not be null");
        profileIdentifier = Validate.notNull(profileID, "'profileID' must not be null");
    }

    @Override
    public final boolean attach(@Nonnull final DeviceStateObserver observer) {

        Validate.notNull(observer, "'observer' must not be null");
        // Returns false if the observer was already attached, since the set holds each observer
        // once.
        return observers.add(observer);
    }

    @Override
    public final boolean detach(@Nonnull final DeviceStateObserver observer) {

        Validate.notNull(observer, "'observer' must not be null");
        return observers.remove(observer);
    }

    @Nonnull
    @Override
    public final String getIdentifier() {
        return deviceIdentifier;
    }

    @Nonnull
    @Override
    public final String getProfileIdentifier() {
        return profileIdentifier;
    }

    /**
     * Removes all device state observers.
     */
    final void clearObservers() {
        observers.clear();
    }

    /**
     * Forwards remove call to all {@link #observers currently attached observers}.
     */
    final void notifyOnRemoved() {
        for (final DeviceStateObserver observer : observers) {
            // Each observer is guarded separately so one failing observer does not keep the rest
            // from being notified; Throwable is caught, so errors are logged too.
            try {
                observer.onRemoved();
            } catch (final Throwable e) {
                LOGGER.error("Ignoring unexpected exception of device observer, thrown in onRemoved: {}", e.getMessage(), e);
            }
        }
    }


    /**
     * Forwards start call to all {@link #observers currently attached observers}.
     */
    final void notifyOnStarted() {
        for (final DeviceStateObserver observer : observers) {
            try {
                observer.onStarted();
            } catch (final Throwable e) {
                LOGGER.error("Ignoring unexpected exception of device observer, thrown in onStarted: {}", e.getMessage(), e);
            }
        }
    }

    /**
     * Forwards stop call to all {@link #observers currently attached observers}.
     * @param status error status as reason to stop the device
     * @throws NullPointerException {@code status} is null
     * @throws IllegalArgumentException {@code status} is {@link DeviceStatus#OK}
     */
    final void notifyOnStopped(@Nonnull final DeviceStatus status) {

        Validate.notNull(status, "'status' must not be null");
        // OK is not a stop reason, so it is rejected before any observer is called.
        if (status == DeviceStatus.OK) {
            throw new IllegalArgumentException(String.format("%s is not an error status", DeviceStatus.OK));
        }
        for (final DeviceStateObserver observer : observers) {
            try {
                observer.onError(status);
            } catch (final Throwable e) {
                LOGGER.error("Ignoring unexpected exception of device observer, thrown in onError: {}", e.getMessage(), e);
            }
        }
    }
}
