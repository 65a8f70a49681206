package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

/**
 * String constants for device profiles and their properties, each with its name, namespace and id.
 */
public final class DriverConstants {

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_connectionStatus_ID = PROFILE_PROPERTY_Notebook_connectionStatus_NAMESPACE + '#'
            + PROFILE_PROPERTY_Notebook_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_batteryLevel_ID = PROFILE_PROPERTY_Notebook_batteryLevel_NAMESPACE + '#'
            + PROFILE_PROPERTY_Notebook_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_pushButtonState_ID = PROFILE_PROPERTY_Notebook_pushButtonState_NAMESPACE + '#'
            + PROFILE_PROPERTY_Notebook_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_deviceStatus_ID = PROFILE_PROPERTY_Notebook_deviceStatus_NAMESPACE + '#'
            + PROFILE_PROPERTY_Notebook_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_Oven_NAME = "Oven";
    @Nonnull
    public static final String PROFILE_Oven_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_Oven_ID = PROFILE_Oven_NAMESPACE + '#'
            + PROFILE_Oven_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAME = "bakingTemperatureSetting";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingTemperatureSetting_ID = PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingProgram_NAME = "bakingProgram";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingProgram_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingProgram_ID = PROFILE_PROPERTY_Oven_bakingProgram_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_bakingProgram_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_startTime_NAME = "startTime";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_startTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_startTime_ID = PROFILE_PROPERTY_Oven_startTime_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_startTime_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_stopTime_NAME = "stopTime";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_stopTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_stopTime_ID = PROFILE_PROPERTY_Oven_stopTime_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_stopTime_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_secondsRemaining_NAME = "secondsRemaining";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_secondsRemaining_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_secondsRemaining_ID = PROFILE_PROPERTY_Oven_secondsRemaining_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_secondsRemaining_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsage_ID = PROFILE_PROPERTY_Oven_powerUsage_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_powerUsage_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_on_ID = PROFILE_PROPERTY_Oven_on_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_on_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_connectionStatus_ID = PROFILE_PROPERTY_Oven_connectionStatus_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_batteryLevel_ID = PROFILE_PROPERTY_Oven_batteryLevel_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_pushButtonState_ID = PROFILE_PROPERTY_Oven_pushButtonState_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_deviceStatus_ID = PROFILE_PROPERTY_Oven_deviceStatus_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PC_NAME = "PC";
    @Nonnull
    public static final String PROFILE_PC_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PC_ID = PROFILE_PC_NAMESPACE + '#'
            + PROFILE_PC_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PC_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_powerUsage_ID = PROFILE_PROPERTY_PC_powerUsage_NAMESPACE + '#'
            + PROFILE_PROPERTY_PC_powerUsage_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PC_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_on_ID = PROFILE_PROPERTY_PC_on_NAMESPACE + '#'
            + PROFILE_PROPERTY_PC_on_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PC_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_connectionStatus_ID = PROFILE_PROPERTY_PC_connectionStatus_NAMESPACE + '#'
            + PROFILE_PROPERTY_PC_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PC_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_batteryLevel_ID = PROFILE_PROPERTY_PC_batteryLevel_NAMESPACE + '#'
            + PROFILE_PROPERTY_PC_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PC_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_pushButtonState_ID = PROFILE_PROPERTY_PC_pushButtonState_NAMESPACE + '#'
            + PROFILE_PROPERTY_PC_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PC_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PC_deviceStatus_ID = PROFILE_PROPERTY_PC_deviceStatus_NAMESPACE + '#'
            + PROFILE_PROPERTY_PC_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PersonalScale_NAME = "PersonalScale";
    @Nonnull
    public static final String PROFILE_PersonalScale_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PersonalScale_ID = PROFILE_PersonalScale_NAMESPACE + '#'
            + PROFILE_PersonalScale_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_bodyWeight_NAME = "bodyWeight";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_bodyWeight_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_bodyWeight_ID = PROFILE_PROPERTY_PersonalScale_bodyWeight_NAMESPACE + '#'
            + PROFILE_PROPERTY_PersonalScale_bodyWeight_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_powerUsage_ID = PROFILE_PROPERTY_PersonalScale_powerUsage_NAMESPACE + '#'
            + PROFILE_PROPERTY_PersonalScale_powerUsage_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_on_ID = PROFILE_PROPERTY_PersonalScale_on_NAMESPACE + '#'
            + PROFILE_PROPERTY_PersonalScale_on_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_connectionStatus_ID = PROFILE_PROPERTY_PersonalScale_connectionStatus_NAMESPACE + '#'
            + PROFILE_PROPERTY_PersonalScale_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_batteryLevel_ID = PROFILE_PROPERTY_PersonalScale_batteryLevel_NAMESPACE + '#'
            + PROFILE_PROPERTY_PersonalScale_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_pushButtonState_ID = PROFILE_PROPERTY_PersonalScale_pushButtonState_NAMESPACE + '#'
            + PROFILE_PROPERTY_PersonalScale_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PersonalScale_deviceStatus_ID = PROFILE_PROPERTY_PersonalScale_deviceStatus_NAMESPACE + '#'
            + PROFILE_PROPERTY_PersonalScale_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PhotovoltaicsPanel_NAME = "PhotovoltaicsPanel";
    @Nonnull
    public static final String PROFILE_PhotovoltaicsPanel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PhotovoltaicsPanel_ID = PROFILE_PhotovoltaicsPanel_NAMESPACE + '#'
            + PROFILE_PhotovoltaicsPanel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_powerFeedRestrictionLevel_NAME = "powerFeedRestrictionLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_powerFeedRestrictionLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_powerFeedRestrictionLevel_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_powerFeedRestrictionLevel_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_powerFeedRestrictionLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerTotal_NAME = "activePowerTotal";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerTotal_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerTotal_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerTotal_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyNegative_NAME = "activeEnergyNegative";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyNegative_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyNegative_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyNegative_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyPositive_NAME = "activeEnergyPositive";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyPositive_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyPositive_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyPositive_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL1_NAME = "activePowerL1";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL1_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL1_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL1_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL2_NAME = "activePowerL2";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL2_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL2_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL2_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL3_NAME = "activePowerL3";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL3_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL3_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL3_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL1_NAME = "currentL1";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL1_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL1_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_currentL1_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_currentL1_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL2_NAME = "currentL2";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL2_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL2_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_currentL2_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_currentL2_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL3_NAME = "currentL3";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL3_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL3_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_currentL3_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_currentL3_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyNegative_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyNegative_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyNegative_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyPositive_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyPositive_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyPositive_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL1_NAME = "reactivePowerL1";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL1_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL1_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL1_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL2_NAME = "reactivePowerL2";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL2_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL2_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL2_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL3_NAME = "reactivePowerL3";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL3_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL3_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL3_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerTotal_NAME = "reactivePowerTotal";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerTotal_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerTotal_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerTotal_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL1_NAME = "voltageL1";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL1_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL1_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL1_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL1_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL2_NAME = "voltageL2";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL2_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL2_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL2_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL2_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL3_NAME = "voltageL3";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL3_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL3_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL3_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL3_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentTotal_NAME = "currentTotal";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhotovoltaicsPanel_currentTotal_ID = PROFILE_PROPERTY_PhotovoltaicsPanel_currentTotal_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhotovoltaicsPanel_currentTotal_NAME;

    @Nonnull
    public static final String PROFILE_PhysicalSensorDevice_NAME = "PhysicalSensorDevice";
    @Nonnull
    public static final String PROFILE_PhysicalSensorDevice_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PhysicalSensorDevice_ID = PROFILE_PhysicalSensorDevice_NAMESPACE + '#'
            + PROFILE_PhysicalSensorDevice_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_PhysicalSensorDevice_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhysicalSensorDevice_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_PhysicalSensorDevice_connectionStatus_ID = PROFILE_PROPERTY_PhysicalSensorDevice_connectionStatus_NAMESPACE + '#'
            + PROFILE_PROPERTY_PhysicalSensorDevice_connectionStatus_NAME;


}
