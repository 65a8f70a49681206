/*
 * Wraps an EMF Place as a PlaceElement facade that tracks the devices belonging to that place and
 * reports device additions, removals and place renames to attached PlaceObservers. All changing
 * behaviour is delegated to a swappable state. Running is built in the constructor and registers
 * both an environment device-list observer and an EMF adapter on the place. dispose switches to
 * Disposed, which answers false or empty for everything. While running, a map keyed by model
 * Device caches the facade element the AdapterFactory created for each device, so observers and
 * getDevices see the same element per device. Identifier and name are read from the place on every
 * call.
 */
package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.environment.util.DevicesOfPlaceObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends a {@link Place} instance with the information contained in <i>syrazo</i>'s {@code environment} model.
 */
class PlaceAdapter implements PlaceElement {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PlaceAdapter.class);

    @Nonnull
    private final Place place;

    /**
     * Volatile so the switch to Disposed made in dispose is visible to threads calling attach,
     * detach or getDevices without any lock.
     */
    @Nonnull
    private volatile State state;

    /**
     * Creates a new instance adapting the given {@code placeToAdapt}.
     *
     * @param placeToAdapt
     *            must not be {@code null}
     * @param factory
     *            must not be {@code null}
     *
     * @throws NullPointerException
     *             when {@code placeToAdapt} or {@code factory} is {@code null}
     */
    PlaceAdapter(@Nonnull Place placeToAdapt, @Nonnull AdapterFactory factory) {
        super();
        place = Objects.requireNonNull(placeToAdapt, "'placeToAdapt' must not be null");
        // Running registers its model listeners in its own constructor, so the adapter is live as
        // soon as it is constructed. The factory is null-checked here because Running does not
        // check it.
        state = new Running(placeToAdapt, Objects.requireNonNull(factory, "'factory' must not be null"));
    }

    @Override
    public final boolean attach(@Nonnull PlaceObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return state.attach(observer);
    }

    @Override
    public final boolean detach(@Nonnull PlaceObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return state.detach(observer);
    }

    @Override
    public final void dispose() {
        // Running.dispose switches the state before releasing anything, so a later call reaches
        // the Disposed no-op.
        state.dispose(this);
    }

    @Override
    @Nonnull
    public final Set<DeviceElement> getDevices() {
        return state.getDevices();
    }

    @Override
    @Nonnull
    public final String getIdentifier() {
        // Throws NullPointerException, naming the place, when the model id is unset, instead of
        // returning null.
        return Objects.requireNonNull(place.getId(), () -> String.format("place '%s' returned null id", place));
    }

    @Override
    @Nonnull
    public final String getModelIdentifier() {
        return Environment.IDENTIFIER.value;
    }

    @Override
    @Nonnull
    public final String getName() {
        return Objects.requireNonNull(place.getPlaceName(), () -> String.format("place '%s' returned null name", place));
    }

    @Override
    @Nonnull
    public final String getQuery() {
        // Builds a path-like query from the name of the environment's places reference, the name
        // of the id attribute and this place's identifier in quotes. For identifier k1 the result
        // ends in ='k1'].
        return String.format("%s[%s='%s']", EnvironmentPackage.Literals.ENVIRONMENT__PLACES.getName(),
                EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), getIdentifier());
    }

    @Override
    public final boolean isDisposed() {
        return state.isDisposed();
    }

    @Override
    public final String toString() {
        // Reads place.getId() directly rather than getIdentifier(), so toString does not throw
        // when the id is null.
        return String.format("%s[place='%s',state='%s']", getClass().getSimpleName(), place.getId(), state);
    }

    /**
     * @param newState
     *            the new state to set, must not be {@code null}
     */
    private void setState(@Nonnull State newState) {
        state = newState;
    }

    /**
     * Internal state.
     */
    private interface State {
        boolean attach(@Nonnull PlaceObserver observer);

        boolean detach(@Nonnull PlaceObserver observer);

        void dispose(PlaceAdapter context);

        @Nonnull
        Set<DeviceElement> getDevices();

        boolean isDisposed();
    }

    /**
     * Signals that the adapter is out of use.
     */
    private enum Disposed implements State {
        INSTANCE;

        @Override
        public boolean attach(@Nonnull PlaceObserver observer) {
            // Disposed elements cannot be observed
            return false;
        }

        @Override
        public boolean detach(@Nonnull PlaceObserver observer) {
            return false;
        }

        @Override
        public void dispose(PlaceAdapter context) {
            // no-op
        }

        @Override
        @Nonnull
        public Set<DeviceElement> getDevices() {
            // Disposed elements have no contained elements
            return Collections.emptySet();
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Signals that the adapter is in use.
     */
    private static final class Running extends AdapterImpl implements State {
        /**
         * Resolved once when the class loads; class initialisation fails if the literal is null.
         */
        @Nonnull
        private static final EReference DEVICES = Objects.requireNonNull(EnvironmentPackage.Literals.ENVIRONMENT__DEVICES,
                "'EnvironmentPackage.Literals.ENVIRONMENT__DEVICES' is null");

        /**
         * Concurrent map, so attach and getDevices can read it while the device callbacks add and
         * remove entries.
         */
        @Nonnull
        private final Map<Device, DeviceElement> devices;

        @Nonnull
        private final AdapterFactory factory;
        @Nonnull
        private final Collection<PlaceObserver> observers;
        @Nonnull
        private final Disposeable modelObservers;

        /**
         * Creates a new instance for the given {@code place}.
         *
         * @param place
         *            must not be {@code null}.
         * @param adapterFactory
         *            must not be {@code null}.
         */
        private Running(@Nonnull Place place, @Nonnull AdapterFactory adapterFactory) {
            super();

            devices = new ConcurrentHashMap<>();
            // Set semantics reject a duplicate observer, so attach returns false for it.
            // Copy-on-write iteration runs over a snapshot, so an observer may detach during a
            // callback.
            observers = new CopyOnWriteArraySet<>();
            factory = adapterFactory;

            final Environment environment = Objects.requireNonNull(place.getEnvironment(),
                    () -> String.format("'environment' must not be null in place '%s'", place));
            final String placeIdentifier = Objects.requireNonNull(place.getId(),
                    () -> String.format("'id' must not be null in place '%s'", place));
            // Observes the environment's devices reference, handing this place's identifier and
            // the add and remove callbacks to DevicesOfPlaceObserver. The fields above are already
            // assigned, so any callback fired during registration finds them initialised.
            final Disposeable devicesObserver = ListAdapterUtility.observe(environment, DEVICES, Device.class,
                    new DevicesOfPlaceObserver(placeIdentifier, this::deviceAdded, this::deviceRemoved));
            // Registers as an EMF adapter so notifyChanged receives the place's feature changes,
            // which is how renames are detected.
            place.eAdapters().add(this);

            // Bundles both registrations into one Disposeable, so dispose can undo them together
            // with a single call.
            modelObservers = new AbstractDisposeable() {
                @Override
                protected void disposeHook() {
                    devicesObserver.dispose();
                    place.eAdapters().remove(Running.this);
                }
            };
        }

        @Override
        public boolean attach(@Nonnull PlaceObserver observer) {
            // An already attached observer gets false and no replay of existing devices.
            if (!observers.add(observer)) {
                return false;
            }
            // Inform the observer about existing devices
            devices.values().forEach(observer::onDeviceAdded);
            return true;
        }

        @Override
        public boolean detach(@Nonnull PlaceObserver observer) {
            return observers.remove(observer);
        }

        @Override
        public synchronized void dispose(PlaceAdapter context) {
            // Swapped first so calls arriving during teardown see Disposed. Then the model
            // listeners are removed, the caches cleared and the factory disposed, which makes this
            // adapter the factory's owner.
            context.setState(Disposed.INSTANCE);

            modelObservers.dispose();
            devices.clear();
            observers.clear();
            factory.dispose();
        }

        @Override
        @Nonnull
        public Set<DeviceElement> getDevices() {
            // Returns a copy, so callers get a snapshot they cannot use to alter the cache.
            return new HashSet<>(devices.values());
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public void notifyChanged(Notification msg) {
            // Only place-name changes are forwarded. Identity comparison works because EMF feature
            // literals are single instances.
            if (msg.getFeature() != EnvironmentPackage.Literals.PLACE__PLACE_NAME) {
                return;
            }
            final Object notifier = msg.getNotifier();
            if (!(notifier instanceof Place)) {
                LOGGER.error("Received place name notification but the notifier is not a Place but '{}'", notifier);
                return;
            }
            // An unset name arrives as null; it is logged and dropped, so observers only ever
            // receive non-null names.
            final String newName = msg.getNewStringValue();
            if (newName == null) {
                LOGGER.error("Ignoring place name notification '{}' with new value 'null'", msg);
                return;
            }
            // The identifier comes from the notifying place itself, not from the adapter's own
            // field.
            observers.forEach(observer -> observer.onPlaceRenamed(((Place) notifier).getId(), newName));
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        private void deviceAdded(@Nonnull Device device) {
            // A new element is created only for an unknown device. A repeated add for a cached
            // device reuses its element but still notifies observers again.
            final DeviceElement element = devices.computeIfAbsent(device, factory::create);
            // If the factory returns null, computeIfAbsent stores nothing and returns null, and
            // this check turns that into an exception.
            Objects.requireNonNull(element, () -> String.format("Delegate factory created null for element '%s'", device));
            observers.forEach(observer -> observer.onDeviceAdded(element));
        }

        private void deviceRemoved(@Nonnull Device device) {
            // Removal of a device that was never cached is logged as a warning and notifies no
            // observer.
            final DeviceElement element = devices.remove(device);
            if (element == null) {
                LOGGER.warn("Got informed about removal of unknown device '{}'", device);
                return;
            }
            observers.forEach(observer -> observer.onDeviceRemoved(element));
        }
    }
}
