/*
 * Models one version record in an EMF object graph: an ID, publish time, size, runtime version,
 * name, and two lists of Permission children that this object owns. Each setter stores the new
 * value and emits a SET notification with the old and new value, but only when adapters are
 * listening. The reflective eGet, eSet, eUnset and eIsSet methods dispatch on the integer feature
 * IDs declared in AppPackage and route to those same getters and setters, handing any other ID to
 * the superclass. The permission lists are containment lists, so adding a Permission makes this
 * object its container, and eInverseRemove lets EMF detach a child from the matching list.
 */
package de.syrazo.models.app.impl;

import de.syrazo.models.app.Permission;
import de.syrazo.models.app.Version;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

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

public class VersionImpl extends ConcurrentEObjectImpl implements Version {
    /**
     * Default restored by eUnset and compared by eIsSet; because it is non-null, eIsSet uses
     * equals, so a null versionID counts as set, whereas name and runtimeVersion default to null.
     */
    protected static final String VERSION_ID_EDEFAULT = "";
    protected String versionID = VERSION_ID_EDEFAULT;
    /**
     * Both long defaults are zero, and eIsSet treats a stored zero as unset, so an explicit
     * setPublishTime(0) or setSize(0) looks the same as never setting it.
     */
    protected static final long PUBLISH_TIME_EDEFAULT = 0L;
    protected long publishTime = PUBLISH_TIME_EDEFAULT;
    protected static final long SIZE_EDEFAULT = 0L;
    protected long size = SIZE_EDEFAULT;
    /**
     * Created once and never replaced, so callers always see the same list object; the feature ID
     * passed in tags its notifications and lets inverse removal find this list. Adding a
     * Permission here sets this object as its container.
     */
    private final EList<Permission> apiPermissions = new EObjectContainmentEList<Permission>(Permission.class, this, AppPackage.VERSION__API_PERMISSIONS);
    private final EList<Permission> devicePermissions = new EObjectContainmentEList<Permission>(Permission.class, this, AppPackage.VERSION__DEVICE_PERMISSIONS);
    protected static final String RUNTIME_VERSION_EDEFAULT = null;
    protected String runtimeVersion = RUNTIME_VERSION_EDEFAULT;
    protected static final String NAME_EDEFAULT = null;
    protected String name = NAME_EDEFAULT;
    
