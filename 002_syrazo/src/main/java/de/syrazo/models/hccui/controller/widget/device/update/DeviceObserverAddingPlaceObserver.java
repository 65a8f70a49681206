/*
 * Attaches one DeviceObserver to each device reported as added and detaches it on removal, while
 * passing every place event on to a delegate. A state object does the work. AttachingState tracks
 * the devices it attached to in a set. Its close detaches the observer from all of them and
 * switches to the ClosedState singleton. A second close reaches ClosedState's empty close.
 */
package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceObserverAddingPlaceObserver implements PlaceObserver, AutoCloseable {

    private interface ObserverState extends PlaceObserver {

        void close(@Nonnull final DeviceObserverAddingPlaceObserver context);

    }

    /**
     * The set keeps one entry per device, so attach and detach each happen once per device even
     * when the same add or remove event repeats.
     */
    private static final class AttachingState implements ObserverState {

        @Nonnull
        private final Collection<DeviceElement> devices = new HashSet<>();
        @Nonnull
        private final DeviceObserver observer;
        @Nonnull
        private final PlaceObserver delegate;

        private AttachingState(@Nonnull final DeviceObserver deviceObserver, @Nonnull final PlaceObserver placeObserver) {
            this.observer = deviceObserver;
            this.delegate = placeObserver;
        }

        @Override
        public void onDeviceAdded(@Nonnull final DeviceElement element) {
            Objects.requireNonNull(element, "'element' must not be null");

            // HashSet.add returns false for a device already tracked, so a repeated add skips a
            // second attach, yet the delegate still hears of every add.
            if (devices.add(element)) {
                element.attach(observer);
            }

            delegate.onDeviceAdded(element);
        }

        @Override
        public void onDeviceRemoved(@Nonnull final DeviceElement element) {
            // Detaches only devices this state attached to, and removal events for other devices
            // are still forwarded.
            if (devices.remove(element)) {
                element.detach(observer);
            }

            delegate.onDeviceRemoved(element);
        }

        @Override
        public void onPlaceRenamed(@Nonnull final String elementIdentifier, @Nonnull final String newName) {
            delegate.onPlaceRenamed(elementIdentifier, newName);
        }

        public void close(@Nonnull final DeviceObserverAddingPlaceObserver context) {
            // The set is not cleared here, because the state is replaced by ClosedState right
            // after and this instance gets no further events through the outer observer.
            devices.forEach(device -> device.detach(observer));

            context.setState(ClosedState.INSTANCE);
        }

        @Override
        public String toString() {
            return String.format("%s{devices=%s, observer=%s, delegate=%s}", getClass().getSimpleName(), devices.size(), observer, delegate);
        }

    }

    /**
     * An enum singleton, so every closed observer shares one instance that holds no devices or
     * references.
     */
    private enum ClosedState implements ObserverState {

        INSTANCE;

        @Override
        public void close(@Nonnull final DeviceObserverAddingPlaceObserver context) {
        }

        @Nonnull
        @Override
        public String toString() {
            return "CLOSED";
        }
    }

    @Nonnull
    private ObserverState state;

    /**
     * Called only from AttachingState.close, which moves the observer to ClosedState.
     */
    private synchronized void setState(@Nonnull final ObserverState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        this.state = newState;
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceObserverAddingPlaceObserver.class);

    public DeviceObserverAddingPlaceObserver(@Nonnull final DeviceObserver observerToAdd, @Nonnull final PlaceObserver delegateObserver) {
        Objects.requireNonNull(observerToAdd, "'observerToAdd' must not be null");
        Objects.requireNonNull(delegateObserver, "'delegateObserver' must not be null");

        this.state = new AttachingState(observerToAdd, delegateObserver);
    }

    @Override
    public final void onDeviceAdded(@Nonnull final DeviceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");
        state.onDeviceAdded(Objects.requireNonNull(element, "'element' must not be null"));
    }

    @Override
    public final void onDeviceRemoved(@Nonnull final DeviceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");
        state.onDeviceRemoved(Objects.requireNonNull(element, "'element' must not be null"));
    }

    @Override
    public final void onPlaceRenamed(
        @Nonnull final String elementIdentifier, @Nonnull final String newName) {

        Objects.requireNonNull(elementIdentifier, "'elementIdentifier' must not be null");
        Objects.requireNonNull(newName, "'newName' must not be null");

        state.onPlaceRenamed(elementIdentifier, newName);
    }

    @Override
    public final void close() {
        // The current state decides what closing means: AttachingState detaches and switches, and
        // ClosedState does nothing.
        state.close(this);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

}
