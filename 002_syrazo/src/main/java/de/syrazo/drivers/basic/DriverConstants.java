package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

/**
 * Constant names, namespaces and IDs for device properties and their literal values.
 */
public final class DriverConstants {
  /**
   * The PROPERTY_activeEnergyNegative_NAME [activeEnergyNegative]
   */
  public static final @Nonnull String PROPERTY_activeEnergyNegative_NAME = "activeEnergyNegative";
  public static final @Nonnull String PROPERTY_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_activeEnergyNegative_ID = "http://syrazo.de#activeEnergyNegative";
  
  /**
   * The PROPERTY_activeEnergyPositive_NAME [activeEnergyPositive]
   */
  public static final @Nonnull String PROPERTY_activeEnergyPositive_NAME = "activeEnergyPositive";
  public static final @Nonnull String PROPERTY_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_activeEnergyPositive_ID = "http://syrazo.de#activeEnergyPositive";
  
  /**
   * The PROPERTY_activePowerL1_NAME [activePowerL1]
   */
  public static final @Nonnull String PROPERTY_activePowerL1_NAME = "activePowerL1";
  public static final @Nonnull String PROPERTY_activePowerL1_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_activePowerL1_ID = "http://syrazo.de#activePowerL1";
  
  /**
   * The PROPERTY_activePowerL2_NAME [activePowerL2]
   */
  public static final @Nonnull String PROPERTY_activePowerL2_NAME = "activePowerL2";
  public static final @Nonnull String PROPERTY_activePowerL2_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_activePowerL2_ID = "http://syrazo.de#activePowerL2";
  
  /**
   * The PROPERTY_activePowerL3_NAME [activePowerL3]
   */
  public static final @Nonnull String PROPERTY_activePowerL3_NAME = "activePowerL3";
  public static final @Nonnull String PROPERTY_activePowerL3_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_activePowerL3_ID = "http://syrazo.de#activePowerL3";
  
  /**
   * The PROPERTY_activePowerTotal_NAME [activePowerTotal]
   */
  public static final @Nonnull String PROPERTY_activePowerTotal_NAME = "activePowerTotal";
  public static final @Nonnull String PROPERTY_activePowerTotal_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_activePowerTotal_ID = "http://syrazo.de#activePowerTotal";
  
  /**
   * The PROPERTY_activePowerTotalSetPoint_NAME [activePowerTotalSetPoint]
   */
  public static final @Nonnull String PROPERTY_activePowerTotalSetPoint_NAME = "activePowerTotalSetPoint";
  public static final @Nonnull String PROPERTY_activePowerTotalSetPoint_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_activePowerTotalSetPoint_ID = "http://syrazo.de#activePowerTotalSetPoint";
  
  /**
   * The PROPERTY_acousticAlarmSignalOn_NAME [acousticAlarmSignalOn]
   */
  public static final @Nonnull String PROPERTY_acousticAlarmSignalOn_NAME = "acousticAlarmSignalOn";
  public static final @Nonnull String PROPERTY_acousticAlarmSignalOn_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_acousticAlarmSignalOn_ID = "http://syrazo.de#acousticAlarmSignalOn";
  
  /**
   * The PROPERTY_ambientVolumeLevel_NAME [ambientVolumeLevel]
   */
  public static final @Nonnull String PROPERTY_ambientVolumeLevel_NAME = "ambientVolumeLevel";
  public static final @Nonnull String PROPERTY_ambientVolumeLevel_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_ambientVolumeLevel_ID = "http://syrazo.de#ambientVolumeLevel";
  
  /**
   * The PROPERTY_airPressure_NAME [airPressure]
   */
  public static final @Nonnull String PROPERTY_airPressure_NAME = "airPressure";
  public static final @Nonnull String PROPERTY_airPressure_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_airPressure_ID = "http://syrazo.de#airPressure";
  
