/*
 * Boolean-valued property whose metadata comes from a BooleanPropertyType reference. The reference
 * is bidirectional: this side is feature 11 and the type's properties list is feature 12. setType
 * updates both ends through eInverseRemove and eInverseAdd before basicSetType stores the new
 * reference. Every change of the reference runs typeUpdated, and typeUpdatedHook copies the type's
 * name and namespace URI onto the property. Incoming data point values are stored as booleans
 * together with their timestamp.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.drivers.api.DataPointValue;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class BooleanPropertyImpl extends PropertyImpl<Boolean> implements BooleanProperty {

    /**
     * May hold an unresolved proxy, so read it through getType when resolution matters.
     */
    private BooleanPropertyType type;

    protected BooleanPropertyImpl() {
    }

    public BooleanPropertyType basicGetType() {
        return type;
    }

    /**
     * Stores the reference without touching the opposite end, because its callers (the inverse
     * handlers and setType) have already updated the type's list. The SET notification is appended
     * to msgs, or becomes the chain when msgs is null, and the caller must dispatch it.
     */
    public final NotificationChain basicSetType(final BooleanPropertyType newType, NotificationChain msgs) {
        final BooleanPropertyType oldType = type;
        type = newType;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldType, newType);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        // Runs even when no notification is required, so name and namespace URI follow the type on
        // every assignment, including null.
        typeUpdated();
        return msgs;
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 11:
                if (resolve) {
                    return getType();
                }return basicGetType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 11:
                // The previous type must drop this property from its list first; otherwise the
                // property would appear in two type lists at once.
                if (type != null) {
                    return basicSetType((BooleanPropertyType) otherEnd, ((InternalEObject) type).eInverseRemove(this, 12, BooleanPropertyType.class, msgs));
                }return basicSetType((BooleanPropertyType) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 11:
                return basicSetType(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 11:
                return type != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 11:
                setType((BooleanPropertyType) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 11:
                setType((BooleanPropertyType) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public BooleanPropertyType getType() {
        // On first access a proxy is replaced by its resolved object, and a RESOLVE notification
        // reports the swap only if the object actually changed.
        if (type != null && type.eIsProxy()) {
            final InternalEObject oldType = (InternalEObject) type;
            type = (BooleanPropertyType) eResolveProxy(oldType);
            if (type != oldType) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldType, type));
                }
            }
        }
        return type;
    }

    @Override
    public void setType(final BooleanPropertyType newType) {
        // Order matters: remove from the old type, add to the new type, then store the reference.
        // All notifications are collected in one chain and dispatched once at the end.
        if (newType != type) {
            NotificationChain msgs = null;
            if (type != null) {
               	msgs = ((InternalEObject) type).eInverseRemove(this, 12, BooleanPropertyType.class, msgs);
            }
            if (newType != null) {
                msgs = ((InternalEObject) newType).eInverseAdd(this, 12, BooleanPropertyType.class, msgs);
            }
            msgs = basicSetType(newType, msgs);
            if (msgs != null) {
            	msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            // Assigning the same type again still fires a SET notification with equal old and new
            // values, but makes no inverse updates.
            eNotify(new ENotificationImpl(this, Notification.SET, 11, newType, newType));
        }
    }

    @Override
    public void setValue(final Boolean newValue) {
        super.setValue(newValue);
    }

    @Override
    public final synchronized void typeUpdatedHook() {
        final PropertyType<?> typeReference = getType();
        // With no type, name and namespace URI are cleared to null rather than left stale.
        if (typeReference == null) {
            setName(null);
            setNamespaceURI(null);
        } else {
            setName(typeReference.getName());
            setNamespaceURI(typeReference.getNamespaceURI());
        }
    }

    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.BOOLEAN_PROPERTY;
    }

    @Override
    final void valueUpdatedHook(final DataPointValue newValue) {
        // Converts the incoming value with asBoolean and keeps the timestamp supplied by the data
        // point.
        storeNewValue(newValue.asBoolean(), newValue.getTimestamp());
    }
}
