/*
 * Declares a rule condition that groups boolean, numeric and text property conditions in separate
 * lists, each with add and remove methods, plus an element query string.
 */
package de.syrazo.models.rules;

import java.util.List;

import javax.annotation.Nonnull;

public interface ElementWithPropertiesCondition extends RuleCondition {
	public void addBooleanPropertyCondition(BooleanPropertyCondition booleanPropertyCondition);

	public void addNumericPropertyCondition(NumericPropertyCondition numericPropertyCondition);

	public void addTextPropertyCondition(TextPropertyCondition textPropertyCondition);

	/**
	 * The method takes no arguments and returns nothing, so its outcome can only be seen through
	 * the condition's own state, such as isFulfilled.
	 */
	public void checkFulfillment();

	@Nonnull
	public List<BooleanPropertyCondition> getBooleanPropertyConditions();

	public String getElementQuery();

	@Nonnull
	public List<NumericPropertyCondition> getNumericPropertyConditions();

	@Nonnull
	public List<TextPropertyCondition> getTextPropertyConditions();

	public void removeBooleanPropertyCondition(BooleanPropertyCondition booleanPropertyCondition);

	public void removeNumericPropertyCondition(NumericPropertyCondition numericPropertyCondition);

	public void removeTextPropertyCondition(TextPropertyCondition textPropertyCondition);

	public void setElementQuery(String elementQuery);
}
