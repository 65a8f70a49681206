/*
 * Declares the heating model's metadata for EMF: integer IDs for its six classes and two enums,
 * per-class feature and operation IDs with their counts, getters that return the matching EClass,
 * EAttribute, EReference, EOperation and EEnum objects, and a nested Literals interface that holds
 * those objects as constants. The int IDs are plain compile-time numbers, while every meta object
 * is reached through eINSTANCE, which HeatingPackageImpl.init() supplies. A change to the model
 * must keep the IDs, the counts, the getters and the literals in step, since all four describe the
 * same classes and features under matching names.
 */
package de.syrazo.api.heating;

import de.syrazo.api.heating.impl.HeatingPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the heating model. It contains accessors for the meta objects to represent
 * each class, each feature of each class, each operation of each class, and each enum.
 *
 * @see de.syrazo.api.heating.HeatingFactory
 */
public interface HeatingPackage extends EPackage
{
  /**
   * Name, namespace URI and prefix are compile-time string constants, so reading them does not
   * start the interface initialization that eINSTANCE depends on.
   */
  String eNAME = "heating";

  String eNS_URI = "http://www.syrazo.de/models/heating-api-1.0.ecore";

  String eNS_PREFIX = "heating";

  /**
   * Set during interface initialization by HeatingPackageImpl.init(); the first read of eINSTANCE,
   * or of any field of Literals, runs it, while the int IDs below are constant variables inlined
   * at compile time and never trigger it.
   */
  HeatingPackage eINSTANCE = HeatingPackageImpl.init();

  /**
   * Classifier IDs number the model's types from 0: the six classes take 0 to 5 and the two enums
   * 6 and 7, e.g. PLACE_SCHEDULE is 2 and HEATING_MODE is 7.
   */
  int HEATING_API = 0;
  /**
   * Feature IDs are counted from 0 within each class, so the four HeatingAPI features take 0 to 3.
   */
  int HEATING_API__HEATING_SCHEDULES_OF_PLACES = 0;
  int HEATING_API__TEMPERATURE_SETTINGS = 1;
  int HEATING_API__DEFAULT_SETTING = 2;
  int HEATING_API__ABSENCES = 3;
  /**
   * One past the last feature ID, 3 + 1 = 4; inserting a feature shifts the IDs after it and
   * raises this count, and the getters and literals must follow.
   */
  int HEATING_API_FEATURE_COUNT = 4;
  /**
   * Operation IDs form a separate series that also starts at 0, so ADD_ABSENCE sharing the value 0
   * with HEATING_SCHEDULES_OF_PLACES is no clash; the triple underscore marks an operation and the
   * appended parameter types keep one signature apart from another.
   */
  int HEATING_API___ADD_ABSENCE__LONG_LONG = 0;
  int HEATING_API___REMOVE_ABSENCE__ABSENCE = 1;
  int HEATING_API___ADD_TEMPERATURE_SETTING__STRING_DOUBLE = 2;
  int HEATING_API___REMOVE_TEMPERATURE_SETTING__STRING = 3;
  /**
   * Four operations, IDs 0 to 3, so the count is 4; an added operation needs the next ID and a
   * raised count.
   */
  int HEATING_API_OPERATION_COUNT = 4;

