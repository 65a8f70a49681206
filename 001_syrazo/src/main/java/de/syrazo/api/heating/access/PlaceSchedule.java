package de.syrazo.api.heating.access;

import de.syrazo.api.heating.DayOfWeek;
import de.syrazo.api.heating.HeatingMode;

import java.util.List;

/**
 * Heating schedule of one place, with its week schedule, involved device identifiers and heating
 * mode.
 */
public interface PlaceSchedule {

	public interface PlaceScheduleObserver {

		void placeIdentifierChanged(String newPlaceIdentifier);

		void weekScheduleChanged(WeekTemperatureSchedule newWeekSchedule);

		void addedToInvolvedDevices(String newInvolvedDevices);

		void removedFromInvolvedDevices(String oldInvolvedDevices);

		void modeChanged(HeatingMode newMode);

	}

	/**
	 * Sets an Observer for this Object that receives the change events of its
	 * attributes and collections. Only one Observer per Object can exist.
	 * 
	 */
	void setObserver(PlaceScheduleObserver aObserver);

	String getPlaceIdentifier();

	WeekTemperatureSchedule getWeekSchedule();

	List<String> getInvolvedDevices();

	HeatingMode getMode();

	/**
	 * Hour and minute select a quarter-hour slot of the given day's schedule; setting is a String
	 * like the slot values.
	 */
	void changeTemperatureSetting(DayOfWeek day, int hour, int minute,
			String setting);

	void changeMode(HeatingMode mode);

}
