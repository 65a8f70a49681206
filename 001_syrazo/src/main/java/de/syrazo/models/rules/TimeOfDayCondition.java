package de.syrazo.models.rules;

/**
 * Condition for a daily window given by start and end hour and minute.
 */
public interface TimeOfDayCondition extends RuleCondition {
	/**
	 * @return the hour of the start time
	 */
	public int getStartHour();

	/**
	 * @return the minute of the start time
	 */
	public int getStartMinute();

	/**
	 * @return the hour of the end time
	 */
	public int getEndHour();

	/**
	 * @return the minute of the end time
	 */
	public int getEndMinute();

	public void setEndHour(int endHour);

	public void setEndMinute(int endMinute);

	public void setStartHour(int startHour);

	public void setStartMinute(int startMinute);

}
