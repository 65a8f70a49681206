/*
 * Condition holding one Boolean list for each weekday, Monday to Sunday, plus setters that toggle
 * activity by day, by hour or both. accept routes visitors to their TimeOfWeekCondition overload.
 */
package de.syrazo.models.rules;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public interface TimeOfWeekCondition extends RuleCondition {

  @Override
  default void accept(@Nonnull ConditionVisitor visitor) {
    // A null visitor fails here with NullPointerException before any dispatch.
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    visitor.visit(this);
  }

  @Nonnull
  List<Boolean> getMonday();

  @Nonnull
  List<Boolean> getTuesday();

  @Nonnull
  List<Boolean> getWednesday();

  @Nonnull
  List<Boolean> getThursday();

  @Nonnull
  List<Boolean> getFriday();

  @Nonnull
  List<Boolean> getSaturday();

  @Nonnull
  List<Boolean> getSunday();

  void setActiveDay(int day, boolean active);

  void setActiveHour(int hour, boolean active);

  void setActiveAt(int day, int hour, boolean active, boolean isUserInteraction);
} // TimeOfWeekCondition