  /**
   * DayTemperatureSchedule has one attribute per quarter hour of the day and no operations.
   */
  int DAY_TEMPERATURE_SCHEDULE = 1;
  /**
   * Slot IDs follow hour * 4 + minute / 15: H00M00 is 0 * 4 + 0 = 0, and H01M00 below is 1 * 4 + 0
   * = 4.
   */
  int DAY_TEMPERATURE_SCHEDULE__H00M00 = 0;
  int DAY_TEMPERATURE_SCHEDULE__H00M15 = 1;
  int DAY_TEMPERATURE_SCHEDULE__H00M30 = 2;
  int DAY_TEMPERATURE_SCHEDULE__H00M45 = 3;
  int DAY_TEMPERATURE_SCHEDULE__H01M00 = 4;
  int DAY_TEMPERATURE_SCHEDULE__H01M15 = 5;
  int DAY_TEMPERATURE_SCHEDULE__H01M30 = 6;
  int DAY_TEMPERATURE_SCHEDULE__H01M45 = 7;
  int DAY_TEMPERATURE_SCHEDULE__H02M00 = 8;
  int DAY_TEMPERATURE_SCHEDULE__H02M15 = 9;
  int DAY_TEMPERATURE_SCHEDULE__H02M30 = 10;
  int DAY_TEMPERATURE_SCHEDULE__H02M45 = 11;
  int DAY_TEMPERATURE_SCHEDULE__H03M00 = 12;
  int DAY_TEMPERATURE_SCHEDULE__H03M15 = 13;
  int DAY_TEMPERATURE_SCHEDULE__H03M30 = 14;
  int DAY_TEMPERATURE_SCHEDULE__H03M45 = 15;
  int DAY_TEMPERATURE_SCHEDULE__H04M00 = 16;
  int DAY_TEMPERATURE_SCHEDULE__H04M15 = 17;
  int DAY_TEMPERATURE_SCHEDULE__H04M30 = 18;
  int DAY_TEMPERATURE_SCHEDULE__H04M45 = 19;
  int DAY_TEMPERATURE_SCHEDULE__H05M00 = 20;
  int DAY_TEMPERATURE_SCHEDULE__H05M15 = 21;
  int DAY_TEMPERATURE_SCHEDULE__H05M30 = 22;
  int DAY_TEMPERATURE_SCHEDULE__H05M45 = 23;
  int DAY_TEMPERATURE_SCHEDULE__H06M00 = 24;
  int DAY_TEMPERATURE_SCHEDULE__H06M15 = 25;
  int DAY_TEMPERATURE_SCHEDULE__H06M30 = 26;
  int DAY_TEMPERATURE_SCHEDULE__H06M45 = 27;
  int DAY_TEMPERATURE_SCHEDULE__H07M00 = 28;
  int DAY_TEMPERATURE_SCHEDULE__H07M15 = 29;
  /**
   * Worked case: 07:30 gives 7 * 4 + 30 / 15 = 28 + 2 = 30.
   */
  int DAY_TEMPERATURE_SCHEDULE__H07M30 = 30;
  int DAY_TEMPERATURE_SCHEDULE__H07M45 = 31;
  int DAY_TEMPERATURE_SCHEDULE__H08M00 = 32;
  int DAY_TEMPERATURE_SCHEDULE__H08M15 = 33;
  int DAY_TEMPERATURE_SCHEDULE__H08M30 = 34;
  int DAY_TEMPERATURE_SCHEDULE__H08M45 = 35;
  int DAY_TEMPERATURE_SCHEDULE__H09M00 = 36;
  int DAY_TEMPERATURE_SCHEDULE__H09M15 = 37;
  int DAY_TEMPERATURE_SCHEDULE__H09M30 = 38;
  int DAY_TEMPERATURE_SCHEDULE__H09M45 = 39;
  int DAY_TEMPERATURE_SCHEDULE__H10M00 = 40;
  int DAY_TEMPERATURE_SCHEDULE__H10M15 = 41;
  int DAY_TEMPERATURE_SCHEDULE__H10M30 = 42;
  int DAY_TEMPERATURE_SCHEDULE__H10M45 = 43;
  int DAY_TEMPERATURE_SCHEDULE__H11M00 = 44;
  int DAY_TEMPERATURE_SCHEDULE__H11M15 = 45;
  int DAY_TEMPERATURE_SCHEDULE__H11M30 = 46;
  int DAY_TEMPERATURE_SCHEDULE__H11M45 = 47;
  /**
   * Noon sits at 12 * 4 = 48, exactly half of the 96 slots.
   */
  int DAY_TEMPERATURE_SCHEDULE__H12M00 = 48;
  int DAY_TEMPERATURE_SCHEDULE__H12M15 = 49;
  int DAY_TEMPERATURE_SCHEDULE__H12M30 = 50;
  int DAY_TEMPERATURE_SCHEDULE__H12M45 = 51;
  int DAY_TEMPERATURE_SCHEDULE__H13M00 = 52;
  int DAY_TEMPERATURE_SCHEDULE__H13M15 = 53;
  int DAY_TEMPERATURE_SCHEDULE__H13M30 = 54;
  int DAY_TEMPERATURE_SCHEDULE__H13M45 = 55;
  int DAY_TEMPERATURE_SCHEDULE__H14M00 = 56;
  int DAY_TEMPERATURE_SCHEDULE__H14M15 = 57;
  int DAY_TEMPERATURE_SCHEDULE__H14M30 = 58;
  int DAY_TEMPERATURE_SCHEDULE__H14M45 = 59;
  int DAY_TEMPERATURE_SCHEDULE__H15M00 = 60;
  int DAY_TEMPERATURE_SCHEDULE__H15M15 = 61;
  int DAY_TEMPERATURE_SCHEDULE__H15M30 = 62;
  int DAY_TEMPERATURE_SCHEDULE__H15M45 = 63;
  int DAY_TEMPERATURE_SCHEDULE__H16M00 = 64;
  int DAY_TEMPERATURE_SCHEDULE__H16M15 = 65;
  int DAY_TEMPERATURE_SCHEDULE__H16M30 = 66;
  int DAY_TEMPERATURE_SCHEDULE__H16M45 = 67;
  int DAY_TEMPERATURE_SCHEDULE__H17M00 = 68;
  int DAY_TEMPERATURE_SCHEDULE__H17M15 = 69;
  int DAY_TEMPERATURE_SCHEDULE__H17M30 = 70;
  int DAY_TEMPERATURE_SCHEDULE__H17M45 = 71;
  int DAY_TEMPERATURE_SCHEDULE__H18M00 = 72;
  int DAY_TEMPERATURE_SCHEDULE__H18M15 = 73;
  int DAY_TEMPERATURE_SCHEDULE__H18M30 = 74;
  int DAY_TEMPERATURE_SCHEDULE__H18M45 = 75;
  int DAY_TEMPERATURE_SCHEDULE__H19M00 = 76;
  int DAY_TEMPERATURE_SCHEDULE__H19M15 = 77;
  int DAY_TEMPERATURE_SCHEDULE__H19M30 = 78;
  int DAY_TEMPERATURE_SCHEDULE__H19M45 = 79;
  int DAY_TEMPERATURE_SCHEDULE__H20M00 = 80;
  int DAY_TEMPERATURE_SCHEDULE__H20M15 = 81;
  int DAY_TEMPERATURE_SCHEDULE__H20M30 = 82;
  int DAY_TEMPERATURE_SCHEDULE__H20M45 = 83;
  int DAY_TEMPERATURE_SCHEDULE__H21M00 = 84;
  int DAY_TEMPERATURE_SCHEDULE__H21M15 = 85;
  int DAY_TEMPERATURE_SCHEDULE__H21M30 = 86;
  int DAY_TEMPERATURE_SCHEDULE__H21M45 = 87;
  int DAY_TEMPERATURE_SCHEDULE__H22M00 = 88;
  int DAY_TEMPERATURE_SCHEDULE__H22M15 = 89;
  int DAY_TEMPERATURE_SCHEDULE__H22M30 = 90;
  int DAY_TEMPERATURE_SCHEDULE__H22M45 = 91;
  int DAY_TEMPERATURE_SCHEDULE__H23M00 = 92;
  int DAY_TEMPERATURE_SCHEDULE__H23M15 = 93;
  int DAY_TEMPERATURE_SCHEDULE__H23M30 = 94;
  /**
   * The last slot, 23:45, is 23 * 4 + 45 / 15 = 92 + 3 = 95.
   */
  int DAY_TEMPERATURE_SCHEDULE__H23M45 = 95;
  /**
   * 96 = 24 hours * 4 quarters, one past the last slot ID 95; an index outside 0 to 95 names no
   * feature of this class.
   */
  int DAY_TEMPERATURE_SCHEDULE_FEATURE_COUNT = 96;
  int DAY_TEMPERATURE_SCHEDULE_OPERATION_COUNT = 0;

