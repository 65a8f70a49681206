/*
 * Declares a rule action that groups boolean, numeric and text property actions, each in its own
 * list with add and remove methods, and holds an element query string.
 */
package de.syrazo.models.rules;

import java.util.List;

import javax.annotation.Nonnull;

public interface ElementWithPropertiesAction extends RuleAction {
	public void addBooleanPropertyAction(BooleanPropertyAction booleanPropertyAction);

	public void addNumericPropertyAction(NumericPropertyAction numericPropertyAction);

	public void addTextPropertyAction(TextPropertyAction textPropertyAction);

	/**
	 * Declared non-null, like the numeric and text lists, so callers can iterate each without a
	 * null check.
	 */
	@Nonnull
	public List<BooleanPropertyAction> getBooleanPropertyActions();

	public String getElementQuery();

	@Nonnull
	public List<NumericPropertyAction> getNumericPropertyActions();

	@Nonnull
	public List<TextPropertyAction> getTextPropertyActions();

	public void removeBooleanPropertyAction(BooleanPropertyAction booleanPropertyAction);

	public void removeNumericPropertyAction(NumericPropertyAction numericPropertyAction);

	public void removeTextPropertyAction(TextPropertyAction textPropertyAction);

	public void setElementQuery(String elementQuery);
}
