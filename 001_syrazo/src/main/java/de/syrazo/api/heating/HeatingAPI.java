/*
 * Declares an EMF object gathering absences, per-place schedules and named temperature settings
 * with a default setting, and operations adding settings by identifier and value or absences by
 * time range, and removing them.
 */
package de.syrazo.api.heating;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface HeatingAPI extends EObject
{
  EList<Absence> getAbsences();

  EList<PlaceSchedule> getHeatingSchedulesOfPlaces();

  EList<TemperatureSetting> getTemperatureSettings();

  TemperatureSetting getDefaultSetting();

  void setDefaultSetting(TemperatureSetting value);

  void addTemperatureSetting(String identifier, double value);

  void addAbsence(long startTime, long endTime);

  void removeTemperatureSetting(String identifier);

  void removeAbsence(Absence absence);

} // HeatingAPI
