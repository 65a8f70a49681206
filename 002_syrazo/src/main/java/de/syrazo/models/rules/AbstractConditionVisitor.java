package de.syrazo.models.rules;

import javax.annotation.Nonnull;

/**
 * Visitor base with empty handlers for every condition type, so subclasses override only the types
 * they care about.
 */
public abstract class AbstractConditionVisitor implements ConditionVisitor {

  @Override
  public void visit(@Nonnull final AppCondition condition) {
    // Nothing to do here
  }

  @Override
  public void visit(@Nonnull final AppConditionInstance condition) {
    // Nothing to do here
  }

  @Override
  public void visit(@Nonnull final BooleanPropertyCondition condition) {
    // Nothing to do here
  }

  @Override
  public void visit(@Nonnull final DayOfWeekCondition condition) {
    // Nothing to do here
  }

  @Override
  public void visit(@Nonnull final DeviceCondition condition) {
    // Nothing to do here
  }

  @Override
  public void visit(@Nonnull final NumericPropertyCondition condition) {
    // Nothing to do here
  }

  @Override
  public void visit(@Nonnull final SituationCondition condition) {
    // Nothing to do here
  }

  @Override
  public void visit(@Nonnull final TextPropertyCondition condition) {
    // Nothing to do here
  }

  @Override
  public void visit(@Nonnull final TimeOfDayCondition condition) {
    // Nothing to do here
  }

  @Override
  public void visit(@Nonnull final TimeOfWeekCondition condition) {
    // Nothing to do here
  }

  @Override
  public void visit(@Nonnull final UserInputCondition condition) {
    // Nothing to do here
  }
}
