package de.syrazo.models.rules;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A representation of the model object '<em><b>Time Of Day Condition</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.TimeOfDayCondition#getStartHour <em>Start Hour</em>}</li>
 *   <li>{@link de.syrazo.models.rules.TimeOfDayCondition#getStartMinute <em>Start Minute</em>}</li>
 *   <li>{@link de.syrazo.models.rules.TimeOfDayCondition#getEndHour <em>End Hour</em>}</li>
 *   <li>{@link de.syrazo.models.rules.TimeOfDayCondition#getEndMinute <em>End Minute</em>}</li>
 * </ul>
 *
 */
public interface TimeOfDayCondition extends RuleCondition {

  /**
   * Dispatches to the TimeOfDayCondition overload of the visitor; the time window runs from start
   * hour and minute to end hour and minute.
   */
  @Override
  default void accept(@Nonnull ConditionVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    visitor.visit(this);
  }


  /**
   * Returns the value of the '<em><b>Start Hour</b></em>' attribute.
   *
   * @return the value of the '<em>Start Hour</em>' attribute.
   * @see #setStartHour(int)
   */
  int getStartHour();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.TimeOfDayCondition#getStartHour <em>Start Hour</em>}' attribute.
   *
   * @param value New value of the '<em>Start Hour</em>' attribute.
   * @see #getStartHour()
   */
  void setStartHour(int value);

  /**
   * Returns the value of the '<em><b>Start Minute</b></em>' attribute.
   *
   * @return the value of the '<em>Start Minute</em>' attribute.
   * @see #setStartMinute(int)
   */
  int getStartMinute();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.TimeOfDayCondition#getStartMinute <em>Start Minute</em>}' attribute.
   *
   * @param value New value of the '<em>Start Minute</em>' attribute.
   * @see #getStartMinute()
   */
  void setStartMinute(int value);

  /**
   * Returns the value of the '<em><b>End Hour</b></em>' attribute.
   *
   * @return the value of the '<em>End Hour</em>' attribute.
   * @see #setEndHour(int)
   */
  int getEndHour();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.TimeOfDayCondition#getEndHour <em>End Hour</em>}' attribute.
   *
   * @param value New value of the '<em>End Hour</em>' attribute.
   * @see #getEndHour()
   */
  void setEndHour(int value);

  /**
   * Returns the value of the '<em><b>End Minute</b></em>' attribute.
   *
   * @return the value of the '<em>End Minute</em>' attribute.
   * @see #setEndMinute(int)
   */
  int getEndMinute();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.TimeOfDayCondition#getEndMinute <em>End Minute</em>}' attribute.
   *
   * @param value New value of the '<em>End Minute</em>' attribute.
   * @see #getEndMinute()
   */
  void setEndMinute(int value);

} // TimeOfDayCondition
