package de.syrazo.models.hccui.controller.rules.dropprocessors;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.controller.rules.RulesAreaModelContext;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.RulesFactory;
import de.syrazo.models.rules.SituationCondition;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An {@link ItemDropProcessor} for rules that processes a drop of an {@link Item} of model element type
 * {@link Situation} at the WEST zone of the drop target container of the rules area.
 *
 */
public final class SituationItemDropWestProcessor extends IfThenElseRuleEditorDropProcessor {
	/**
	 * Adds one situation condition to the end of the IF branch of the rule.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(SituationItemDropWestProcessor.class);

	@Override
	protected void processDrop(@Nonnull final IfThenElseRule rule, @Nonnull  final Item item,
							   @Nullable final String instruction, @Nonnull final RulesAreaModelContext modelContext) {
		final SituationCondition situationCondition = RulesFactory.eINSTANCE.createSituationCondition();

		situationCondition.getOrGenerateID();
		// The condition reads the current situation from the environment model and is fulfilled
		// in the dropped situation.
		final String situationId = item.getModelElementIdentifier();
		situationCondition.setModelID(Environment.IDENTIFIER.value);
		situationCondition.activate(situationId);

		// Add new rule element at the end of the rule's IF branch
		rule.addIfCondition(situationCondition);

		LOGGER.debug("Added condition for situation '{}' to rule '{}'", situationId, rule.getId());
	}
}
