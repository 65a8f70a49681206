/*
 * Holds a string id and a double value as a model object with reflective access, change
 * notifications and visitor dispatch. The setters are the single path for changes, and eSet and
 * eUnset go through them, so listeners are notified on every change.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.hccui.IdentifiedValueEntry;
import de.syrazo.models.hccui.ListEntryVisitor;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class IdentifiedValueEntryImpl extends ConcurrentEObjectImpl implements IdentifiedValueEntry {
    /**
     * Checks the visitor for null first, so a null visitor throws before any visit. The visitor
     * then receives this concrete type.
     */
    @Override
    public final void accept(@Nonnull ListEntryVisitor visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null")
                .visit(this);
    }

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * 
     * @see #getId()
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
     * 
     * @see #getValue()
     */
    protected static final double VALUE_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * 
     * @see #getId()
     */
    protected String id = ID_EDEFAULT;

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
     * 
     * @see #getValue()
     */
    protected double value = VALUE_EDEFAULT;

    protected IdentifiedValueEntryImpl() {
        super();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case HCCUIPackage.IDENTIFIED_VALUE_ENTRY__ID:
            return getId();
        case HCCUIPackage.IDENTIFIED_VALUE_ENTRY__VALUE:
            // The primitive double is returned boxed as a Double.
            return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case HCCUIPackage.IDENTIFIED_VALUE_ENTRY__ID:
            return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
        case HCCUIPackage.IDENTIFIED_VALUE_ENTRY__VALUE:
            // Compared with the primitive default by value, so -0.0 counts as unset because it
            // equals 0.0, while NaN counts as set because it never equals anything.
            return value != VALUE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case HCCUIPackage.IDENTIFIED_VALUE_ENTRY__ID:
            setId((String) newValue);
            return;
        case HCCUIPackage.IDENTIFIED_VALUE_ENTRY__VALUE:
            // The Double is unboxed on the call, so a null value throws NullPointerException.
            setValue((Double) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case HCCUIPackage.IDENTIFIED_VALUE_ENTRY__ID:
            setId(ID_EDEFAULT);
            return;
        case HCCUIPackage.IDENTIFIED_VALUE_ENTRY__VALUE:
            setValue(VALUE_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public void setId(String newId) {
        String oldId = id;
        id = newId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.IDENTIFIED_VALUE_ENTRY__ID, oldId,
                    id));
    }

    @Override
    public void setValue(double newValue) {
        double oldValue = value;
        value = newValue;
        // Listeners receive the old and new values as primitive doubles, so they do not need to
        // unbox them.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    HCCUIPackage.IDENTIFIED_VALUE_ENTRY__VALUE, oldValue, value));
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        // Prints the default form followed by the id and value, for example " (id: a, value:
        // 1.5)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", value: ");
        result.append(value);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return HCCUIPackage.Literals.IDENTIFIED_VALUE_ENTRY;
    }

}
