/*
 * Builds a path query that selects one if condition of a rule set by its id, taking each step from
 * EMF feature names rather than fixed text.
 */
package de.syrazo.models.hccui.controller.rules;

import de.syrazo.models.hccui.controller.rules.itemfactory.ModelElementQueryCreator;
import de.syrazo.models.rules.RulesPackage;

/**
 * Implementation of the {@link de.syrazo.models.hccui.controller.rules.itemfactory.ModelElementQueryCreator}
 * interface, which creates a query for if rule elements.
 */
public class IfRuleItemModelElementQueryCreator implements ModelElementQueryCreator
{

    /**
     * A shared instance; the class holds no state.
     */
    public static final IfRuleItemModelElementQueryCreator INSTANCE = new IfRuleItemModelElementQueryCreator();

    @Override
    public String create(final String modelElementIdentifier)
    {
        // For id abc the result has the form rulesName/ifName[idName='abc'], where each name is
        // the getName() of that feature.
        final StringBuilder query = new StringBuilder(RulesPackage.Literals.RULE_SET__RULES.getName());
        query.append('/');
        query.append(RulesPackage.Literals.IF_THEN_ELSE_RULE__IF.getName());
        query.append('[');
        query.append(RulesPackage.Literals.IF_THEN_ELSE_RULE_ELEMENT__ID.getName());
        query.append("='");
        query.append(modelElementIdentifier);
        query.append("']");
        return query.toString();
    }
}
