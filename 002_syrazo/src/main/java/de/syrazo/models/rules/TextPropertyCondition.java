package de.syrazo.models.rules;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Condition on a text property compared against an expected string.
 */
public interface TextPropertyCondition extends ModelPropertyCondition {

  @Override
  default void accept(@Nonnull ConditionVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    visitor.visit(this);
  }

  ElementWithPropertiesCondition getElementWithPropertiesCondition();

  String getExpectedValue();

  void setElementWithPropertiesCondition(ElementWithPropertiesCondition elementWithPropertiesCondition);

  /**
   * Sets the value of the '{@link TextPropertyCondition#getExpectedValue <em>Expected Value</em>}' attribute.
   *
   * @param value New value of the '<em>Expected Value</em>' attribute.
   * @see #getExpectedValue()
   */
  void setExpectedValue(String value);

  /**
   * Separate from setExpectedValue.
   */
  void setNewExpectedValue(String value);

} // TextPropertyCondition
