/*
 * Room model object that adds one enumerated room type to the place data it inherits from
 * PlaceImpl. The reflective accessors eGet, eSet, eIsSet and eUnset handle feature 12 through
 * getType and setType and hand every other feature ID to the superclass. eInvoke routes operation
 * 14 to setRoomType, which also ends in setType. Listeners are notified only when
 * eNotificationRequired reports that someone is listening.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RoomImpl extends PlaceImpl implements Room {

	/**
	 * The type starts as UNDEFINED, and UNDEFINED also counts as the unset state.
	 */
	protected static final RoomType TYPE_EDEFAULT = RoomType.UNDEFINED;

	protected RoomType type = TYPE_EDEFAULT;

	protected RoomImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 12:
			return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case 14:
			// Takes the first argument as a RoomType and returns null because the operation has no
			// result.
			setRoomType((RoomType) arguments.get(0));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 12:
			// Identity comparison works because enum constants are singletons, so a room set to
			// UNDEFINED reports false.
			return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 12:
			setType((RoomType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 12:
			// Unsetting goes through setType, so listeners receive a SET notification with
			// UNDEFINED as the new value.
			setType(TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public RoomType getType() {
		return type;
	}

	@Override
	public final void setRoomType(RoomType newRoomType) {
		setType(newRoomType);
	}

	@Override
	public void setType(RoomType newType) {
		RoomType oldType = type;
		// A null argument is stored as UNDEFINED, so type is never null. For example,
		// setType(null) leaves eIsSet(12) false.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12, oldType, type));
	}

	@Override
	public String toString() {
		// For a proxy, only the inherited text is returned, without the type.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvironmentPackage.Literals.ROOM;
	}

} //RoomImpl
