/*
 * Builds a path query that selects the THEN element with a given id inside the rules of a rule
 * set. INSTANCE is the shared object that the rules controller passes to its action item
 * factories.
 */
package de.syrazo.models.hccui.controller.rules;

import de.syrazo.models.hccui.controller.rules.itemfactory.ModelElementQueryCreator;
import de.syrazo.models.rules.RulesPackage;

/**
 * {@link ModelElementQueryCreator} implementation for query within the THEN part of the rules
 * model.
 */
public class ThenRuleItemModelElementQueryCreator implements ModelElementQueryCreator {

    public static final ThenRuleItemModelElementQueryCreator INSTANCE = new ThenRuleItemModelElementQueryCreator();

    @Override
    public String create(String modelElementIdentifier) {
        // Segment names come from the EMF features, so identifier x yields the rules feature name,
        // a slash, the THEN feature name, then [id feature name='x'].
        StringBuilder query = new StringBuilder(RulesPackage.Literals.RULE_SET__RULES.getName());
        query.append('/').append(RulesPackage.Literals.IF_THEN_ELSE_RULE__THEN.getName());
        query.append('[').append(RulesPackage.Literals.IF_THEN_ELSE_RULE_ELEMENT__ID.getName());
        query.append("='").append(modelElementIdentifier).append("']");
        return query.toString();
    }
}
