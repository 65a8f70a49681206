package de.syrazo.models.properties;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Value Unit</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see de.syrazo.models.properties.PropertiesPackage#getValueUnit()
 * @model
 * @generated
 */
public enum ValueUnit implements Enumerator {
	/**
	 * The '<em><b>No Unit</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NO_UNIT_VALUE
	 * @generated
	 * @ordered
	 */
	NO_UNIT(0, "NoUnit", ""),

	/**
	 * The '<em><b>Meter</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #METER_VALUE
	 * @generated
	 * @ordered
	 */
	METER(1, "Meter", "m"),

	/**
	 * The '<em><b>Degree Celsius</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEGREE_CELSIUS_VALUE
	 * @generated
	 * @ordered
	 */
	DEGREE_CELSIUS(2, "DegreeCelsius", "°C"),

	/**
	 * The '<em><b>Degree Fahrenheit</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEGREE_FAHRENHEIT_VALUE
	 * @generated
	 * @ordered
	 */
	DEGREE_FAHRENHEIT(3, "DegreeFahrenheit", "°F"),

	/**
	 * The '<em><b>Second</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SECOND_VALUE
	 * @generated
	 * @ordered
	 */
	SECOND(4, "Second", "s"),

	/**
	 * The '<em><b>Meter Per Second</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #METER_PER_SECOND_VALUE
	 * @generated
	 * @ordered
	 */
	METER_PER_SECOND(5, "MeterPerSecond", "m/s"),

	/**
	 * The '<em><b>Watt</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #WATT_VALUE
	 * @generated
	 * @ordered
	 */
	WATT(6, "Watt", "W"),

	/**
	 * The '<em><b>Lux</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LUX_VALUE
	 * @generated
	 * @ordered
	 */
	LUX(7, "Lux", "lx"),

	/**
	 * The '<em><b>Watt Hour</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #WATT_HOUR_VALUE
	 * @generated
	 * @ordered
	 */
	WATT_HOUR(8, "WattHour", "Wh"),

	/**
	 * The '<em><b>Percentage</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PERCENTAGE_VALUE
	 * @generated
	 * @ordered
	 */
	PERCENTAGE(9, "Percentage", "%"),

	/**
	 * The '<em><b>Meter Per Square Second</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #METER_PER_SQUARE_SECOND_VALUE
	 * @generated
	 * @ordered
	 */
	METER_PER_SQUARE_SECOND(10, "MeterPerSquareSecond", "m/s²"),

	/**
	 * The '<em><b>Watt Per Square Meter</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #WATT_PER_SQUARE_METER_VALUE
	 * @generated
	 * @ordered
	 */
	WATT_PER_SQUARE_METER(11, "WattPerSquareMeter", "W/m²"),

	/**
	 * The '<em><b>Parts Per Million</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PARTS_PER_MILLION_VALUE
	 * @generated
	 * @ordered
	 */
	PARTS_PER_MILLION(12, "PartsPerMillion", "ppm"),

	/**
	 * The '<em><b>Decibel</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DECIBEL_VALUE
	 * @generated
	 * @ordered
	 */
	DECIBEL(13, "Decibel", "dB"),

	/**
	 * The '<em><b>Ampere</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AMPERE_VALUE
	 * @generated
	 * @ordered
	 */
	AMPERE(14, "Ampere", "A"),

