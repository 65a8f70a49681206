/*
 * Tracks whether one place currently contains a temperature-controlled heater and reports each
 * change through two callbacks. The constructor subscribes to the environment's device list
 * through a DevicesOfPlaceObserver built from the place id. Each device event is forwarded, under
 * the instance lock, to the current State object. PlaceHasNoHeaters moves to PlaceHasHeaters on
 * the first qualifying added device, and the new state's constructor fires the has-heater
 * callback. PlaceHasHeaters re-tests the whole place on each removal and moves back, firing the
 * no-heater callback. close moves either state to Disposed and disposes the subscription, after
 * which events are only logged.
 */
package de.syrazo.runtime.service.heating.model.apartment.adapter;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.environment.predicate.HasHeaterWithTemperatureControl;
import de.syrazo.models.environment.predicate.IsHeaterWithTemperatureControl;
import de.syrazo.models.environment.util.DevicesOfPlaceObserver;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observer of a place in an environment notified about heaters in it. It starts in the state 'PlaceHasNoHeaters',
 * switches to 'PlaceHasHeaters' when a heater is added and back when the last heater is removed, and ends in
 * 'Disposed' when closed.
 */
final class PlaceWithHeatersObserver implements AutoCloseable {

    private enum Disposed implements State {

        INSTANCE;

        @Override
        public void close(@Nonnull PlaceWithHeatersObserver context) throws Exception {
            // A second close only logs a warning; it neither disposes again nor throws.
            LOGGER.warn(toString());
        }

        @Override
        public void onDeviceAdded(@Nonnull PlaceWithHeatersObserver context, @Nonnull Device device) {
            // Device events handled after close are logged and never reach the callbacks.
            LOGGER.warn(toString());
        }

