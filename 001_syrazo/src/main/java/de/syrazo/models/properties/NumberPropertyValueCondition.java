package de.syrazo.models.properties;

/** Property value condition comparing a numeric property with an expected value. */
public interface NumberPropertyValueCondition extends PropertyValueCondition<NumberPropertyType<?>> {

	/** Operator used for comparing the property value with the expected value. */
	NumericalOperator getOperator();

	/**
	 * Sets the value of the '{@link de.syrazo.models.properties.NumberPropertyValueCondition#getOperator <em>Operator</em>}' field.
	 */
	void setOperator(NumericalOperator value);

	/** Value against which the property value must be compared. */
	double getValueToCompare();

	/**
	 * Sets the value of the '{@link de.syrazo.models.properties.NumberPropertyValueCondition#getValueToCompare <em>Value to Compare</em>}'
	 * field.
	 */
	void setValueToCompare(double value);
}
