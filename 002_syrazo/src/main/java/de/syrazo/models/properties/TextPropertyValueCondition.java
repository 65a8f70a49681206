package de.syrazo.models.properties;

/**
 * Models a {@link PropertyProfileCondition} that is based on
 * a text value of a property.
 */
public interface TextPropertyValueCondition extends PropertyValueCondition<String, TextPropertyType> {

  /**
   * Gets the expression that the text value shall match in order
   * to satisfy the condition.
   *
   * @return The expected expression to match.
   */
  String getExpectedExpression();

  /**
   * Sets the expression that the text value shall match in order
   * to satisfy the condition.
   *
   * @param value
   *        The target expression to set.
   */
  void setExpectedExpression(String value);

} // TextPropertyValueCondition
