/*
 * Abstract EMF model object that holds two string attributes, a friendly name and an id, both
 * defaulting to null. The reflective methods eGet, eSet, eIsSet and eUnset map feature ID 0 to the
 * friendly name and 1 to the id, and pass any other ID to the superclass. Each setter stores the
 * new value and then fires a SET notification carrying the old and new value, but only when some
 * listener needs it.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.settings.SettingsItem;
import de.syrazo.models.settings.SettingsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Settings Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link SettingsItemImpl#getFriendlyName <em>Friendly Name</em>}</li>
 * <li>{@link SettingsItemImpl#getId <em>Id</em>}</li>
 * </ul>
 */
public abstract class SettingsItemImpl extends ConcurrentEObjectImpl implements SettingsItem {
    /**
     * The default value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute.
     * @see #getFriendlyName()
     */
    protected static final String FRIENDLY_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute.
     * @see #getFriendlyName()
     */
    protected String friendlyName = FRIENDLY_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected String id = ID_EDEFAULT;

    protected SettingsItemImpl() {
        super();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Feature IDs 0 and 1 here must match the IDs that the setters put in their notifications,
        // so change them together.
        switch (featureID) {
            case 0:
                return getFriendlyName();
            case 1:
                return getId();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // Because the default is null, a feature counts as set whenever it is non-null;
                // setting it back to null makes it unset again.
                return FRIENDLY_NAME_EDEFAULT == null ? friendlyName != null : !FRIENDLY_NAME_EDEFAULT.equals(friendlyName);
            case 1:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // A value that is not a String throws ClassCastException before the field is
                // touched.
                setFriendlyName((String) newValue);
                return;
            case 1:
                setId((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting writes the null default through the setter, so listeners see a SET
                // notification, not an UNSET one.
                setFriendlyName(FRIENDLY_NAME_EDEFAULT);
                return;
            case 1:
                setId(ID_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public void setFriendlyName(String newFriendlyName) {
        // The old value is kept before assignment so the notification can report both values.
        String oldFriendlyName = friendlyName;
        friendlyName = newFriendlyName;
        // The notification object is built only when eNotificationRequired returns true, so
        // changes with no listeners create no objects.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldFriendlyName, friendlyName));
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String newId) {
        String oldId = id;
        id = newId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldId, id));
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text, without the two attribute values.
        if (eIsProxy())
            return super.toString();

        // For example, a friendly name of Kitchen and no id append " (friendlyName: Kitchen, id:
        // null)" to the superclass text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (friendlyName: ");
        result.append(friendlyName);
        result.append(", id: ");
        result.append(id);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return SettingsPackage.Literals.SETTINGS_ITEM;
    }

} //SettingsItemImpl
