/*
 * Builds an EnvironmentAPI view of the Environment model held in the global model group of the
 * SYRAZO bus, and keeps that view in step with the model while the component runs. Controller
 * hands start, stop and getAPI to its current State: Stopped builds a Started on start, and
 * Started on stop disposes its observers and swaps back to a new Stopped. Starting reads the model
 * and wraps it in EnvironmentAPIImpl with a processor that forwards transition scheduling back to
 * the model. It then registers observers that mirror places as Locations, devices as API Devices
 * and the current situation identifier. A device's Location is found among the API Locations by
 * place id, which is why the place observer is registered before the device observer.
 */
package de.syrazo.app.api.environment.controller;

import static de.syrazo.utilities.disposeable.SetOfDisposeables.create;
import static org.apache.commons.lang3.Validate.notNull;

import de.syrazo.app.api.environment.EnvironmentAPI;
import de.syrazo.app.api.environment.EnvironmentAPIRequestProcessor;
import de.syrazo.app.api.environment.EnvironmentElement;
import de.syrazo.app.api.environment.Location;
import de.syrazo.app.api.environment.LocationType;
import de.syrazo.app.api.environment.SituationTransition;
import de.syrazo.app.api.environment.impl.EnvironmentAPIImpl;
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
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("TypeMayBeWeakened")
final class Controller extends AbstractComponentWithLifecycle<SYRAZORuntime> implements IOLITEAPIController<EnvironmentAPI> {

	/**
	 * Copies every SET of the model's current situation identifier into the API. Disposing it
	 * detaches the adapter, so no later changes are forwarded.
	 */
	private static final class CurrentSituationSynchronizer extends AbstractDisposeable {

		@Nonnull private final Adapter adapter;
		@Nonnull private final Environment observedEnvironment;


		private CurrentSituationSynchronizer(
			@Nonnull final EnvironmentAPI api,
			@Nonnull final Environment environment)
		{
			this.adapter = new AdapterImpl() {

				@Override
				public void notifyChanged(final Notification msg) {
					// Only a SET on the current-situation feature is forwarded. Other features of
					// the same Environment, and other event types on this feature, are ignored.
					if (EnvironmentPackage.Literals.ENVIRONMENT__CURRENT_SITUATION_IDENTIFIER.equals(msg.getFeature())
							&& msg.getEventType() == Notification.SET) {
						api.setCurrentSituationIdentifier(msg.getNewStringValue());
					}
				}

			};
			// The adapter is attached in the constructor, so forwarding starts at construction.
			// Started copies the initial value before creating this object, so the API never
			// misses the starting value.
			environment.eAdapters().add(this.adapter);
			this.observedEnvironment = environment;
		}

		@Override
		protected void disposeHook() {
			this.observedEnvironment.eAdapters().remove(this.adapter);
		}

	}

	/**
	 * Mirrors the model's devices into api.getDevices(), with one location synchronizer per
	 * mirrored device. The synchronizers are kept in a set, and removal finds them by the model
	 * element's id.
	 */
	private static final class DeviceObserver implements ListObserver<Device> {

		private final class DeviceLocationSynchronizer
			extends ElementLocationSynchronizer<de.syrazo.app.api.environment.Device> {

			private DeviceLocationSynchronizer(
				@Nonnull final ElementWithPosition deviceToObserve,
				@Nonnull final de.syrazo.app.api.environment.Device deviceToSynchronize)
			{
				super(deviceToObserve, deviceToSynchronize);
			}

			@Override
			void setLocation(
				final de.syrazo.app.api.environment.Device element,
				final Location location)
			{
				element.setLocation(location);

			}

		}

