/*
 * Declares the heating access entry point: it lists place schedules, temperature settings, the
 * default setting and absences; reports additions, removals and default changes through one
 * observer; and adds or removes absences and temperature settings.
 */
package de.syrazo.api.heating.access;

import de.syrazo.api.IOLITEAPI;

import java.util.List;

public interface HeatingAPI extends IOLITEAPI {

	public interface HeatingAPIObserver {

		void addedToHeatingSchedulesOfPlaces(PlaceSchedule newHeatingSchedulesOfPlaces);

		void removedFromHeatingSchedulesOfPlaces(
				PlaceSchedule oldHeatingSchedulesOfPlaces);

		void addedToTemperatureSettings(TemperatureSetting newTemperatureSettings);

		void removedFromTemperatureSettings(
				TemperatureSetting oldTemperatureSettings);

		void defaultSettingChanged(TemperatureSetting newDefaultSetting);

		void addedToAbsences(Absence newAbsences);

		void removedFromAbsences(Absence oldAbsences);

	}

	/**
	 * Sets an Observer for this Object that receives the change events of its
	 * attributes and collections. Only one Observer per Object can exist.
	 * 
	 */
	void setObserver(HeatingAPIObserver aObserver);

	List<PlaceSchedule> getHeatingSchedulesOfPlaces();

	List<TemperatureSetting> getTemperatureSettings();

	TemperatureSetting getDefaultSetting();

	List<Absence> getAbsences();

	/**
	 * Takes the same start and end longs that Absence.getStart and getEnd return.
	 */
	void addAbsence(long start, long end);

	/**
	 * Absences are removed by object, whereas temperature settings are removed by identifier
	 * string.
	 */
	void removeAbsence(Absence oldAbsences);

	void addTemperatureSetting(String identifier, double value);

	void removeTemperatureSetting(String identifier);

}
