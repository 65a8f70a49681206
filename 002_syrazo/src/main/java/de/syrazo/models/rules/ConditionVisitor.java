package de.syrazo.models.rules;

import javax.annotation.Nonnull;

/**
 * A visitor which identifies the different types of conditions.
 */
public interface ConditionVisitor {

  /**
   * Visits the given condition.
   *
   * @param condition The condition, never {@code null}.
   */
  void visit(@Nonnull AppCondition condition);

  /**
   * Visits the given condition instance.
   *
   * @param condition The condition, never {@code null}.
   */
  void visit(@Nonnull AppConditionInstance condition);

  /**
   * Visits the given condition.
   *
   * @param condition The condition, never {@code null}.
   */
  void visit(@Nonnull BooleanPropertyCondition condition);

  /**
   * Visits the given condition.
   *
   * @param condition The condition, never {@code null}.
   */
  void visit(@Nonnull DayOfWeekCondition condition);

  /**
   * Visits the given condition.
   *
   * @param condition The condition, never {@code null}.
   */
  void visit(@Nonnull DeviceCondition condition);

  /**
   * Visits the given condition.
   *
   * @param condition The condition, never {@code null}.
   */
  void visit(@Nonnull NumericPropertyCondition condition);

  /**
   * Visits the given condition.
   *
   * @param condition The condition, never {@code null}.
   */
  void visit(@Nonnull SituationCondition condition);

  /**
   * Visits the given condition.
   *
   * @param condition The condition, never {@code null}.
   */
  void visit(@Nonnull TextPropertyCondition condition);

  /**
   * Visits the given condition.
   *
   * @param condition The condition, never {@code null}.
   */
  void visit(@Nonnull TimeOfDayCondition condition);

  /**
   * Visits the given condition.
   *
   * @param condition The condition, never {@code null}.
   */
  void visit(@Nonnull TimeOfWeekCondition condition);

  /**
   * Visits the given condition.
   *
   * @param condition The condition, never {@code null}.
   */
  void visit(@Nonnull UserInputCondition condition);
}