		/**
		 * An adapter on a positioned model element. Whenever the element's place identifier
		 * changes, it recomputes the Location through the enclosing DeviceObserver.getLocation and
		 * passes it to the subclass's setLocation. It is an inner class, not a static one, so that
		 * it can reach that enclosing lookup.
		 */
		private abstract class ElementLocationSynchronizer<E extends EnvironmentElement>
			extends AdapterImpl
			implements Disposeable {

			final ElementWithPosition elementWithPosition;
			final E apiElement;
			private boolean disposed;


            private ElementLocationSynchronizer(
                    @Nonnull final ElementWithPosition deviceToObserve,
                    @Nonnull final E deviceToSynchronize) {
                this.elementWithPosition = deviceToObserve;
                this.apiElement = deviceToSynchronize;
                // The adapter is attached first and the location is then set once, so the API
                // element has a location from construction and later place changes arrive through
                // notifyChanged.
                this.elementWithPosition.eAdapters().add(this);
                this.synchronizeLocation();
            }

            @Override
            public final synchronized void dispose() {
                // Dispose is idempotent: a second call returns without touching the adapter list.
                // It shares the object's monitor with isDisposed.
                if (this.disposed)
                    return;
                this.disposed = true;
                this.elementWithPosition.eAdapters().remove(this);
            }

            @Override
            public final synchronized boolean isDisposed() {
                return this.disposed;
            }

            @Override
            public final void notifyChanged(final Notification msg) {
                // The feature is compared by identity with the package literal. Changes to any
                // other feature of the element leave the location as it is.
                if (msg.getFeature() == EnvironmentPackage.Literals.ELEMENT_WITH_POSITION__PLACE_IDENTIFIER) {
                    this.synchronizeLocation();
                }
            }

            abstract void setLocation(final E element, final Location location);

            private void synchronizeLocation() {
                // getLocation returns null for a missing place, a place without id or an unmatched
                // id, and that null is passed on as the element's location.
                this.setLocation(this.apiElement, getLocation(this.elementWithPosition.getPlace()));
            }
        }

        /**
         * Guarded by its own monitor in added, removed and disposed, because model notifications
         * and disposal may come from different threads.
         */
        private final Set<ElementLocationSynchronizer<de.syrazo.app.api.environment.Device>> synchronizers = new HashSet<>();
        private final EnvironmentAPI api;

        private DeviceObserver(@Nonnull final EnvironmentAPI environmentAPI) {
            this.api = environmentAPI;
        }

        @Override
        public void added(@Nonnull final Device element) {
            final String id = element.getId();
            // A device without an id gets neither an API device nor a synchronizer. removed
            // applies the same check, so such a device is skipped there too.
            if (id == null) {
                LOG.warn("{} is null in environment device '{}'. Device will be ignored",
                         EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), element);
                return;
            }

            final de.syrazo.app.api.environment.Device device =
                EnvironmentAPIFactory.eINSTANCE.createDevice();
            device.setIdentifier(id);
            // Changes to the API device list hold that list's monitor, the same way getLocation
            // locks the location list while scanning it.
            synchronized (this.api.getDevices()) {
                this.api.getDevices().add(device);
            }

            // Created after the API device is in the list. Its constructor sets the device's
            // location straight away.
            final ElementLocationSynchronizer<de.syrazo.app.api.environment.Device> synchronizer =
                new DeviceLocationSynchronizer(element, device);
            synchronized (this.synchronizers) {
                this.synchronizers.add(synchronizer);
            }
        }

        @Override
        public void disposed() {
            // Detaches every synchronizer and empties the set. The API devices already created
            // stay in api.getDevices().
            synchronized (this.synchronizers) {
                for (final ElementLocationSynchronizer<?> synchronizer : this.synchronizers) {
                    synchronizer.dispose();
                }
                this.synchronizers.clear();
            }
        }

        @Override
        public void removed(@Nonnull final Device element) {
            final String id = element.getId();
            if (id == null) {
                LOG.warn("{} is null in environment device '{}'. Device will be ignored",
                         EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), element);
                return;
            }