    /**
     * Protected, so only code in this package or subclasses can call it directly.
     */
    protected VersionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return AppPackage.Literals.VERSION;
    }

    public String getVersionID() {
        return versionID;
    }

    /**
     * A notification is built only when eNotificationRequired reports listeners, so unobserved
     * objects allocate nothing; every setter below follows the same pattern.
     */
    public void setVersionID(final String newVersionID) {
        String oldVersionID = versionID;
        versionID = newVersionID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, AppPackage.VERSION__VERSION_ID, oldVersionID, versionID));
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(final long newPublishTime) {
        long oldPublishTime = publishTime;
        publishTime = newPublishTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, AppPackage.VERSION__PUBLISH_TIME, oldPublishTime, publishTime));
    }
    
    public long getSize() {
        return size;
    }

    public void setSize(final long newSize) {
        long oldSize = size;
        size = newSize;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, AppPackage.VERSION__SIZE, oldSize, size));
    }

    /**
     * Returns the live containment list itself rather than a copy, so adding or removing through
     * it changes this object directly and fires list notifications.
     */
    public List<Permission> getAPIPermissions() {
        return apiPermissions;
    }
    
    public List<Permission> getDevicePermissions() {
        return devicePermissions;
    }

    public String getRuntimeVersion() {
        return runtimeVersion;
    }

    public void setRuntimeVersion(final String newRuntimeVersion) {
        String oldRuntimeVersion = runtimeVersion;
        runtimeVersion = newRuntimeVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, AppPackage.VERSION__RUNTIME_VERSION, oldRuntimeVersion, runtimeVersion));
    }

    public String getName() {
        return name;
    }

    public void setName(final String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, AppPackage.VERSION__NAME, oldName, name));
    }

    /**
     * EMF calls this when a contained Permission is taken out of this object from the child's
     * side; basicRemove drops it from the list without triggering another inverse call, which
     * would otherwise recurse. IDs other than the two permission lists go to the superclass.
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case AppPackage.VERSION__API_PERMISSIONS:
                return ((InternalEList<?>)getAPIPermissions()).basicRemove(otherEnd, msgs);
            case AppPackage.VERSION__DEVICE_PERMISSIONS:
                return ((InternalEList<?>)getDevicePermissions()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }
    
    /**
     * Returns each feature through its getter, with publishTime and size boxed to Long; resolve
     * and coreType are not consulted for these features and are only passed on for others.
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case AppPackage.VERSION__VERSION_ID:
                return getVersionID();
            case AppPackage.VERSION__PUBLISH_TIME:
                return getPublishTime();
            case AppPackage.VERSION__SIZE:
                return getSize();
            case AppPackage.VERSION__API_PERMISSIONS:
                return getAPIPermissions();
            case AppPackage.VERSION__DEVICE_PERMISSIONS:
                return getDevicePermissions();
            case AppPackage.VERSION__RUNTIME_VERSION:
                return getRuntimeVersion();
            case AppPackage.VERSION__NAME:
                return getName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Casts newValue to the feature's type, so publishTime and size need a Long: an Integer fails
     * with ClassCastException and null fails on unboxing. For example, eSet(VERSION__SIZE, 2048L)
     * calls setSize(2048) and fires one SET notification if observed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case AppPackage.VERSION__VERSION_ID:
                setVersionID((String)newValue);
                return;
            case AppPackage.VERSION__PUBLISH_TIME:
                setPublishTime((Long)newValue);
                return;
            case AppPackage.VERSION__SIZE:
                setSize((Long)newValue);
                return;
            // A list feature is replaced by clearing it and then adding every given element, so
            // the old children lose this object as container before the new ones gain it.
            case AppPackage.VERSION__API_PERMISSIONS:
                getAPIPermissions().clear();
                getAPIPermissions().addAll((Collection<? extends Permission>)newValue);
                return;
            case AppPackage.VERSION__DEVICE_PERMISSIONS:
                getDevicePermissions().clear();
                getDevicePermissions().addAll((Collection<? extends Permission>)newValue);
                return;
            case AppPackage.VERSION__RUNTIME_VERSION:
                setRuntimeVersion((String)newValue);
                return;
            case AppPackage.VERSION__NAME:
                setName((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets each scalar feature through its setter, so listeners see a SET back to the default;
     * the lists are simply cleared, which removes all contained permissions.
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case AppPackage.VERSION__VERSION_ID:
                setVersionID(VERSION_ID_EDEFAULT);
                return;
            case AppPackage.VERSION__PUBLISH_TIME:
                setPublishTime(PUBLISH_TIME_EDEFAULT);
                return;
            case AppPackage.VERSION__SIZE:
                setSize(SIZE_EDEFAULT);
                return;
            case AppPackage.VERSION__API_PERMISSIONS:
                getAPIPermissions().clear();
                return;
            case AppPackage.VERSION__DEVICE_PERMISSIONS:
                getDevicePermissions().clear();
                return;
            case AppPackage.VERSION__RUNTIME_VERSION:
                setRuntimeVersion(RUNTIME_VERSION_EDEFAULT);
                return;
            case AppPackage.VERSION__NAME:
                setName(NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reports whether a feature differs from its default: strings by a null check or equals
     * depending on the default, longs by comparison with zero, lists by being non-empty. For
     * example, after setName(null) on a fresh object, eIsSet(VERSION__NAME) is false.
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case AppPackage.VERSION__VERSION_ID:
                return VERSION_ID_EDEFAULT == null ? versionID != null : !VERSION_ID_EDEFAULT.equals(versionID);
            case AppPackage.VERSION__PUBLISH_TIME:
                return publishTime != PUBLISH_TIME_EDEFAULT;
            case AppPackage.VERSION__SIZE:
                return size != SIZE_EDEFAULT;
            case AppPackage.VERSION__API_PERMISSIONS:
                return apiPermissions != null && !apiPermissions.isEmpty();
            case AppPackage.VERSION__DEVICE_PERMISSIONS:
                return devicePermissions != null && !devicePermissions.isEmpty();
            case AppPackage.VERSION__RUNTIME_VERSION:
                return RUNTIME_VERSION_EDEFAULT == null ? runtimeVersion != null : !RUNTIME_VERSION_EDEFAULT.equals(runtimeVersion);
            case AppPackage.VERSION__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        }
        return super.eIsSet(featureID);
    }

    /**
     * A proxy prints only the superclass text; otherwise the scalar attributes are appended in
     * parentheses, and the two permission lists are left out.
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
}
