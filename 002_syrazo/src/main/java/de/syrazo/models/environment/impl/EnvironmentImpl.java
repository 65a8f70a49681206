package de.syrazo.models.environment.impl;

import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.modelcomponent.impl.ModelComponentImpl;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Furniture;
import de.syrazo.models.environment.Group;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.SituationTransition;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.SituationProfileModel;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Predicate;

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
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnvironmentImpl extends ModelComponentImpl implements Environment {

    /**
     * A transition future that knows which transition it handles and when the transition has been scheduled.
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

            this.delegate = decoratedFuture;
            this.transition = situationTransition;
            this.creationTimeMillis = System.currentTimeMillis();
        }

        @Override
        public boolean cancel(final boolean mayInterruptIfRunning) {
            return delegate.cancel(mayInterruptIfRunning);
        }

        @Override
        public V get() throws InterruptedException, ExecutionException {
            return delegate.get();
        }

        @Override
        public V get(final long timeout, final TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {

            return delegate.get(timeout, unit);
        }

        @Override
        public boolean isCancelled() {
            return delegate.isCancelled();
        }

        @Override
        public boolean isDone() {
            return delegate.isDone();
        }

        /*
         * Shows information about the scheduled transition instead of the delegate's toString().
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            final long createdSecondsAgo = TimeUnit.MILLISECONDS
                    .toSeconds(System.currentTimeMillis() - creationTimeMillis);
            return String.format("[Transition to %s in %ds scheduled %ds ago]", transition.getSituationIdentifier(),
                    transition.getTimeoutSeconds(), createdSecondsAgo);
        }
    }

    /**
     * Logger.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentImpl.class);

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     *
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The default value of the '{@link #getSituationProfileIdentifier() <em>Situation Profile Identifier</em>}'
     * attribute.
     *
     * @see #getSituationProfileIdentifier()
     * @generated
     * @ordered
     */
    protected static final String SITUATION_PROFILE_IDENTIFIER_EDEFAULT = null;

    /**
     * The default value of the '{@link #getCurrentSituationIdentifier() <em>Current Situation Identifier</em>}'
     * attribute.
     *
     * @see #getCurrentSituationIdentifier()
     * @generated
     * @ordered
     */
    protected static final String CURRENT_SITUATION_IDENTIFIER_EDEFAULT = null;

    /**
     * The cached value of the field holding a time series provider to get time series from.
     */
    @Nullable
    private volatile FieldTimeSeriesProvider timeSeriesProvider;

    /**
     * The places in the environment.
     */
    @Nonnull
    private final AtomicList<Place> places = new EcoreEListReadWriteLockDecorator<Place>(
            new EObjectContainmentWithInverseEList<Place>(Place.class, this, 0, 11));

    /**
     * The devices in the environment.
     */
    @Nonnull
    private final AtomicList<Device> devices = new EcoreEListReadWriteLockDecorator<Device>(
            new EObjectContainmentWithInverseEList<Device>(Device.class, this, 1, 14));

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     *
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The furniture in the environment.
     */
    @Nonnull
    private final AtomicList<Furniture> furniture = new EcoreEListReadWriteLockDecorator<Furniture>(
            new EObjectContainmentWithInverseEList<Furniture>(Furniture.class, this, 4, 14));

    /**
     * The cached value of the '{@link #getPropertyProfileModel() <em>Property Profile Model</em>}' reference.
     *
     * @see #getPropertyProfileModel()
     * @generated
     * @ordered
     */
    private PropertyProfileModel propertyProfileModel;

    /**
     * The cached value of the '{@link #getSituationProfileModel() <em>Situation Profile Model</em>}' reference.
     *
     * @see #getSituationProfileModel()
     * @generated
     * @ordered
     */
    private SituationProfileModel situationProfileModel;

    /**
     * The floors that exist in this environment.
     */
    @Nonnull
    private final AtomicList<Floor> floors = new EcoreEListReadWriteLockDecorator<Floor>(
            new EObjectContainmentEList<Floor>(Floor.class, this, 7));

    /**
     * The cached value of the '{@link #getSituationProfileIdentifier() <em>Situation Profile Identifier</em>}'
     * attribute.
     *
     * @see #getSituationProfileIdentifier()
     * @generated
     * @ordered
     */
    protected String situationProfileIdentifier = SITUATION_PROFILE_IDENTIFIER_EDEFAULT;

    /**
     * The cached value of the '{@link #getCurrentSituationIdentifier() <em>Current Situation Identifier</em>}'
     * attribute.
     *
     * @see #getCurrentSituationIdentifier()
     * @generated
     * @ordered
     */
    protected String currentSituationIdentifier = CURRENT_SITUATION_IDENTIFIER_EDEFAULT;

    /**
     * The drivers that are started together with this environment model.
     */
    @Nonnull
    private final AtomicList<Driver> drivers = new EcoreEListReadWriteLockDecorator<Driver>(
            new EObjectContainmentEList<Driver>(Driver.class, this, 10));

    /**
     * The groups that exist in this environment.
     */
    @Nonnull
    private final AtomicList<Group> groups = new EcoreEListReadWriteLockDecorator<Group>(
            new EObjectContainmentEList<Group>(Group.class, this, 11));

    /**
     * List of scheduled futures to be able to cancel all situation transitions.
     */
    @Nonnull
    private final Set<Future<?>> scheduledSituationTransitions = new HashSet<Future<?>>();

    protected EnvironmentImpl() {
        super();
    }

    /* (non-Javadoc)
     * @see de.syrazo.models.environment.Environment#addFloor(int, java.lang.String)
     */
    @Override
    @Nonnull
    public final Floor addFloor(final int floorNumber, final String floorName) {

        Objects.requireNonNull(floorName, "'floorName' must not be null");
        final Predicate<Floor> floorWithSameNumber = floor -> floor.getFloorNumber() == floorNumber;
        return floors.computeIfAbsent(floorWithSameNumber, () -> {
            final Floor floor = EnvironmentFactory.eINSTANCE.createFloor();
            floor.setId(UUID.randomUUID().toString());
            floor.setFloorNumber(floorNumber);
            floor.setName(floorName);
            LOGGER.trace("Added floor '{}' [{}]", floorName, floorNumber);
            return floor;
        });
    }

    @Override
    public final boolean addIfAbsent(final Device device) {
        Validate.notNull(device, "'device' must not be null");

        final String id = device.getId();
        Validate.notNull(id, "'id' of device '%s' must not be null", device);
        final Predicate<Device> deviceWithSameId = existingDevice -> existingDevice.getId()
                .equals(device.getId());

        return devices.addIfAbsent(deviceWithSameId, () -> {
            setTimeSeriesProvider(device);
            LOGGER.debug("Adding new device '{}'", device);
            return device;
        });
    }

    @Override
    public final Outdoors addOutdoors(final String id, final String placeName, final Integer floor) {
        Objects.requireNonNull(id, "'id' must not be null");
        Objects.requireNonNull(placeName, "'placeName' must not be null");

        final Outdoors outdoors = EnvironmentFactory.eINSTANCE.createOutdoors();
        outdoors.setId(id);
        outdoors.setPlaceName(placeName);

        final Predicate<Place> placeWithSameId = place -> id.equals(place.getId());
        if (!places.addIfAbsent(placeWithSameId, outdoors)) {
            throw new IllegalArgumentException(String.format("Place with identifier '%s' already exists", id));
        }

        if (floor != null) {
            outdoors.setFloor(addFloor(floor, floor.toString()));
        }
        return outdoors;
    }

    @Override
    public final Room addRoom(final String id, final String name, final RoomType roomType, final Integer floor) {
        Objects.requireNonNull(id, "'id' must not be null");
        Objects.requireNonNull(name, "'name' must not be null");
        Objects.requireNonNull(roomType, "'roomType' must not be null");

        final Room room = EnvironmentFactory.eINSTANCE.createRoom();
        room.setId(id);
        room.setPlaceName(name);
        room.setRoomType(roomType);

        final Predicate<Place> placeWithSameId = place -> id.equals(place.getId());
        if (!places.addIfAbsent(placeWithSameId, room)) {
            throw new IllegalArgumentException(String.format("Place with identifier '%s' already exists", id));
        }

        if (floor != null) {
            room.setFloor(addFloor(floor, floor.toString()));
        }
        return room;
    }

    public NotificationChain basicSetPropertyProfileModel(final PropertyProfileModel newPropertyProfileModel,
            NotificationChain msgs) {

        final PropertyProfileModel oldPropertyProfileModel = propertyProfileModel;
        propertyProfileModel = newPropertyProfileModel;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    5, oldPropertyProfileModel,
                    newPropertyProfileModel);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;

    }

    public NotificationChain basicSetSituationProfileModel(final SituationProfileModel newSituationProfileModel,
            NotificationChain msgs) {

        final SituationProfileModel oldSituationProfileModel = situationProfileModel;
        situationProfileModel = newSituationProfileModel;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    6, oldSituationProfileModel,
                    newSituationProfileModel);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;

    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 0:
            return getPlaces();
        case 1:
            return getDevices();
        case 2:
            return getName();
        case 3:
            return getDescription();
        case 4:
            return getFurniture();
        case 5:
            return getPropertyProfileModel();
        case 6:
            return getSituationProfileModel();
        case 7:
            return getFloors();
        case 8:
            return getSituationProfileIdentifier();
        case 9:
            return getCurrentSituationIdentifier();
        case 10:
            return getDrivers();
        case 11:
            return getGroups();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
            NotificationChain msgs) {

        switch (featureID) {
        case 0:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getPlaces()).basicAdd(otherEnd, msgs);
        case 1:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getDevices()).basicAdd(otherEnd, msgs);
        case 4:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getFurniture()).basicAdd(otherEnd, msgs);
        }

        return super.eInverseAdd(otherEnd, featureID, msgs);

    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            NotificationChain msgs) {

        switch (featureID) {
        case 0:
            return ((InternalEList<?>) getPlaces()).basicRemove(otherEnd, msgs);
        case 1:
            return ((InternalEList<?>) getDevices()).basicRemove(otherEnd, msgs);
        case 4:
            return ((InternalEList<?>) getFurniture()).basicRemove(otherEnd, msgs);
        case 5:
            return basicSetPropertyProfileModel(null, msgs);
        case 6:
            return basicSetSituationProfileModel(null, msgs);
        case 7:
            return ((InternalEList<?>) getFloors()).basicRemove(otherEnd, msgs);
        case 10:
            return ((InternalEList<?>) getDrivers()).basicRemove(otherEnd, msgs);
        case 11:
            return ((InternalEList<?>) getGroups()).basicRemove(otherEnd, msgs);
        }

        return super.eInverseRemove(otherEnd, featureID, msgs);

    }

    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        case 0:
            return addRoom((String) arguments.get(0), (String) arguments.get(1), (RoomType) arguments.get(2),
                    (Integer) arguments.get(3));
        case 1:
            return addOutdoors((String) arguments.get(0), (String) arguments.get(1), (Integer) arguments.get(2));
        case 2:
            removePlace((Place) arguments.get(0));
            return null;
        case 3:
            return forceAdd((Device) arguments.get(0));
        case 4:
            return addIfAbsent((Device) arguments.get(0));
        case 5:
            removeDevice((Device) arguments.get(0));
            return null;
        case 6:
            return addFloor((Integer) arguments.get(0), (String) arguments.get(1));
        case 7:
            scheduleCurrentSituationTransitions((List<SituationTransition>) arguments.get(0));
            return null;
        case 8:
            return getDevice((String) arguments.get(0));
        case 9:
            return getDriver((String) arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 0:
            return places != null && !places.isEmpty();
        case 1:
            return devices != null && !devices.isEmpty();
        case 2:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        case 3:
            return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
        case 4:
            return furniture != null && !furniture.isEmpty();
        case 5:
            return propertyProfileModel != null;
        case 6:
            return situationProfileModel != null;
        case 7:
            return floors != null && !floors.isEmpty();
        case 8:
            return SITUATION_PROFILE_IDENTIFIER_EDEFAULT == null ? situationProfileIdentifier != null
                    : !SITUATION_PROFILE_IDENTIFIER_EDEFAULT.equals(situationProfileIdentifier);
        case 9:
            return CURRENT_SITUATION_IDENTIFIER_EDEFAULT == null ? currentSituationIdentifier != null
                    : !CURRENT_SITUATION_IDENTIFIER_EDEFAULT.equals(currentSituationIdentifier);
        case 10:
            return drivers != null && !drivers.isEmpty();
        case 11:
            return groups != null && !groups.isEmpty();
        }
        return super.eIsSet(featureID);
    }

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
            setName((String) newValue);
            return;
        case 3:
            setDescription((String) newValue);
            return;
        case 4:
            getFurniture().clear();
            getFurniture().addAll((Collection<? extends Furniture>) newValue);
            return;
        case 5:
            setPropertyProfileModel((PropertyProfileModel) newValue);
            return;
        case 6:
            setSituationProfileModel((SituationProfileModel) newValue);
            return;
        case 7:
            getFloors().clear();
            getFloors().addAll((Collection<? extends Floor>) newValue);
            return;
        case 8:
            setSituationProfileIdentifier((String) newValue);
            return;
        case 9:
            setCurrentSituationIdentifier((String) newValue);
            return;
        case 10:
            getDrivers().clear();
            getDrivers().addAll((Collection<? extends Driver>) newValue);
            return;
        case 11:
            getGroups().clear();
            getGroups().addAll((Collection<? extends Group>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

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
            setName(NAME_EDEFAULT);
            return;
        case 3:
            setDescription(DESCRIPTION_EDEFAULT);
            return;
        case 4:
            getFurniture().clear();
            return;
        case 5:
            setPropertyProfileModel((PropertyProfileModel) null);
            return;
        case 6:
            setSituationProfileModel((SituationProfileModel) null);
            return;
        case 7:
            getFloors().clear();
            return;
        case 8:
            setSituationProfileIdentifier(SITUATION_PROFILE_IDENTIFIER_EDEFAULT);
            return;
        case 9:
            setCurrentSituationIdentifier(CURRENT_SITUATION_IDENTIFIER_EDEFAULT);
            return;
        case 10:
            getDrivers().clear();
            return;
        case 11:
            getGroups().clear();
            return;
        }
        super.eUnset(featureID);
    }

    /* (non-Javadoc)
     * @see de.syrazo.models.environment.Environment#forceAdd(de.syrazo.models.environment.Device)
     */
    @Override
    public final boolean forceAdd(final Device device) {
        Validate.notNull(device, "'device' must not be null");

        final String id = device.getId();
        Validate.notNull(id, "'id' of device '%s' must not be null", device);
        final Predicate<Device> deviceWithSameId = existingDevice -> existingDevice.getId()
                .equals(device.getId());

        final Device deviceInModel = devices.computeIfAbsent(deviceWithSameId, () -> {
            setTimeSeriesProvider(device);
            return device;
        });

        if (deviceInModel != device) {
            // A device with the same identifier already exists.
            // We need to update the existing model that is stored in the list of devices.
            // The prototype device contains a new configuration.
            update(deviceInModel, device);
            LOGGER.debug("Updated device '{}' with new device data '{}'", id, device);
            return false;
        } else {
            // The prototype to add actually was added.
            LOGGER.debug("Added new device '{}'", device);
            return true;
        }
    }

    @Override
    public String getCurrentSituationIdentifier() {
        return currentSituationIdentifier;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /*
     * (non-Javadoc)
     * @see de.syrazo.models.environment.Environment#getDevice(java.lang.String)
     */
    @Override
    @Nonnull
    public final Optional<Device> getDevice(@Nonnull final String identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");
        return devices.findFirst(device -> identifier.equals(device.getId()));
    }

    @Override
    @Nonnull
    public List<Device> getDevices() {
        return devices;
    }

    /*
     * (non-Javadoc)
     * @see de.syrazo.models.environment.Environment#getDriver(java.lang.String)
     */
    @Override
    @Nonnull
    public final Optional<Driver> getDriver(@Nonnull final String identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");
        return getDrivers().stream().filter(driver -> driver.hasIdentifier(identifier))
                .findAny();
    }

    @Override
    @Nonnull
    public List<Driver> getDrivers() {
        return drivers;
    }

    @Override
    @Nonnull
    public List<Floor> getFloors() {
        return floors;
    }

    @Override
    @Nonnull
    public List<Furniture> getFurniture() {
        return furniture;
    }

    @Override
    @Nonnull
    public List<Group> getGroups() {
        return groups;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    @Nonnull
    public List<Place> getPlaces() {
        return places;
    }

    @Override
    public PropertyProfileModel getPropertyProfileModel() {
        return propertyProfileModel;
    }

    @Override
    public String getSituationProfileIdentifier() {
        return situationProfileIdentifier;
    }

    @Override
    public SituationProfileModel getSituationProfileModel() {
        return situationProfileModel;
    }

    @Override
    @Nonnull
    public final FieldTimeSeriesProvider getTimeSeriesProvider() {
        final FieldTimeSeriesProvider provider = timeSeriesProvider;
        if (provider == null) {
            throw new IllegalStateException(
                    String.format("No time series provider set in environment model", getName()));
        }

        return provider;
    }

    /*
     * (non-Javadoc)
     * @see de.syrazo.models.environment.Environment#removeDevice(de.syrazo.models.environment.Device)
     */
    @Override
    public final void removeDevice(final Device device) {
        Validate.notNull(device, "'device' must not be null");

        device.stop();

        // detach the device from its place
        device.setPlaceIdentifier(null);

        // remove device from model
        if (devices.remove(device)) {
            LOGGER.info("Removed device '{}' (identifier='{}') controlled by driver '{}'",
                    device.getFriendlyName(), device.getId(), device.getDriverIdentifier());
        }
    }

    /*
     * (non-Javadoc)
     * @see de.syrazo.models.environment.Environment#removePlace(de.syrazo.models.environment.Place)
     */
    @Override
    public final void removePlace(final Place place) {
        Validate.notNull(place, "'place' must not be null");
        if (!place.getElements().isEmpty()) {
            throw new IllegalStateException(String.format("'%s' is not empty", place.getPlaceName()));
        }

        place.getDoors().clear();
        place.getWindows().clear();
        getPlaces().remove(place);
        place.setFloor(null);
    }

    @Override
    public final void scheduleCurrentSituationTransitions(final List<SituationTransition> situationTransitions) {
        Validate.notNull(situationTransitions, "'situationTransitions' must not be null");

        synchronized (scheduledSituationTransitions) {
            cancelAllScheduledSituationTransitions();

            for (final SituationTransition situationTransition : situationTransitions) {
                scheduleSituationTransition(situationTransition);
            }
        }
    }

    @Override
    public void setCurrentSituationIdentifier(final String newCurrentSituationIdentifier) {
        final String oldCurrentSituationIdentifier = currentSituationIdentifier;
        currentSituationIdentifier = newCurrentSituationIdentifier;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    9,
                    oldCurrentSituationIdentifier, currentSituationIdentifier));
        }
    }

    @Override
    public void setDescription(final String newDescription) {
        final String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3,
                    oldDescription, description));
        }
    }

    @Override
    public void setName(final String newName) {
        final String oldName = name;
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName,
                    name));
        }
    }

    @Override
    public void setPropertyProfileModel(final PropertyProfileModel newPropertyProfileModel) {
        if (newPropertyProfileModel != propertyProfileModel) {
            NotificationChain msgs = null;
            if (propertyProfileModel != null) {
                msgs = ((InternalEObject) propertyProfileModel).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 5, null,
                        msgs);
            }
            if (newPropertyProfileModel != null) {
                msgs = ((InternalEObject) newPropertyProfileModel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 5, null, msgs);
            }
            msgs = basicSetPropertyProfileModel(newPropertyProfileModel, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5, newPropertyProfileModel,
                    newPropertyProfileModel));
        }
    }

    @Override
    public void setSituationProfileIdentifier(final String newSituationProfileIdentifier) {
        final String oldSituationProfileIdentifier = situationProfileIdentifier;
        situationProfileIdentifier = newSituationProfileIdentifier;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    8, oldSituationProfileIdentifier,
                    situationProfileIdentifier));
        }
    }

    @Override
    public void setSituationProfileModel(final SituationProfileModel newSituationProfileModel) {
        if (newSituationProfileModel != situationProfileModel) {
            NotificationChain msgs = null;
            if (situationProfileModel != null) {
                msgs = ((InternalEObject) situationProfileModel).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 6, null,
                        msgs);
            }
            if (newSituationProfileModel != null) {
                msgs = ((InternalEObject) newSituationProfileModel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 6, null, msgs);
            }
            msgs = basicSetSituationProfileModel(newSituationProfileModel, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6, newSituationProfileModel,
                    newSituationProfileModel));
        }
    }

    @Override
    public final void setTimeSeriesProvider(@Nonnull final FieldTimeSeriesProvider provider) {
        Objects.requireNonNull(provider, "'provider' must not be null");
        this.timeSeriesProvider = provider;

        LOGGER.debug("Passing time series provider '{}' to all devices", provider);
        getDevices().forEach(device -> device.setTimeSeriesProvider(provider));
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", description: ");
        result.append(description);
        result.append(", situationProfileIdentifier: ");
        result.append(situationProfileIdentifier);
        result.append(", currentSituationIdentifier: ");
        result.append(currentSituationIdentifier);
        result.append(')');
        return result.toString();

    }

    @Override
    protected void cleanUpHook() {
        // Do nothing
    }

    @Override
    protected EClass eStaticClass() {
        return EnvironmentPackage.Literals.ENVIRONMENT;
    }

    @Override
    protected void initializeHook() {
        // Do nothing
    }

    @Override
    protected void startHook(final ModelGroup<Object> context) {
        // Do nothing
    }

    @Override
    protected void stopHook() {
        // Do nothing
    }

    /**
     * Cancels all scheduled situation transitions for the current situation transition tasks. Should be called before
     * scheduling a new plan that may contain entirely different situation transitions.
     */
    private void cancelAllScheduledSituationTransitions() {
        synchronized (scheduledSituationTransitions) {
            for (final Future<?> future : scheduledSituationTransitions) {
                if (future.isDone()) {
                    // Future cannot be cancelled, situation transition is already executed.
                    LOGGER.debug("Skipping cancel of '{}', transition already executed", future);
                    continue;
                }

                // Future is cancelled if not done and not cancelled before
                if (future.cancel(true)) {
                    LOGGER.debug("Cancelled situation transition '{}'", future);
                } else {
                    LOGGER.warn("Failed to cancel situation transition '{}'", future);
                }
            }

            scheduledSituationTransitions.clear();
        }
    }

    /**
     * Gets the currently configured property type.
     *
     * @param property The property that holds a reference to a property type that is to be returned.
     * @return The property type that is referenced by the given property. The type may be {@linkplain Optional#empty()
     * absent} if no property profile model is set, if the {@link Property#getName() name} or
     * {@link Property#getNamespaceURI() namespace URI} of the property are {@code null}, or if the profile model does
     * not contain a type which is identified by the {@linkplain Property#getName() name} and the
     * {@linkplain Property#getNamespaceURI() namespace URI} of the given property.
     */
    @Nonnull
    private Optional<? extends PropertyType<?, ?>> resolve(@Nonnull final Property<?, ?> property) {
        final PropertyProfileModel profileModel = getPropertyProfileModel();
        if (profileModel == null) {
            LOGGER.trace("No profile model set, cannot resolve type of '{}'",
                    PropertiesPackage.Literals.FIELD__NAME.getName());
            return Optional.empty();
        }

        final String propertyName = property.getName();
        if (propertyName == null) {
            LOGGER.trace("{} is null, cannot resolve type of '{}'", PropertiesPackage.Literals.FIELD__NAME.getName(),
                    property);
            return Optional.empty();
        }

        final String propertyNamespaceURI = property.getNamespaceURI();
        if (propertyNamespaceURI == null) {
            LOGGER.trace("{} is null, cannot resolve profile of '{}'",
                    PropertiesPackage.Literals.FIELD__NAMESPACE_URI.getName(), property);
            return Optional.empty();
        }

        final Predicate<PropertyType<?, ?>> hasIdentifier = type -> propertyName.equals(type.getName())
                && propertyNamespaceURI.equals(type.getNamespaceURI());
        return profileModel.getPropertyTypes().stream().filter(hasIdentifier).findAny();
    }

    private void scheduleSituationTransition(final SituationTransition transition) {
        Validate.notNull(transition, "'transition' must not be null");

        final String situationIdentifier = transition.getSituationIdentifier();
        Validate.notNull(situationIdentifier, "'situationIdentifier' must not be null");
        final long timeoutSeconds = transition.getTimeoutSeconds();
        final long delay = timeoutSeconds > 0 ? timeoutSeconds : 0;

        synchronized (scheduledSituationTransitions) {
            LOGGER.debug("Changing to situation '{}' in {} seconds.", situationIdentifier,
                    timeoutSeconds);

            final ScheduledFuture<?> transitionFuture = getContext().getScheduler().schedule(() -> {
                setNewCurrentSituationIdentifier(situationIdentifier);
                LOGGER.debug("Changed to new situation '{}'", situationIdentifier);
            }, delay, TimeUnit.SECONDS);
            scheduledSituationTransitions
                    .add(new SituationTransitionFutureDecorator<>(transitionFuture, transition));
        }
    }

    /**
     * Sets a new current situation identifier.
     * @param situationIdentifier the identifier of the situation to change to.
     */
    private final synchronized void setNewCurrentSituationIdentifier(final String situationIdentifier) {
        final SituationProfileModel model = getSituationProfileModel();
        if (model == null) {
            throw new IllegalStateException(String.format(
                    "No situation profile model set, cannot change current situation to '%s'",
                    situationIdentifier));
        }
        final String profileIdentifier = getSituationProfileIdentifier();
        if (profileIdentifier == null) {
            throw new IllegalStateException(String.format(
                    "No situation profile identifier set, cannot change current situation to '%s'",
                    situationIdentifier));
        }

        final SituationProfile profile = PropertyProfileUtility.getElement(profileIdentifier,
                model.getSituationProfiles());
        if (profile == null) {
            throw new IllegalStateException(String.format(
                    "Cannot change situation to '%s'. Environment's situation profile '%s' not found in "
                            + "situation profile model. Available profiles are '%s'.",
                    situationIdentifier, profileIdentifier, model.getSituationProfiles()));
        }
        if (!profile.getSituations().contains(situationIdentifier)) {
            throw new NoSuchElementException(
                    String.format("Unknown situation '%s'. Following situations are known '%s'",
                            situationIdentifier, profile.getSituations()));
        }

        setCurrentSituationIdentifier(situationIdentifier);
    }

    /**
     * Sets a time series provider in the given device to return all future allocated time series.
     * @param device the device to set the time series provider in.
     */
    private void setTimeSeriesProvider(@Nonnull final Device device) {
        final FieldTimeSeriesProvider provider = this.timeSeriesProvider;
        if (provider == null) {
            LOGGER.warn("No time series provider to set in device '{}({})'. "
                    + "Device will not have working time series.", device.getFriendlyName(), device.getId());
            return;
        }

        device.setTimeSeriesProvider(provider);
        LOGGER.trace("Set time series provider '{}' in device '{}({})'", provider, device.getFriendlyName(),
                device.getId());
    }

    /**
     * Updates all data of an existing device, but keeps the existing properties in order to
     * retrieve the historic data of those properties.
     *
     * @param existingDevice The existing device.
     * @param prototype The prototype device holding the new configuration.
     */
    private final void update(@Nonnull final Device existingDevice, @Nonnull final Device prototype) {
        if (existingDevice.isStarted()) {
            LOGGER.trace("Stopped device '{}' before configuration update", existingDevice.getId());
            existingDevice.stop();
        }

        existingDevice.setTypeName(prototype.getTypeName());
        existingDevice.setTypeNamespaceURI(prototype.getTypeNamespaceURI());
        existingDevice.setManufacturer(prototype.getManufacturer());
        existingDevice.setModelName(prototype.getModelName());
        existingDevice.setDriverIdentifier(prototype.getDriverIdentifier());

        synchronized (existingDevice.getProperties()) {
            // remove existing properties that no longer exist in the prototype
            existingDevice.getProperties().removeIf(existingProperty -> {
                final Optional<? extends PropertyType<?, ?>> existingPropertyType = existingProperty.getTypeOption();
                if (!existingPropertyType.isPresent()) {
                    LOGGER.error("Old device '{}' has property '{}' without type, property will be removed.",
                            existingDevice.getId(), existingProperty);
                    return true;
                }

                final DataPointConfiguration dataPointConfiguration = existingProperty.getDataPointConfiguration();
                if (dataPointConfiguration == null) {
                    LOGGER.error("Old device '{}' has property '{}' without data point configuration, "
                            + "property will be removed.", existingDevice.getId(), existingProperty);
                    return true;
                }

                // properties with an internal data point configuration are kept even if the prototype lacks them
                if (!prototype.hasPropertyOfType(existingPropertyType.get())
                        && !dataPointConfiguration.isInternal()) {
                    LOGGER.debug("Prototype device '{}' no longer has property '{}', property will be removed.",
                            existingDevice.getId(), existingPropertyType.get().getIdentifier());
                    return true;
                }
                return false;
            });

            // add properties that are new in the prototype and update the data point configurations of the others
            for (final Property<?, ?> prototypeProperty: prototype.getProperties()) {
                Validate.notNull(prototypeProperty, "'prototype' holds null property");

                final Optional<? extends PropertyType<?, ?>> typeOption = resolve(prototypeProperty);
                if (!typeOption.isPresent()) {
                    LOGGER.warn("Prototype device features a property '{}' without type. Ignoring property",
                            prototypeProperty);
                    continue;
                }
                final PropertyType<?, ?> prototypePropertyType = typeOption.get();

                final Property<?, ?> existingProperty = existingDevice.getProperty(prototypePropertyType);
                if (existingProperty == null) {
                    final Property<?, ?> newProperty = prototypePropertyType.createProperty();
                    newProperty.setDataPointConfiguration(EcoreUtil.copy(prototypeProperty.getDataPointConfiguration()));
                    existingDevice.getProperties().add(newProperty);
                    LOGGER.debug("Added property '{}' to existing device '{}'", prototypePropertyType.getIdentifier(),
                            existingDevice.getId());
                } else {
                    existingProperty.setDataPointConfiguration(
                            EcoreUtil.copy(prototypeProperty.getDataPointConfiguration()));
                    LOGGER.debug("Updated data point configuration of property '{}' of existing device '{}'",
                            prototypePropertyType.getIdentifier(), existingDevice.getId());
                }
            }
        }

        LOGGER.trace("Finished configuration update of device '{}'", existingDevice.getId());
    }
}
