package de.syrazo.models.rules;

/**
 * Condition fulfilled by user input.
 */
public interface UserInputCondition extends RuleCondition {
	/**
	 * Three seconds, in milliseconds.
	 */
	public static final long USER_INPUT_DURATION_MILLIS = 3000;

	/**
	 * Called when user input has been received.
	 * 
	 */
	public void userInputReceived();
}
