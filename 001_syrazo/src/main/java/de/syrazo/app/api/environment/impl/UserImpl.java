/*
 * Holds a user's one location reference, kept in step with that location's users list in both
 * directions. setLocation takes the user out of the old location's list, puts it into the new one
 * and stores the reference. All notifications are collected in one chain and sent at the end. The
 * location's list reaches this class through eInverseAdd and eInverseRemove, which touch only the
 * reference via basicSetLocation, so the two ends do not recurse. A proxy location is resolved
 * lazily by getLocation.
 */
package de.syrazo.app.api.environment.impl;

import de.syrazo.app.api.environment.User;
import de.syrazo.app.api.environment.Location;
import de.syrazo.app.api.environment.metadata.EnvironmentAPIPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>User</b></em>': an environment element placed in a
 * location; the location's list of them is kept in step.
 */
public class UserImpl extends EnvironmentElementImpl implements User {

	/**
	 * May be a proxy until getLocation resolves it; eIsSet counts a proxy as set.
	 */
	protected Location location;

	protected UserImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvironmentAPIPackage.Literals.USER;
	}

	@Override
	public Location getLocation() {
		if (location != null && ((EObject)location).eIsProxy()) {
			InternalEObject oldLocation = (InternalEObject)location;
			// eResolveProxy may give back the proxy itself, and then no RESOLVE notification is
			// sent.
			location = (Location)eResolveProxy(oldLocation);
			if (location != oldLocation) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, EnvironmentAPIPackage.USER__LOCATION, oldLocation, location));
			}
		}
		return location;
	}

	public Location basicGetLocation() {
		return location;
	}

	/**
	 * Sets only this end. For example, when a users list removes this user it calls
	 * eInverseRemove, and this method clears the reference without touching any list again.
	 */
	public NotificationChain basicSetLocation(Location newLocation, NotificationChain msgs) {
		Location oldLocation = location;
		location = newLocation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EnvironmentAPIPackage.USER__LOCATION, oldLocation, newLocation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLocation(Location newLocation) {
		// Assigning the same location again leaves both lists unchanged and only sends a SET with
		// equal old and new values.
		if (newLocation != location) {
			NotificationChain msgs = null;
			if (location != null)
				msgs = ((InternalEObject)location).eInverseRemove(this, EnvironmentAPIPackage.LOCATION__USERS, Location.class, msgs);
			if (newLocation != null)
				msgs = ((InternalEObject)newLocation).eInverseAdd(this, EnvironmentAPIPackage.LOCATION__USERS, Location.class, msgs);
			// The reference changes only after both lists have, and a single dispatch then
			// delivers list and reference notifications together.
			msgs = basicSetLocation(newLocation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvironmentAPIPackage.USER__LOCATION, newLocation, newLocation));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EnvironmentAPIPackage.USER__LOCATION:
				if (location != null)
					msgs = ((InternalEObject)location).eInverseRemove(this, EnvironmentAPIPackage.LOCATION__USERS, Location.class, msgs);
				return basicSetLocation((Location)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EnvironmentAPIPackage.USER__LOCATION:
				return basicSetLocation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EnvironmentAPIPackage.USER__LOCATION:
				if (resolve) return getLocation();
				return basicGetLocation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EnvironmentAPIPackage.USER__LOCATION:
				setLocation((Location)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EnvironmentAPIPackage.USER__LOCATION:
				// Unset goes through setLocation so that the old location's list loses this user
				// too.
				setLocation((Location)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EnvironmentAPIPackage.USER__LOCATION:
				return location != null;
		}
		return super.eIsSet(featureID);
	}

} //UserImpl
