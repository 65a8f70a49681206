package de.syrazo.models.rules.util;

import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.Condition;
import de.syrazo.models.rules.DayOfWeekCondition;
import de.syrazo.models.rules.ElementWithPropertiesAction;
import de.syrazo.models.rules.ElementWithPropertiesCondition;
import de.syrazo.models.rules.RuleCondition;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.SituationCondition;
import de.syrazo.models.rules.TimeOfDayCondition;
import de.syrazo.models.rules.TimeOfWeekCondition;
import de.syrazo.models.rules.UserInputCondition;

/**
 * Utility class for rules, e.g. to simply implement checks in rule editors or managers.
 *
 */
public final class RuleUtility {

  /**
   * Class to check actions.
   */
  public static final class ActionChecker {
    /**
     * Private constructor.
     */
    private ActionChecker() {
    }

    /**
     * Asserts that the specified action can be added to the specified IF-THEN-ELSE rule.
     *
     * @param action the action to be checked
     * @param ruleActions set of actions of rule
     */
    public static void assertActionCanBeAddedToIfThenElseRule(final Action action, final Iterable<?> ruleActions) {
      // Order matters: null is rejected first, then missing fields, then duplicates, so the
      // duplicate check always sees a non-null element query.
      assertActionNotNull(action);
      assertActionWellFormed(action);
      assertActionNotAlreadyIn(action, ruleActions);
    }

    /**
     * Asserts that a comparable action is not already in the specified actions.
     *
     * @param action the action to check
     * @param actions the set of actions to check
     */
    private static void assertActionNotAlreadyIn(final Action action, final Iterable<?> actions) {
      // Only element actions are checked for duplicates; any other action type may be added any
      // number of times.
      assertActionNotNull(action);

      if (action instanceof ElementWithPropertiesAction) {
        ElementWithPropertiesAction deviceAction = (ElementWithPropertiesAction) action;
        String deviceIdentifier = deviceAction.getElementQuery();
        // Two actions count as duplicates when their element queries are equal, whatever their
        // model IDs or properties.
        if (containsElementAction(deviceIdentifier, actions)) {
          throw new IllegalArgumentException("An action for element '" + deviceIdentifier + "' already exists in the rule");
        }
      }
    }

    /**
     * Asserts that an action is not null.
     *
     * @param action the action to check
     */
    private static void assertActionNotNull(final Action action) {
      if (action == null) {
        // The message says "condition" although this checks an action.
        throw new IllegalArgumentException("condition argument must not be null");
      }
    }

    /**
     * Asserts that an action is well formed.
     *
     * @param action the action to check
     */
    private static void assertActionWellFormed(Action action) {
      assertActionNotNull(action);

      // Only element actions have required fields here; every other action type counts as well
      // formed.
      if (action instanceof ElementWithPropertiesAction) {
        ElementWithPropertiesAction elementAction = (ElementWithPropertiesAction) action;

        String value;
        value = elementAction.getElementQuery();
        if (value == null) {
          throw new IllegalArgumentException(
              String.format("%s must not be null", RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__ELEMENT_QUERY.getName()));
        }

        value = elementAction.getModelID();
        if (value == null) {
          throw new IllegalArgumentException(
              String.format("%s must not be null", ModelComponentPackage.Literals.MODEL_USING_COMPONENT__MODEL_ID.getName()));
        }
      }
    }

    /**
     * Checks if a set of actions contains a particular element action.
     *
     * @param elementQuery the element query uniquely identifying the element
     * @param iterable the set of actions
     * @return {@code true} if the set contains the element action, {@code false} otherwise
     */
    private static boolean containsElementAction(final String elementQuery, final Iterable<?> iterable) {
      // A null query is rejected instead of matched, since the callers check for it beforehand.
      if (elementQuery == null) {
        throw new IllegalArgumentException("elementQuery argument must not be null");
      }
      // A missing action collection is treated as empty, so nothing counts as a duplicate.
      if (iterable == null) {
        return false;
      }

      // Iterates under the collection's own monitor; writers must lock the same object for this to
      // exclude them.
      synchronized (iterable) {
        for (final Object element : iterable) {
          if (element instanceof ElementWithPropertiesAction) {
            String otherElementQuery = ((ElementWithPropertiesAction) element).getElementQuery();
            if (elementQuery.equals(otherElementQuery)) {
              return true;
            }
          }
        }
      }
      return false;
    }
  }

