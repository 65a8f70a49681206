package de.syrazo.models.rules.util;

import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
import de.syrazo.models.rules.AbstractConditionVisitor;
import de.syrazo.models.rules.DayOfWeekCondition;
import de.syrazo.models.rules.DeviceCondition;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.SituationCondition;
import de.syrazo.models.rules.TimeOfDayCondition;
import de.syrazo.models.rules.TimeOfWeekCondition;
import de.syrazo.models.rules.UserInputCondition;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * This class is capable of checking if conditions added to a rule
 * fulfill all the requirements that need to be fulfilled to be added to the rule.
 * <p>
 *     Currently it checks if:
 *     <ul>
 *         <li>The new condition conflicts with an existing condition already in the rule.</li>
 *         <li>There are no more than one time based condition</li>
 *         <li>There are no more than one situation condition</li>
 *         <li>There are no more than one user input condition</li>
 *     </ul>
 * </p>
 * <p>This visitor is used when trying to add a condition to an {@link de.syrazo.models.rules.IfThenElseRule}.</p>
 */
public class IfConditionValidatingVisitor extends AbstractConditionVisitor {
	/**
	 * Time of day, time of week and day of week conditions share one limit, so a rule holds at
	 * most one of any of them. For example, adding a TimeOfDayCondition is rejected if a
	 * DayOfWeekCondition already exists.
	 */
	@Nonnull
	private static final Predicate<Object> IS_TIME_BASED;

	@Nonnull
	private final IfThenElseRule rule;

	/**
	 * Visitor that rejects device conditions whose element query matches a given element query.
	 * <p>
	 * This visitor will throw {@link IllegalArgumentException} for any device condition visited which has the same element query as the one
	 * passed on creation.
	 * </p>
	 */
	private static final class DuplicateElementQueryRejectingVisitor extends AbstractConditionVisitor {
		@Nonnull
		private final String elementQuery;

		private DuplicateElementQueryRejectingVisitor(@Nonnull String query) {
			this.elementQuery = query;
		}

		/**
		 * This is the only condition type this nested visitor inspects itself. It throws on the
		 * first device condition in the rule with an equal element query.
		 */
		@Override
		public void visit(@Nonnull DeviceCondition condition) {
			Objects.requireNonNull(condition, "'condition' must not be null");

			// Equals is called on the stored non-null query, so existing conditions whose query is
			// null are compared without a NullPointerException.
			if (elementQuery.equals(condition.getElementQuery())) {
				throw new IllegalArgumentException(String.format("A condition for element '%s' already exists in the rule", elementQuery));
			}
		}
	}

	static {
		Predicate<Object> isTimeBasedCondition = TimeOfWeekCondition.class::isInstance;
		isTimeBasedCondition = isTimeBasedCondition.or(TimeOfDayCondition.class::isInstance);
		isTimeBasedCondition = isTimeBasedCondition.or(DayOfWeekCondition.class::isInstance);

		IS_TIME_BASED = isTimeBasedCondition;
	}

	/**
	 * Creates a new instance which verifies that a candidate IF condition can be added to the specified IF-THEN-ELSE rule.
	 *
	 * @param ifThenElseRule
	 * 		the rule to verify.
	 */
	public IfConditionValidatingVisitor(@Nonnull IfThenElseRule ifThenElseRule) {
		this.rule = Objects.requireNonNull(ifThenElseRule, "'ifThenElseRule' must not be null");
	}

	@Override
	public final String toString() {
		return String.format("%s[rule='%s']", getClass().getSimpleName(), rule);
	}

	@Override
	public final void visit(@Nonnull DayOfWeekCondition condition) {
		assertNoTimeConditionExists();
	}

	@Override
	public final void visit(@Nonnull DeviceCondition condition) {
		// The model ID is checked before the element query. A condition missing both reports the
		// model ID.
		String modelId = condition.getModelID();
		if (modelId == null) {
			throw new IllegalArgumentException(String.format("%s must not be null", ModelComponentPackage.Literals.MODEL_USING_COMPONENT__MODEL_ID.getName()));
		}
		String elementQuery = condition.getElementQuery();
		if (elementQuery == null) {
			throw new IllegalArgumentException(String.format("%s must not be null", RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_CONDITION__ELEMENT_QUERY.getName()));
		}

		// A fresh detector is built for each candidate because it carries the candidate's query.
		// The rule walks its own conditions through it, and the first duplicate aborts the add
		// with an IllegalArgumentException.
		DuplicateElementQueryRejectingVisitor duplicateQueryDetector = new DuplicateElementQueryRejectingVisitor(elementQuery);
		this.rule.accept(duplicateQueryDetector);
	}

	@Override
	public final void visit(@Nonnull SituationCondition condition) {
		// Only the IF list is searched. This check does not depend on the candidate's content, so
		// any second situation condition is rejected.
		if (this.rule.getIf().stream().anyMatch(SituationCondition.class::isInstance)) {
			throw new IllegalArgumentException("Rule already contains a situation condition");
		}
	}

	@Override
	public final void visit(@Nonnull TimeOfDayCondition condition) {
		assertNoTimeConditionExists();
	}

	@Override
	public final void visit(@Nonnull TimeOfWeekCondition condition) {
		assertNoTimeConditionExists();
	}

	@Override
	public final void visit(@Nonnull UserInputCondition condition) {
		// As with situations, a rule may hold at most one user input condition in its IF list,
		// whatever its settings.
		if (this.rule.getIf().stream().anyMatch(UserInputCondition.class::isInstance)) {
			throw new IllegalArgumentException("Rule already contains a user input condition");
		}
	}

	/**
	 * Shared by all three time based visits. An existing condition of any of the three kinds
	 * blocks a new one of any kind.
	 */
	private void assertNoTimeConditionExists() {
		if (this.rule.getIf().stream().anyMatch(IS_TIME_BASED)) {
			throw new IllegalArgumentException("Rule already contains a time based condition");
		}
	}
}
