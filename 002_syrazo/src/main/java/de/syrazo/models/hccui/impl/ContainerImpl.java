package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.HCCUIModelUtility;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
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
 * An implementation of the model object '<em><b>Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.hccui.impl.ContainerImpl#isActivated <em>Activated</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.ContainerImpl#getLevel <em>Level</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.ContainerImpl#getItems <em>Items</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.ContainerImpl#getDashboardContainer <em>Dashboard Container</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.ContainerImpl#getDashboardContainerFor <em>Dashboard Container For</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ContainerImpl extends HCCUIElementImpl implements Container {
	/**
	 * The default value of the '{@link #isActivated() <em>Activated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActivated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACTIVATED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #getItems() <em>Items</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getItems()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<Item> items = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentWithInverseEList<>(Item.class, this, 8, 10));

	/**
	 * The cached value of the '{@link #isActivated() <em>Activated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActivated()
	 * @generated
	 * @ordered
	 */
	protected boolean activated = ACTIVATED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDashboardContainer() <em>Dashboard Container</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDashboardContainer()
	 * @generated
	 * @ordered
	 */
	private Container dashboardContainer;

	/**
	 * The cached value of the '{@link #getDashboardContainerFor() <em>Dashboard Container For</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDashboardContainerFor()
	 * @generated
	 * @ordered
	 */
	private Container dashboardContainerFor;

	/**
	 * A pre-instantiated {@link org.slf4j.Logger}.
	 */
	public static final Logger LOG = LoggerFactory.getLogger(ContainerImpl.class);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ContainerImpl() {
		super();
	}

	@Override
	public final boolean addItem(Item item) {
		return addItemAtIndex(item, -1);
	}

	@Override
	public final boolean addItemAtIndex(final Item item, final int index) {
		Validate.notNull(item, "item of item must not be null");
		final String itemIdentifier = Validate.notNull(item.getIdentifier(), "identifier of item must not be null");

		List<Item> itemsReference = getItems();
		synchronized (itemsReference) {
			if (itemsReference.contains(item)) {
				return false;
			}
			// check for duplicate identifiers
			if (HCCUIModelUtility.getHCCUIElementForIdentifier(itemsReference, itemIdentifier) != null) {
				throw new IllegalArgumentException("Item with identifier '" + itemIdentifier + "' already exists");
			}
			if (index >= 0) {
				itemsReference.add(index, item);
			} else {
				itemsReference.add(item);
			}
		}

		LOG.trace("Added item '{}' (identifier '{}') to container '{}' (identifier '{}')", item.getTitle(), itemIdentifier, getTitle(), getIdentifier());

		return true;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Container basicGetDashboardContainer() {
		return dashboardContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Container basicGetDashboardContainerFor() {
		return dashboardContainerFor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDashboardContainer(Container newDashboardContainer, NotificationChain msgs) {
		Container oldDashboardContainer = dashboardContainer;
		dashboardContainer = newDashboardContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldDashboardContainer, newDashboardContainer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDashboardContainerFor(Container newDashboardContainerFor, NotificationChain msgs) {
		Container oldDashboardContainerFor = dashboardContainerFor;
		dashboardContainerFor = newDashboardContainerFor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldDashboardContainerFor, newDashboardContainerFor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetLevel(Level newLevel, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newLevel, 9, msgs);
		return msgs;
	}

	@Override
	public final synchronized void drop(String itemIdentifier, LayoutZone zone, String instruction) {
		Validate.notNull(itemIdentifier, "itemIdentifier of item must not be null");

		Area area = Optional.ofNullable(HCCUIModelUtility.getArea(this)).orElseThrow(() -> new IllegalStateException("Failed to retrieve the area of container " + this));
		HCCUI hccui = area.getHcc();
		if (hccui == null) {
			throw new IllegalStateException("Failed to retrieve the HCCUI of container " + this);
		}

		final Item item = HCCUIModelUtility.getItemForIdentifier(hccui, itemIdentifier);
		if (item == null) {
			throw new IllegalStateException(MessageFormat.format("Item with identifier ''{0}'' not found in HCCUI {1}", itemIdentifier, hccui));
		}

		final AreaObserver areaProcess = area.getObserver();
		if (areaProcess == null) {
			throw new IllegalStateException(MessageFormat.format("{0} is null (not started) in this container''s area: {1}", HCCUIPackage.Literals.AREA__OBSERVER, area));
		}

		final Area areaOfItem = Optional.ofNullable(HCCUIModelUtility.getArea(item)).orElseThrow(() -> new IllegalArgumentException("Failed to retrieve Area of item: " + item));
		if (areaOfItem == area) {
			areaProcess.internalDrop(item, this, (zone == null ? LayoutZone.CENTER : zone), instruction);
		} else {
			areaProcess.externalDrop(item, this, (zone == null ? LayoutZone.CENTER : zone), instruction);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 9:
				return eInternalContainer().eInverseRemove(this, 8, Level.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getItems();
			case 9:
				return getLevel();
			case 10:
				return isActivated();
			case 11:
				if (resolve) return getDashboardContainer();
				return basicGetDashboardContainer();
			case 12:
				if (resolve) return getDashboardContainerFor();
				return basicGetDashboardContainerFor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getItems()).basicAdd(otherEnd, msgs);
			case 9:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetLevel((Level)otherEnd, msgs);
			case 11:
				if (dashboardContainer != null)
					msgs = ((InternalEObject)dashboardContainer).eInverseRemove(this, 12, Container.class, msgs);
				return basicSetDashboardContainer((Container)otherEnd, msgs);
			case 12:
				if (dashboardContainerFor != null)
					msgs = ((InternalEObject)dashboardContainerFor).eInverseRemove(this, 11, Container.class, msgs);
				return basicSetDashboardContainerFor((Container)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return ((InternalEList<?>)getItems()).basicRemove(otherEnd, msgs);
			case 9:
				return basicSetLevel(null, msgs);
			case 11:
				return basicSetDashboardContainer(null, msgs);
			case 12:
				return basicSetDashboardContainerFor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 4:
				return addItem((Item)arguments.get(0));
			case 5:
				return addItemAtIndex((Item)arguments.get(0), (Integer)arguments.get(1));
			case 6:
				removeItem((String)arguments.get(0));
				return null;
			case 7:
				drop((String)arguments.get(0), (LayoutZone)arguments.get(1), (String)arguments.get(2));
				return null;
			case 8:
				return getItem((String)arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				return items != null && !items.isEmpty();
			case 9:
				return getLevel() != null;
			case 10:
				return activated != ACTIVATED_EDEFAULT;
			case 11:
				return dashboardContainer != null;
			case 12:
				return dashboardContainerFor != null;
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
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				getItems().clear();
				getItems().addAll((Collection<? extends Item>)newValue);
				return;
			case 9:
				setLevel((Level)newValue);
				return;
			case 10:
				setActivated((Boolean)newValue);
				return;
			case 11:
				setDashboardContainer((Container)newValue);
				return;
			case 12:
				setDashboardContainerFor((Container)newValue);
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
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				getItems().clear();
				return;
			case 9:
				setLevel((Level)null);
				return;
			case 10:
				setActivated(ACTIVATED_EDEFAULT);
				return;
			case 11:
				setDashboardContainer((Container)null);
				return;
			case 12:
				setDashboardContainerFor((Container)null);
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
	public Container getDashboardContainer() {
		if (dashboardContainer != null && dashboardContainer.eIsProxy()) {
			InternalEObject oldDashboardContainer = (InternalEObject)dashboardContainer;
			dashboardContainer = (Container)eResolveProxy(oldDashboardContainer);
			if (dashboardContainer != oldDashboardContainer) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldDashboardContainer, dashboardContainer));
			}
		}
		return dashboardContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Container getDashboardContainerFor() {
		if (dashboardContainerFor != null && dashboardContainerFor.eIsProxy()) {
			InternalEObject oldDashboardContainerFor = (InternalEObject)dashboardContainerFor;
			dashboardContainerFor = (Container)eResolveProxy(oldDashboardContainerFor);
			if (dashboardContainerFor != oldDashboardContainerFor) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldDashboardContainerFor, dashboardContainerFor));
			}
		}
		return dashboardContainerFor;
	}

	@Nonnull
	@Override
	public final Optional<Item> getItem(@Nonnull String identifier) {
		Validate.notNull(identifier, "'identifier' must not be null");

		return items.stream().filter(element -> identifier.equals(element.getIdentifier())).findAny();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	@Nonnull
	public List<Item> getItems() {
		return items;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Level getLevel() {
		if (eContainerFeatureID() != 9) return null;
		return (Level)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isActivated() {
		return activated;
	}

	@Override
	public final void removeItem(String itemIdentifier) {
		Validate.notNull(itemIdentifier, "itemIdentifier of item must not be null");

		Collection<Item> itemsReference = getItems();

		synchronized (itemsReference) {
			for (Iterator<Item> i = itemsReference.iterator(); i.hasNext();) {
				Item item = i.next();

				if (itemIdentifier.equals(item.getIdentifier())) {
					i.remove();
					LOG.debug("Removed item '{}'", itemIdentifier);
					break;
				}
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setActivated(boolean newActivated) {
		boolean oldActivated = activated;
		activated = newActivated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldActivated, activated));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDashboardContainer(Container newDashboardContainer) {
		if (newDashboardContainer != dashboardContainer) {
			NotificationChain msgs = null;
			if (dashboardContainer != null)
				msgs = ((InternalEObject)dashboardContainer).eInverseRemove(this, 12, Container.class, msgs);
			if (newDashboardContainer != null)
				msgs = ((InternalEObject)newDashboardContainer).eInverseAdd(this, 12, Container.class, msgs);
			msgs = basicSetDashboardContainer(newDashboardContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newDashboardContainer, newDashboardContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDashboardContainerFor(Container newDashboardContainerFor) {
		if (newDashboardContainerFor != dashboardContainerFor) {
			NotificationChain msgs = null;
			if (dashboardContainerFor != null)
				msgs = ((InternalEObject)dashboardContainerFor).eInverseRemove(this, 11, Container.class, msgs);
			if (newDashboardContainerFor != null)
				msgs = ((InternalEObject)newDashboardContainerFor).eInverseAdd(this, 11, Container.class, msgs);
			msgs = basicSetDashboardContainerFor(newDashboardContainerFor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newDashboardContainerFor, newDashboardContainerFor));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLevel(Level newLevel) {
		if (newLevel != eInternalContainer() || (eContainerFeatureID() != 9 && newLevel != null)) {
			if (EcoreUtil.isAncestor(this, newLevel))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newLevel != null)
				msgs = ((InternalEObject)newLevel).eInverseAdd(this, 8, Level.class, msgs);
			msgs = basicSetLevel(newLevel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newLevel, newLevel));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (activated: ");
		result.append(activated);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.CONTAINER;
	}

} //ContainerImpl
