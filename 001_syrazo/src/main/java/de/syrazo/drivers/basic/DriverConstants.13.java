package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {
    

    

    /**
     * Definitions for VibrationSensor
     */
    

    /**
     * connectionStatus
     */
    public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    /**
     * batteryLevel
     */
    public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * pushButtonState
     */
    public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * deviceStatus : "OK"/"Device Not Responding"/"Wrong Device Response"/"Gateway Unreachable"/"Network Gateway Unreachable"/"USB Gateway Unreachable"/"Wrong Gateway Response"/"Configuration Error"/"Access Denied"/"Device Error"/"Gateway Error"/"Battery Low"/"Internal Driver Error"
     */
    public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Property: activeEnergyNegative
     */
    public static final @Nonnull String PROPERTY_activeEnergyNegative_NAME = "activeEnergyNegative";
    public static final @Nonnull String PROPERTY_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_activeEnergyNegative_ID = "http://syrazo.de#activeEnergyNegative";
    
    
    

    

    

    /**
     * Property: activeEnergyPositive
     */
    public static final @Nonnull String PROPERTY_activeEnergyPositive_NAME = "activeEnergyPositive";
    public static final @Nonnull String PROPERTY_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_activeEnergyPositive_ID = "http://syrazo.de#activeEnergyPositive";
    
    
    

    

    

    /**
     * Property: activePowerL1
     */
    public static final @Nonnull String PROPERTY_activePowerL1_NAME = "activePowerL1";
    public static final @Nonnull String PROPERTY_activePowerL1_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_activePowerL1_ID = "http://syrazo.de#activePowerL1";
    
    
    

    

    

    /**
     * Property: activePowerL2
     */
    public static final @Nonnull String PROPERTY_activePowerL2_NAME = "activePowerL2";
    public static final @Nonnull String PROPERTY_activePowerL2_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_activePowerL2_ID = "http://syrazo.de#activePowerL2";
    
    
    

    

    

    /**
     * Property: activePowerL3
     */
    public static final @Nonnull String PROPERTY_activePowerL3_NAME = "activePowerL3";
    public static final @Nonnull String PROPERTY_activePowerL3_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_activePowerL3_ID = "http://syrazo.de#activePowerL3";
    
    
    

    

    

    /**
     * Property: activePowerTotal
     */
    public static final @Nonnull String PROPERTY_activePowerTotal_NAME = "activePowerTotal";
    public static final @Nonnull String PROPERTY_activePowerTotal_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_activePowerTotal_ID = "http://syrazo.de#activePowerTotal";
    
    
    

    

    

    /**
     * Property: acousticAlarmSignalOn
     */
    public static final @Nonnull String PROPERTY_acousticAlarmSignalOn_NAME = "acousticAlarmSignalOn";
    public static final @Nonnull String PROPERTY_acousticAlarmSignalOn_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_acousticAlarmSignalOn_ID = "http://syrazo.de#acousticAlarmSignalOn";
    
    
    

    

    

    /**
     * Property: ambientVolumeLevel
     */
    public static final @Nonnull String PROPERTY_ambientVolumeLevel_NAME = "ambientVolumeLevel";
    public static final @Nonnull String PROPERTY_ambientVolumeLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_ambientVolumeLevel_ID = "http://syrazo.de#ambientVolumeLevel";
    
    
    

    

    

    /**
     * Property: airPressure
     */
    public static final @Nonnull String PROPERTY_airPressure_NAME = "airPressure";
    public static final @Nonnull String PROPERTY_airPressure_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_airPressure_ID = "http://syrazo.de#airPressure";
    
    
    

    

    

    /**
     * Property: alarmLampOn
     */
    public static final @Nonnull String PROPERTY_alarmLampOn_NAME = "alarmLampOn";
    public static final @Nonnull String PROPERTY_alarmLampOn_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_alarmLampOn_ID = "http://syrazo.de#alarmLampOn";
    
    
    

    

    

    /**
     * Property: angle
     */
    public static final @Nonnull String PROPERTY_angle_NAME = "angle";
    public static final @Nonnull String PROPERTY_angle_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_angle_ID = "http://syrazo.de#angle";
    
    
    

    

    

    /**
     * Property: bakingProgram
     */
    public static final @Nonnull String PROPERTY_bakingProgram_NAME = "bakingProgram";
    public static final @Nonnull String PROPERTY_bakingProgram_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_bakingProgram_ID = "http://syrazo.de#bakingProgram";
    
    
    

    

    

    /**
     * Property: bakingTemperatureSetting
     */
    public static final @Nonnull String PROPERTY_bakingTemperatureSetting_NAME = "bakingTemperatureSetting";
    public static final @Nonnull String PROPERTY_bakingTemperatureSetting_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_bakingTemperatureSetting_ID = "http://syrazo.de#bakingTemperatureSetting";
    
    
    

    

    

    /**
     * Property: batteryLevel
     */
    public static final @Nonnull String PROPERTY_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROPERTY_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_batteryLevel_ID = "http://syrazo.de#batteryLevel";
    
    
    

    

    

    /**
     * Property: batteryTemperature
     */
    public static final @Nonnull String PROPERTY_batteryTemperature_NAME = "batteryTemperature";
    public static final @Nonnull String PROPERTY_batteryTemperature_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_batteryTemperature_ID = "http://syrazo.de#batteryTemperature";
    
    
    

    

    

    /**
     * Property: blindDriveStatus
     */
    public static final @Nonnull String PROPERTY_blindDriveStatus_NAME = "blindDriveStatus";
    public static final @Nonnull String PROPERTY_blindDriveStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_blindDriveStatus_ID = "http://syrazo.de#blindDriveStatus";
    
    public static final @Nonnull String PROPERTY_blindDriveStatus_LITERAL_moving_in = "moving in";
    public static final @Nonnull String PROPERTY_blindDriveStatus_LITERAL_moving_out = "moving out";
    public static final @Nonnull String PROPERTY_blindDriveStatus_LITERAL_stopped = "stopped";
    

    

    

    /**
     * Property: blindLevel
     */
    public static final @Nonnull String PROPERTY_blindLevel_NAME = "blindLevel";
    public static final @Nonnull String PROPERTY_blindLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_blindLevel_ID = "http://syrazo.de#blindLevel";
    
    
    

    

    

    /**
     * Property: blindSlatAngle
     */
    public static final @Nonnull String PROPERTY_blindSlatAngle_NAME = "blindSlatAngle";
    public static final @Nonnull String PROPERTY_blindSlatAngle_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_blindSlatAngle_ID = "http://syrazo.de#blindSlatAngle";
    
    
    

    

    

    /**
     * Property: BloodPressureDiastolic
     */
    public static final @Nonnull String PROPERTY_BloodPressureDiastolic_NAME = "BloodPressureDiastolic";
    public static final @Nonnull String PROPERTY_BloodPressureDiastolic_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_BloodPressureDiastolic_ID = "http://syrazo.de#BloodPressureDiastolic";
    
    
    

    

    

    /**
     * Property: BloodPressureSystolic
     */
    public static final @Nonnull String PROPERTY_BloodPressureSystolic_NAME = "BloodPressureSystolic";
    public static final @Nonnull String PROPERTY_BloodPressureSystolic_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_BloodPressureSystolic_ID = "http://syrazo.de#BloodPressureSystolic";
    
    
    

    

    

    /**
     * Property: bodySensorLocation
     */
    public static final @Nonnull String PROPERTY_bodySensorLocation_NAME = "bodySensorLocation";
    public static final @Nonnull String PROPERTY_bodySensorLocation_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_bodySensorLocation_ID = "http://syrazo.de#bodySensorLocation";
    
    public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Chest = "Chest";
    public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Wrist = "Wrist";
    public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Finger = "Finger";
    public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Hand = "Hand";
    public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Ear_Lobe = "Ear Lobe";
    public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Foot = "Foot";
    public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Other = "Other";
    

    

    

    /**
     * Property: bodyWeight
     */
    public static final @Nonnull String PROPERTY_bodyWeight_NAME = "bodyWeight";
    public static final @Nonnull String PROPERTY_bodyWeight_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_bodyWeight_ID = "http://syrazo.de#bodyWeight";
    
    
    

    

    

    /**
     * Property: capacityLevel
     */
    public static final @Nonnull String PROPERTY_capacityLevel_NAME = "capacityLevel";
    public static final @Nonnull String PROPERTY_capacityLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_capacityLevel_ID = "http://syrazo.de#capacityLevel";
    
    
    

    

    

    /**
     * Property: carbonDioxidePPM
     */
    public static final @Nonnull String PROPERTY_carbonDioxidePPM_NAME = "carbonDioxidePPM";
    public static final @Nonnull String PROPERTY_carbonDioxidePPM_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_carbonDioxidePPM_ID = "http://syrazo.de#carbonDioxidePPM";
    
    
    

    

    

    /**
     * Property: chargeRate
     */
    public static final @Nonnull String PROPERTY_chargeRate_NAME = "chargeRate";
    public static final @Nonnull String PROPERTY_chargeRate_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_chargeRate_ID = "http://syrazo.de#chargeRate";
    
    
    

    

    

    /**
     * Property: cloudiness
     */
    public static final @Nonnull String PROPERTY_cloudiness_NAME = "cloudiness";
    public static final @Nonnull String PROPERTY_cloudiness_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_cloudiness_ID = "http://syrazo.de#cloudiness";
    
    
    

    

    

    /**
     * Property: connectionStatus
     */
    public static final @Nonnull String PROPERTY_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROPERTY_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_connectionStatus_ID = "http://syrazo.de#connectionStatus";
    
    
    

    

    

    /**
     * Property: contactDetected
     */
    public static final @Nonnull String PROPERTY_contactDetected_NAME = "contactDetected";
    public static final @Nonnull String PROPERTY_contactDetected_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_contactDetected_ID = "http://syrazo.de#contactDetected";
    
    
    

    

    

    /**
     * Property: cumulativePowerUsage
     */
    public static final @Nonnull String PROPERTY_cumulativePowerUsage_NAME = "cumulativePowerUsage";
    public static final @Nonnull String PROPERTY_cumulativePowerUsage_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_cumulativePowerUsage_ID = "http://syrazo.de#cumulativePowerUsage";
    
    
    

    

    

    /**
     * Property: current
     */
    public static final @Nonnull String PROPERTY_current_NAME = "current";
    public static final @Nonnull String PROPERTY_current_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_current_ID = "http://syrazo.de#current";
    
    
    

    

    

    /**
     * Property: currentTotal
     */
    public static final @Nonnull String PROPERTY_currentTotal_NAME = "currentTotal";
    public static final @Nonnull String PROPERTY_currentTotal_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_currentTotal_ID = "http://syrazo.de#currentTotal";
    
    
    

    

    

    /**
     * Property: currentEnvironmentTemperature
     */
    public static final @Nonnull String PROPERTY_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";
    public static final @Nonnull String PROPERTY_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_currentEnvironmentTemperature_ID = "http://syrazo.de#currentEnvironmentTemperature";
    
    
    

    

    

    /**
     * Property: currentIlluminance
     */
    public static final @Nonnull String PROPERTY_currentIlluminance_NAME = "currentIlluminance";
    public static final @Nonnull String PROPERTY_currentIlluminance_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_currentIlluminance_ID = "http://syrazo.de#currentIlluminance";
    
    
    

    

    

    /**
     * Property: currentL1
     */
    public static final @Nonnull String PROPERTY_currentL1_NAME = "currentL1";
    public static final @Nonnull String PROPERTY_currentL1_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_currentL1_ID = "http://syrazo.de#currentL1";
    
    
    

    

    

    /**
     * Property: currentL2
     */
    public static final @Nonnull String PROPERTY_currentL2_NAME = "currentL2";
    public static final @Nonnull String PROPERTY_currentL2_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_currentL2_ID = "http://syrazo.de#currentL2";
    
    
    

    

    

    /**
     * Property: currentL3
     */
    public static final @Nonnull String PROPERTY_currentL3_NAME = "currentL3";
    public static final @Nonnull String PROPERTY_currentL3_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_currentL3_ID = "http://syrazo.de#currentL3";
    
    
    

    

    

    /**
     * Property: currentProgramNumber
     */
    public static final @Nonnull String PROPERTY_currentProgramNumber_NAME = "currentProgramNumber";
    public static final @Nonnull String PROPERTY_currentProgramNumber_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_currentProgramNumber_ID = "http://syrazo.de#currentProgramNumber";
    
    
    

    

    

    /**
     * Property: currentWaterTemperature
     */
    public static final @Nonnull String PROPERTY_currentWaterTemperature_NAME = "currentWaterTemperature";
    public static final @Nonnull String PROPERTY_currentWaterTemperature_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_currentWaterTemperature_ID = "http://syrazo.de#currentWaterTemperature";
    
    
    

    

    

    /**
     * Property: deviceStatus
     */
    public static final @Nonnull String PROPERTY_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROPERTY_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_deviceStatus_ID = "http://syrazo.de#deviceStatus";
    
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_OK = "OK";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Device_Not_Responding = "Device Not Responding";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Wrong_Device_Response = "Wrong Device Response";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Gateway_Unreachable = "Gateway Unreachable";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Network_Gateway_Unreachable = "Network Gateway Unreachable";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_USB_Gateway_Unreachable = "USB Gateway Unreachable";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Wrong_Gateway_Response = "Wrong Gateway Response";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Configuration_Error = "Configuration Error";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Access_Denied = "Access Denied";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Device_Error = "Device Error";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Gateway_Error = "Gateway Error";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Battery_Low = "Battery Low";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Internal_Driver_Error = "Internal Driver Error";
    

    

    

    /**
     * Property: dishwasherLoadType
     */
    public static final @Nonnull String PROPERTY_dishwasherLoadType_NAME = "dishwasherLoadType";
    public static final @Nonnull String PROPERTY_dishwasherLoadType_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_dishwasherLoadType_ID = "http://syrazo.de#dishwasherLoadType";
    
    
    

    

    

    /**
     * Property: dishwasherProgram
     */
    public static final @Nonnull String PROPERTY_dishwasherProgram_NAME = "dishwasherProgram";
    public static final @Nonnull String PROPERTY_dishwasherProgram_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_dishwasherProgram_ID = "http://syrazo.de#dishwasherProgram";
    
    public static final @Nonnull String PROPERTY_dishwasherProgram_LITERAL_Quick = "Quick";
    public static final @Nonnull String PROPERTY_dishwasherProgram_LITERAL_Eco = "Eco";
    public static final @Nonnull String PROPERTY_dishwasherProgram_LITERAL_Intensive = "Intensive";
    

    

    

    /**
     * Property: diffuseHorizontalIrradiance
     */
    public static final @Nonnull String PROPERTY_diffuseHorizontalIrradiance_NAME = "diffuseHorizontalIrradiance";
    public static final @Nonnull String PROPERTY_diffuseHorizontalIrradiance_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_diffuseHorizontalIrradiance_ID = "http://syrazo.de#diffuseHorizontalIrradiance";
    
    
    

    

    

    /**
     * Property: dimmingLevel
     */
    public static final @Nonnull String PROPERTY_dimmingLevel_NAME = "dimmingLevel";
    public static final @Nonnull String PROPERTY_dimmingLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_dimmingLevel_ID = "http://syrazo.de#dimmingLevel";
    
    
    

    

    

    /**
     * Property: directNormalIrradiance
     */
    public static final @Nonnull String PROPERTY_directNormalIrradiance_NAME = "directNormalIrradiance";
    public static final @Nonnull String PROPERTY_directNormalIrradiance_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_directNormalIrradiance_ID = "http://syrazo.de#directNormalIrradiance";
    
    
    

    

    

    /**
     * Property: electricalPower
     */
    public static final @Nonnull String PROPERTY_electricalPower_NAME = "electricalPower";
    public static final @Nonnull String PROPERTY_electricalPower_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_electricalPower_ID = "http://syrazo.de#electricalPower";
    
    
    

    

    

    /**
     * Property: electricCurrentLimit
     */
    public static final @Nonnull String PROPERTY_electricCurrentLimit_NAME = "electricCurrentLimit";
    public static final @Nonnull String PROPERTY_electricCurrentLimit_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_electricCurrentLimit_ID = "http://syrazo.de#electricCurrentLimit";
    
    
    

    

    

    /**
     * Property: extremeWeather
     */
    public static final @Nonnull String PROPERTY_extremeWeather_NAME = "extremeWeather";
    public static final @Nonnull String PROPERTY_extremeWeather_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_extremeWeather_ID = "http://syrazo.de#extremeWeather";
    
    
    

    

    

    /**
     * Property: fanSpeedLevel
     */
    public static final @Nonnull String PROPERTY_fanSpeedLevel_NAME = "fanSpeedLevel";
    public static final @Nonnull String PROPERTY_fanSpeedLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_fanSpeedLevel_ID = "http://syrazo.de#fanSpeedLevel";
    
    
    

    

    

    /**
     * Property: fog
     */
    public static final @Nonnull String PROPERTY_fog_NAME = "fog";
    public static final @Nonnull String PROPERTY_fog_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_fog_ID = "http://syrazo.de#fog";
    
    
    

    

    

    /**
     * Property: freezerTemperatureSetting
     */
    public static final @Nonnull String PROPERTY_freezerTemperatureSetting_NAME = "freezerTemperatureSetting";
    public static final @Nonnull String PROPERTY_freezerTemperatureSetting_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_freezerTemperatureSetting_ID = "http://syrazo.de#freezerTemperatureSetting";
    
    
    

    

    

    /**
     * Property: globalHorizontalIrradiance
     */
    public static final @Nonnull String PROPERTY_globalHorizontalIrradiance_NAME = "globalHorizontalIrradiance";
    public static final @Nonnull String PROPERTY_globalHorizontalIrradiance_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_globalHorizontalIrradiance_ID = "http://syrazo.de#globalHorizontalIrradiance";
    
    
    

    

    

    /**
     * Property: heartRate
     */
    public static final @Nonnull String PROPERTY_heartRate_NAME = "heartRate";
    public static final @Nonnull String PROPERTY_heartRate_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_heartRate_ID = "http://syrazo.de#heartRate";
    
    
    

    

    

    /**
     * Property: heatingTemperatureSetting
     */
    public static final @Nonnull String PROPERTY_heatingTemperatureSetting_NAME = "heatingTemperatureSetting";
    public static final @Nonnull String PROPERTY_heatingTemperatureSetting_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_heatingTemperatureSetting_ID = "http://syrazo.de#heatingTemperatureSetting";
    
    
    

    

    
}
