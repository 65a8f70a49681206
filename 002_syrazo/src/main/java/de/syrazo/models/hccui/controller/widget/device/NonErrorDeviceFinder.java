package de.syrazo.models.hccui.controller.widget.device;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.environment.facade.predicate.HasError;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Finder over a lifecycle of NotStarted, then Running, then Closed. Each call is handed on to the
 * current State, which may replace itself through setState. Nothing is observed until start has
 * been called.
 */
final class NonErrorDeviceFinder implements AutoCloseable {

    /**
     * State.
     */
    private interface State {

        /**
         * Close with new {@link State} if necessary.
         *
         * @param context {@link NonErrorDeviceFinder} to change state of, must not be {@code null}
         * @throws Exception if closing underlying resources failed
         */
        public void close(@Nonnull NonErrorDeviceFinder context) throws Exception;

        /**
         * Start {@link NonErrorDeviceFinder} with new {@link State} if necessary.
         *
         * @param context {@link NonErrorDeviceFinder} to change state of, must not be {@code null}
         */
        public void start(@Nonnull NonErrorDeviceFinder context);

    }

    /**
     * {@link State} when being closed.
     * <p>
     * All method calls that would change the state are ignored.
     */
    private enum Closed implements State {

        /**
         * Only instance.
         */
        INSTANCE;

        @Override
        public void close(@Nonnull final NonErrorDeviceFinder context) {
            LOGGER.warn("Already closed");
        }

        @Override
        public void start(@Nonnull final NonErrorDeviceFinder context) {
            LOGGER.warn("Already closed");
        }

        @Override
        public String toString() {
            return this.getClass().getName();
        }

    }

    /**
     * {@link State} when not started, yet.
     * <p>
     * {@link #start(NonErrorDeviceFinder)} changes the state to {@link Running}, {@link #close(NonErrorDeviceFinder)}
     * changes it to {@link Closed}.
     */
    private static final class NotStarted implements State {

        /**
         * Filter to match {@link DeviceElement}.
         */
        @Nonnull
        private final Predicate<DeviceElement> filter;

        /**
         * Consumer of non-error {@link DeviceElement}s in given {@link EnvironmentElement}.
         */
        @Nonnull
        private final Consumer<Set<DeviceElement>> consumer;

        /**
         * {@link EnvironmentElement} to search for non-error {@link DeviceElement}s in.
         */
        @Nonnull
        private final EnvironmentElement environment;

        /**
         * Constructor.
         *
         * @param environmentElement to search for non-error {@link DeviceElement}s in, must not be {@code null}
         * @param deviceFilter {@link Predicate} to filter for {@link DeviceElement} of interest, must not be {@code
         * null}
         * @param foundDevicesConsumer {@link Consumer} to pass non-error {@link DeviceElement}s to, must not be
         * {@code null}
         */
        private NotStarted(@Nonnull final EnvironmentElement environmentElement,
                @Nonnull final Predicate<DeviceElement> deviceFilter,
                @Nonnull final Consumer<Set<DeviceElement>> foundDevicesConsumer) {
            this.environment = environmentElement;
            this.filter = deviceFilter;
            this.consumer = foundDevicesConsumer;
        }

        @Override
        public void close(@Nonnull final NonErrorDeviceFinder context) throws Exception {
            // Closing before start registers nothing, so nothing needs releasing, and any later
            // start only logs a warning.
            context.setState(Closed.INSTANCE);
        }

        @Override
        public void start(@Nonnull final NonErrorDeviceFinder context) {
            // Only here is the place observer created, so no callbacks come in before start. The
            // filter and consumer are passed on unchanged.
            context.setState(new Running(this.environment, this.filter, this.consumer));
        }

    }

    /**
     * {@link State} when started.
     * <p>
     * Only {@link #close(NonErrorDeviceFinder)} changes the state, to {@link Closed}.
     *
     */
    private static final class Running implements State, DeviceObserver, PlaceObserver {

        /**
         * Filter to search for error!
         */
        @SuppressWarnings("serial")
        @Nonnull
        private static final Predicate<DeviceElement> HAS_ERROR = new HasError();

