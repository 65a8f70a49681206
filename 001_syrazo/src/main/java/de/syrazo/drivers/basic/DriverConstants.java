/*
 * Defines string identifiers for device profiles and their properties. Each profile and each
 * property gets three constants: a plain name, a namespace, and an ID built as namespace + "#" +
 * name. Every namespace constant here holds the same literal, so two IDs differ only in the text
 * after the '#'. Each field is a static final String set from literals or from other constants,
 * which makes it a compile-time constant that javac inlines into every class that reads it. The
 * class keeps no mutable state and has no methods, so callers need no call order.
 */
package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

// Name, namespace and ID constants for device profiles and their properties.
public final class DriverConstants
{

    /**
     * Profile name. It becomes the text after the '#' in PROFILE_AngleSensor_ID, so renaming it
     * silently changes that ID as well.
     */
    @Nonnull
    public static final String PROFILE_AngleSensor_NAME = "AngleSensor";
    /**
     * Namespace part of the profile ID. Every NAMESPACE constant in this class holds this same
     * literal, so editing only one would split its IDs away from all the others.
     */
    @Nonnull
    public static final String PROFILE_AngleSensor_NAMESPACE = "http://syrazo.de";
    /**
     * Evaluates to the namespace literal, then "#", then "AngleSensor". Both operands are
     * constants, so javac folds the sum at compile time and copies the result into callers; after
     * a change, every dependent class must be recompiled or it keeps the old text.
     */
    @Nonnull
    public static final String PROFILE_AngleSensor_ID = PROFILE_AngleSensor_NAMESPACE + "#" + PROFILE_AngleSensor_NAME;
   
    /**
     * Property names are used verbatim and case-sensitively inside IDs. This one yields an ID
     * ending in "#angle".
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_angle_NAME = "angle";
    /**
     * Same namespace literal as the profile above. A property ID therefore shares its prefix with
     * profile IDs and can only be told apart by the name after the '#'.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_angle_NAMESPACE = "http://syrazo.de";
    /**
     * Property IDs are built only from namespace and property name, never from the profile name.
     * This ID carries no trace of AngleSensor, so the owning profile must come from context.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_angle_ID = PROFILE_PROPERTY_AngleSensor_angle_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_angle_NAME;
    
    /**
     * connectionStatus is declared with this exact name in five groups: AngleSensor, AlarmSiren,
     * BarometricSensor, Blind and BloodPressureMonitor.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    /**
     * Since namespace and name match, this ID is equal as a string to the connectionStatus IDs of
     * the other four groups. A map keyed only by property ID will merge them into one entry.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_connectionStatus_ID = PROFILE_PROPERTY_AngleSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_connectionStatus_NAME;
    
    /**
     * batteryLevel repeats in five groups: AngleSensor, AlarmSiren, BarometricSensor, Battery and
     * Blind, each with the same literal.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    /**
     * Equal by value to every other batteryLevel ID in this class, including the one in the
     * Battery group.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_batteryLevel_ID = PROFILE_PROPERTY_AngleSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_batteryLevel_NAME;
    
    /**
     * pushButtonState appears in four groups: AngleSensor, AlarmSiren, BarometricSensor and Blind.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    /**
     * The NAME and NAMESPACE fields must stay declared above this line. Java rejects reading a
     * static field by its simple name in an initializer that comes before the field's declaration.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_pushButtonState_ID = PROFILE_PROPERTY_AngleSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_pushButtonState_NAME;
    
    /**
     * deviceStatus is the last of the four shared properties. It closes the AngleSensor,
     * AlarmSiren, BarometricSensor and Blind groups in that same order.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    /**
     * Ends in "#deviceStatus" and matches the deviceStatus IDs of the three other groups that
     * declare it.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AngleSensor_deviceStatus_ID = PROFILE_PROPERTY_AngleSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_deviceStatus_NAME;
    
    /**
     * Starts the next profile with the same three-constant layout. Its ID is the namespace literal
     * followed by "#AlarmSiren".
     */
    @Nonnull
    public static final String PROFILE_AlarmSiren_NAME = "AlarmSiren";
    @Nonnull
    public static final String PROFILE_AlarmSiren_NAMESPACE = "http://syrazo.de";
    /**
     * Profile IDs and property IDs share one format. Only the chosen names keep them distinct, so
     * a property named like a profile would produce an identical ID.
     */
    @Nonnull
    public static final String PROFILE_AlarmSiren_ID = PROFILE_AlarmSiren_NAMESPACE + "#" + PROFILE_AlarmSiren_NAME;
   
