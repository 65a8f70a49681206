package de.syrazo.models.hccui.controller.rules.dropprocessors;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.controller.rules.RulesAreaModelContext;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.util.RuleSetUtility;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generic {@link ItemDropProcessor} for drop operations for the rules area of the HCC UI.
 * The drop processor works on the {@link Container} elements of the rule area.
 * It looks up the {@link IfThenElseRule} of the drop target container and hands the drop off to the
 * concrete implementation, e.g.
 * <ul>
 * <li>Drop a device and create a device state condition</li>
 * <li>Drop a situation item and create a situation condition</li>
 * </ul>
 *
 */
public abstract class IfThenElseRuleEditorDropProcessor
		implements ItemDropProcessorFlyweight<RulesAreaModelContext> {

	/**
	 * Base processor for drops on rules-area containers; it resolves the container's rule and
	 * passes only IF-THEN-ELSE rules on to subclasses.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(IfThenElseRuleEditorDropProcessor.class);

	@Override
	public final void processDrop(@Nonnull final Container container, @Nonnull final Item item,
								  @Nullable final String instruction, @Nonnull final RulesAreaModelContext modelContext) {

		// Only container, item and context are checked here; instruction may be null and is passed
		// on unchecked.
		Validate.notNull(container, "'container' must not be null");
		Validate.notNull(item, "'item' must not be null");
		Validate.notNull(modelContext, "'modelContext' must not be null");

		// The container's model element identifier is the id of the rule being edited.
		final String ruleID = container.getModelElementIdentifier();

		// Tests whether a rule with the ruleID, specified by the drop target container, exists.
		final Rule rule = RuleSetUtility.getRule(modelContext.getRulesModel(), ruleID);
		// A missing or non-IF-THEN-ELSE rule ends the drop with an error log and leaves the models
		// unchanged.
		if (rule == null) {
			LOGGER.error("No rule with {} '{}' found in rule model.", RulesPackage.Literals.RULE__ID.getName(), ruleID);
			return;
		}

		// Tests whether the rule is an IF-THEN-ELSE rule.
		if (!(rule instanceof IfThenElseRule)) {
			LOGGER.error("Rule with {} '{}' is not an {} but: '{}'",
					RulesPackage.Literals.RULE__ID.getName(), ruleID,
					RulesPackage.Literals.IF_THEN_ELSE_RULE.getName(), rule);
			return;
		}

		// Hand off to concrete specializer implementation.
		processDrop((IfThenElseRule) rule, item, instruction, modelContext);
	}

	/**
	 * Processes the drop of the {@link Item} corresponding to the specified
	 * <i>drop target</i> {@link Container} in the {@link HCCUIModel} which
	 * is backing the rules area.
	 *
	 * @param rule
	 *            The {@link IfThenElseRule} corresponding to the {@link Container} of the drop.
	 * @param item
	 *            Item that was dropped.
	 * @param instruction
	 *            Optional additional drop instruction (text), e.g. <tt>WEST</tt>
	 * @param modelContext
	 *            Non-visual model data object related to the rules area.
	 */
	protected abstract void processDrop(@Nonnull final IfThenElseRule rule, @Nonnull final Item item,
										@Nullable final String instruction, @Nonnull final RulesAreaModelContext modelContext);
}
