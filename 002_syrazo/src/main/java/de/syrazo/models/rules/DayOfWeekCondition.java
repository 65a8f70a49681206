package de.syrazo.models.rules;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A representation of the model object '<em><b>Day Of Week Condition</b></em>'.
 * The condition is fulfilled on the selected days of the week.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.DayOfWeekCondition#isMonday <em>Monday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.DayOfWeekCondition#isTuesday <em>Tuesday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.DayOfWeekCondition#isWednesday <em>Wednesday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.DayOfWeekCondition#isThursday <em>Thursday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.DayOfWeekCondition#isFriday <em>Friday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.DayOfWeekCondition#isSaturday <em>Saturday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.DayOfWeekCondition#isSunday <em>Sunday</em>}</li>
 * </ul>
 *
 */
public interface DayOfWeekCondition extends RuleCondition {

  /**
   * Dispatches to the DayOfWeekCondition overload of the visitor.
   */
  @Override
  default void accept(@Nonnull ConditionVisitor visitor) {
    // A null visitor fails here with a NullPointerException carrying this message, before any
    // visit method is called. The visitor is never stored; it is used only for this one dispatch,
    // and any exception thrown by the visit method propagates to the caller unchanged.
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    // Because this default method is declared in DayOfWeekCondition, this has that static type
    // here. The compiler therefore binds the call to the most specific visit overload that accepts
    // a DayOfWeekCondition. An implementing class that does not override accept still reaches that
    // overload. Overriding accept in a subtype rebinds the call to whatever overload fits the
    // subtype's own static type, which can change which visit method runs.
    visitor.visit(this);
  }

  /**
   * Returns the value of the '<em><b>Monday</b></em>' attribute.
   *
   * @return whether the condition is fulfilled on Mondays.
   * @see #setMonday(boolean)
   */
  boolean isMonday();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.DayOfWeekCondition#isMonday <em>Monday</em>}' attribute.
   *
   * @param value New value of the '<em>Monday</em>' attribute.
   * @see #isMonday()
   */
  void setMonday(boolean value);

  /**
   * Returns the value of the '<em><b>Tuesday</b></em>' attribute.
   *
   * @return whether the condition is fulfilled on Tuesdays.
   * @see #setTuesday(boolean)
   */
  boolean isTuesday();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.DayOfWeekCondition#isTuesday <em>Tuesday</em>}' attribute.
   *
   * @param value New value of the '<em>Tuesday</em>' attribute.
   * @see #isTuesday()
   */
  void setTuesday(boolean value);

  /**
   * Returns the value of the '<em><b>Wednesday</b></em>' attribute.
   *
   * @return whether the condition is fulfilled on Wednesdays.
   * @see #setWednesday(boolean)
   */
  boolean isWednesday();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.DayOfWeekCondition#isWednesday <em>Wednesday</em>}' attribute.
   *
   * @param value New value of the '<em>Wednesday</em>' attribute.
   * @see #isWednesday()
   */
  void setWednesday(boolean value);

  /**
   * Returns the value of the '<em><b>Thursday</b></em>' attribute.
   *
   * @return whether the condition is fulfilled on Thursdays.
   * @see #setThursday(boolean)
   */
  boolean isThursday();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.DayOfWeekCondition#isThursday <em>Thursday</em>}' attribute.
   *
   * @param value New value of the '<em>Thursday</em>' attribute.
   * @see #isThursday()
   */
  void setThursday(boolean value);

  /**
   * Returns the value of the '<em><b>Friday</b></em>' attribute.
   *
   * @return whether the condition is fulfilled on Fridays.
   * @see #setFriday(boolean)
   */
  boolean isFriday();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.DayOfWeekCondition#isFriday <em>Friday</em>}' attribute.
   *
   * @param value New value of the '<em>Friday</em>' attribute.
   * @see #isFriday()
   */
  void setFriday(boolean value);

  /**
   * Returns the value of the '<em><b>Saturday</b></em>' attribute.
   *
   * @return whether the condition is fulfilled on Saturdays.
   * @see #setSaturday(boolean)
   */
  boolean isSaturday();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.DayOfWeekCondition#isSaturday <em>Saturday</em>}' attribute.
   *
   * @param value New value of the '<em>Saturday</em>' attribute.
   * @see #isSaturday()
   */
  void setSaturday(boolean value);

  /**
   * Returns the value of the '<em><b>Sunday</b></em>' attribute.
   *
   * @return whether the condition is fulfilled on Sundays.
   * @see #setSunday(boolean)
   */
  boolean isSunday();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.DayOfWeekCondition#isSunday <em>Sunday</em>}' attribute.
   *
   * @param value New value of the '<em>Sunday</em>' attribute.
   * @see #isSunday()
   */
  void setSunday(boolean value);

} // DayOfWeekCondition
