/*
 * Keeps a location's name, type and two lists, users and devices, each the opposite end of the
 * element's location reference. Adding a user here sets that user's location, and setting a user's
 * location adds the user here. The lists are built on first access and stay null until then.
 * UserImpl and DeviceImpl call eInverseAdd and eInverseRemove from their own setters, and these
 * change only the list through basicAdd and basicRemove, so the call does not bounce back. The
 * type is never null, since setType swaps null for UNDEFINED.
 */
package de.syrazo.app.api.environment.impl;

import de.syrazo.app.api.environment.Device;
import de.syrazo.app.api.environment.Location;
import de.syrazo.app.api.environment.LocationType;
import de.syrazo.app.api.environment.User;
import de.syrazo.app.api.environment.metadata.EnvironmentAPIPackage;

import java.util.Collection;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Location</b></em>': a named place of a given type
 * with the users and devices in it; both lists are the opposite ends of the elements' location.
 */
public class LocationImpl extends EnvironmentElementImpl implements Location {

	protected static final String NAME_EDEFAULT = null;

	/**
	 * setType substitutes this for null and eIsSet compares with it, so a location of type
	 * UNDEFINED counts as unset.
	 */
	protected static final LocationType TYPE_EDEFAULT = LocationType.UNDEFINED;

	protected String name = NAME_EDEFAULT;

	/**
	 * Null until getUsers first runs; eIsSet reads the field directly so that checking does not
	 * create the list.
	 */
	protected EList<User> users;

	protected EList<Device> devices;

	protected LocationType type = TYPE_EDEFAULT;

	protected LocationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvironmentAPIPackage.Literals.LOCATION;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvironmentAPIPackage.LOCATION__NAME, oldName, name));
	}

	@Override
	@Nonnull
	public EList<User> getUsers() {
		if (users == null) {
			// Adding to this list calls the user's eInverseAdd, which drops the user from any
			// earlier location's list and points it here. Removing clears the user's location, and
			// reading resolves proxies.
			users = new EObjectWithInverseResolvingEList<User>(User.class, this, EnvironmentAPIPackage.LOCATION__USERS, EnvironmentAPIPackage.USER__LOCATION);
		}
		return users;
	}

	@Override
	@Nonnull
	public EList<Device> getDevices() {
		if (devices == null) {
			devices = new EObjectWithInverseResolvingEList<Device>(Device.class, this, EnvironmentAPIPackage.LOCATION__DEVICES, EnvironmentAPIPackage.DEVICE__LOCATION);
		}
		return devices;
	}

	@Override
	public LocationType getType() {
		return type;
	}

	@Override
	public void setType(LocationType newType) {
		LocationType oldType = type;
		// A null argument is stored and reported to listeners as UNDEFINED, so getType never
		// returns null.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvironmentAPIPackage.LOCATION__TYPE, oldType, type));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EnvironmentAPIPackage.LOCATION__USERS:
				// basicAdd inserts without calling back into the user, whose reference is already
				// being set by its own setter. The double cast gets past the list's declared
				// element type.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getUsers()).basicAdd(otherEnd, msgs);
			case EnvironmentAPIPackage.LOCATION__DEVICES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDevices()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EnvironmentAPIPackage.LOCATION__USERS:
				return ((InternalEList<?>)getUsers()).basicRemove(otherEnd, msgs);
			case EnvironmentAPIPackage.LOCATION__DEVICES:
				return ((InternalEList<?>)getDevices()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EnvironmentAPIPackage.LOCATION__NAME:
				return getName();
			case EnvironmentAPIPackage.LOCATION__USERS:
				return getUsers();
			case EnvironmentAPIPackage.LOCATION__DEVICES:
				return getDevices();
			case EnvironmentAPIPackage.LOCATION__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EnvironmentAPIPackage.LOCATION__NAME:
				setName((String)newValue);
				return;
			case EnvironmentAPIPackage.LOCATION__USERS:
				// Replacing is a clear followed by addAll, so every former user loses its location
				// and every new one moves here from wherever it was. The list keeps each element
				// only once.
				getUsers().clear();
				getUsers().addAll((Collection<? extends User>)newValue);
				return;
			case EnvironmentAPIPackage.LOCATION__DEVICES:
				getDevices().clear();
				getDevices().addAll((Collection<? extends Device>)newValue);
				return;
			case EnvironmentAPIPackage.LOCATION__TYPE:
				setType((LocationType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EnvironmentAPIPackage.LOCATION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case EnvironmentAPIPackage.LOCATION__USERS:
				// Clearing removes each user through the inverse, which sets that user's location
				// to null.
				getUsers().clear();
				return;
			case EnvironmentAPIPackage.LOCATION__DEVICES:
				getDevices().clear();
				return;
			case EnvironmentAPIPackage.LOCATION__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EnvironmentAPIPackage.LOCATION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case EnvironmentAPIPackage.LOCATION__USERS:
				// A list that was never created and an empty list both count as unset.
				return users != null && !users.isEmpty();
			case EnvironmentAPIPackage.LOCATION__DEVICES:
				return devices != null && !devices.isEmpty();
			case EnvironmentAPIPackage.LOCATION__TYPE:
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Appended after the identifier part that EnvironmentElementImpl prints.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //LocationImpl