	/**
	 * The '<em><b>Volt</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VOLT_VALUE
	 * @generated
	 * @ordered
	 */
	VOLT(15, "Volt", "V"),
	/**
	 * The '<em><b>Degree</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEGREE_VALUE
	 * @generated
	 * @ordered
	 */
	DEGREE(16, "Degree", "°"),
	/**
	 * The '<em><b>Degree Per Second</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEGREE_PER_SECOND_VALUE
	 * @generated
	 * @ordered
	 */
	DEGREE_PER_SECOND(17, "DegreePerSecond", "°/s"),
	/**
	 * The '<em><b>Litre</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LITRE_VALUE
	 * @generated
	 * @ordered
	 */
	LITRE(18, "Litre", "l"),
	/**
	 * The '<em><b>Hecto Pascal</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #HECTO_PASCAL_VALUE
	 * @generated
	 * @ordered
	 */
	HECTO_PASCAL(19, "HectoPascal","hPa"),
	/**
	 * The '<em><b>Hertz</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #HERTZ_VALUE
	 * @generated
	 * @ordered
	 */
	HERTZ(20,"Hertz","Hz"),
	/**
	 * The '<em><b>Cubic Meter</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CUBIC_METER_VALUE
	 * @generated
	 * @ordered
	 */
	CUBIC_METER(21,"CubicMeter","m³"),
	/**
	 * The '<em><b>Ampere Hour</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AMPERE_HOUR_VALUE
	 * @generated
	 * @ordered
	 */
	AMPERE_HOUR(22,"AmpereHour","Ah"),
	/**
	 * The '<em><b>Square Meter</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SQUARE_METER_VALUE
	 * @generated
	 * @ordered
	 */
	SQUARE_METER(23,"SquareMeter","m²"),
	/**
	 * The '<em><b>Newton</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NEWTON_VALUE
	 * @generated
	 * @ordered
	 */
	NEWTON(24,"Newton","N"),
	/**
	 * The '<em><b>Degree Celcius Per Second</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEGREE_CELCIUS_PER_SECOND_VALUE
	 * @generated
	 * @ordered
	 */
	DEGREE_CELCIUS_PER_SECOND(25,"DegreeCelciusPerSecond","°C/s"),
	/**
	 * The '<em><b>Millimeter Per Hour</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MILLIMETER_PER_HOUR_VALUE
	 * @generated
	 * @ordered
	 */
	MILLIMETER_PER_HOUR(26,"MillimeterPerHour","mm/h"),
	/**
	 * The '<em><b>Ohm</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #OHM_VALUE
	 * @generated
	 * @ordered
	 */
	OHM(27,"Ohm","Ω"),
	/**
	 * The '<em><b>Cubic Meter Per Hour</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CUBIC_METER_PER_HOUR_VALUE
	 * @generated
	 * @ordered
	 */
	CUBIC_METER_PER_HOUR(28,"CubicMeterPerHour","m³/h"),
	/**
	 * The '<em><b>Newton Second</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NEWTON_SECOND_VALUE
	 * @generated
	 * @ordered
	 */
	NEWTON_SECOND(29,"NewtonSecond","Ns"),
	/**
	 * The '<em><b>Kilogram</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILOGRAM_VALUE
	 * @generated
	 * @ordered
	 */
	KILOGRAM(30,"Kilogram","kg"),
	/**
	 * The '<em><b>Percentage Per Second</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PERCENTAGE_PER_SECOND_VALUE
	 * @generated
	 * @ordered
	 */
	PERCENTAGE_PER_SECOND(31,"PercentagePerSecond","%/s"),
	/**
	 * The '<em><b>Coulomb</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #COULOMB_VALUE
	 * @generated
	 * @ordered
	 */
	COULOMB(32,"Coulomb","C"),
	/**
	 * The '<em><b>Kilometer Per Hour</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILOMETER_PER_HOUR_VALUE
	 * @generated
	 * @ordered
	 */
	KILOMETER_PER_HOUR(33,"KilometerPerHour", "km/h"),
	/**
	 * The '<em><b>Kilo Calorie</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILO_CALORIE_VALUE
	 * @generated
	 * @ordered
	 */
	KILO_CALORIE(34, "KiloCalorie", "kcal"),
	/**
	 * The '<em><b>Beats Per Minute</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BEATS_PER_MINUTE_VALUE
	 * @generated
	 * @ordered
	 */
	BEATS_PER_MINUTE(35, "BeatsPerMinute", "bpm"),
	/**
	 * The '<em><b>Kilometer</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILOMETER_VALUE
	 * @generated
	 * @ordered
	 */
	KILOMETER(36, "Kilometer", "km"),
	/**
	 * The '<em><b>Kilo Watt</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILO_WATT_VALUE
	 * @generated
	 * @ordered
	 */
	KILO_WATT(37, "KiloWatt", "kW"),
	/**
	 * The '<em><b>Kilo Watt Hour</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILO_WATT_HOUR_VALUE
	 * @generated
	 * @ordered
	 */
	KILO_WATT_HOUR(38, "KiloWattHour", "kWh"),
	/**
	 * The '<em><b>Byte</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BYTE_VALUE
	 * @generated
	 * @ordered
	 */
	BYTE(39, "Byte", "B"),
	/**
	 * The '<em><b>Kilobyte</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILOBYTE_VALUE
	 * @generated
	 * @ordered
	 */
	KILOBYTE(40, "Kilobyte", "KB"),
	/**
	 * The '<em><b>Megabyte</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MEGABYTE_VALUE
	 * @generated
	 * @ordered
	 */
	MEGABYTE(41, "Megabyte", "MB"),
	/**
	 * The '<em><b>Gigabyte</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #GIGABYTE_VALUE
	 * @generated
	 * @ordered
	 */
	GIGABYTE(42, "Gigabyte", "GB"),
	/**
	 * The '<em><b>Millimeters Of Mercury</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MILLIMETERS_OF_MERCURY_VALUE
	 * @generated
	 * @ordered
	 */
	MILLIMETERS_OF_MERCURY(43, "MillimetersOfMercury", "mmHg"),
	/**
	 * The '<em><b>Volt Ampere Reactive</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VOLT_AMPERE_REACTIVE_VALUE
	 * @generated
	 * @ordered
	 */
	VOLT_AMPERE_REACTIVE(44, "VoltAmpereReactive", "var"),
	/**
	 * The '<em><b>Volt Ampere Reactive Hour</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VOLT_AMPERE_REACTIVE_HOUR_VALUE
	 * @generated
	 * @ordered
	 */
	VOLT_AMPERE_REACTIVE_HOUR(45, "VoltAmpereReactiveHour", "varh"),
	/**
	 * The '<em><b>Kilo Volt Ampere Reactive</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILO_VOLT_AMPERE_REACTIVE_VALUE
	 * @generated
	 * @ordered
	 */
	KILO_VOLT_AMPERE_REACTIVE(46, "KiloVoltAmpereReactive", "kvar"),
	/**
	 * The '<em><b>Kilo Volt Ampere Reactive Hour</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILO_VOLT_AMPERE_REACTIVE_HOUR_VALUE
	 * @generated
	 * @ordered
	 */
	KILO_VOLT_AMPERE_REACTIVE_HOUR(47, "KiloVoltAmpereReactiveHour", "kvarh"),
	/**
	 * The '<em><b>Milli Watt Per Square Meter</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MILLI_WATT_PER_SQUARE_METER_VALUE
	 * @generated
	 * @ordered
	 */
	MILLI_WATT_PER_SQUARE_METER(48, "MilliWattPerSquareMeter", "mW/m²");

