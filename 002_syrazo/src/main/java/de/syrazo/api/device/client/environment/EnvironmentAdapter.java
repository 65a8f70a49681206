package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.DeviceApiClient;
import de.syrazo.api.device.client.PlaceObserver;
import de.syrazo.api.device.client.PlaceType;
import de.syrazo.api.device.client.util.MutableDeviceGroup;
import de.syrazo.api.device.client.util.MutablePlaceSubject;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A device API client which adapts an {@link Environment} to a {@link DeviceApiClient}.
 *
 */
public class EnvironmentAdapter extends MutableDeviceGroup implements DeviceApiClient, Disposeable {

	/**
	 * The state after dispose: addPlace throws, observer calls and repeated dispose only log a
	 * warning, and getPlaces is always empty.
	 */
	private enum Disposed implements State {

		/**
		 * Represents a disposed {@link EnvironmentAdapter}.
		 */
		INSTANCE;

		@SuppressWarnings("null")
		@Override
		@Nonnull
		public de.syrazo.api.device.client.Place addPlace(@Nonnull final String name, @Nonnull final PlaceType type, final int floor) {
			throw new IllegalStateException(toString());
		}

		@Override
		public boolean attach(@Nonnull final PlaceObserver observer) {
			LOGGER.warn("{}", this);
			return false;
		}

		@Override
		public boolean detach(@Nonnull final PlaceObserver observer) {
			LOGGER.warn("{}", this);
			return false;
		}

		@Override
		public void dispose(@Nonnull final EnvironmentAdapter context) {
			LOGGER.warn("{}", this);
		}

		@SuppressWarnings("null")
		@Override
		@Nonnull
		public Set<de.syrazo.api.device.client.Place> getPlaces() {
			return Collections.emptySet();
		}

		@Override
		public boolean isDisposed() {
			return true;
		}

	}

	/**
	 * The live state. It watches the environment's places list and tells place observers when
	 * places are added or removed.
	 */
	private static final class Running implements State, ListAdapterUtility.ListObserver<de.syrazo.models.environment.Place> {

		@SuppressWarnings("null")
		@Nonnull
		private final Environment environment;

		@SuppressWarnings("null")
		@Nonnull
		private final AdapterFactory<de.syrazo.models.environment.Place, de.syrazo.api.device.client.Place> placeFactory;

		@Nonnull
		private final Disposeable placesObserver;

		@SuppressWarnings("null")
		@Nonnull
		private final MutablePlaceSubject placeSubject;

		private Running(@Nonnull final Environment env,
				@Nonnull final AdapterFactory<de.syrazo.models.environment.Place, de.syrazo.api.device.client.Place> placeAdapterfactory) {
			this.environment = env;
			this.placeFactory = placeAdapterfactory;
			// The subject pulls the current places through getPlaces whenever it refreshes.
			this.placeSubject = new MutablePlaceSubject(this::getPlaces);
			// The observer is registered during construction and is released only in dispose.
			this.placesObserver = ListAdapterUtility.observe(this.environment,
					EnvironmentPackage.Literals.ENVIRONMENT__PLACES,
					de.syrazo.models.environment.Place.class,
					this);
		}

		@Override
		public void added(@Nonnull final de.syrazo.models.environment.Place element) {
			Objects.requireNonNull(element, "'element' must not be null");
			this.placeSubject.updatePlaces();
		}

		@SuppressWarnings("null")
		@Override
		@Nonnull
		public de.syrazo.api.device.client.Place addPlace(@Nonnull final String name, @Nonnull final PlaceType type, final int floor) {
			// Every new room gets a random UUID as its identifier, so equal names do not clash.
			final de.syrazo.models.environment.Room room = this.environment.addRoom(UUID.randomUUID().toString(),
					name,
					RoomTypeMapping.INSTANCE.get(type),
					floor);
			return this.placeFactory.create(room);
		}