  /**
   * The PROPERTY_airPressureTrend_NAME [airPressureTrend]
   */
  public static final @Nonnull String PROPERTY_airPressureTrend_NAME = "airPressureTrend";
  public static final @Nonnull String PROPERTY_airPressureTrend_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_airPressureTrend_ID = "http://syrazo.de#airPressureTrend";
  /** possible literals */
  public static final @Nonnull String PROPERTY_airPressureTrend_LITERAL_Falling_Rapidly = "Falling Rapidly";
  public static final @Nonnull String PROPERTY_airPressureTrend_LITERAL_Falling_Slowly = "Falling Slowly";
  public static final @Nonnull String PROPERTY_airPressureTrend_LITERAL_Steady = "Steady";
  public static final @Nonnull String PROPERTY_airPressureTrend_LITERAL_Rising_Slowly = "Rising Slowly";
  public static final @Nonnull String PROPERTY_airPressureTrend_LITERAL_Rising_Rapidly = "Rising Rapidly";
  
  /**
   * The PROPERTY_alarmLampOn_NAME [alarmLampOn]
   */
  public static final @Nonnull String PROPERTY_alarmLampOn_NAME = "alarmLampOn";
  public static final @Nonnull String PROPERTY_alarmLampOn_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_alarmLampOn_ID = "http://syrazo.de#alarmLampOn";
  
  /**
   * The PROPERTY_alarmSystemStatus_NAME [alarmSystemStatus]
   */
  public static final @Nonnull String PROPERTY_alarmSystemStatus_NAME = "alarmSystemStatus";
  public static final @Nonnull String PROPERTY_alarmSystemStatus_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_alarmSystemStatus_ID = "http://syrazo.de#alarmSystemStatus";
  /** possible literals */
  public static final @Nonnull String PROPERTY_alarmSystemStatus_LITERAL_Disarmed = "Disarmed";
  public static final @Nonnull String PROPERTY_alarmSystemStatus_LITERAL_Armed = "Armed";
  public static final @Nonnull String PROPERTY_alarmSystemStatus_LITERAL_Alarm_Raised = "Alarm Raised";
  
  /**
   * The PROPERTY_angle_NAME [angle]
   */
  public static final @Nonnull String PROPERTY_angle_NAME = "angle";
  public static final @Nonnull String PROPERTY_angle_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_angle_ID = "http://syrazo.de#angle";
  
  /**
   * The PROPERTY_apiUrl_NAME [apiUrl]
   */
  public static final @Nonnull String PROPERTY_apiUrl_NAME = "apiUrl";
  public static final @Nonnull String PROPERTY_apiUrl_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_apiUrl_ID = "http://syrazo.de#apiUrl";
  
  /**
   * The PROPERTY_averageWindSpeed_NAME [averageWindSpeed]
   */
  public static final @Nonnull String PROPERTY_averageWindSpeed_NAME = "averageWindSpeed";
  public static final @Nonnull String PROPERTY_averageWindSpeed_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_averageWindSpeed_ID = "http://syrazo.de#averageWindSpeed";
  
  /**
   * The PROPERTY_availableAlarmSounds_NAME [availableAlarmSounds]
   */
  public static final @Nonnull String PROPERTY_availableAlarmSounds_NAME = "availableAlarmSounds";
  public static final @Nonnull String PROPERTY_availableAlarmSounds_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_availableAlarmSounds_ID = "http://syrazo.de#availableAlarmSounds";
  
  /**
   * The PROPERTY_alarmSound_NAME [alarmSound]
   */
  public static final @Nonnull String PROPERTY_alarmSound_NAME = "alarmSound";
  public static final @Nonnull String PROPERTY_alarmSound_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_alarmSound_ID = "http://syrazo.de#alarmSound";
  
  /**
   * The PROPERTY_bakingTemperatureSetting_NAME [bakingTemperatureSetting]
   */
  public static final @Nonnull String PROPERTY_bakingTemperatureSetting_NAME = "bakingTemperatureSetting";
  public static final @Nonnull String PROPERTY_bakingTemperatureSetting_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_bakingTemperatureSetting_ID = "http://syrazo.de#bakingTemperatureSetting";
  