  /**
   * Class to check conditions.
   */
  public static final class ConditionChecker {
    /**
     * Private constructor.
     */
    private ConditionChecker() {
    }

    /**
     * Asserts that the specified condition can be added to the specified IF-THEN-ELSE rule.
     *
     * @param condition the condition to be checked
     * @param ruleConditions set of conditions of rule
     */
    public static void assertConditionCanBeAddedToIfThenElseRule(final RuleCondition condition, final Iterable<?> ruleConditions) {
      // Order matters: null first, then well formed, then duplicates, so duplicate checks can rely
      // on a non-null element query.
      assertConditionNotNull(condition);
      assertConditionWellFormed(condition);
      assertConditionNotAlreadyIn(condition, ruleConditions);
    }

    /**
     * Asserts that a comparable condition is not already in the specified conditions.
     *
     * @param condition the condition to check
     * @param conditions the set of conditions to check
     */
    private static void assertConditionNotAlreadyIn(final Condition condition, final Iterable<?> conditions) {
      // Repeats the well formed check, which also covers null, because the duplicate check below
      // reads the element query.
      assertConditionWellFormed(condition);

      // Element conditions are unique per element query; each time condition type may appear at
      // most once.
      if (condition instanceof ElementWithPropertiesCondition) {
        ElementWithPropertiesCondition deviceCondition = (ElementWithPropertiesCondition) condition;
        String elementQuery = deviceCondition.getElementQuery();
        if (containsElementCondition(elementQuery, conditions)) {
          throw new IllegalArgumentException("A condition for element '" + elementQuery + "' already exists in the rule");
        }
      } else if (condition instanceof SituationCondition) {
        // There may be at most one situation condition
        if (RuleUtility.containsElementOfClass(conditions, SituationCondition.class)) {
          throw new IllegalArgumentException(String.format("Rule already contains a %s condition", SituationCondition.class.getSimpleName()));
        }
      } else if (condition instanceof UserInputCondition) {
        // There may be at most one user input condition
        if (RuleUtility.containsElementOfClass(conditions, UserInputCondition.class)) {
          throw new IllegalArgumentException(String.format("Rule already contains a %s condition", UserInputCondition.class.getSimpleName()));
        }
      } else if (condition instanceof DayOfWeekCondition) {
        // There may be at most one day of week condition
        if (RuleUtility.containsElementOfClass(conditions, DayOfWeekCondition.class)) {
          throw new IllegalArgumentException(String.format("Rule already contains a %s condition", DayOfWeekCondition.class.getSimpleName()));
        }
        // Day of week and time of week cannot be combined, in either order; see the time of week
        // branch.
        if (RuleUtility.containsElementOfClass(conditions, TimeOfWeekCondition.class)) {
          throw new IllegalArgumentException(
              String.format("Rule already contains a %s condition which could cause a conflict", TimeOfWeekCondition.class.getSimpleName()));
        }
      } else if (condition instanceof TimeOfDayCondition) {
        // There may be at most one time of day condition
        if (RuleUtility.containsElementOfClass(conditions, TimeOfDayCondition.class)) {
          throw new IllegalArgumentException(String.format("Rule already contains a %s condition", TimeOfDayCondition.class.getSimpleName()));
        }
        // Time of day and time of week exclude each other; day of week plus time of day is
        // allowed.
        if (RuleUtility.containsElementOfClass(conditions, TimeOfWeekCondition.class)) {
          throw new IllegalArgumentException(
              String.format("Rule already contains a %s condition which could cause a conflict", TimeOfWeekCondition.class.getSimpleName()));
        }
      } else if (condition instanceof TimeOfWeekCondition) {
        // There may be at most one time of week condition
        if (RuleUtility.containsElementOfClass(conditions, TimeOfWeekCondition.class)) {
          throw new IllegalArgumentException(String.format("Rule already contains a %s condition", TimeOfWeekCondition.class.getSimpleName()));
        }
        // A time of week condition conflicts with both time of day and day of week conditions
        // already present.
        if (RuleUtility.containsElementOfClass(conditions, TimeOfDayCondition.class)) {
          throw new IllegalArgumentException(
              String.format("Rule already contains a %s condition which could cause a conflict", TimeOfDayCondition.class.getSimpleName()));
        }
        if (RuleUtility.containsElementOfClass(conditions, DayOfWeekCondition.class)) {
          throw new IllegalArgumentException(
              String.format("Rule already contains a %s condition which could cause a conflict", DayOfWeekCondition.class.getSimpleName()));
        }
      }
    }

