package de.syrazo.app.api.environment;

/**
 * A SituationTransition describes a transition to another situation after a specified
 * amount of time spent in the current situation.
 *
 */
public interface SituationTransition {

	/**
	 * Returns the situation identifier of the target situation.
	 * @return the target situation identifier
	 */
	String getSituationIdentifier();

	/**
	 * Sets the situation identifier of the target situation.
	 * @param situationIdentifier situation identifier of the target situation
	 */
	void setSituationIdentifier(final String situationIdentifier);

	/**
	 * Gets the amount of time (in seconds) after the current situation ends
	 * and the new situation begins.
	 * @return the timeout in seconds
	 */
	long getTimeoutSeconds();

	/**
	 * Sets the amount of time (in seconds) after the current situation ends.
	 * @param timeout the timeout in seconds
	 */
	void setTimeoutSeconds(final long timeout);
	
}
