/*
 * Resolves the rule a drop targets before subclasses see it. The final processDrop looks up the
 * rule named by the container's model element identifier in the context's rules model. It calls
 * the abstract overload only when that rule exists and is an IfThenElseRule, so subclasses always
 * receive a non-null if-then-else rule.
 */
package de.syrazo.models.hccui.controller.rules.dropprocessors;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.controller.rules.RulesAreaModelContext;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RulesPackage;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class IfThenElseRuleEditorDropProcessor implements ItemDropProcessorFlyweight<RulesAreaModelContext> {

    private static final Logger LOGGER = LoggerFactory.getLogger(IfThenElseRuleEditorDropProcessor.class);

    @Override
    public final void processDrop(@Nonnull Container container,
                                  @Nonnull Item item,
                                  @Nullable String instruction,
                                  @Nonnull RulesAreaModelContext modelContext) {
        // Null arguments fail fast with NullPointerException from Validate; a missing or
        // wrong-typed rule, by contrast, is only logged and the drop is ignored.
        Validate.notNull(container, "'container' must not be null");
        Validate.notNull(item, "'item' must not be null");
        Validate.notNull(modelContext, "'modelContext' must not be null");

        String ruleID = container.getModelElementIdentifier();
        Rule rule = modelContext.getRulesModel().getRule(ruleID);
        if (rule == null) {
            LOGGER.error("No rule with {} '{}' found in rule model.",
                    RulesPackage.Literals.RULE__ID.getName(),
                    ruleID);
        } else if (!(rule instanceof IfThenElseRule)) {
            LOGGER.error("Rule with {} '{}' is not an {} but: '{}'",
                    RulesPackage.Literals.RULE__ID.getName(),
                    ruleID,
                    RulesPackage.Literals.IF_THEN_ELSE_RULE.getName(),
                    rule);
        } else {
            processDrop((IfThenElseRule) rule, item, instruction, modelContext);
        }
    }

    /**
     * Called only from the final processDrop above, after the lookup and type check succeeded;
     * instruction is passed through unchanged and may be null.
     */
    protected abstract void processDrop(@Nonnull IfThenElseRule rule,
                                        @Nonnull Item item,
                                        @Nullable String instruction,
                                        @Nonnull RulesAreaModelContext modelContext);

}
