/*
 * Double-valued numeric property whose limits, rounding and display names come from a linked
 * DoublePropertyType. The type link is bidirectional (feature 12 here, feature 18 on the type
 * side) and is kept consistent by setType and the inverse handlers. Each change runs typeUpdated,
 * so typeUpdatedHook copies the type's name and namespace URI. Incoming data point values are read
 * as doubles and rounded to the type's decimal places.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.drivers.api.DataPointValue;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyType;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class DoublePropertyImpl extends NumberPropertyImpl<Double> implements DoubleProperty {

    private static final transient String TRUE = Boolean.toString(true);

    private static final transient String FALSE = Boolean.toString(false);

    /**
     * May hold an unresolved proxy; getType resolves it, but basicGetType does not.
     */
    private DoublePropertyType type;

    protected DoublePropertyImpl() {
    }

    public DoublePropertyType basicGetType() {
        return type;
    }

    /**
     * Stores the reference without touching the type's list and queues a SET notification into
     * msgs for the caller to dispatch. typeUpdated runs whether or not a notification is needed.
     */
    public NotificationChain basicSetType(final DoublePropertyType newType, NotificationChain msgs) {
        final DoublePropertyType oldType = type;
        type = newType;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldType, newType);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        typeUpdated();
        return msgs;
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 12:
                if (resolve) {
                    return getType();
                }return basicGetType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 12:
                if (type != null) {
                    // The old type first removes this property from its own list, so the property
                    // never belongs to two types.
                    return basicSetType((DoublePropertyType) otherEnd, ((InternalEObject) type).eInverseRemove(this, 18, DoublePropertyType.class, msgs));
                }return basicSetType((DoublePropertyType) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 12:
                return basicSetType(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 12:
                return type != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 12:
                setType((DoublePropertyType) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 12:
                setType((DoublePropertyType) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public DoublePropertyType getType() {
        // Resolves a proxy lazily and reports the replacement with a RESOLVE notification.
        if (type != null && type.eIsProxy()) {
            final InternalEObject oldType = (InternalEObject) type;
            type = (DoublePropertyType) eResolveProxy(oldType);
            if (type != oldType) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldType, type));
                }
            }
        }
        return type;
    }

    @Override
    public void setType(final DoublePropertyType newType) {
        // Unlinks from the old type, links to the new one, stores the reference, then dispatches
        // all collected notifications together. Setting the same type again only sends a SET with
        // identical old and new values.
        if (newType != type) {
            NotificationChain msgs = null;
            if (type != null) {
               	msgs = ((InternalEObject) type).eInverseRemove(this, 18, DoublePropertyType.class, msgs);
            }
            if (newType != null) {
                msgs = ((InternalEObject) newType).eInverseAdd(this, 18, DoublePropertyType.class, msgs);
            }
            msgs = basicSetType(newType, msgs);
            if (msgs != null) {
            	msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 12, newType, newType));
        }
    }

    @Override
    public final synchronized void typeUpdatedHook() {
        final PropertyType<?> typeReference = getType();
        // Without a type, name and namespace URI are cleared instead of keeping values from a
        // previous type.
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
        return PropertiesPackage.Literals.DOUBLE_PROPERTY;
    }

    @Override
    final String getFriendlyName(final Double newValue) {
        // Friendly name, maximum and minimum all return null when no type is linked; otherwise
        // they come straight from the type.
        final DoublePropertyType propertyType = getType();
        return propertyType == null ? null : propertyType.getFriendlyName(newValue);
    }

    @Override
    final Double getMaximum() {
        final DoublePropertyType propertyType = getType();
        return propertyType == null ? null : propertyType.getMaximumValue();
    }

    @Override
    final Double getMinimum() {
        final DoublePropertyType propertyType = getType();
        return propertyType == null ? null : propertyType.getMinimumValue();
    }

    @Override
    final Double getValue(final DataPointValue newValue) {
        // Converts the data point with asDouble, then applies the same rounding as for a plain
        // Double.
        return getValue(newValue.asDouble());
    }

    @Override
    final Double getValue(final Double newValue) {
        // A null input stays null and is never rounded.
        if (newValue == null) {
            return null;
        }
        final DoublePropertyType propertyType = getType();
        if (propertyType != null) {
            final short decimalPlaces = propertyType.getDecimalPlaces();
            // Rounding happens only for a positive decimal count. Zero or a negative count leaves
            // the value as it is, and so does a missing type.
            if (decimalPlaces > 0) {
                // BigDecimal.valueOf uses the decimal string of the double. So 2.675 with 2 places
                // rounds HALF_UP to 2.68, and 3.14159 with 2 places gives 3.14.
                return BigDecimal.valueOf(newValue).setScale(decimalPlaces, RoundingMode.HALF_UP).doubleValue();
            }
        }
        return newValue;
    }
}
