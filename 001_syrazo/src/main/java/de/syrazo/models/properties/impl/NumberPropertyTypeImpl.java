/*
 * Describes a numeric property type: its unit, step, optional minimum and maximum, recommended
 * scale, and a contained list of named ranges used to label values. Attributes live in plain
 * fields with notifying setters. setUnit and setRecommendedValueScale replace null with their
 * defaults, so those two fields never hold null. The reflective eGet, eSet, eIsSet and eUnset
 * methods map PropertiesPackage feature IDs onto the same fields and list. eInverseRemove keeps
 * the range list consistent when a range leaves it from the other side, and getFriendlyName walks
 * the ranges in list order to name a value.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.NamedNumberRange;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Scale;
import de.syrazo.models.properties.ValueUnit;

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
 * An implementation of the model object '<em><b>Number Property Type</b></em>'.
 * 
 */
public abstract class NumberPropertyTypeImpl<N extends Number> extends PropertyTypeImpl<N> implements NumberPropertyType<N> {
	/**
	 * The default value of the '{@link #getUnit() <em>Unit</em>}' attribute.
	 * @see #getUnit()
	 */
	protected static final ValueUnit UNIT_EDEFAULT = ValueUnit.NO_UNIT;

	/**
	 * The default value of the '{@link #getValueStep() <em>Value Step</em>}' attribute.
	 * @see #getValueStep()
	 */
	protected static final double VALUE_STEP_EDEFAULT = 0.0;

