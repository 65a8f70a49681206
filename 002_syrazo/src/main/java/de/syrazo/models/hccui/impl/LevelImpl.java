/*
 * Implements a level as a model object. It holds a two-way containment link to a parent Area
 * (container feature ID 9), three plain attributes (feature IDs 10 to 12) and a lock-decorated
 * containment list of Container children (feature ID 8, whose inverse is feature 9 on each
 * container). The reflective eGet, eSet, eUnset, eIsSet and eInvoke methods route numeric IDs to
 * the typed accessors. setArea, basicSetArea, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature keep both ends of the Area link consistent, calling feature 8
 * on the Area side. Changes are queued in a NotificationChain and dispatched once at the end.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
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

/**
 * An implementation of the model object '<em><b>Level</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.hccui.impl.LevelImpl#getArea <em>Area</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.LevelImpl#isNewContainerAction <em>New Container Action</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.LevelImpl#isFullRow <em>Full Row</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.LevelImpl#getCorrespondingFloor <em>Corresponding Floor</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.LevelImpl#getContainers <em>Containers</em>}</li>
 * </ul>
 */
public class LevelImpl extends HCCUIElementImpl implements Level {
	/**
	 * The default value of the '{@link #isNewContainerAction() <em>New Container Action</em>}' attribute.
	 * @see #isNewContainerAction()
	 */
	protected static final boolean NEW_CONTAINER_ACTION_EDEFAULT = false;

	/**
	 * The default value of the '{@link #isFullRow() <em>Full Row</em>}' attribute.
	 * @see #isFullRow()
	 */
	protected static final boolean FULL_ROW_EDEFAULT = false;

