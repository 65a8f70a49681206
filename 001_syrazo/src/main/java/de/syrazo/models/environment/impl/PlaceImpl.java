package de.syrazo.models.environment.impl;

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
import de.syrazo.models.environment.util.EnvironmentUtility;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Place</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getAreas <em>Areas</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getDoors <em>Doors</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getWindows <em>Windows</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getPlaceName <em>Place Name</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getEnvironment <em>Environment</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.PlaceImpl#getFloor <em>Floor</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class PlaceImpl extends EnvironmentElementImpl implements Place
{
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(PlaceImpl.class);

	/**
	 * The default value of the '{@link #getPlaceName() <em>Place Name</em>}' attribute.
	 *
	 * @see #getPlaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String PLACE_NAME_EDEFAULT = null;
	@Nonnull
	private final EList<Area> areas = new EObjectContainmentWithInverseEList<>(Area.class, this, 8, 2);
	@Nonnull
	private final EList<Door> doors = new EObjectContainmentWithInverseEList<>(Door.class, this, 10, 12);
	@Nonnull
	private final EList<Window> windows = new EObjectContainmentWithInverseEList<>(Window.class, this, 11, 12);
	/**
	 * The cached value of the '{@link #getPlaceName() <em>Place Name</em>}' attribute.
	 *
	 * @see #getPlaceName()
	 * @generated
	 * @ordered
	 */
	protected String placeName = PLACE_NAME_EDEFAULT;
	/**
	 * The cached value of the '{@link #getFloor() <em>Floor</em>}' reference.
	 *
	 * @see #getFloor()
	 * @generated
	 * @ordered
	 */
	private Floor floor;

	/**
	 * Creates a new place and registers its property profile resolver.
	 * 
	 * @generated NOT
	 */
	protected PlaceImpl()
	{
		super();
		setProfileResolver(this::resolveProfile);
	}

	/**
	 * Adds a new area to this place.
	 * 
	 * @param originX
	 *            X origin
	 * @param originY
	 *            Y origin
	 * @param originZ
	 *            Z origin
	 * @param spanX
	 *            X span
	 * @param spanY
	 *            Y span
	 * @param spanZ
	 *            Z span
	 * @generated NOT
	 */
	@Override
	public final Area addArea(double originX, double originY, double originZ, double spanX, double spanY, double spanZ)
	{
		final Area area = EnvironmentFactory.eINSTANCE.createArea();
		area.setNewOrigin(originX, originY, originZ);
		area.setNewSpan(spanX, spanY, spanZ);
		synchronized (getAreas())
		{
			getAreas().add(area);
		}
		return area;
	}

	/**
	 * Assigns the given {@code element} to this place by setting its place identifier.
	 * 
	 * @param element
	 *            Device to add.
	 * @generated NOT
	 */
	@Override
	public final void addElement(ElementWithPosition element)
	{
		if (element == null)
			throw new IllegalArgumentException("element argument must not be null in method addElement");
		element.setPlaceIdentifier(getId());
	}

	public Floor basicGetFloor()
	{
		return floor;
	}

	public NotificationChain basicSetEnvironment(Environment newEnvironment, NotificationChain msgs)
	{
		msgs = eBasicSetContainer((InternalEObject)newEnvironment, 9, msgs);
		return msgs;
	}

	public NotificationChain basicSetFloor(Floor newFloor, NotificationChain msgs)
	{
		Floor oldFloor = floor;
		floor = newFloor;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldFloor, newFloor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Checks whether the given {@code position} is inside this place.
	 * 
	 * @param position
	 *            Position to check
	 * @return {@code true}, if the position is inside this place, {@code false} otherwise.
	 * @generated NOT
	 */
	@Override
	public final boolean contains(Vector position)
	{
		for (Area area : getAreas())
		{
			if (area.contains(position))
				return true;
		}
		return false;
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
	{
		switch (eContainerFeatureID())
		{
			case 9: // environment
				return eInternalContainer().eInverseRemove(this, 0, Environment.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 8:
				return getAreas();
			case 9:
				return getEnvironment();
			case 10:
				return getDoors();
			case 11:
				return getWindows();
			case 12:
				return getPlaceName();
			case 13:
				if (resolve) return getFloor();
				return basicGetFloor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 8:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAreas()).basicAdd(otherEnd, msgs);
			case 9:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetEnvironment((Environment)otherEnd, msgs);
			case 10:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDoors()).basicAdd(otherEnd, msgs);
			case 11:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getWindows()).basicAdd(otherEnd, msgs);
			case 13:
				if (floor != null)
					msgs = ((InternalEObject)floor).eInverseRemove(this, 0, Floor.class, msgs);
				return basicSetFloor((Floor)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 8:
				return ((InternalEList<?>)getAreas()).basicRemove(otherEnd, msgs);
			case 9:
				return basicSetEnvironment(null, msgs);
			case 10:
				return ((InternalEList<?>)getDoors()).basicRemove(otherEnd, msgs);
			case 11:
				return ((InternalEList<?>)getWindows()).basicRemove(otherEnd, msgs);
			case 13:
				return basicSetFloor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException
	{
		switch (operationID)
		{
			case 7:
				return contains((Vector)arguments.get(0));
			case 8:
				return addArea((Double)arguments.get(0), (Double)arguments.get(1), (Double)arguments.get(2), (Double)arguments.get(3), (Double)arguments.get(4), (Double)arguments.get(5));
			case 9:
				removeArea((Area)arguments.get(0));
				return null;
			case 10:
				addElement((ElementWithPosition)arguments.get(0));
				return null;
			case 11:
				removeElement((ElementWithPosition)arguments.get(0));
				return null;
			case 12:
				removeDoor((Door)arguments.get(0));
				return null;
			case 13:
				removeWindow((Window)arguments.get(0));
				return null;
			case 14:
				moveToFloor((Integer)arguments.get(0));
				return null;
			case 15:
				setNewPlaceName((String)arguments.get(0));
				return null;
			case 16:
				return getPointInsidePlace();
			case 17:
				return getElements();
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 8:
				return areas != null && !areas.isEmpty();
			case 9:
				return getEnvironment() != null;
			case 10:
				return doors != null && !doors.isEmpty();
			case 11:
				return windows != null && !windows.isEmpty();
			case 12:
				return (PLACE_NAME_EDEFAULT == null) ? placeName != null : !PLACE_NAME_EDEFAULT.equals(placeName);
			case 13:
				return floor != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 8:
				getAreas().clear();
				getAreas().addAll((Collection<? extends Area>)newValue);
				return;
			case 9:
				setEnvironment((Environment)newValue);
				return;
			case 10:
				getDoors().clear();
				getDoors().addAll((Collection<? extends Door>)newValue);
				return;
			case 11:
				getWindows().clear();
				getWindows().addAll((Collection<? extends Window>)newValue);
				return;
			case 12:
				setPlaceName((String)newValue);
				return;
			case 13:
				setFloor((Floor)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 8:
				getAreas().clear();
				return;
			case 9:
				setEnvironment((Environment)null);
				return;
			case 10:
				getDoors().clear();
				return;
			case 11:
				getWindows().clear();
				return;
			case 12:
				setPlaceName(PLACE_NAME_EDEFAULT);
				return;
			case 13:
				setFloor((Floor)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	@Nonnull
	public List<Area> getAreas()
	{
		return areas;
	}

	/**
	 * Returns the doors of this place.
	 * 
	 * @return Doors
	 * @generated NOT
	 */
	@Override
	@Nonnull
	public List<Door> getDoors()
	{
		return doors;
	}

	/**
	 * Returns the devices of the environment that are assigned to this place.
	 * 
	 * @return Contained devices
	 * @generated NOT
	 */
	@Override
	@Nonnull
	public List<ElementWithPosition> getElements()
	{
		final Environment environment = getEnvironment();
		if (environment == null)
		{
			LOGGER.warn("Failed to resolve elements, no environment set in place '{}'", this);
			return Collections.emptyList();
		}

		final String placeId = getId();
		if (placeId == null)
		{
			LOGGER.warn("Failed to resolve elements, no Id set in place '{}'", this);
			return Collections.emptyList();
		}

		final List<ElementWithPosition> elements = new LinkedList<>();
		for (ElementWithPosition element : environment.getDevices())
		{
			if (placeId.equals(element.getPlaceIdentifier()))
				elements.add(element);
		}
		return elements;
	}

	@Override
	public Environment getEnvironment()
	{
		if (eContainerFeatureID() != 9) return null;
		return (Environment)eInternalContainer();
	}

	@Override
	public Floor getFloor()
	{
		if (floor != null && floor.eIsProxy())
		{
			InternalEObject oldFloor = (InternalEObject)floor;
			floor = (Floor)eResolveProxy(oldFloor);
			if (floor != oldFloor)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 13, oldFloor, floor));
			}
		}
		return floor;
	}

	@Override
	public String getPlaceName()
	{
		return placeName;
	}

	/**
	 * This computes a point that is definitely inside this place. It utilizes
	 * the area definitions of the place.
	 * 
	 * @implNote To get the point, the first area from the \a areas collection is
	 *           queried for a point inside it. Therefore, this point may be not
	 *           the first optimal point to select.
	 * 
	 * @return The coordinate point inside this place, or \c null if there is no
	 *         area set.
	 * @generated NOT
	 */
	@Override
	public Vector getPointInsidePlace()
	{
		if (areas != null && !areas.isEmpty())
			return areas.get(0).getPointInsideArea();
		return null;
	}

	/**
	 * Returns the windows of this place.
	 * 
	 * @return Openings
	 * @generated NOT
	 */
	@Override
	@Nonnull
	public List<Window> getWindows()
	{
		return windows;
	}

	/**
	 * Moves the place to the floor with the given {@code floorNumber}, creating that floor if it does not exist.
	 * 
	 * @param floorNumber
	 *            Floor number
	 * @generated NOT
	 */
	@Override
	public final void moveToFloor(int floorNumber)
	{
		final Environment environment = getEnvironment();
		if (environment == null)
		{
			LOGGER.error("Cannot move to floor '{}', no environment set", floorNumber);
			return;
		}

		synchronized (environment.getFloors())
		{
			setFloor(EnvironmentUtility.getFloor(environment, floorNumber).orElseGet(() -> {
				return environment.addFloor(floorNumber, Integer.toString(floorNumber));
			}));
		}
	}

	/**
	 * Removes the given {@code area} from areas.
	 * 
	 * @param area
	 *            Area to remove
	 * @generated NOT
	 */
	@Override
	public final void removeArea(Area area)
	{
		if (area == null)
			throw new IllegalArgumentException("area argument must not be null in method removeArea");
		synchronized (getAreas())
		{
			getAreas().remove(area);
		}
	}

	/**
	 * Removes the given {@code door} from doors.
	 * 
	 * @param door
	 *            Door to remove
	 * @generated NOT
	 */
	@Override
	public final void removeDoor(Door door)
	{
		if (door == null)
			throw new IllegalArgumentException("door argument must not be null in method removeDoor");
		synchronized (getDoors())
		{
			getDoors().remove(door);
		}
	}

	/**
	 * Removes the given {@code element} from this place by clearing its place identifier.
	 * 
	 * @param element
	 *            Device to remove.
	 * @generated NOT
	 */
	@Override
	public final void removeElement(ElementWithPosition element)
	{
		if (element == null)
			throw new IllegalArgumentException("element argument must not be null in method removeElement");
		element.setPlaceIdentifier(null);
	}

	/**
	 * Removes the given {@code window} from windows.
	 * 
	 * @param window
	 *            Window to remove
	 * @generated NOT
	 */
	@Override
	public final void removeWindow(Window window)
	{
		if (window == null)
			throw new IllegalArgumentException("window argument must not be null in method removeWindow");
		synchronized (getWindows())
		{
			getWindows().remove(window);
		}
	}

	@Override
	public void setEnvironment(Environment newEnvironment)
	{
		if (newEnvironment != eInternalContainer() || (eContainerFeatureID() != 9 && newEnvironment != null))
		{
			if (EcoreUtil.isAncestor(this, newEnvironment))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newEnvironment != null)
				msgs = ((InternalEObject)newEnvironment).eInverseAdd(this, 0, Environment.class, msgs);
			msgs = basicSetEnvironment(newEnvironment, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newEnvironment, newEnvironment));
	}

	@Override
	public void setFloor(Floor newFloor)
	{
		if (newFloor != floor)
		{
			NotificationChain msgs = null;
			if (floor != null)
				msgs = ((InternalEObject)floor).eInverseRemove(this, 0, Floor.class, msgs);
			if (newFloor != null)
				msgs = ((InternalEObject)newFloor).eInverseAdd(this, 0, Floor.class, msgs);
			msgs = basicSetFloor(newFloor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newFloor, newFloor));
	}

	@Override
	public void setNewPlaceName(String newPlaceName)
	{
		setPlaceName(newPlaceName);
	}

	@Override
	public void setPlaceName(String newPlaceName)
	{
		String oldPlaceName = placeName;
		placeName = newPlaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPlaceName, placeName));
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (placeName: ");
		result.append(placeName);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass()
	{
		return EnvironmentPackage.Literals.PLACE;
	}

	@Nonnull
	private final Optional<PropertyProfile> resolveProfile(@Nonnull final String namespaceURI, @Nonnull final String name)
	{
		final Environment environment = getEnvironment();

		if (environment == null)
			return Optional.empty();

		final PropertyProfileModel profileModel = environment.getPropertyProfileModel();

		if (profileModel == null)
			return Optional.empty();

		return profileModel.getProfiles().stream()
		                   .filter(ElementWithNamespacePredicates.hasName(name)
		                                                         .and(ElementWithNamespacePredicates.hasNamespaceURI(namespaceURI)))
		                   .findAny();
	}

} //PlaceImpl