	/**
	 * The '<em><b>No Unit</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NO_UNIT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NO_UNIT_VALUE = 0;

	/**
	 * The '<em><b>Meter</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #METER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int METER_VALUE = 1;

	/**
	 * The '<em><b>Degree Celsius</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEGREE_CELSIUS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DEGREE_CELSIUS_VALUE = 2;

	/**
	 * The '<em><b>Degree Fahrenheit</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEGREE_FAHRENHEIT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DEGREE_FAHRENHEIT_VALUE = 3;

	/**
	 * The '<em><b>Second</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SECOND
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SECOND_VALUE = 4;

	/**
	 * The '<em><b>Meter Per Second</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #METER_PER_SECOND
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int METER_PER_SECOND_VALUE = 5;

	/**
	 * The '<em><b>Watt</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #WATT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int WATT_VALUE = 6;

	/**
	 * The '<em><b>Lux</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LUX
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LUX_VALUE = 7;

	/**
	 * The '<em><b>Watt Hour</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #WATT_HOUR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int WATT_HOUR_VALUE = 8;

	/**
	 * The '<em><b>Percentage</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PERCENTAGE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PERCENTAGE_VALUE = 9;

	/**
	 * The '<em><b>Meter Per Square Second</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #METER_PER_SQUARE_SECOND
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int METER_PER_SQUARE_SECOND_VALUE = 10;

	/**
	 * The '<em><b>Watt Per Square Meter</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #WATT_PER_SQUARE_METER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int WATT_PER_SQUARE_METER_VALUE = 11;

	/**
	 * The '<em><b>Parts Per Million</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PARTS_PER_MILLION
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PARTS_PER_MILLION_VALUE = 12;

	/**
	 * The '<em><b>Decibel</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DECIBEL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DECIBEL_VALUE = 13;

	/**
	 * The '<em><b>Ampere</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AMPERE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int AMPERE_VALUE = 14;

	/**
	 * The '<em><b>Volt</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VOLT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int VOLT_VALUE = 15;
	/**
	 * The '<em><b>Degree</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEGREE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DEGREE_VALUE = 16;
	/**
	 * The '<em><b>Degree Per Second</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEGREE_PER_SECOND
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DEGREE_PER_SECOND_VALUE = 17;
	/**
	 * The '<em><b>Litre</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LITRE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LITRE_VALUE = 18;
	/**
	 * The '<em><b>Hecto Pascal</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #HECTO_PASCAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int HECTO_PASCAL_VALUE = 19;
	/**
	 * The '<em><b>Hertz</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #HERTZ
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int HERTZ_VALUE = 20;
	/**
	 * The '<em><b>Cubic Meter</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CUBIC_METER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CUBIC_METER_VALUE = 21;
	/**
	 * The '<em><b>Ampere Hour</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AMPERE_HOUR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int AMPERE_HOUR_VALUE = 22;
	/**
	 * The '<em><b>Square Meter</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SQUARE_METER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SQUARE_METER_VALUE = 23;
	/**
	 * The '<em><b>Newton</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NEWTON
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NEWTON_VALUE = 24;
	/**
	 * The '<em><b>Degree Celcius Per Second</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEGREE_CELCIUS_PER_SECOND
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DEGREE_CELCIUS_PER_SECOND_VALUE = 25;
	/**
	 * The '<em><b>Millimeter Per Hour</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MILLIMETER_PER_HOUR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MILLIMETER_PER_HOUR_VALUE = 26;
	/**
	 * The '<em><b>Ohm</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #OHM
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int OHM_VALUE = 27;
	/**
	 * The '<em><b>Cubic Meter Per Hour</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CUBIC_METER_PER_HOUR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CUBIC_METER_PER_HOUR_VALUE = 28;
	/**
	 * The '<em><b>Newton Second</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NEWTON_SECOND
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NEWTON_SECOND_VALUE = 29;
	
	/**
	 * The '<em><b>Kilogram</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILOGRAM
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KILOGRAM_VALUE = 30;
	
	/**
	 * The '<em><b>Percentage Per Second</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PERCENTAGE_PER_SECOND
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PERCENTAGE_PER_SECOND_VALUE = 31;
	
	/**
	 * The '<em><b>Coulomb</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #COULOMB
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int COULOMB_VALUE = 32;
	
	/**
	 * The '<em><b>Kilometer Per Hour</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILOMETER_PER_HOUR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KILOMETER_PER_HOUR_VALUE = 33;
	
	/**
	 * The '<em><b>Kilo Calorie</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILO_CALORIE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KILO_CALORIE_VALUE = 34;

	/**
	 * The '<em><b>Beats Per Minute</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BEATS_PER_MINUTE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int BEATS_PER_MINUTE_VALUE = 35;
	/**
	 * The '<em><b>Kilometer</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILOMETER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KILOMETER_VALUE = 36;

	/**
	 * The '<em><b>Kilo Watt</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILO_WATT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KILO_WATT_VALUE = 37;

	/**
	 * The '<em><b>Kilo Watt Hour</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILO_WATT_HOUR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KILO_WATT_HOUR_VALUE = 38;
	/**
	 * The '<em><b>Byte</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BYTE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int BYTE_VALUE = 39;
	/**
	 * The '<em><b>Kilobyte</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILOBYTE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KILOBYTE_VALUE = 40;
	/**
	 * The '<em><b>Megabyte</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MEGABYTE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MEGABYTE_VALUE = 41;
	/**
	 * The '<em><b>Gigabyte</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #GIGABYTE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int GIGABYTE_VALUE = 42;
	/**
	 * The '<em><b>Millimeters Of Mercury</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MILLIMETERS_OF_MERCURY
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MILLIMETERS_OF_MERCURY_VALUE = 43;
	/**
	 * The '<em><b>Volt Ampere Reactive</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VOLT_AMPERE_REACTIVE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int VOLT_AMPERE_REACTIVE_VALUE = 44;
	/**
	 * The '<em><b>Volt Ampere Reactive Hour</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VOLT_AMPERE_REACTIVE_HOUR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int VOLT_AMPERE_REACTIVE_HOUR_VALUE = 45;
	/**
	 * The '<em><b>Kilo Volt Ampere Reactive</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILO_VOLT_AMPERE_REACTIVE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KILO_VOLT_AMPERE_REACTIVE_VALUE = 46;
	/**
	 * The '<em><b>Kilo Volt Ampere Reactive Hour</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #KILO_VOLT_AMPERE_REACTIVE_HOUR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KILO_VOLT_AMPERE_REACTIVE_HOUR_VALUE = 47;
	/**
	 * The '<em><b>Milli Watt Per Square Meter</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MILLI_WATT_PER_SQUARE_METER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MILLI_WATT_PER_SQUARE_METER_VALUE = 48;
	
	

	/**
	 * An array of all the '<em><b>Value Unit</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ValueUnit[] VALUES_ARRAY =
		new ValueUnit[] {
			NO_UNIT,
			METER,
			DEGREE_CELSIUS,
			DEGREE_FAHRENHEIT,
			SECOND,
			METER_PER_SECOND,
			WATT, 
			LUX,
			WATT_HOUR,
			PERCENTAGE,
			METER_PER_SQUARE_SECOND, 
			WATT_PER_SQUARE_METER,
			PARTS_PER_MILLION,
			DECIBEL,
			AMPERE,
			VOLT,
			DEGREE,
			DEGREE_PER_SECOND,
			LITRE,
			HECTO_PASCAL,
			HERTZ,
			CUBIC_METER,
			AMPERE_HOUR,
			SQUARE_METER,
			NEWTON,
			DEGREE_CELCIUS_PER_SECOND,
			MILLIMETER_PER_HOUR,
			OHM,
			CUBIC_METER_PER_HOUR,
			NEWTON_SECOND,
			KILOGRAM,
			PERCENTAGE_PER_SECOND,
			COULOMB,
			KILOMETER_PER_HOUR,
			KILO_CALORIE,
			BEATS_PER_MINUTE,
			KILOMETER,
			KILO_WATT,
			KILO_WATT_HOUR,
			BYTE,
			KILOBYTE,
			MEGABYTE,
			GIGABYTE,
			MILLIMETERS_OF_MERCURY,
			VOLT_AMPERE_REACTIVE,
			VOLT_AMPERE_REACTIVE_HOUR,
			KILO_VOLT_AMPERE_REACTIVE,
			KILO_VOLT_AMPERE_REACTIVE_HOUR,
			MILLI_WATT_PER_SQUARE_METER
		};

	/**
	 * A public read-only list of all the '<em><b>Value Unit</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<ValueUnit> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Value Unit</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ValueUnit get(int value) {
		switch (value) {
			case NO_UNIT_VALUE:
				return NO_UNIT;
			case METER_VALUE:
				return METER;
			case DEGREE_CELSIUS_VALUE:
				return DEGREE_CELSIUS;
			case DEGREE_FAHRENHEIT_VALUE:
				return DEGREE_FAHRENHEIT;
			case SECOND_VALUE:
				return SECOND;
			case METER_PER_SECOND_VALUE:
				return METER_PER_SECOND;
			case WATT_VALUE:
				return WATT;
			case LUX_VALUE:
				return LUX;
			case WATT_HOUR_VALUE:
				return WATT_HOUR;
			case PERCENTAGE_VALUE:
				return PERCENTAGE;
			case METER_PER_SQUARE_SECOND_VALUE:
				return METER_PER_SQUARE_SECOND;
			case WATT_PER_SQUARE_METER_VALUE:
				return WATT_PER_SQUARE_METER;
			case PARTS_PER_MILLION_VALUE:
				return PARTS_PER_MILLION;
			case DECIBEL_VALUE:
				return DECIBEL;
			case AMPERE_VALUE:
				return AMPERE;
			case VOLT_VALUE:
				return VOLT;
			case DEGREE_VALUE:
				return DEGREE;
			case DEGREE_PER_SECOND_VALUE:
				return DEGREE_PER_SECOND;
			case LITRE_VALUE:
				return LITRE;
			case HECTO_PASCAL_VALUE:
				return HECTO_PASCAL;
			case HERTZ_VALUE:
				return HERTZ;
			case CUBIC_METER_VALUE:
				return CUBIC_METER;
			case AMPERE_HOUR_VALUE:
				return AMPERE_HOUR;
			case SQUARE_METER_VALUE:
				return SQUARE_METER;
			case NEWTON_VALUE:
				return NEWTON;
			case DEGREE_CELCIUS_PER_SECOND_VALUE:
				return DEGREE_CELCIUS_PER_SECOND;
			case MILLIMETER_PER_HOUR_VALUE:
				return MILLIMETER_PER_HOUR;
			case OHM_VALUE:
				return OHM;
			case CUBIC_METER_PER_HOUR_VALUE:
				return CUBIC_METER_PER_HOUR;
			case NEWTON_SECOND_VALUE:
				return NEWTON_SECOND;
			case KILOGRAM_VALUE:
				return KILOGRAM;
			case PERCENTAGE_PER_SECOND_VALUE:
				return PERCENTAGE_PER_SECOND;
			case COULOMB_VALUE:
				return COULOMB;
			case KILOMETER_PER_HOUR_VALUE:
				return KILOMETER_PER_HOUR;
			case KILO_CALORIE_VALUE:
				return KILO_CALORIE;
			case BEATS_PER_MINUTE_VALUE:
				return BEATS_PER_MINUTE;
			case KILOMETER_VALUE:
				return KILOMETER;
			case KILO_WATT_VALUE:
				return KILO_WATT;
			case KILO_WATT_HOUR_VALUE:
				return KILO_WATT_HOUR;
			case BYTE_VALUE:
				return BYTE;
			case KILOBYTE_VALUE:
				return KILOBYTE;
			case MEGABYTE_VALUE:
				return MEGABYTE;
			case GIGABYTE_VALUE:
				return GIGABYTE;
			case MILLIMETERS_OF_MERCURY_VALUE:
				return MILLIMETERS_OF_MERCURY;
			case VOLT_AMPERE_REACTIVE_VALUE:
				return VOLT_AMPERE_REACTIVE;
			case VOLT_AMPERE_REACTIVE_HOUR_VALUE:
				return VOLT_AMPERE_REACTIVE_HOUR;
			case KILO_VOLT_AMPERE_REACTIVE_VALUE:
				return KILO_VOLT_AMPERE_REACTIVE;
			case KILO_VOLT_AMPERE_REACTIVE_HOUR_VALUE:
				return KILO_VOLT_AMPERE_REACTIVE_HOUR;
			case MILLI_WATT_PER_SQUARE_METER_VALUE:
				return MILLI_WATT_PER_SQUARE_METER;
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Value Unit</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ValueUnit get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ValueUnit result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Value Unit</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ValueUnit getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ValueUnit result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The integer value of the value unit.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the value unit.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;
	
	/**
	 * The unit symbol, used as the string representation of the value unit.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * Creates a new value unit literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private ValueUnit(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the name of the '<em><b>Value Unit</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the literal of the '<em><b>Value Unit</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		return literal;
	}
	
	/**
	 * Returns the integer value of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

} //ValueUnit