  /**
   * PlaceSchedule has three attributes and one reference, numbered 0 to 3 regardless of kind.
   */
  int PLACE_SCHEDULE = 2;
  int PLACE_SCHEDULE__PLACE_IDENTIFIER = 0;
  int PLACE_SCHEDULE__WEEK_SCHEDULE = 1;
  int PLACE_SCHEDULE__INVOLVED_DEVICES = 2;
  int PLACE_SCHEDULE__MODE = 3;
  /**
   * One past the last PlaceSchedule feature ID, 3 + 1 = 4.
   */
  int PLACE_SCHEDULE_FEATURE_COUNT = 4;
  /**
   * Both PlaceSchedule operations restart the operation series at 0; the suffix records the
   * parameter list DayOfWeek, int, int, String, the same list that ends the matching getter's
   * name.
   */
  int PLACE_SCHEDULE___CHANGE_TEMPERATURE_SETTING__DAYOFWEEK_INT_INT_STRING = 0;
  int PLACE_SCHEDULE___CHANGE_MODE__HEATINGMODE = 1;
  int PLACE_SCHEDULE_OPERATION_COUNT = 2;

  /**
   * WeekTemperatureSchedule holds seven references, one per day, and no operations.
   */
  int WEEK_TEMPERATURE_SCHEDULE = 3;
  /**
   * Day feature IDs match DayOfWeek values one for one, MONDAY 0 through SUNDAY 6; e.g. WEDNESDAY
   * is 2 here and DayOfWeek.WEDNESDAY_VALUE is 2, so reordering either numbering breaks that
   * match.
   */
  int WEEK_TEMPERATURE_SCHEDULE__MONDAY = 0;
  int WEEK_TEMPERATURE_SCHEDULE__TUESDAY = 1;
  int WEEK_TEMPERATURE_SCHEDULE__WEDNESDAY = 2;
  int WEEK_TEMPERATURE_SCHEDULE__THURSDAY = 3;
  int WEEK_TEMPERATURE_SCHEDULE__FRIDAY = 4;
  int WEEK_TEMPERATURE_SCHEDULE__SATURDAY = 5;
  int WEEK_TEMPERATURE_SCHEDULE__SUNDAY = 6;
  /**
   * Seven days, IDs 0 to 6, give a count of 7.
   */
  int WEEK_TEMPERATURE_SCHEDULE_FEATURE_COUNT = 7;
  /**
   * Zero operations, so WeekTemperatureSchedule has no operation IDs or operation getters.
   */
  int WEEK_TEMPERATURE_SCHEDULE_OPERATION_COUNT = 0;

  /**
   * TemperatureSetting has two attributes, value and identifier, and a single operation whose ID 0
   * begins its own series.
   */
  int TEMPERATURE_SETTING = 4;
  int TEMPERATURE_SETTING__VALUE = 0;
  int TEMPERATURE_SETTING__IDENTIFIER = 1;
  int TEMPERATURE_SETTING_FEATURE_COUNT = 2;
  int TEMPERATURE_SETTING___SET_NEW_VALUE__DOUBLE = 0;
  int TEMPERATURE_SETTING_OPERATION_COUNT = 1;