        /**
         * {@link AutoCloseable} to remove observer from observable when being closed.
         */
        @Nonnull
        private final AutoCloseable observerCloseable;

        /**
         * Filter to match {@link DeviceElement}.
         */
        @Nonnull
        private final Predicate<DeviceElement> filter;

        /**
         * Consumer of non-error {@link DeviceElement}s in given {@link EnvironmentElement}.
         */
        @Nonnull
        private final Consumer<Set<DeviceElement>> consumer;

        /**
         * Found non-error {@link DeviceElement}s.
         */
        @Nonnull
        private final Set<DeviceElement> foundDevices = new HashSet<>();

        /**
         * {@link DeviceElement}s that match the filter but report an error.
         */
        @Nonnull
        private final Set<DeviceElement> matchingButErroneous = new HashSet<>();

        /**
         * Constructor.
         *
         * @param environmentElement to search for non-error {@link DeviceElement}s in, must not be {@code null}
         * @param deviceFilter {@link Predicate} to filter for {@link DeviceElement} of interest, must not be {@code
         * null}
         * @param foundDevicesConsumer {@link Consumer} to pass non-error {@link DeviceElement}s to, must not be
         * {@code null}
         */
        private Running(@Nonnull final EnvironmentElement environmentElement,
                @Nonnull final Predicate<DeviceElement> deviceFilter,
                @Nonnull final Consumer<Set<DeviceElement>> foundDevicesConsumer) {
            this.filter = deviceFilter;
            this.consumer = foundDevicesConsumer;
            // The constructor registers this object as an observer, so callbacks can arrive before
            // construction has finished. This is why Running is only created from start.
            this.observerCloseable = new AllPlacesObserver(environmentElement, this);
        }

        @Override
        public void close(@Nonnull final NonErrorDeviceFinder context) throws Exception {
            // The state is switched before the observer is released, so a failing close on the
            // observable still leaves the finder Closed and a second close only logs a warning.
            context.setState(Closed.INSTANCE);
            this.observerCloseable.close();
        }

        @Override
        public void onDeviceAdded(@Nonnull final DeviceElement element) {
            Validate.notNull(element, "'element' must not be null");
            // Devices rejected by the filter are neither attached to nor tracked, so their status
            // changes never reach onNewValue.
            if (!this.filter.test(element)) {
                return;
            }
            // Attaching happens before the error check, so a device that starts out erroneous
            // still reports status changes and can move into foundDevices later.
            element.attach(this);
            // An erroneous device is only remembered and the consumer is not called, because the
            // set of non-error devices has not changed.
            if (HAS_ERROR.test(element)) {
                synchronized (this) {
                    this.matchingButErroneous.add(element);
                }
                return;
            }
            final Set<DeviceElement> foundDevicesCopy;
            synchronized (this) {
                this.foundDevices.add(element);
                // The copy is taken inside the lock and the consumer is called outside it. This
                // keeps the consumer from seeing later changes and from running while the lock is
                // held.
                foundDevicesCopy = new HashSet<>(this.foundDevices);
            }
            this.consumer.accept(foundDevicesCopy);
        }

        @Override
        public void onDeviceRemoved(@Nonnull final DeviceElement element) {
            Validate.notNull(element, "'element' must not be null");
            if (!this.filter.test(element)) {
                return;
            }
            // Detaching also happens for devices in neither set. The set lookups below only decide
            // whether the consumer is told.
            element.detach(this);
            final Set<DeviceElement> foundDevicesCopy;
            synchronized (this) {
                // Removing an erroneous device does not change the non-error set, so the consumer
                // is not called. If the device was unknown, nothing is reported either.
                if (this.matchingButErroneous.remove(element)) {
                    return;
                }
                if (!this.foundDevices.remove(element)) {
                    return;
                }
                foundDevicesCopy = new HashSet<>(this.foundDevices);
            }
            this.consumer.accept(foundDevicesCopy);
        }