        @Override
        public void onDeviceRemoved(@Nonnull PlaceWithHeatersObserver context, @Nonnull Device device) {
            LOGGER.warn(toString());
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * This class is effectively immutable.
     */
    private static final class PlaceHasHeaters implements State {

        @Nonnull
        private final Place place;
        @Nonnull
        private final Consumer<Place> placeHasHeater;
        @Nonnull
        private final Consumer<Place> placeHasNoHeater;

        /**
         * Copies the place and both callbacks from the predecessor, then fires the has-heater
         * callback. Creating this state is itself the notification, so it is constructed only on
         * an actual transition.
         */
        private PlaceHasHeaters(@Nonnull PlaceHasNoHeaters predecessor) {
            place = predecessor.place;
            placeHasHeater = predecessor.placeHasHeater;
            placeHasNoHeater = predecessor.placeHasNoHeater;
            placeHasHeater.accept(place);
        }

        @Override
        public void close(@Nonnull PlaceWithHeatersObserver context) throws Exception {
            // The state is set to Disposed before the subscription is disposed, so any event
            // handled afterwards finds the Disposed state. No no-heater callback fires on close,
            // so the owner must drop any room itself.
            context.setState(Disposed.INSTANCE);
            context.observerDisposable.dispose();
        }

        @Override
        public void onDeviceAdded(@Nonnull PlaceWithHeatersObserver context, @Nonnull Device device) {
            // Nothing to be done.
        }

        @Override
        public void onDeviceRemoved(@Nonnull PlaceWithHeatersObserver context, @Nonnull Device device) {
            // Instead of counting heaters, the whole place is re-tested on each removal, and the
            // state changes only when no temperature-controlled heater is left. For example,
            // removing one of two heaters keeps this state and fires nothing.
            if (HasHeaterWithTemperatureControl.INSTANCE.test(place)) {
                return;
            }
            context.setState(new PlaceHasNoHeaters(this));
        }

        @Override
        public String toString() {
            return String.format("%s[place='%s']", getClass().getSimpleName(), place);
        }
    }

    /**
     * This class is effectively immutable.
     */
    private static final class PlaceHasNoHeaters implements State {

        @Nonnull
        private final Place place;
        @Nonnull
        private final Consumer<Place> placeHasHeater;
        @Nonnull
        private final Consumer<Place> placeHasNoHeater;

        /**
         * Initial state: stores the callbacks without firing either, so only a later device event
         * can trigger a transition.
         */
        private PlaceHasNoHeaters(@Nonnull Place placeToObserve,
                @Nonnull Consumer<Place> hasHeater, @Nonnull Consumer<Place> hasNoHeater) {
            place = placeToObserve;
            placeHasHeater = hasHeater;
            placeHasNoHeater = hasNoHeater;
        }

        private PlaceHasNoHeaters(@Nonnull PlaceHasHeaters predecessor) {
            place = predecessor.place;
            placeHasHeater = predecessor.placeHasHeater;
            placeHasNoHeater = predecessor.placeHasNoHeater;
            // Fires the no-heater callback when entered from PlaceHasHeaters, unlike the initial
            // constructor above.
            placeHasNoHeater.accept(place);
        }

        @Override
        public void close(@Nonnull PlaceWithHeatersObserver context) throws Exception {
            context.setState(Disposed.INSTANCE);
            context.observerDisposable.dispose();
        }

        @Override
        public void onDeviceAdded(@Nonnull PlaceWithHeatersObserver context, @Nonnull Device device) {
            // Only an added device that itself passes the heater test switches the state; any
            // other device leaves it unchanged.
            if (!IsHeaterWithTemperatureControl.INSTANCE.test(device)) {
                return;
            }
            context.setState(new PlaceHasHeaters(this));
        }

        @Override
        public void onDeviceRemoved(@Nonnull PlaceWithHeatersObserver context, @Nonnull Device device) {
            // Nothing to be done.
        }

        @Override
        public String toString() {
            return String.format("%s[place='%s']", getClass().getSimpleName(), place);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PlaceWithHeatersObserver.class);

    @Nonnull
    private final Disposeable observerDisposable;

    @Nonnull
    private State state;

    PlaceWithHeatersObserver(@Nonnull Place placeToObserve, @Nonnull Consumer<Place> hasHeater, @Nonnull Consumer<Place> hasNoHeater) {
        Objects.requireNonNull(placeToObserve, "'placeToObserve' must not be null");
        Objects.requireNonNull(hasHeater, "'hasHeater' must not be null");
        Objects.requireNonNull(hasNoHeater, "'hasNoHeater' must not be null");
        Environment environment = placeToObserve.getEnvironment();
        Objects.requireNonNull(environment, "'environment' of place must not be null");
        // The state is assigned before the subscription, so any device event delivered through it
        // finds an initial state.
        state = new PlaceHasNoHeaters(placeToObserve, hasHeater, hasNoHeater);
        ListAdapterUtility.ListObserver<Device> devicesOfPlaceObserver = new DevicesOfPlaceObserver(placeToObserve.getId(), this::onDeviceAdded, this::onDeviceRemoved);
        // The handle is kept for the states' close methods, which dispose it when moving to
        // Disposed.
        observerDisposable = ListAdapterUtility.observe(environment, EnvironmentPackage.Literals.ENVIRONMENT__DEVICES, Device.class, devicesOfPlaceObserver);
    }

    @Override
    public synchronized void close() throws Exception {
        // close, onDeviceAdded and onDeviceRemoved all synchronize on this instance, so a
        // transition and its callback complete before the next event or close is handled.
        state.close(this);
    }

    @Override
    public String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), state);
    }

    private synchronized void onDeviceAdded(@Nonnull Device device) {
        state.onDeviceAdded(this, Objects.requireNonNull(device, "'device' must not be null"));
    }

    private synchronized void onDeviceRemoved(@Nonnull Device device) {
        state.onDeviceRemoved(this, Objects.requireNonNull(device, "'device' must not be null"));
    }

    /**
     * Not synchronized itself; it is called only from State methods, which run inside the
     * synchronized close and device handlers.
     */
    private void setState(@Nonnull State newState) {
        state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }

    private interface State {

        void close(@Nonnull PlaceWithHeatersObserver context) throws Exception;

        void onDeviceAdded(@Nonnull PlaceWithHeatersObserver context, @Nonnull Device device);

        void onDeviceRemoved(@Nonnull PlaceWithHeatersObserver context, @Nonnull Device device);
    }
}
