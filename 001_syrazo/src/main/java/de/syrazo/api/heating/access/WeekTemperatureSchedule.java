package de.syrazo.api.heating.access;

/**
 * Groups seven day schedules, one per weekday from Monday to Sunday.
 */
public interface WeekTemperatureSchedule {

	/**
	 * Fires when a whole day schedule object is replaced, not when a slot inside it changes.
	 */
	public interface WeekTemperatureScheduleObserver {

		void mondayChanged(DayTemperatureSchedule newMonday);

		void tuesdayChanged(DayTemperatureSchedule newTuesday);

		void wednesdayChanged(DayTemperatureSchedule newWednesday);

		void thursdayChanged(DayTemperatureSchedule newThursday);

		void fridayChanged(DayTemperatureSchedule newFriday);

		void saturdayChanged(DayTemperatureSchedule newSaturday);

		void sundayChanged(DayTemperatureSchedule newSunday);

	}

	/**
	 * Sets an Observer for this Object that receives the change events of its
	 * attributes. Only one Observer per Object can exist.
	 * 
	 */
	void setObserver(WeekTemperatureScheduleObserver aObserver);

	DayTemperatureSchedule getMonday();

	DayTemperatureSchedule getTuesday();

	DayTemperatureSchedule getWednesday();

	DayTemperatureSchedule getThursday();

	DayTemperatureSchedule getFriday();

	DayTemperatureSchedule getSaturday();

	DayTemperatureSchedule getSunday();

}