            // A linear scan by model id. Only the first match is removed, disposed and has its API
            // device taken out of the list before the loop breaks. For example, if two model
            // devices share id "d1", one removal affects just the synchronizer the iterator
            // reaches first.
            synchronized (this.synchronizers) {
                final Iterator<ElementLocationSynchronizer<de.syrazo.app.api.environment.Device>> i =
                    this.synchronizers
                    .iterator();
                while (i.hasNext()) {
                    final ElementLocationSynchronizer<de.syrazo.app.api.environment.Device>
                    synchronizer =
                        i.next();
                    if (!id.equals(synchronizer.elementWithPosition.getId()))
                        continue;

                    i.remove();
                    synchronizer.dispose();
                    synchronized (this.api.getDevices()) {
                        this.api.getDevices().remove(synchronizer.apiElement);
                    }
                    break;
                }
            }
        }

        /**
         * Resolves a model Place to the API Location whose identifier equals the place id,
         * scanning the location list under its lock. A null place, a place without id, or an id
         * with no matching Location each yield null; the last two also log a warning, and the
         * unmatched case lists the available locations.
         */
        @Nullable Location getLocation(@Nullable final Place place) {
            if (place == null) {
                return null;
            }
            final String placeId = place.getId();
            if (placeId == null) {
                LOG.warn("{} is null in environment place '{}'",
                         EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), place);
                return null;
            }

            synchronized (this.api.getLocations()) {
                for (final Location location : this.api.getLocations()) {
                    if (placeId.equals(location.getIdentifier())) {
                        return location;
                    }
                }

                LOG.warn("No location found matching place {} '{}'. Available locations are: {}",
                         EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), placeId,
                         this.api.getLocations());
                return null;
            }
        }

    }

    /**
     * Turns API transitions into model transitions and schedules them on the Environment the
     * processor was built with.
     */
    private static final class EnvironmentModelBasedProcessor implements EnvironmentAPIRequestProcessor {

        @Nonnull private final Environment environment;

        private EnvironmentModelBasedProcessor(
            @Nonnull final Environment model)
        {
            this.environment = model;
        }

        @Nonnull
        private static List<de.syrazo.models.environment.SituationTransition> copy(
            @Nonnull final List<SituationTransition> transitions)
        {
            // Each API transition becomes a new model object, in the same order. A null element
            // fails the notNull check in the single-element copy.
            return transitions.stream().map(EnvironmentModelBasedProcessor::copy)
                    .collect(Collectors.toList());
        }

        @Nonnull
        private static de.syrazo.models.environment.SituationTransition copy(
            @Nonnull final SituationTransition transition)
        {
            notNull(transition, "'transition' must not be null");
            // Only the situation identifier and the timeout seconds are carried over.
            final de.syrazo.models.environment.SituationTransition copy =
                EnvironmentFactory.eINSTANCE.createSituationTransition();
            copy.setSituationIdentifier(transition.getSituationIdentifier());
            copy.setTimeoutSeconds(transition.getTimeoutSeconds());
            return copy;
        }

        @SuppressWarnings("SuspiciousMethodCalls")
        @Override
        public void scheduleCurrentSituationTransitions(
            final List<SituationTransition> transitions)
        {
            notNull(transitions, "'transitions' must not be null");
            this.environment.scheduleCurrentSituationTransitions(copy(transitions));
        }

    }

    /**
     * Creates one API Location per model Place and a PlaceSynchronizer for it. The map is keyed by
     * the Place instance so that removed can find and detach that synchronizer.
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
                LOG.warn("{} is null in environment place '{}'. Place will be ignored",
                         EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), element);
                return;
            }
            final Location location =
                EnvironmentAPIFactory.eINSTANCE.createLocation();
            location.setIdentifier(id);
            location.setName(element.getPlaceName());
            // The type is derived once, when the place is added. PlaceSynchronizer later reacts
            // only to name changes.
            location.setType(getLocationType(element));
            // The synchronizer is attached before the Location joins the API list, so a rename
            // that happens after this point is already observed.
            this.placeSynchronizers.put(element, new PlaceSynchronizer(element, location));
            synchronized (this.api.getLocations()) {
                this.api.getLocations().add(location);
            }
        }

        @Override
        public void disposed() {
            // Nothing to do here.
        }

        @Override
        public void removed(@Nonnull final Place element) {
            // This runs before the id check, so a place whose id was cleared after it was added
            // still has its adapter detached.
            final Disposeable placeSynchronizer = this.placeSynchronizers.remove(element);
            if (placeSynchronizer != null) {
                placeSynchronizer.dispose();
            }

            final String id = element.getId();
            if (id == null) {
                LOG.warn("{} is null in environment place '{}'. Place will be ignored",
                         EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), element);
                return;
            }

            // Removes only the first Location whose identifier equals the place id.
            synchronized (this.api.getLocations()) {
                final Iterator<Location> i = this.api.getLocations().iterator();
                while (i.hasNext()) {
                    if (id.equals(i.next().getIdentifier())) {
                        i.remove();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Copies the model Place's name into its API Location each time the place-name feature
     * changes.
     */
    private static final class PlaceSynchronizer extends AdapterImpl implements Disposeable {

		private final Place place;
		private final Location location;
		private boolean disposed = false;


		private PlaceSynchronizer(
			@Nonnull final Place placeToSynchronize,
			@Nonnull final Location locationToSynchronize)
		{
			notNull(placeToSynchronize, "'placeToSynchronize' must not be null");
			notNull(locationToSynchronize, "'locationToSynchronize' must not be null");

			this.place = placeToSynchronize;
			// Only the adapter is attached here; PlaceObserver.added sets the initial name.
			this.place.eAdapters().add(this);
			this.location = locationToSynchronize;
		}

		@Override
		public synchronized void dispose() {
			// A second dispose returns early, so the adapter is removed at most once.
			if (this.disposed)
				return;

			this.place.eAdapters().remove(this);
			this.disposed = true;
		}

		@Override
		public synchronized boolean isDisposed() {
			return this.disposed;
		}

		@Override
		public void notifyChanged(final Notification msg) {
            if (msg.getFeature() == EnvironmentPackage.Literals.PLACE__PLACE_NAME) {
                this.location.setName(this.place.getPlaceName());
            }
		}

	}

	/**
	 * All start work happens in the constructor. Any failure throws StartFailedException before a
	 * state change, which leaves the controller in Stopped.
	 */
	private static final class Started implements State {

		@Nonnull private final Disposeable observerDisposable;
		@Nonnull private final EnvironmentAPI environmentAPI;


		@SuppressWarnings("ReuseOfLocalVariable")
        private Started(@Nonnull final SYRAZORuntime context) {
			// The bus access is required. A missing service access becomes a StartFailedException
			// that keeps the original cause.
			SYRAZOBusServiceAccess busServiceAccess;
			try {
				busServiceAccess = context.getServiceAccess(SYRAZOBusServiceAccess.class);
			} catch (final ServiceAccessNotFoundException e) {
				throw new StartFailedException("Failed to gain SYRAZO Bus access", e);
			}

			Model<Object> environmentModel;
			try {
				environmentModel =
					busServiceAccess.getGlobalGroup().getModel(Environment.IDENTIFIER);
			} catch (final SYRAZOBusException e) {
				throw new StartFailedException("Failed to retrieve Environment model from global"
					+ " model group of SYRAZO Bus", e);
			}
			// Reached when the global group has no model under Environment.IDENTIFIER.
			if (environmentModel == null) {
				throw new StartFailedException("No Environment model found in global model group"
					+ " of SYRAZO Bus");
			}

			final Object value = environmentModel.getValue();
			// The model value must be an Environment. The message names the expected class and
			// shows the value actually found.
			if (value == null || !(value instanceof Environment)) {
				throw new StartFailedException(MessageFormat.format(
						"Environment model found in global model group of SYRAZO Bus does not hold"
						+ " an {0} element, but {1}",
						Environment.class.getName(), value));
			}
			final Environment environment = (Environment) value;

			this.environmentAPI =
				new EnvironmentAPIImpl(new EnvironmentModelBasedProcessor(environment));

			// Sized for the three disposables collected below: the place observer, the device
			// observer and the situation synchronizer.
			final Collection<Disposeable> disposeables = new ArrayList<>(3);

			final ListObserver<Place> placeObserver = new PlaceObserver(this.environmentAPI);
			disposeables.add(ListAdapterUtility.observe(
				environment, EnvironmentPackage.Literals.ENVIRONMENT__PLACES, Place.class,
				placeObserver));

			final ListObserver<Device> deviceObserver = new DeviceObserver(this.environmentAPI);
			disposeables.add(ListAdapterUtility.observe(
				environment, EnvironmentPackage.Literals.ENVIRONMENT__DEVICES, Device.class,
				deviceObserver));

			// The API gets a deep copy of the situation profile model from EcoreUtil.copy, set
			// once here. No observer is registered for later changes to the profile model or its
			// identifier.
			this.environmentAPI.setSituationProfileModel(
				EcoreUtil.copy(environment.getSituationProfileModel()));
			this.environmentAPI
			.setSituationProfileIdentifier(environment.getSituationProfileIdentifier());

			// The current value is copied before the synchronizer attaches, so the API starts with
			// it and later SETs are forwarded.
			this.environmentAPI.setCurrentSituationIdentifier(environment
					.getCurrentSituationIdentifier());
			final CurrentSituationSynchronizer currentSituationSynchronizer =
					new CurrentSituationSynchronizer(this.environmentAPI, environment);
			disposeables.add(currentSituationSynchronizer);

			// The three disposables are combined into one, so stopHook can release them all with a
			// single dispose call.
			this.observerDisposable = create(disposeables);
		}

		@Override
		@Nonnull
		public EnvironmentAPI getAPI() {
			return this.environmentAPI;
		}

		@Override
		public void startHook(@Nonnull final SYRAZORuntime context,
				@Nonnull final Controller controllerContext) {
			// Starting an already started controller is rejected.
			throw new IllegalStateException("Already started");
		}

		@Override
		public synchronized void stopHook(@Nonnull final Controller controllerContext) {
			// Observers are detached first, so the model stops updating the API before the state
			// switches to Stopped.
			this.observerDisposable.dispose();
			controllerContext.setNewState(new Stopped());
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}

	}

	private static final class Stopped implements State {

		@Override
		@Nonnull
		public EnvironmentAPI getAPI() {
			// A stopped controller has no API. The exception message is this state's simple name,
			// "Stopped".
			throw new IllegalStateException(this.toString());
		}

		@Override
		public void startHook(@Nonnull final SYRAZORuntime context,
				@Nonnull final Controller controllerContext) {
			// The Started constructor finishes before setNewState runs. If it throws, the state
			// remains Stopped.
			controllerContext.setNewState(new Started(context));
		}

		@Override
		public void stopHook(@Nonnull final Controller controllerContext) {
			// Stopping an already stopped controller is rejected.
			throw new IllegalStateException("Already stopped");
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}

	}

	@Nonnull private static final Logger LOG = LoggerFactory.getLogger(Controller.class);

	/**
	 * Every controller begins stopped, so getAPI throws until startHook succeeds.
	 */
	@Nonnull private State state = new Stopped();

	/**
	 * Maps a model Place to an API LocationType. A Room takes the same-named constant of its
	 * RoomType, and a Room with no type gives UNDEFINED. Outdoors gives GARDEN, and any other
	 * Place gives UNDEFINED. For example, a Room typed KITCHEN gives KITCHEN.
	 */
	private static LocationType getLocationType(@Nonnull final Place place) {
		notNull(place, "'place' must not be null");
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
			// Reached for a RoomType constant with no case above. It logs a warning and falls back
			// to UNDEFINED.
			default:
				LOG.warn("Unknown {}: '{}'", RoomType.class.getSimpleName(), roomType);
				return LocationType.UNDEFINED;
			}
		} else if (place instanceof Outdoors) {
			return LocationType.GARDEN;
		} else {
			return LocationType.UNDEFINED;
		}
	}

	@Override
	@Nonnull
	public EnvironmentAPI getAPI() {
		return this.state.getAPI();
	}

	@Override
	public Object getAPIObjectForBus() throws APIShouldNotBePublishedException {
		// The bus object is the current state's API, so this throws IllegalStateException while
		// the controller is stopped.
		return this.getAPI();
	}

	@Override
	public boolean shouldBePublishedOnBus() {
		return true;
	}

	@Override
	protected void cleanUpHook() {
		// Nothing to do.
	}

	@Override
	protected void initializeHook() {
		// Nothing to do.
	}

	@Override
	protected void startHook(@Nonnull final SYRAZORuntime context) {
		this.state.startHook(context, this);
	}

	@Override
	protected void stopHook() {
		this.state.stopHook(this);
	}

	/**
	 * The swap holds the controller's monitor, and each transition is logged at trace level with
	 * the old and new state names.
	 */
	private synchronized void setNewState(@Nonnull final State newState) {
		LOG.trace("Changing state: {} -> {}", this.state, newState);
		this.state = newState;
	}

	/**
	 * The per-state behaviour Controller delegates to. Each implementation either performs the
	 * transition and calls setNewState, or throws IllegalStateException.
	 */
	private interface State {

		@Nonnull
		EnvironmentAPI getAPI();

		void startHook(@Nonnull SYRAZORuntime context,
				@Nonnull Controller controllerContext);

		void stopHook(@Nonnull Controller controllerContext);

	}

}
