/*
 * Implements the app-management model on ConcurrentEObjectImpl. Two containment lists of apps,
 * installed and available, and three single-valued features are reachable both through typed
 * accessors and through EMF's reflective eGet, eSet, eUnset and eIsSet, which dispatch on feature
 * IDs 0 to 4. Setters notify attached adapters with old and new values, and eInvoke exposes
 * requestUpdate as operation 0.
 */
package de.syrazo.models.app.impl;

import de.syrazo.models.app.App;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class AppManagementImpl extends ConcurrentEObjectImpl implements AppManagement {
	/**
	 * Containment list for feature ID 0, wrapped in EcoreEListReadWriteLockDecorator and created
	 * once, so getInstalledApps always hands out the same list and apps added to it get this
	 * object as container.
	 */
	@Nonnull
	private final AtomicList<App> installedApps = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<App>(App.class, this, 0));

	/**
	 * Feature ID 1; because an EMF object has a single container, an App can sit in only one of
	 * the two lists at a time.
	 */
	@Nonnull
	private final AtomicList<App> availableApps = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<App>(App.class, this, 1));

	/**
	 * These defaults drive eUnset and eIsSet: null for both references and false for the flag, so
	 * a fresh instance reports none of them as set.
	 */
	protected static final SYRAZOAppManagementServiceAccess SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS_EDEFAULT = null;

	protected SYRAZOAppManagementServiceAccess syrazoAppManagementServiceAccess = SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS_EDEFAULT;

	protected static final UserIdentifier USER_IDENTIFIER_EDEFAULT = null;

	protected UserIdentifier userIdentifier = USER_IDENTIFIER_EDEFAULT;

	protected static final boolean UPDATE_REQUESTED_EDEFAULT = false;

	protected boolean updateRequested = UPDATE_REQUESTED_EDEFAULT;

	protected AppManagementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AppPackage.Literals.APP_MANAGEMENT;
	}

	@Nonnull
	@Override
	public List<App> getInstalledApps() {
		return installedApps;
	}

	@Nonnull
	@Override
	public List<App> getAvailableApps() {
		return availableApps;
	}

	@Override
	public SYRAZOAppManagementServiceAccess getSYRAZOAppManagementServiceAccess() {
		return syrazoAppManagementServiceAccess;
	}

	@Override
	public void setSYRAZOAppManagementServiceAccess(SYRAZOAppManagementServiceAccess newSYRAZOAppManagementServiceAccess) {
		// The old value is kept so the notification carries both values; it is sent whenever
		// adapters need it, even if the value did not change.
		SYRAZOAppManagementServiceAccess oldSYRAZOAppManagementServiceAccess = syrazoAppManagementServiceAccess;
		syrazoAppManagementServiceAccess = newSYRAZOAppManagementServiceAccess;
		if (eNotificationRequired()) {
			// Feature ID 2 must match the ID used for this feature in eGet, eSet, eUnset and
			// eIsSet.
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSYRAZOAppManagementServiceAccess, syrazoAppManagementServiceAccess));
		}
	}

	@Override
	public UserIdentifier getUserIdentifier() {
		return userIdentifier;
	}

	@Override
	public void setUserIdentifier(UserIdentifier newUserIdentifier) {
		UserIdentifier oldUserIdentifier = userIdentifier;
		userIdentifier = newUserIdentifier;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldUserIdentifier, userIdentifier));
		}
	}

	@Override
	public boolean isUpdateRequested() {
		return updateRequested;
	}

	@Override
	public void setUpdateRequested(boolean newUpdateRequested) {
		boolean oldUpdateRequested = updateRequested;
		updateRequested = newUpdateRequested;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUpdateRequested, updateRequested));
		}
	}

	/**
	 * Goes through the setter so adapters are notified; clearing the flag takes
	 * setUpdateRequested(false) or eUnset(4).
	 */
	@Override
	public void requestUpdate() {
		setUpdateRequested(true);
	}

	/**
	 * EMF calls this when a contained App is detached, such as when it moves to another container;
	 * cases 0 and 1 drop it from the matching list with basicRemove, which does not trigger the
	 * inverse callback again.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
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
		switch (featureID) {
			case 0:
				// A list feature is replaced by clearing it and then adding all elements of the
				// given collection; if newValue is not a Collection the cast fails after the
				// clear, leaving the list empty.
				getInstalledApps().clear();
				getInstalledApps().addAll((Collection<? extends App>) newValue);
				return;
			case 1:
				getAvailableApps().clear();
				getAvailableApps().addAll((Collection<? extends App>) newValue);
				return;
			case 2:
				setSYRAZOAppManagementServiceAccess((SYRAZOAppManagementServiceAccess) newValue);
				return;
			case 3:
				setUserIdentifier((UserIdentifier) newValue);
				return;
			case 4:
				// Unboxing the Boolean throws NullPointerException if newValue is null.
				setUpdateRequested((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Lists are emptied and the other features reset to their EDEFAULT constants through the
	 * setters, so adapters are notified.
	 */
	@Override
	public void eUnset(int featureID) {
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
		switch (featureID) {
			case 0:
				// A list counts as set only while it holds at least one app.
				return installedApps != null && !installedApps.isEmpty();
			case 1:
				return availableApps != null && !availableApps.isEmpty();
			case 2:
				// With a null default this is true exactly when the reference is non-null.
				return SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS_EDEFAULT == null ? syrazoAppManagementServiceAccess != null : !SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS_EDEFAULT.equals(syrazoAppManagementServiceAccess);
			case 3:
				return USER_IDENTIFIER_EDEFAULT == null ? userIdentifier != null : !USER_IDENTIFIER_EDEFAULT.equals(userIdentifier);
			case 4:
				return updateRequested != UPDATE_REQUESTED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Operation 0 returns null because requestUpdate has no result; the arguments are not read.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 0:
				requestUpdate();
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * Proxies print only the superclass form; otherwise the three single-valued features follow,
	 * e.g. "updateRequested: false" on a fresh instance, and the app lists are left out.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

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
