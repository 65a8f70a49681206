package de.syrazo.models.rules;

import de.syrazo.models.common.modelcomponent.ModelUsingComponent;
import de.syrazo.models.common.serialization.EObjectWithSerializer;

/**
 * Common interface for the IF/THEN/ELSE clause elements.
 * 
 */
public interface IfThenElseRuleElement extends EObjectWithSerializer, ModelUsingComponent {

	/**
	 * Disables the element.
	 */
	public void disable();

	/**
	 * Enables the element.
	 */
	public void enable();

	/**
	 * Returns the current duration decorator.
	 * 
	 * @return the current duration decorator of condition or action
	 */
	public Duration getDuration();

	/**
	 * Returns optional user friendly name of the element for user interactions.
	 */
	public String getFriendlyName();

	/**
	 * Returns unique identifier of the element.
	 * 
	 * @return the id, can be <code>null</code> if no id is set
	 */
	public String getId();

	/**
	 * Gets an id for this element and generates a new id if no id for this element is available.
	 * 
	 * @return id, never <code>null</code>
	 */
	public String getOrGenerateID();

	/**
	 * Returns true if rule element is enabled, otherwise false.
	 */
	public boolean isEnabled();

	/**
	 * Replaces the duration decorator of this element.
	 */
	public void setDuration(Duration duration);

	/**
	 * Sets the duration by its length in milliseconds instead of by a decorator.
	 */
	public void setDurationMillis(long durationMillis);

	/**
	 * Sets whether the rule element is enabled.
	 */
	public void setEnabled(boolean isRuleElementEnabled);

	/**
	 * Sets the user friendly name of the element.
	 */
	public void setFriendlyName(String friendlyName);

	/**
	 * Sets the unique identifier of the element.
	 */
	public void setId(String id);
}