    /**
     * Asserts that a condition is not null.
     *
     * @param condition the condition to check
     */
    private static void assertConditionNotNull(final Condition condition) {
      // Delegates to the shared helper so the exception type and message match the other checks.
      assertNotNull(condition, "condition argument must not be null");
    }

    /**
     * Asserts that a condition is well formed.
     *
     * @param condition the condition to check
     */
    private static void assertConditionWellFormed(Condition condition) {
      assertConditionNotNull(condition);

      // Only element conditions need an element query and model ID; other condition types pass
      // unchanged.
      if (condition instanceof ElementWithPropertiesCondition) {
        ElementWithPropertiesCondition elementCondition = (ElementWithPropertiesCondition) condition;

        String value;
        value = elementCondition.getElementQuery();
        if (value == null) {
          throw new IllegalArgumentException(
              String.format("%s must not be null", RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_CONDITION__ELEMENT_QUERY.getName()));
        }

        value = elementCondition.getModelID();
        if (value == null) {
          throw new IllegalArgumentException(
              String.format("%s must not be null", ModelComponentPackage.Literals.MODEL_USING_COMPONENT__MODEL_ID.getName()));
        }
      }
    }

    /**
     * Checks if a set of conditions contains a particular element condition.
     *
     * @param elementQuery the element query uniquely identifying the element
     * @param iterable the set of conditions
     * @return {@code true} if the set contains the element condition, {@code false} otherwise
     */
    private static boolean containsElementCondition(final String elementQuery, final Iterable<?> iterable) {
      // A null query is an error here, while a null collection below just means no conditions yet.
      if (elementQuery == null) {
        throw new IllegalArgumentException("elementQuery argument must not be null");
      }
      if (iterable == null) {
        return false;
      }

      // Locks the collection object itself while iterating; only writers locking the same object
      // are excluded.
      synchronized (iterable) {
        for (final Object element : iterable) {
          if (element instanceof ElementWithPropertiesCondition) {
            String otherElementQuery = ((ElementWithPropertiesCondition) element).getElementQuery();
            // Conditions match on an equal element query alone; a null query on the other
            // condition never matches.
            if (elementQuery.equals(otherElementQuery)) {
              return true;
            }
          }
        }
      }
      return false;
    }
  }

  /**
   * Private constructor.
   */
  private RuleUtility() {
  }

  /**
   * Checks if a elements' iterable contains an element of the specified class.
   *
   * @param iterable the set of elements
   * @param elementClass the element class to check for containment
   * @return {@code true} if the set contains an element of the specified class, {@code false} otherwise
   */
  public static boolean containsElementOfClass(final Iterable<?> iterable, final Class<?> elementClass) {
    // A null class or a null collection both give false instead of an exception.
    if (elementClass == null) {
      return false;
    }
    if (iterable == null) {
      return false;
    }

    // Synchronizes on the collection passed in, as the other containment checks do.
    synchronized (iterable) {
      for (final Object element : iterable) {
        // isInstance matches subclasses too, so a subtype of the requested class counts as
        // containing it.
        if (elementClass.isInstance(element)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Asserts that an object is not null. Throws an exception if the object is null.
   *
   * @param object the object to check
   * @param message the exception message
   */
  private static void assertNotNull(final Object object, final String message) {
    // Used to give one exception type, IllegalArgumentException, for every null argument.
    if (object == null) {
      throw new IllegalArgumentException(message);
    }
  }
}
