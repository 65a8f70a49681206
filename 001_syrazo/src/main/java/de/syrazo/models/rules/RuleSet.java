package de.syrazo.models.rules;

import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.properties.SituationType;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Container of rules and situation types.
 */
public interface RuleSet extends EObjectWithSerializer, ModelComponent {

	/**
	 * Adds a rule to the rule set.
	 * 
	 */
	public void addRule(Rule rule);

	/**
	 * Gets a rule based on its ID.
	 * 
	 * @param ruleID
	 *            the rule ID
	 * @return the rule
	 */
	public Rule getRule(String ruleID);

	/**
	 * Never null; all rules, regardless of category.
	 */
	@Nonnull
	public List<Rule> getRules();

	/**
	 * Gets the rules of a category.
	 * 
	 * @param category
	 *            the rule category
	 * @return the rules
	 */
	public List<Rule> getRules(RuleCategory category);

	/**
	 * Selects rules by category ID.
	 * 
	 * @param categoryId
	 *            the rule category ID
	 * @return filtered rules
	 */
	public List<Rule> getRules(String categoryId);

	/**
	 * Never null; situation types known to this rule set.
	 */
	@Nonnull
	public List<SituationType> getSituations();

	/**
	 * Removes a rule from the rule set.
	 * 
	 * @param rule
	 *            rule to remove
	 */
	public void removeRule(Rule rule);
}