  /**
   * Absence has two attributes and no operations; it is the type HeatingAPI's removeAbsence
   * operation takes, as that ID's suffix shows, while addAbsence takes two longs.
   */
  int ABSENCE = 5;
  int ABSENCE__START = 0;
  int ABSENCE__END = 1;
  /**
   * Two features, start 0 and end 1, so the count is 2.
   */
  int ABSENCE_FEATURE_COUNT = 2;
  int ABSENCE_OPERATION_COUNT = 0;

  /**
   * The two enums have classifier IDs only; enums carry no features or operations, so no counts
   * follow.
   */
  int DAY_OF_WEEK = 6;

  int HEATING_MODE = 7;

  /**
   * The getters return the meta objects behind the IDs above, named class first, then a single
   * underscore and the feature, or a double underscore and the operation with its parameter types;
   * Literals calls each of them on eINSTANCE.
   */
  EClass getHeatingAPI();

  /**
   * References come back as EReference and attributes as EAttribute, so the return type tells
   * which kind each feature is; HeatingAPI's four features are all references.
   */
  EReference getHeatingAPI_HeatingSchedulesOfPlaces();

  EReference getHeatingAPI_TemperatureSettings();

  EReference getHeatingAPI_DefaultSetting();

  EReference getHeatingAPI_Absences();

  /**
   * Operation getters put a double underscore before the operation name and its parameter types,
   * mirroring the triple-underscore IDs; this one pairs with HEATING_API___ADD_ABSENCE__LONG_LONG,
   * ID 0.
   */
  EOperation getHeatingAPI__AddAbsence__long_long();

  EOperation getHeatingAPI__RemoveAbsence__Absence();

  EOperation getHeatingAPI__AddTemperatureSetting__String_double();

  EOperation getHeatingAPI__RemoveTemperatureSetting__String();

  /**
   * Each slot getter pairs with the int ID of the same name, e.g. getDayTemperatureSchedule_H00m15
   * with DAY_TEMPERATURE_SCHEDULE__H00M15, which is 1.
   */
  EClass getDayTemperatureSchedule();

  EAttribute getDayTemperatureSchedule_H00m00();

  EAttribute getDayTemperatureSchedule_H00m15();

  EAttribute getDayTemperatureSchedule_H00m30();

  EAttribute getDayTemperatureSchedule_H00m45();

  EAttribute getDayTemperatureSchedule_H01m00();

  EAttribute getDayTemperatureSchedule_H01m15();

  EAttribute getDayTemperatureSchedule_H01m30();

  EAttribute getDayTemperatureSchedule_H01m45();

  EAttribute getDayTemperatureSchedule_H02m00();

  EAttribute getDayTemperatureSchedule_H02m15();

  EAttribute getDayTemperatureSchedule_H02m30();

  EAttribute getDayTemperatureSchedule_H02m45();

  EAttribute getDayTemperatureSchedule_H03m00();

  EAttribute getDayTemperatureSchedule_H03m15();

  EAttribute getDayTemperatureSchedule_H03m30();

  EAttribute getDayTemperatureSchedule_H03m45();

  EAttribute getDayTemperatureSchedule_H04m00();

  EAttribute getDayTemperatureSchedule_H04m15();

  EAttribute getDayTemperatureSchedule_H04m30();

  EAttribute getDayTemperatureSchedule_H04m45();

  EAttribute getDayTemperatureSchedule_H05m00();

  EAttribute getDayTemperatureSchedule_H05m15();

  EAttribute getDayTemperatureSchedule_H05m30();

  EAttribute getDayTemperatureSchedule_H05m45();

  EAttribute getDayTemperatureSchedule_H06m00();

  EAttribute getDayTemperatureSchedule_H06m15();

  EAttribute getDayTemperatureSchedule_H06m30();

  EAttribute getDayTemperatureSchedule_H06m45();

  EAttribute getDayTemperatureSchedule_H07m00();

  EAttribute getDayTemperatureSchedule_H07m15();

  EAttribute getDayTemperatureSchedule_H07m30();

  EAttribute getDayTemperatureSchedule_H07m45();

  EAttribute getDayTemperatureSchedule_H08m00();

  EAttribute getDayTemperatureSchedule_H08m15();

  EAttribute getDayTemperatureSchedule_H08m30();

  EAttribute getDayTemperatureSchedule_H08m45();

  EAttribute getDayTemperatureSchedule_H09m00();

  EAttribute getDayTemperatureSchedule_H09m15();

  EAttribute getDayTemperatureSchedule_H09m30();

  EAttribute getDayTemperatureSchedule_H09m45();

  EAttribute getDayTemperatureSchedule_H10m00();

  EAttribute getDayTemperatureSchedule_H10m15();

  EAttribute getDayTemperatureSchedule_H10m30();

  EAttribute getDayTemperatureSchedule_H10m45();

  EAttribute getDayTemperatureSchedule_H11m00();

  EAttribute getDayTemperatureSchedule_H11m15();

  EAttribute getDayTemperatureSchedule_H11m30();

