/*
 * Checks a numeric property of an element against a fixed number using a chosen operator. evaluate
 * reads the property value through the inherited getValue for the configured NumberPropertyType,
 * then passes its double form and valueToCompare to the operator's own evaluate. The operator and
 * the comparison value are EMF attributes with notifying setters and reflective accessors.
 * setOperator maps null to EQUAL, so the operator field is never null.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.NumberPropertyValueCondition;
import de.syrazo.models.properties.NumericalOperator;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileConditionEvaluationException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Number Property Value Condition</b></em>'.
 * 
 */
public class NumberPropertyValueConditionImpl extends PropertyValueConditionImpl<NumberPropertyType<?>> implements NumberPropertyValueCondition {
	/**
	 * The default value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @see #getOperator()
	 */
	protected static final NumericalOperator OPERATOR_EDEFAULT = NumericalOperator.EQUAL;

	/**
	 * The default value of the '{@link #getValueToCompare() <em>Value To Compare</em>}' attribute.
	 * @see #getValueToCompare()
	 */
	protected static final double VALUE_TO_COMPARE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @see #getOperator()
	 */
	protected NumericalOperator operator = OPERATOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValueToCompare() <em>Value To Compare</em>}' attribute.
	 * @see #getValueToCompare()
	 */
	protected double valueToCompare = VALUE_TO_COMPARE_EDEFAULT;

	protected NumberPropertyValueConditionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.NUMBER_PROPERTY_VALUE_CONDITION;
	}

	@Override
	public final boolean evaluate(ElementWithProperties element) throws PropertyProfileConditionEvaluationException {
		// The value is fetched before the operator is checked, so any failure from getValue is
		// reported first.
		Number propertyValue = getValue(element, getPropertyType());
		// The operator is passed through notNull with the message "Operator is null" before it is
		// used.
		NumericalOperator numericalOperator = PropertyProfileConditionEvaluationException.notNull(getOperator(), "Operator is null");
		// Every Number subtype is widened to double, so a long beyond 2^53 loses precision in the
		// comparison. The property value is passed as the first argument and valueToCompare as the
		// second.
		return numericalOperator.evaluate(propertyValue.doubleValue(), getValueToCompare());
	}

	@Override
	public NumericalOperator getOperator() {
		return operator;
	}

	@Override
	public double getValueToCompare() {
		return valueToCompare;
	}

	@Override
	public void setOperator(NumericalOperator newOperator) {
		NumericalOperator oldOperator = operator;
		// null falls back to EQUAL rather than being stored.
		operator = newOperator == null ? OPERATOR_EDEFAULT : newOperator;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NUMBER_PROPERTY_VALUE_CONDITION__OPERATOR, oldOperator,
					operator));
		}
	}

	@Override
	public void setValueToCompare(double newValueToCompare) {
		double oldValueToCompare = valueToCompare;
		valueToCompare = newValueToCompare;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NUMBER_PROPERTY_VALUE_CONDITION__VALUE_TO_COMPARE,
					oldValueToCompare, valueToCompare));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY_VALUE_CONDITION__OPERATOR:
			return getOperator();
		case PropertiesPackage.NUMBER_PROPERTY_VALUE_CONDITION__VALUE_TO_COMPARE:
			return getValueToCompare();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY_VALUE_CONDITION__OPERATOR:
			// Compares by identity against EQUAL, so an operator explicitly set to EQUAL reads as
			// unset, exactly like one never set.
			return operator != OPERATOR_EDEFAULT;
		case PropertiesPackage.NUMBER_PROPERTY_VALUE_CONDITION__VALUE_TO_COMPARE:
			// In the same way, a comparison value of 0.0 cannot be told apart from an unset one.
			return valueToCompare != VALUE_TO_COMPARE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY_VALUE_CONDITION__OPERATOR:
			setOperator((NumericalOperator) newValue);
			return;
		case PropertiesPackage.NUMBER_PROPERTY_VALUE_CONDITION__VALUE_TO_COMPARE:
			// Unboxing the Double means a null value throws NullPointerException; eUnset is the
			// way to restore 0.0.
			setValueToCompare((Double) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY_VALUE_CONDITION__OPERATOR:
			setOperator(OPERATOR_EDEFAULT);
			return;
		case PropertiesPackage.NUMBER_PROPERTY_VALUE_CONDITION__VALUE_TO_COMPARE:
			setValueToCompare(VALUE_TO_COMPARE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public void setPropertyType(NumberPropertyType<?> newPropertyType) {
		super.setPropertyType(newPropertyType);
	}

	@Override
	public String toString() {
		// For a proxy only the inherited text is returned; otherwise the operator and
		// valueToCompare are appended.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operator: ");
		result.append(operator);
		result.append(", valueToCompare: ");
		result.append(valueToCompare);
		result.append(')');
		return result.toString();
	}

} //NumberPropertyValueConditionImpl
