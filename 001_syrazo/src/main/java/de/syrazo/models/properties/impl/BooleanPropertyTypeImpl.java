/*
 * Describes a boolean property type: optional display names for true and false, plus the list of
 * BooleanProperty instances that use this type. The list is the opposite end of each property's
 * type reference (feature 12 on this side, feature 11 on the property side), so adding or removing
 * through either side keeps both in sync. createProperty builds a new property already linked to
 * this type. Changing the type's name or namespace URI asks every linked property to refresh
 * through typeUpdated.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class BooleanPropertyTypeImpl extends PropertyTypeImpl<Boolean> implements BooleanPropertyType {

    /**
     * Both friendly names default to null, which counts as unset.
     */
    protected static final String FRIENDLY_NAME_TRUE_EDEFAULT = null;

    protected static final String FRIENDLY_NAME_FALSE_EDEFAULT = null;

    /**
     * Inverse-resolving list: adding a property here sets that property's feature 11 to this
     * object, and proxies in the list are resolved on access.
     */
    @Nonnull
    private final EList<BooleanProperty> properties = new EObjectWithInverseResolvingEList<BooleanProperty>(BooleanProperty.class, this, 12, 11);

    protected String friendlyNameTrue = FRIENDLY_NAME_TRUE_EDEFAULT;

    protected String friendlyNameFalse = FRIENDLY_NAME_FALSE_EDEFAULT;

    protected BooleanPropertyTypeImpl() {
    }

    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.BOOLEAN_PROPERTY_TYPE;
    }

    @Override
    public final Property<Boolean> createProperty() {
        final BooleanProperty property = PropertiesFactory.eINSTANCE.createBooleanProperty();
        // setType also adds the property to this type's properties list through the inverse link,
        // so no explicit add is needed.
        property.setType(this);
        return property;
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 12:
                return getProperties();
            case 13:
                return getFriendlyNameTrue();
            case 14:
                return getFriendlyNameFalse();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 12:
                // basicAdd only inserts. It is called from the property's side, which has already
                // set its reference, so no further inverse call is made.
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getProperties()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 12:
                return ((InternalEList<?>) getProperties()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 12:
                // The list counts as set only when it is non-empty.
                return properties != null && !properties.isEmpty();
            case 13:
                // Because the default is null, set means non-null; an empty string still counts as
                // set.
                return FRIENDLY_NAME_TRUE_EDEFAULT == null ? friendlyNameTrue != null : !FRIENDLY_NAME_TRUE_EDEFAULT
                        .equals(friendlyNameTrue);
            case 14:
                return FRIENDLY_NAME_FALSE_EDEFAULT == null ? friendlyNameFalse != null
                                                            : !FRIENDLY_NAME_FALSE_EDEFAULT.equals(friendlyNameFalse);
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 12:
                // Replacing the list clears it first, which unlinks each old property's type
                // reference, then adds the new ones, linking them to this type.
                getProperties().clear();
                getProperties().addAll((Collection<? extends BooleanProperty>) newValue);
                return;
            case 13:
                setFriendlyNameTrue((String) newValue);
                return;
            case 14:
                setFriendlyNameFalse((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 12:
                getProperties().clear();
                return;
            case 13:
                setFriendlyNameTrue(FRIENDLY_NAME_TRUE_EDEFAULT);
                return;
            case 14:
                setFriendlyNameFalse(FRIENDLY_NAME_FALSE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public String getFriendlyNameFalse() {
        return friendlyNameFalse;
    }

    @Override
    public String getFriendlyNameTrue() {
        return friendlyNameTrue;
    }

    @Override
    @Nonnull
    public List<BooleanProperty> getProperties() {
        return properties;
    }

    @Override
    public void setFriendlyNameFalse(final String newFriendlyNameFalse) {
        final String oldFriendlyNameFalse = friendlyNameFalse;
        friendlyNameFalse = newFriendlyNameFalse;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldFriendlyNameFalse, friendlyNameFalse));
        }
    }

    @Override
    public void setFriendlyNameTrue(final String newFriendlyNameTrue) {
        final String oldFriendlyNameTrue = friendlyNameTrue;
        friendlyNameTrue = newFriendlyNameTrue;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldFriendlyNameTrue, friendlyNameTrue));
        }
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        // Appends both friendly names to the inherited text, e.g. " (friendlyNameTrue: on,
        // friendlyNameFalse: off)". A proxy prints only the inherited text.
        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (friendlyNameTrue: ");
        result.append(friendlyNameTrue);
        result.append(", friendlyNameFalse: ");
        result.append(friendlyNameFalse);
        result.append(')');
        return result.toString();
    }

    @Override
    final void setNameHook(final String newName) {
        // Holds the list's monitor during the loop, so code that locks the same list cannot run
        // alongside it. Each linked property is asked to refresh from its type after a rename.
        synchronized (getProperties()) {
            for (final Property<?> property : getProperties()) {
                property.typeUpdated();
            }
        }
    }

    @Override
    final void setNamespaceURIHook(final String newNamespaceURI) {
        // Performs the same refresh as a rename, triggered here by a namespace URI change.
        synchronized (getProperties()) {
            for (final Property<?> property : getProperties()) {
                property.typeUpdated();
            }
        }
    }
}
