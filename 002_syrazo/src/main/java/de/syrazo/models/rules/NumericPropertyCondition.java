package de.syrazo.models.rules;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Condition on a numeric property checked against the range from range start to range end.
 */
public interface NumericPropertyCondition extends ModelPropertyCondition {

  @Override
  default void accept(@Nonnull ConditionVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    visitor.visit(this);
  }

  ElementWithPropertiesCondition getElementWithPropertiesCondition();

  /**
   * Sets the value of the '{@link NumericPropertyCondition#getElementWithPropertiesCondition() Element With Properties Condition}' container reference.
   *
   * @param elementWithPropertiesCondition New value of the '<em>Element With Properties Condition</em>' container reference.
   * @see #getElementWithPropertiesCondition()
   */
  void setElementWithPropertiesCondition(ElementWithPropertiesCondition elementWithPropertiesCondition);

  /**
   * Returns the value of the '<em><b>Range Start</b></em>' attribute.
   *
   * @return the value of the '<em>Range Start</em>' attribute.
   * @see #setRangeStart(double)
   */
  double getRangeStart();

  /**
   * Sets the value of the '{@link NumericPropertyCondition#getRangeStart <em>Range Start</em>}' attribute.
   *
   * @param rangeStart New value of the '<em>Range Start</em>' attribute.
   * @see #getRangeStart()
   */
  void setRangeStart(double rangeStart);

  /**
   * Returns the value of the '<em><b>Range End</b></em>' attribute.
   *
   * @return the value of the '<em>Range End</em>' attribute.
   * @see #setRangeEnd(double)
   */
  double getRangeEnd();

  /**
   * Sets the value of the '{@link NumericPropertyCondition#getRangeEnd <em>Range End</em>}' attribute.
   *
   * @param rangeEnd New value of the '<em>Range End</em>' attribute.
   * @see #getRangeEnd()
   */
  void setRangeEnd(double rangeEnd);

  /**
   * Sets both bounds in one call; separate from the single-bound setters.
   */
  void setNewRange(double rangeStart, double rangeEnd);

  /**
   * Takes the bounds as text; the parsing rules are set by the implementation.
   */
  void setNewRangeString(String rangeStart, String rangeEnd);

  void setNewRangeStart(double rangeStart);

  void setNewRangeStartString(String rangeStart);

  void setNewRangeEnd(double rangeEnd);

  void setNewRangeEndString(String rangeEnd);

} // NumericPropertyCondition
