/*
 * Holds two containment lists of App objects, installed and available, plus a service access
 * handle, a user identifier and an update-requested flag. Typed getters return the fields
 * directly, and each setter fires an EMF SET notification when listeners are attached. The
 * reflective methods eGet, eSet, eUnset and eIsSet map feature IDs 0 to 4 onto those same
 * accessors, and eInvoke maps operation 0 to requestUpdate, so generic EMF code and typed callers
 * read and write the same state. IDs not handled here fall through to the superclass.
 */
package de.syrazo.models.app.impl;

import de.syrazo.models.app.App;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Management</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.app.impl.AppManagementImpl#getInstalledApps <em>Installed Apps</em>}</li>
 *   <li>{@link de.syrazo.models.app.impl.AppManagementImpl#getAvailableApps <em>Available Apps</em>}</li>
 *   <li>{@link de.syrazo.models.app.impl.AppManagementImpl#getSYRAZOAppManagementServiceAccess <em>SYRAZO App Management Service Access</em>}</li>
 *   <li>{@link de.syrazo.models.app.impl.AppManagementImpl#getUserIdentifier <em>User Identifier</em>}</li>
 *   <li>{@link de.syrazo.models.app.impl.AppManagementImpl#isUpdateRequested <em>Update Requested</em>}</li>
 * </ul>
 */
public class AppManagementImpl extends ConcurrentEObjectImpl implements AppManagement {
	/**
	 * The cached value of the '{@link #getInstalledApps() <em>Installed Apps</em>}' containment reference list.
	 * @see #getInstalledApps()
	 */
	private final EList<App> installedApps = new EObjectContainmentEList<App>(App.class, this, 0);

	/**
	 * The cached value of the '{@link #getAvailableApps() <em>Available Apps</em>}' containment reference list.
	 * @see #getAvailableApps()
	 */
	private final EList<App> availableApps = new EObjectContainmentEList<App>(App.class, this, 1);

	/**
	 * The default value of the '{@link #getSYRAZOAppManagementServiceAccess() <em>SYRAZO App Management Service Access</em>}' attribute.
	 * @see #getSYRAZOAppManagementServiceAccess()
	 */
	protected static final SYRAZOAppManagementServiceAccess SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSYRAZOAppManagementServiceAccess() <em>SYRAZO App Management Service Access</em>}' attribute.
	 * @see #getSYRAZOAppManagementServiceAccess()
	 */
	protected SYRAZOAppManagementServiceAccess syrazoAppManagementServiceAccess = SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserIdentifier() <em>User Identifier</em>}' attribute.
	 * @see #getUserIdentifier()
	 */
	protected static final UserIdentifier USER_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserIdentifier() <em>User Identifier</em>}' attribute.
	 * @see #getUserIdentifier()
	 */
	protected UserIdentifier userIdentifier = USER_IDENTIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #isUpdateRequested() <em>Update Requested</em>}' attribute.
	 * @see #isUpdateRequested()
	 */
	protected static final boolean UPDATE_REQUESTED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUpdateRequested() <em>Update Requested</em>}' attribute.
	 * @see #isUpdateRequested()
	 */
	protected boolean updateRequested = UPDATE_REQUESTED_EDEFAULT;

	/**
	 * Protected, so outside the package instances come from the factory's createAppManagement;
	 * both list fields are already built by their initialisers, bound to this object under feature
	 * IDs 0 and 1.
	 */
	protected AppManagementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Names the model class whose feature numbering the reflective switches below rely on.
		return AppPackage.Literals.APP_MANAGEMENT;
	}

	public List<App> getInstalledApps() {
		// Returns the live containment list, not a copy: adding an App makes this object its
		// container and detaches it from any previous container.
		return installedApps;
	}

	public List<App> getAvailableApps() {
		// Same live semantics, so moving an App from the installed list into this one removes it
		// from the installed list, and vice versa.
		return availableApps;
	}

	public SYRAZOAppManagementServiceAccess getSYRAZOAppManagementServiceAccess() {
		return syrazoAppManagementServiceAccess;
	}

	public void setSYRAZOAppManagementServiceAccess(SYRAZOAppManagementServiceAccess newSYRAZOAppManagementServiceAccess) {
		SYRAZOAppManagementServiceAccess oldSYRAZOAppManagementServiceAccess = syrazoAppManagementServiceAccess;
		syrazoAppManagementServiceAccess = newSYRAZOAppManagementServiceAccess;
		// The old value is captured before assignment so the notification can carry both values;
		// the notification object is only built when someone listens. Feature ID 2 must stay in
		// step with eGet and eSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSYRAZOAppManagementServiceAccess, syrazoAppManagementServiceAccess));
	}

	public UserIdentifier getUserIdentifier() {
		return userIdentifier;
	}

	public void setUserIdentifier(UserIdentifier newUserIdentifier) {
		UserIdentifier oldUserIdentifier = userIdentifier;
		userIdentifier = newUserIdentifier;
		// Same pattern under feature ID 3; null is stored as given.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldUserIdentifier, userIdentifier));
	}

	public boolean isUpdateRequested() {
		return updateRequested;
	}

	public void setUpdateRequested(boolean newUpdateRequested) {
		boolean oldUpdateRequested = updateRequested;
		updateRequested = newUpdateRequested;
		// No equality check precedes the notification, so setting the same value again still
		// notifies, with equal old and new values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUpdateRequested, updateRequested));
	}

	public void requestUpdate() {
		// Only raises the flag; within this class it is lowered again only by
		// setUpdateRequested(false) or eUnset on feature 4.
		setUpdateRequested(true);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by EMF when a contained App moves to another container; basicRemove drops it from
		// the matching list without sending the inverse update back to the App.
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getInstalledApps()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList<?>)getAvailableApps()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Lists come back as the live lists whatever resolve and coreType say, and feature 4
		// returns the flag autoboxed.
		switch (featureID) {
			case 0:
				return getInstalledApps();
			case 1:
				return getAvailableApps();
			case 2:
				return getSYRAZOAppManagementServiceAccess();
			case 3:
				return getUserIdentifier();
			case 4:
				return isUpdateRequested();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// List features are replaced wholesale: clearing first detaches the old apps, then each
		// element of the new collection is added and contained. Case 4 unboxes, so a null value
		// throws NullPointerException.
		switch (featureID) {
			case 0:
				getInstalledApps().clear();
				getInstalledApps().addAll((Collection<? extends App>)newValue);
				return;
			case 1:
				getAvailableApps().clear();
				getAvailableApps().addAll((Collection<? extends App>)newValue);
				return;
			case 2:
				setSYRAZOAppManagementServiceAccess((SYRAZOAppManagementServiceAccess)newValue);
				return;
			case 3:
				setUserIdentifier((UserIdentifier)newValue);
				return;
			case 4:
				setUpdateRequested((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Restores each default: both lists become empty, the two references null and the flag
		// false, each through the same setter so listeners are notified.
		switch (featureID) {
			case 0:
				getInstalledApps().clear();
				return;
			case 1:
				getAvailableApps().clear();
				return;
			case 2:
				setSYRAZOAppManagementServiceAccess(SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS_EDEFAULT);
				return;
			case 3:
				setUserIdentifier(USER_IDENTIFIER_EDEFAULT);
				return;
			case 4:
				setUpdateRequested(UPDATE_REQUESTED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set when it differs from its default: a non-empty list, a non-null
		// reference or a true flag. For example, after requestUpdate eIsSet(4) is true, and after
		// eUnset(4) it is false again.
		switch (featureID) {
			case 0:
				return installedApps != null && !installedApps.isEmpty();
			case 1:
				return availableApps != null && !availableApps.isEmpty();
			case 2:
				return SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS_EDEFAULT == null ? syrazoAppManagementServiceAccess != null : !SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS_EDEFAULT.equals(syrazoAppManagementServiceAccess);
			case 3:
				return USER_IDENTIFIER_EDEFAULT == null ? userIdentifier != null : !USER_IDENTIFIER_EDEFAULT.equals(userIdentifier);
			case 4:
				return updateRequested != UPDATE_REQUESTED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		// Operation 0 is requestUpdate, which returns nothing, so the reflective call yields null.
		switch (operationID) {
			case 0:
				requestUpdate();
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text, without attribute values.
		if (eIsProxy()) return super.toString();

		// Appends the three attribute values after the base text, giving "
		// (SYRAZOAppManagementServiceAccess: null, userIdentifier: null, updateRequested: false)"
		// for a fresh object; the app lists are not printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (SYRAZOAppManagementServiceAccess: ");
		result.append(syrazoAppManagementServiceAccess);
		result.append(", userIdentifier: ");
		result.append(userIdentifier);
		result.append(", updateRequested: ");
		result.append(updateRequested);
		result.append(')');
		return result.toString();
	}

} //AppManagementImpl