  EAttribute getDayTemperatureSchedule_H11m45();

  EAttribute getDayTemperatureSchedule_H12m00();

  EAttribute getDayTemperatureSchedule_H12m15();

  EAttribute getDayTemperatureSchedule_H12m30();

  EAttribute getDayTemperatureSchedule_H12m45();

  EAttribute getDayTemperatureSchedule_H13m00();

  EAttribute getDayTemperatureSchedule_H13m15();

  EAttribute getDayTemperatureSchedule_H13m30();

  EAttribute getDayTemperatureSchedule_H13m45();

  EAttribute getDayTemperatureSchedule_H14m00();

  EAttribute getDayTemperatureSchedule_H14m15();

  EAttribute getDayTemperatureSchedule_H14m30();

  EAttribute getDayTemperatureSchedule_H14m45();

  EAttribute getDayTemperatureSchedule_H15m00();

  EAttribute getDayTemperatureSchedule_H15m15();

  EAttribute getDayTemperatureSchedule_H15m30();

  EAttribute getDayTemperatureSchedule_H15m45();

  EAttribute getDayTemperatureSchedule_H16m00();

  EAttribute getDayTemperatureSchedule_H16m15();

  EAttribute getDayTemperatureSchedule_H16m30();

  EAttribute getDayTemperatureSchedule_H16m45();

  EAttribute getDayTemperatureSchedule_H17m00();

  EAttribute getDayTemperatureSchedule_H17m15();

  EAttribute getDayTemperatureSchedule_H17m30();

  EAttribute getDayTemperatureSchedule_H17m45();

  EAttribute getDayTemperatureSchedule_H18m00();

  EAttribute getDayTemperatureSchedule_H18m15();

  EAttribute getDayTemperatureSchedule_H18m30();

  EAttribute getDayTemperatureSchedule_H18m45();

  EAttribute getDayTemperatureSchedule_H19m00();

  EAttribute getDayTemperatureSchedule_H19m15();

  EAttribute getDayTemperatureSchedule_H19m30();

  EAttribute getDayTemperatureSchedule_H19m45();

  EAttribute getDayTemperatureSchedule_H20m00();

  EAttribute getDayTemperatureSchedule_H20m15();

  EAttribute getDayTemperatureSchedule_H20m30();

  EAttribute getDayTemperatureSchedule_H20m45();

  EAttribute getDayTemperatureSchedule_H21m00();

  EAttribute getDayTemperatureSchedule_H21m15();

  EAttribute getDayTemperatureSchedule_H21m30();

  EAttribute getDayTemperatureSchedule_H21m45();

  EAttribute getDayTemperatureSchedule_H22m00();

  EAttribute getDayTemperatureSchedule_H22m15();

  EAttribute getDayTemperatureSchedule_H22m30();

  EAttribute getDayTemperatureSchedule_H22m45();

  EAttribute getDayTemperatureSchedule_H23m00();

  EAttribute getDayTemperatureSchedule_H23m15();

  EAttribute getDayTemperatureSchedule_H23m30();

  /**
   * Last of the 96 slot getters, paired with ID 95.
   */
  EAttribute getDayTemperatureSchedule_H23m45();

  /**
   * PlaceSchedule mixes kinds: place identifier, involved devices and mode come back as
   * EAttribute, the week schedule as EReference.
   */
  EClass getPlaceSchedule();

  EAttribute getPlaceSchedule_PlaceIdentifier();

  EReference getPlaceSchedule_WeekSchedule();

  EAttribute getPlaceSchedule_InvolvedDevices();

  EAttribute getPlaceSchedule_Mode();

  /**
   * Its parameter list DayOfWeek, int, int, String is part of the name, so a changed signature
   * means a renamed getter, ID constant and Literals field.
   */
  EOperation getPlaceSchedule__ChangeTemperatureSetting__DayOfWeek_int_int_String();

  EOperation getPlaceSchedule__ChangeMode__HeatingMode();

  /**
   * The day reference getters run Monday to Sunday, in the same order as the IDs 0 to 6.
   */
  EClass getWeekTemperatureSchedule();

  /**
   * Paired with ID 0, the same number as DayOfWeek.MONDAY_VALUE.
   */
  EReference getWeekTemperatureSchedule_Monday();

  EReference getWeekTemperatureSchedule_Tuesday();

  EReference getWeekTemperatureSchedule_Wednesday();

  EReference getWeekTemperatureSchedule_Thursday();

  EReference getWeekTemperatureSchedule_Friday();

  EReference getWeekTemperatureSchedule_Saturday();

  EReference getWeekTemperatureSchedule_Sunday();

  /**
   * TemperatureSetting's value and identifier both come back as EAttribute.
   */
  EClass getTemperatureSetting();

  EAttribute getTemperatureSetting_Value();

  EAttribute getTemperatureSetting_Identifier();

  /**
   * The only TemperatureSetting operation getter, paired with ID 0; its parameter type double is
   * part of the name.
   */
  EOperation getTemperatureSetting__SetNewValue__double();

  /**
   * Absence's start and end are attributes, matching ABSENCE__START 0 and ABSENCE__END 1.
   */
  EClass getAbsence();

