/*
 * Condition on a numeric property type that holds a double to compare against and the
 * NumericalOperator to apply.
 */
package de.syrazo.models.properties;

public interface NumberPropertyValueCondition extends PropertyValueCondition<Number, NumberPropertyType<? extends Number, ?>> {
	double getValueToCompare();
	NumericalOperator getOperator();

	void setValueToCompare(double value);
	void setOperator(NumericalOperator value);
}
