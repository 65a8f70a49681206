/*
 * Builds and publishes an EnvironmentAPI object that mirrors the Environment model held in the
 * bus's global model group. The controller hands its start, stop and getAPI calls to a State
 * object. Starting replaces Stopped with Started, whose constructor fetches the model, creates a
 * fresh API object and attaches observers: places become locations, devices become API devices
 * whose location follows the device's place, and each SET of the current situation identifier is
 * copied over. Stopping disposes every observer together and returns to Stopped. The place
 * observer is attached before the device observer because device locations are looked up among the
 * locations the place observer has added.
 */
package de.syrazo.app.api.environment.controller;

import de.syrazo.app.api.environment.EnvironmentAPI;
import de.syrazo.app.api.environment.EnvironmentElement;
import de.syrazo.app.api.environment.Location;
import de.syrazo.app.api.environment.LocationType;
import de.syrazo.app.api.environment.metadata.EnvironmentAPIFactory;
import de.syrazo.common.lifecycle.AbstractComponentWithLifecycle;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.common.util.ListAdapterUtility.ListObserver;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.ElementWithPosition;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.SetOfDisposeables;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lifecycle component with no behaviour of its own beyond delegation; the state field starts as
 * Stopped, so getAPI throws until startHook has succeeded.
 */
final class Controller extends AbstractComponentWithLifecycle<SYRAZORuntime> implements IOLITEAPIController<EnvironmentAPI> {

    /**
     * Keeps the API's current situation identifier in step with the environment; only SET
     * notifications are forwarded, so an UNSET or any other event type leaves the API value
     * unchanged.
     */
    private static final class CurrentSituationSynchronizer extends AbstractDisposeable {
        @Nonnull
        private final Environment observedEnvironment;
        @Nonnull
        private final Adapter adapter;

        private CurrentSituationSynchronizer(@Nonnull final EnvironmentAPI api, @Nonnull final Environment environment) {
            adapter = new AdapterImpl() {
                @Override
                public void notifyChanged(final Notification msg) {
                    if (EnvironmentPackage.Literals.ENVIRONMENT__CURRENT_SITUATION_IDENTIFIER.equals(msg.getFeature())) {
                        if (msg.getEventType() == Notification.SET) {
                            api.setCurrentSituationIdentifier(msg.getNewStringValue());
                        }
                    }
                }
            };
            // The adapter is attached in the constructor, so forwarding starts at once;
            // disposeHook detaches the same adapter instance.
            environment.eAdapters().add(adapter);
            this.observedEnvironment = environment;
        }

        @Override
        protected void disposeHook() {
            observedEnvironment.eAdapters().remove(adapter);
        }
    }

    /**
     * Creates one API device for each model device that has an id and keeps one location
     * synchronizer per device, so the API device's location follows the device's place.
     */
    private static final class DeviceObserver implements ListObserver<Device> {

        private final EnvironmentAPI api;
        /**
         * Guarded by its own monitor, while the API device and location lists are guarded by
         * locking the list objects themselves.
         */
        private final Set<ElementLocationSynchronizer<de.syrazo.app.api.environment.Device>> synchronizers = new HashSet<>();

        private DeviceObserver(@Nonnull final EnvironmentAPI environmentAPI) {
            this.api = environmentAPI;
        }

        @Override
        public void added(@Nonnull final Device element) {
            final String id = element.getId();
            // Devices without an id never get an API device; removed skips them the same way, so
            // the two stay consistent.
            if (id == null) {
                LOG.warn("{} is null in environment device '{}'. Device will be ignored", //$NON-NLS-1$ //$NON-NLS-2$
                        EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), element);
                return;
            }
            final de.syrazo.app.api.environment.Device device = EnvironmentAPIFactory.eINSTANCE.createDevice();
            device.setIdentifier(id);
            synchronized (api.getDevices()) {
                api.getDevices().add(device);
            }
            // The synchronizer's constructor attaches it to the model device and sets the initial
            // location right away.
            final ElementLocationSynchronizer<de.syrazo.app.api.environment.Device> synchronizer = new DeviceLocationSynchronizer(element, device);
            synchronized (synchronizers) {
                synchronizers.add(synchronizer);
            }
        }

