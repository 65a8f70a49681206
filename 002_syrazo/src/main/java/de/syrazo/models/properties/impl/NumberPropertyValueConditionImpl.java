package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.NumberPropertyValueCondition;
import de.syrazo.models.properties.NumericalOperator;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.util.OptionalBoolean;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Number Property Value Condition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.NumberPropertyValueConditionImpl#getOperator <em>Operator</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.NumberPropertyValueConditionImpl#getValueToCompare <em>Value To Compare</em>}</li>
 * </ul>
 *
 * @generated
 */
public class NumberPropertyValueConditionImpl extends PropertyValueConditionImpl<Number, NumberPropertyType<? extends Number, ?>> implements NumberPropertyValueCondition {

    /**
     * The default value of the '{@link #getOperator() <em>Operator</em>}' attribute.
     *
     * @see #getOperator()
     * @generated
     * @ordered
     */
    protected static final NumericalOperator OPERATOR_EDEFAULT = NumericalOperator.EQUAL;

    @Nonnull
    private final static Logger LOGGER = LoggerFactory.getLogger(NumberPropertyValueConditionImpl.class);

    /**
     * The default value of the '{@link #getValueToCompare() <em>Value To Compare</em>}' attribute.
     *
     * @see #getValueToCompare()
     * @generated
     * @ordered
     */
    protected static final double VALUE_TO_COMPARE_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getOperator() <em>Operator</em>}' attribute.
     *
     * @see #getOperator()
     * @generated
     * @ordered
     */
    protected NumericalOperator operator = OPERATOR_EDEFAULT;

    /**
     * The cached value of the '{@link #getValueToCompare() <em>Value To Compare</em>}' attribute.
     *
     * @see #getValueToCompare()
     * @generated
     * @ordered
     */
    protected double valueToCompare = VALUE_TO_COMPARE_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected NumberPropertyValueConditionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 2:
                return getOperator();
            case 3:
                return getValueToCompare();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 2:
                return operator != OPERATOR_EDEFAULT;
            case 3:
                return valueToCompare != VALUE_TO_COMPARE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 2:
                setOperator((NumericalOperator) newValue);
                return;
            case 3:
                setValueToCompare((Double) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 2:
                setOperator(OPERATOR_EDEFAULT);
                return;
            case 3:
                setValueToCompare(VALUE_TO_COMPARE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NumericalOperator getOperator() {
        return operator;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public double getValueToCompare() {
        return valueToCompare;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setOperator(NumericalOperator newOperator) {
        NumericalOperator oldOperator = operator;
        operator = newOperator == null ? OPERATOR_EDEFAULT : newOperator;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOperator, operator));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setValueToCompare(double newValueToCompare) {
        double oldValueToCompare = valueToCompare;
        valueToCompare = newValueToCompare;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldValueToCompare, valueToCompare));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (operator: ");
        result.append(operator);
        result.append(", valueToCompare: ");
        result.append(valueToCompare);
        result.append(')');
        return result.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.NUMBER_PROPERTY_VALUE_CONDITION;
    }

    @Override
    @Nonnull
    final Optional<Boolean> evaluate(@Nonnull final Attribute<Number, ?> attribute) {
        ValueCachingVisitor visitor = new ValueCachingVisitor();
        attribute.accept(visitor);

        Optional<Double> value = visitor.optNumberValue();
        if (value.isPresent()) {
            return evaluate(value.get());
        } else {
            return Optional.empty();
        }
    }

    @Override
    @Nonnull
    final Optional<Boolean> evaluate(@Nonnull Number value) {
        NumericalOperator numericalOperator = getOperator();
        if (numericalOperator == null) {
            LOGGER.warn("evaluate failed because no numerical operator is set in condition '{}'", this);
            return OptionalBoolean.empty();
        }

        return OptionalBoolean.of(numericalOperator.evaluate(value.doubleValue(), getValueToCompare()));
    }

} //NumberPropertyValueConditionImpl