  EAttribute getAbsence_Start();

  EAttribute getAbsence_End();

  /**
   * Enum getters return EEnum rather than EClass, for classifier IDs 6 and 7.
   */
  EEnum getDayOfWeek();

  EEnum getHeatingMode();

  HeatingFactory getHeatingFactory();

  /**
   * Defines literals for the meta objects that represent each class, each feature of each class,
   * each operation of each class, and each enum.
   */
  interface Literals
  {
    /**
     * All Literals fields are assigned when Literals is first initialized, each by calling a
     * getter on eINSTANCE, so touching any one of them initializes HeatingPackage, runs init() and
     * fetches every meta object at once.
     */
    EClass HEATING_API = eINSTANCE.getHeatingAPI();

    /**
     * Reference literals are typed EReference like their getters, so they can be passed where an
     * EReference is required without a cast.
     */
    EReference HEATING_API__HEATING_SCHEDULES_OF_PLACES = eINSTANCE.getHeatingAPI_HeatingSchedulesOfPlaces();

    EReference HEATING_API__TEMPERATURE_SETTINGS = eINSTANCE.getHeatingAPI_TemperatureSettings();

    EReference HEATING_API__DEFAULT_SETTING = eINSTANCE.getHeatingAPI_DefaultSetting();

    EReference HEATING_API__ABSENCES = eINSTANCE.getHeatingAPI_Absences();

    /**
     * Operation literals reuse the triple-underscore names of the int IDs but hold the EOperation,
     * not the number: HeatingPackage.HEATING_API___ADD_ABSENCE__LONG_LONG is the int 0, while
     * HeatingPackage.Literals.HEATING_API___ADD_ABSENCE__LONG_LONG is the EOperation, and inside
     * Literals the simple name means this field.
     */
    EOperation HEATING_API___ADD_ABSENCE__LONG_LONG = eINSTANCE.getHeatingAPI__AddAbsence__long_long();

    EOperation HEATING_API___REMOVE_ABSENCE__ABSENCE = eINSTANCE.getHeatingAPI__RemoveAbsence__Absence();

    EOperation HEATING_API___ADD_TEMPERATURE_SETTING__STRING_DOUBLE = eINSTANCE.getHeatingAPI__AddTemperatureSetting__String_double();

    EOperation HEATING_API___REMOVE_TEMPERATURE_SETTING__STRING = eINSTANCE.getHeatingAPI__RemoveTemperatureSetting__String();

    /**
     * Class literals are EClass objects; their numeric classifier IDs remain the outer constants,
     * e.g. HeatingPackage.DAY_TEMPERATURE_SCHEDULE is 1.
     */
    EClass DAY_TEMPERATURE_SCHEDULE = eINSTANCE.getDayTemperatureSchedule();

    /**
     * The 96 slot literals follow the same quarter-hour order as the int IDs 0 to 95.
     */
    EAttribute DAY_TEMPERATURE_SCHEDULE__H00M00 = eINSTANCE.getDayTemperatureSchedule_H00m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H00M15 = eINSTANCE.getDayTemperatureSchedule_H00m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H00M30 = eINSTANCE.getDayTemperatureSchedule_H00m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H00M45 = eINSTANCE.getDayTemperatureSchedule_H00m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H01M00 = eINSTANCE.getDayTemperatureSchedule_H01m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H01M15 = eINSTANCE.getDayTemperatureSchedule_H01m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H01M30 = eINSTANCE.getDayTemperatureSchedule_H01m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H01M45 = eINSTANCE.getDayTemperatureSchedule_H01m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H02M00 = eINSTANCE.getDayTemperatureSchedule_H02m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H02M15 = eINSTANCE.getDayTemperatureSchedule_H02m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H02M30 = eINSTANCE.getDayTemperatureSchedule_H02m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H02M45 = eINSTANCE.getDayTemperatureSchedule_H02m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H03M00 = eINSTANCE.getDayTemperatureSchedule_H03m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H03M15 = eINSTANCE.getDayTemperatureSchedule_H03m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H03M30 = eINSTANCE.getDayTemperatureSchedule_H03m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H03M45 = eINSTANCE.getDayTemperatureSchedule_H03m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H04M00 = eINSTANCE.getDayTemperatureSchedule_H04m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H04M15 = eINSTANCE.getDayTemperatureSchedule_H04m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H04M30 = eINSTANCE.getDayTemperatureSchedule_H04m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H04M45 = eINSTANCE.getDayTemperatureSchedule_H04m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H05M00 = eINSTANCE.getDayTemperatureSchedule_H05m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H05M15 = eINSTANCE.getDayTemperatureSchedule_H05m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H05M30 = eINSTANCE.getDayTemperatureSchedule_H05m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H05M45 = eINSTANCE.getDayTemperatureSchedule_H05m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H06M00 = eINSTANCE.getDayTemperatureSchedule_H06m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H06M15 = eINSTANCE.getDayTemperatureSchedule_H06m15();