		@Override
		public boolean attach(@Nonnull final PlaceObserver observer) {
			Objects.requireNonNull(observer, "'observer' must not be null");
			return this.placeSubject.attach(observer);
		}

		@Override
		public boolean detach(@Nonnull final PlaceObserver observer) {
			Objects.requireNonNull(observer, "'observer' must not be null");
			return this.placeSubject.detach(observer);
		}

		@Override
		public void dispose(@Nonnull final EnvironmentAdapter context) {
			// The state is switched first, so calls arriving during the cleanup already see the
			// disposed behaviour.
			context.setState(Disposed.INSTANCE);
			this.placesObserver.dispose();
			// getPlaces is still answered by this object, so the place adapters can be found and
			// detached from the subject.
			this.getPlaces().forEach(place -> place.detach(this.placeSubject));
		}

		@Override
		public void disposed() {
			// nothing to do
		}

		@SuppressWarnings("null")
		@Override
		@Nonnull
		public Set<de.syrazo.api.device.client.Place> getPlaces() {
			// Each call adapts the environment's places afresh. The caching place factory keeps
			// the adapter for the same place the same.
			return this.environment.getPlaces().stream().map(this.placeFactory::create).collect(Collectors.toSet());
		}

		@Override
		public boolean isDisposed() {
			return false;
		}

		@Override
		public void removed(@Nonnull final de.syrazo.models.environment.Place element) {
			Objects.requireNonNull(element, "'element' must not be null");
			this.placeSubject.updatePlaces();
		}

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentAdapter.class);

	/**
	 * The state is volatile so that a dispose on one thread is seen by others, which then switch
	 * to the disposed behaviour.
	 */
	@SuppressWarnings("null")
	@Nonnull
	private volatile State state;

	/**
	 * Creates a new adapter.
	 *
	 * @param environment the adaptee to adapt to a {@link DeviceApiClient}.
	 */
	public EnvironmentAdapter(@Nonnull final Environment environment) {
		this(environment, getDeviceFactory());
	}

	/**
	 * Creates a new adapter.
	 *
	 * @param environment the adaptee to adapt to a {@link DeviceApiClient}.
	 * @param deviceFactory the factory to create adapters for the devices contained in the environment. To avoid creation of multiple
	 * 				adapters used for a single environment device, a suitable factory should be provided.
	 * @see #getDeviceFactory()
	 * @see CachingAdapterFactoryDecorator
	 */
	EnvironmentAdapter(@Nonnull final Environment environment,
			@Nonnull final AdapterFactory<de.syrazo.models.environment.Device, de.syrazo.api.device.client.Device> deviceFactory) {
		// The place factory shares the device factory, so a device reached through a place and one
		// reached through the environment get the same cached adapter.
		this(environment, deviceFactory, getPlaceFactory(deviceFactory));
	}

	/**
	 * Creates a new adapter.
	 *
	 * @param environment the adaptee to adapt to a {@link DeviceApiClient}.
	 * @param deviceFactory the factory to create adapters for the devices contained in the environment. To avoid creation of multiple
	 * 				adapters used for a single environment device, a suitable factory should be provided.
	 * @param placeFactory the factory to create adapters for places contained in the environment. To avoid creation of multiple
	 * 				adapters used for a single environment place, a suitable factory should be provided.
	 * @see #getDeviceFactory()
	 * @see CachingAdapterFactoryDecorator
	 */
	EnvironmentAdapter(@Nonnull final Environment environment,
			@Nonnull final AdapterFactory<de.syrazo.models.environment.Device, de.syrazo.api.device.client.Device> deviceFactory,
			@Nonnull final AdapterFactory<de.syrazo.models.environment.Place, de.syrazo.api.device.client.Place> placeFactory) {
		// Devices come from the whole environment, while places are handled by the state object.
		super(new DevicesOfEnvironmentSupplier(environment, deviceFactory));
		this.state = new Running(environment, placeFactory);
	}

