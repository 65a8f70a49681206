/*
 * Implements the Place model object, which sits in an Environment through container feature 11. A
 * place owns lists of Areas, Doors and Windows, has a name, and keeps a two-way reference to a
 * Floor. Its spatial answers come from its areas: contains asks every area, and
 * getPointInsidePlace asks the first one. Elements with a position are not stored in the place;
 * each names it through a place identifier equal to its id, and getElements finds them by scanning
 * the environment's devices. Methods that need the containing Environment look it up at call time
 * and log, return empty or throw when there is none.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.environment.Area;
import de.syrazo.models.environment.Door;
import de.syrazo.models.environment.ElementWithPosition;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Vector;
import de.syrazo.models.environment.Window;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.typeresolver.LastElementCachingResolverProxy;
import de.syrazo.models.properties.util.ElementWithNamespacePredicates;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>Place</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getAreas <em>Areas</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getDoors <em>Doors</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getWindows <em>Windows</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getEnvironment <em>Environment</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getPlaceName <em>Place Name</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getFloor <em>Floor</em>}</li>
 * </ul>
 * </p>
 */
public abstract class PlaceImpl extends EnvironmentElementImpl implements Place {

    /**
     * Shared by all places. It logs the warnings and errors raised when a place has no environment
     * or no id.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PlaceImpl.class);

    /**
     * The default value of the '{@link #getPlaceName() <em>Place Name</em>}' attribute.
     *
     * @see #getPlaceName()
     */
    protected static final String PLACE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAreas() <em>Areas</em>}' containment reference list.
     *
     * @see #getAreas()
     */
    @Nonnull
    private final AtomicList<Area> areas = new EcoreEListReadWriteLockDecorator<Area>(new EObjectContainmentWithInverseEList<Area>(Area.class,
                                                                                                                                   this,
                                                                                                                                   10,
                                                                                                                                   2));

    /**
     * The cached value of the '{@link #getDoors() <em>Doors</em>}' containment reference list.
     *
     * @see #getDoors()
     */
    @Nonnull
    private final AtomicList<Door> doors = new EcoreEListReadWriteLockDecorator<Door>(new EObjectContainmentWithInverseEList<Door>(Door.class,
                                                                                                                                   this,
                                                                                                                                   12,
                                                                                                                                   14));

    /**
     * The cached value of the '{@link #getWindows() <em>Windows</em>}' containment reference list.
     *
     * @see #getWindows()
     */
    @Nonnull
    private final AtomicList<Window> windows = new EcoreEListReadWriteLockDecorator<Window>(new EObjectContainmentWithInverseEList<Window>(Window.class,
                                                                                                                                         this,
                                                                                                                                         13,
                                                                                                                                         14));

    /**
     * The cached value of the '{@link #getPlaceName() <em>Place Name</em>}' attribute.
     *
     * @see #getPlaceName()
     */
    protected String placeName = PLACE_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getFloor() <em>Floor</em>}' reference.
     *
     * @see #getFloor()
     */
    private Floor floor;

    protected PlaceImpl() {
        super();
        // The place has no container yet during construction, so the resolver gets a method
        // reference. resolveProfile then calls getEnvironment on each lookup instead of capturing
        // an environment here.
        setProfileResolver(new LastElementCachingResolverProxy<>(this::resolveProfile));
    }

    @Override
    public final Area addArea(double originX, double originY, double originZ, double spanX, double spanY, double spanZ) {
        // The area gets its origin and span before it is added, so it enters the list already
        // positioned.
        final Area area = EnvironmentFactory.eINSTANCE.createArea();
        area.setNewOrigin(originX, originY, originZ);
        area.setNewSpan(spanX, spanY, spanZ);
        // The add runs while holding the monitor of the areas list object.
        synchronized (this.getAreas()) {
            this.getAreas().add(area);
        }
        return area;
    }

    @Override
    public final void addElement(ElementWithPosition element) {
        // Null is rejected up front. The place itself stores nothing: the link lives in the
        // element's place identifier, which getElements later compares with this place's id. If
        // this place has no id yet, null is written, the same value removeElement writes.
        if (element == null) {
            throw new IllegalArgumentException("element argument must not be null in method addElement");
        }
        // setting new place to the element also unsets the previous reference
        element.setPlaceIdentifier(getId());
    }

    /**
     * Returns the floor field as it is, without resolving a proxy; eGet uses this when resolve is
     * false.
     */
    public Floor basicGetFloor() {
        return floor;
    }

    /**
     * Sets this place's EMF container to newEnvironment under feature 11 without updating the
     * Environment side. The caller dispatches the returned chain.
     */
    public NotificationChain basicSetEnvironment(Environment newEnvironment, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject)newEnvironment, 11, msgs);
        return msgs;
    }

    /**
     * Assigns only the floor field and appends a SET notification to msgs, creating the chain when
     * msgs is null. The Floor side is left to the caller, as in setFloor and eInverseAdd.
     */
    public NotificationChain basicSetFloor(Floor newFloor, NotificationChain msgs) {
        Floor oldFloor = floor;
        floor = newFloor;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                                                                   Notification.SET,
                                                                   15,
                                                                   oldFloor,
                                                                   newFloor);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public final boolean contains(Vector position) {
        // Returns true as soon as any area contains the position. With no areas the loop never
        // runs and the result is false, so a place without areas contains nothing.
        for (final Area area : this.getAreas()) {
            if (area.contains(position)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        // When contained through feature 11, the environment is asked to remove this place from
        // its inverse feature 0. Other container features go to the superclass.
        switch (eContainerFeatureID()) {
            case 11:
                return eInternalContainer().eInverseRemove(this, 0, Environment.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 10:
                return getAreas();
            case 12:
                return getDoors();
            case 13:
                return getWindows();
            case 11:
                return getEnvironment();
            case 14:
                return getPlaceName();
            case 15:
                // Resolving access may replace a floor proxy with the loaded object; non-resolving
                // access returns the stored reference unchanged.
                if (resolve) return getFloor();
                return basicGetFloor();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 10:
                // basicAdd inserts otherEnd without calling back into it, because the other end
                // started this change and already points at this place.
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getAreas()).basicAdd(otherEnd, msgs);
            case 12:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getDoors()).basicAdd(otherEnd, msgs);
            case 13:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getWindows()).basicAdd(otherEnd, msgs);
            case 11:
                // A place has at most one container, so it is detached from the current one before
                // being attached to the environment that is adding it.
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetEnvironment((Environment)otherEnd, msgs);
            case 15:
                // The floor reference is two-way but not containment. When a new floor claims this
                // place, the old floor is first told through its feature 0 to drop it, and only
                // then is the field overwritten.
                if (floor != null)
                    msgs = ((InternalEObject)floor).eInverseRemove(this, 0, Floor.class, msgs);
                return basicSetFloor((Floor)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 10:
                // The other end is already detaching itself, so only this side's list entry is
                // removed, with no further inverse calls.
                return ((InternalEList<?>)getAreas()).basicRemove(otherEnd, msgs);
            case 12:
                return ((InternalEList<?>)getDoors()).basicRemove(otherEnd, msgs);
            case 13:
                return ((InternalEList<?>)getWindows()).basicRemove(otherEnd, msgs);
            case 11:
                return basicSetEnvironment(null, msgs);
            case 15:
                return basicSetFloor(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        // Each operation ID unpacks its arguments by position and casts them. Numeric arguments
        // are unboxed, so a null Double or Integer throws NullPointerException before the typed
        // method runs. Void operations return null.
        switch (operationID) {
            case 12:
                return contains((Vector)arguments.get(0));
            case 13:
                return addArea((Double)arguments.get(0), (Double)arguments.get(1), (Double)arguments.get(2), (Double)arguments.get(3),
                               (Double)arguments.get(4), (Double)arguments.get(5));
            case 14:
                removeArea((Area)arguments.get(0));
                return null;
            case 15:
                addElement((ElementWithPosition)arguments.get(0));
                return null;
            case 16:
                removeElement((ElementWithPosition)arguments.get(0));
                return null;
            case 17:
                removeDoor((Door)arguments.get(0));
                return null;
            case 18:
                removeWindow((Window)arguments.get(0));
                return null;
            case 19:
                moveToFloor((Integer)arguments.get(0));
                return null;
            case 20:
                setNewPlaceName((String)arguments.get(0));
                return null;
            case 21:
                return getPointInsidePlace();
            case 22:
                return getElements();
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 10:
                // List features count as set only when non-empty, so to reflection an empty list
                // looks the same as an unset one.
                return areas != null && !areas.isEmpty();
            case 12:
                return doors != null && !doors.isEmpty();
            case 13:
                return windows != null && !windows.isEmpty();
            case 11:
                return getEnvironment() != null;
            case 14:
                // With a null default this is simply placeName != null.
                return PLACE_NAME_EDEFAULT == null ? placeName != null : !PLACE_NAME_EDEFAULT.equals(placeName);
            case 15:
                return floor != null;
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 10:
                // Reflective set replaces the whole list: it is cleared, then every element of
                // newValue is added. Setting [a, b] on a list holding [c] therefore leaves [a, b].
                getAreas().clear();
                getAreas().addAll((Collection<? extends Area>)newValue);
                return;
            case 12:
                getDoors().clear();
                getDoors().addAll((Collection<? extends Door>)newValue);
                return;
            case 13:
                getWindows().clear();
                getWindows().addAll((Collection<? extends Window>)newValue);
                return;
            case 11:
                setEnvironment((Environment)newValue);
                return;
            case 14:
                setPlaceName((String)newValue);
                return;
            case 15:
                setFloor((Floor)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 10:
                // Unsetting a list feature empties it; there is no separate unset state.
                getAreas().clear();
                return;
            case 12:
                getDoors().clear();
                return;
            case 13:
                getWindows().clear();
                return;
            case 11:
                setEnvironment((Environment)null);
                return;
            case 14:
                setPlaceName(PLACE_NAME_EDEFAULT);
                return;
            case 15:
                setFloor((Floor)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    @Nonnull
    public List<Area> getAreas() {
        return this.areas;
    }

    @Override
    @Nonnull
    public List<Door> getDoors() {
        return this.doors;
    }

    @Override
    @Nonnull
    public List<ElementWithPosition> getElements() {
        // Without an environment or an id there is nothing to match, so a warning is logged and an
        // immutable empty list is returned. Callers must not add to the result on these paths.
        final Environment environment = this.getEnvironment();
        if (environment == null) {
            LOGGER.warn("Failed to resolve elements, no environment set in place '{}'", this);
            return Collections.emptyList();
        }
        final String placeId = this.getId();
        if (placeId == null) {
            LOGGER.warn("Failed to resolve elements, no Id set in place '{}'", this);
            return Collections.emptyList();
        }

        // A new mutable list is built on every call by scanning all of the environment's devices,
        // so the cost grows with the device count. Only devices whose identifier equals this id
        // are kept. placeId is non-null here, so a null identifier never matches.
        final List<ElementWithPosition> elements = new LinkedList<>();
        for (final ElementWithPosition element : environment.getDevices()) {
            if (placeId.equals(element.getPlaceIdentifier())) {
                // the device is assigned to this place
                elements.add(element);
            }
        }
        return elements;
    }

    @Override
    public Environment getEnvironment() {
        // Returns null unless the container was reached through feature 11, so a place held
        // elsewhere reports no environment.
        if (eContainerFeatureID() != 11) return null;
        return (Environment)eInternalContainer();
    }

    @Override
    public Floor getFloor() {
        // A proxy floor is resolved on first access and the field is replaced with the result. A
        // RESOLVE notification goes out only if resolution produced a different object; a proxy
        // that cannot be resolved stays stored.
        if (floor != null && floor.eIsProxy()) {
            InternalEObject oldFloor = (InternalEObject)floor;
            floor = (Floor)eResolveProxy(oldFloor);
            if (floor != oldFloor) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                                                                          Notification.RESOLVE,
                                                                          15,
                                                                          oldFloor,
                                                                          floor));
            }
        }
        return floor;
    }

    @Override
    public String getPlaceName() {
        return placeName;
    }

    @Override
    public Vector getPointInsidePlace() {
        // Delegates to the first area in list order. With no areas the result is null, which
        // callers must handle.
        if (areas != null && !areas.isEmpty()) {
            return areas.get(0)
                        .getPointInsideArea();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public final FieldTimeSeriesProvider getTimeSeriesProvider() {
        // Unlike getElements, a missing environment here is an error: an IllegalStateException
        // naming the place's friendly name is thrown instead of returning a fallback.
        final Environment environment = this.getEnvironment();
        if (environment == null) {
            throw new IllegalStateException(String.format("Cannot resolve time series provider, place '%s' not in an environment",
                                                          this.getFriendlyName()));
        }
        return environment.getTimeSeriesProvider();
    }

    @Override
    @Nonnull
    public List<Window> getWindows() {
        return this.windows;
    }

    @Override
    public final void moveToFloor(final int floorNumber) {
        // Without an environment the call is logged as an error and the floor stays unchanged.
        final Environment environment = getEnvironment();
        if (environment == null) {
            LOGGER.error("Cannot move to floor '{}', no environment set", floorNumber);
            return;
        }
        // The floor comes from the environment using the number and its decimal text as the name,
        // so moveToFloor(3) passes 3 and "3". setFloor then updates this place and the floors on
        // both sides.
        this.setFloor(environment.addFloor(floorNumber, Integer.toString(floorNumber)));
    }

    @Override
    public final void removeArea(Area area) {
        // Null is rejected with IllegalArgumentException. An area that is not in the list leaves
        // the list unchanged, since List.remove returns false without throwing.
        if (area == null) {
            throw new IllegalArgumentException("area argument must not be null in method removeArea");
        }
        this.getAreas().remove(area);
    }

    @Override
    public final void removeDoor(Door door) {
        // Same contract as removeArea: null is rejected and a door that is not present is ignored.
        if (door == null) {
            throw new IllegalArgumentException("door argument must not be null in method removeDoor");
        }
        this.getDoors().remove(door);
    }

    @Override
    public final void removeElement(ElementWithPosition element) {
        // Null is rejected. The element's place identifier is then cleared whatever place it
        // named, so no place's getElements finds the element afterwards.
        if (element == null) {
            throw new IllegalArgumentException("element argument must not be null in method removeElement");
        }
        // setting the place to null unsets the previous reference
        element.setPlaceIdentifier(null);
    }

    @Override
    public final void removeWindow(Window window) {
        // Null is rejected. The removal then runs while holding the monitor of the windows list,
        // as addArea does for areas.
        if (window == null) {
            throw new IllegalArgumentException("window argument must not be null in method removeWindow");
        }
        synchronized (this.getWindows()) {
            this.getWindows().remove(window);
        }
    }

    @Override
    public void setEnvironment(Environment newEnvironment) {
        // Work is needed when the container object differs, or when the same object holds this
        // place through a feature other than 11 and must re-attach it. Otherwise only a touch
        // notification with equal old and new values is sent.
        if (newEnvironment != eInternalContainer() || (eContainerFeatureID() != 11 && newEnvironment != null)) {
            // Refuses to put this place inside an environment it already contains, which would
            // create a containment cycle.
            if (EcoreUtil.isAncestor(this, newEnvironment))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            // Notifications from detaching, the inverse add on the environment's feature 0 and the
            // container change are gathered in one chain and dispatched once both ends agree.
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newEnvironment != null)
                msgs = ((InternalEObject)newEnvironment).eInverseAdd(this, 0, Environment.class, msgs);
            msgs = basicSetEnvironment(newEnvironment, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                                          Notification.SET,
                                          11,
                                          newEnvironment,
                                          newEnvironment));
    }

    @Override
    public void setFloor(Floor newFloor) {
        // A change touches three objects: the old floor drops this place, the new floor adds it
        // (both through feature 0 on the Floor side), and then the field is set. All their
        // notifications go out in one dispatch. Setting the same floor only sends a touch
        // notification.
        if (newFloor != floor) {
            NotificationChain msgs = null;
            if (floor != null)
                msgs = ((InternalEObject)floor).eInverseRemove(this, 0, Floor.class, msgs);
            if (newFloor != null)
                msgs = ((InternalEObject)newFloor).eInverseAdd(this, 0, Floor.class, msgs);
            msgs = basicSetFloor(newFloor, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                                          Notification.SET,
                                          15,
                                          newFloor,
                                          newFloor));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNewPlaceName(String newPlaceName) {
        // Operation-style alias for setPlaceName, reached through eInvoke operation 20. The name
        // is stored as given, including null.
        setPlaceName(newPlaceName);
    }

    @Override
    public void setPlaceName(String newPlaceName) {
        // A SET notification is sent even when the name does not change.
        String oldPlaceName = placeName;
        placeName = newPlaceName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                                          Notification.SET,
                                          14,
                                          oldPlaceName,
                                          placeName));
    }

    @Override
    public String toString() {
        // Proxies print only the superclass form, without the name.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (placeName: ");
        result.append(placeName);
        result.append(')');
        return result.toString();
    }

    /**
     * Resolves a property profile from the environment's property profile model.
     *
     * @param namespaceURI The profile namespace.
     * @param name         The name of the profile.
     * @return The profile or <code>Optional.empty()</code> if the profile could not be resolved.
     */
    @Nonnull
    private final Optional<PropertyProfile> resolveProfile(@Nonnull final String namespaceURI, @Nonnull final String name) {
        // The environment is looked up on each call because the constructor registers this method
        // before any environment exists. Without an environment or a profile model the result is
        // empty.
        final Environment environment = this.getEnvironment();
        if (environment == null) {
            return Optional.empty();
        }
        final PropertyProfileModel profileModel = environment.getPropertyProfileModel();
        if (profileModel == null) {
            return Optional.empty();
        }
        // A profile matches only if both its name and its namespace URI match. When several match,
        // findAny makes no promise about which one is returned.
        return profileModel.getProfiles()
                           .stream()
                           .filter(ElementWithNamespacePredicates.hasName(name)
                                                                 .and(ElementWithNamespacePredicates.hasNamespaceURI(namespaceURI)))
                           .findAny();
    }

    @Override
    protected EClass eStaticClass() {
        // Binds this class to the Place EClass, whose feature and operation numbering the switch
        // statements above follow; RoomImpl continues that numbering.
        return EnvironmentPackage.Literals.PLACE;
    }
} //PlaceImpl
