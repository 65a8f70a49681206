/*
 * Declares an EMF object binding a place identifier to a week schedule, a heating mode and a list
 * of involved device strings, with operations changing the setting for a day and time, and the
 * mode.
 */
package de.syrazo.api.heating;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface PlaceSchedule extends EObject
{
  WeekTemperatureSchedule getWeekSchedule();

  void setWeekSchedule(WeekTemperatureSchedule value);

  String getPlaceIdentifier();

  void setPlaceIdentifier(String value);

  HeatingMode getMode();

  void setMode(HeatingMode value);

  EList<String> getInvolvedDevices();

  void changeTemperatureSetting(DayOfWeek dayOfWeek, int hour, int minute, String temperatureSettingIdentifier);

  void changeMode(HeatingMode mode);

} // PlaceSchedule