  /**
   * The PROPERTY_batteryLevel_NAME [batteryLevel]
   */
  public static final @Nonnull String PROPERTY_batteryLevel_NAME = "batteryLevel";
  public static final @Nonnull String PROPERTY_batteryLevel_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_batteryLevel_ID = "http://syrazo.de#batteryLevel";
  
  /**
   * The PROPERTY_batteryTemperature_NAME [batteryTemperature]
   */
  public static final @Nonnull String PROPERTY_batteryTemperature_NAME = "batteryTemperature";
  public static final @Nonnull String PROPERTY_batteryTemperature_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_batteryTemperature_ID = "http://syrazo.de#batteryTemperature";
  
  /**
   * The PROPERTY_blindDriveStatus_NAME [blindDriveStatus]
   */
  public static final @Nonnull String PROPERTY_blindDriveStatus_NAME = "blindDriveStatus";
  public static final @Nonnull String PROPERTY_blindDriveStatus_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_blindDriveStatus_ID = "http://syrazo.de#blindDriveStatus";
  /** possible literals */
  public static final @Nonnull String PROPERTY_blindDriveStatus_LITERAL_moving_in = "moving in";
  public static final @Nonnull String PROPERTY_blindDriveStatus_LITERAL_moving_out = "moving out";
  public static final @Nonnull String PROPERTY_blindDriveStatus_LITERAL_stopped = "stopped";
  
  /**
   * The PROPERTY_blindLevel_NAME [blindLevel]
   */
  public static final @Nonnull String PROPERTY_blindLevel_NAME = "blindLevel";
  public static final @Nonnull String PROPERTY_blindLevel_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_blindLevel_ID = "http://syrazo.de#blindLevel";
  
  /**
   * The PROPERTY_blindSlatAngle_NAME [blindSlatAngle]
   */
  public static final @Nonnull String PROPERTY_blindSlatAngle_NAME = "blindSlatAngle";
  public static final @Nonnull String PROPERTY_blindSlatAngle_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_blindSlatAngle_ID = "http://syrazo.de#blindSlatAngle";
  
  /**
   * The PROPERTY_BloodPressureDiastolic_NAME [BloodPressureDiastolic]
   */
  public static final @Nonnull String PROPERTY_BloodPressureDiastolic_NAME = "BloodPressureDiastolic";
  public static final @Nonnull String PROPERTY_BloodPressureDiastolic_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_BloodPressureDiastolic_ID = "http://syrazo.de#BloodPressureDiastolic";
  
  /**
   * The PROPERTY_BloodPressureSystolic_NAME [BloodPressureSystolic]
   */
  public static final @Nonnull String PROPERTY_BloodPressureSystolic_NAME = "BloodPressureSystolic";
  public static final @Nonnull String PROPERTY_BloodPressureSystolic_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_BloodPressureSystolic_ID = "http://syrazo.de#BloodPressureSystolic";
  
  /**
   * The PROPERTY_bodySensorLocation_NAME [bodySensorLocation]
   */
  public static final @Nonnull String PROPERTY_bodySensorLocation_NAME = "bodySensorLocation";
  public static final @Nonnull String PROPERTY_bodySensorLocation_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_bodySensorLocation_ID = "http://syrazo.de#bodySensorLocation";
  /** possible literals */
  public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Chest = "Chest";
  public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Wrist = "Wrist";
  public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Finger = "Finger";
  public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Hand = "Hand";
  public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Ear_Lobe = "Ear Lobe";
  public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Foot = "Foot";
  public static final @Nonnull String PROPERTY_bodySensorLocation_LITERAL_Other = "Other";
  