        /**
         * Only detaches the synchronizers; the API devices already added stay in the API's device
         * list.
         */
        @Override
        public void disposed() {
            synchronized (synchronizers) {
                for (final ElementLocationSynchronizer<?> synchronizer : synchronizers) {
                    synchronizer.dispose();
                }
                synchronizers.clear();
            }
        }

        @Override
        public void removed(@Nonnull final Device element) {
            final String id = element.getId();
            if (id == null) {
                LOG.warn("{} is null in environment device '{}'. Device will be ignored", //$NON-NLS-1$ //$NON-NLS-2$
                        EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), element);
                return;
            }
            synchronized (synchronizers) {
                // Matching is by id, not by object identity, and the loop stops at the first
                // match, so only one synchronizer and its API device are removed per call.
                for (final Iterator<ElementLocationSynchronizer<de.syrazo.app.api.environment.Device>> i = synchronizers.iterator(); i.hasNext(); ) {
                    final ElementLocationSynchronizer<de.syrazo.app.api.environment.Device> synchronizer = i.next();
                    if (!id.equals(synchronizer.elementWithPosition.getId())) {
                        continue;
                    }
                    i.remove();
                    synchronizer.dispose();
                    synchronized (api.getDevices()) {
                        api.getDevices().remove(synchronizer.apiElement);
                    }
                    break;
                }
            }
        }

        /**
         * Resolves a model place to the API location with the same identifier by a linear search
         * under the location list's lock. A null place gives null without a warning; a place with
         * no id, or with no matching location, gives null with a warning. For example, a place
         * with id "p1" finds the location that PlaceObserver.added created with identifier "p1".
         */
        @Nullable
        Location getLocation(@Nullable final Place place) {
            if (place == null) {
                return null;
            }
            final String placeId = place.getId();
            if (placeId == null) {
                LOG.warn("{} is null in environment place '{}'", //$NON-NLS-1$ //$NON-NLS-2$
                        EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), place);
                return null;
            }
            synchronized (api.getLocations()) {
                for (final Location location : api.getLocations()) {
                    if (placeId.equals(location.getIdentifier())) {
                        return location;
                    }
                }
                LOG.warn("No location found matching place {} '{}'. Available locations are: {}", //$NON-NLS-1$ //$NON-NLS-2$
                        EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), placeId, api.getLocations());
                return null;
            }
        }

        /**
         * A non-static inner class, so synchronizeLocation can reach the enclosing observer's
         * getLocation; it is also the EMF adapter on the observed element.
         */
        private abstract class ElementLocationSynchronizer<E extends EnvironmentElement> extends AdapterImpl implements Disposeable {
            final ElementWithPosition elementWithPosition;
            final E apiElement;
            private boolean disposed;

            private ElementLocationSynchronizer(@Nonnull final ElementWithPosition deviceToObserve, @Nonnull final E deviceToSynchronize) {
                this.elementWithPosition = deviceToObserve;
                this.apiElement = deviceToSynchronize;
                // Attaching before the first synchronizeLocation call means a place change right
                // after construction is not missed; the API element gets a location, possibly
                // null, immediately.
                this.elementWithPosition.eAdapters().add(this);
                synchronizeLocation();
            }

            /**
             * Idempotent: a second call returns early, so the adapter is removed only once.
             */
            @Override
            public final synchronized void dispose() {
                if (disposed) {
                    return;
                }
                disposed = true;
                elementWithPosition.eAdapters().remove(this);
            }

            @Override
            public final synchronized boolean isDisposed() {
                return disposed;
            }

            @Override
            public final void notifyChanged(final Notification msg) {
                // Only a change of the place identifier feature triggers a resync; the feature
                // literal is compared by identity.
                if (msg.getFeature() == EnvironmentPackage.Literals.ELEMENT_WITH_POSITION__PLACE_IDENTIFIER) {
                    synchronizeLocation();
                }
            }

            abstract void setLocation(E element, Location location);

            private void synchronizeLocation() {
                // When the place cannot be resolved, null is passed on, which clears the API
                // element's location.
                setLocation(apiElement, DeviceObserver.this.getLocation(elementWithPosition.getPlace()));
            }
        }

        /**
         * Device-specific subclass that writes the resolved location onto the API device.
         */
        private final class DeviceLocationSynchronizer extends ElementLocationSynchronizer<de.syrazo.app.api.environment.Device> {
            private DeviceLocationSynchronizer(@Nonnull final ElementWithPosition deviceToObserve,
                    @Nonnull final de.syrazo.app.api.environment.Device deviceToSynchronize) {
                super(deviceToObserve, deviceToSynchronize);
            }

            @Override
            void setLocation(final de.syrazo.app.api.environment.Device element, final Location location) {
                element.setLocation(location);
            }
        }

    }

    /**
     * Creates one API location for each model place that has an id and keeps a name synchronizer
     * per place, keyed by the Place instance; the map itself is not synchronized.
     */
    private static final class PlaceObserver implements ListObserver<Place> {

        private final EnvironmentAPI api;
        private final Map<Place, Disposeable> placeSynchronizers = new HashMap<>();

        private PlaceObserver(@Nonnull final EnvironmentAPI environmentAPI) {
            this.api = environmentAPI;
        }

        @Override
        public void added(@Nonnull final Place element) {
            final String id = element.getId();
            if (id == null) {
                LOG.warn("{} is null in environment place '{}'. Place will be ignored", //$NON-NLS-1$ //$NON-NLS-2$
                        EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), element);
                return;
            }
            // Id, name and type are set once here; afterwards only the name is kept in step by
            // PlaceSynchronizer.
            final Location location = EnvironmentAPIFactory.eINSTANCE.createLocation();
            location.setIdentifier(id);
            location.setName(element.getPlaceName());
            location.setType(getLocationType(element));
            // The synchronizer is registered before the location is published to the API list.
            placeSynchronizers.put(element, new PlaceSynchronizer(element, location));
            synchronized (api.getLocations()) {
                api.getLocations().add(location);
            }
        }

        @Override
        public void disposed() {
            // Detaches every name synchronizer; the locations already added stay in the API's
            // location list.
            for (final Disposeable placeSynchronizer : placeSynchronizers.values()) {
                placeSynchronizer.dispose();
            }
            placeSynchronizers.clear();
        }

        @Override
        public void removed(@Nonnull final Place element) {
            // The synchronizer is removed before the id check, so a place without an id still
            // loses its adapter.
            final Disposeable placeSynchronizer = placeSynchronizers.remove(element);
            if (placeSynchronizer != null) {
                placeSynchronizer.dispose();
            }
            final String id = element.getId();
            if (id == null) {
                LOG.warn("{} is null in environment place '{}'. Place will be ignored", //$NON-NLS-1$ //$NON-NLS-2$
                        EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), element);
                return;
            }
            synchronized (api.getLocations()) {
                // Removes only the first location whose identifier matches the place id.
                for (final Iterator<Location> i = api.getLocations().iterator(); i.hasNext(); ) {
                    if (id.equals(i.next().getIdentifier())) {
                        i.remove();
                        break;
                    }
                }
            }
        }

    }

    /**
     * EMF adapter on a place that copies the place name onto its API location whenever the name
     * feature changes.
     */
    private static final class PlaceSynchronizer extends AdapterImpl implements Disposeable {
        private final Place place;
        private final Location location;
        private boolean disposed = false;

        private PlaceSynchronizer(@Nonnull final Place placeToSynchronize, @Nonnull final Location locationToSynchronize) {
            Validate.notNull(placeToSynchronize, "'placeToSynchronize' must not be null"); //$NON-NLS-1$
            Validate.notNull(locationToSynchronize, "'locationToSynchronize' must not be null"); //$NON-NLS-1$
            this.place = placeToSynchronize;
            this.place.eAdapters().add(this);
            this.location = locationToSynchronize;
        }

        @Override
        public synchronized void dispose() {
            if (disposed) {
                return;
            }
            place.eAdapters().remove(this);
            disposed = true;
        }

        @Override
        public synchronized boolean isDisposed() {
            return disposed;
        }

        @Override
        public void notifyChanged(final Notification msg) {
            // The name is read back from the place rather than taken from the notification.
            if (msg.getFeature() == EnvironmentPackage.Literals.PLACE__PLACE_NAME) {
                location.setName(place.getPlaceName());
            }
        }
    }

    /**
     * Lifecycle state of the controller; each implementation decides which calls are allowed and
     * performs the transition through setNewState.
     */
    private interface State {
        @Nonnull
        EnvironmentAPI getAPI();

        void startHook(@Nonnull SYRAZORuntime context, @Nonnull Controller controllerContext);

        void stopHook(@Nonnull Controller controllerContext);
    }

    /**
     * Initial and post-stop state: getAPI and stopHook throw IllegalStateException, and only
     * startHook is allowed.
     */
    private static final class Stopped implements State {
        @Override
        @Nonnull
        public EnvironmentAPI getAPI() {
            throw new IllegalStateException(this.toString());
        }

        @Override
        public void startHook(@Nonnull final SYRAZORuntime context, @Nonnull final Controller controllerContext) {
            // If the Started constructor throws StartFailedException, setNewState is never reached
            // and the controller stays Stopped.
            controllerContext.setNewState(new Started(context));
        }

        @Override
        public void stopHook(@Nonnull final Controller controllerContext) {
            throw new IllegalStateException("Already stopped"); //$NON-NLS-1$
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * State that owns the API object and one disposable covering all observers attached to the
     * environment model.
     */
    private static final class Started implements State {

        @Nonnull
        private final EnvironmentAPI environmentAPI;
        @Nonnull
        private final Disposeable observerDisposable;

        /**
         * Each failure along the way (no bus access, bus error, no model, wrong value type) ends
         * in StartFailedException, so no half-built Started object is ever installed.
         */
        private Started(@Nonnull SYRAZORuntime context) {
            final SYRAZOBusServiceAccess busServiceAccess;
            try {
                busServiceAccess = context.getServiceAccess(SYRAZOBusServiceAccess.class);
            } catch (final ServiceAccessNotFoundException e) {
                throw new StartFailedException("Failed to gain SYRAZO Bus access", e); //$NON-NLS-1$
            }
            final Model<Object> environmentModel;
            try {
                environmentModel = busServiceAccess.getGlobalGroup().getModel(Environment.IDENTIFIER);
            } catch (final SYRAZOBusException e) {
                throw new StartFailedException("Failed to retrieve Environment model from global model group of SYRAZO Bus", e); //$NON-NLS-1$
            }
            if (environmentModel == null) {
                throw new StartFailedException("No Environment model found in global model group of SYRAZO Bus"); //$NON-NLS-1$
            }
            final Object value = environmentModel.getValue();
            // A null value also fails this check and is reported through the else branch.
            if (value instanceof Environment) {
                final Environment environment = (Environment) value;
                this.environmentAPI = EnvironmentAPIFactory.eINSTANCE.createEnvironmentAPI();
                // Capacity 3 matches the three disposables added below: place observer, device
                // observer and situation synchronizer.
                final Collection<Disposeable> disposeables = new ArrayList<>(3);
                final ListObserver<Place> placeObserver = new PlaceObserver(environmentAPI);
                disposeables.add(ListAdapterUtility.observe(environment, EnvironmentPackage.Literals.ENVIRONMENT__PLACES, Place.class, placeObserver));
                final ListObserver<Device> deviceObserver = new DeviceObserver(environmentAPI);
                disposeables.add(ListAdapterUtility.observe(environment, EnvironmentPackage.Literals.ENVIRONMENT__DEVICES, Device.class, deviceObserver));
                // The situation profile model is copied with EcoreUtil.copy, so the API holds its
                // own object and later changes to the environment's profile model are not
                // reflected.
                environmentAPI.setSituationProfileModel(EcoreUtil.copy(environment.getSituationProfileModel()));
                environmentAPI.setSituationProfileIdentifier(environment.getSituationProfileIdentifier());
                // The current value is copied first; after that CurrentSituationSynchronizer
                // forwards later SET notifications.
                environmentAPI.setCurrentSituationIdentifier(environment.getCurrentSituationIdentifier());
                disposeables.add(new CurrentSituationSynchronizer(environmentAPI, environment));
                // Combines the three disposables, so stopHook can detach every observer with one
                // dispose call.
                this.observerDisposable = SetOfDisposeables.create(disposeables);
            } else {
                throw new StartFailedException(MessageFormat.format("Environment model found in global model group of SYRAZO Bus does not hold an {0} element, but {1}", //$NON-NLS-1$
                        Environment.class.getName(), value));
            }
        }

        @Override
        @Nonnull
        public EnvironmentAPI getAPI() {
            return environmentAPI;
        }

        @Override
        public void startHook(@Nonnull SYRAZORuntime context, @Nonnull Controller controllerContext) {
            throw new IllegalStateException("Already started"); //$NON-NLS-1$
        }

        /**
         * Detaches all observers before switching to Stopped; the API object is dropped with this
         * state.
         */
        @Override
        public synchronized void stopHook(@Nonnull final Controller controllerContext) {
            observerDisposable.dispose();
            controllerContext.setNewState(new Stopped());
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

    }

    @Nonnull
    private static final Logger LOG = LoggerFactory.getLogger(Controller.class);

    @Nonnull
    private State state = new Stopped();

    /**
     * Synchronized on the controller; the debug log records each transition using the states'
     * simple class names, for example "Stopped -> Started".
     */
    private synchronized void setNewState(@Nonnull final State newState) {
        LOG.debug("Changing state: {} -> {}", //$NON-NLS-1$
                state, newState);
        state = newState;
    }

    /**
     * Maps a place to an API location type: each RoomType maps to the LocationType of the same
     * name, a room with no type gives UNDEFINED, Outdoors gives GARDEN and any other place gives
     * UNDEFINED. For example, a Room of type KITCHEN yields LocationType.KITCHEN.
     */
    private static LocationType getLocationType(@Nonnull final Place place) {
        Validate.notNull(place, "'place' must not be null"); //$NON-NLS-1$
        if (place instanceof Room) {
            final RoomType roomType = ((Room) place).getType();
            if (roomType == null) {
                return LocationType.UNDEFINED;
            }
            switch (roomType) {
            case BATH:
                return LocationType.BATH;
            case BEDROOM:
                return LocationType.BEDROOM;
            case CORRIDOR:
                return LocationType.CORRIDOR;
            case FITNESS_ROOM:
                return LocationType.FITNESS_ROOM;
            case KITCHEN:
                return LocationType.KITCHEN;
            case LIVING_ROOM:
                return LocationType.LIVING_ROOM;
            case OFFICE:
                return LocationType.OFFICE;
            case STAIRWAY:
                return LocationType.STAIRWAY;
            case TERRACE:
                return LocationType.TERRACE;
            case TOILET:
                return LocationType.TOILET;
            case UNDEFINED:
                return LocationType.UNDEFINED;
            case UTILITY_ROOM:
                return LocationType.UTILITY_ROOM;
            // Reached only for a RoomType constant without a case above; it is logged and treated
            // as UNDEFINED.
            default:
                LOG.warn("Unknown {}: '{}'", //$NON-NLS-1$
                        RoomType.class.getSimpleName(), roomType);
                return LocationType.UNDEFINED;
            }
        } else if (place instanceof Outdoors) {
            return LocationType.GARDEN;
        } else {
            return LocationType.UNDEFINED;
        }
    }

    /**
     * Throws IllegalStateException while the controller is stopped, because Stopped.getAPI throws.
     */
    @Override
    public EnvironmentAPI getAPI() {
        return state.getAPI();
    }

    /**
     * Returns the same object as getAPI, so it fails the same way when called before a successful
     * start.
     */
    @Override
    public Object getAPIObjectForBus() throws APIShouldNotBePublishedException {
        return getAPI();
    }

    /**
     * Unconditional: the API object is always offered for publication on the bus.
     */
    @Override
    public boolean shouldBePublishedOnBus() {
        return true;
    }

    @Override
    protected void cleanUpHook() {
    }

    @Override
    protected void initializeHook() {
    }

    /**
     * A second start without a stop throws IllegalStateException from Started.startHook.
     */
    @Override
    protected void startHook(@Nonnull SYRAZORuntime context) {
        state.startHook(context, this);
    }

    /**
     * Stopping while already stopped throws IllegalStateException from Stopped.stopHook.
     */
    @Override
    protected void stopHook() {
        state.stopHook(this);
    }

}