    /**
     * acousticAlarmSignalOn occurs only in this group, so its ID is unique within the class.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_acousticAlarmSignalOn_NAME = "acousticAlarmSignalOn";
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_acousticAlarmSignalOn_NAMESPACE = "http://syrazo.de";
    /**
     * Ends in "#acousticAlarmSignalOn". The "On" suffix is part of the name and is matched
     * case-sensitively.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_acousticAlarmSignalOn_ID = PROFILE_PROPERTY_AlarmSiren_acousticAlarmSignalOn_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_acousticAlarmSignalOn_NAME;
    
    /**
     * alarmLampOn is also unique to this group. Together with the constant above, these are the
     * only AlarmSiren properties not shared with another profile.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_alarmLampOn_NAME = "alarmLampOn";
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_alarmLampOn_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_alarmLampOn_ID = PROFILE_PROPERTY_AlarmSiren_alarmLampOn_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_alarmLampOn_NAME;
    
    /**
     * From here the four shared properties repeat in the same order as in AngleSensor, with
     * identical literals.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_connectionStatus_NAMESPACE = "http://syrazo.de";
    /**
     * Same value as PROFILE_PROPERTY_AngleSensor_connectionStatus_ID, even though the field names
     * differ.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_connectionStatus_ID = PROFILE_PROPERTY_AlarmSiren_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_connectionStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_batteryLevel_ID = PROFILE_PROPERTY_AlarmSiren_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_batteryLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_pushButtonState_NAMESPACE = "http://syrazo.de";
    /**
     * Equal to the pushButtonState IDs of AngleSensor, BarometricSensor and Blind.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_pushButtonState_ID = PROFILE_PROPERTY_AlarmSiren_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_pushButtonState_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_AlarmSiren_deviceStatus_ID = PROFILE_PROPERTY_AlarmSiren_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_deviceStatus_NAME;
    
    /**
     * Profile name for the barometric group. Its ID ends in "#BarometricSensor".
     */
    @Nonnull
    public static final String PROFILE_BarometricSensor_NAME = "BarometricSensor";
    @Nonnull
    public static final String PROFILE_BarometricSensor_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_BarometricSensor_ID = PROFILE_BarometricSensor_NAMESPACE + "#" + PROFILE_BarometricSensor_NAME;
   
    /**
     * airPressure is the only property in this group that no other group declares.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_airPressure_NAME = "airPressure";
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_airPressure_NAMESPACE = "http://syrazo.de";
    /**
     * Ends in "#airPressure". No other ID in the class has this value.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_airPressure_ID = PROFILE_PROPERTY_BarometricSensor_airPressure_NAMESPACE + "#" + PROFILE_PROPERTY_BarometricSensor_airPressure_NAME;
    
    /**
     * The BarometricSensor group then repeats the same four shared properties, in the same order
     * as the two groups before it.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_connectionStatus_ID = PROFILE_PROPERTY_BarometricSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_BarometricSensor_connectionStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_batteryLevel_ID = PROFILE_PROPERTY_BarometricSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_BarometricSensor_batteryLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_pushButtonState_ID = PROFILE_PROPERTY_BarometricSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_BarometricSensor_pushButtonState_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_BarometricSensor_deviceStatus_ID = PROFILE_PROPERTY_BarometricSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_BarometricSensor_deviceStatus_NAME;
    
    /**
     * The Battery group is the largest, with twenty-one properties. Of these, only batteryLevel is
     * shared with another group.
     */
    @Nonnull
    public static final String PROFILE_Battery_NAME = "Battery";
    @Nonnull
    public static final String PROFILE_Battery_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_Battery_ID = PROFILE_Battery_NAMESPACE + "#" + PROFILE_Battery_NAME;
   
