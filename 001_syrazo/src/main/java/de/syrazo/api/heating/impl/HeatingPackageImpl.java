/*
 * Builds the Ecore metamodel for the heating API, six classes and two enums, and registers it
 * under its namespace URI. The static init obtains or constructs the one package instance, runs
 * createPackageContents to make empty classifiers, features and operations, then
 * initializePackageContents to name, type and bound them, then freezes the package and stores it
 * in the global EPackage registry. The getters return classifiers from fields and features by
 * fixed list position, so they work only after creation and stay correct only while those
 * positions match the creation order. Initialization ends by attaching annotations: a marker on
 * the HeatingAPI class and a permission on every feature and operation.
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class HeatingPackageImpl extends EPackageImpl implements HeatingPackage {
  /**
   * Set by createPackageContents as classifier ID 0 and returned by getHeatingAPI; it stays null
   * until then, so the HeatingAPI feature getters, which dereference it, throw
   * NullPointerException if called first.
   */
  private EClass heatingAPIEClass = null;

  /**
   * Classifier ID 1; owns 96 String attributes, one for each quarter hour of a day, reached by
   * index through the getters below.
   */
  private EClass dayTemperatureScheduleEClass = null;

  /**
   * Classifier ID 2; its feature list mixes kinds (attribute, reference, attribute, attribute),
   * and each typed getter casts by position on that pattern.
   */
  private EClass placeScheduleEClass = null;

  /**
   * Classifier ID 3; holds seven containment references, each to a DayTemperatureSchedule.
   */
  private EClass weekTemperatureScheduleEClass = null;

  /**
   * Classifier ID 4; two attributes and one operation.
   */
  private EClass temperatureSettingEClass = null;

  /**
   * Classifier ID 5; two optional long attributes and no operations.
   */
  private EClass absenceEClass = null;

  /**
   * Classifier ID 6, numbered after all six classes; created empty and given its seven literals
   * during initialization.
   */
  private EEnum dayOfWeekEEnum = null;

  /**
   * Classifier ID 7, the last classifier; its five literals are added during initialization.
   */
  private EEnum heatingModeEEnum = null;

  /**
   * Private, so instances are made only by init; passes the namespace URI and the factory instance
   * to EPackageImpl, which later hands that factory back from getEFactoryInstance.
   */
  private HeatingPackageImpl() {
    super("http://www.syrazo.de/models/heating-api-1.0.ecore", HeatingFactory.eINSTANCE);
  }

  /**
   * Static, so it is shared by every caller of init: once true, init never builds contents again
   * and only looks the package up in the registry.
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this model.
   * <p>Invocation of this method will not affect a package that has
   * already been initialized.
   */
  public static HeatingPackage init() {
    // After the first call, returns what the registry resolves for the URI; getEPackage, unlike
    // get, turns a registered descriptor into its package.
    if (isInited) return (HeatingPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/heating-api-1.0.ecore");

    // Obtain or create and register package
    HeatingPackageImpl theHeatingPackage = (HeatingPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/heating-api-1.0.ecore") instanceof HeatingPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/heating-api-1.0.ecore") : new HeatingPackageImpl());

    // The statement above reuses an instance already registered under the URI and otherwise
    // constructs one; any other registered object, such as a descriptor, leads to a new instance.
    // The flag is set before contents are built, so a nested call to init during the steps below
    // takes the early return instead of repeating them.
    isInited = true;

    // Create package meta-data objects
    theHeatingPackage.createPackageContents();

    // Initialize created meta-data
    theHeatingPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theHeatingPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://www.syrazo.de/models/heating-api-1.0.ecore", theHeatingPackage);
    // The same object was just put in the registry, so later init calls find it there through the
    // early-return branch.
    return theHeatingPackage;
  }

  /**
   * Returns the field rather than searching the package's classifier list; null before
   * createPackageContents has run.
   */
  public EClass getHeatingAPI() {
    return heatingAPIEClass;
  }

  /**
   * Index 0 of the HeatingAPI features, the first createEReference call for that class; the next
   * three getters use indices 1 to 3 the same way, and reordering those creation calls would make
   * them return the wrong reference without any error.
   */
  public EReference getHeatingAPI_HeatingSchedulesOfPlaces() {
    return (EReference)heatingAPIEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Index 1; initialization types it as an unbounded containment of TemperatureSetting.
   */
  public EReference getHeatingAPI_TemperatureSettings() {
    return (EReference)heatingAPIEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Index 2, the only single-valued HeatingAPI reference; initialization gives it bounds 1..1.
   */
  public EReference getHeatingAPI_DefaultSetting() {
    return (EReference)heatingAPIEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Index 3, the last of the four HeatingAPI features, so get(4) on that list would throw
   * IndexOutOfBoundsException.
   */
  public EReference getHeatingAPI_Absences() {
    return (EReference)heatingAPIEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Operations are numbered in their own list, so this first operation is index 0 even though four
   * features precede it; the name suffix records its two long parameters.
   */
  public EOperation getHeatingAPI__AddAbsence__long_long() {
    return (EOperation)heatingAPIEClass.getEOperations().get(0);
  }

  /**
   * Operation 1; its single parameter is typed by the Absence class of this package, classifier ID
   * 5.
   */
  public EOperation getHeatingAPI__RemoveAbsence__Absence() {
    return (EOperation)heatingAPIEClass.getEOperations().get(1);
  }

  /**
   * Operation 2; its parameters are a String then a double, in that order in initialization.
   */
  public EOperation getHeatingAPI__AddTemperatureSetting__String_double() {
    return (EOperation)heatingAPIEClass.getEOperations().get(2);
  }

  /**
   * Operation 3, the last of the four HeatingAPI operations.
   */
  public EOperation getHeatingAPI__RemoveTemperatureSetting__String() {
    return (EOperation)heatingAPIEClass.getEOperations().get(3);
  }

  /**
   * Returns the class whose 96 attributes the following getters reach by index; null until
   * created.
   */
  public EClass getDayTemperatureSchedule() {
    return dayTemperatureScheduleEClass;
  }

  /**
   * Slot index is hour * 4 + minute / 15; for 00:00 that is 0 * 4 + 0 = 0, the first attribute
   * created for this class.
   */
  public EAttribute getDayTemperatureSchedule_H00m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(0);
  }

  /**
   * 00:15 gives 0 * 4 + 15 / 15 = 1; each quarter hour moves the index on by one.
   */
  public EAttribute getDayTemperatureSchedule_H00m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getDayTemperatureSchedule_H00m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(2);
  }

  /**
   * 00:45 gives 0 * 4 + 3 = 3, the last quarter of hour 0; the next index starts hour 1.
   */
  public EAttribute getDayTemperatureSchedule_H00m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(3);
  }

  /**
   * 01:00 gives 1 * 4 + 0 = 4, so every full hour lands on a multiple of four.
   */
  public EAttribute getDayTemperatureSchedule_H01m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(4);
  }

  public EAttribute getDayTemperatureSchedule_H01m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(5);
  }

  public EAttribute getDayTemperatureSchedule_H01m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(6);
  }

  public EAttribute getDayTemperatureSchedule_H01m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(7);
  }

  public EAttribute getDayTemperatureSchedule_H02m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(8);
  }

  /**
   * 02:15 gives 2 * 4 + 1 = 9.
   */
  public EAttribute getDayTemperatureSchedule_H02m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(9);
  }

  public EAttribute getDayTemperatureSchedule_H02m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(10);
  }

  public EAttribute getDayTemperatureSchedule_H02m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(11);
  }

  /**
   * 03:00 gives 3 * 4 + 0 = 12.
   */
  public EAttribute getDayTemperatureSchedule_H03m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(12);
  }

  public EAttribute getDayTemperatureSchedule_H03m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(13);
  }

  public EAttribute getDayTemperatureSchedule_H03m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(14);
  }

  public EAttribute getDayTemperatureSchedule_H03m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(15);
  }

  public EAttribute getDayTemperatureSchedule_H04m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(16);
  }

  public EAttribute getDayTemperatureSchedule_H04m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(17);
  }

  /**
   * 04:30 gives 4 * 4 + 2 = 18.
   */
  public EAttribute getDayTemperatureSchedule_H04m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(18);
  }

  public EAttribute getDayTemperatureSchedule_H04m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(19);
  }

  public EAttribute getDayTemperatureSchedule_H05m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(20);
  }

  public EAttribute getDayTemperatureSchedule_H05m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(21);
  }

  public EAttribute getDayTemperatureSchedule_H05m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(22);
  }

  public EAttribute getDayTemperatureSchedule_H05m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(23);
  }

  /**
   * 06:00 gives 6 * 4 + 0 = 24, a quarter of the way through the 96 slots.
   */
  public EAttribute getDayTemperatureSchedule_H06m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(24);
  }

  public EAttribute getDayTemperatureSchedule_H06m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(25);
  }

  public EAttribute getDayTemperatureSchedule_H06m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(26);
  }

  public EAttribute getDayTemperatureSchedule_H06m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(27);
  }

  public EAttribute getDayTemperatureSchedule_H07m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(28);
  }

  public EAttribute getDayTemperatureSchedule_H07m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(29);
  }

  public EAttribute getDayTemperatureSchedule_H07m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(30);
  }

  /**
   * 07:45 gives 7 * 4 + 3 = 31, the last index of hour 7.
   */
  public EAttribute getDayTemperatureSchedule_H07m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(31);
  }

  public EAttribute getDayTemperatureSchedule_H08m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(32);
  }

  public EAttribute getDayTemperatureSchedule_H08m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(33);
  }

  public EAttribute getDayTemperatureSchedule_H08m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(34);
  }

  public EAttribute getDayTemperatureSchedule_H08m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(35);
  }

  /**
   * 09:00 gives 9 * 4 + 0 = 36.
   */
  public EAttribute getDayTemperatureSchedule_H09m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(36);
  }

  public EAttribute getDayTemperatureSchedule_H09m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(37);
  }

  public EAttribute getDayTemperatureSchedule_H09m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(38);
  }

  public EAttribute getDayTemperatureSchedule_H09m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(39);
  }

  public EAttribute getDayTemperatureSchedule_H10m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(40);
  }

  public EAttribute getDayTemperatureSchedule_H10m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(41);
  }

  /**
   * 10:30 gives 10 * 4 + 2 = 42.
   */
  public EAttribute getDayTemperatureSchedule_H10m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(42);
  }

  public EAttribute getDayTemperatureSchedule_H10m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(43);
  }

  public EAttribute getDayTemperatureSchedule_H11m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(44);
  }

  public EAttribute getDayTemperatureSchedule_H11m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(45);
  }

  public EAttribute getDayTemperatureSchedule_H11m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(46);
  }

  public EAttribute getDayTemperatureSchedule_H11m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(47);
  }

  /**
   * 12:00 gives 12 * 4 + 0 = 48, the first slot of the second half of the list.
   */
  public EAttribute getDayTemperatureSchedule_H12m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(48);
  }

  public EAttribute getDayTemperatureSchedule_H12m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(49);
  }

  public EAttribute getDayTemperatureSchedule_H12m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(50);
  }

  public EAttribute getDayTemperatureSchedule_H12m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(51);
  }

  public EAttribute getDayTemperatureSchedule_H13m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(52);
  }

  public EAttribute getDayTemperatureSchedule_H13m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(53);
  }

  public EAttribute getDayTemperatureSchedule_H13m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(54);
  }

  /**
   * 13:45 gives 13 * 4 + 3 = 55.
   */
  public EAttribute getDayTemperatureSchedule_H13m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(55);
  }

  public EAttribute getDayTemperatureSchedule_H14m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(56);
  }

  public EAttribute getDayTemperatureSchedule_H14m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(57);
  }

  public EAttribute getDayTemperatureSchedule_H14m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(58);
  }

  public EAttribute getDayTemperatureSchedule_H14m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(59);
  }

  /**
   * 15:00 gives 15 * 4 + 0 = 60.
   */
  public EAttribute getDayTemperatureSchedule_H15m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(60);
  }

  public EAttribute getDayTemperatureSchedule_H15m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(61);
  }

  public EAttribute getDayTemperatureSchedule_H15m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(62);
  }

  public EAttribute getDayTemperatureSchedule_H15m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(63);
  }

  public EAttribute getDayTemperatureSchedule_H16m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(64);
  }

  public EAttribute getDayTemperatureSchedule_H16m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(65);
  }

  /**
   * 16:30 gives 16 * 4 + 2 = 66.
   */
  public EAttribute getDayTemperatureSchedule_H16m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(66);
  }

  public EAttribute getDayTemperatureSchedule_H16m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(67);
  }

  public EAttribute getDayTemperatureSchedule_H17m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(68);
  }

  public EAttribute getDayTemperatureSchedule_H17m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(69);
  }

  public EAttribute getDayTemperatureSchedule_H17m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(70);
  }

  public EAttribute getDayTemperatureSchedule_H17m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(71);
  }

  /**
   * 18:00 gives 18 * 4 + 0 = 72, three quarters of the way through.
   */
  public EAttribute getDayTemperatureSchedule_H18m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(72);
  }

  public EAttribute getDayTemperatureSchedule_H18m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(73);
  }

  public EAttribute getDayTemperatureSchedule_H18m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(74);
  }

  public EAttribute getDayTemperatureSchedule_H18m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(75);
  }

  public EAttribute getDayTemperatureSchedule_H19m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(76);
  }

  public EAttribute getDayTemperatureSchedule_H19m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(77);
  }

  public EAttribute getDayTemperatureSchedule_H19m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(78);
  }

  /**
   * 19:45 gives 19 * 4 + 3 = 79.
   */
  public EAttribute getDayTemperatureSchedule_H19m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(79);
  }

  public EAttribute getDayTemperatureSchedule_H20m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(80);
  }

  public EAttribute getDayTemperatureSchedule_H20m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(81);
  }

  public EAttribute getDayTemperatureSchedule_H20m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(82);
  }

  public EAttribute getDayTemperatureSchedule_H20m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(83);
  }

  /**
   * 21:00 gives 21 * 4 + 0 = 84.
   */
  public EAttribute getDayTemperatureSchedule_H21m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(84);
  }

  public EAttribute getDayTemperatureSchedule_H21m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(85);
  }

  public EAttribute getDayTemperatureSchedule_H21m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(86);
  }

  public EAttribute getDayTemperatureSchedule_H21m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(87);
  }

  public EAttribute getDayTemperatureSchedule_H22m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(88);
  }

  public EAttribute getDayTemperatureSchedule_H22m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(89);
  }

  /**
   * 22:30 gives 22 * 4 + 2 = 90.
   */
  public EAttribute getDayTemperatureSchedule_H22m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(90);
  }

  public EAttribute getDayTemperatureSchedule_H22m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(91);
  }

  public EAttribute getDayTemperatureSchedule_H23m00() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(92);
  }

  public EAttribute getDayTemperatureSchedule_H23m15() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(93);
  }

  public EAttribute getDayTemperatureSchedule_H23m30() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(94);
  }

  /**
   * 23:45 gives 23 * 4 + 3 = 95, the last slot; 24 hours * 4 quarters = 96 attributes, so index 96
   * does not exist.
   */
  public EAttribute getDayTemperatureSchedule_H23m45() {
    return (EAttribute)dayTemperatureScheduleEClass.getEStructuralFeatures().get(95);
  }

  /**
   * Classifier ID 2; the getters below cast by position, so each cast must match the kind of
   * create call made at that index.
   */
  public EClass getPlaceSchedule() {
    return placeScheduleEClass;
  }

  /**
   * Index 0 comes from createEAttribute; initialization makes it the only optional String of this
   * class.
   */
  public EAttribute getPlaceSchedule_PlaceIdentifier() {
    return (EAttribute)placeScheduleEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Index 1 comes from createEReference, so casting it to EAttribute would throw
   * ClassCastException; it is the class's only reference, a 0..1 containment of a
   * WeekTemperatureSchedule.
   */
  public EReference getPlaceSchedule_WeekSchedule() {
    return (EReference)placeScheduleEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Index 2, an attribute with upper bound -1, so its value is a list of Strings.
   */
  public EAttribute getPlaceSchedule_InvolvedDevices() {
    return (EAttribute)placeScheduleEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Index 3, typed by the HeatingMode enum rather than an Ecore data type, and required.
   */
  public EAttribute getPlaceSchedule_Mode() {
    return (EAttribute)placeScheduleEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Operation 0; initialization gives it four required parameters: a DayOfWeek literal, two ints
   * and a String.
   */
  public EOperation getPlaceSchedule__ChangeTemperatureSetting__DayOfWeek_int_int_String() {
    return (EOperation)placeScheduleEClass.getEOperations().get(0);
  }

  /**
   * Operation 1; its one parameter is a HeatingMode literal.
   */
  public EOperation getPlaceSchedule__ChangeMode__HeatingMode() {
    return (EOperation)placeScheduleEClass.getEOperations().get(1);
  }

  /**
   * Classifier ID 3, holding one reference per weekday.
   */
  public EClass getWeekTemperatureSchedule() {
    return weekTemperatureScheduleEClass;
  }

  /**
   * Index 0; the seven day references run Monday 0 to Sunday 6, the same order in which the
   * DayOfWeek literals are added.
   */
  public EReference getWeekTemperatureSchedule_Monday() {
    return (EReference)weekTemperatureScheduleEClass.getEStructuralFeatures().get(0);
  }

  public EReference getWeekTemperatureSchedule_Tuesday() {
    return (EReference)weekTemperatureScheduleEClass.getEStructuralFeatures().get(1);
  }

  public EReference getWeekTemperatureSchedule_Wednesday() {
    return (EReference)weekTemperatureScheduleEClass.getEStructuralFeatures().get(2);
  }

  public EReference getWeekTemperatureSchedule_Thursday() {
    return (EReference)weekTemperatureScheduleEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Friday is index 4, the same position FRIDAY takes among the DayOfWeek literals.
   */
  public EReference getWeekTemperatureSchedule_Friday() {
    return (EReference)weekTemperatureScheduleEClass.getEStructuralFeatures().get(4);
  }

  public EReference getWeekTemperatureSchedule_Saturday() {
    return (EReference)weekTemperatureScheduleEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Sunday is index 6, the last of seven; each day reference is a required 1..1 containment.
   */
  public EReference getWeekTemperatureSchedule_Sunday() {
    return (EReference)weekTemperatureScheduleEClass.getEStructuralFeatures().get(6);
  }

  public EClass getTemperatureSetting() {
    return temperatureSettingEClass;
  }

  /**
   * Index 0 is the double value and index 1 the String identifier, the reverse of the parameter
   * order of addTemperatureSetting (identifier, value).
   */
  public EAttribute getTemperatureSetting_Value() {
    return (EAttribute)temperatureSettingEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getTemperatureSetting_Identifier() {
    return (EAttribute)temperatureSettingEClass.getEStructuralFeatures().get(1);
  }

  /**
   * The only operation of TemperatureSetting; it takes one required double.
   */
  public EOperation getTemperatureSetting__SetNewValue__double() {
    return (EOperation)temperatureSettingEClass.getEOperations().get(0);
  }

  public EClass getAbsence() {
    return absenceEClass;
  }

  /**
   * Index 0, an optional long, the same type as the start parameter of addAbsence.
   */
  public EAttribute getAbsence_Start() {
    return (EAttribute)absenceEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Index 1, an optional long like start.
   */
  public EAttribute getAbsence_End() {
    return (EAttribute)absenceEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Seven literals in Monday-first order; null until createPackageContents has run.
   */
  public EEnum getDayOfWeek() {
    return dayOfWeekEEnum;
  }

  /**
   * Five literals, BY_SCHEDULE first and OFF last, in the order initialization adds them.
   */
  public EEnum getHeatingMode() {
    return heatingModeEEnum;
  }

  /**
   * Casts the factory passed to the constructor; the cast holds because that constructor passes
   * HeatingFactory.eINSTANCE.
   */
  public HeatingFactory getHeatingFactory() {
    return (HeatingFactory)getEFactoryInstance();
  }

  /**
   * Per-instance guard, unlike the static isInited, so each package object builds its own contents
   * once.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   */
  public void createPackageContents() {
    // Later calls return at once, so the classifier fields keep the objects from the first call
    // and no feature is added twice.
    if (isCreated) return;
    // Set before building, so a re-entrant call during the creation below returns early.
    isCreated = true;

    // Create classes and their features
    heatingAPIEClass = createEClass(0);
    // The number given to each create call is the feature ID; because the calls run in ascending
    // order, each feature also lands at the list position equal to that number, which the
    // positional getters rely on.
    createEReference(heatingAPIEClass, 0);
    createEReference(heatingAPIEClass, 1);
    createEReference(heatingAPIEClass, 2);
    createEReference(heatingAPIEClass, 3);
    // Operations have their own list and their own numbering, starting again at 0 after the four
    // references.
    createEOperation(heatingAPIEClass, 0);
    createEOperation(heatingAPIEClass, 1);
    createEOperation(heatingAPIEClass, 2);
    createEOperation(heatingAPIEClass, 3);

    // Classifier IDs run 0 to 5 for classes and continue at 6 and 7 for the enums, one number per
    // classifier in creation order.
    dayTemperatureScheduleEClass = createEClass(1);
    // 96 calls follow with IDs 0 to 95; the attribute that initialization names hHHmMM gets ID HH
    // * 4 + MM / 15, so ID 30 becomes h07m30 (7 * 4 + 2).
    createEAttribute(dayTemperatureScheduleEClass, 0);
    createEAttribute(dayTemperatureScheduleEClass, 1);
    createEAttribute(dayTemperatureScheduleEClass, 2);
    createEAttribute(dayTemperatureScheduleEClass, 3);
    createEAttribute(dayTemperatureScheduleEClass, 4);
    createEAttribute(dayTemperatureScheduleEClass, 5);
    createEAttribute(dayTemperatureScheduleEClass, 6);
    createEAttribute(dayTemperatureScheduleEClass, 7);
    createEAttribute(dayTemperatureScheduleEClass, 8);
    createEAttribute(dayTemperatureScheduleEClass, 9);
    createEAttribute(dayTemperatureScheduleEClass, 10);
    createEAttribute(dayTemperatureScheduleEClass, 11);
    createEAttribute(dayTemperatureScheduleEClass, 12);
    createEAttribute(dayTemperatureScheduleEClass, 13);
    createEAttribute(dayTemperatureScheduleEClass, 14);
    createEAttribute(dayTemperatureScheduleEClass, 15);
    createEAttribute(dayTemperatureScheduleEClass, 16);
    createEAttribute(dayTemperatureScheduleEClass, 17);
    createEAttribute(dayTemperatureScheduleEClass, 18);
    createEAttribute(dayTemperatureScheduleEClass, 19);
    createEAttribute(dayTemperatureScheduleEClass, 20);
    createEAttribute(dayTemperatureScheduleEClass, 21);
    createEAttribute(dayTemperatureScheduleEClass, 22);
    createEAttribute(dayTemperatureScheduleEClass, 23);
    createEAttribute(dayTemperatureScheduleEClass, 24);
    createEAttribute(dayTemperatureScheduleEClass, 25);
    createEAttribute(dayTemperatureScheduleEClass, 26);
    createEAttribute(dayTemperatureScheduleEClass, 27);
    createEAttribute(dayTemperatureScheduleEClass, 28);
    createEAttribute(dayTemperatureScheduleEClass, 29);
    createEAttribute(dayTemperatureScheduleEClass, 30);
    createEAttribute(dayTemperatureScheduleEClass, 31);
    createEAttribute(dayTemperatureScheduleEClass, 32);
    createEAttribute(dayTemperatureScheduleEClass, 33);
    createEAttribute(dayTemperatureScheduleEClass, 34);
    createEAttribute(dayTemperatureScheduleEClass, 35);
    createEAttribute(dayTemperatureScheduleEClass, 36);
    createEAttribute(dayTemperatureScheduleEClass, 37);
    createEAttribute(dayTemperatureScheduleEClass, 38);
    createEAttribute(dayTemperatureScheduleEClass, 39);
    createEAttribute(dayTemperatureScheduleEClass, 40);
    createEAttribute(dayTemperatureScheduleEClass, 41);
    createEAttribute(dayTemperatureScheduleEClass, 42);
    createEAttribute(dayTemperatureScheduleEClass, 43);
    createEAttribute(dayTemperatureScheduleEClass, 44);
    createEAttribute(dayTemperatureScheduleEClass, 45);
    createEAttribute(dayTemperatureScheduleEClass, 46);
    createEAttribute(dayTemperatureScheduleEClass, 47);
    createEAttribute(dayTemperatureScheduleEClass, 48);
    createEAttribute(dayTemperatureScheduleEClass, 49);
    createEAttribute(dayTemperatureScheduleEClass, 50);
    createEAttribute(dayTemperatureScheduleEClass, 51);
    createEAttribute(dayTemperatureScheduleEClass, 52);
    createEAttribute(dayTemperatureScheduleEClass, 53);
    createEAttribute(dayTemperatureScheduleEClass, 54);
    createEAttribute(dayTemperatureScheduleEClass, 55);
    createEAttribute(dayTemperatureScheduleEClass, 56);
    createEAttribute(dayTemperatureScheduleEClass, 57);
    createEAttribute(dayTemperatureScheduleEClass, 58);
    createEAttribute(dayTemperatureScheduleEClass, 59);
    createEAttribute(dayTemperatureScheduleEClass, 60);
    createEAttribute(dayTemperatureScheduleEClass, 61);
    createEAttribute(dayTemperatureScheduleEClass, 62);
    createEAttribute(dayTemperatureScheduleEClass, 63);
    createEAttribute(dayTemperatureScheduleEClass, 64);
    createEAttribute(dayTemperatureScheduleEClass, 65);
    createEAttribute(dayTemperatureScheduleEClass, 66);
    createEAttribute(dayTemperatureScheduleEClass, 67);
    createEAttribute(dayTemperatureScheduleEClass, 68);
    createEAttribute(dayTemperatureScheduleEClass, 69);
    createEAttribute(dayTemperatureScheduleEClass, 70);
    createEAttribute(dayTemperatureScheduleEClass, 71);
    createEAttribute(dayTemperatureScheduleEClass, 72);
    createEAttribute(dayTemperatureScheduleEClass, 73);
    createEAttribute(dayTemperatureScheduleEClass, 74);
    createEAttribute(dayTemperatureScheduleEClass, 75);
    createEAttribute(dayTemperatureScheduleEClass, 76);
    createEAttribute(dayTemperatureScheduleEClass, 77);
    createEAttribute(dayTemperatureScheduleEClass, 78);
    createEAttribute(dayTemperatureScheduleEClass, 79);
    createEAttribute(dayTemperatureScheduleEClass, 80);
    createEAttribute(dayTemperatureScheduleEClass, 81);
    createEAttribute(dayTemperatureScheduleEClass, 82);
    createEAttribute(dayTemperatureScheduleEClass, 83);
    createEAttribute(dayTemperatureScheduleEClass, 84);
    createEAttribute(dayTemperatureScheduleEClass, 85);
    createEAttribute(dayTemperatureScheduleEClass, 86);
    createEAttribute(dayTemperatureScheduleEClass, 87);
    createEAttribute(dayTemperatureScheduleEClass, 88);
    createEAttribute(dayTemperatureScheduleEClass, 89);
    createEAttribute(dayTemperatureScheduleEClass, 90);
    createEAttribute(dayTemperatureScheduleEClass, 91);
    createEAttribute(dayTemperatureScheduleEClass, 92);
    createEAttribute(dayTemperatureScheduleEClass, 93);
    createEAttribute(dayTemperatureScheduleEClass, 94);
    // ID 95 is the last slot, 23 * 4 + 3; an extra call here would add a 97th attribute that no
    // getter reaches.
    createEAttribute(dayTemperatureScheduleEClass, 95);

    // Attributes and references share one numbering here: 0 attribute, 1 reference, 2 and 3
    // attributes, and each create call must be the kind its getter casts to.
    placeScheduleEClass = createEClass(2);
    createEAttribute(placeScheduleEClass, 0);
    createEReference(placeScheduleEClass, 1);
    createEAttribute(placeScheduleEClass, 2);
    createEAttribute(placeScheduleEClass, 3);
    // The two operations restart at ID 0 regardless of the four features above.
    createEOperation(placeScheduleEClass, 0);
    createEOperation(placeScheduleEClass, 1);

    // Seven references, IDs 0 to 6, one per weekday.
    weekTemperatureScheduleEClass = createEClass(3);
    createEReference(weekTemperatureScheduleEClass, 0);
    createEReference(weekTemperatureScheduleEClass, 1);
    createEReference(weekTemperatureScheduleEClass, 2);
    createEReference(weekTemperatureScheduleEClass, 3);
    createEReference(weekTemperatureScheduleEClass, 4);
    createEReference(weekTemperatureScheduleEClass, 5);
    createEReference(weekTemperatureScheduleEClass, 6);

    // Two attributes and one operation, each list numbered from 0.
    temperatureSettingEClass = createEClass(4);
    createEAttribute(temperatureSettingEClass, 0);
    createEAttribute(temperatureSettingEClass, 1);
    createEOperation(temperatureSettingEClass, 0);

    // Only attributes; this class gets no operations.
    absenceEClass = createEClass(5);
    createEAttribute(absenceEClass, 0);
    createEAttribute(absenceEClass, 1);

    // Create enums
    dayOfWeekEEnum = createEEnum(6);
    // Enums are created empty; their literals come in initializePackageContents.
    heatingModeEEnum = createEEnum(7);
  }

  /**
   * Per-instance guard for the second phase, separate from isCreated, so each phase runs at most
   * once per package object.
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents() {
    // Later calls return at once, which also keeps parameters, literals and annotations from being
    // added a second time.
    if (isInitialized) return;
    // Set before the work, so a re-entrant call during initialization returns early.
    isInitialized = true;

    // Initialize package
    setName("heating");
    // The namespace prefix EMF uses when it serializes instances of this model.
    setNsPrefix("heating");
    // Same URI as the one given to the constructor, so getNsURI matches the key init uses in the
    // registry.
    setNsURI("http://www.syrazo.de/models/heating-api-1.0.ecore");

    // Initialize classes and features; add operations and parameters
    initEClass(heatingAPIEClass, HeatingAPI.class, "HeatingAPI", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Bounds 0 and -1 make the reference many-valued with no upper limit; IS_COMPOSITE makes it a
    // containment, so each PlaceSchedule has at most one container, and !IS_RESOLVE_PROXIES means
    // values are not resolved as proxies on access.
    initEReference(getHeatingAPI_HeatingSchedulesOfPlaces(), this.getPlaceSchedule(), null, "heatingSchedulesOfPlaces", null, 0, -1, HeatingAPI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getHeatingAPI_TemperatureSettings(), this.getTemperatureSetting(), null, "temperatureSettings", null, 0, -1, HeatingAPI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Bounds 1 and 1 make defaultSetting a required single containment, unlike the unbounded
    // temperatureSettings of the same type; since a contained object has only one container, one
    // TemperatureSetting cannot sit in both at once.
    initEReference(getHeatingAPI_DefaultSetting(), this.getTemperatureSetting(), null, "defaultSetting", null, 1, 1, HeatingAPI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Unbounded and contained, like the first two references.
    initEReference(getHeatingAPI_Absences(), this.getAbsence(), null, "absences", null, 0, -1, HeatingAPI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // A null return type makes addAbsence void; the 0..1 bounds refer to that absent result. The
    // op variable is reused, so each addEParameter call goes to the operation initialized just
    // before it.
    EOperation op = initEOperation(getHeatingAPI__AddAbsence__long_long(), null, "addAbsence", 0, 1, IS_UNIQUE, IS_ORDERED);
    // Parameters are added in call order, so start is parameter 0 and end parameter 1; both are
    // required (1..1).
    addEParameter(op, ecorePackage.getELong(), "start", 1, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getELong(), "end", 1, 1, IS_UNIQUE, IS_ORDERED);

    op = initEOperation(getHeatingAPI__RemoveAbsence__Absence(), null, "removeAbsence", 0, 1, IS_UNIQUE, IS_ORDERED);
    // The parameter is named vacation and typed by the Absence class of this package, not by an
    // Ecore data type.
    addEParameter(op, this.getAbsence(), "vacation", 1, 1, IS_UNIQUE, IS_ORDERED);

    op = initEOperation(getHeatingAPI__AddTemperatureSetting__String_double(), null, "addTemperatureSetting", 0, 1, IS_UNIQUE, IS_ORDERED);
    // identifier first, then value, matching the String, double order in the getter name.
    addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEDouble(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);

    op = initEOperation(getHeatingAPI__RemoveTemperatureSetting__String(), null, "removeTemperatureSetting", 0, 1, IS_UNIQUE, IS_ORDERED);
    // Same name and type as the first parameter of addTemperatureSetting.
    addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);

    // The !IS_ABSTRACT and !IS_INTERFACE flags let instances of this class be created; initEClass
    // also binds the EClass to the DayTemperatureSchedule Java interface as its instance class.
    initEClass(dayTemperatureScheduleEClass, DayTemperatureSchedule.class, "DayTemperatureSchedule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Each slot is a required single String (bounds 1..1) with a null default value; !IS_ID means
    // no slot serves as the object's identifier, and the name h00m00 is what reflective lookup and
    // serialization use.
    initEAttribute(getDayTemperatureSchedule_H00m00(), ecorePackage.getEString(), "h00m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H00m15(), ecorePackage.getEString(), "h00m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H00m30(), ecorePackage.getEString(), "h00m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H00m45(), ecorePackage.getEString(), "h00m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H01m00(), ecorePackage.getEString(), "h01m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H01m15(), ecorePackage.getEString(), "h01m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H01m30(), ecorePackage.getEString(), "h01m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H01m45(), ecorePackage.getEString(), "h01m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H02m00(), ecorePackage.getEString(), "h02m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H02m15(), ecorePackage.getEString(), "h02m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H02m30(), ecorePackage.getEString(), "h02m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H02m45(), ecorePackage.getEString(), "h02m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H03m00(), ecorePackage.getEString(), "h03m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H03m15(), ecorePackage.getEString(), "h03m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H03m30(), ecorePackage.getEString(), "h03m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H03m45(), ecorePackage.getEString(), "h03m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H04m00(), ecorePackage.getEString(), "h04m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H04m15(), ecorePackage.getEString(), "h04m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H04m30(), ecorePackage.getEString(), "h04m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H04m45(), ecorePackage.getEString(), "h04m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H05m00(), ecorePackage.getEString(), "h05m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H05m15(), ecorePackage.getEString(), "h05m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H05m30(), ecorePackage.getEString(), "h05m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H05m45(), ecorePackage.getEString(), "h05m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // h06m00 is initialized through the getter for index 24, so a getter with a wrong index would
    // give this name and type to a different feature.
    initEAttribute(getDayTemperatureSchedule_H06m00(), ecorePackage.getEString(), "h06m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H06m15(), ecorePackage.getEString(), "h06m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H06m30(), ecorePackage.getEString(), "h06m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H06m45(), ecorePackage.getEString(), "h06m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H07m00(), ecorePackage.getEString(), "h07m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H07m15(), ecorePackage.getEString(), "h07m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H07m30(), ecorePackage.getEString(), "h07m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H07m45(), ecorePackage.getEString(), "h07m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H08m00(), ecorePackage.getEString(), "h08m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H08m15(), ecorePackage.getEString(), "h08m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H08m30(), ecorePackage.getEString(), "h08m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H08m45(), ecorePackage.getEString(), "h08m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H09m00(), ecorePackage.getEString(), "h09m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H09m15(), ecorePackage.getEString(), "h09m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H09m30(), ecorePackage.getEString(), "h09m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H09m45(), ecorePackage.getEString(), "h09m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H10m00(), ecorePackage.getEString(), "h10m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H10m15(), ecorePackage.getEString(), "h10m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H10m30(), ecorePackage.getEString(), "h10m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H10m45(), ecorePackage.getEString(), "h10m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H11m00(), ecorePackage.getEString(), "h11m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H11m15(), ecorePackage.getEString(), "h11m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H11m30(), ecorePackage.getEString(), "h11m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H11m45(), ecorePackage.getEString(), "h11m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // h12m00 at index 48 starts the second half of the day; all 96 calls use the same type and
    // bounds.
    initEAttribute(getDayTemperatureSchedule_H12m00(), ecorePackage.getEString(), "h12m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H12m15(), ecorePackage.getEString(), "h12m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H12m30(), ecorePackage.getEString(), "h12m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H12m45(), ecorePackage.getEString(), "h12m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H13m00(), ecorePackage.getEString(), "h13m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H13m15(), ecorePackage.getEString(), "h13m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H13m30(), ecorePackage.getEString(), "h13m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H13m45(), ecorePackage.getEString(), "h13m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H14m00(), ecorePackage.getEString(), "h14m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H14m15(), ecorePackage.getEString(), "h14m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H14m30(), ecorePackage.getEString(), "h14m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H14m45(), ecorePackage.getEString(), "h14m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H15m00(), ecorePackage.getEString(), "h15m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H15m15(), ecorePackage.getEString(), "h15m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H15m30(), ecorePackage.getEString(), "h15m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H15m45(), ecorePackage.getEString(), "h15m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H16m00(), ecorePackage.getEString(), "h16m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H16m15(), ecorePackage.getEString(), "h16m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H16m30(), ecorePackage.getEString(), "h16m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H16m45(), ecorePackage.getEString(), "h16m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H17m00(), ecorePackage.getEString(), "h17m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H17m15(), ecorePackage.getEString(), "h17m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H17m30(), ecorePackage.getEString(), "h17m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H17m45(), ecorePackage.getEString(), "h17m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H18m00(), ecorePackage.getEString(), "h18m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H18m15(), ecorePackage.getEString(), "h18m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H18m30(), ecorePackage.getEString(), "h18m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H18m45(), ecorePackage.getEString(), "h18m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H19m00(), ecorePackage.getEString(), "h19m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H19m15(), ecorePackage.getEString(), "h19m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H19m30(), ecorePackage.getEString(), "h19m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H19m45(), ecorePackage.getEString(), "h19m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H20m00(), ecorePackage.getEString(), "h20m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H20m15(), ecorePackage.getEString(), "h20m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H20m30(), ecorePackage.getEString(), "h20m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H20m45(), ecorePackage.getEString(), "h20m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H21m00(), ecorePackage.getEString(), "h21m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H21m15(), ecorePackage.getEString(), "h21m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H21m30(), ecorePackage.getEString(), "h21m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H21m45(), ecorePackage.getEString(), "h21m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H22m00(), ecorePackage.getEString(), "h22m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H22m15(), ecorePackage.getEString(), "h22m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H22m30(), ecorePackage.getEString(), "h22m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H22m45(), ecorePackage.getEString(), "h22m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H23m00(), ecorePackage.getEString(), "h23m00", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H23m15(), ecorePackage.getEString(), "h23m15", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDayTemperatureSchedule_H23m30(), ecorePackage.getEString(), "h23m30", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The last slot, index 95; after this call every DayTemperatureSchedule feature has a name and
    // a type.
    initEAttribute(getDayTemperatureSchedule_H23m45(), ecorePackage.getEString(), "h23m45", null, 1, 1, DayTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(placeScheduleEClass, PlaceSchedule.class, "PlaceSchedule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // placeIdentifier is optional (0..1), unlike the required slot Strings.
    initEAttribute(getPlaceSchedule_PlaceIdentifier(), ecorePackage.getEString(), "placeIdentifier", null, 0, 1, PlaceSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // A 0..1 containment, so a PlaceSchedule may have no week schedule, while a week schedule it
    // does hold requires all seven days.
    initEReference(getPlaceSchedule_WeekSchedule(), this.getWeekTemperatureSchedule(), null, "weekSchedule", null, 0, 1, PlaceSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Upper bound -1 with IS_UNIQUE makes involvedDevices a list of Strings in which a value may
    // appear only once.
    initEAttribute(getPlaceSchedule_InvolvedDevices(), ecorePackage.getEString(), "involvedDevices", null, 0, -1, PlaceSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Typed by the HeatingMode enum and required, so it always holds one of the five literals.
    initEAttribute(getPlaceSchedule_Mode(), this.getHeatingMode(), "mode", null, 1, 1, PlaceSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Void, with four required parameters added below in order.
    op = initEOperation(getPlaceSchedule__ChangeTemperatureSetting__DayOfWeek_int_int_String(), null, "changeTemperatureSetting", 0, 1, IS_UNIQUE, IS_ORDERED);
    // Parameter 0 is a DayOfWeek literal, parameters 1 and 2 are ints, parameter 3 a String.
    addEParameter(op, this.getDayOfWeek(), "dayOfWeek", 1, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEInt(), "hourOfDay", 1, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEInt(), "quarterOfHour", 1, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "settingIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);

    op = initEOperation(getPlaceSchedule__ChangeMode__HeatingMode(), null, "changeMode", 0, 1, IS_UNIQUE, IS_ORDERED);
    // The single parameter is typed by the HeatingMode enum of this package.
    addEParameter(op, this.getHeatingMode(), "newMode", 1, 1, IS_UNIQUE, IS_ORDERED);

    // Concrete and bound to its Java interface, like the other classes.
    initEClass(weekTemperatureScheduleEClass, WeekTemperatureSchedule.class, "WeekTemperatureSchedule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Each weekday reference is a required single containment of a DayTemperatureSchedule, so a
    // complete week contains seven day objects and 7 * 96 = 672 slot values.
    initEReference(getWeekTemperatureSchedule_Monday(), this.getDayTemperatureSchedule(), null, "monday", null, 1, 1, WeekTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getWeekTemperatureSchedule_Tuesday(), this.getDayTemperatureSchedule(), null, "tuesday", null, 1, 1, WeekTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getWeekTemperatureSchedule_Wednesday(), this.getDayTemperatureSchedule(), null, "wednesday", null, 1, 1, WeekTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getWeekTemperatureSchedule_Thursday(), this.getDayTemperatureSchedule(), null, "thursday", null, 1, 1, WeekTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getWeekTemperatureSchedule_Friday(), this.getDayTemperatureSchedule(), null, "friday", null, 1, 1, WeekTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getWeekTemperatureSchedule_Saturday(), this.getDayTemperatureSchedule(), null, "saturday", null, 1, 1, WeekTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Sunday, the last of the seven, in the same Monday-first order as the DayOfWeek literals.
    initEReference(getWeekTemperatureSchedule_Sunday(), this.getDayTemperatureSchedule(), null, "sunday", null, 1, 1, WeekTemperatureSchedule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(temperatureSettingEClass, TemperatureSetting.class, "TemperatureSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // value is a required double; feature order stays value then identifier, as created.
    initEAttribute(getTemperatureSetting_Value(), ecorePackage.getEDouble(), "value", null, 1, 1, TemperatureSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getTemperatureSetting_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, TemperatureSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Void, one required double, the same type as the value attribute.
    op = initEOperation(getTemperatureSetting__SetNewValue__double(), null, "setNewValue", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEDouble(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(absenceEClass, Absence.class, "Absence", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // start and end are both optional longs (0..1).
    initEAttribute(getAbsence_Start(), ecorePackage.getELong(), "start", null, 0, 1, Absence.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAbsence_End(), ecorePackage.getELong(), "end", null, 0, 1, Absence.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Initialize enums and add enum literals
    initEEnum(dayOfWeekEEnum, DayOfWeek.class, "DayOfWeek");
    // Seven literals, Monday first, the same order as the seven WeekTemperatureSchedule
    // references.
    addEEnumLiteral(dayOfWeekEEnum, DayOfWeek.MONDAY);
    addEEnumLiteral(dayOfWeekEEnum, DayOfWeek.TUESDAY);
    addEEnumLiteral(dayOfWeekEEnum, DayOfWeek.WEDNESDAY);
    addEEnumLiteral(dayOfWeekEEnum, DayOfWeek.THURSDAY);
    addEEnumLiteral(dayOfWeekEEnum, DayOfWeek.FRIDAY);
    addEEnumLiteral(dayOfWeekEEnum, DayOfWeek.SATURDAY);
    addEEnumLiteral(dayOfWeekEEnum, DayOfWeek.SUNDAY);

    // initEEnum binds the EEnum to the HeatingMode Java enum, whose constants are passed to
    // addEEnumLiteral below.
    initEEnum(heatingModeEEnum, HeatingMode.class, "HeatingMode");
    // BY_SCHEDULE is added first, so EMF takes it as the enum's default value, for example for the
    // required mode attribute of PlaceSchedule.
    addEEnumLiteral(heatingModeEEnum, HeatingMode.BY_SCHEDULE);
    addEEnumLiteral(heatingModeEEnum, HeatingMode.TEMPORARY_SCHEDULE_BOOST);
    addEEnumLiteral(heatingModeEEnum, HeatingMode.BOOST15_MINUTES);
    addEEnumLiteral(heatingModeEEnum, HeatingMode.TEMPORARY_SCHEDULE_OFF);
    // OFF is the fifth and last literal.
    addEEnumLiteral(heatingModeEEnum, HeatingMode.OFF);

    // Create resource
    createResource("http://www.syrazo.de/models/heating-api-1.0.ecore");

    // Create annotations
    // http://www.syrazo.de/api
    createApiAnnotations();
  }

  /**
   * Initializes the annotations for <b>http://www.syrazo.de/api</b>.
   */
  protected void createApiAnnotations() {
    // One annotation source is shared by every call below; each details array holds key, value
    // pairs, here always exactly one pair.
    String source = "http://www.syrazo.de/api";
    // The HeatingAPI class is the only element given a key other than permission, with the String
    // value true.
    addAnnotation
      (heatingAPIEClass,
       source,
       new String[] {
        "isIOLITEAPI", "true"
       });
    // addAbsence and removeAbsence both require the write permission.
    addAnnotation
      (getHeatingAPI__AddAbsence__long_long(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.write"
       });
    addAnnotation
      (getHeatingAPI__RemoveAbsence__Absence(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.write"
       });
    // Adding a setting needs its own create permission rather than the general write permission.
    addAnnotation
      (getHeatingAPI__AddTemperatureSetting__String_double(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.create.temperaturesetting"
       });
    // Removal has a separate remove permission, so the two setting operations of HeatingAPI need
    // different rights.
    addAnnotation
      (getHeatingAPI__RemoveTemperatureSetting__String(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.remove.temperaturesetting"
       });
    // Each of the four HeatingAPI references carries the read permission.
    addAnnotation
      (getHeatingAPI_HeatingSchedulesOfPlaces(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getHeatingAPI_TemperatureSettings(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getHeatingAPI_DefaultSetting(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getHeatingAPI_Absences(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    // Each of the 96 slot attributes gets the read permission in its own call, from index 0 here
    // to index 95.
    addAnnotation
      (getDayTemperatureSchedule_H00m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H00m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H00m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H00m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H01m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H01m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H01m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H01m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H02m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H02m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H02m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H02m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H03m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H03m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H03m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H03m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H04m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H04m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H04m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H04m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H05m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H05m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H05m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H05m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H06m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H06m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H06m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H06m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H07m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H07m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H07m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H07m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H08m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H08m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H08m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H08m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H09m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H09m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H09m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H09m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H10m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H10m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H10m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H10m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H11m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H11m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H11m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H11m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H12m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H12m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H12m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H12m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H13m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H13m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H13m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H13m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H14m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H14m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H14m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H14m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H15m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H15m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H15m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H15m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H16m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H16m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H16m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H16m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H17m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H17m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H17m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H17m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H18m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H18m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H18m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H18m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H19m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H19m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H19m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H19m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H20m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H20m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H20m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H20m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H21m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H21m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H21m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H21m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H22m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H22m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H22m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H22m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H23m00(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H23m15(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getDayTemperatureSchedule_H23m30(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    // The last slot, index 95; the slot annotations end here.
    addAnnotation
      (getDayTemperatureSchedule_H23m45(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    // Both PlaceSchedule operations require write permission.
    addAnnotation
      (getPlaceSchedule__ChangeTemperatureSetting__DayOfWeek_int_int_String(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.write"
       });
    addAnnotation
      (getPlaceSchedule__ChangeMode__HeatingMode(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.write"
       });
    // Each of the four PlaceSchedule features is read-annotated, including the enum-typed mode.
    addAnnotation
      (getPlaceSchedule_PlaceIdentifier(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getPlaceSchedule_WeekSchedule(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getPlaceSchedule_InvolvedDevices(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getPlaceSchedule_Mode(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    // The seven weekday references are each read-annotated, Monday first.
    addAnnotation
      (getWeekTemperatureSchedule_Monday(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getWeekTemperatureSchedule_Tuesday(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getWeekTemperatureSchedule_Wednesday(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getWeekTemperatureSchedule_Thursday(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getWeekTemperatureSchedule_Friday(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getWeekTemperatureSchedule_Saturday(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getWeekTemperatureSchedule_Sunday(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    // setNewValue uses the general write permission, while creating or removing a setting uses the
    // dedicated permissions above.
    addAnnotation
      (getTemperatureSetting__SetNewValue__double(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.write"
       });
    // Both TemperatureSetting attributes carry the read permission.
    addAnnotation
      (getTemperatureSetting_Value(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    addAnnotation
      (getTemperatureSetting_Identifier(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    // Absence start and end are the last features annotated.
    addAnnotation
      (getAbsence_Start(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
    // After this call every structural feature of the six classes carries a read annotation and
    // every operation a write, create or remove one.
    addAnnotation
      (getAbsence_End(),
       source,
       new String[] {
        "permission", "de.syrazo.api.heating.read"
       });
  }

} //HeatingPackageImpl