        @Override
        public void onNewValue(@Nonnull final DeviceElement device, @Nonnull final String fieldIdentifier,
                @Nonnull final String value) {
            Validate.notNull(device, "'device' must not be null");
            Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");
            Validate.notNull(value, "'value' must not be null");
            // Only the device status field is relevant. Every other field update is ignored.
            if (!"http://syrazo.de#deviceStatus".equals(fieldIdentifier)) {
                return;
            }
            // Any status string other than OK counts as not OK, including unknown values.
            if (DriverConstants.DeviceStatus.OK.toString().equals(value)) {
                this.onDeviceOK(device);
            } else {
                // Some unknown / not-yet-handled error.
                this.onDeviceNotOK(device);
            }
        }

        @Override
        public void start(@Nonnull final NonErrorDeviceFinder context) {
            LOGGER.warn("Already started");
        }

        /**
         * Called when a device has reported a not OK status.
         *
         * @param device which has reported not OK, must not be {@code null}
         */
        private void onDeviceNotOK(@Nonnull final DeviceElement device) {
            final Set<DeviceElement> foundDevicesCopy;
            synchronized (this) {
                // A device that was not in foundDevices is ignored, even if it is not in
                // matchingButErroneous. A repeated not-OK report therefore produces no second
                // notification.
                if (!this.foundDevices.remove(device)) {
                    // Was in error state before, too
                    return;
                }
                this.matchingButErroneous.add(device);
                foundDevicesCopy = new HashSet<>(this.foundDevices);
            }
            this.consumer.accept(foundDevicesCopy);
        }

        /**
         * Called when a device has reported OK status.
         *
         * @param device which has reported OK, must not be {@code null}
         */
        private void onDeviceOK(@Nonnull final DeviceElement device) {
            final Set<DeviceElement> foundDevicesCopy;
            synchronized (this) {
                // Only a device known to be erroneous can become non-error here. Devices added as
                // OK are already in foundDevices, so a repeated OK report is a no-op.
                if (!this.matchingButErroneous.remove(device)) {
                    // Something unknown was not OK before, ignore
                    return;
                }
                this.foundDevices.add(device);
                foundDevicesCopy = new HashSet<>(this.foundDevices);
            }
            this.consumer.accept(foundDevicesCopy);
        }

    }

    /**
     * Logger.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NonErrorDeviceFinder.class);

    /**
     * {@link State} of finder.
     */
    @Nonnull
    private State state;

    /**
     * Constructor.
     *
     * @param environmentElement to search for non-error {@link DeviceElement}s in, must not be {@code null}
     * @param deviceFilter {@link Predicate} to filter for {@link DeviceElement} of interest, must not be {@code null}
     * @param foundDevicesConsumer {@link Consumer} to pass non-error {@link DeviceElement}s to, must not be
     * {@code null}
     */
    NonErrorDeviceFinder(@Nonnull final EnvironmentElement environmentElement,
            @Nonnull final Predicate<DeviceElement> deviceFilter,
            @Nonnull final Consumer<Set<DeviceElement>> foundDevicesConsumer) {
        Validate.notNull(environmentElement, "'environmentElement' must not be null");
        Validate.notNull(deviceFilter, "'deviceFilter' must not be null");
        Validate.notNull(foundDevicesConsumer, "'foundDevicesConsumer' must not be null");
        this.state = new NotStarted(environmentElement, deviceFilter, foundDevicesConsumer);
    }

    @Override
    public void close() throws Exception {
        this.state.close(this);
    }

    /**
     * Start finder.
     * <p>
     * This has to be called explicitly to avoid the chance of being observed before calling the constructors has
     * properly ended.
     */
    public void start() {
        // A second start only logs a warning in both Running and Closed. It neither restarts
        // observation nor registers a second observer.
        this.state.start(this);
    }

    /**
     * Sets a new {@link State} to this instance.
     *
     * @param newState to set, must not be {@code null}
     */
    private void setState(@Nonnull final State newState) {
        // The state field is not synchronized or volatile, so start and close are expected to come
        // from one thread.
        this.state = newState;
        LOGGER.trace("Changed to state '{}'", newState);
    }

    @Override
    public String toString() {
        return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
    }

}
