package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.eclipse.emf.ecore.EReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter to convert a {@link de.syrazo.models.environment.Place} to a {@link PlaceElement}.
 */
final class PlaceAdapter implements PlaceElement {

    /**
     * Terminal state. Attach and detach report false, and no devices are returned.
     */
    private enum Disposed implements State {

        INSTANCE;

        @Override
        public boolean attach(@Nonnull final PlaceObserver observer) {
            return false;
        }

        @Override
        public boolean detach(@Nonnull final PlaceObserver observer) {
            return false;
        }

        @Override
        public void dispose(final PlaceAdapter context) {
            // Already disposed
        }

        @Nonnull
        @Override
        public List<DeviceElement> getDevices() {
            return Collections.emptyList();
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

    private static final class Running extends AdapterImpl implements State {

        @Nonnull
        private static final EReference DEVICES =
                Validate.notNull(EnvironmentPackage.Literals.ENVIRONMENT__DEVICES, "'EnvironmentPackage.Literals.ENVIRONMENT__DEVICES' is null");

        /*
         * Factory reference to create device adapters.
         */
        @Nonnull
        private final AdapterFactory factory;

        /*
         * Reference to underlying model objects observers that will be disposed, if this state changes.
         */
        @Nonnull
        private final Disposeable modelObservers;

        /*
         * References to the model elements and the list of observers currently attached.
         */
        @Nonnull
        private final Map<Device, DeviceElement> devices = new ConcurrentHashMap<>();
        @Nonnull
        private final Set<PlaceObserver> observers = new CopyOnWriteArraySet<>();

        /**
         * Subscribes to the environment's device list and to the place itself. A place without
         * environment or identifier throws before any listener is registered, so nothing has to be
         * undone.
         */
        private Running(@Nonnull final Place place, @Nonnull final AdapterFactory adapterFactory) {
            this.factory = adapterFactory;

            // Get and check the environment
            final Environment environment = Validate.notNull(place.getEnvironment(), "'environment' must not be null in place '%s'", place);

            // Get and check place identifier
            final String placeIdentifier = Validate.notNull(place.getId(), "'id' must not be null in place '%s'", place);

            // Observe devices of an environment, that are located in the given place
            final Disposeable devicesObserver = ListAdapterUtility.observe(environment,
                    DEVICES,
                    Device.class,
                    new DevicesOfPlaceObserver(placeIdentifier, this::deviceAdded, this::deviceRemoved));

            // Subscribe
            place.eAdapters().add(this);

            // Dispose strategy
            this.modelObservers = new AbstractDisposeable() {

                @Override
                protected void disposeHook() {
                    // The device list observer is disposed before this adapter is detached from
                    // the place, which stops device events first and then rename events.
                    devicesObserver.dispose();
                    place.eAdapters().remove(Running.this);
                }

            };
        }

        /*
         * API methods
         */

        @Override
        public boolean attach(@Nonnull final PlaceObserver observer) {
            // Subscribe, beware of same instances
            if (!this.observers.add(observer)) {
                // A duplicate observer gets no replay of the current devices, so it never sees the
                // same device added twice.
                return false;
            }

            // Send currently known elements
            this.devices.values().forEach(observer::onDeviceAdded);

            // Done
            return true;
        }

        @Override
        public boolean detach(@Nonnull final PlaceObserver observer) {
            return this.observers.remove(observer);
        }

        /**
         * The state is switched first so that concurrent calls see the disposed state and become
         * no-ops while the model observers and maps are being released. Synchronization keeps two
         * concurrent disposals from both running the release steps.
         */
        @Override
        public synchronized void dispose(final PlaceAdapter context) {
            // Switch to the disposed state first
            context.setState(Disposed.INSTANCE);

            // Remove this adapter from the objects adapters & stop to observe list elements
            this.modelObservers.dispose();

            // Release model references
            this.devices.clear();

            // Release observers as well
            this.observers.clear();

            // Release the adapter factory
            this.factory.dispose();
        }

        @Nonnull
        @Override
        public List<DeviceElement> getDevices() {
            // Callers get a snapshot, so later device changes or disposal never alter a list they
            // already hold.
            return new ArrayList<>(this.devices.values());
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public void notifyChanged(final Notification msg) {
            /*
             * Elements modifications
             */
            if (msg.getFeature() == EnvironmentPackage.Literals.PLACE__PLACE_NAME) {
                // Validate the new value
                final String newName = msg.getNewStringValue();
                // Observers are promised a non-null name, so a null rename is logged and dropped
                // instead of forwarded.
                if (newName == null) {
                    PlaceAdapter.LOGGER.error("Ignoring place name notification '{}' with new value 'null'", msg);
                    return;
                }

                // If we reach here, we got the new value and can inform everyone about it.
                this.observers.forEach(observer -> observer.onRenamed(newName));
            }
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        /*
         * Utility methods to handle model<->facade object lifecycle.
         */

        private void deviceAdded(@Nonnull final Device device) {
            // Make sure to get only one adapter instance
            final DeviceElement element = this.devices.computeIfAbsent(device, this.factory::create);

            // Factory should not return null value!
            Validate.notNull(element, "Delegate factory created null for element '%s'", device);

            // Publish
            this.observers.forEach(observer -> observer.onDeviceAdded(element));
        }

        /**
         * A device that moves out of this place is reported once as removed. A removal for a
         * device that was never added is only logged, and observers are not told.
         */
        private void deviceRemoved(@Nonnull final Device device) {
            // Try to forget/release the element. If something went wrong, the device was not managed by us.
            final DeviceElement element = this.devices.remove(device);
            if (element == null) {
                PlaceAdapter.LOGGER.warn("Got informed about removal of unknown device '{}'", device);
                return;
            }

            // Publish
            this.observers.forEach(observer -> observer.onDeviceRemoved(element));
        }

    }

    /**
     * Observer for the devices of a location.
     */
    private static final class DevicesOfPlaceObserver implements ListAdapterUtility.ListObserver<Device> {

        @Nonnull
        private final PlaceIdentifierObserver deviceObserver;

        /**
         * Identifier matching and per-device subscription are handed to a single shared adapter
         * that is attached to every device in the environment.
         */
        private DevicesOfPlaceObserver(@Nonnull final String placeId,
                                       @Nonnull final java.util.function.Consumer<? super Device> addedDeviceConsumer,
                                       @Nonnull final java.util.function.Consumer<? super Device> removedDeviceConsumer) {
            Validate.notNull(placeId, "'placeId' must not be null");
            Validate.notNull(addedDeviceConsumer, "'addedDeviceConsumer' must not be null");
            Validate.notNull(removedDeviceConsumer, "'removedDeviceConsumer' must not be null");

            this.deviceObserver = new PlaceIdentifierObserver(placeId, addedDeviceConsumer, removedDeviceConsumer);
        }

        @Override
        public void added(@Nonnull final Device element) {
            Validate.notNull(element, "'element' must not be null");

            // Every device is observed, not only those in this place, because a device may move
            // into this place later.
            this.deviceObserver.startObserving(element);
        }

        @Override
        public void disposed() {
            this.deviceObserver.dispose();
        }

        @Override
        public void removed(@Nonnull final Device element) {
            Validate.notNull(element, "'element' must not be null");

            this.deviceObserver.stopObserving(element);
        }

    }

    /**
     * One instance is attached to many devices. The notifier tells which device changed.
     */
    private static final class PlaceIdentifierObserver extends SingletonAdapterImpl {

        /*
         * Identifier of the place this observer is listening to and the callbacks to publish change to clients.
         */
        @Nonnull
        private final String placeIdentifier;
        @Nonnull
        private final java.util.function.Consumer<? super Device> added, removed;

        private PlaceIdentifierObserver(@Nonnull final String placeId,
                                        @Nonnull final java.util.function.Consumer<? super Device> addedDeviceConsumer,
                                        @Nonnull final java.util.function.Consumer<? super Device> removedDeviceConsumer) {
            this.placeIdentifier = Validate.notNull(placeId, "'placeId' must not be null");
            this.added = Validate.notNull(addedDeviceConsumer, "'addedDeviceConsumer' must not be null");
            this.removed = Validate.notNull(removedDeviceConsumer, "'removedDeviceConsumer' must not be null");
        }

        /*
         * API methods
         */

        @Override
        public void notifyChanged(final Notification notification) {
            // Place identifier field modifications
            if (notification.getFeature() != EnvironmentPackage.Literals.ELEMENT_WITH_POSITION__PLACE_IDENTIFIER) {
                return;
            }

            // Verify the notifier class
            final Object notifier = notification.getNotifier();
            if (!(notifier instanceof Device)) {
                return;
            }
            final Device device = (Device) notifier;

            // Device left this place
            if (this.placeIdentifier.equals(notification.getOldValue())) {
                this.removed.accept(device);
            }

            // Device entered this place
            if (this.placeIdentifier.equals(notification.getNewValue())) {
                this.added.accept(device);
            }
        }

        /**
         * The adapter is attached before the current place is checked, so a move that happens
         * right after attaching is still seen.
         */
        private void startObserving(@Nonnull final Device device) {
            device.eAdapters().add(this);

            // Publish if the place matches
            if (this.placeIdentifier.equals(device.getPlaceIdentifier())) {
                this.added.accept(device);
            }
        }

        private void stopObserving(@Nonnull final Device device) {
            // A removal is published if the device was in this place.
            device.eAdapters().remove(this);

            if (this.placeIdentifier.equals(device.getPlaceIdentifier())) {
                this.removed.accept(device);
            }
        }

    }

    /**
     * Operations whose behaviour depends on whether the adapter is running or disposed. The
     * current state is swapped once, from Running to Disposed.
     */
    private interface State {

        boolean attach(@Nonnull PlaceObserver observer);

        boolean detach(@Nonnull PlaceObserver observer);

        void dispose(PlaceAdapter context);

        @Nonnull
        List<DeviceElement> getDevices();

        boolean isDisposed();

    }

    /*
     * Class logger.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PlaceAdapter.class);

    /*
     * Reference to the location being adapted and its state of existence.
     */
    @Nonnull
    private final Place place;
    /**
     * Volatile so that the switch to Disposed is seen at once by threads that call in without
     * locking.
     */
    @Nonnull
    private volatile State state;

    /*
     * API methods
     */

    /**
     * Creates a new adapter by referencing the location and the adapter factory of its devices.
     *
     * @param placeToAdapt The {@link Place} to adapt. Must not be <i>null</i>.
     * @param factory      The {@link AdapterFactory} to create adapters for the devices. Must not be <i>null</i>.
     */
    PlaceAdapter(@Nonnull final Place placeToAdapt, @Nonnull final AdapterFactory factory) {
        this.place = Validate.notNull(placeToAdapt, "'placeToAdapt' must not be null");
        // The Running state subscribes to the model inside its constructor, so a new adapter is
        // observing as soon as it exists. A null factory fails here before any subscription is
        // made.
        this.state = new Running(placeToAdapt, Validate.notNull(factory, "'factory' must not be null"));
    }

    @Override
    public boolean attach(@Nonnull final PlaceObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");

        return this.state.attach(observer);
    }

    @Override
    public boolean detach(@Nonnull final PlaceObserver observer) {
        Validate.notNull(observer, "'observer' must not be null");

        return this.state.detach(observer);
    }

    @Override
    public void dispose() {
        this.state.dispose(this);
    }

    @Nonnull
    @Override
    public List<DeviceElement> getDevices() {
        return this.state.getDevices();
    }

    @Nonnull
    @Override
    public String getIdentifier() {
        // Throws if the place has no identifier, instead of returning null.
        return Validate.notNull(this.place.getId(), "place '%s' returned null id", this.place);
    }

    @Nonnull
    @Override
    public String getModelIdentifier() {
        return Environment.IDENTIFIER.value;
    }

    @Nonnull
    @Override
    public String getName() {
        return Validate.notNull(this.place.getPlaceName(), "place '%s' returned null name", this.place);
    }

    @Nonnull
    @Override
    public String getQuery() {
        // Builds a query from the model feature names, for example places[id='kitchen'] if the
        // features are named places and id.
        return String.format("%s[%s='%s']", EnvironmentPackage.Literals.ENVIRONMENT__PLACES.getName(), EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), getIdentifier());
    }

    @Override
    public boolean isDisposed() {
        return this.state.isDisposed();
    }

    @Override
    public String toString() {
        return String.format("%s[place='%s',state='%s']", getClass().getSimpleName(), this.place.getId(), this.state);
    }

    private void setState(@Nonnull final State newState) {
        this.state = newState;
    }

}
