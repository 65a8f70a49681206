package de.syrazo.models.rules;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Condition on a boolean model property compared against an expected value.
 */
public interface BooleanPropertyCondition extends ModelPropertyCondition {

  @Override
  default void accept(@Nonnull ConditionVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    // Each concrete condition type overrides accept so the visitor overload matching its own type
    // is chosen.
    visitor.visit(this);
  }

  ElementWithPropertiesCondition getElementWithPropertiesCondition();

  boolean isExpectedValue();

  void setElementWithPropertiesCondition(ElementWithPropertiesCondition elementWithPropertiesCondition);

  /**
   * Sets the value of the '{@link BooleanPropertyCondition#isExpectedValue <em>Expected Value</em>}' attribute.
   *
   * @param value New value of the '<em>Expected Value</em>' attribute.
   * @see #isExpectedValue()
   */
  void setExpectedValue(boolean value);

  /**
   * Separate from setExpectedValue; setNewExpectedValueString below takes the value as text.
   */
  void setNewExpectedValue(boolean value);

  /**
   * Sets the value of the '{@link BooleanPropertyCondition#isExpectedValue <em>Expected Value</em>}' attribute.
   *
   * @param value New value of the '<em>Expected Value</em>' attribute.
   * @see #isExpectedValue()
   */
  void setNewExpectedValueString(String value);

} // BooleanPropertyCondition
