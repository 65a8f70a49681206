/*
 * Declares an EMF object holding one DayTemperatureSchedule for each of the seven weekdays through
 * getter and setter pairs. Declaration order runs Tuesday, Wednesday, Monday, Sunday, Saturday,
 * Friday, Thursday, so it does not follow the calendar.
 */
package de.syrazo.api.heating;

import org.eclipse.emf.ecore.EObject;

public interface WeekTemperatureSchedule extends EObject
{
  DayTemperatureSchedule getTuesday();

  void setTuesday(DayTemperatureSchedule value);

  DayTemperatureSchedule getWednesday();

  void setWednesday(DayTemperatureSchedule value);

  DayTemperatureSchedule getMonday();

  void setMonday(DayTemperatureSchedule value);

  DayTemperatureSchedule getSunday();

  void setSunday(DayTemperatureSchedule value);

  DayTemperatureSchedule getSaturday();

  void setSaturday(DayTemperatureSchedule value);

  DayTemperatureSchedule getFriday();

  void setFriday(DayTemperatureSchedule value);

  DayTemperatureSchedule getThursday();

  void setThursday(DayTemperatureSchedule value);

} // WeekTemperatureSchedule