    /**
     * Its literal matches the batteryLevel names of the other groups, so the resulting ID is not
     * Battery-specific.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryLevel_ID = PROFILE_PROPERTY_Battery_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_batteryLevel_NAME;
    
    /**
     * batteryTemperature appears only here. Its ID ends in "#batteryTemperature".
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryTemperature_NAME = "batteryTemperature";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryTemperature_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryTemperature_ID = PROFILE_PROPERTY_Battery_batteryTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_batteryTemperature_NAME;
    
    /**
     * activePowerTotal comes before the per-suffix activePower constants. Declaration order
     * affects nothing, provided each ID stays below its own NAME and NAMESPACE.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotal_NAME = "activePowerTotal";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotal_ID = PROFILE_PROPERTY_Battery_activePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_activePowerTotal_NAME;
    
    /**
     * The Negative and Positive pairs for active and reactive energy are separate names. Each
     * produces its own ID, ending in "#activeEnergyNegative" or "#activeEnergyPositive".
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyNegative_NAME = "activeEnergyNegative";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyNegative_ID = PROFILE_PROPERTY_Battery_activeEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_activeEnergyNegative_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyPositive_NAME = "activeEnergyPositive";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyPositive_ID = PROFILE_PROPERTY_Battery_activeEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_activeEnergyPositive_NAME;
    
    /**
     * The L1, L2 and L3 suffixes are plain parts of the name. For example, the L2 variant below
     * gives an ID ending in "#activePowerL2".
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL1_NAME = "activePowerL1";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL1_ID = PROFILE_PROPERTY_Battery_activePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_activePowerL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL2_NAME = "activePowerL2";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL2_ID = PROFILE_PROPERTY_Battery_activePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_activePowerL2_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL3_NAME = "activePowerL3";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL3_ID = PROFILE_PROPERTY_Battery_activePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_activePowerL3_NAME;
    
    /**
     * The current, voltage, activePower and reactivePower triples all follow the same L1/L2/L3
     * naming. Together they make twelve separate IDs.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL1_NAME = "currentL1";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL1_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL1_ID = PROFILE_PROPERTY_Battery_currentL1_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_currentL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL2_NAME = "currentL2";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL2_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL2_ID = PROFILE_PROPERTY_Battery_currentL2_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_currentL2_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL3_NAME = "currentL3";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL3_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL3_ID = PROFILE_PROPERTY_Battery_currentL3_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_currentL3_NAME;
    
    /**
     * reactiveEnergyNegative mirrors the active energy pair above, differing only in its prefix.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyNegative_ID = PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyPositive_ID = PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL1_NAME = "reactivePowerL1";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL1_ID = PROFILE_PROPERTY_Battery_reactivePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_reactivePowerL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL2_NAME = "reactivePowerL2";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL2_ID = PROFILE_PROPERTY_Battery_reactivePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_reactivePowerL2_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL3_NAME = "reactivePowerL3";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL3_ID = PROFILE_PROPERTY_Battery_reactivePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_reactivePowerL3_NAME;
    
    /**
     * reactivePowerTotal is declared after its three suffixed variants, unlike activePowerTotal,
     * which precedes them. The values are unaffected.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerTotal_NAME = "reactivePowerTotal";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerTotal_ID = PROFILE_PROPERTY_Battery_reactivePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_reactivePowerTotal_NAME;
    
    /**
     * The voltage triple has no matching voltageTotal name in this class.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL1_NAME = "voltageL1";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL1_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL1_ID = PROFILE_PROPERTY_Battery_voltageL1_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_voltageL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL2_NAME = "voltageL2";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL2_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL2_ID = PROFILE_PROPERTY_Battery_voltageL2_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_voltageL2_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL3_NAME = "voltageL3";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL3_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL3_ID = PROFILE_PROPERTY_Battery_voltageL3_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_voltageL3_NAME;
    
    /**
     * currentTotal closes the Battery group and sits apart from the currentL1 to L3 triple. Its ID
     * ends in "#currentTotal".
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentTotal_NAME = "currentTotal";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentTotal_ID = PROFILE_PROPERTY_Battery_currentTotal_NAMESPACE + "#" + PROFILE_PROPERTY_Battery_currentTotal_NAME;
    
    /**
     * Profile name for blinds. Its ID ends in "#Blind".
     */
    @Nonnull
    public static final String PROFILE_Blind_NAME = "Blind";
    @Nonnull
    public static final String PROFILE_Blind_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_Blind_ID = PROFILE_Blind_NAMESPACE + "#" + PROFILE_Blind_NAME;
   
