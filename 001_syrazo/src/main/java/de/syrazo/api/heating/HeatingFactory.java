/*
 * Declares the EMF factory creating each heating model object; eINSTANCE is set once from
 * HeatingFactoryImpl.init() when this interface is initialized.
 */
package de.syrazo.api.heating;

import de.syrazo.api.heating.impl.HeatingFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface HeatingFactory extends EFactory
{
  HeatingFactory eINSTANCE = HeatingFactoryImpl.init();

  PlaceSchedule createPlaceSchedule();

  WeekTemperatureSchedule createWeekTemperatureSchedule();

  DayTemperatureSchedule createDayTemperatureSchedule();

  TemperatureSetting createTemperatureSetting();

  HeatingAPI createHeatingAPI();

  Absence createAbsence();

  HeatingPackage getHeatingPackage();

} //HeatingFactory