    /**
     * Paired with ID 6 * 4 + 30 / 15 = 24 + 2 = 26.
     */
    EAttribute DAY_TEMPERATURE_SCHEDULE__H06M30 = eINSTANCE.getDayTemperatureSchedule_H06m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H06M45 = eINSTANCE.getDayTemperatureSchedule_H06m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H07M00 = eINSTANCE.getDayTemperatureSchedule_H07m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H07M15 = eINSTANCE.getDayTemperatureSchedule_H07m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H07M30 = eINSTANCE.getDayTemperatureSchedule_H07m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H07M45 = eINSTANCE.getDayTemperatureSchedule_H07m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H08M00 = eINSTANCE.getDayTemperatureSchedule_H08m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H08M15 = eINSTANCE.getDayTemperatureSchedule_H08m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H08M30 = eINSTANCE.getDayTemperatureSchedule_H08m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H08M45 = eINSTANCE.getDayTemperatureSchedule_H08m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H09M00 = eINSTANCE.getDayTemperatureSchedule_H09m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H09M15 = eINSTANCE.getDayTemperatureSchedule_H09m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H09M30 = eINSTANCE.getDayTemperatureSchedule_H09m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H09M45 = eINSTANCE.getDayTemperatureSchedule_H09m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H10M00 = eINSTANCE.getDayTemperatureSchedule_H10m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H10M15 = eINSTANCE.getDayTemperatureSchedule_H10m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H10M30 = eINSTANCE.getDayTemperatureSchedule_H10m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H10M45 = eINSTANCE.getDayTemperatureSchedule_H10m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H11M00 = eINSTANCE.getDayTemperatureSchedule_H11m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H11M15 = eINSTANCE.getDayTemperatureSchedule_H11m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H11M30 = eINSTANCE.getDayTemperatureSchedule_H11m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H11M45 = eINSTANCE.getDayTemperatureSchedule_H11m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H12M00 = eINSTANCE.getDayTemperatureSchedule_H12m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H12M15 = eINSTANCE.getDayTemperatureSchedule_H12m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H12M30 = eINSTANCE.getDayTemperatureSchedule_H12m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H12M45 = eINSTANCE.getDayTemperatureSchedule_H12m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H13M00 = eINSTANCE.getDayTemperatureSchedule_H13m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H13M15 = eINSTANCE.getDayTemperatureSchedule_H13m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H13M30 = eINSTANCE.getDayTemperatureSchedule_H13m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H13M45 = eINSTANCE.getDayTemperatureSchedule_H13m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H14M00 = eINSTANCE.getDayTemperatureSchedule_H14m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H14M15 = eINSTANCE.getDayTemperatureSchedule_H14m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H14M30 = eINSTANCE.getDayTemperatureSchedule_H14m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H14M45 = eINSTANCE.getDayTemperatureSchedule_H14m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H15M00 = eINSTANCE.getDayTemperatureSchedule_H15m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H15M15 = eINSTANCE.getDayTemperatureSchedule_H15m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H15M30 = eINSTANCE.getDayTemperatureSchedule_H15m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H15M45 = eINSTANCE.getDayTemperatureSchedule_H15m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H16M00 = eINSTANCE.getDayTemperatureSchedule_H16m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H16M15 = eINSTANCE.getDayTemperatureSchedule_H16m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H16M30 = eINSTANCE.getDayTemperatureSchedule_H16m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H16M45 = eINSTANCE.getDayTemperatureSchedule_H16m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H17M00 = eINSTANCE.getDayTemperatureSchedule_H17m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H17M15 = eINSTANCE.getDayTemperatureSchedule_H17m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H17M30 = eINSTANCE.getDayTemperatureSchedule_H17m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H17M45 = eINSTANCE.getDayTemperatureSchedule_H17m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H18M00 = eINSTANCE.getDayTemperatureSchedule_H18m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H18M15 = eINSTANCE.getDayTemperatureSchedule_H18m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H18M30 = eINSTANCE.getDayTemperatureSchedule_H18m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H18M45 = eINSTANCE.getDayTemperatureSchedule_H18m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H19M00 = eINSTANCE.getDayTemperatureSchedule_H19m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H19M15 = eINSTANCE.getDayTemperatureSchedule_H19m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H19M30 = eINSTANCE.getDayTemperatureSchedule_H19m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H19M45 = eINSTANCE.getDayTemperatureSchedule_H19m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H20M00 = eINSTANCE.getDayTemperatureSchedule_H20m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H20M15 = eINSTANCE.getDayTemperatureSchedule_H20m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H20M30 = eINSTANCE.getDayTemperatureSchedule_H20m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H20M45 = eINSTANCE.getDayTemperatureSchedule_H20m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H21M00 = eINSTANCE.getDayTemperatureSchedule_H21m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H21M15 = eINSTANCE.getDayTemperatureSchedule_H21m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H21M30 = eINSTANCE.getDayTemperatureSchedule_H21m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H21M45 = eINSTANCE.getDayTemperatureSchedule_H21m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H22M00 = eINSTANCE.getDayTemperatureSchedule_H22m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H22M15 = eINSTANCE.getDayTemperatureSchedule_H22m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H22M30 = eINSTANCE.getDayTemperatureSchedule_H22m30();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H22M45 = eINSTANCE.getDayTemperatureSchedule_H22m45();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H23M00 = eINSTANCE.getDayTemperatureSchedule_H23m00();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H23M15 = eINSTANCE.getDayTemperatureSchedule_H23m15();