    /**
     * blindLevel, blindDriveStatus and blindSlatAngle all carry the profile's name as a prefix.
     * They are unique to this group.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindLevel_NAME = "blindLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindLevel_ID = PROFILE_PROPERTY_Blind_blindLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Blind_blindLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindDriveStatus_NAME = "blindDriveStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindDriveStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindDriveStatus_ID = PROFILE_PROPERTY_Blind_blindDriveStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Blind_blindDriveStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindSlatAngle_NAME = "blindSlatAngle";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindSlatAngle_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindSlatAngle_ID = PROFILE_PROPERTY_Blind_blindSlatAngle_NAMESPACE + "#" + PROFILE_PROPERTY_Blind_blindSlatAngle_NAME;
    
    /**
     * powerUsage appears only here. It is distinct from the Battery power names because the
     * literal differs.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsage_ID = PROFILE_PROPERTY_Blind_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Blind_powerUsage_NAME;
    
    /**
     * "on" is the shortest property name in the class, giving an ID that ends in "#on". It is
     * declared only in this group.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_on_ID = PROFILE_PROPERTY_Blind_on_NAMESPACE + "#" + PROFILE_PROPERTY_Blind_on_NAME;
    
    /**
     * Blind ends with the same four shared properties as AngleSensor, AlarmSiren and
     * BarometricSensor.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_connectionStatus_ID = PROFILE_PROPERTY_Blind_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Blind_connectionStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_batteryLevel_ID = PROFILE_PROPERTY_Blind_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Blind_batteryLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_pushButtonState_ID = PROFILE_PROPERTY_Blind_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Blind_pushButtonState_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_deviceStatus_ID = PROFILE_PROPERTY_Blind_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Blind_deviceStatus_NAME;
    
    /**
     * Last profile. Its ID ends in "#BloodPressureMonitor".
     */
    @Nonnull
    public static final String PROFILE_BloodPressureMonitor_NAME = "BloodPressureMonitor";
    @Nonnull
    public static final String PROFILE_BloodPressureMonitor_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_BloodPressureMonitor_ID = PROFILE_BloodPressureMonitor_NAMESPACE + "#" + PROFILE_BloodPressureMonitor_NAME;
   
    /**
     * This name starts with a capital letter, unlike most property names here. The ID ends in
     * "#BloodPressureDiastolic", and a case-sensitive comparison with a lower-case spelling will
     * not match.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAME = "BloodPressureDiastolic";
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_ID = PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAMESPACE + "#" + PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAME;
    
    /**
     * Also capitalised. Its ID ends in "#BloodPressureSystolic".
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAME = "BloodPressureSystolic";
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_ID = PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAMESPACE + "#" + PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAME;
    
    /**
     * heartRate is unique to this group and uses the usual lower-case start.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAME = "heartRate";
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_heartRate_ID = PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAMESPACE + "#" + PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAME;
    
    /**
     * This group shares only connectionStatus with the others. It has no batteryLevel,
     * pushButtonState or deviceStatus constants.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAMESPACE = "http://syrazo.de";
    /**
     * The fifth connectionStatus ID in the class, equal in value to the other four.
     */
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_ID = PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAME;
    
}
