/*
 * Holds a language code, a friendly name and a string-to-string map of value entries as an EMF
 * object, and the reflective switches map feature IDs 0, 1 and 2 onto them. The map is stored as
 * an EcoreEMap of entry objects contained under feature 2, and getValueEntries exposes it as a
 * plain Map view over the same entries. The scalar setters send SET notifications when listeners
 * are attached, while map changes go through the EMap itself.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.Dictionary;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class DictionaryImpl extends ConcurrentEObjectImpl implements Dictionary {
    /**
     * Both defaults are null, so eIsSet reports each string as set exactly when it is non-null.
     */
    protected static final String LANGUAGE_CODE_EDEFAULT = null;
    protected static final String FRIENDLY_NAME_EDEFAULT = null;
    @Nullable
    protected String languageCode = DictionaryImpl.LANGUAGE_CODE_EDEFAULT;
    @Nullable
    protected String friendlyName = DictionaryImpl.FRIENDLY_NAME_EDEFAULT;

    /**
     * Each map entry is an EStringToEStringMapImpl object owned by this dictionary under feature
     * 2; eInverseRemove relies on that ownership to take entries out.
     */
    @Nonnull
    private final EMap<String, String> valueEntries =
            new EcoreEMap<String, String>(DescriptorPackage.Literals.ESTRING_TO_ESTRING_MAP, EStringToEStringMapImpl.class, this, 2);

    protected DictionaryImpl() {
        super();
    }

    @Override
    public Object eGet(
            final int featureID,
            final boolean resolve,
            final boolean coreType) {
        switch (featureID) {
            case 0:
                return getLanguageCode();
            case 1:
                return getFriendlyName();
            case 2:
                // With coreType the EMap itself, the list of entry objects, is returned for
                // reflective access; otherwise the caller gets the Map view.
                if (coreType) {
                    return ((EMap.InternalMapView<String, String>) getValueEntries()).eMap();
                } else {
                    return getValueEntries();
                }
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public NotificationChain eInverseRemove(
            final InternalEObject otherEnd,
            final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case 2:
                // When an entry object is detached from outside, it is removed from the entry list
                // directly, without another inverse call back to the entry.
                return ((InternalEList<?>) ((EMap.InternalMapView<String, String>) getValueEntries()).eMap()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 0:
                return DictionaryImpl.LANGUAGE_CODE_EDEFAULT == null ? languageCode != null : !DictionaryImpl.LANGUAGE_CODE_EDEFAULT.equals(languageCode);
            case 1:
                return DictionaryImpl.FRIENDLY_NAME_EDEFAULT == null ? friendlyName != null : !DictionaryImpl.FRIENDLY_NAME_EDEFAULT.equals(friendlyName);
            case 2:
                // An empty map counts as unset, so clearing the entries makes feature 2 unset.
                return valueEntries != null && !valueEntries.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(
            final int featureID,
            final Object newValue) {
        switch (featureID) {
            case 0:
                setLanguageCode((String) newValue);
                return;
            case 1:
                setFriendlyName((String) newValue);
                return;
            // Hands newValue to the EMap through its Setting interface, which stores it as the
            // feature's new content.
            case 2:
                ((EStructuralFeature.Setting) ((EMap.InternalMapView<String, String>) getValueEntries()).eMap()).set(newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 0:
                setLanguageCode(DictionaryImpl.LANGUAGE_CODE_EDEFAULT);
                return;
            case 1:
                setFriendlyName(DictionaryImpl.FRIENDLY_NAME_EDEFAULT);
                return;
            case 2:
                // Unsetting removes every entry, which also makes eIsSet report feature 2 as
                // unset.
                getValueEntries().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    @CheckForNull
    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    @CheckForNull
    public String getLanguageCode() {
        return languageCode;
    }

    @SuppressWarnings("unchecked")
    @Override
    @Nonnull
    public Map<String, String> getValueEntries() {
        // map() returns a view backed by the EMap, so puts and removes through the returned Map
        // change the stored entries.
        return this.valueEntries.map();
    }

    @Override
    public void setFriendlyName(@CheckForNull final String newFriendlyName) {
        final String oldFriendlyName = friendlyName;
        // No validation is done; null is accepted and matches the default.
        friendlyName = newFriendlyName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    1,
                    oldFriendlyName,
                    friendlyName));
        }
    }

    @Override
    public void setLanguageCode(@CheckForNull final String newLanguageCode) {
        final String oldLanguageCode = languageCode;
        // No validation is done; null is accepted and matches the default.
        languageCode = newLanguageCode;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    0,
                    oldLanguageCode,
                    languageCode));
        }
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        // The value entries are not printed, only the two string attributes.
        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (languageCode: ");
        result.append(languageCode);
        result.append(", friendlyName: ");
        result.append(friendlyName);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return DescriptorPackage.Literals.DICTIONARY;
    }

}