	/**
	 * The default value of the '{@link #getCorrespondingFloor() <em>Corresponding Floor</em>}' attribute.
	 * @see #getCorrespondingFloor()
	 */
	protected static final Integer CORRESPONDING_FLOOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContainers() <em>Containers</em>}' containment reference list
	 * (feature ID 8 here, inverse feature ID 9 on the container).
	 * @see #getContainers()
	 */
	@Nonnull
	private final EList<Container> containers = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentWithInverseEList<>(Container.class, this, 8, 9));

	/**
	 * The cached value of the '{@link #isNewContainerAction() <em>New Container Action</em>}' attribute.
	 * @see #isNewContainerAction()
	 */
	protected boolean newContainerAction = NEW_CONTAINER_ACTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #isFullRow() <em>Full Row</em>}' attribute.
	 * @see #isFullRow()
	 */
	protected boolean fullRow = FULL_ROW_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCorrespondingFloor() <em>Corresponding Floor</em>}' attribute.
	 * @see #getCorrespondingFloor()
	 */
	protected Integer correspondingFloor = CORRESPONDING_FLOOR_EDEFAULT;

	protected LevelImpl() {
		super();
	}

	/**
	 * IDs not handled here fall through to HCCUIElementImpl; case 8 hands out the containers field
	 * itself, so callers edit the live list.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getArea();
			case 10:
				return isNewContainerAction();
			case 11:
				return isFullRow();
			case 12:
				return getCorrespondingFloor();
			case 8:
				return getContainers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Replacing containers is clear-then-addAll, so former children are removed before the new
	 * ones are added; a null newValue for IDs 10 or 11 fails on unboxing with a
	 * NullPointerException.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setArea((Area)newValue);
				return;
			case 10:
				setNewContainerAction((Boolean)newValue);
				return;
			case 11:
				setFullRow((Boolean)newValue);
				return;
			case 12:
				setCorrespondingFloor((Integer)newValue);
				return;
			case 8:
				getContainers().clear();
				getContainers().addAll((Collection<? extends Container>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting the area passes null through setArea, which detaches this level from its
		// current Area and updates that Area's list as well.
		switch (featureID) {
			case 9:
				setArea((Area)null);
				return;
			case 10:
				setNewContainerAction(NEW_CONTAINER_ACTION_EDEFAULT);
				return;
			case 11:
				setFullRow(FULL_ROW_EDEFAULT);
				return;
			case 12:
				setCorrespondingFloor(CORRESPONDING_FLOOR_EDEFAULT);
				return;
			case 8:
				getContainers().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return getArea() != null;
			case 10:
				return newContainerAction != NEW_CONTAINER_ACTION_EDEFAULT;
			case 11:
				return fullRow != FULL_ROW_EDEFAULT;
			case 12:
				// Because the default is null, this amounts to correspondingFloor != null.
				return CORRESPONDING_FLOOR_EDEFAULT == null ? correspondingFloor != null : !CORRESPONDING_FLOOR_EDEFAULT.equals(correspondingFloor);
			case 8:
				return containers != null && !containers.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			// The first argument is cast to String, so a non-String value throws
			// ClassCastException and a null value is rejected by getContainer's Validate check.
			case 4:
				return getContainer((String)arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public Area getArea() {
		// A level nested under some other feature is not treated as being in an Area, and null is
		// returned.
		if (eContainerFeatureID() != 9) return null;
		return (Area)eInternalContainer();
	}

	@Override
	@Nonnull
	public final Optional<Container> getContainer(@Nonnull String identifier) {
		Validate.notNull(identifier, "'identifier' must not be null");
		// If several containers share the identifier, findAny may return any one of them; the
		// result is empty when none match or the list is empty.
		return containers.stream()
			.filter(element -> identifier.equals(element.getIdentifier()))
			.findAny();
	}

	@Nonnull
	@Override
	public List<Container> getContainers() {
		return containers;
	}

	@Override
	public Integer getCorrespondingFloor() {
		return correspondingFloor;
	}

	@Override
	public boolean isFullRow() {
		return fullRow;
	}

	@Override
	public boolean isNewContainerAction() {
		return newContainerAction;
	}

	@Override
	public void setArea(Area newArea) {
		// Relinking runs when the new area differs from the current container, or when it is the
		// same object held under a feature other than 9. For example, calling setArea(a) twice
		// runs the full path once; the second call only sends a SET notification whose old and new
		// values are both a.
		if (newArea != eInternalContainer() || (eContainerFeatureID() != 9 && newArea != null)) {
			// isAncestor is true when newArea is this level or lies beneath it, so accepting it
			// would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newArea))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			// The order matters: first leave the old container, which updates that parent; then
			// let the new Area add this level to its feature 8; then store the container pointer.
			// All events collect in msgs.
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 8 is the area's levels feature
			if (newArea != null)
				msgs = ((InternalEObject)newArea).eInverseAdd(this, 8, Area.class, msgs);
			msgs = basicSetArea(newArea, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newArea, newArea));
	}

	/**
	 * Only the container pointer and feature ID are set here, without touching the Area's list, so
	 * the inverse-side callers can use it without looping back.
	 */
	public NotificationChain basicSetArea(Area newArea, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newArea, 9, msgs);
		return msgs;
	}

	@Override
	public void setCorrespondingFloor(Integer newCorrespondingFloor) {
		Integer oldCorrespondingFloor = correspondingFloor;
		correspondingFloor = newCorrespondingFloor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCorrespondingFloor, correspondingFloor));
	}

	@Override
	public void setFullRow(boolean newFullRow) {
		boolean oldFullRow = fullRow;
		fullRow = newFullRow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldFullRow, fullRow));
	}

	@Override
	public void setNewContainerAction(boolean newNewContainerAction) {
		boolean oldNewContainerAction = newContainerAction;
		newContainerAction = newNewContainerAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldNewContainerAction, newContainerAction));
	}

	@Override
	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Reached when an Area adds this level to its list. Any earlier container is detached
			// first, so a level has at most one parent.
			case 9:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetArea((Area)otherEnd, msgs);
			case 8:
				// Reached when a Container names this level as its parent; basicAdd inserts
				// without triggering the inverse call again.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getContainers()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				// The Area is removing this level, so only the local container pointer is cleared.
				return basicSetArea(null, msgs);
			case 8:
				return ((InternalEList<?>)getContainers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 9:
				// When leaving an Area, that Area is asked to drop this level from its feature 8.
				return eInternalContainer().eInverseRemove(this, 8, Area.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Only the three attributes are printed; the Area and containers are left out, and a proxy
	 * prints the base form.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (newContainerAction: ");
		result.append(newContainerAction);
		result.append(", fullRow: ");
		result.append(fullRow);
		result.append(", correspondingFloor: ");
		result.append(correspondingFloor);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.LEVEL;
	}

} //LevelImpl