    EAttribute DAY_TEMPERATURE_SCHEDULE__H23M30 = eINSTANCE.getDayTemperatureSchedule_H23m30();

    /**
     * Last slot literal, 23:45, paired with ID 95.
     */
    EAttribute DAY_TEMPERATURE_SCHEDULE__H23M45 = eINSTANCE.getDayTemperatureSchedule_H23m45();

    /**
     * PlaceSchedule literals keep the mixed kinds of their getters: three EAttribute fields and
     * one EReference.
     */
    EClass PLACE_SCHEDULE = eINSTANCE.getPlaceSchedule();

    EAttribute PLACE_SCHEDULE__PLACE_IDENTIFIER = eINSTANCE.getPlaceSchedule_PlaceIdentifier();

    /**
     * The only reference among PlaceSchedule's literals, ID 1 in the outer numbering.
     */
    EReference PLACE_SCHEDULE__WEEK_SCHEDULE = eINSTANCE.getPlaceSchedule_WeekSchedule();

    EAttribute PLACE_SCHEDULE__INVOLVED_DEVICES = eINSTANCE.getPlaceSchedule_InvolvedDevices();

    EAttribute PLACE_SCHEDULE__MODE = eINSTANCE.getPlaceSchedule_Mode();

    /**
     * Holds the EOperation for the operation with parameters DayOfWeek, int, int, String; the int
     * of this name is 0 and the changeMode one is 1.
     */
    EOperation PLACE_SCHEDULE___CHANGE_TEMPERATURE_SETTING__DAYOFWEEK_INT_INT_STRING = eINSTANCE.getPlaceSchedule__ChangeTemperatureSetting__DayOfWeek_int_int_String();

    EOperation PLACE_SCHEDULE___CHANGE_MODE__HEATINGMODE = eINSTANCE.getPlaceSchedule__ChangeMode__HeatingMode();

    EClass WEEK_TEMPERATURE_SCHEDULE = eINSTANCE.getWeekTemperatureSchedule();

    /**
     * Day literals run Monday to Sunday, the same order as DayOfWeek.VALUES.
     */
    EReference WEEK_TEMPERATURE_SCHEDULE__MONDAY = eINSTANCE.getWeekTemperatureSchedule_Monday();

    EReference WEEK_TEMPERATURE_SCHEDULE__TUESDAY = eINSTANCE.getWeekTemperatureSchedule_Tuesday();

    EReference WEEK_TEMPERATURE_SCHEDULE__WEDNESDAY = eINSTANCE.getWeekTemperatureSchedule_Wednesday();

    EReference WEEK_TEMPERATURE_SCHEDULE__THURSDAY = eINSTANCE.getWeekTemperatureSchedule_Thursday();

    EReference WEEK_TEMPERATURE_SCHEDULE__FRIDAY = eINSTANCE.getWeekTemperatureSchedule_Friday();

    EReference WEEK_TEMPERATURE_SCHEDULE__SATURDAY = eINSTANCE.getWeekTemperatureSchedule_Saturday();

    EReference WEEK_TEMPERATURE_SCHEDULE__SUNDAY = eINSTANCE.getWeekTemperatureSchedule_Sunday();

    /**
     * TemperatureSetting's class literal, classifier ID 4, followed by its two attribute literals
     * and one operation literal.
     */
    EClass TEMPERATURE_SETTING = eINSTANCE.getTemperatureSetting();

    EAttribute TEMPERATURE_SETTING__VALUE = eINSTANCE.getTemperatureSetting_Value();

    EAttribute TEMPERATURE_SETTING__IDENTIFIER = eINSTANCE.getTemperatureSetting_Identifier();

    /**
     * The only TemperatureSetting operation literal; its int counterpart
     * TEMPERATURE_SETTING___SET_NEW_VALUE__DOUBLE is 0.
     */
    EOperation TEMPERATURE_SETTING___SET_NEW_VALUE__DOUBLE = eINSTANCE.getTemperatureSetting__SetNewValue__double();

    /**
     * Absence's class literal, classifier ID 5; its start and end literals pair with feature IDs 0
     * and 1.
     */
    EClass ABSENCE = eINSTANCE.getAbsence();

    EAttribute ABSENCE__START = eINSTANCE.getAbsence_Start();

    EAttribute ABSENCE__END = eINSTANCE.getAbsence_End();

    /**
     * Enum literals are EEnum objects; DAY_OF_WEEK's classifier ID is 6 and HEATING_MODE's is 7.
     */
    EEnum DAY_OF_WEEK = eINSTANCE.getDayOfWeek();

    /**
     * HEATING_MODE, classifier ID 7, is the last classifier; a new class or enum would need ID 8
     * together with a matching getter and literal.
     */
    EEnum HEATING_MODE = eINSTANCE.getHeatingMode();
  }

} //HeatingPackage