  /**
   * The PROPERTY_bodyWeight_NAME [bodyWeight]
   */
  public static final @Nonnull String PROPERTY_bodyWeight_NAME = "bodyWeight";
  public static final @Nonnull String PROPERTY_bodyWeight_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_bodyWeight_ID = "http://syrazo.de#bodyWeight";
  
  /**
   * The PROPERTY_cabinetWorkingHeight_NAME [cabinetWorkingHeight]
   */
  public static final @Nonnull String PROPERTY_cabinetWorkingHeight_NAME = "cabinetWorkingHeight";
  public static final @Nonnull String PROPERTY_cabinetWorkingHeight_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_cabinetWorkingHeight_ID = "http://syrazo.de#cabinetWorkingHeight";
  
  /**
   * The PROPERTY_cabinetWorkingHeightMax_NAME [cabinetWorkingHeightMax]
   */
  public static final @Nonnull String PROPERTY_cabinetWorkingHeightMax_NAME = "cabinetWorkingHeightMax";
  public static final @Nonnull String PROPERTY_cabinetWorkingHeightMax_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_cabinetWorkingHeightMax_ID = "http://syrazo.de#cabinetWorkingHeightMax";
  
  /**
   * The PROPERTY_cabinetWorkingHeightMin_NAME [cabinetWorkingHeightMin]
   */
  public static final @Nonnull String PROPERTY_cabinetWorkingHeightMin_NAME = "cabinetWorkingHeightMin";
  public static final @Nonnull String PROPERTY_cabinetWorkingHeightMin_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_cabinetWorkingHeightMin_ID = "http://syrazo.de#cabinetWorkingHeightMin";
  
  /**
   * The PROPERTY_capacityLevel_NAME [capacityLevel]
   */
  public static final @Nonnull String PROPERTY_capacityLevel_NAME = "capacityLevel";
  public static final @Nonnull String PROPERTY_capacityLevel_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_capacityLevel_ID = "http://syrazo.de#capacityLevel";
  
  /**
   * The PROPERTY_carbonDioxidePPM_NAME [carbonDioxidePPM]
   * The measurement unit is ppm
   */
  public static final @Nonnull String PROPERTY_carbonDioxidePPM_NAME = "carbonDioxidePPM";
  public static final @Nonnull String PROPERTY_carbonDioxidePPM_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_carbonDioxidePPM_ID = "http://syrazo.de#carbonDioxidePPM";
  
  /**
   * The PROPERTY_chargeRate_NAME [chargeRate]
   */
  public static final @Nonnull String PROPERTY_chargeRate_NAME = "chargeRate";
  public static final @Nonnull String PROPERTY_chargeRate_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_chargeRate_ID = "http://syrazo.de#chargeRate";
  
  /**
   * The PROPERTY_cloudiness_NAME [cloudiness]
   */
  public static final @Nonnull String PROPERTY_cloudiness_NAME = "cloudiness";
  public static final @Nonnull String PROPERTY_cloudiness_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_cloudiness_ID = "http://syrazo.de#cloudiness";
  
  /**
   * The PROPERTY_colorTemperature_NAME [colorTemperature]
   */
  public static final @Nonnull String PROPERTY_colorTemperature_NAME = "colorTemperature";
  public static final @Nonnull String PROPERTY_colorTemperature_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_colorTemperature_ID = "http://syrazo.de#colorTemperature";
  
  /**
   * The PROPERTY_configuredLocationName_NAME [configuredLocationName]
   */
  public static final @Nonnull String PROPERTY_configuredLocationName_NAME = "configuredLocationName";
  public static final @Nonnull String PROPERTY_configuredLocationName_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_configuredLocationName_ID = "http://syrazo.de#configuredLocationName";
  
  /**
   * The PROPERTY_connectionStatus_NAME [connectionStatus]
   */
  public static final @Nonnull String PROPERTY_connectionStatus_NAME = "connectionStatus";
  public static final @Nonnull String PROPERTY_connectionStatus_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_connectionStatus_ID = "http://syrazo.de#connectionStatus";
  
