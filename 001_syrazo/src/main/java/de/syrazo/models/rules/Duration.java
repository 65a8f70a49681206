package de.syrazo.models.rules;

/**
 * Decorator giving a rule element a time interval in milliseconds.
 */
public interface Duration extends Decorator {
	/**
	 * The length of the time interval.
	 * @return the length in milliseconds
	 */
	public long getLengthMillis();
	
	/**
	 * Sets the length of the time interval.
	 * 
	 * @param lengthMillis the length in milliseconds
	 */
	public void setLengthMillis(long lengthMillis);


}