	@SuppressWarnings("null")
	@Nonnull
	private static AdapterFactory<de.syrazo.models.environment.Device, de.syrazo.api.device.client.Device> getDeviceFactory() {
		// The cache gives each environment device a single adapter, as the constructors ask.
		return new CachingAdapterFactoryDecorator<>(DeviceAdapter::new);
	}

	@SuppressWarnings("null")
	@Nonnull
	private static AdapterFactory<de.syrazo.models.environment.Place, de.syrazo.api.device.client.Place> getPlaceFactory(@Nonnull final AdapterFactory<de.syrazo.models.environment.Device, de.syrazo.api.device.client.Device> deviceFactory) {
		return new CachingAdapterFactoryDecorator<>(place -> new PlaceAdapter(place, deviceFactory));
	}

	/**
	 * {@inheritDoc}
	 * <br>
	 * <br>
	 * This implementation adds an adapter of the adapted {@link Room} to the adapted {@link Environment}.
	 * <br>
	 * The following adaptions are made:
	 * <ul>
	 * <li>{@link de.syrazo.models.environment.Room} &rArr; {@link de.syrazo.api.device.client.Place}</li>
	 * </ul>
	 * <br>
	 */
	@SuppressWarnings("null")
	@Override
	@Nonnull
	public final de.syrazo.api.device.client.Place addPlace(@Nonnull final String name, @Nonnull final PlaceType type, final int floor) {
		Objects.requireNonNull(name, "'name' must not be null");
		Objects.requireNonNull(type, "'type' must not be null");

		return this.state.addPlace(name, type, floor);
	}

	@Override
	public final boolean attach(@Nonnull final PlaceObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return this.state.attach(observer);
	}

	@Override
	public final boolean detach(@Nonnull final PlaceObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return this.state.detach(observer);
	}

	@Override
	public final void dispose() {
		this.state.dispose(this);
	}

	@Override
	@Nonnull
	public final Set<de.syrazo.api.device.client.Place> getPlaces() {
		return this.state.getPlaces();
	}

	@Override
	public final boolean isDisposed() {
		return this.state.isDisposed();
	}

	/**
	 * Called by Running.dispose, which is how an adapter moves between states.
	 */
	private void setState(@Nonnull final State newState) {
		this.state = newState;
		LOGGER.trace("Changed state to: '{}'", newState);
	}

	private interface State {

		/**
		 * Adds a place to the adapted {@link Environment}.
		 *
		 * @param name the name of the adapted place.
		 * @param type the type of the adapted place.
		 * @param floor the number of the floor the adapted place is located on.
		 * @return the added adapter.
		 */
		@Nonnull
		de.syrazo.api.device.client.Place addPlace(@Nonnull final String name, @Nonnull final PlaceType type, final int floor);

		/**
		 * Attaches an observer to changes in the set of places in the adapted {@link Environment}.
		 *
		 * @param observer the observer to attach.
		 * @return <code>true</code> if the observer was attached.
		 */
		boolean attach(@Nonnull final PlaceObserver observer);

		/**
		 * Detaches an observer from changes in the set of places in the adapted {@link Environment}.
		 *
		 * @param observer the observer to detach.
		 * @return <code>true</code> if the observer was detached.
		 */
		boolean detach(@Nonnull final PlaceObserver observer);

		/**
		 * Disposes the given {@link EnvironmentAdapter}.
		 *
		 * @param context the adapter to dispose.
		 */
		void dispose(@Nonnull final EnvironmentAdapter context);

		/**
		 * Provides a set of places from the adapted {@link Environment}.
		 *
		 * @return the created adapters.
		 */
		@Nonnull
		Set<de.syrazo.api.device.client.Place> getPlaces();

		/**
		 * Checks whether the {@link EnvironmentAdapter} is disposed.
		 *
		 * @return <code>true</code> if disposed.
		 */
		boolean isDisposed();

	}

}
