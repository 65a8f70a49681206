package de.syrazo.models.rules;

/**
 * Rule condition whose tracking can be started and stopped independently of fulfilment.
 */
public interface Condition extends IfThenElseRuleElement {
	/**
	 * Activates condition tracking.
	 */
	public void activate();

	/**
	 * Deactivates condition tracking.
	 */
	public void deactivate();

	/**
	 * Returns whether the condition is active.
	 * 
	 * @return true if condition monitoring is started, false if condition monitoring is stopped
	 */
	boolean isActive();

	/**
	 * Sets whether the condition is active.
	 */
	public void setActive(boolean active);

	/**
	 * Set whether the condition is fulfilled.
	 * 
	 * @param fulfilled
	 */
	void setFulfilled(boolean fulfilled);

	/**
	 * Returns whether the condition is fulfilled.
	 * 
	 * @return true if condition fulfilled, otherwise false
	 */
	public boolean isFulfilled();
}
