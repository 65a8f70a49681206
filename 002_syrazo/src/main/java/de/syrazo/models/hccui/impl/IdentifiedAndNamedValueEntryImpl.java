package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.hccui.IdentifiedAndNamedValueEntry;
import de.syrazo.models.hccui.ListEntryVisitor;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * A list entry that pairs a string id and a name with a double value.
 * <!-- end-user-doc -->
 * An implementation of the model object '<em><b>Identified And Named Value Entry</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.hccui.impl.IdentifiedAndNamedValueEntryImpl#getId <em>Id</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.IdentifiedAndNamedValueEntryImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.IdentifiedAndNamedValueEntryImpl#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class IdentifiedAndNamedValueEntryImpl extends ConcurrentEObjectImpl implements IdentifiedAndNamedValueEntry {

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected String id = ID_EDEFAULT;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
     *
     * @see #getValue()
     * @generated
     * @ordered
     */
    protected static final double VALUE_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
     *
     * @see #getValue()
     * @generated
     * @ordered
     */
    protected double value = VALUE_EDEFAULT;

    /**
     * @generated
     */
    protected IdentifiedAndNamedValueEntryImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return HCCUIPackage.Literals.IDENTIFIED_AND_NAMED_VALUE_ENTRY;
    }

    @Override
    public final void accept(@Nonnull ListEntryVisitor visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null")
                .visit(this);
    }

    /**
     * @generated
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * @generated
     */
    @Override
    public void setId(String newId) {
        String oldId = id;
        id = newId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__ID, oldId, id));
    }

    /**
     * @generated
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * @generated
     */
    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__NAME, oldName, name));
    }

    /**
     * @generated
     */
    @Override
    public double getValue() {
        return value;
    }

    /**
     * @generated
     */
    @Override
    public void setValue(double newValue) {
        double oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__VALUE, oldValue, value));
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__ID:
                return getId();
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__NAME:
                return getName();
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__VALUE:
                return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__ID:
                setId((String)newValue);
                return;
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__NAME:
                setName((String)newValue);
                return;
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__VALUE:
                setValue((Double)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__ID:
                setId(ID_EDEFAULT);
                return;
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__NAME:
                setName(NAME_EDEFAULT);
                return;
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__VALUE:
                setValue(VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__ID:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case HCCUIPackage.IDENTIFIED_AND_NAMED_VALUE_ENTRY__VALUE:
                return value != VALUE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", name: ");
        result.append(name);
        result.append(", value: ");
        result.append(value);
        result.append(')');
        return result.toString();
    }

} //IdentifiedAndNamedValueEntryImpl
