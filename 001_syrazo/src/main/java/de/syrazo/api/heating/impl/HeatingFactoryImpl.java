/*
 * Builds the heating model's objects and turns its two enumeration datatypes, DayOfWeek and
 * HeatingMode, into strings and back. init reuses the factory that the global EMF package registry
 * holds for HeatingPackage's namespace URI. It makes a new factory only when none is registered or
 * the lookup fails. The reflective entry points create, createFromString and convertToString each
 * switch on the classifier ID that HeatingPackage assigns. Each hands the matching case to one
 * typed method and throws IllegalArgumentException for any other ID.
 */
package de.syrazo.api.heating.impl;

import de.syrazo.api.heating.Absence;
import de.syrazo.api.heating.DayOfWeek;
import de.syrazo.api.heating.DayTemperatureSchedule;
import de.syrazo.api.heating.HeatingAPI;
import de.syrazo.api.heating.HeatingFactory;
import de.syrazo.api.heating.HeatingMode;
import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.PlaceSchedule;
import de.syrazo.api.heating.TemperatureSetting;
import de.syrazo.api.heating.WeekTemperatureSchedule;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The <b>Factory</b> for the heating model. It provides a create method for each non-abstract class
 * of the model.
 */
public class HeatingFactoryImpl extends EFactoryImpl implements HeatingFactory
{
  /**
   * Creates the default factory implementation, or returns the one registered for the package.
   */
  public static HeatingFactory init()
  {
    // Any exception from the lookup or the cast is logged and the method falls back to a new
    // instance, so init never returns null. A registered factory of another type is one such case.
    try
    {
      HeatingFactory theHeatingFactory = (HeatingFactory)EPackage.Registry.INSTANCE.getEFactory(HeatingPackage.eNS_URI);
      if (theHeatingFactory != null)
      {
        return theHeatingFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    // The fallback instance is not put into the registry here, so every call that reaches this
    // line builds a separate factory.
    return new HeatingFactoryImpl();
  }

  public HeatingFactoryImpl()
  {
    super();
  }

  @Override
  public EObject create(EClass eClass)
  {
    // Six model classes have a case here; any other classifier ID ends in the exception that names
    // the class.
    switch (eClass.getClassifierID())
    {
      case HeatingPackage.HEATING_API: return createHeatingAPI();
      case HeatingPackage.DAY_TEMPERATURE_SCHEDULE: return createDayTemperatureSchedule();
      case HeatingPackage.PLACE_SCHEDULE: return createPlaceSchedule();
      case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE: return createWeekTemperatureSchedule();
      case HeatingPackage.TEMPERATURE_SETTING: return createTemperatureSetting();
      case HeatingPackage.ABSENCE: return createAbsence();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public Object createFromString(EDataType eDataType, String initialValue)
  {
    // Parsing is defined only for the two enumerations; text for any other datatype is rejected.
    switch (eDataType.getClassifierID())
    {
      case HeatingPackage.DAY_OF_WEEK:
        return createDayOfWeekFromString(eDataType, initialValue);
      case HeatingPackage.HEATING_MODE:
        return createHeatingModeFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public String convertToString(EDataType eDataType, Object instanceValue)
  {
    switch (eDataType.getClassifierID())
    {
      case HeatingPackage.DAY_OF_WEEK:
        return convertDayOfWeekToString(eDataType, instanceValue);
      case HeatingPackage.HEATING_MODE:
        return convertHeatingModeToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public HeatingAPI createHeatingAPI()
  {
    HeatingAPIImpl heatingAPI = new HeatingAPIImpl();
    return heatingAPI;
  }

  @Override
  public DayTemperatureSchedule createDayTemperatureSchedule()
  {
    DayTemperatureScheduleImpl dayTemperatureSchedule = new DayTemperatureScheduleImpl();
    return dayTemperatureSchedule;
  }

  @Override
  public PlaceSchedule createPlaceSchedule()
  {
    PlaceScheduleImpl placeSchedule = new PlaceScheduleImpl();
    return placeSchedule;
  }

  @Override
  public WeekTemperatureSchedule createWeekTemperatureSchedule()
  {
    WeekTemperatureScheduleImpl weekTemperatureSchedule = new WeekTemperatureScheduleImpl();
    return weekTemperatureSchedule;
  }

  @Override
  public TemperatureSetting createTemperatureSetting()
  {
    TemperatureSettingImpl temperatureSetting = new TemperatureSettingImpl();
    return temperatureSetting;
  }

  @Override
  public Absence createAbsence()
  {
    AbsenceImpl absence = new AbsenceImpl();
    return absence;
  }

  public DayOfWeek createDayOfWeekFromString(EDataType eDataType, String initialValue)
  {
    DayOfWeek result = DayOfWeek.get(initialValue);
    // A null from get becomes an IllegalArgumentException naming the text and the datatype, so
    // parsing never yields null. The same holds for HeatingMode below.
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertDayOfWeekToString(EDataType eDataType, Object instanceValue)
  {
    // Null stays null; otherwise the enumerator's toString is the stored text, which parses back
    // only if DayOfWeek.get accepts it.
    return instanceValue == null ? null : instanceValue.toString();
  }

  public HeatingMode createHeatingModeFromString(EDataType eDataType, String initialValue)
  {
    HeatingMode result = HeatingMode.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertHeatingModeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  @Override
  public HeatingPackage getHeatingPackage()
  {
    // getEPackage returns the package this factory is attached to; the cast succeeds only while
    // that is a HeatingPackage.
    return (HeatingPackage)getEPackage();
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static HeatingPackage getPackage()
  {
    // Reads the static package singleton instead of asking this factory instance for its package.
    return HeatingPackage.eINSTANCE;
  }

} //HeatingFactoryImpl