  /**
   * The PROPERTY_contactDetected_NAME [contactDetected]
   */
  public static final @Nonnull String PROPERTY_contactDetected_NAME = "contactDetected";
  public static final @Nonnull String PROPERTY_contactDetected_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_contactDetected_ID = "http://syrazo.de#contactDetected";
  
  /**
   * The PROPERTY_contactSensorMountingType_NAME [contactSensorMountingType]
   */
  public static final @Nonnull String PROPERTY_contactSensorMountingType_NAME = "contactSensorMountingType";
  public static final @Nonnull String PROPERTY_contactSensorMountingType_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_contactSensorMountingType_ID = "http://syrazo.de#contactSensorMountingType";
  /** possible literals */
  public static final @Nonnull String PROPERTY_contactSensorMountingType_LITERAL_Window = "Window";
  public static final @Nonnull String PROPERTY_contactSensorMountingType_LITERAL_InnerDoor = "InnerDoor";
  public static final @Nonnull String PROPERTY_contactSensorMountingType_LITERAL_EntranceDoor = "EntranceDoor";
  public static final @Nonnull String PROPERTY_contactSensorMountingType_LITERAL_BalconyDoor = "BalconyDoor";
  public static final @Nonnull String PROPERTY_contactSensorMountingType_LITERAL_GarageDoor = "GarageDoor";
  public static final @Nonnull String PROPERTY_contactSensorMountingType_LITERAL_GardenGate = "GardenGate";
  public static final @Nonnull String PROPERTY_contactSensorMountingType_LITERAL_Other = "Other";
  
  /**
   * The PROPERTY_cumulativePowerUsage_NAME [cumulativePowerUsage]
   */
  public static final @Nonnull String PROPERTY_cumulativePowerUsage_NAME = "cumulativePowerUsage";
  public static final @Nonnull String PROPERTY_cumulativePowerUsage_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_cumulativePowerUsage_ID = "http://syrazo.de#cumulativePowerUsage";
  
  /**
   * The PROPERTY_current_NAME [current]
   */
  public static final @Nonnull String PROPERTY_current_NAME = "current";
  public static final @Nonnull String PROPERTY_current_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_current_ID = "http://syrazo.de#current";
  
  /**
   * The PROPERTY_currentTotal_NAME [currentTotal]
   */
  public static final @Nonnull String PROPERTY_currentTotal_NAME = "currentTotal";
  public static final @Nonnull String PROPERTY_currentTotal_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentTotal_ID = "http://syrazo.de#currentTotal";
  
  /**
   * The PROPERTY_currentEnvironmentTemperature_NAME [currentEnvironmentTemperature]
   */
  public static final @Nonnull String PROPERTY_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";
  public static final @Nonnull String PROPERTY_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentEnvironmentTemperature_ID = "http://syrazo.de#currentEnvironmentTemperature";
  
  /**
   * The PROPERTY_currentIlluminance_NAME [currentIlluminance]
   */
  public static final @Nonnull String PROPERTY_currentIlluminance_NAME = "currentIlluminance";
  public static final @Nonnull String PROPERTY_currentIlluminance_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentIlluminance_ID = "http://syrazo.de#currentIlluminance";
  
  /**
   * The PROPERTY_currentIlluminanceNorth_NAME [currentIlluminanceNorth]
   */
  public static final @Nonnull String PROPERTY_currentIlluminanceNorth_NAME = "currentIlluminanceNorth";
  public static final @Nonnull String PROPERTY_currentIlluminanceNorth_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentIlluminanceNorth_ID = "http://syrazo.de#currentIlluminanceNorth";
  
  /**
   * The PROPERTY_currentIlluminanceEast_NAME [currentIlluminanceEast]
   */
  public static final @Nonnull String PROPERTY_currentIlluminanceEast_NAME = "currentIlluminanceEast";
  public static final @Nonnull String PROPERTY_currentIlluminanceEast_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentIlluminanceEast_ID = "http://syrazo.de#currentIlluminanceEast";
  
