/*
 * Implements the version model on ConcurrentEObjectImpl: five scalar attributes (id, publish time,
 * size, runtime version, name) held in fields that start at their EDEFAULT constants, and two
 * containment lists of permissions. Feature IDs 0 to 6 tie the typed accessors to EMF's reflective
 * eGet, eSet, eUnset and eIsSet and to the notifications the setters send. The list fields are
 * final, so the lists are only edited in place, never replaced.
 */
package de.syrazo.models.app.impl;

import de.syrazo.models.app.Permission;
import de.syrazo.models.app.Version;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Feature numbering: 0 id, 1 publish time, 2 size, 3 API permissions, 4 device permissions, 5
 * runtime version, 6 name; every switch below and each setter's notification uses these IDs, and
 * the two lists pass 3 and 4 to their EObjectContainmentEList.
 */
public class VersionImpl extends ConcurrentEObjectImpl implements Version {
	/**
	 * The default value of the '{@link #getVersionID() <em>Version ID</em>}' attribute.
	 * @see #getVersionID()
	 */
	protected static final String VERSION_ID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getVersionID() <em>Version ID</em>}' attribute.
	 * @see #getVersionID()
	 */
	protected String versionID = VERSION_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getPublishTime() <em>Publish Time</em>}' attribute.
	 * @see #getPublishTime()
	 */
	protected static final long PUBLISH_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getPublishTime() <em>Publish Time</em>}' attribute.
	 * @see #getPublishTime()
	 */
	protected long publishTime = PUBLISH_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @see #getSize()
	 */
	protected static final long SIZE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * @see #getSize()
	 */
	protected long size = SIZE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAPIPermissions() <em>API Permissions</em>}' containment reference list.
	 * @see #getAPIPermissions()
	 */
	@Nonnull
	private final AtomicList<Permission> apiPermissions = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<Permission>(Permission.class, this, 3));

	/**
	 * The cached value of the '{@link #getDevicePermissions() <em>Device Permissions</em>}' containment reference list.
	 * @see #getDevicePermissions()
	 */
	@Nonnull
	private final AtomicList<Permission> devicePermissions = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<Permission>(Permission.class, this, 4));

	/**
	 * The default value of the '{@link #getRuntimeVersion() <em>Runtime Version</em>}' attribute.
	 * @see #getRuntimeVersion()
	 */
	protected static final String RUNTIME_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRuntimeVersion() <em>Runtime Version</em>}' attribute.
	 * @see #getRuntimeVersion()
	 */
	protected String runtimeVersion = RUNTIME_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * Protected, so instances are made by subclasses or code in this package.
	 */
	protected VersionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AppPackage.Literals.VERSION;
	}

	@Override
	public String getVersionID() {
		return versionID;
	}

	@Override
	public void setVersionID(String newVersionID) {
		// The old ID is captured before assignment so the SET notification for feature 0 carries
		// old and new values; it is sent whenever eNotificationRequired is true, even when the
		// value is unchanged.
		String oldVersionID = versionID;
		versionID = newVersionID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldVersionID, versionID));
	}

	@Override
	public long getPublishTime() {
		return publishTime;
	}

	@Override
	public void setPublishTime(long newPublishTime) {
		long oldPublishTime = publishTime;
		publishTime = newPublishTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPublishTime, publishTime));
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public void setSize(long newSize) {
		long oldSize = size;
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSize, size));
	}

	@Nonnull
	@Override
	public List<Permission> getAPIPermissions() {
		// Returns the field itself, not a copy, so callers add and remove permissions directly on
		// it.
		return apiPermissions;
	}

	@Nonnull
	@Override
	public List<Permission> getDevicePermissions() {
		return devicePermissions;
	}

	@Override
	public String getRuntimeVersion() {
		return runtimeVersion;
	}

	@Override
	public void setRuntimeVersion(String newRuntimeVersion) {
		String oldRuntimeVersion = runtimeVersion;
		runtimeVersion = newRuntimeVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldRuntimeVersion, runtimeVersion));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldName, name));
	}

	/**
	 * Called by EMF when a contained Permission is detached, such as when it moves to another
	 * container; IDs 3 and 4 remove it from the matching list with basicRemove, which does not
	 * fire the inverse callback again.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList<?>)getAPIPermissions()).basicRemove(otherEnd, msgs);
			case 4:
				return ((InternalEList<?>)getDevicePermissions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The long attributes come back autoboxed as Long, which eSet expects in return.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getVersionID();
			case 1:
				return getPublishTime();
			case 2:
				return getSize();
			case 3:
				return getAPIPermissions();
			case 4:
				return getDevicePermissions();
			case 5:
				return getRuntimeVersion();
			case 6:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setVersionID((String)newValue);
				return;
			case 1:
				// Unboxing needs a non-null Long: null throws NullPointerException and an Integer
				// throws ClassCastException, so reflective callers must pass 5L rather than 5.
				setPublishTime((Long)newValue);
				return;
			case 2:
				setSize((Long)newValue);
				return;
			case 3:
				// The list is cleared before the cast and addAll, so a newValue that is not a
				// Collection leaves it empty; a Permission held by another container is moved
				// here.
				getAPIPermissions().clear();
				getAPIPermissions().addAll((Collection<? extends Permission>)newValue);
				return;
			case 4:
				getDevicePermissions().clear();
				getDevicePermissions().addAll((Collection<? extends Permission>)newValue);
				return;
			case 5:
				setRuntimeVersion((String)newValue);
				return;
			case 6:
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Scalars go back to their EDEFAULT constants through the setters, so adapters see the change;
	 * lists are emptied.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setVersionID(VERSION_ID_EDEFAULT);
				return;
			case 1:
				setPublishTime(PUBLISH_TIME_EDEFAULT);
				return;
			case 2:
				setSize(SIZE_EDEFAULT);
				return;
			case 3:
				getAPIPermissions().clear();
				return;
			case 4:
				getDevicePermissions().clear();
				return;
			case 5:
				setRuntimeVersion(RUNTIME_VERSION_EDEFAULT);
				return;
			case 6:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Any versionID not equal to VERSION_ID_EDEFAULT counts as set; the null branch of
				// the test applies only to null defaults like those of cases 5 and 6.
				return VERSION_ID_EDEFAULT == null ? versionID != null : !VERSION_ID_EDEFAULT.equals(versionID);
			case 1:
				// A publish time of 0 equals the default, so eIsSet(1) reports it as unset even
				// after an explicit set; a size of 0 behaves the same for case 2.
				return publishTime != PUBLISH_TIME_EDEFAULT;
			case 2:
				return size != SIZE_EDEFAULT;
			case 3:
				// Each permission list counts as set only while non-empty.
				return apiPermissions != null && !apiPermissions.isEmpty();
			case 4:
				return devicePermissions != null && !devicePermissions.isEmpty();
			case 5:
				return RUNTIME_VERSION_EDEFAULT == null ? runtimeVersion != null : !RUNTIME_VERSION_EDEFAULT.equals(runtimeVersion);
			case 6:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass form; otherwise the five scalar attributes are appended,
	 * e.g. "publishTime: 0, size: 0" on a fresh instance, while both permission lists are omitted.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (versionID: ");
		result.append(versionID);
		result.append(", publishTime: ");
		result.append(publishTime);
		result.append(", size: ");
		result.append(size);
		result.append(", runtimeVersion: ");
		result.append(runtimeVersion);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //VersionImpl
