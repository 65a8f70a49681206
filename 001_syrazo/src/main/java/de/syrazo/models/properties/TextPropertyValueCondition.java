package de.syrazo.models.properties;

/** Property value condition comparing a text property with an expected value. */
public interface TextPropertyValueCondition extends PropertyValueCondition<TextPropertyType> {

	/** The expected value as a regular expression. */
	String getExpectedExpression();
	
	/** Sets the value of the '{@link de.syrazo.models.properties.TextPropertyValueCondition#getExpectedExpression <em>Expected Expression</em>}' field. */
	void setExpectedExpression(String value);
}
