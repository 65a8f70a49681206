package de.syrazo.models.rules.util;

import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.ElementWithPropertiesAction;
import de.syrazo.models.rules.RulesPackage;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class ActionValidationUtility {
	private ActionValidationUtility() {
	}

	/**
	 * Make sure that, in an IfThenElseRule, an action can be added to ruleActions.
	 *
	 * <p> Specifically, we want  to make sure that the rule doesn't already contain an action that affects this device/xLED.
	 * As well as checking that the action's properties are well formed.
	 *
	 * @param action
	 * 		the action to verify
	 * @param ruleActions
	 * 		the collection of existing Actions to check validity against
	 *
	 * @throws IllegalArgumentException
	 * 		if this condition is violated
	 */
	public static void assertActionCanBeAddedToIfThenElseRule(@Nonnull Action action, @Nonnull Iterable<?> ruleActions) {
		Objects.requireNonNull(action, "'action' must not be null");
		Objects.requireNonNull(ruleActions, "'ruleActions' must not be null");

		// This runs before the duplicate check so that a null element query is reported as an
		// IllegalArgumentException naming the field, not as the NullPointerException from the
		// duplicate check's null guard.
		assertActionWellFormed(action);
		assertActionNotAlreadyIn(action, ruleActions);
	}

	private static void assertActionNotAlreadyIn(@Nonnull Action action, @Nonnull Iterable<?> actions) {
		if (action instanceof ElementWithPropertiesAction) {
			ElementWithPropertiesAction deviceAction = (ElementWithPropertiesAction) action;
			String elementQuery = deviceAction.getElementQuery();
			// This is never reached with null after assertActionWellFormed. It only guards direct
			// callers of this helper.
			Objects.requireNonNull(elementQuery, "'elementQuery' must not be null in action");
			assertNoActionExistWithQuery(elementQuery, actions);
		}
	}

	/**
	 * Only ElementWithPropertiesAction instances are checked. Any other Action passes both checks
	 * unconditionally.
	 */
	private static void assertActionWellFormed(@Nonnull Action action) {
		if (action instanceof ElementWithPropertiesAction) {
			ElementWithPropertiesAction elementAction = (ElementWithPropertiesAction) action;

			String value = elementAction.getElementQuery();
			if (value == null) {
				throw new IllegalArgumentException(String.format("%s must not be null", RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__ELEMENT_QUERY.getName()));
			}
			value = elementAction.getModelID();
			if (value == null) {
				throw new IllegalArgumentException(String.format("%s must not be null", ModelComponentPackage.Literals.MODEL_USING_COMPONENT__MODEL_ID.getName()));
			}
		}
	}

	private static void assertNoActionExistWithQuery(@Nonnull String elementQuery, @Nonnull Iterable<?> iterable) {
		for (Object element : iterable) {
			// Make sure that there isn't already an action affecting this device/xLED
			if (element instanceof ElementWithPropertiesAction) {
				// Calling equals on the candidate's non-null query lets existing actions with a
				// null query be compared without throwing. Entries of other types in the iterable
				// are skipped.
				if (elementQuery.equals(((ElementWithPropertiesAction) element).getElementQuery())) {
					throw new IllegalArgumentException("An action for element '" + elementQuery + "' already exists in the rule");
				}
			}
		}
	}
}
