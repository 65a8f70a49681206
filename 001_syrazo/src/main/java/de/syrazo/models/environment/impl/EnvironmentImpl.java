package de.syrazo.models.environment.impl;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.modelcomponent.impl.ModelComponentImpl;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Door;
import de.syrazo.models.environment.ElementWithPosition;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Furniture;
import de.syrazo.models.environment.LocalizationTag;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.SituationTransition;
import de.syrazo.models.environment.User;
import de.syrazo.models.environment.Window;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.environment.util.EnvironmentUtility;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.SituationProfileModel;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//CHECKSTYLE:OFF
/**
 * An implementation of the model object '<em><b>Environment</b></em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getPlaces <em>Places</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getDevices <em>Devices</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getUsers <em>Users</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getFurniture <em>Furniture</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getPropertyProfileModel <em>Property Profile Model</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getSituationProfileModel <em>Situation Profile Model</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getLocalizationTags <em>Localization Tags</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getFloors <em>Floors</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getSituationProfileIdentifier <em>Situation Profile Identifier</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentImpl#getCurrentSituationIdentifier <em>Current Situation Identifier</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EnvironmentImpl extends ModelComponentImpl implements Environment {
	/**
	 * Helper class to help tracking of scheduled situation transitions.
	 *
	 * @param <V>
	 *            result type of the decorated future
	 */
	private static final class SituationTransitionFutureDecorator<V> implements Future<V> {

		@Nonnull
		private final Future<? extends V> delegate;

		@Nonnull
		private final SituationTransition transition;

		@Nonnegative
		private final long creationTimeMillis;

		private SituationTransitionFutureDecorator(@Nonnull final Future<? extends V> decoratedFuture,
				@Nonnull final SituationTransition situationTransition) {
			delegate = decoratedFuture;
			transition = situationTransition;
			creationTimeMillis = System.currentTimeMillis();
		}

		/** {@inheritDoc} */
		@Override
		public boolean cancel(final boolean mayInterruptIfRunning) {
			return delegate.cancel(mayInterruptIfRunning);
		}

		/** {@inheritDoc} */
		@Override
		public V get() throws InterruptedException, ExecutionException {
			return delegate.get();
		}

		/** {@inheritDoc} */
		@Override
		public V get(final long timeout, final TimeUnit unit)
				throws InterruptedException, ExecutionException, TimeoutException {
			return delegate.get(timeout, unit);
		}

		/** {@inheritDoc} */
		@Override
		public boolean isCancelled() {
			return delegate.isCancelled();
		}

		/** {@inheritDoc} */
		@Override
		public boolean isDone() {
			return delegate.isDone();
		}

		/** {@inheritDoc} */
		@Override
		public String toString() {
			final long createdSecondsAgo = TimeUnit.MILLISECONDS
					.toSeconds(System.currentTimeMillis() - creationTimeMillis);
			return String.format("[Transition to %s in %ds scheduled %ds ago]", transition.getSituationIdentifier(),
					transition.getTimeoutSeconds(), createdSecondsAgo);
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentImpl.class);

	/**
	 * The default value for the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->                                                                                         
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Name or title which is used to identify the environment
	 * <!-- end-model-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The default value for the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->                                                                                         
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * A description of the environment
	 * <!-- end-model-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The default value for the '{@link #getSituationProfileIdentifier() <em>Situation Profile Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->                                                                                         
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Reference to the active situation profile identified by its situation profile ID. It must be located in the
	 * situation profile model.
	 * 
	 * @see de.syrazo.models.environment.Environment#setSituationProfileIdentifier(String)
	 * @see #getCurrentSituationIdentifier()
	 * <!-- end-model-doc -->
	 * @see #getSituationProfileIdentifier()
	 * @generated
	 * @ordered
	 */
	protected static final String SITUATION_PROFILE_IDENTIFIER_EDEFAULT = null;

	/**
	 * The default value for the '{@link #getCurrentSituationIdentifier() <em>Current Situation Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->                                                                                         
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Reference to the current active situation identified by its identifier. The identifier must be 
	 * contained in the assigned situation profile.
	 * 
	 * @see de.syrazo.models.environment.Environment#setCurrentSituationIdentifier(String)
	 * @see #getSituationProfileIdentifier()
	 * <!-- end-model-doc -->
	 * @see #getCurrentSituationIdentifier()
	 * @generated
	 * @ordered
	 */
	protected static final String CURRENT_SITUATION_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPlaces() <em>Places</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Places contained in this environment.
	 * <!-- end-model-doc -->
	 * @see #getPlaces()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<Place> places = new EObjectContainmentWithInverseEList<Place>(Place.class, this, 0, 7);

	/**
	 * The cached value of the '{@link #getDevices() <em>Devices</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * List of devices used in this environment
	 * <!-- end-model-doc -->
	 * @see #getDevices()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<Device> devices = new EObjectContainmentWithInverseEList<Device>(Device.class, this, 1, 10);

	/**
	 * The cached value of the '{@link #getUsers() <em>Users</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * List of users defined in this environment
	 * <!-- end-model-doc -->
	 * @see #getUsers()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<User> users = new EObjectContainmentWithInverseEList<User>(User.class, this, 2, 14);

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Name or title which is used to identify the environment
	 * <!-- end-model-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * A description of the environment
	 * <!-- end-model-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFurniture() <em>Furniture</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * List of furniture used in this environment
	 * <!-- end-model-doc -->
	 * @see #getFurniture()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<Furniture> furniture = new EObjectContainmentWithInverseEList<Furniture>(Furniture.class, this,
			5, 10);

	/**
	 * The cached value of the '{@link #getPropertyProfileModel() <em>Property Profile Model</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * PropertyProfileModel used in this environment
	 * <!-- end-model-doc -->
	 * @see #getPropertyProfileModel()
	 * @generated
	 * @ordered
	 */
	private PropertyProfileModel propertyProfileModel;

	/**
	 * The cached value of the '{@link #getSituationProfileModel() <em>Situation Profile Model</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * SituationProfileModel used in this environment. Only one situation profile model can be assigned.
	 * <!-- end-model-doc -->
	 * @see #getSituationProfileModel()
	 * @generated
	 * @ordered
	 */
	private SituationProfileModel situationProfileModel;

	/**
	 * The cached value of the '{@link #getLocalizationTags() <em>Localization Tags</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * List of LocalizationTags in this environment
	 * <!-- end-model-doc -->
	 * @see #getLocalizationTags()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<LocalizationTag> localizationTags = new EObjectContainmentWithInverseEList<LocalizationTag>(
			LocalizationTag.class, this, 8, 12);

	/**
	 * The cached value of the '{@link #getFloors() <em>Floors</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * List of Floors in this environment
	 * <!-- end-model-doc -->
	 * @see #getFloors()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<Floor> floors = new EObjectContainmentEList<Floor>(Floor.class, this, 9);

	/**
	 * The cached value of the '{@link #getSituationProfileIdentifier() <em>Situation Profile Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Reference to the active situation profile identified by its situation profile ID. It must be located in the
	 * situation profile model.
	 * 
	 * @see de.syrazo.models.environment.Environment#setSituationProfileIdentifier(String)
	 * @see #getCurrentSituationIdentifier()
	 * <!-- end-model-doc -->
	 * @see #getSituationProfileIdentifier()
	 * @generated
	 * @ordered
	 */
	protected String situationProfileIdentifier = SITUATION_PROFILE_IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCurrentSituationIdentifier() <em>Current Situation Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Reference to the current active situation identified by its identifier. The identifier must be 
	 * contained in the assigned situation profile.
	 * 
	 * @see de.syrazo.models.environment.Environment#setCurrentSituationIdentifier(String)
	 * @see #getSituationProfileIdentifier()
	 * <!-- end-model-doc -->
	 * @see #getCurrentSituationIdentifier()
	 * @generated
	 * @ordered
	 */
	protected String currentSituationIdentifier = CURRENT_SITUATION_IDENTIFIER_EDEFAULT;

	/**
	 * The collection of scheduled situation transitions. It is cleared whenever new transitions are scheduled.
	 * <p>
	 * Make sure to synchronize access to this collection before reading
	 * </p> 
	 */
	@Nonnull
	private final Set<Future<?>> scheduledSituationTransitions = new HashSet<Future<?>>();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EnvironmentImpl() {
		super();
	}

	/**
	 * Sanitize the given {@link ElementWithPosition} objects.
	 * <p>
	 * All relations which are set by opposite objects will be removed.
	 * </p>
	 *
	 * @param elementWithPosition
	 *            the element to be cleaned
	 */
	private static void cleanUpElement(final ElementWithPosition elementWithPosition) {
		if (elementWithPosition == null) {
			throw new IllegalArgumentException("elementWithPosition argument must not be null"); //$NON-NLS-1$
		}
		elementWithPosition.setPosition(null);
		elementWithPosition.setPlace(null);
		synchronized (elementWithPosition.getTags()) {
			elementWithPosition.getTags().clear();
		}
		elementWithPosition.setProfile(null);
		for (final Property<?> property : elementWithPosition.getProperties()) {
			if (property instanceof BooleanProperty) {
				((BooleanProperty) property).setType(null);
			} else if (property instanceof TextProperty) {
				((TextProperty) property).setType(null);
			} else if (property instanceof IntegerProperty) {
				((IntegerProperty) property).setType(null);
			} else if (property instanceof DoubleProperty) {
				((DoubleProperty) property).setType(null);
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final Device addDevice(final Device device, final String newDeviceId) {
		if (device == null) {
			throw new IllegalArgumentException("device argument must not be null in method addDevice"); //$NON-NLS-1$
		}
		if (device.getId() == null && newDeviceId == null) {
			throw new IllegalArgumentException(
					"newDeviceId argument must not be null in method addDevice if id of device is null"); //$NON-NLS-1$
		}
		if (device.getId() == null) {
			synchronized (getDevices()) {
				for (final Device dev : getDevices()) {
					if (newDeviceId.equals(dev.getId())) {
						throw new IllegalArgumentException("id " + newDeviceId + " for Device already exists at Environment!"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
			device.setId(newDeviceId);
		}
		synchronized (getDevices()) {
			getDevices().add(device);
		}
		return device;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final Floor addFloor(final int floorNumber, final String floorName) {
		if (floorName == null) {
			throw new IllegalArgumentException("'floorName' argument must not be null"); //$NON-NLS-1$
		}
		final Floor result;
		synchronized (getFloors()) {
			final Floor existingFloor = EnvironmentUtility.getFloor(this, floorNumber);
			if (existingFloor != null) {
				throw new IllegalArgumentException(
						MessageFormat.format("Floor with number ''{0}'' already exists", floorNumber));
			}
			result = EnvironmentFactory.eINSTANCE.createFloor();
			result.setFloorNumber(floorNumber);
			result.setName(floorName);
			getFloors().add(result);
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final Outdoors addOutdoors(final String newOutdoorsId, final String newOutdoorsName, final Integer floor) {
		return addPlace(newOutdoorsId, newOutdoorsName, floor, new Callable<Outdoors>() {
			@Override
			public Outdoors call() {
				return EnvironmentFactory.eINSTANCE.createOutdoors();
			}
		});
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final Room addRoom(final String newRoomId, final String newRoomName, final RoomType roomType,
			final Integer floor) {
		if (roomType == null) {
			throw new IllegalArgumentException("roomType argument must not be null in method addRoom"); //$NON-NLS-1$
		}
		return addPlace(newRoomId, newRoomName, floor, new Callable<Room>() {
			@Override
			public Room call() {
				final Room room = EnvironmentFactory.eINSTANCE.createRoom();
				room.setRoomType(roomType);
				return room;
			}
		});
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final User addUser(final String newUserId, final String newUserName, final String surname,
			final String birthdate) {
		if (newUserId == null) {
			throw new IllegalArgumentException("id argument must not be null in method addUser"); //$NON-NLS-1$
		}
		if (newUserName == null) {
			throw new IllegalArgumentException("name argument must not be null in method addUser"); //$NON-NLS-1$
		}
		if (surname == null) {
			throw new IllegalArgumentException("surname argument must not be null in method addUser"); //$NON-NLS-1$
		}
		if (birthdate == null) {
			throw new IllegalArgumentException("birthdate argument must not be null in method addUser"); //$NON-NLS-1$
		}
		synchronized (getUsers()) {
			for (final User tempUser : getUsers()) {
				if (newUserId.equals(tempUser.getId())) {
					throw new IllegalArgumentException("id " + newUserId + " for User already exists!"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}

		final User user = EnvironmentFactory.eINSTANCE.createUser();
		user.setId(newUserId);
		user.setForename(newUserName);
		user.setSurname(surname);
		user.setBirthDate(birthdate);
		synchronized (getUsers()) {
			getUsers().add(user);
		}
		return user;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPropertyProfileModel(final PropertyProfileModel newPropertyProfileModel,
			NotificationChain msgs) {
		final PropertyProfileModel oldPropertyProfileModel = propertyProfileModel;
		propertyProfileModel = newPropertyProfileModel;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6,
					oldPropertyProfileModel, newPropertyProfileModel);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSituationProfileModel(final SituationProfileModel newSituationProfileModel,
			NotificationChain msgs) {
		final SituationProfileModel oldSituationProfileModel = situationProfileModel;
		situationProfileModel = newSituationProfileModel;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7,
					oldSituationProfileModel, newSituationProfileModel);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 0:
			return getPlaces();
		case 1:
			return getDevices();
		case 2:
			return getUsers();
		case 3:
			return getName();
		case 4:
			return getDescription();
		case 5:
			return getFurniture();
		case 6:
			return getPropertyProfileModel();
		case 7:
			return getSituationProfileModel();
		case 8:
			return getLocalizationTags();
		case 9:
			return getFloors();
		case 10:
			return getSituationProfileIdentifier();
		case 11:
			return getCurrentSituationIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getPlaces()).basicAdd(otherEnd, msgs);
		case 1:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getDevices()).basicAdd(otherEnd, msgs);
		case 2:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getUsers()).basicAdd(otherEnd, msgs);
		case 5:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getFurniture()).basicAdd(otherEnd, msgs);
		case 8:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getLocalizationTags()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return ((InternalEList<?>) getPlaces()).basicRemove(otherEnd, msgs);
		case 1:
			return ((InternalEList<?>) getDevices()).basicRemove(otherEnd, msgs);
		case 2:
			return ((InternalEList<?>) getUsers()).basicRemove(otherEnd, msgs);
		case 5:
			return ((InternalEList<?>) getFurniture()).basicRemove(otherEnd, msgs);
		case 6:
			return basicSetPropertyProfileModel(null, msgs);
		case 7:
			return basicSetSituationProfileModel(null, msgs);
		case 8:
			return ((InternalEList<?>) getLocalizationTags()).basicRemove(otherEnd, msgs);
		case 9:
			return ((InternalEList<?>) getFloors()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 0:
			return addUser((String) arguments.get(0), (String) arguments.get(1), (String) arguments.get(2),
					(String) arguments.get(3));
		case 1:
			removeUser((User) arguments.get(0));
			return null;
		case 2:
			return addRoom((String) arguments.get(0), (String) arguments.get(1), (RoomType) arguments.get(2),
					(Integer) arguments.get(3));
		case 3:
			return addOutdoors((String) arguments.get(0), (String) arguments.get(1), (Integer) arguments.get(2));
		case 4:
			removePlace((Place) arguments.get(0));
			return null;
		case 5:
			return addDevice((Device) arguments.get(0), (String) arguments.get(1));
		case 6:
			removeDevice((Device) arguments.get(0));
			return null;
		case 7:
			return addFloor((Integer) arguments.get(0), (String) arguments.get(1));
		case 8:
			scheduleCurrentSituationTransitions((List) arguments.get(0));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 0:
			return places != null && !places.isEmpty();
		case 1:
			return devices != null && !devices.isEmpty();
		case 2:
			return users != null && !users.isEmpty();
		case 3:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 4:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case 5:
			return furniture != null && !furniture.isEmpty();
		case 6:
			return propertyProfileModel != null;
		case 7:
			return situationProfileModel != null;
		case 8:
			return localizationTags != null && !localizationTags.isEmpty();
		case 9:
			return floors != null && !floors.isEmpty();
		case 10:
			return SITUATION_PROFILE_IDENTIFIER_EDEFAULT == null ? situationProfileIdentifier != null
					: !SITUATION_PROFILE_IDENTIFIER_EDEFAULT.equals(situationProfileIdentifier);
		case 11:
			return CURRENT_SITUATION_IDENTIFIER_EDEFAULT == null ? currentSituationIdentifier != null
					: !CURRENT_SITUATION_IDENTIFIER_EDEFAULT.equals(currentSituationIdentifier);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			getPlaces().clear();
			getPlaces().addAll((Collection<? extends Place>) newValue);
			return;
		case 1:
			getDevices().clear();
			getDevices().addAll((Collection<? extends Device>) newValue);
			return;
		case 2:
			getUsers().clear();
			getUsers().addAll((Collection<? extends User>) newValue);
			return;
		case 3:
			setName((String) newValue);
			return;
		case 4:
			setDescription((String) newValue);
			return;
		case 5:
			getFurniture().clear();
			getFurniture().addAll((Collection<? extends Furniture>) newValue);
			return;
		case 6:
			setPropertyProfileModel((PropertyProfileModel) newValue);
			return;
		case 7:
			setSituationProfileModel((SituationProfileModel) newValue);
			return;
		case 8:
			getLocalizationTags().clear();
			getLocalizationTags().addAll((Collection<? extends LocalizationTag>) newValue);
			return;
		case 9:
			getFloors().clear();
			getFloors().addAll((Collection<? extends Floor>) newValue);
			return;
		case 10:
			setSituationProfileIdentifier((String) newValue);
			return;
		case 11:
			setCurrentSituationIdentifier((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 0:
			getPlaces().clear();
			return;
		case 1:
			getDevices().clear();
			return;
		case 2:
			getUsers().clear();
			return;
		case 3:
			setName(NAME_EDEFAULT);
			return;
		case 4:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 5:
			getFurniture().clear();
			return;
		case 6:
			setPropertyProfileModel((PropertyProfileModel) null);
			return;
		case 7:
			setSituationProfileModel((SituationProfileModel) null);
			return;
		case 8:
			getLocalizationTags().clear();
			return;
		case 9:
			getFloors().clear();
			return;
		case 10:
			setSituationProfileIdentifier(SITUATION_PROFILE_IDENTIFIER_EDEFAULT);
			return;
		case 11:
			setCurrentSituationIdentifier(CURRENT_SITUATION_IDENTIFIER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCurrentSituationIdentifier() {
		return currentSituationIdentifier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public @Nonnull List<Device> getDevices() {
		return devices;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public @Nonnull List<Floor> getFloors() {
		return floors;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public @Nonnull List<Furniture> getFurniture() {
		return furniture;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public @Nonnull List<LocalizationTag> getLocalizationTags() {
		return localizationTags;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public @Nonnull List<Place> getPlaces() {
		return places;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PropertyProfileModel getPropertyProfileModel() {
		return propertyProfileModel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSituationProfileIdentifier() {
		return situationProfileIdentifier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SituationProfileModel getSituationProfileModel() {
		return situationProfileModel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public @Nonnull List<User> getUsers() {
		return users;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final void removeDevice(final Device device) {
		cleanUpElement(device);

		synchronized (getDevices()) {
			getDevices().remove(device);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final void removePlace(final Place place) {
		if (place == null) {
			throw new IllegalArgumentException("place argument must not be null in method removePlace"); //$NON-NLS-1$
		}
		List<ElementWithPosition> elements;

		synchronized (place.getDoors()) {
			elements = new LinkedList<ElementWithPosition>();
			for (final Door door : place.getDoors()) {
				elements.add(door);
			}
		}

		for (final ElementWithPosition door : elements) {
			if (door instanceof Door) {
				synchronized (place.getDoors()) {
					place.getDoors().remove(door);
				}
			}
		}

		synchronized (place.getDoors()) {
			elements = new LinkedList<ElementWithPosition>();
			for (final Window window : place.getWindows()) {
				elements.add(window);
			}
		}
		for (final ElementWithPosition window : elements) {
			if (window instanceof Window) {
				synchronized (place.getWindows()) {
					place.getWindows().remove(window);
				}
			}
		}

		synchronized (place.getElements()) {
			elements = new LinkedList<ElementWithPosition>();
			for (final ElementWithPosition element : place.getElements()) {
				elements.add(element);
			}
		}
		for (final ElementWithPosition element : elements) {
			element.setPlace(null);
		}
		synchronized (getPlaces()) {
			getPlaces().remove(place);
		}

		place.setFloor(null);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final void removeUser(final User user) {
		if (user == null) {
			throw new IllegalArgumentException("user argument must not be null in method removeUser"); //$NON-NLS-1$
		}
		synchronized (getUsers()) {
			getUsers().remove(user);
		}

		final Place placeOfUser = user.getPlace();
		if (placeOfUser != null) {
			synchronized (placeOfUser.getElements()) {
				placeOfUser.getElements().remove(user);
			}
		}
	}

	/**
	 * Schedule the given situation transitions, each towards its situation using its number of seconds as a timer
	 * starting with the current system time.
	 * <p>
	 * Calling this method will also cancel any previously scheduled situation transitions
	 * </p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public final void scheduleCurrentSituationTransitions(final List<SituationTransition> situationTransitions) {
		Validate.notNull(situationTransitions, "'situationTransitions' must not be null"); //$NON-NLS-1$
		synchronized (scheduledSituationTransitions) {
			cancelAllScheduledSituationTransitions();
			for (final SituationTransition situationTransition : situationTransitions) {
				scheduleSituationTransition(situationTransition);
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCurrentSituationIdentifier(final String newCurrentSituationIdentifier) {
		final String oldCurrentSituationIdentifier = currentSituationIdentifier;
		currentSituationIdentifier = newCurrentSituationIdentifier;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldCurrentSituationIdentifier,
					currentSituationIdentifier));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDescription(final String newDescription) {
		final String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDescription, description));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(final String newName) {
		final String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldName, name));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPropertyProfileModel(final PropertyProfileModel newPropertyProfileModel) {
		if (newPropertyProfileModel != propertyProfileModel) {
			NotificationChain msgs = null;
			if (propertyProfileModel != null) {
				msgs = ((InternalEObject) propertyProfileModel).eInverseRemove(this, -7, null, msgs);
			}
			if (newPropertyProfileModel != null) {
				msgs = ((InternalEObject) newPropertyProfileModel).eInverseAdd(this, -7, null, msgs);
			}
			msgs = basicSetPropertyProfileModel(newPropertyProfileModel, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newPropertyProfileModel,
					newPropertyProfileModel));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSituationProfileIdentifier(final String newSituationProfileIdentifier) {
		final String oldSituationProfileIdentifier = situationProfileIdentifier;
		situationProfileIdentifier = newSituationProfileIdentifier;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSituationProfileIdentifier,
					situationProfileIdentifier));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSituationProfileModel(final SituationProfileModel newSituationProfileModel) {
		if (newSituationProfileModel != situationProfileModel) {
			NotificationChain msgs = null;
			if (situationProfileModel != null) {
				msgs = ((InternalEObject) situationProfileModel).eInverseRemove(this, -8, null, msgs);
			}
			if (newSituationProfileModel != null) {
				msgs = ((InternalEObject) newSituationProfileModel).eInverseAdd(this, -8, null, msgs);
			}
			msgs = basicSetSituationProfileModel(newSituationProfileModel, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newSituationProfileModel,
					newSituationProfileModel));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", situationProfileIdentifier: "); //$NON-NLS-1$
		result.append(situationProfileIdentifier);
		result.append(", currentSituationIdentifier: "); //$NON-NLS-1$
		result.append(currentSituationIdentifier);
		result.append(')');
		return result.toString();
	}

	// -----------------------------------------------------------------------
	//
	// Implementation of the abstract component methods as described in the 
	// JavaDoc API. 
	//
	// -----------------------------------------------------------------------

	/** {@inheritDoc} */
	@Override
	protected void initializeHook()
			throws InitializeFailedException {
	}

	/** {@inheritDoc} */
	@Override
	protected void startHook(final ModelGroup<Object> unused)
			throws StartFailedException {
	}

	/** {@inheritDoc} */
	@Override
	protected void stopHook()
			throws StopFailedException {
	}

	/** {@inheritDoc} */
	@Override
	protected void cleanUpHook()
			throws CleanUpFailedException {
	}

	// -----------------------------------------------------------------------
	//  
	// Implementation of the methods according to the meta model. 
	//
	// -----------------------------------------------------------------------

	/**
	 * Check the given id is not used by any existing place before delegating the call to factory.
	 * <p>
	 * It's callers responsibility to do general validation of the given parameters
	 * </p>
	 *
	 * @param <P>
	 *            concrete type of the desired place
	 * @param id
	 *            desired identifier of the new place
	 * @param placeName
	 *            human readable name of the place
	 * @param floor
	 *            number of the place's floor or <code>null</code> if unknown
	 * @param factory
	 *            factory which will create the place
	 * @return newly created place
	 * @throws NullPointerException
	 *             if id, placeName or factory is null
	 * @throws IllegalArgumentException
	 *             if given identifier is already used or the factory fails
	 */
	@Nullable
	private final <P extends Place> P addPlace(@Nonnull final String id, @Nonnull final String placeName,
			@Nullable final Integer floor, @Nonnull final Callable<P> factory) {

		Validate.notNull(id, "'id' must not be null"); //$NON-NLS-1$
		Validate.notNull(placeName, "'name' must not be null"); //$NON-NLS-1$
		Validate.notNull(factory, "'factory' must not be null"); //$NON-NLS-1$

		final Collection<Place> placesReference = getPlaces();

		final P place;
		synchronized (placesReference) {
			for (final Place existingPlace : placesReference) {
				if (id.equals(existingPlace.getId())) {
					throw new IllegalArgumentException(String.format("Place with ID '%s' already exists", id)); //$NON-NLS-1$
				}
			}

			try {
				place = factory.call();
			} catch (Exception e) {
				throw new IllegalArgumentException("Failed to create a new place due to an unexpected error", e); //$NON-NLS-1$
			}

			place.setId(id);
			place.setPlaceName(placeName);
			setFloor(place, floor);
			placesReference.add(place);
		}

		return place;
	}

	/**
	 * Cancel all previously scheduled situation transitions.
	 */
	private void cancelAllScheduledSituationTransitions() {
		synchronized (scheduledSituationTransitions) {
			for (final Future<?> future : scheduledSituationTransitions) {
				if (future.isDone()) {
					LOGGER.debug("Skipping cancel of '{}', transition already executed", future); //$NON-NLS-1$
					continue;
				}

				if (future.cancel(true)) {
					LOGGER.debug("Cancelled situation transition '{}'", future); //$NON-NLS-1$
					continue;
				}

				LOGGER.warn("Failed to cancel situation transition '{}'", future); //$NON-NLS-1$
			}
			scheduledSituationTransitions.clear();
		}
	}

	/**
	 * Schedule the given situation transition on the context's scheduler while keeping track of the scheduled job.
	 * Negative timeouts are treated as <code>zero</code> timeout, so the transition starts immediately.
	 *
	 * @param transition
	 *            the transition to schedule
	 * @throws NullPointerException
	 *             if the transition or its situation identifier is null
	 */
	private void scheduleSituationTransition(final SituationTransition transition) {
		Validate.notNull(transition, "'transition' must not be null"); //$NON-NLS-1$
		final String situationIdentifier = transition.getSituationIdentifier();
		Validate.notNull(situationIdentifier, "'situationIdentifier' must not be null"); //$NON-NLS-1$
		final long timeoutSeconds = transition.getTimeoutSeconds();
		final long delay = timeoutSeconds > 0 ? timeoutSeconds : 0;

		synchronized (scheduledSituationTransitions) {
			LOGGER.debug("Changing to situation '{}' in {} seconds.", situationIdentifier, timeoutSeconds);
			final ScheduledFuture<?> transitionFuture = getContext().getScheduler().schedule(new Runnable() {
				@Override
				public void run() {
					setNewCurrentSituationIdentifier(situationIdentifier);
					LOGGER.debug("Changed to new situation '{}'", situationIdentifier); //$NON-NLS-1$
				}
			}, delay, TimeUnit.SECONDS);

			scheduledSituationTransitions
			.add(new SituationTransitionFutureDecorator<Object>(transitionFuture, transition));
		}
	}

	/**
	 * Assigns the place to the floor having given floor number, creating the floor if it does not exist yet.
	 *
	 * @param place
	 *            place to assign
	 * @param floor
	 *            place's floor or <code>null</code> if unknown
	 */
	private void setFloor(final Place place, final Integer floor) {
		if (floor != null) {
			final int floorNumber = floor.intValue();
			Floor f;
			synchronized (getFloors()) {
				f = EnvironmentUtility.getFloor(this, floor);
				if (f == null) {
					f = addFloor(floorNumber, floor.toString());
				}
			}
			place.setFloor(f);
		}
	}

	/**
	 * Set the given value as the environment current situation identifier after checking it against the available profile.
	 *
	 * @param situationIdentifier
	 *            new situation to set
	 * @throws IllegalStateException
	 *             if situation profile model, profile or situation profile is not set or the given situation profile
	 *             does not exist in the models
	 * @throws NoSuchElementException
	 *             if the given situation does not exist in the target situation profile.
	 */
	private final synchronized void setNewCurrentSituationIdentifier(final String situationIdentifier) {
		final SituationProfileModel model = getSituationProfileModel();
		if (model == null) {
			throw new IllegalStateException(String
					.format("No situation profile model set, cannot change current situation to '%s'", situationIdentifier)); //$NON-NLS-1$
		}

		final String profileIdentifier = getSituationProfileIdentifier();
		if (profileIdentifier == null) {
			throw new IllegalStateException(String
					.format("No situation profile identifier set, cannot change current situation to '%s'", situationIdentifier)); //$NON-NLS-1$
		}

		final SituationProfile profile = PropertyProfileUtility.getElement(profileIdentifier, model.getSituationProfiles());
		if (profile == null) {
			throw new IllegalStateException(String
					.format("Cannot change situation to '%s'. Environment's situation profile '%s' not found in situation profile model. Available profiles are '%s'.", //$NON-NLS-1$
							situationIdentifier, profileIdentifier, model.getSituationProfiles()));
		}

		if (!profile.getSituations().contains(situationIdentifier)) {
			throw new NoSuchElementException(String
					.format("Unknown situation '%s'. Following situations are known '%s'", situationIdentifier, profile.getSituations())); //$NON-NLS-1$
		}
		setCurrentSituationIdentifier(situationIdentifier);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return EnvironmentPackage.Literals.ENVIRONMENT;
	}
}
