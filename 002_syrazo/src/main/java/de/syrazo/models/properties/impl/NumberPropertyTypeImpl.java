package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.drivers.framework.exception.ValueOutOfRangeException;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.properties.NamedNumberRange;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Scale;
import de.syrazo.models.properties.ValueUnit;
import de.syrazo.utilities.time.series.TimeSeries;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Number Property Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.NumberPropertyTypeImpl#getUnit <em>Unit</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.NumberPropertyTypeImpl#getValueStep <em>Value Step</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.NumberPropertyTypeImpl#getMinimumValue <em>Minimum Value</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.NumberPropertyTypeImpl#getMaximumValue <em>Maximum Value</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.NumberPropertyTypeImpl#getFriendlyNameRanges <em>Friendly Name Ranges</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.NumberPropertyTypeImpl#getRecommendedValueScale <em>Recommended Value Scale</em>}</li>
 * </ul>
 *
 * @param <N> the {@link Class} implementing {@link Number} that models the the property values
 * @param <T> the {@link Class} implementing {@link TimeSeries} that models the the time series values
 * @generated
 */
public abstract class NumberPropertyTypeImpl<N extends Number, T extends TimeSeries<?>> extends PropertyTypeImpl<N, T> implements NumberPropertyType<N, T> {

    /**
     * The default value of the '{@link #getUnit() <em>Unit</em>}' attribute.
     *
     * @see #getUnit()
     * @generated
     * @ordered
     */
    protected static final ValueUnit UNIT_EDEFAULT = ValueUnit.NO_UNIT;
    /**
     * The default value of the '{@link #getValueStep() <em>Value Step</em>}' attribute.
     *
     * @see #getValueStep()
     * @generated
     * @ordered
     */
    protected static final double VALUE_STEP_EDEFAULT = 0.0;
    /**
     * The default value of the '{@link #getMinimumValue() <em>Minimum Value</em>}' attribute.
     *
     * @see #getMinimumValue()
     * @generated
     * @ordered
     */
    protected static final Double MINIMUM_VALUE_EDEFAULT = null;
    /**
     * The default value of the '{@link #getMaximumValue() <em>Maximum Value</em>}' attribute.
     *
     * @see #getMaximumValue()
     * @generated
     * @ordered
     */
    protected static final Double MAXIMUM_VALUE_EDEFAULT = null;
    /**
     * The default value of the '{@link #getRecommendedValueScale() <em>Recommended Value Scale</em>}' attribute.
     *
     * @see #getRecommendedValueScale()
     * @generated
     * @ordered
     */
    protected static final Scale RECOMMENDED_VALUE_SCALE_EDEFAULT = Scale.LINEAR;
    /**
     * The cached value of the '{@link #getUnit() <em>Unit</em>}' attribute.
     *
     * @see #getUnit()
     * @generated
     * @ordered
     */
    protected ValueUnit unit = UNIT_EDEFAULT;
    /**
     * The cached value of the '{@link #getValueStep() <em>Value Step</em>}' attribute.
     *
     * @see #getValueStep()
     * @generated
     * @ordered
     */
    protected double valueStep = VALUE_STEP_EDEFAULT;
    /**
     * The cached value of the '{@link #getMinimumValue() <em>Minimum Value</em>}' attribute.
     *
     * @see #getMinimumValue()
     * @generated
     * @ordered
     */
    protected Double minimumValue = MINIMUM_VALUE_EDEFAULT;
    /**
     * The cached value of the '{@link #getMaximumValue() <em>Maximum Value</em>}' attribute.
     *
     * @see #getMaximumValue()
     * @generated
     * @ordered
     */
    protected Double maximumValue = MAXIMUM_VALUE_EDEFAULT;
    /**
     * The cached value of the '{@link #getFriendlyNameRanges() <em>Friendly Name Ranges</em>}' containment reference list.
     *
     * @see #getFriendlyNameRanges()
     * @generated
     * @ordered
     */
    @Nonnull
    private final AtomicList<NamedNumberRange> friendlyNameRanges;
    /**
     * The cached value of the '{@link #getRecommendedValueScale() <em>Recommended Value Scale</em>}' attribute.
     *
     * @see #getRecommendedValueScale()
     * @generated
     * @ordered
     */
    protected Scale recommendedValueScale = RECOMMENDED_VALUE_SCALE_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated not
     */
    protected NumberPropertyTypeImpl() {
        super();

        friendlyNameRanges = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<>(NamedNumberRange.class, this, 16));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 12:
                return getUnit();
            case 13:
                return getValueStep();
            case 14:
                return getMinimumValue();
            case 15:
                return getMaximumValue();
            case 16:
                return getFriendlyNameRanges();
            case 17:
                return getRecommendedValueScale();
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
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 16:
                return ((InternalEList<?>) getFriendlyNameRanges()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 4:
                return getFriendlyName((N) arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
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
            case 12:
                return unit != UNIT_EDEFAULT;
            case 13:
                return valueStep != VALUE_STEP_EDEFAULT;
            case 14:
                return MINIMUM_VALUE_EDEFAULT == null ? minimumValue != null : !MINIMUM_VALUE_EDEFAULT.equals(minimumValue);
            case 15:
                return MAXIMUM_VALUE_EDEFAULT == null ? maximumValue != null : !MAXIMUM_VALUE_EDEFAULT.equals(maximumValue);
            case 16:
                return friendlyNameRanges != null && !friendlyNameRanges.isEmpty();
            case 17:
                return recommendedValueScale != RECOMMENDED_VALUE_SCALE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 12:
                setUnit((ValueUnit) newValue);
                return;
            case 13:
                setValueStep((Double) newValue);
                return;
            case 14:
                setMinimumValue((Double) newValue);
                return;
            case 15:
                setMaximumValue((Double) newValue);
                return;
            case 16:
                getFriendlyNameRanges().clear();
                getFriendlyNameRanges().addAll((Collection<? extends NamedNumberRange>) newValue);
                return;
            case 17:
                setRecommendedValueScale((Scale) newValue);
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
            case 12:
                setUnit(UNIT_EDEFAULT);
                return;
            case 13:
                setValueStep(VALUE_STEP_EDEFAULT);
                return;
            case 14:
                setMinimumValue(MINIMUM_VALUE_EDEFAULT);
                return;
            case 15:
                setMaximumValue(MAXIMUM_VALUE_EDEFAULT);
                return;
            case 16:
                getFriendlyNameRanges().clear();
                return;
            case 17:
                setRecommendedValueScale(RECOMMENDED_VALUE_SCALE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public String getFriendlyName(N value) {
        if (value == null) {
            return null;
        }

        synchronized (friendlyNameRanges) {
            for (NamedNumberRange friendlyNameRange : friendlyNameRanges) {
                if (friendlyNameRange.isInRange(value)) {
                    return friendlyNameRange.getName();
                }
            }
        }

        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    @Nonnull
    public List<NamedNumberRange> getFriendlyNameRanges() {
        return friendlyNameRanges;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Double getMaximumValue() {
        return maximumValue;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Double getMinimumValue() {
        return minimumValue;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Scale getRecommendedValueScale() {
        return recommendedValueScale;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public ValueUnit getUnit() {
        return unit;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public double getValueStep() {
        return valueStep;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setMaximumValue(Double newMaximumValue) {
        Double oldMaximumValue = maximumValue;
        maximumValue = newMaximumValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldMaximumValue, maximumValue));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setMinimumValue(Double newMinimumValue) {
        Double oldMinimumValue = minimumValue;
        minimumValue = newMinimumValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldMinimumValue, minimumValue));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setRecommendedValueScale(Scale newRecommendedValueScale) {
        Scale oldRecommendedValueScale = recommendedValueScale;
        recommendedValueScale = newRecommendedValueScale == null ? RECOMMENDED_VALUE_SCALE_EDEFAULT : newRecommendedValueScale;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldRecommendedValueScale, recommendedValueScale));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setUnit(ValueUnit newUnit) {
        ValueUnit oldUnit = unit;
        unit = newUnit == null ? UNIT_EDEFAULT : newUnit;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldUnit, unit));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setValueStep(double newValueStep) {
        double oldValueStep = valueStep;
        valueStep = newValueStep;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldValueStep, valueStep));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (unit: ");
        result.append(unit);
        result.append(", valueStep: ");
        result.append(valueStep);
        result.append(", minimumValue: ");
        result.append(minimumValue);
        result.append(", maximumValue: ");
        result.append(maximumValue);
        result.append(", recommendedValueScale: ");
        result.append(recommendedValueScale);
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
        return PropertiesPackage.Literals.NUMBER_PROPERTY_TYPE;
    }

    /**
     * Checks whether the given non-Null {@code value} lies in the range [{@link #getMinimumValue()},
     * {@link #getMaximumValue()}].
     *
     * @throws IllegalValueException if the given value is not in range
     */
    @Override
    final void validateNonNull(@Nonnull final N value) throws IllegalValueException {
        Double limit = getMinimumValue();
        if (limit != null && value.doubleValue() < limit) {
            throw ValueOutOfRangeException.belowMinimum(value.doubleValue(), limit, getIdentifier());
        }

        limit = getMaximumValue();
        if (limit != null && value.doubleValue() > limit) {
            throw ValueOutOfRangeException.aboveMaximum(value.doubleValue(), limit, getIdentifier());
        }
    }
} // NumberPropertyTypeImpl