  /**
   * The PROPERTY_currentIlluminanceSouth_NAME [currentIlluminanceSouth]
   */
  public static final @Nonnull String PROPERTY_currentIlluminanceSouth_NAME = "currentIlluminanceSouth";
  public static final @Nonnull String PROPERTY_currentIlluminanceSouth_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentIlluminanceSouth_ID = "http://syrazo.de#currentIlluminanceSouth";
  
  /**
   * The PROPERTY_currentIlluminanceWest_NAME [currentIlluminanceWest]
   */
  public static final @Nonnull String PROPERTY_currentIlluminanceWest_NAME = "currentIlluminanceWest";
  public static final @Nonnull String PROPERTY_currentIlluminanceWest_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentIlluminanceWest_ID = "http://syrazo.de#currentIlluminanceWest";
  
  /**
   * The PROPERTY_currentL1_NAME [currentL1]
   */
  public static final @Nonnull String PROPERTY_currentL1_NAME = "currentL1";
  public static final @Nonnull String PROPERTY_currentL1_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentL1_ID = "http://syrazo.de#currentL1";
  
  /**
   * The PROPERTY_currentL2_NAME [currentL2]
   */
  public static final @Nonnull String PROPERTY_currentL2_NAME = "currentL2";
  public static final @Nonnull String PROPERTY_currentL2_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentL2_ID = "http://syrazo.de#currentL2";
  
  /**
   * The PROPERTY_currentL3_NAME [currentL3]
   */
  public static final @Nonnull String PROPERTY_currentL3_NAME = "currentL3";
  public static final @Nonnull String PROPERTY_currentL3_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentL3_ID = "http://syrazo.de#currentL3";
  
  /**
   * The PROPERTY_currentPlaylist_NAME [currentPlaylist]
   */
  public static final @Nonnull String PROPERTY_currentPlaylist_NAME = "currentPlaylist";
  public static final @Nonnull String PROPERTY_currentPlaylist_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentPlaylist_ID = "http://syrazo.de#currentPlaylist";
  
  /**
   * The PROPERTY_currentProgramNumber_NAME [currentProgramNumber]
   */
  public static final @Nonnull String PROPERTY_currentProgramNumber_NAME = "currentProgramNumber";
  public static final @Nonnull String PROPERTY_currentProgramNumber_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentProgramNumber_ID = "http://syrazo.de#currentProgramNumber";
  
  /**
   * The PROPERTY_currentWaterTemperature_NAME [currentWaterTemperature]
   */
  public static final @Nonnull String PROPERTY_currentWaterTemperature_NAME = "currentWaterTemperature";
  public static final @Nonnull String PROPERTY_currentWaterTemperature_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_currentWaterTemperature_ID = "http://syrazo.de#currentWaterTemperature";
  
  /**
   * The PROPERTY_declaredMaximumPower_NAME [declaredMaximumPower]
   */
  public static final @Nonnull String PROPERTY_declaredMaximumPower_NAME = "declaredMaximumPower";
  public static final @Nonnull String PROPERTY_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_declaredMaximumPower_ID = "http://syrazo.de#declaredMaximumPower";
  
  /**
   * The PROPERTY_dewPoint_NAME [dewPoint]
   */
  public static final @Nonnull String PROPERTY_dewPoint_NAME = "dewPoint";
  public static final @Nonnull String PROPERTY_dewPoint_NAMESPACE = "http://syrazo.de";
  public static final @Nonnull String PROPERTY_dewPoint_ID = "http://syrazo.de#dewPoint";
  
  /**
   * The PROPERTY_deviceStatus_NAME [deviceStatus]
   */
  public static final @Nonnull String PROPERTY_deviceStatus_NAME = "deviceStatus";
  public static final @Nonnull String PROPERTY_deviceStatus_NAMESPACE = "http://syrazo.de";
}
