package de.syrazo.models.rules;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Condition over hours of the week, with one boolean list for each day.
 */
public interface TimeOfWeekCondition extends RuleCondition {
	/**
	 * Never null; the same holds for every day list.
	 */
	@Nonnull
	public List<Boolean> getFriday();

	@Nonnull
	public List<Boolean> getMonday();

	@Nonnull
	public List<Boolean> getSaturday();

	@Nonnull
	public List<Boolean> getSunday();

	@Nonnull
	public List<Boolean> getThursday();

	@Nonnull
	public List<Boolean> getTuesday();

	@Nonnull
	public List<Boolean> getWednesday();

	/**
	 * Sets whether "hour" is active on "day".
	 * 
	 * @param day
	 *            the day
	 * @param hour
	 *            the hour
	 * @param activeDay
	 *            if the day is fully activated
	 * @param activeHour
	 *            if "hour" is active
	 */
	public void setActiveAt(int day, int hour, boolean activeDay, boolean activeHour);

	/**
	 * Sets "day" as active or inactive.
	 * 
	 * @param day
	 *            the day
	 * @param active
	 *            new status of the day
	 */
	public void setActiveDay(int day, boolean active);

	/**
	 * Sets "hour" as active or inactive.
	 * 
	 * @param hour
	 *            the hour
	 * @param active
	 *            new status of the hour
	 */
	public void setActiveHour(int hour, boolean active);
}