	/**
	 * The default value of the '{@link #getMinimumValue() <em>Minimum Value</em>}' attribute.
	 * @see #getMinimumValue()
	 */
	protected static final Double MINIMUM_VALUE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getMaximumValue() <em>Maximum Value</em>}' attribute.
	 * @see #getMaximumValue()
	 */
	protected static final Double MAXIMUM_VALUE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getRecommendedValueScale() <em>Recommended Value Scale</em>}' attribute.
	 * @see #getRecommendedValueScale()
	 */
	protected static final Scale RECOMMENDED_VALUE_SCALE_EDEFAULT = Scale.LINEAR;

	/**
	 * The cached value of the '{@link #getUnit() <em>Unit</em>}' attribute.
	 * @see #getUnit()
	 */
	protected ValueUnit unit = UNIT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValueStep() <em>Value Step</em>}' attribute.
	 * @see #getValueStep()
	 */
	protected double valueStep = VALUE_STEP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMinimumValue() <em>Minimum Value</em>}' attribute.
	 * @see #getMinimumValue()
	 */
	protected Double minimumValue = MINIMUM_VALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMaximumValue() <em>Maximum Value</em>}' attribute.
	 * @see #getMaximumValue()
	 */
	protected Double maximumValue = MAXIMUM_VALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFriendlyNameRanges() <em>Friendly Name Ranges</em>}' containment reference list.
	 * @see #getFriendlyNameRanges()
	 */
	@Nonnull
	private final EList<NamedNumberRange> friendlyNameRanges = new EObjectContainmentEList<NamedNumberRange>(NamedNumberRange.class, this,
			PropertiesPackage.NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES);
	/**
	 * The cached value of the '{@link #getRecommendedValueScale() <em>Recommended Value Scale</em>}' attribute.
	 * @see #getRecommendedValueScale()
	 */
	protected Scale recommendedValueScale = RECOMMENDED_VALUE_SCALE_EDEFAULT;

	protected NumberPropertyTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.NUMBER_PROPERTY_TYPE;
	}

	@Override
	public ValueUnit getUnit() {
		return unit;
	}

	@Override
	public double getValueStep() {
		return valueStep;
	}

	@Override
	public Double getMinimumValue() {
		return minimumValue;
	}

	@Override
	public Double getMaximumValue() {
		return maximumValue;
	}

	/**
	 * Returns the field itself, so callers edit the containment list directly. It is never null
	 * because the field is final and initialised at construction.
	 */
	@Override
	@Nonnull
	public List<NamedNumberRange> getFriendlyNameRanges() {
		return friendlyNameRanges;
	}

	@Override
	public Scale getRecommendedValueScale() {
		return recommendedValueScale;
	}

	@Override
	public void setUnit(ValueUnit newUnit) {
		ValueUnit oldUnit = unit;
		// null maps to NO_UNIT, so the field never holds null and eIsSet can compare it by
		// identity.
		unit = newUnit == null ? UNIT_EDEFAULT : newUnit;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NUMBER_PROPERTY_TYPE__UNIT, oldUnit, unit));
		}
	}

	@Override
	public void setValueStep(double newValueStep) {
		double oldValueStep = valueStep;
		valueStep = newValueStep;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NUMBER_PROPERTY_TYPE__VALUE_STEP, oldValueStep, valueStep));
		}
	}

	@Override
	public void setMinimumValue(Double newMinimumValue) {
		Double oldMinimumValue = minimumValue;
		// null is allowed here and is also the default. eIsSet reports a bound as set only when
		// one is present.
		minimumValue = newMinimumValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NUMBER_PROPERTY_TYPE__MINIMUM_VALUE, oldMinimumValue,
					minimumValue));
		}
	}

	@Override
	public void setMaximumValue(Double newMaximumValue) {
		Double oldMaximumValue = maximumValue;
		maximumValue = newMaximumValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NUMBER_PROPERTY_TYPE__MAXIMUM_VALUE, oldMaximumValue,
					maximumValue));
		}
	}

	@Override
	public void setRecommendedValueScale(Scale newRecommendedValueScale) {
		Scale oldRecommendedValueScale = recommendedValueScale;
		// As with the unit, null falls back to LINEAR rather than being stored.
		recommendedValueScale = newRecommendedValueScale == null ? RECOMMENDED_VALUE_SCALE_EDEFAULT : newRecommendedValueScale;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NUMBER_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE,
					oldRecommendedValueScale, recommendedValueScale));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES:
			// A range detached from its own side is removed through basicRemove. This drops it
			// from the list without calling back into the range and adds the notification to msgs.
			return ((InternalEList<?>) getFriendlyNameRanges()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__UNIT:
			return getUnit();
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__VALUE_STEP:
			// The primitive step is autoboxed to Double for the reflective API.
			return getValueStep();
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__MINIMUM_VALUE:
			return getMinimumValue();
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__MAXIMUM_VALUE:
			return getMaximumValue();
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES:
			return getFriendlyNameRanges();
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE:
			return getRecommendedValueScale();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		// Operation ID 2 is routed to getFriendlyName. The argument is cast unchecked to N, so at
		// this point any Number is accepted whatever the concrete subtype.
		case 2:
			return getFriendlyName((N) arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__UNIT:
			return unit != UNIT_EDEFAULT;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__VALUE_STEP:
			// Uses primitive comparison with 0.0, so a step of either 0.0 or -0.0 counts as unset.
			return valueStep != VALUE_STEP_EDEFAULT;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__MINIMUM_VALUE:
			return MINIMUM_VALUE_EDEFAULT == null ? minimumValue != null : !MINIMUM_VALUE_EDEFAULT.equals(minimumValue);
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__MAXIMUM_VALUE:
			return MAXIMUM_VALUE_EDEFAULT == null ? maximumValue != null : !MAXIMUM_VALUE_EDEFAULT.equals(maximumValue);
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES:
			// The list counts as set only when it holds at least one range.
			return friendlyNameRanges != null && !friendlyNameRanges.isEmpty();
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE:
			return recommendedValueScale != RECOMMENDED_VALUE_SCALE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__UNIT:
			setUnit((ValueUnit) newValue);
			return;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__VALUE_STEP:
			// The boxed Double is unboxed for the primitive setter, so a null value here throws
			// NullPointerException.
			setValueStep((Double) newValue);
			return;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__MINIMUM_VALUE:
			setMinimumValue((Double) newValue);
			return;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__MAXIMUM_VALUE:
			setMaximumValue((Double) newValue);
			return;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES:
			// Assigning the list replaces its contents: the list is cleared first, then every
			// element of the given collection is added. The value must be a Collection, or the
			// cast fails.
			getFriendlyNameRanges().clear();
			getFriendlyNameRanges().addAll((Collection<? extends NamedNumberRange>) newValue);
			return;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE:
			setRecommendedValueScale((Scale) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__UNIT:
			setUnit(UNIT_EDEFAULT);
			return;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__VALUE_STEP:
			setValueStep(VALUE_STEP_EDEFAULT);
			return;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__MINIMUM_VALUE:
			setMinimumValue(MINIMUM_VALUE_EDEFAULT);
			return;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__MAXIMUM_VALUE:
			setMaximumValue(MAXIMUM_VALUE_EDEFAULT);
			return;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES:
			// Unsetting empties the list; the list object itself stays in place.
			getFriendlyNameRanges().clear();
			return;
		case PropertiesPackage.NUMBER_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE:
			setRecommendedValueScale(RECOMMENDED_VALUE_SCALE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Returns the name of the first friendly name range containing the given value, or {@code null} if none does.
	 */
	@Override
	public String getFriendlyName(N value) {
		// A null value has no name. Returning early also keeps null away from isInRange, which
		// would throw IllegalArgumentException.
		if (value == null) {
			return null;
		}

		// The loop holds the list's monitor, which excludes only other code that synchronizes on
		// the same list object.
		synchronized (friendlyNameRanges) {
			// The first range in list order that contains the value wins, so overlaps are resolved
			// by position. With [0, 10) named low before [5, 20) named mid, 7 yields low and 12
			// yields mid. A value outside every range yields null.
			for (NamedNumberRange friendlyNameRange : friendlyNameRanges) {
				if (friendlyNameRange.isInRange(value)) {
					return friendlyNameRange.getName();
				}
			}
		}
		return null;
	}

	@Override
	public String toString() {
		// For a proxy only the inherited text is returned. Otherwise the scalar attributes are
		// appended; the friendly name ranges are not included.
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

} //NumberPropertyTypeImpl
