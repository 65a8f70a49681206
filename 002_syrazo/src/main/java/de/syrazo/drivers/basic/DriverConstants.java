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


	public static final @Nonnull String PROPERTY_deviceStatus_ID = "http://syrazo.de#deviceStatus";

	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_OK = "OK";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Driver_Stopped = "Driver Stopped";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Driver_Not_Ready = "Driver Not Ready";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Internal_Driver_Error = "Internal Driver Error";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Configuration_Error = "Configuration Error";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Gateway_Unreachable = "Gateway Unreachable";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Network_Gateway_Unreachable = "Network Gateway Unreachable";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_USB_Gateway_Unreachable = "USB Gateway Unreachable";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Wrong_Gateway_Response = "Wrong Gateway Response";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Gateway_Firmware_Update_Ongoing = "Gateway Firmware Update Ongoing";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Internal_Gateway_Error = "Internal Gateway Error";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Device_Not_Responding = "Device Not Responding";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Wrong_Device_Response = "Wrong Device Response";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Access_Denied = "Access Denied";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Battery_Low = "Battery Low";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Device_Firmware_Update_Ongoing = "Device Firmware Update Ongoing";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Internal_Device_Error = "Internal Device Error";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Device_Is_Being_Removed = "Device Is Being Removed";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Driver_Not_Available = "Driver Not Available";
	public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_No_Driver_Assigned = "No Driver Assigned";

	public static final @Nonnull String PROPERTY_dishwasherLoadType_NAME = "dishwasherLoadType";
	public static final @Nonnull String PROPERTY_dishwasherLoadType_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_dishwasherLoadType_ID = "http://syrazo.de#dishwasherLoadType";

	public static final @Nonnull String PROPERTY_dishwasherProgram_NAME = "dishwasherProgram";
	public static final @Nonnull String PROPERTY_dishwasherProgram_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_dishwasherProgram_ID = "http://syrazo.de#dishwasherProgram";

	public static final @Nonnull String PROPERTY_dishwasherProgram_LITERAL_Quick = "Quick";
	public static final @Nonnull String PROPERTY_dishwasherProgram_LITERAL_Eco = "Eco";
	public static final @Nonnull String PROPERTY_dishwasherProgram_LITERAL_Intensive = "Intensive";

	public static final @Nonnull String PROPERTY_diffuseHorizontalIrradiance_NAME = "diffuseHorizontalIrradiance";
	public static final @Nonnull String PROPERTY_diffuseHorizontalIrradiance_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_diffuseHorizontalIrradiance_ID = "http://syrazo.de#diffuseHorizontalIrradiance";

	public static final @Nonnull String PROPERTY_dimmingLevel_NAME = "dimmingLevel";
	public static final @Nonnull String PROPERTY_dimmingLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_dimmingLevel_ID = "http://syrazo.de#dimmingLevel";

	public static final @Nonnull String PROPERTY_directNormalIrradiance_NAME = "directNormalIrradiance";
	public static final @Nonnull String PROPERTY_directNormalIrradiance_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_directNormalIrradiance_ID = "http://syrazo.de#directNormalIrradiance";

	public static final @Nonnull String PROPERTY_electricalPower_NAME = "electricalPower";
	public static final @Nonnull String PROPERTY_electricalPower_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_electricalPower_ID = "http://syrazo.de#electricalPower";

	public static final @Nonnull String PROPERTY_electricCurrentLimit_NAME = "electricCurrentLimit";
	public static final @Nonnull String PROPERTY_electricCurrentLimit_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_electricCurrentLimit_ID = "http://syrazo.de#electricCurrentLimit";

	public static final @Nonnull String PROPERTY_extremeWeather_NAME = "extremeWeather";
	public static final @Nonnull String PROPERTY_extremeWeather_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_extremeWeather_ID = "http://syrazo.de#extremeWeather";

	public static final @Nonnull String PROPERTY_extruder1Temperature_NAME = "extruder1Temperature";
	public static final @Nonnull String PROPERTY_extruder1Temperature_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_extruder1Temperature_ID = "http://syrazo.de#extruder1Temperature";

	public static final @Nonnull String PROPERTY_extruder2Temperature_NAME = "extruder2Temperature";
	public static final @Nonnull String PROPERTY_extruder2Temperature_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_extruder2Temperature_ID = "http://syrazo.de#extruder2Temperature";

	public static final @Nonnull String PROPERTY_extruder1TargetTemperature_NAME = "extruder1TargetTemperature";
	public static final @Nonnull String PROPERTY_extruder1TargetTemperature_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_extruder1TargetTemperature_ID = "http://syrazo.de#extruder1TargetTemperature";

	public static final @Nonnull String PROPERTY_extruder2TargetTemperature_NAME = "extruder2TargetTemperature";
	public static final @Nonnull String PROPERTY_extruder2TargetTemperature_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_extruder2TargetTemperature_ID = "http://syrazo.de#extruder2TargetTemperature";

	public static final @Nonnull String PROPERTY_fanSpeedLevel_NAME = "fanSpeedLevel";
	public static final @Nonnull String PROPERTY_fanSpeedLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_fanSpeedLevel_ID = "http://syrazo.de#fanSpeedLevel";

	public static final @Nonnull String PROPERTY_filamentVolumeTotal_NAME = "filamentVolumeTotal";
	public static final @Nonnull String PROPERTY_filamentVolumeTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_filamentVolumeTotal_ID = "http://syrazo.de#filamentVolumeTotal";

	public static final @Nonnull String PROPERTY_fog_NAME = "fog";
	public static final @Nonnull String PROPERTY_fog_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_fog_ID = "http://syrazo.de#fog";

	public static final @Nonnull String PROPERTY_freezerTemperatureSetting_NAME = "freezerTemperatureSetting";
	public static final @Nonnull String PROPERTY_freezerTemperatureSetting_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_freezerTemperatureSetting_ID = "http://syrazo.de#freezerTemperatureSetting";

	public static final @Nonnull String PROPERTY_gatewayIdentifier_NAME = "gatewayIdentifier";
	public static final @Nonnull String PROPERTY_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier";

	public static final @Nonnull String PROPERTY_globalHorizontalIrradiance_NAME = "globalHorizontalIrradiance";
	public static final @Nonnull String PROPERTY_globalHorizontalIrradiance_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_globalHorizontalIrradiance_ID = "http://syrazo.de#globalHorizontalIrradiance";

	public static final @Nonnull String PROPERTY_heartRate_NAME = "heartRate";
	public static final @Nonnull String PROPERTY_heartRate_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_heartRate_ID = "http://syrazo.de#heartRate";

	public static final @Nonnull String PROPERTY_heatingTemperatureSetting_NAME = "heatingTemperatureSetting";
	public static final @Nonnull String PROPERTY_heatingTemperatureSetting_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_heatingTemperatureSetting_ID = "http://syrazo.de#heatingTemperatureSetting";

	public static final @Nonnull String PROPERTY_hob1HeatLevelSetting_NAME = "hob1HeatLevelSetting";
	public static final @Nonnull String PROPERTY_hob1HeatLevelSetting_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_hob1HeatLevelSetting_ID = "http://syrazo.de#hob1HeatLevelSetting";

	public static final @Nonnull String PROPERTY_hob1HeatLevelRemaining_NAME = "hob1HeatLevelRemaining";
	public static final @Nonnull String PROPERTY_hob1HeatLevelRemaining_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_hob1HeatLevelRemaining_ID = "http://syrazo.de#hob1HeatLevelRemaining";

	public static final @Nonnull String PROPERTY_hob2HeatLevelSetting_NAME = "hob2HeatLevelSetting";
	public static final @Nonnull String PROPERTY_hob2HeatLevelSetting_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_hob2HeatLevelSetting_ID = "http://syrazo.de#hob2HeatLevelSetting";

	public static final @Nonnull String PROPERTY_hob2HeatLevelRemaining_NAME = "hob2HeatLevelRemaining";
	public static final @Nonnull String PROPERTY_hob2HeatLevelRemaining_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_hob2HeatLevelRemaining_ID = "http://syrazo.de#hob2HeatLevelRemaining";

	public static final @Nonnull String PROPERTY_hob3HeatLevelSetting_NAME = "hob3HeatLevelSetting";
	public static final @Nonnull String PROPERTY_hob3HeatLevelSetting_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_hob3HeatLevelSetting_ID = "http://syrazo.de#hob3HeatLevelSetting";

	public static final @Nonnull String PROPERTY_hob3HeatLevelRemaining_NAME = "hob3HeatLevelRemaining";
	public static final @Nonnull String PROPERTY_hob3HeatLevelRemaining_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_hob3HeatLevelRemaining_ID = "http://syrazo.de#hob3HeatLevelRemaining";

	public static final @Nonnull String PROPERTY_hob4HeatLevelSetting_NAME = "hob4HeatLevelSetting";
	public static final @Nonnull String PROPERTY_hob4HeatLevelSetting_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_hob4HeatLevelSetting_ID = "http://syrazo.de#hob4HeatLevelSetting";

	public static final @Nonnull String PROPERTY_hob4HeatLevelRemaining_NAME = "hob4HeatLevelRemaining";
	public static final @Nonnull String PROPERTY_hob4HeatLevelRemaining_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_hob4HeatLevelRemaining_ID = "http://syrazo.de#hob4HeatLevelRemaining";

	public static final @Nonnull String PROPERTY_hourlyPrecipitation_NAME = "hourlyPrecipitation";
	public static final @Nonnull String PROPERTY_hourlyPrecipitation_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_hourlyPrecipitation_ID = "http://syrazo.de#hourlyPrecipitation";

	public static final @Nonnull String PROPERTY_hue_NAME = "hue";
	public static final @Nonnull String PROPERTY_hue_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_hue_ID = "http://syrazo.de#hue";

	public static final @Nonnull String PROPERTY_humidityLevel_NAME = "humidityLevel";
	public static final @Nonnull String PROPERTY_humidityLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_humidityLevel_ID = "http://syrazo.de#humidityLevel";

	public static final @Nonnull String PROPERTY_hvacOperationMode_NAME = "hvacOperationMode";
	public static final @Nonnull String PROPERTY_hvacOperationMode_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_hvacOperationMode_ID = "http://syrazo.de#hvacOperationMode";

	public static final @Nonnull String PROPERTY_internalLampOn_NAME = "internalLampOn";
	public static final @Nonnull String PROPERTY_internalLampOn_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_internalLampOn_ID = "http://syrazo.de#internalLampOn";

	public static final @Nonnull String PROPERTY_liveImageURI_NAME = "liveImageURI";
	public static final @Nonnull String PROPERTY_liveImageURI_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_liveImageURI_ID = "http://syrazo.de#liveImageURI";

	public static final @Nonnull String PROPERTY_liveVideoURI_NAME = "liveVideoURI";
	public static final @Nonnull String PROPERTY_liveVideoURI_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_liveVideoURI_ID = "http://syrazo.de#liveVideoURI";

	public static final @Nonnull String PROPERTY_liveVideoResolution_NAME = "liveVideoResolution";
	public static final @Nonnull String PROPERTY_liveVideoResolution_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_liveVideoResolution_ID = "http://syrazo.de#liveVideoResolution";

	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_160x120 = "160x120";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_320x176 = "320x176";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_320x240 = "320x240";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_480x272 = "480x272";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_640x360 = "640x360";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_640x480 = "640x480";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_720x480 = "720x480";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_720x576 = "720x576";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_800x448 = "800x448";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_800x600 = "800x600";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_1024x600 = "1024x600";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_1024x768 = "1024x768";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_1280x720 = "1280x720";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_1280x800 = "1280x800";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_1600x1200 = "1600x1200";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_1920x1080 = "1920x1080";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_1920x1200 = "1920x1200";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_2560x1440 = "2560x1440";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_2560x1600 = "2560x1600";
	public static final @Nonnull String PROPERTY_liveVideoResolution_LITERAL_3840x2160 = "3840x2160";

	public static final @Nonnull String PROPERTY_liveVideoSupportedResolutions_NAME = "liveVideoSupportedResolutions";
	public static final @Nonnull String PROPERTY_liveVideoSupportedResolutions_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_liveVideoSupportedResolutions_ID = "http://syrazo.de#liveVideoSupportedResolutions";

	public static final @Nonnull String PROPERTY_locationLatitude_NAME = "locationLatitude";
	public static final @Nonnull String PROPERTY_locationLatitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_locationLatitude_ID = "http://syrazo.de#locationLatitude";

	public static final @Nonnull String PROPERTY_locationLongitude_NAME = "locationLongitude";
	public static final @Nonnull String PROPERTY_locationLongitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_locationLongitude_ID = "http://syrazo.de#locationLongitude";

	public static final @Nonnull String PROPERTY_locked_NAME = "locked";
	public static final @Nonnull String PROPERTY_locked_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_locked_ID = "http://syrazo.de#locked";

	public static final @Nonnull String PROPERTY_latitude_NAME = "latitude";
	public static final @Nonnull String PROPERTY_latitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_latitude_ID = "http://syrazo.de#latitude";

	public static final @Nonnull String PROPERTY_longitude_NAME = "longitude";
	public static final @Nonnull String PROPERTY_longitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_longitude_ID = "http://syrazo.de#longitude";

	public static final @Nonnull String PROPERTY_maxActiveTotalPower_NAME = "maxActiveTotalPower";
	public static final @Nonnull String PROPERTY_maxActiveTotalPower_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_maxActiveTotalPower_ID = "http://syrazo.de#maxActiveTotalPower";

	public static final @Nonnull String PROPERTY_mechanicalHandlePosition_NAME = "mechanicalHandlePosition";
	public static final @Nonnull String PROPERTY_mechanicalHandlePosition_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_mechanicalHandlePosition_ID = "http://syrazo.de#mechanicalHandlePosition";

	public static final @Nonnull String PROPERTY_mechanicalHandlePosition_LITERAL_Up = "Up";
	public static final @Nonnull String PROPERTY_mechanicalHandlePosition_LITERAL_Down = "Down";
	public static final @Nonnull String PROPERTY_mechanicalHandlePosition_LITERAL_Horizontal = "Horizontal";

	public static final @Nonnull String PROPERTY_mediaTitle_NAME = "mediaTitle";
	public static final @Nonnull String PROPERTY_mediaTitle_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_mediaTitle_ID = "http://syrazo.de#mediaTitle";

	public static final @Nonnull String PROPERTY_mediaURI_NAME = "mediaURI";
	public static final @Nonnull String PROPERTY_mediaURI_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_mediaURI_ID = "http://syrazo.de#mediaURI";

	public static final @Nonnull String PROPERTY_meterReading_NAME = "meterReading";
	public static final @Nonnull String PROPERTY_meterReading_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_meterReading_ID = "http://syrazo.de#meterReading";

	public static final @Nonnull String PROPERTY_minActiveTotalPower_NAME = "minActiveTotalPower";
	public static final @Nonnull String PROPERTY_minActiveTotalPower_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROPERTY_minActiveTotalPower_ID = "http://syrazo.de#minActiveTotalPower";


	@Nonnull
	public static final String PROPERTY_particlePM0dot1_NAME = "particlePM0dot1";

	@Nonnull
	public static final String PROPERTY_particlePM0dot1_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROPERTY_particlePM0dot1_ID = PROPERTY_particlePM0dot1_NAMESPACE + "#" + PROPERTY_particlePM0dot1_NAME;

	@Nonnull
	public static final String PROPERTY_particlePM10_NAME = "particlePM10";

	@Nonnull
	public static final String PROPERTY_particlePM10_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROPERTY_particlePM10_ID = PROPERTY_particlePM10_NAMESPACE + "#" + PROPERTY_particlePM10_NAME;

	@Nonnull
	public static final String PROFILE_AngleSensor_NAME = "AngleSensor";

	@Nonnull
	public static final String PROFILE_AngleSensor_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_AngleSensor_ID = PROFILE_AngleSensor_NAMESPACE + "#" + PROFILE_AngleSensor_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_angle_NAME = "angle";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_angle_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_angle_ID = PROFILE_PROPERTY_AngleSensor_angle_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_angle_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_batteryLevel_NAME = "batteryLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_batteryLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_batteryLevel_ID = PROFILE_PROPERTY_AngleSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_batteryLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_pushButtonState_NAME = "pushButtonState";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_pushButtonState_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_pushButtonState_ID = PROFILE_PROPERTY_AngleSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_pushButtonState_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_apiUrl_NAME = "apiUrl";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_apiUrl_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_apiUrl_ID = PROFILE_PROPERTY_AngleSensor_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_apiUrl_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_deviceStatus_ID = PROFILE_PROPERTY_AngleSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_connectionStatus_ID = PROFILE_PROPERTY_AngleSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_rssi_NAME = "rssi";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_rssi_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AngleSensor_rssi_ID = PROFILE_PROPERTY_AngleSensor_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_AngleSensor_rssi_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_longitude_NAME = "longitude";

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_longitude_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_longitude_ID = ATTRIBUTE_AngleSensor_longitude_NAMESPACE + "#" + ATTRIBUTE_AngleSensor_longitude_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_configuredLocationName_NAME = "configuredLocationName";

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_configuredLocationName_ID = ATTRIBUTE_AngleSensor_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_AngleSensor_configuredLocationName_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_latitude_NAME = "latitude";

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_latitude_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_latitude_ID = ATTRIBUTE_AngleSensor_latitude_NAMESPACE + "#" + ATTRIBUTE_AngleSensor_latitude_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_gatewayIdentifier_NAME = "gatewayIdentifier";

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AngleSensor_gatewayIdentifier_ID = ATTRIBUTE_AngleSensor_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_AngleSensor_gatewayIdentifier_NAME;

	@Nonnull
	public static final String PROFILE_AlarmSiren_NAME = "AlarmSiren";

	@Nonnull
	public static final String PROFILE_AlarmSiren_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_AlarmSiren_ID = PROFILE_AlarmSiren_NAMESPACE + "#" + PROFILE_AlarmSiren_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_acousticAlarmSignalOn_NAME = "acousticAlarmSignalOn";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_acousticAlarmSignalOn_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_acousticAlarmSignalOn_ID = PROFILE_PROPERTY_AlarmSiren_acousticAlarmSignalOn_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_acousticAlarmSignalOn_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_batteryLevel_NAME = "batteryLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_batteryLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_batteryLevel_ID = PROFILE_PROPERTY_AlarmSiren_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_batteryLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_alarmLampOn_NAME = "alarmLampOn";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_alarmLampOn_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_alarmLampOn_ID = PROFILE_PROPERTY_AlarmSiren_alarmLampOn_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_alarmLampOn_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_pushButtonState_NAME = "pushButtonState";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_pushButtonState_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_pushButtonState_ID = PROFILE_PROPERTY_AlarmSiren_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_pushButtonState_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_apiUrl_NAME = "apiUrl";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_apiUrl_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_apiUrl_ID = PROFILE_PROPERTY_AlarmSiren_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_apiUrl_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_deviceStatus_ID = PROFILE_PROPERTY_AlarmSiren_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_connectionStatus_ID = PROFILE_PROPERTY_AlarmSiren_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_rssi_NAME = "rssi";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_rssi_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSiren_rssi_ID = PROFILE_PROPERTY_AlarmSiren_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSiren_rssi_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_longitude_NAME = "longitude";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_longitude_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_longitude_ID = ATTRIBUTE_AlarmSiren_longitude_NAMESPACE + "#" + ATTRIBUTE_AlarmSiren_longitude_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_configuredLocationName_NAME = "configuredLocationName";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_configuredLocationName_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_configuredLocationName_ID = ATTRIBUTE_AlarmSiren_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_AlarmSiren_configuredLocationName_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_latitude_NAME = "latitude";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_latitude_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_latitude_ID = ATTRIBUTE_AlarmSiren_latitude_NAMESPACE + "#" + ATTRIBUTE_AlarmSiren_latitude_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_gatewayIdentifier_NAME = "gatewayIdentifier";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_gatewayIdentifier_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSiren_gatewayIdentifier_ID = ATTRIBUTE_AlarmSiren_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_AlarmSiren_gatewayIdentifier_NAME;

	@Nonnull
	public static final String PROFILE_AlarmSystem_NAME = "AlarmSystem";

	@Nonnull
	public static final String PROFILE_AlarmSystem_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_AlarmSystem_ID = PROFILE_AlarmSystem_NAMESPACE + "#" + PROFILE_AlarmSystem_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_powerUsageEstimate_NAME = "powerUsageEstimate";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_powerUsageEstimate_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_powerUsageEstimate_ID = PROFILE_PROPERTY_AlarmSystem_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_powerUsageEstimate_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_acousticAlarmSignalOn_NAME = "acousticAlarmSignalOn";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_acousticAlarmSignalOn_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_acousticAlarmSignalOn_ID = PROFILE_PROPERTY_AlarmSystem_acousticAlarmSignalOn_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_acousticAlarmSignalOn_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_powerUsage_NAME = "powerUsage";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_powerUsage_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_powerUsage_ID = PROFILE_PROPERTY_AlarmSystem_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_powerUsage_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_batteryLevel_NAME = "batteryLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_batteryLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_batteryLevel_ID = PROFILE_PROPERTY_AlarmSystem_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_batteryLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_alarmLampOn_NAME = "alarmLampOn";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_alarmLampOn_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_alarmLampOn_ID = PROFILE_PROPERTY_AlarmSystem_alarmLampOn_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_alarmLampOn_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_pushButtonState_NAME = "pushButtonState";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_pushButtonState_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_pushButtonState_ID = PROFILE_PROPERTY_AlarmSystem_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_pushButtonState_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_apiUrl_NAME = "apiUrl";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_apiUrl_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_apiUrl_ID = PROFILE_PROPERTY_AlarmSystem_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_apiUrl_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_alarmSystemStatus_NAME = "alarmSystemStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_alarmSystemStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_alarmSystemStatus_ID = PROFILE_PROPERTY_AlarmSystem_alarmSystemStatus_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_alarmSystemStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_deviceStatus_ID = PROFILE_PROPERTY_AlarmSystem_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_on_NAME = "on";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_on_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_on_ID = PROFILE_PROPERTY_AlarmSystem_on_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_on_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_connectionStatus_ID = PROFILE_PROPERTY_AlarmSystem_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_rssi_NAME = "rssi";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_rssi_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_AlarmSystem_rssi_ID = PROFILE_PROPERTY_AlarmSystem_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_AlarmSystem_rssi_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_longitude_NAME = "longitude";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_longitude_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_longitude_ID = ATTRIBUTE_AlarmSystem_longitude_NAMESPACE + "#" + ATTRIBUTE_AlarmSystem_longitude_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_declaredMaximumPower_NAME = "declaredMaximumPower";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_declaredMaximumPower_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_declaredMaximumPower_ID = ATTRIBUTE_AlarmSystem_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_AlarmSystem_declaredMaximumPower_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_configuredLocationName_NAME = "configuredLocationName";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_configuredLocationName_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_configuredLocationName_ID = ATTRIBUTE_AlarmSystem_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_AlarmSystem_configuredLocationName_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_latitude_NAME = "latitude";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_latitude_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_latitude_ID = ATTRIBUTE_AlarmSystem_latitude_NAMESPACE + "#" + ATTRIBUTE_AlarmSystem_latitude_NAME;

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_gatewayIdentifier_NAME = "gatewayIdentifier";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_gatewayIdentifier_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_AlarmSystem_gatewayIdentifier_ID = ATTRIBUTE_AlarmSystem_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_AlarmSystem_gatewayIdentifier_NAME;

	@Nonnull
	public static final String PROFILE_BarometricSensor_NAME = "BarometricSensor";

	@Nonnull
	public static final String PROFILE_BarometricSensor_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_BarometricSensor_ID = PROFILE_BarometricSensor_NAMESPACE + "#" + PROFILE_BarometricSensor_NAME;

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
	public static final String PROFILE_PROPERTY_BarometricSensor_apiUrl_NAME = "apiUrl";

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_apiUrl_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_apiUrl_ID = PROFILE_PROPERTY_BarometricSensor_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_BarometricSensor_apiUrl_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_deviceStatus_ID = PROFILE_PROPERTY_BarometricSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_BarometricSensor_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_airPressure_NAME = "airPressure";

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_airPressure_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_airPressure_ID = PROFILE_PROPERTY_BarometricSensor_airPressure_NAMESPACE + "#" + PROFILE_PROPERTY_BarometricSensor_airPressure_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_connectionStatus_ID = PROFILE_PROPERTY_BarometricSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_BarometricSensor_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_rssi_NAME = "rssi";

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_rssi_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_BarometricSensor_rssi_ID = PROFILE_PROPERTY_BarometricSensor_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_BarometricSensor_rssi_NAME;

	@Nonnull
	public static final String ATTRIBUTE_BarometricSensor_longitude_NAME = "longitude";

	@Nonnull
	public static final String ATTRIBUTE_BarometricSensor_longitude_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_BarometricSensor_longitude_ID = ATTRIBUTE_BarometricSensor_longitude_NAMESPACE + "#" + ATTRIBUTE_BarometricSensor_longitude_NAME;

	@Nonnull
	public static final String ATTRIBUTE_BarometricSensor_configuredLocationName_NAME = "configuredLocationName";

	@Nonnull
	public static final String ATTRIBUTE_BarometricSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_BarometricSensor_configuredLocationName_ID = ATTRIBUTE_BarometricSensor_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_BarometricSensor_configuredLocationName_NAME;

	@Nonnull
	public static final String ATTRIBUTE_BarometricSensor_latitude_NAME = "latitude";

	@Nonnull
	public static final String ATTRIBUTE_BarometricSensor_latitude_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_BarometricSensor_latitude_ID = ATTRIBUTE_BarometricSensor_latitude_NAMESPACE + "#" + ATTRIBUTE_BarometricSensor_latitude_NAME;

	@Nonnull
	public static final String ATTRIBUTE_BarometricSensor_gatewayIdentifier_NAME = "gatewayIdentifier";


    @Nonnull
    public static final String ATTRIBUTE_BarometricSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_BarometricSensor_gatewayIdentifier_ID = ATTRIBUTE_BarometricSensor_gatewayIdentifier_NAMESPACE + '#' + "gatewayIdentifier";
    
    @Nonnull
    public static final String PROFILE_Battery_NAME = "Battery";
    
    @Nonnull
    public static final String PROFILE_Battery_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_Battery_ID = PROFILE_Battery_NAMESPACE + '#' + PROFILE_Battery_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyNegative_NAME = "activeEnergyNegative";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyNegative_ID = PROFILE_PROPERTY_Battery_activeEnergyNegative_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activeEnergyNegative_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL1_NAME = "activePowerL1";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL1_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL1_ID = PROFILE_PROPERTY_Battery_activePowerL1_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activePowerL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL2_NAME = "activePowerL2";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL2_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL2_ID = PROFILE_PROPERTY_Battery_activePowerL2_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activePowerL2_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyPositive_NAME = "activeEnergyPositive";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyPositive_ID = PROFILE_PROPERTY_Battery_activeEnergyPositive_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activeEnergyPositive_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL3_NAME = "currentL3";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL3_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL3_ID = PROFILE_PROPERTY_Battery_currentL3_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_currentL3_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerTotal_NAME = "reactivePowerTotal";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerTotal_ID = PROFILE_PROPERTY_Battery_reactivePowerTotal_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactivePowerTotal_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL1_NAME = "voltageL1";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL1_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL1_ID = PROFILE_PROPERTY_Battery_voltageL1_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_voltageL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryTemperature_NAME = "batteryTemperature";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryTemperature_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryTemperature_ID = PROFILE_PROPERTY_Battery_batteryTemperature_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_batteryTemperature_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL3_NAME = "voltageL3";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL3_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL3_ID = PROFILE_PROPERTY_Battery_voltageL3_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_voltageL3_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL2_NAME = "reactivePowerL2";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL2_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL2_ID = PROFILE_PROPERTY_Battery_reactivePowerL2_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactivePowerL2_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL3_NAME = "reactivePowerL3";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL3_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL3_ID = PROFILE_PROPERTY_Battery_reactivePowerL3_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactivePowerL3_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL1_NAME = "currentL1";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL1_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL1_ID = PROFILE_PROPERTY_Battery_currentL1_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_currentL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyPositive_ID = PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL3_NAME = "activePowerL3";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL3_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL3_ID = PROFILE_PROPERTY_Battery_activePowerL3_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activePowerL3_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL1_NAME = "reactivePowerL1";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL1_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL1_ID = PROFILE_PROPERTY_Battery_reactivePowerL1_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactivePowerL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryLevel_NAME = "batteryLevel";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryLevel_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryLevel_ID = PROFILE_PROPERTY_Battery_batteryLevel_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_batteryLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentTotal_NAME = "currentTotal";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentTotal_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentTotal_ID = PROFILE_PROPERTY_Battery_currentTotal_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_currentTotal_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotal_NAME = "activePowerTotal";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotal_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotal_ID = PROFILE_PROPERTY_Battery_activePowerTotal_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activePowerTotal_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyNegative_ID = PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotalSetPoint_NAME = "activePowerTotalSetPoint";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotalSetPoint_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotalSetPoint_ID = PROFILE_PROPERTY_Battery_activePowerTotalSetPoint_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activePowerTotalSetPoint_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_stateOfHealth_NAME = "stateOfHealth";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_stateOfHealth_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_stateOfHealth_ID = PROFILE_PROPERTY_Battery_stateOfHealth_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_stateOfHealth_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL2_NAME = "currentL2";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL2_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL2_ID = PROFILE_PROPERTY_Battery_currentL2_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_currentL2_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_deviceStatus_NAME = "deviceStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_deviceStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_deviceStatus_ID = PROFILE_PROPERTY_Battery_deviceStatus_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_deviceStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL2_NAME = "voltageL2";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL2_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL2_ID = PROFILE_PROPERTY_Battery_voltageL2_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_voltageL2_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_maxActiveTotalPower_NAME = "maxActiveTotalPower";
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_maxActiveTotalPower_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_maxActiveTotalPower_ID = ATTRIBUTE_Battery_maxActiveTotalPower_NAMESPACE + '#' + ATTRIBUTE_Battery_maxActiveTotalPower_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_minActiveTotalPower_NAME = "minActiveTotalPower";
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_minActiveTotalPower_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_minActiveTotalPower_ID = ATTRIBUTE_Battery_minActiveTotalPower_NAMESPACE + '#' + ATTRIBUTE_Battery_minActiveTotalPower_NAME;
    
    @Nonnull
    public static final String PROFILE_Blind_NAME = "Blind";
    
    @Nonnull
    public static final String PROFILE_Blind_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_Blind_ID = PROFILE_Blind_NAMESPACE + '#' + PROFILE_Blind_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsageEstimate_NAME = "powerUsageEstimate";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsageEstimate_ID = PROFILE_PROPERTY_Blind_powerUsageEstimate_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_powerUsageEstimate_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsage_NAME = "powerUsage";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsage_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsage_ID = PROFILE_PROPERTY_Blind_powerUsage_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_powerUsage_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_batteryLevel_NAME = "batteryLevel";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_batteryLevel_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_batteryLevel_ID = PROFILE_PROPERTY_Blind_batteryLevel_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_batteryLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindSlatAngle_NAME = "blindSlatAngle";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindSlatAngle_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindSlatAngle_ID = PROFILE_PROPERTY_Blind_blindSlatAngle_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_blindSlatAngle_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindDriveStatus_NAME = "blindDriveStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindDriveStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindDriveStatus_ID = PROFILE_PROPERTY_Blind_blindDriveStatus_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_blindDriveStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_pushButtonState_NAME = "pushButtonState";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_pushButtonState_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_pushButtonState_ID = PROFILE_PROPERTY_Blind_pushButtonState_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_pushButtonState_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindLevel_NAME = "blindLevel";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindLevel_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindLevel_ID = PROFILE_PROPERTY_Blind_blindLevel_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_blindLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_apiUrl_NAME = "apiUrl";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_apiUrl_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_apiUrl_ID = PROFILE_PROPERTY_Blind_apiUrl_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_apiUrl_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_deviceStatus_NAME = "deviceStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_deviceStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_deviceStatus_ID = PROFILE_PROPERTY_Blind_deviceStatus_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_deviceStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_on_NAME = "on";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_on_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_on_ID = PROFILE_PROPERTY_Blind_on_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_on_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_connectionStatus_NAME = "connectionStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_connectionStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_connectionStatus_ID = PROFILE_PROPERTY_Blind_connectionStatus_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_connectionStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_rssi_NAME = "rssi";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_rssi_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_rssi_ID = PROFILE_PROPERTY_Blind_rssi_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_rssi_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_longitude_NAME = "longitude";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_longitude_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_longitude_ID = ATTRIBUTE_Blind_longitude_NAMESPACE + '#' + ATTRIBUTE_Blind_longitude_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_declaredMaximumPower_NAME = "declaredMaximumPower";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_declaredMaximumPower_ID = ATTRIBUTE_Blind_declaredMaximumPower_NAMESPACE + '#' + ATTRIBUTE_Blind_declaredMaximumPower_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_configuredLocationName_NAME = "configuredLocationName";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_configuredLocationName_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_configuredLocationName_ID = ATTRIBUTE_Blind_configuredLocationName_NAMESPACE + '#' + ATTRIBUTE_Blind_configuredLocationName_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_latitude_NAME = "latitude";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_latitude_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_latitude_ID = ATTRIBUTE_Blind_latitude_NAMESPACE + '#' + ATTRIBUTE_Blind_latitude_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_gatewayIdentifier_NAME = "gatewayIdentifier";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_gatewayIdentifier_ID = ATTRIBUTE_Blind_gatewayIdentifier_NAMESPACE + '#' + ATTRIBUTE_Blind_gatewayIdentifier_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_northAzimuth_NAME = "northAzimuth";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_northAzimuth_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_northAzimuth_ID = ATTRIBUTE_Blind_northAzimuth_NAMESPACE + '#' + ATTRIBUTE_Blind_northAzimuth_NAME;
    
    @Nonnull
    public static final String PROFILE_BloodPressureMonitor_NAME = "BloodPressureMonitor";
    
    @Nonnull
    public static final String PROFILE_BloodPressureMonitor_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_BloodPressureMonitor_ID = PROFILE_BloodPressureMonitor_NAMESPACE + '#' + PROFILE_BloodPressureMonitor_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAME = "BloodPressureDiastolic";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_ID = PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAME = "batteryLevel";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_ID = PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAME = "heartRate";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_heartRate_ID = PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAME = "pushButtonState";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_ID = PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAME = "BloodPressureSystolic";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_ID = PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_apiUrl_NAME = "apiUrl";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_apiUrl_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_apiUrl_ID = PROFILE_PROPERTY_BloodPressureMonitor_apiUrl_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_apiUrl_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAME = "deviceStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_ID = PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAME = "connectionStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_ID = PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_rssi_NAME = "rssi";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_rssi_NAMESPACE = "http://syrazo.de";


    //
    // syrazo.de > CoffeeMachine
    //
	
    /**
     * the namespace of the `CoffeeMachine` profile property `on`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_on_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `on` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_on_ID = PROFILE_PROPERTY_CoffeeMachine_on_NAMESPACE + "#on";

    /**
     * the name of the `CoffeeMachine` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAME = "connectionStatus";
    /**
     * the namespace of the `CoffeeMachine` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `connectionStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_connectionStatus_ID = PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAME;

    /**
     * the name of the `CoffeeMachine` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_rssi_NAME = "rssi";
    /**
     * the namespace of the `CoffeeMachine` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_rssi_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `rssi` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_rssi_ID = PROFILE_PROPERTY_CoffeeMachine_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_CoffeeMachine_rssi_NAME;

    /**
     * the name of the `CoffeeMachine` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_longitude_NAME = "longitude";
    /**
     * the namespace of the `CoffeeMachine` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_longitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `longitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_longitude_ID = ATTRIBUTE_CoffeeMachine_longitude_NAMESPACE + "#" + ATTRIBUTE_CoffeeMachine_longitude_NAME;

    /**
     * the name of the `CoffeeMachine` attribute `declaredMaximumPower`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_declaredMaximumPower_NAME = "declaredMaximumPower";
    /**
     * the namespace of the `CoffeeMachine` attribute `declaredMaximumPower`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `declaredMaximumPower` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_declaredMaximumPower_ID = ATTRIBUTE_CoffeeMachine_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_CoffeeMachine_declaredMaximumPower_NAME;

    /**
     * the name of the `CoffeeMachine` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_configuredLocationName_NAME = "configuredLocationName";
    /**
     * the namespace of the `CoffeeMachine` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_configuredLocationName_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `configuredLocationName` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_configuredLocationName_ID = ATTRIBUTE_CoffeeMachine_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_CoffeeMachine_configuredLocationName_NAME;

    /**
     * the name of the `CoffeeMachine` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_latitude_NAME = "latitude";
    /**
     * the namespace of the `CoffeeMachine` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_latitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `latitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_latitude_ID = ATTRIBUTE_CoffeeMachine_latitude_NAMESPACE + "#" + ATTRIBUTE_CoffeeMachine_latitude_NAME;

    /**
     * the name of the `CoffeeMachine` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_gatewayIdentifier_NAME = "gatewayIdentifier";
    /**
     * the namespace of the `CoffeeMachine` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `gatewayIdentifier` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_gatewayIdentifier_ID = ATTRIBUTE_CoffeeMachine_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_CoffeeMachine_gatewayIdentifier_NAME;

    //
    // syrazo.de > ContactSensor
    //
	
    /**
     * the name of the `syrazo.de` profile `ContactSensor`
     *
     */
    public static final @Nonnull String PROFILE_ContactSensor_NAME = "ContactSensor";
    /**
     * the namespace of the `syrazo.de` profile `ContactSensor`
     *
     */
    public static final @Nonnull String PROFILE_ContactSensor_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `ContactSensor` profile
     *
     */
    public static final @Nonnull String PROFILE_ContactSensor_ID = PROFILE_ContactSensor_NAMESPACE + "#" + PROFILE_ContactSensor_NAME;

    /**
     * the name of the `ContactSensor` profile property `contactDetected`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_contactDetected_NAME = "contactDetected";
    /**
     * the namespace of the `ContactSensor` profile property `contactDetected`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_contactDetected_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `contactDetected` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_contactDetected_ID = PROFILE_PROPERTY_ContactSensor_contactDetected_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_contactDetected_NAME;

    /**
     * the name of the `ContactSensor` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_batteryLevel_NAME = "batteryLevel";
    /**
     * the namespace of the `ContactSensor` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `batteryLevel` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_batteryLevel_ID = PROFILE_PROPERTY_ContactSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_batteryLevel_NAME;

    /**
     * the name of the `ContactSensor` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_pushButtonState_NAME = "pushButtonState";
    /**
     * the namespace of the `ContactSensor` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `pushButtonState` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_pushButtonState_ID = PROFILE_PROPERTY_ContactSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_pushButtonState_NAME;

    /**
     * the name of the `ContactSensor` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_apiUrl_NAME = "apiUrl";
    /**
     * the namespace of the `ContactSensor` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_apiUrl_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `apiUrl` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_apiUrl_ID = PROFILE_PROPERTY_ContactSensor_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_apiUrl_NAME;

    /**
     * the name of the `ContactSensor` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_deviceStatus_NAME = "deviceStatus";
    /**
     * the namespace of the `ContactSensor` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `deviceStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_deviceStatus_ID = PROFILE_PROPERTY_ContactSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_deviceStatus_NAME;

    /**
     * the name of the `ContactSensor` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_connectionStatus_NAME = "connectionStatus";
    /**
     * the namespace of the `ContactSensor` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `connectionStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_connectionStatus_ID = PROFILE_PROPERTY_ContactSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_connectionStatus_NAME;

    /**
     * the name of the `ContactSensor` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_rssi_NAME = "rssi";
    /**
     * the namespace of the `ContactSensor` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_rssi_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `rssi` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_rssi_ID = PROFILE_PROPERTY_ContactSensor_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_rssi_NAME;

    /**
     * the name of the `ContactSensor` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_longitude_NAME = "longitude";
    /**
     * the namespace of the `ContactSensor` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_longitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `longitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_longitude_ID = ATTRIBUTE_ContactSensor_longitude_NAMESPACE + "#" + ATTRIBUTE_ContactSensor_longitude_NAME;

    /**
     * the name of the `ContactSensor` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_configuredLocationName_NAME = "configuredLocationName";
    /**
     * the namespace of the `ContactSensor` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `configuredLocationName` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_configuredLocationName_ID = ATTRIBUTE_ContactSensor_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_ContactSensor_configuredLocationName_NAME;

    /**
     * the name of the `ContactSensor` attribute `contactSensorMountingType`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_contactSensorMountingType_NAME = "contactSensorMountingType";
    /**
     * the namespace of the `ContactSensor` attribute `contactSensorMountingType`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_contactSensorMountingType_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `contactSensorMountingType` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_contactSensorMountingType_ID = ATTRIBUTE_ContactSensor_contactSensorMountingType_NAMESPACE + "#" + ATTRIBUTE_ContactSensor_contactSensorMountingType_NAME;

    /**
     * the name of the `ContactSensor` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_latitude_NAME = "latitude";
    /**
     * the namespace of the `ContactSensor` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_latitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `latitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_latitude_ID = ATTRIBUTE_ContactSensor_latitude_NAMESPACE + "#" + ATTRIBUTE_ContactSensor_latitude_NAME;

    /**
     * the name of the `ContactSensor` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_gatewayIdentifier_NAME = "gatewayIdentifier";
    /**
     * the namespace of the `ContactSensor` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `gatewayIdentifier` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_gatewayIdentifier_ID = ATTRIBUTE_ContactSensor_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_ContactSensor_gatewayIdentifier_NAME;

    //
    // syrazo.de > CookTopWithOneHob
    //
	
    /**
     * the name of the `syrazo.de` profile `CookTopWithOneHob`
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithOneHob_NAME = "CookTopWithOneHob";
    /**
     * the namespace of the `syrazo.de` profile `CookTopWithOneHob`
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithOneHob_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `CookTopWithOneHob` profile
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithOneHob_ID = PROFILE_CookTopWithOneHob_NAMESPACE + "#" + PROFILE_CookTopWithOneHob_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `powerUsageEstimate`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsageEstimate_NAME = "powerUsageEstimate";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `powerUsageEstimate`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `powerUsageEstimate` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsageEstimate_ID = PROFILE_PROPERTY_CookTopWithOneHob_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_powerUsageEstimate_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `powerUsage`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAME = "powerUsage";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `powerUsage`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `powerUsage` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_ID = PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAME = "batteryLevel";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `batteryLevel` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_ID = PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `hob1HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAME = "hob1HeatLevelRemaining";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `hob1HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob1HeatLevelRemaining` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAME = "pushButtonState";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `pushButtonState` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_ID = PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_apiUrl_NAME = "apiUrl";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_apiUrl_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `apiUrl` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_apiUrl_ID = PROFILE_PROPERTY_CookTopWithOneHob_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_apiUrl_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `hob1HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAME = "hob1HeatLevelSetting";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `hob1HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob1HeatLevelSetting` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAME = "deviceStatus";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `deviceStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_ID = PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `on`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_on_NAME = "on";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `on`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_on_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `on` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_on_ID = PROFILE_PROPERTY_CookTopWithOneHob_on_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_on_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAME = "connectionStatus";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `connectionStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_ID = PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_rssi_NAME = "rssi";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_rssi_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `rssi` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_rssi_ID = PROFILE_PROPERTY_CookTopWithOneHob_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_rssi_NAME;

    /**
     * the name of the `CookTopWithOneHob` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_longitude_NAME = "longitude";
    /**
     * the namespace of the `CookTopWithOneHob` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_longitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `longitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_longitude_ID = ATTRIBUTE_CookTopWithOneHob_longitude_NAMESPACE + "#" + ATTRIBUTE_CookTopWithOneHob_longitude_NAME;

    /**
     * the name of the `CookTopWithOneHob` attribute `declaredMaximumPower`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_declaredMaximumPower_NAME = "declaredMaximumPower";
    /**
     * the namespace of the `CookTopWithOneHob` attribute `declaredMaximumPower`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `declaredMaximumPower` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_declaredMaximumPower_ID = ATTRIBUTE_CookTopWithOneHob_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_CookTopWithOneHob_declaredMaximumPower_NAME;

    /**
     * the name of the `CookTopWithOneHob` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_configuredLocationName_NAME = "configuredLocationName";
    /**
     * the namespace of the `CookTopWithOneHob` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_configuredLocationName_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `configuredLocationName` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_configuredLocationName_ID = ATTRIBUTE_CookTopWithOneHob_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_CookTopWithOneHob_configuredLocationName_NAME;

    /**
     * the name of the `CookTopWithOneHob` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_latitude_NAME = "latitude";
    /**
     * the namespace of the `CookTopWithOneHob` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_latitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `latitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_latitude_ID = ATTRIBUTE_CookTopWithOneHob_latitude_NAMESPACE + "#" + ATTRIBUTE_CookTopWithOneHob_latitude_NAME;

    /**
     * the name of the `CookTopWithOneHob` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_gatewayIdentifier_NAME = "gatewayIdentifier";
    /**
     * the namespace of the `CookTopWithOneHob` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `gatewayIdentifier` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_gatewayIdentifier_ID = ATTRIBUTE_CookTopWithOneHob_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_CookTopWithOneHob_gatewayIdentifier_NAME;

    //
    // syrazo.de > CookTopWithTwoHobs
    //
	
    /**
     * the name of the `syrazo.de` profile `CookTopWithTwoHobs`
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithTwoHobs_NAME = "CookTopWithTwoHobs";
    /**
     * the namespace of the `syrazo.de` profile `CookTopWithTwoHobs`
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithTwoHobs_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `CookTopWithTwoHobs` profile
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithTwoHobs_ID = PROFILE_CookTopWithTwoHobs_NAMESPACE + "#" + PROFILE_CookTopWithTwoHobs_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `hob2HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_NAME = "hob2HeatLevelSetting";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `hob2HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob2HeatLevelSetting` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `powerUsage`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAME = "powerUsage";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `powerUsage`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `powerUsage` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `hob1HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAME = "hob1HeatLevelRemaining";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `hob1HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob1HeatLevelRemaining` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `hob1HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAME = "hob1HeatLevelSetting";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `hob1HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob1HeatLevelSetting` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAME = "connectionStatus";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `connectionStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_rssi_NAME = "rssi";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_rssi_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `rssi` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_rssi_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_rssi_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `powerUsageEstimate`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsageEstimate_NAME = "powerUsageEstimate";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `powerUsageEstimate`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `powerUsageEstimate` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsageEstimate_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsageEstimate_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAME = "batteryLevel";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `batteryLevel` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAME = "pushButtonState";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `pushButtonState` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `hob2HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAME = "hob2HeatLevelRemaining";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `hob2HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob2HeatLevelRemaining` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_apiUrl_NAME = "apiUrl";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_apiUrl_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `apiUrl` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_apiUrl_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_apiUrl_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAME = "deviceStatus";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `deviceStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `on`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAME = "on";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `on`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `on` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_on_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithTwoHobs_longitude_NAME = "longitude";
    /**
     * the namespace of the `CookTopWithTwoHobs` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithTwoHobs_longitude_NAMESPACE = "http://syrazo.de";


    /** ATTRIBUTE_Door_configuredLocationName_NAME */
    @Nonnull public static final String ATTRIBUTE_Door_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_Door_configuredLocationName_ID = ATTRIBUTE_Door_configuredLocationName_NAMESPACE + "#configuredLocationName";

    /** ATTRIBUTE_Door_latitude_NAME */
    @Nonnull public static final String ATTRIBUTE_Door_latitude_NAME = "latitude";
    @Nonnull public static final String ATTRIBUTE_Door_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_Door_latitude_ID = ATTRIBUTE_Door_latitude_NAMESPACE + "#latitude";

    /** ATTRIBUTE_Door_gatewayIdentifier_NAME */
    @Nonnull public static final String ATTRIBUTE_Door_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull public static final String ATTRIBUTE_Door_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_Door_gatewayIdentifier_ID = ATTRIBUTE_Door_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    /** ATTRIBUTE_Door_northAzimuth_NAME */
    @Nonnull public static final String ATTRIBUTE_Door_northAzimuth_NAME = "northAzimuth";
    @Nonnull public static final String ATTRIBUTE_Door_northAzimuth_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_Door_northAzimuth_ID = ATTRIBUTE_Door_northAzimuth_NAMESPACE + "#northAzimuth";

    /** PROFILE_DoorBell_NAME "DoorBell" */
    @Nonnull public static final String PROFILE_DoorBell_NAME = "DoorBell";
    @Nonnull public static final String PROFILE_DoorBell_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_DoorBell_ID = PROFILE_DoorBell_NAMESPACE + "#DoorBell";

    /** PROFILE_PROPERTY_DoorBell_liveVideoSupportedResolutions_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoSupportedResolutions_NAME = "liveVideoSupportedResolutions";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoSupportedResolutions_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoSupportedResolutions_ID = PROFILE_PROPERTY_DoorBell_liveVideoSupportedResolutions_NAMESPACE + "#liveVideoSupportedResolutions";

    /** PROFILE_PROPERTY_DoorBell_liveVideoResolution_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoResolution_NAME = "liveVideoResolution";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoResolution_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoResolution_ID = PROFILE_PROPERTY_DoorBell_liveVideoResolution_NAMESPACE + "#liveVideoResolution";

    /** PROFILE_PROPERTY_DoorBell_powerUsage_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsage_NAME = "powerUsage";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsage_ID = PROFILE_PROPERTY_DoorBell_powerUsage_NAMESPACE + "#powerUsage";

    /** PROFILE_PROPERTY_DoorBell_connectionStatus_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_connectionStatus_NAME = "connectionStatus";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_connectionStatus_ID = PROFILE_PROPERTY_DoorBell_connectionStatus_NAMESPACE + "#connectionStatus";

    /** PROFILE_PROPERTY_DoorBell_rssi_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_rssi_NAME = "rssi";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_rssi_ID = PROFILE_PROPERTY_DoorBell_rssi_NAMESPACE + "#rssi";

    /** PROFILE_PROPERTY_DoorBell_liveVideoURI_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoURI_NAME = "liveVideoURI";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoURI_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoURI_ID = PROFILE_PROPERTY_DoorBell_liveVideoURI_NAMESPACE + "#liveVideoURI";

    /** PROFILE_PROPERTY_DoorBell_powerUsageEstimate_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsageEstimate_ID = PROFILE_PROPERTY_DoorBell_powerUsageEstimate_NAMESPACE + "#powerUsageEstimate";

    /** PROFILE_PROPERTY_DoorBell_batteryLevel_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_batteryLevel_NAME = "batteryLevel";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_batteryLevel_ID = PROFILE_PROPERTY_DoorBell_batteryLevel_NAMESPACE + "#batteryLevel";

    /** PROFILE_PROPERTY_DoorBell_ringing_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_ringing_NAME = "ringing";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_ringing_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_ringing_ID = PROFILE_PROPERTY_DoorBell_ringing_NAMESPACE + "#ringing";

    /** PROFILE_PROPERTY_DoorBell_pushButtonState_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_pushButtonState_NAME = "pushButtonState";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_pushButtonState_ID = PROFILE_PROPERTY_DoorBell_pushButtonState_NAMESPACE + "#pushButtonState";

    /** PROFILE_PROPERTY_DoorBell_liveImageURI_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveImageURI_NAME = "liveImageURI";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveImageURI_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveImageURI_ID = PROFILE_PROPERTY_DoorBell_liveImageURI_NAMESPACE + "#liveImageURI";

    /** PROFILE_PROPERTY_DoorBell_apiUrl_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_apiUrl_NAME = "apiUrl";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_apiUrl_ID = PROFILE_PROPERTY_DoorBell_apiUrl_NAMESPACE + "#apiUrl";

    /** PROFILE_PROPERTY_DoorBell_deviceStatus_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_deviceStatus_NAME = "deviceStatus";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_deviceStatus_ID = PROFILE_PROPERTY_DoorBell_deviceStatus_NAMESPACE + "#deviceStatus";

    /** PROFILE_PROPERTY_DoorBell_on_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_on_NAME = "on";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_on_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_on_ID = PROFILE_PROPERTY_DoorBell_on_NAMESPACE + "#on";

    /** ATTRIBUTE_DoorBell_longitude_NAME */
    @Nonnull public static final String ATTRIBUTE_DoorBell_longitude_NAME = "longitude";
    @Nonnull public static final String ATTRIBUTE_DoorBell_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_DoorBell_longitude_ID = ATTRIBUTE_DoorBell_longitude_NAMESPACE + "#longitude";

    /** ATTRIBUTE_DoorBell_declaredMaximumPower_NAME */
    @Nonnull public static final String ATTRIBUTE_DoorBell_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull public static final String ATTRIBUTE_DoorBell_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_DoorBell_declaredMaximumPower_ID = ATTRIBUTE_DoorBell_declaredMaximumPower_NAMESPACE + "#declaredMaximumPower";

    /** ATTRIBUTE_DoorBell_configuredLocationName_NAME */
    @Nonnull public static final String ATTRIBUTE_DoorBell_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull public static final String ATTRIBUTE_DoorBell_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_DoorBell_configuredLocationName_ID = ATTRIBUTE_DoorBell_configuredLocationName_NAMESPACE + "#configuredLocationName";

    /** ATTRIBUTE_DoorBell_latitude_NAME */
    @Nonnull public static final String ATTRIBUTE_DoorBell_latitude_NAME = "latitude";
    @Nonnull public static final String ATTRIBUTE_DoorBell_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_DoorBell_latitude_ID = ATTRIBUTE_DoorBell_latitude_NAMESPACE + "#latitude";

    /** ATTRIBUTE_DoorBell_gatewayIdentifier_NAME */
    @Nonnull public static final String ATTRIBUTE_DoorBell_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull public static final String ATTRIBUTE_DoorBell_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_DoorBell_gatewayIdentifier_ID = ATTRIBUTE_DoorBell_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    /** PROFILE_ElectricalComponent_NAME "ElectricalComponent" */
    @Nonnull public static final String PROFILE_ElectricalComponent_NAME = "ElectricalComponent";
    @Nonnull public static final String PROFILE_ElectricalComponent_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_ElectricalComponent_ID = PROFILE_ElectricalComponent_NAMESPACE + "#ElectricalComponent";

    /** PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAME = "activeEnergyNegative";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_ID = PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAMESPACE + "#activeEnergyNegative";

    /** PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAME = "activePowerL1";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL1_ID = PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAMESPACE + "#activePowerL1";

    /** PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAME = "activePowerL2";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL2_ID = PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAMESPACE + "#activePowerL2";

    /** PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAME = "activeEnergyPositive";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_ID = PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAMESPACE + "#activeEnergyPositive";

    /** PROFILE_PROPERTY_ElectricalComponent_currentL3_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL3_NAME = "currentL3";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL3_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL3_ID = PROFILE_PROPERTY_ElectricalComponent_currentL3_NAMESPACE + "#currentL3";

    /** PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAME = "reactivePowerTotal";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_ID = PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAMESPACE + "#reactivePowerTotal";

    /** PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAME = "voltageL1";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL1_ID = PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAMESPACE + "#voltageL1";

    /** PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAME = "voltageL3";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL3_ID = PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAMESPACE + "#voltageL3";

    /** PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAME = "reactivePowerL2";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_ID = PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAMESPACE + "#reactivePowerL2";

    /** PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAME = "reactivePowerL3";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_ID = PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAMESPACE + "#reactivePowerL3";

    /** PROFILE_PROPERTY_ElectricalComponent_currentL1_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL1_NAME = "currentL1";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL1_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL1_ID = PROFILE_PROPERTY_ElectricalComponent_currentL1_NAMESPACE + "#currentL1";

    /** PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_ID = PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAMESPACE + "#reactiveEnergyPositive";

    /** PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAME = "activePowerL3";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL3_ID = PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAMESPACE + "#activePowerL3";

    /** PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAME = "reactivePowerL1";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_ID = PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAMESPACE + "#reactivePowerL1";

    /** PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAME = "currentTotal";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentTotal_ID = PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAMESPACE + "#currentTotal";

    /** PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAME = "activePowerTotal";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_ID = PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAMESPACE + "#activePowerTotal";

    /** PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_ID = PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAMESPACE + "#reactiveEnergyNegative";

    /** PROFILE_PROPERTY_ElectricalComponent_activePowerTotalSetPoint_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotalSetPoint_NAME = "activePowerTotalSetPoint";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotalSetPoint_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotalSetPoint_ID = PROFILE_PROPERTY_ElectricalComponent_activePowerTotalSetPoint_NAMESPACE + "#activePowerTotalSetPoint";

    /** PROFILE_PROPERTY_ElectricalComponent_currentL2_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL2_NAME = "currentL2";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL2_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL2_ID = PROFILE_PROPERTY_ElectricalComponent_currentL2_NAMESPACE + "#currentL2";

    /** PROFILE_PROPERTY_ElectricalComponent_deviceStatus_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_deviceStatus_NAME = "deviceStatus";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_deviceStatus_ID = PROFILE_PROPERTY_ElectricalComponent_deviceStatus_NAMESPACE + "#deviceStatus";

    /** PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAME = "voltageL2";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL2_ID = PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAMESPACE + "#voltageL2";

    /** ATTRIBUTE_ElectricalComponent_maxActiveTotalPower_NAME */
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_maxActiveTotalPower_NAME = "maxActiveTotalPower";
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_maxActiveTotalPower_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_maxActiveTotalPower_ID = ATTRIBUTE_ElectricalComponent_maxActiveTotalPower_NAMESPACE + "#maxActiveTotalPower";

    /** ATTRIBUTE_ElectricalComponent_minActiveTotalPower_NAME */
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_minActiveTotalPower_NAME = "minActiveTotalPower";
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_minActiveTotalPower_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_minActiveTotalPower_ID = ATTRIBUTE_ElectricalComponent_minActiveTotalPower_NAMESPACE + "#minActiveTotalPower";

    /** PROFILE_ElectricalDevice_NAME "ElectricalDevice" */
    @Nonnull  public static final String PROFILE_ElectricalDevice_NAME = "ElectricalDevice";
    @Nonnull  public static final String PROFILE_ElectricalDevice_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_ElectricalDevice_ID = PROFILE_ElectricalDevice_NAMESPACE + "#ElectricalDevice";

    /** PROFILE_PROPERTY_ElectricalDevice_powerUsageEstimate_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsageEstimate_ID = PROFILE_PROPERTY_ElectricalDevice_powerUsageEstimate_NAMESPACE + "#powerUsageEstimate";

    /** PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAME = "powerUsage";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsage_ID = PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAMESPACE + "#powerUsage";

    /** PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAME = "batteryLevel";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_batteryLevel_ID = PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAMESPACE + "#batteryLevel";

    /** PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAME = "pushButtonState";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_pushButtonState_ID = PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAMESPACE + "#pushButtonState";

    /** PROFILE_PROPERTY_ElectricalDevice_apiUrl_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_apiUrl_NAME = "apiUrl";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_apiUrl_ID = PROFILE_PROPERTY_ElectricalDevice_apiUrl_NAMESPACE + "#apiUrl";

    /** PROFILE_PROPERTY_ElectricalDevice_deviceStatus_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_deviceStatus_NAME = "deviceStatus";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_deviceStatus_NAMESPACE = "http://syrazo.de";



    // Profile: ElectricalDevice
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_on_NAME = "on";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_on_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_on_ID = PROFILE_PROPERTY_ElectricalDevice_on_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalDevice_on_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAME = "connectionStatus";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_connectionStatus_ID = PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_rssi_NAME = "rssi";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_rssi_ID = PROFILE_PROPERTY_ElectricalDevice_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalDevice_rssi_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_longitude_NAME = "longitude";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_longitude_ID = ATTRIBUTE_ElectricalDevice_longitude_NAMESPACE + "#" + ATTRIBUTE_ElectricalDevice_longitude_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_declaredMaximumPower_ID = ATTRIBUTE_ElectricalDevice_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_ElectricalDevice_declaredMaximumPower_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_configuredLocationName_ID = ATTRIBUTE_ElectricalDevice_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_ElectricalDevice_configuredLocationName_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_latitude_NAME = "latitude";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_latitude_ID = ATTRIBUTE_ElectricalDevice_latitude_NAMESPACE + "#" + ATTRIBUTE_ElectricalDevice_latitude_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_gatewayIdentifier_ID = ATTRIBUTE_ElectricalDevice_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_ElectricalDevice_gatewayIdentifier_NAME;


    // Profile: ElectricityMeter
    @Nonnull public static final String PROFILE_ElectricityMeter_NAME = "ElectricityMeter";
    @Nonnull public static final String PROFILE_ElectricityMeter_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_ElectricityMeter_ID = PROFILE_ElectricityMeter_NAMESPACE + "#" + PROFILE_ElectricityMeter_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAME = "activeEnergyNegative";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_ID = PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAME = "activePowerL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL1_ID = PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAME = "activePowerL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL2_ID = PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAME = "activeEnergyPositive";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_ID = PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL3_NAME = "currentL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL3_ID = PROFILE_PROPERTY_ElectricityMeter_currentL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAME = "reactivePowerTotal";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAME = "voltageL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL1_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAME = "voltageL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL3_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAME = "reactivePowerL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAME = "reactivePowerL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL1_NAME = "currentL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL1_ID = PROFILE_PROPERTY_ElectricityMeter_currentL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_ID = PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAME = "activePowerL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL3_ID = PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAME = "reactivePowerL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAME = "currentTotal";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentTotal_ID = PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAME = "activePowerTotal";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_ID = PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_ID = PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotalSetPoint_NAME = "activePowerTotalSetPoint";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotalSetPoint_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotalSetPoint_ID = PROFILE_PROPERTY_ElectricityMeter_activePowerTotalSetPoint_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerTotalSetPoint_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL2_NAME = "currentL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL2_ID = PROFILE_PROPERTY_ElectricityMeter_currentL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_deviceStatus_NAME = "deviceStatus";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_deviceStatus_ID = PROFILE_PROPERTY_ElectricityMeter_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_deviceStatus_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAME = "voltageL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL2_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_maxActiveTotalPower_NAME = "maxActiveTotalPower";
    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_maxActiveTotalPower_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_maxActiveTotalPower_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAMESPACE + "#" + ATTRIBUTE_ElectricityMeter_maxActiveTotalPower_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_minActiveTotalPower_NAME = "minActiveTotalPower";
    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_minActiveTotalPower_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_minActiveTotalPower_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAMESPACE + "#" + ATTRIBUTE_ElectricityMeter_minActiveTotalPower_NAME;


    // Profile: ElectricVehicle
    @Nonnull public static final String PROFILE_ElectricVehicle_NAME = "ElectricVehicle";
    @Nonnull public static final String PROFILE_ElectricVehicle_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_ElectricVehicle_ID = PROFILE_ElectricVehicle_NAMESPACE + "#" + PROFILE_ElectricVehicle_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAME = "activeEnergyNegative";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_ID = PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAME = "activePowerL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL1_ID = PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAME = "vehicleConnectionStatus";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_ID = PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAME = "activeEnergyPositive";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_ID = PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAME = "batteryTemperature";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_ID = PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAME = "vehicleDriveRange";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_ID = PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAME = "activePowerL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL3_ID = PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAME = "batteryLevel";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryLevel_ID = PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAME = "currentTotal";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentTotal_ID = PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_stateOfHealth_NAME = "stateOfHealth";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_stateOfHealth_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_stateOfHealth_ID = PROFILE_PROPERTY_ElectricVehicle_stateOfHealth_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_stateOfHealth_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL2_NAME = "currentL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL2_ID = PROFILE_PROPERTY_ElectricVehicle_currentL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_currentL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAME = "locationLongitude";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLongitude_ID = PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAME = "voltageL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL2_ID = PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAME = "activePowerL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL2_ID = PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAME = "locationLatitude";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLatitude_ID = PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL3_NAME = "currentL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL3_ID = PROFILE_PROPERTY_ElectricVehicle_currentL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_currentL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAME = "reactivePowerTotal";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_ID = PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAME = "voltageL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL1_ID = PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAME = "voltageL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL3_ID = PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAME;


    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_longitude_ID = "http://syrazo.de#longitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_configuredLocationName_NAME = "configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_configuredLocationName_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_configuredLocationName_ID = "http://syrazo.de#configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_latitude_NAME = "latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_latitude_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_latitude_ID = "http://syrazo.de#latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_gatewayIdentifier_NAME = "gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_EnvironmentalSensor_NAME = "EnvironmentalSensor"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_EnvironmentalSensor_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_EnvironmentalSensor_ID = "http://syrazo.de#EnvironmentalSensor"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxidePPM_NAME = "carbonMonoxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxidePPM_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxidePPM_ID = "http://syrazo.de#carbonMonoxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_humidityLevel_NAME = "humidityLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_humidityLevel_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_humidityLevel_ID = "http://syrazo.de#humidityLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenMonoxide_NAME = "nitrogenMonoxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenMonoxide_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenMonoxide_ID = "http://syrazo.de#nitrogenMonoxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfidePPM_NAME = "hydrogenSulfidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfidePPM_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfidePPM_ID = "http://syrazo.de#hydrogenSulfidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_outsideEnvironmentTemperature_NAME = "outsideEnvironmentTemperature"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_outsideEnvironmentTemperature_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_outsideEnvironmentTemperature_ID = "http://syrazo.de#outsideEnvironmentTemperature"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM10_NAME = "particlePM10"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM10_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM10_ID = "http://syrazo.de#particlePM10"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM0dot1_NAME = "particlePM0dot1"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM0dot1_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM0dot1_ID = "http://syrazo.de#particlePM0dot1"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM1_NAME = "particlePM1"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM1_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM1_ID = "http://syrazo.de#particlePM1"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonDioxidePPM_NAME = "carbonDioxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonDioxidePPM_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonDioxidePPM_ID = "http://syrazo.de#carbonDioxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxidePPM_NAME = "sulfurDioxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxidePPM_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxidePPM_ID = "http://syrazo.de#sulfurDioxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_connectionStatus_NAME = "connectionStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_connectionStatus_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_connectionStatus_ID = "http://syrazo.de#connectionStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_rssi_NAME = "rssi"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_rssi_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_rssi_ID = "http://syrazo.de#rssi"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfide_NAME = "hydrogenSulfide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfide_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfide_ID = "http://syrazo.de#hydrogenSulfide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxide_NAME = "carbonMonoxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxide_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxide_ID = "http://syrazo.de#carbonMonoxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygen_NAME = "activeOxygen"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygen_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygen_ID = "http://syrazo.de#activeOxygen"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygenPPM_NAME = "activeOxygenPPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygenPPM_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygenPPM_ID = "http://syrazo.de#activeOxygenPPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_batteryLevel_NAME = "batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_batteryLevel_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_batteryLevel_ID = "http://syrazo.de#batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM2dot5_NAME = "particlePM2dot5"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM2dot5_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM2dot5_ID = "http://syrazo.de#particlePM2dot5"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_pushButtonState_NAME = "pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_pushButtonState_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_pushButtonState_ID = "http://syrazo.de#pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenDioxide_NAME = "nitrogenDioxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenDioxide_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenDioxide_ID = "http://syrazo.de#nitrogenDioxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_apiUrl_NAME = "apiUrl"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_apiUrl_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_apiUrl_ID = "http://syrazo.de#apiUrl"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_deviceStatus_NAME = "deviceStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_deviceStatus_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_deviceStatus_ID = "http://syrazo.de#deviceStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxide_NAME = "sulfurDioxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxide_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxide_ID = "http://syrazo.de#sulfurDioxide"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_longitude_NAME = "longitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_longitude_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_longitude_ID = "http://syrazo.de#longitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_configuredLocationName_NAME = "configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_configuredLocationName_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_configuredLocationName_ID = "http://syrazo.de#configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_latitude_NAME = "latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_latitude_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_latitude_ID = "http://syrazo.de#latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_gatewayIdentifier_NAME = "gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_Fan_NAME = "Fan"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_Fan_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_Fan_ID = "http://syrazo.de#Fan"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_fanSpeedLevel_NAME = "fanSpeedLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_fanSpeedLevel_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_fanSpeedLevel_ID = "http://syrazo.de#fanSpeedLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsageEstimate_NAME = "powerUsageEstimate"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsageEstimate_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsageEstimate_ID = "http://syrazo.de#powerUsageEstimate"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsage_NAME = "powerUsage"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsage_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsage_ID = "http://syrazo.de#powerUsage"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_batteryLevel_NAME = "batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_batteryLevel_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_batteryLevel_ID = "http://syrazo.de#batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_pushButtonState_NAME = "pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_pushButtonState_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_pushButtonState_ID = "http://syrazo.de#pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_apiUrl_NAME = "apiUrl"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_apiUrl_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_apiUrl_ID = "http://syrazo.de#apiUrl"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_deviceStatus_NAME = "deviceStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_deviceStatus_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_deviceStatus_ID = "http://syrazo.de#deviceStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_on_NAME = "on"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_on_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_on_ID = "http://syrazo.de#on"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_connectionStatus_NAME = "connectionStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_connectionStatus_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_connectionStatus_ID = "http://syrazo.de#connectionStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_rssi_NAME = "rssi"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_rssi_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_rssi_ID = "http://syrazo.de#rssi"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_longitude_NAME = "longitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_longitude_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_longitude_ID = "http://syrazo.de#longitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_declaredMaximumPower_NAME = "declaredMaximumPower"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_declaredMaximumPower_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_declaredMaximumPower_ID = "http://syrazo.de#declaredMaximumPower"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_configuredLocationName_NAME = "configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_configuredLocationName_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_configuredLocationName_ID = "http://syrazo.de#configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_latitude_NAME = "latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_latitude_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_latitude_ID = "http://syrazo.de#latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_gatewayIdentifier_NAME = "gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_gatewayIdentifier_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_HeartRateMonitor_NAME = "HeartRateMonitor"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_HeartRateMonitor_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_HeartRateMonitor_ID = "http://syrazo.de#HeartRateMonitor"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_batteryLevel_NAME = "batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_batteryLevel_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_batteryLevel_ID = "http://syrazo.de#batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_heartRate_NAME = "heartRate"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_heartRate_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_heartRate_ID = "http://syrazo.de#heartRate"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_pushButtonState_NAME = "pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_pushButtonState_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_pushButtonState_ID = "http://syrazo.de#pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_bodySensorLocation_NAME = "bodySensorLocation"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_bodySensorLocation_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_bodySensorLocation_ID = "http://syrazo.de#bodySensorLocation"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_apiUrl_NAME = "apiUrl"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_apiUrl_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_apiUrl_ID = "http://syrazo.de#apiUrl"; //$NON-NLS-1$

    
    // HSVLamp
    
    @Nonnull
    public static final String PROFILE_PROPERTY_HSVLamp_deviceStatus_ID = "http://syrazo.de" + "#" + "deviceStatus";


    @Nonnull
    public static final String PROFILE_PROPERTY_HSVLamp_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_HSVLamp_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HSVLamp_on_ID = PROFILE_PROPERTY_HSVLamp_on_NAMESPACE + "#" + PROFILE_PROPERTY_HSVLamp_on_NAME;


    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_longitude_ID = ATTRIBUTE_HSVLamp_longitude_NAMESPACE + "#" + ATTRIBUTE_HSVLamp_longitude_NAME;


    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_declaredMaximumPower_ID = ATTRIBUTE_HSVLamp_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_HSVLamp_declaredMaximumPower_NAME;


    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_configuredLocationName_ID = ATTRIBUTE_HSVLamp_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_HSVLamp_configuredLocationName_NAME;


    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_latitude_ID = ATTRIBUTE_HSVLamp_latitude_NAMESPACE + "#" + ATTRIBUTE_HSVLamp_latitude_NAME;


    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_gatewayIdentifier_ID = ATTRIBUTE_HSVLamp_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_HSVLamp_gatewayIdentifier_NAME;

    
    // HumiditySensor
    
    @Nonnull
    public static final String PROFILE_HumiditySensor_NAME = "HumiditySensor";
    @Nonnull
    public static final String PROFILE_HumiditySensor_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_HumiditySensor_ID = PROFILE_HumiditySensor_NAMESPACE + "#" + PROFILE_HumiditySensor_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_humidityLevel_NAME = "humidityLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_humidityLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_humidityLevel_ID = PROFILE_PROPERTY_HumiditySensor_humidityLevel_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_humidityLevel_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_ID = PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_batteryLevel_ID = PROFILE_PROPERTY_HumiditySensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_batteryLevel_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_pushButtonState_ID = PROFILE_PROPERTY_HumiditySensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_pushButtonState_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_apiUrl_ID = PROFILE_PROPERTY_HumiditySensor_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_apiUrl_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_deviceStatus_ID = PROFILE_PROPERTY_HumiditySensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_deviceStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_connectionStatus_ID = PROFILE_PROPERTY_HumiditySensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_connectionStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_rssi_ID = PROFILE_PROPERTY_HumiditySensor_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_longitude_ID = ATTRIBUTE_HumiditySensor_longitude_NAMESPACE + "#" + ATTRIBUTE_HumiditySensor_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_configuredLocationName_ID = ATTRIBUTE_HumiditySensor_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_HumiditySensor_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_latitude_ID = ATTRIBUTE_HumiditySensor_latitude_NAMESPACE + "#" + ATTRIBUTE_HumiditySensor_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_gatewayIdentifier_ID = ATTRIBUTE_HumiditySensor_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_HumiditySensor_gatewayIdentifier_NAME;

    
    // HVAC
    
    @Nonnull
    public static final String PROFILE_HVAC_NAME = "HVAC";
    @Nonnull
    public static final String PROFILE_HVAC_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_HVAC_ID = PROFILE_HVAC_NAMESPACE + "#" + PROFILE_HVAC_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsageEstimate_ID = PROFILE_PROPERTY_HVAC_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_powerUsageEstimate_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsage_ID = PROFILE_PROPERTY_HVAC_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_powerUsage_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_batteryLevel_ID = PROFILE_PROPERTY_HVAC_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_batteryLevel_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_hvacOperationMode_NAME = "hvacOperationMode";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_hvacOperationMode_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_hvacOperationMode_ID = PROFILE_PROPERTY_HVAC_hvacOperationMode_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_hvacOperationMode_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_pushButtonState_ID = PROFILE_PROPERTY_HVAC_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_pushButtonState_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_apiUrl_ID = PROFILE_PROPERTY_HVAC_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_apiUrl_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_deviceStatus_ID = PROFILE_PROPERTY_HVAC_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_deviceStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_on_ID = PROFILE_PROPERTY_HVAC_on_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_on_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_connectionStatus_ID = PROFILE_PROPERTY_HVAC_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_connectionStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_rssi_ID = PROFILE_PROPERTY_HVAC_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HVAC_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_longitude_ID = ATTRIBUTE_HVAC_longitude_NAMESPACE + "#" + ATTRIBUTE_HVAC_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HVAC_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_declaredMaximumPower_ID = ATTRIBUTE_HVAC_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_HVAC_declaredMaximumPower_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HVAC_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_configuredLocationName_ID = ATTRIBUTE_HVAC_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_HVAC_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HVAC_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_latitude_ID = ATTRIBUTE_HVAC_latitude_NAMESPACE + "#" + ATTRIBUTE_HVAC_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HVAC_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_gatewayIdentifier_ID = ATTRIBUTE_HVAC_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_HVAC_gatewayIdentifier_NAME;

    
    // Lamp
    
    @Nonnull
    public static final String PROFILE_Lamp_NAME = "Lamp";
    @Nonnull
    public static final String PROFILE_Lamp_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_Lamp_ID = PROFILE_Lamp_NAMESPACE + "#" + PROFILE_Lamp_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsageEstimate_ID = PROFILE_PROPERTY_Lamp_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_powerUsageEstimate_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsage_ID = PROFILE_PROPERTY_Lamp_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_powerUsage_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_batteryLevel_ID = PROFILE_PROPERTY_Lamp_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_batteryLevel_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_pushButtonState_ID = PROFILE_PROPERTY_Lamp_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_pushButtonState_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_apiUrl_ID = PROFILE_PROPERTY_Lamp_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_apiUrl_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_deviceStatus_ID = PROFILE_PROPERTY_Lamp_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_deviceStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_on_ID = PROFILE_PROPERTY_Lamp_on_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_on_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_connectionStatus_ID = PROFILE_PROPERTY_Lamp_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_connectionStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_rssi_ID = PROFILE_PROPERTY_Lamp_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Lamp_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_longitude_ID = ATTRIBUTE_Lamp_longitude_NAMESPACE + "#" + ATTRIBUTE_Lamp_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Lamp_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_declaredMaximumPower_ID = ATTRIBUTE_Lamp_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_Lamp_declaredMaximumPower_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Lamp_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_configuredLocationName_ID = ATTRIBUTE_Lamp_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_Lamp_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Lamp_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_latitude_ID = ATTRIBUTE_Lamp_latitude_NAMESPACE + "#" + ATTRIBUTE_Lamp_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Lamp_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_gatewayIdentifier_ID = ATTRIBUTE_Lamp_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_Lamp_gatewayIdentifier_NAME;

    
    // LaundryDryer
    
    @Nonnull
    public static final String PROFILE_LaundryDryer_NAME = "LaundryDryer";
    @Nonnull
    public static final String PROFILE_LaundryDryer_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_LaundryDryer_ID = PROFILE_LaundryDryer_NAMESPACE + "#" + PROFILE_LaundryDryer_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_secondsRemaining_NAME = "secondsRemaining";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_secondsRemaining_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_secondsRemaining_ID = PROFILE_PROPERTY_LaundryDryer_secondsRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_secondsRemaining_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsageEstimate_ID = PROFILE_PROPERTY_LaundryDryer_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_powerUsageEstimate_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsage_ID = PROFILE_PROPERTY_LaundryDryer_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_powerUsage_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_batteryLevel_ID = PROFILE_PROPERTY_LaundryDryer_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_batteryLevel_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_pushButtonState_ID = PROFILE_PROPERTY_LaundryDryer_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_pushButtonState_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_stopTime_NAME = "stopTime";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_stopTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_stopTime_ID = PROFILE_PROPERTY_LaundryDryer_stopTime_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_stopTime_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_apiUrl_NAME = "apiUrl";

	/*
	 * Profile Laundry Dryer
	 */

	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_apiUrl_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_apiUrl_ID = "http://syrazo.de#apiUrl";

	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_startTime_NAME = "startTime";
	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_startTime_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_startTime_ID = "http://syrazo.de#startTime";

	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_deviceStatus_NAME = "deviceStatus";
	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_deviceStatus_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_deviceStatus_ID = "http://syrazo.de#deviceStatus";

	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_on_NAME = "on";
	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_on_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_on_ID = "http://syrazo.de#on";

	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_connectionStatus_NAME = "connectionStatus";
	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_connectionStatus_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_connectionStatus_ID = "http://syrazo.de#connectionStatus";

	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_rssi_NAME = "rssi";
	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_rssi_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LaundryDryer_rssi_ID = "http://syrazo.de#rssi";

	public final static @Nonnull String ATTRIBUTE_LaundryDryer_longitude_NAME = "longitude";
	public final static @Nonnull String ATTRIBUTE_LaundryDryer_longitude_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String ATTRIBUTE_LaundryDryer_longitude_ID = "http://syrazo.de#longitude";

	public final static @Nonnull String ATTRIBUTE_LaundryDryer_declaredMaximumPower_NAME = "declaredMaximumPower";
	public final static @Nonnull String ATTRIBUTE_LaundryDryer_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String ATTRIBUTE_LaundryDryer_declaredMaximumPower_ID = "http://syrazo.de#declaredMaximumPower";

	public final static @Nonnull String ATTRIBUTE_LaundryDryer_configuredLocationName_NAME = "configuredLocationName";
	public final static @Nonnull String ATTRIBUTE_LaundryDryer_configuredLocationName_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String ATTRIBUTE_LaundryDryer_configuredLocationName_ID = "http://syrazo.de#configuredLocationName";

	public final static @Nonnull String ATTRIBUTE_LaundryDryer_latitude_NAME = "latitude";
	public final static @Nonnull String ATTRIBUTE_LaundryDryer_latitude_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String ATTRIBUTE_LaundryDryer_latitude_ID = "http://syrazo.de#latitude";

	public final static @Nonnull String ATTRIBUTE_LaundryDryer_gatewayIdentifier_NAME = "gatewayIdentifier";
	public final static @Nonnull String ATTRIBUTE_LaundryDryer_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String ATTRIBUTE_LaundryDryer_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier";

	/*
	 * Profile Luminance Sensor
	 */

	public final static @Nonnull String PROFILE_LuminanceSensor_NAME = "LuminanceSensor";
	public final static @Nonnull String PROFILE_LuminanceSensor_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_LuminanceSensor_ID = "http://syrazo.de#LuminanceSensor";

	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_batteryLevel_NAME = "batteryLevel";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_batteryLevel_ID = "http://syrazo.de#batteryLevel";

	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_pushButtonState_NAME = "pushButtonState";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_pushButtonState_ID = "http://syrazo.de#pushButtonState";

	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_apiUrl_NAME = "apiUrl";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_apiUrl_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_apiUrl_ID = "http://syrazo.de#apiUrl";

	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_currentIlluminance_NAME = "currentIlluminance";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_currentIlluminance_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_currentIlluminance_ID = "http://syrazo.de#currentIlluminance";

	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_deviceStatus_NAME = "deviceStatus";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_deviceStatus_ID = "http://syrazo.de#deviceStatus";

	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_connectionStatus_NAME = "connectionStatus";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_connectionStatus_ID = "http://syrazo.de#connectionStatus";

	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_rssi_NAME = "rssi";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_rssi_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_LuminanceSensor_rssi_ID = "http://syrazo.de#rssi";

	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_longitude_NAME = "longitude";
	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_longitude_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_longitude_ID = "http://syrazo.de#longitude";

	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_configuredLocationName_NAME = "configuredLocationName";
	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_configuredLocationName_ID = "http://syrazo.de#configuredLocationName";

	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_latitude_NAME = "latitude";
	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_latitude_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_latitude_ID = "http://syrazo.de#latitude";

	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_gatewayIdentifier_NAME = "gatewayIdentifier";
	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String ATTRIBUTE_LuminanceSensor_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier";

	/*
	 * Profile Main Electricity Meter
	 */

	public final static @Nonnull String PROFILE_MainElectricityMeter_NAME = "MainElectricityMeter";
	public final static @Nonnull String PROFILE_MainElectricityMeter_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_MainElectricityMeter_ID = "http://syrazo.de#MainElectricityMeter";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyNegative_NAME = "activeEnergyNegative";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyNegative_ID = "http://syrazo.de#activeEnergyNegative";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerL1_NAME = "activePowerL1";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerL1_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerL1_ID = "http://syrazo.de#activePowerL1";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerL2_NAME = "activePowerL2";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerL2_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerL2_ID = "http://syrazo.de#activePowerL2";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyPositive_NAME = "activeEnergyPositive";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyPositive_ID = "http://syrazo.de#activeEnergyPositive";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentL3_NAME = "currentL3";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentL3_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentL3_ID = "http://syrazo.de#currentL3";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerTotal_NAME = "reactivePowerTotal";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerTotal_ID = "http://syrazo.de#reactivePowerTotal";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_voltageL1_NAME = "voltageL1";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_voltageL1_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_voltageL1_ID = "http://syrazo.de#voltageL1";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_voltageL3_NAME = "voltageL3";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_voltageL3_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_voltageL3_ID = "http://syrazo.de#voltageL3";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL2_NAME = "reactivePowerL2";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL2_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL2_ID = "http://syrazo.de#reactivePowerL2";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL3_NAME = "reactivePowerL3";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL3_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL3_ID = "http://syrazo.de#reactivePowerL3";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentL1_NAME = "currentL1";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentL1_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentL1_ID = "http://syrazo.de#currentL1";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyPositive_ID = "http://syrazo.de#reactiveEnergyPositive";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerL3_NAME = "activePowerL3";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerL3_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerL3_ID = "http://syrazo.de#activePowerL3";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL1_NAME = "reactivePowerL1";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL1_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL1_ID = "http://syrazo.de#reactivePowerL1";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentTotal_NAME = "currentTotal";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentTotal_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentTotal_ID = "http://syrazo.de#currentTotal";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerTotal_NAME = "activePowerTotal";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerTotal_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerTotal_ID = "http://syrazo.de#activePowerTotal";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyNegative_ID = "http://syrazo.de#reactiveEnergyNegative";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerTotalSetPoint_NAME = "activePowerTotalSetPoint";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerTotalSetPoint_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_activePowerTotalSetPoint_ID = "http://syrazo.de#activePowerTotalSetPoint";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentL2_NAME = "currentL2";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentL2_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_currentL2_ID = "http://syrazo.de#currentL2";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_deviceStatus_NAME = "deviceStatus";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_deviceStatus_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_deviceStatus_ID = "http://syrazo.de#deviceStatus";

	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_voltageL2_NAME = "voltageL2";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_voltageL2_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MainElectricityMeter_voltageL2_ID = "http://syrazo.de#voltageL2";

	public final static @Nonnull String ATTRIBUTE_MainElectricityMeter_maxActiveTotalPower_NAME = "maxActiveTotalPower";
	public final static @Nonnull String ATTRIBUTE_MainElectricityMeter_maxActiveTotalPower_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String ATTRIBUTE_MainElectricityMeter_maxActiveTotalPower_ID = "http://syrazo.de#maxActiveTotalPower";

	public final static @Nonnull String ATTRIBUTE_MainElectricityMeter_minActiveTotalPower_NAME = "minActiveTotalPower";
	public final static @Nonnull String ATTRIBUTE_MainElectricityMeter_minActiveTotalPower_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String ATTRIBUTE_MainElectricityMeter_minActiveTotalPower_ID = "http://syrazo.de#minActiveTotalPower";

	/*
	 * Profile Media Player Device
	 */

	public final static @Nonnull String PROFILE_MediaPlayerDevice_NAME = "MediaPlayerDevice";
	public final static @Nonnull String PROFILE_MediaPlayerDevice_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_MediaPlayerDevice_ID = "http://syrazo.de#MediaPlayerDevice";

	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_soundVolume_NAME = "soundVolume";
	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_soundVolume_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_soundVolume_ID = "http://syrazo.de#soundVolume";

	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_powerUsage_NAME = "powerUsage";
	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_powerUsage_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_powerUsage_ID = "http://syrazo.de#powerUsage";

	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_connectionStatus_NAME = "connectionStatus";
	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_connectionStatus_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_connectionStatus_ID = "http://syrazo.de#connectionStatus";

	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_rssi_NAME = "rssi";
	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_rssi_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_rssi_ID = "http://syrazo.de#rssi";

	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_currentPlaylist_NAME = "currentPlaylist";
	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_currentPlaylist_NAMESPACE = "http://syrazo.de";
	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_currentPlaylist_ID = "http://syrazo.de#currentPlaylist";

	public final static @Nonnull String PROFILE_PROPERTY_MediaPlayerDevice_powerUsageEstimate_NAME = "powerUsageEstimate";


    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_powerUsageEstimate_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_powerUsageEstimate_ID = "http://syrazo.de#powerUsageEstimate";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_mediaURI_NAME = "mediaURI";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_mediaURI_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_mediaURI_ID = PROFILE_PROPERTY_MediaPlayerDevice_mediaURI_NAMESPACE + "#" + PROFILE_PROPERTY_MediaPlayerDevice_mediaURI_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_batteryLevel_ID = PROFILE_PROPERTY_MediaPlayerDevice_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_MediaPlayerDevice_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_pushButtonState_ID = PROFILE_PROPERTY_MediaPlayerDevice_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_MediaPlayerDevice_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_apiUrl_NAME = "apiUrl";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_apiUrl_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_apiUrl_ID = PROFILE_PROPERTY_MediaPlayerDevice_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_MediaPlayerDevice_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_mediaTitle_NAME = "mediaTitle";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_mediaTitle_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_mediaTitle_ID = PROFILE_PROPERTY_MediaPlayerDevice_mediaTitle_NAMESPACE + "#" + PROFILE_PROPERTY_MediaPlayerDevice_mediaTitle_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_deviceStatus_ID = PROFILE_PROPERTY_MediaPlayerDevice_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_MediaPlayerDevice_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_playbackState_NAME = "playbackState";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_playbackState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_playbackState_ID = PROFILE_PROPERTY_MediaPlayerDevice_playbackState_NAMESPACE + "#" + PROFILE_PROPERTY_MediaPlayerDevice_playbackState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_on_NAME = "on";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_on_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MediaPlayerDevice_on_ID = PROFILE_PROPERTY_MediaPlayerDevice_on_NAMESPACE + "#" + PROFILE_PROPERTY_MediaPlayerDevice_on_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_longitude_NAME = "longitude";

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_longitude_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_longitude_ID = ATTRIBUTE_MediaPlayerDevice_longitude_NAMESPACE + "#" + ATTRIBUTE_MediaPlayerDevice_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_declaredMaximumPower_NAME = "declaredMaximumPower";

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_declaredMaximumPower_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_declaredMaximumPower_ID = ATTRIBUTE_MediaPlayerDevice_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_MediaPlayerDevice_declaredMaximumPower_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_configuredLocationName_NAME = "configuredLocationName";

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_configuredLocationName_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_configuredLocationName_ID = ATTRIBUTE_MediaPlayerDevice_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_MediaPlayerDevice_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_latitude_NAME = "latitude";

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_latitude_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_latitude_ID = ATTRIBUTE_MediaPlayerDevice_latitude_NAMESPACE + "#" + ATTRIBUTE_MediaPlayerDevice_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_gatewayIdentifier_NAME = "gatewayIdentifier";

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_gatewayIdentifier_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_MediaPlayerDevice_gatewayIdentifier_ID = ATTRIBUTE_MediaPlayerDevice_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_MediaPlayerDevice_gatewayIdentifier_NAME;

    @Nonnull
    public static final String PROFILE_Meter_NAME = "Meter";

    @Nonnull
    public static final String PROFILE_Meter_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_Meter_ID = PROFILE_Meter_NAMESPACE + "#" + PROFILE_Meter_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_batteryLevel_ID = PROFILE_PROPERTY_Meter_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Meter_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_pushButtonState_ID = PROFILE_PROPERTY_Meter_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Meter_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_apiUrl_NAME = "apiUrl";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_apiUrl_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_apiUrl_ID = PROFILE_PROPERTY_Meter_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_Meter_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_deviceStatus_ID = PROFILE_PROPERTY_Meter_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Meter_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_connectionStatus_ID = PROFILE_PROPERTY_Meter_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Meter_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_rssi_NAME = "rssi";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_rssi_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Meter_rssi_ID = PROFILE_PROPERTY_Meter_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_Meter_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Meter_longitude_NAME = "longitude";

    @Nonnull
    public static final String ATTRIBUTE_Meter_longitude_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_Meter_longitude_ID = ATTRIBUTE_Meter_longitude_NAMESPACE + "#" + ATTRIBUTE_Meter_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Meter_configuredLocationName_NAME = "configuredLocationName";

    @Nonnull
    public static final String ATTRIBUTE_Meter_configuredLocationName_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_Meter_configuredLocationName_ID = ATTRIBUTE_Meter_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_Meter_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Meter_latitude_NAME = "latitude";

    @Nonnull
    public static final String ATTRIBUTE_Meter_latitude_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_Meter_latitude_ID = ATTRIBUTE_Meter_latitude_NAMESPACE + "#" + ATTRIBUTE_Meter_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Meter_gatewayIdentifier_NAME = "gatewayIdentifier";

    @Nonnull
    public static final String ATTRIBUTE_Meter_gatewayIdentifier_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_Meter_gatewayIdentifier_ID = ATTRIBUTE_Meter_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_Meter_gatewayIdentifier_NAME;

    @Nonnull
    public static final String PROFILE_Mixer_NAME = "Mixer";

    @Nonnull
    public static final String PROFILE_Mixer_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_Mixer_ID = PROFILE_Mixer_NAMESPACE + "#" + PROFILE_Mixer_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_powerUsageEstimate_NAME = "powerUsageEstimate";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_powerUsageEstimate_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_powerUsageEstimate_ID = PROFILE_PROPERTY_Mixer_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_Mixer_powerUsageEstimate_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_powerUsage_NAME = "powerUsage";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_powerUsage_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_powerUsage_ID = PROFILE_PROPERTY_Mixer_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Mixer_powerUsage_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_batteryLevel_ID = PROFILE_PROPERTY_Mixer_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Mixer_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_pushButtonState_ID = PROFILE_PROPERTY_Mixer_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Mixer_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_apiUrl_NAME = "apiUrl";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_apiUrl_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_apiUrl_ID = PROFILE_PROPERTY_Mixer_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_Mixer_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_deviceStatus_ID = PROFILE_PROPERTY_Mixer_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Mixer_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_on_NAME = "on";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_on_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_on_ID = PROFILE_PROPERTY_Mixer_on_NAMESPACE + "#" + PROFILE_PROPERTY_Mixer_on_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_connectionStatus_ID = PROFILE_PROPERTY_Mixer_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Mixer_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_rssi_NAME = "rssi";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_rssi_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Mixer_rssi_ID = PROFILE_PROPERTY_Mixer_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_Mixer_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Mixer_longitude_NAME = "longitude";

    @Nonnull
    public static final String ATTRIBUTE_Mixer_longitude_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_Mixer_longitude_ID = ATTRIBUTE_Mixer_longitude_NAMESPACE + "#" + ATTRIBUTE_Mixer_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Mixer_declaredMaximumPower_NAME = "declaredMaximumPower";

    @Nonnull
    public static final String ATTRIBUTE_Mixer_declaredMaximumPower_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_Mixer_declaredMaximumPower_ID = ATTRIBUTE_Mixer_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_Mixer_declaredMaximumPower_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Mixer_configuredLocationName_NAME = "configuredLocationName";

    @Nonnull
    public static final String ATTRIBUTE_Mixer_configuredLocationName_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_Mixer_configuredLocationName_ID = ATTRIBUTE_Mixer_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_Mixer_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Mixer_latitude_NAME = "latitude";

    @Nonnull
    public static final String ATTRIBUTE_Mixer_latitude_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_Mixer_latitude_ID = ATTRIBUTE_Mixer_latitude_NAMESPACE + "#" + ATTRIBUTE_Mixer_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Mixer_gatewayIdentifier_NAME = "gatewayIdentifier";

    @Nonnull
    public static final String ATTRIBUTE_Mixer_gatewayIdentifier_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_Mixer_gatewayIdentifier_ID = ATTRIBUTE_Mixer_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_Mixer_gatewayIdentifier_NAME;

    @Nonnull
    public static final String PROFILE_MovementSensor_NAME = "MovementSensor";

    @Nonnull
    public static final String PROFILE_MovementSensor_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_MovementSensor_ID = PROFILE_MovementSensor_NAMESPACE + "#" + PROFILE_MovementSensor_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_occupancyButtonState_NAME = "occupancyButtonState";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_occupancyButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_occupancyButtonState_ID = PROFILE_PROPERTY_MovementSensor_occupancyButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_MovementSensor_occupancyButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_currentEnvironmentTemperature_ID = PROFILE_PROPERTY_MovementSensor_currentEnvironmentTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_MovementSensor_currentEnvironmentTemperature_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_batteryLevel_ID = PROFILE_PROPERTY_MovementSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_MovementSensor_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_pushButtonState_ID = PROFILE_PROPERTY_MovementSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_MovementSensor_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_apiUrl_NAME = "apiUrl";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_apiUrl_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_apiUrl_ID = PROFILE_PROPERTY_MovementSensor_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_MovementSensor_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_movementDetected_NAME = "movementDetected";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_movementDetected_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_movementDetected_ID = PROFILE_PROPERTY_MovementSensor_movementDetected_NAMESPACE + "#" + PROFILE_PROPERTY_MovementSensor_movementDetected_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_currentIlluminance_NAME = "currentIlluminance";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_currentIlluminance_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_currentIlluminance_ID = PROFILE_PROPERTY_MovementSensor_currentIlluminance_NAMESPACE + "#" + PROFILE_PROPERTY_MovementSensor_currentIlluminance_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_deviceStatus_ID = PROFILE_PROPERTY_MovementSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_MovementSensor_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_connectionStatus_ID = PROFILE_PROPERTY_MovementSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_MovementSensor_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_rssi_NAME = "rssi";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_rssi_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MovementSensor_rssi_ID = PROFILE_PROPERTY_MovementSensor_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_MovementSensor_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_longitude_NAME = "longitude";

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_longitude_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_longitude_ID = ATTRIBUTE_MovementSensor_longitude_NAMESPACE + "#" + ATTRIBUTE_MovementSensor_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_configuredLocationName_NAME = "configuredLocationName";

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_configuredLocationName_ID = ATTRIBUTE_MovementSensor_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_MovementSensor_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_latitude_NAME = "latitude";

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_latitude_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_latitude_ID = ATTRIBUTE_MovementSensor_latitude_NAMESPACE + "#" + ATTRIBUTE_MovementSensor_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_gatewayIdentifier_NAME = "gatewayIdentifier";

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String ATTRIBUTE_MovementSensor_gatewayIdentifier_ID = ATTRIBUTE_MovementSensor_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_MovementSensor_gatewayIdentifier_NAME;

    @Nonnull
    public static final String PROFILE_MultiSensor_NAME = "MultiSensor";

    @Nonnull
    public static final String PROFILE_MultiSensor_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_MultiSensor_ID = PROFILE_MultiSensor_NAMESPACE + "#" + PROFILE_MultiSensor_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_humidityLevel_NAME = "humidityLevel";

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_humidityLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_humidityLevel_ID = PROFILE_PROPERTY_MultiSensor_humidityLevel_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_humidityLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_currentEnvironmentTemperature_ID = "http://syrazo.de#currentEnvironmentTemperature";

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_batteryLevel_ID = PROFILE_PROPERTY_MultiSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_ultravioletIndex_NAME = "ultravioletIndex";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_ultravioletIndex_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_ultravioletIndex_ID = PROFILE_PROPERTY_MultiSensor_ultravioletIndex_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_ultravioletIndex_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_vibrationDetected_NAME = "vibrationDetected";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_vibrationDetected_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_vibrationDetected_ID = PROFILE_PROPERTY_MultiSensor_vibrationDetected_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_vibrationDetected_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_pushButtonState_ID = PROFILE_PROPERTY_MultiSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_apiUrl_ID = PROFILE_PROPERTY_MultiSensor_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_currentIlluminance_NAME = "currentIlluminance";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_currentIlluminance_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_currentIlluminance_ID = PROFILE_PROPERTY_MultiSensor_currentIlluminance_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_currentIlluminance_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_movementDetected_NAME = "movementDetected";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_movementDetected_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_movementDetected_ID = PROFILE_PROPERTY_MultiSensor_movementDetected_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_movementDetected_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_deviceStatus_ID = PROFILE_PROPERTY_MultiSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_connectionStatus_ID = PROFILE_PROPERTY_MultiSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_rssi_ID = PROFILE_PROPERTY_MultiSensor_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_longitude_ID = ATTRIBUTE_MultiSensor_longitude_NAMESPACE + "#" + ATTRIBUTE_MultiSensor_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_configuredLocationName_ID = ATTRIBUTE_MultiSensor_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_MultiSensor_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_latitude_ID = ATTRIBUTE_MultiSensor_latitude_NAMESPACE + "#" + ATTRIBUTE_MultiSensor_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_gatewayIdentifier_ID = ATTRIBUTE_MultiSensor_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_MultiSensor_gatewayIdentifier_NAME;


    @Nonnull
    public static final String PROFILE_Notebook_NAME = "Notebook";
    @Nonnull
    public static final String PROFILE_Notebook_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_Notebook_ID = PROFILE_Notebook_NAMESPACE + "#" + PROFILE_Notebook_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsageEstimate_ID = PROFILE_PROPERTY_Notebook_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_powerUsageEstimate_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsage_ID = PROFILE_PROPERTY_Notebook_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_powerUsage_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_batteryLevel_ID = PROFILE_PROPERTY_Notebook_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_pushButtonState_ID = PROFILE_PROPERTY_Notebook_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_apiUrl_ID = PROFILE_PROPERTY_Notebook_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_deviceStatus_ID = PROFILE_PROPERTY_Notebook_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_on_ID = PROFILE_PROPERTY_Notebook_on_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_on_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_connectionStatus_ID = PROFILE_PROPERTY_Notebook_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_rssi_ID = PROFILE_PROPERTY_Notebook_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Notebook_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_longitude_ID = ATTRIBUTE_Notebook_longitude_NAMESPACE + "#" + ATTRIBUTE_Notebook_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Notebook_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_declaredMaximumPower_ID = ATTRIBUTE_Notebook_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_Notebook_declaredMaximumPower_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Notebook_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_configuredLocationName_ID = ATTRIBUTE_Notebook_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_Notebook_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Notebook_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_latitude_ID = ATTRIBUTE_Notebook_latitude_NAMESPACE + "#" + ATTRIBUTE_Notebook_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Notebook_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_gatewayIdentifier_ID = ATTRIBUTE_Notebook_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_Notebook_gatewayIdentifier_NAME;


    @Nonnull
    public static final String PROFILE_OutdoorTemperatureSensor_NAME = "OutdoorTemperatureSensor";
    @Nonnull
    public static final String PROFILE_OutdoorTemperatureSensor_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_OutdoorTemperatureSensor_ID = PROFILE_OutdoorTemperatureSensor_NAMESPACE + "#" + PROFILE_OutdoorTemperatureSensor_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_batteryLevel_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_pushButtonState_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_outsideEnvironmentTemperature_NAME = "outsideEnvironmentTemperature";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_outsideEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_outsideEnvironmentTemperature_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_outsideEnvironmentTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_outsideEnvironmentTemperature_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_apiUrl_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_deviceStatus_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_connectionStatus_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_rssi_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_longitude_ID = ATTRIBUTE_OutdoorTemperatureSensor_longitude_NAMESPACE + "#" + ATTRIBUTE_OutdoorTemperatureSensor_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_configuredLocationName_ID = ATTRIBUTE_OutdoorTemperatureSensor_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_OutdoorTemperatureSensor_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_latitude_ID = ATTRIBUTE_OutdoorTemperatureSensor_latitude_NAMESPACE + "#" + ATTRIBUTE_OutdoorTemperatureSensor_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_gatewayIdentifier_ID = ATTRIBUTE_OutdoorTemperatureSensor_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_OutdoorTemperatureSensor_gatewayIdentifier_NAME;


    @Nonnull
    public static final String PROFILE_Oven_NAME = "Oven";
    @Nonnull
    public static final String PROFILE_Oven_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_Oven_ID = PROFILE_Oven_NAMESPACE + "#" + PROFILE_Oven_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_secondsRemaining_NAME = "secondsRemaining";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_secondsRemaining_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_secondsRemaining_ID = PROFILE_PROPERTY_Oven_secondsRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_secondsRemaining_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsage_ID = PROFILE_PROPERTY_Oven_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_powerUsage_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAME = "bakingTemperatureSetting";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingTemperatureSetting_ID = PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_connectionStatus_ID = PROFILE_PROPERTY_Oven_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_rssi_ID = PROFILE_PROPERTY_Oven_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_rssi_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsageEstimate_ID = PROFILE_PROPERTY_Oven_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_powerUsageEstimate_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_batteryLevel_ID = PROFILE_PROPERTY_Oven_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_pushButtonState_ID = PROFILE_PROPERTY_Oven_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_stopTime_NAME = "stopTime";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_stopTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_stopTime_ID = PROFILE_PROPERTY_Oven_stopTime_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_stopTime_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_apiUrl_ID = PROFILE_PROPERTY_Oven_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_startTime_NAME = "startTime";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_startTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_startTime_ID = PROFILE_PROPERTY_Oven_startTime_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_startTime_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_deviceStatus_ID = PROFILE_PROPERTY_Oven_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_on_ID = PROFILE_PROPERTY_Oven_on_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_on_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Oven_longitude_NAME = "longitude";


    @Nonnull
    public final static String ATTRIBUTE_Oven_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_Oven_longitude_ID = ATTRIBUTE_Oven_longitude_NAMESPACE + "#longitude";
    @Nonnull
    public final static String ATTRIBUTE_Oven_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public final static String ATTRIBUTE_Oven_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_Oven_declaredMaximumPower_ID = ATTRIBUTE_Oven_declaredMaximumPower_NAMESPACE + "#declaredMaximumPower";
    @Nonnull
    public final static String ATTRIBUTE_Oven_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_Oven_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_Oven_configuredLocationName_ID = ATTRIBUTE_Oven_configuredLocationName_NAMESPACE + "#configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_Oven_latitude_NAME = "latitude";
    @Nonnull
    public final static String ATTRIBUTE_Oven_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_Oven_latitude_ID = ATTRIBUTE_Oven_latitude_NAMESPACE + "#latitude";
    @Nonnull
    public final static String ATTRIBUTE_Oven_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public final static String ATTRIBUTE_Oven_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_Oven_gatewayIdentifier_ID = ATTRIBUTE_Oven_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    @Nonnull
    public final static String PROFILE_ParkingLot_NAME = "ParkingLot";
    @Nonnull
    public final static String PROFILE_ParkingLot_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_ParkingLot_ID = PROFILE_ParkingLot_NAMESPACE + "#" + PROFILE_ParkingLot_NAME;
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_batteryLevel_ID = PROFILE_PROPERTY_ParkingLot_batteryLevel_NAMESPACE + "#batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_pushButtonState_ID = PROFILE_PROPERTY_ParkingLot_pushButtonState_NAMESPACE + "#pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_apiUrl_NAME = "apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_apiUrl_ID = PROFILE_PROPERTY_ParkingLot_apiUrl_NAMESPACE + "#apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_deviceStatus_ID = PROFILE_PROPERTY_ParkingLot_deviceStatus_NAMESPACE + "#deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_occupancyStatus_NAME = "occupancyStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_occupancyStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_occupancyStatus_ID = PROFILE_PROPERTY_ParkingLot_occupancyStatus_NAMESPACE + "#occupancyStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_connectionStatus_ID = PROFILE_PROPERTY_ParkingLot_connectionStatus_NAMESPACE + "#connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_rssi_NAME = "rssi";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_rssi_ID = PROFILE_PROPERTY_ParkingLot_rssi_NAMESPACE + "#rssi";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_longitude_NAME = "longitude";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_longitude_ID = ATTRIBUTE_ParkingLot_longitude_NAMESPACE + "#longitude";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_configuredLocationName_ID = ATTRIBUTE_ParkingLot_configuredLocationName_NAMESPACE + "#configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_latitude_NAME = "latitude";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_latitude_ID = ATTRIBUTE_ParkingLot_latitude_NAMESPACE + "#latitude";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_gatewayIdentifier_ID = ATTRIBUTE_ParkingLot_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    @Nonnull
    public final static String PROFILE_PC_NAME = "PC";
    @Nonnull
    public final static String PROFILE_PC_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PC_ID = PROFILE_PC_NAMESPACE + "#" + PROFILE_PC_NAME;
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsageEstimate_ID = PROFILE_PROPERTY_PC_powerUsageEstimate_NAMESPACE + "#powerUsageEstimate";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsage_NAME = "powerUsage";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsage_ID = PROFILE_PROPERTY_PC_powerUsage_NAMESPACE + "#powerUsage";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_batteryLevel_ID = PROFILE_PROPERTY_PC_batteryLevel_NAMESPACE + "#batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_pushButtonState_ID = PROFILE_PROPERTY_PC_pushButtonState_NAMESPACE + "#pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_apiUrl_NAME = "apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_apiUrl_ID = PROFILE_PROPERTY_PC_apiUrl_NAMESPACE + "#apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_deviceStatus_ID = PROFILE_PROPERTY_PC_deviceStatus_NAMESPACE + "#deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_on_NAME = "on";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_on_ID = PROFILE_PROPERTY_PC_on_NAMESPACE + "#on";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_connectionStatus_ID = PROFILE_PROPERTY_PC_connectionStatus_NAMESPACE + "#connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_rssi_NAME = "rssi";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_rssi_ID = PROFILE_PROPERTY_PC_rssi_NAMESPACE + "#rssi";
    @Nonnull
    public final static String ATTRIBUTE_PC_longitude_NAME = "longitude";
    @Nonnull
    public final static String ATTRIBUTE_PC_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PC_longitude_ID = ATTRIBUTE_PC_longitude_NAMESPACE + "#longitude";
    @Nonnull
    public final static String ATTRIBUTE_PC_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public final static String ATTRIBUTE_PC_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PC_declaredMaximumPower_ID = ATTRIBUTE_PC_declaredMaximumPower_NAMESPACE + "#declaredMaximumPower";
    @Nonnull
    public final static String ATTRIBUTE_PC_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PC_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PC_configuredLocationName_ID = ATTRIBUTE_PC_configuredLocationName_NAMESPACE + "#configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PC_latitude_NAME = "latitude";
    @Nonnull
    public final static String ATTRIBUTE_PC_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PC_latitude_ID = ATTRIBUTE_PC_latitude_NAMESPACE + "#latitude";
    @Nonnull
    public final static String ATTRIBUTE_PC_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public final static String ATTRIBUTE_PC_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PC_gatewayIdentifier_ID = ATTRIBUTE_PC_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    @Nonnull
    public final static String PROFILE_PedestrianCrossing_NAME = "PedestrianCrossing";
    @Nonnull
    public final static String PROFILE_PedestrianCrossing_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PedestrianCrossing_ID = PROFILE_PedestrianCrossing_NAMESPACE + "#" + PROFILE_PedestrianCrossing_NAME;
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_batteryLevel_ID = PROFILE_PROPERTY_PedestrianCrossing_batteryLevel_NAMESPACE + "#batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_crossingsPerMinute_NAME = "crossingsPerMinute";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_crossingsPerMinute_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_crossingsPerMinute_ID = PROFILE_PROPERTY_PedestrianCrossing_crossingsPerMinute_NAMESPACE + "#crossingsPerMinute";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_pushButtonState_ID = PROFILE_PROPERTY_PedestrianCrossing_pushButtonState_NAMESPACE + "#pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_apiUrl_NAME = "apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_apiUrl_ID = PROFILE_PROPERTY_PedestrianCrossing_apiUrl_NAMESPACE + "#apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_deviceStatus_ID = PROFILE_PROPERTY_PedestrianCrossing_deviceStatus_NAMESPACE + "#deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_connectionStatus_ID = PROFILE_PROPERTY_PedestrianCrossing_connectionStatus_NAMESPACE + "#connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_rssi_NAME = "rssi";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_rssi_ID = PROFILE_PROPERTY_PedestrianCrossing_rssi_NAMESPACE + "#rssi";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_longitude_NAME = "longitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_longitude_ID = ATTRIBUTE_PedestrianCrossing_longitude_NAMESPACE + "#longitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_configuredLocationName_ID = ATTRIBUTE_PedestrianCrossing_configuredLocationName_NAMESPACE + "#configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_latitude_NAME = "latitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_latitude_ID = ATTRIBUTE_PedestrianCrossing_latitude_NAMESPACE + "#latitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_gatewayIdentifier_ID = ATTRIBUTE_PedestrianCrossing_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    @Nonnull
    public final static String PROFILE_PedestrianLight_NAME = "PedestrianLight";
    @Nonnull
    public final static String PROFILE_PedestrianLight_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PedestrianLight_ID = PROFILE_PedestrianLight_NAMESPACE + "#" + PROFILE_PedestrianLight_NAME;
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianLightState_NAME = "pedestrianLightState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianLightState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianLightState_ID = PROFILE_PROPERTY_PedestrianLight_pedestrianLightState_NAMESPACE + "#pedestrianLightState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_batteryLevel_ID = PROFILE_PROPERTY_PedestrianLight_batteryLevel_NAMESPACE + "#batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pushButtonState_ID = PROFILE_PROPERTY_PedestrianLight_pushButtonState_NAMESPACE + "#pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_apiUrl_NAME = "apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_apiUrl_ID = PROFILE_PROPERTY_PedestrianLight_apiUrl_NAMESPACE + "#apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianSpeakerState_NAME = "pedestrianSpeakerState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianSpeakerState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianSpeakerState_ID = PROFILE_PROPERTY_PedestrianLight_pedestrianSpeakerState_NAMESPACE + "#pedestrianSpeakerState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_deviceStatus_ID = PROFILE_PROPERTY_PedestrianLight_deviceStatus_NAMESPACE + "#deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_connectionStatus_ID = PROFILE_PROPERTY_PedestrianLight_connectionStatus_NAMESPACE + "#connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_rssi_NAME = "rssi";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_rssi_ID = PROFILE_PROPERTY_PedestrianLight_rssi_NAMESPACE + "#rssi";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_longitude_NAME = "longitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_longitude_ID = ATTRIBUTE_PedestrianLight_longitude_NAMESPACE + "#longitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_configuredLocationName_ID = ATTRIBUTE_PedestrianLight_configuredLocationName_NAMESPACE + "#configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_latitude_NAME = "latitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_latitude_ID = ATTRIBUTE_PedestrianLight_latitude_NAMESPACE + "#latitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_gatewayIdentifier_ID = ATTRIBUTE_PedestrianLight_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    @Nonnull
    public final static String PROFILE_PersonalScale_NAME = "PersonalScale";
    @Nonnull
    public final static String PROFILE_PersonalScale_NAMESPACE = "http://syrazo.de";


	public static final @Nonnull String PROFILE_PersonalScale_ID = "http://syrazo.de#PersonalScale";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_bodyWeight_NAME = "bodyWeight";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_bodyWeight_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_bodyWeight_ID = "http://syrazo.de#bodyWeight";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_powerUsageEstimate_NAME = "powerUsageEstimate";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_powerUsageEstimate_ID = "http://syrazo.de#powerUsageEstimate";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_powerUsage_NAME = "powerUsage";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_powerUsage_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_powerUsage_ID = "http://syrazo.de#powerUsage";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_batteryLevel_NAME = "batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_batteryLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_batteryLevel_ID = "http://syrazo.de#batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_pushButtonState_NAME = "pushButtonState";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_pushButtonState_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_pushButtonState_ID = "http://syrazo.de#pushButtonState";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_apiUrl_NAME = "apiUrl";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_apiUrl_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_apiUrl_ID = "http://syrazo.de#apiUrl";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_on_NAME = "on";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_on_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_on_ID = "http://syrazo.de#on";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_connectionStatus_NAME = "connectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_connectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_connectionStatus_ID = "http://syrazo.de#connectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_rssi_NAME = "rssi";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_rssi_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PersonalScale_rssi_ID = "http://syrazo.de#rssi";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_longitude_NAME = "longitude";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_longitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_longitude_ID = "http://syrazo.de#longitude";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_declaredMaximumPower_NAME = "declaredMaximumPower";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_declaredMaximumPower_ID = "http://syrazo.de#declaredMaximumPower";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_configuredLocationName_NAME = "configuredLocationName";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_configuredLocationName_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_configuredLocationName_ID = "http://syrazo.de#configuredLocationName";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_latitude_NAME = "latitude";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_latitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_latitude_ID = "http://syrazo.de#latitude";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_gatewayIdentifier_NAME = "gatewayIdentifier";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_PersonalScale_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier";
	public static final @Nonnull String PROFILE_PhotovoltaicsPanel_NAME = "PhotovoltaicsPanel";
	public static final @Nonnull String PROFILE_PhotovoltaicsPanel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PhotovoltaicsPanel_ID = "http://syrazo.de#PhotovoltaicsPanel";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyNegative_NAME = "activeEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyNegative_ID = "http://syrazo.de#activeEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL1_NAME = "activePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL1_ID = "http://syrazo.de#activePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL2_NAME = "activePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL2_ID = "http://syrazo.de#activePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_powerFeedRestrictionLevel_NAME = "powerFeedRestrictionLevel";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_powerFeedRestrictionLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_powerFeedRestrictionLevel_ID = "http://syrazo.de#powerFeedRestrictionLevel";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyPositive_NAME = "activeEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activeEnergyPositive_ID = "http://syrazo.de#activeEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL3_NAME = "currentL3";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL3_ID = "http://syrazo.de#currentL3";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerTotal_NAME = "reactivePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerTotal_ID = "http://syrazo.de#reactivePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL1_NAME = "voltageL1";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL1_ID = "http://syrazo.de#voltageL1";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL3_NAME = "voltageL3";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL3_ID = "http://syrazo.de#voltageL3";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL2_NAME = "reactivePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL2_ID = "http://syrazo.de#reactivePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL3_NAME = "reactivePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL3_ID = "http://syrazo.de#reactivePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL1_NAME = "currentL1";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL1_ID = "http://syrazo.de#currentL1";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyPositive_ID = "http://syrazo.de#reactiveEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL3_NAME = "activePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerL3_ID = "http://syrazo.de#activePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL1_NAME = "reactivePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactivePowerL1_ID = "http://syrazo.de#reactivePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentTotal_NAME = "currentTotal";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentTotal_ID = "http://syrazo.de#currentTotal";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerTotal_NAME = "activePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerTotal_ID = "http://syrazo.de#activePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_reactiveEnergyNegative_ID = "http://syrazo.de#reactiveEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerTotalSetPoint_NAME = "activePowerTotalSetPoint";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerTotalSetPoint_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_activePowerTotalSetPoint_ID = "http://syrazo.de#activePowerTotalSetPoint";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL2_NAME = "currentL2";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_currentL2_ID = "http://syrazo.de#currentL2";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL2_NAME = "voltageL2";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhotovoltaicsPanel_voltageL2_ID = "http://syrazo.de#voltageL2";
	public static final @Nonnull String ATTRIBUTE_PhotovoltaicsPanel_maxActiveTotalPower_NAME = "maxActiveTotalPower";
	public static final @Nonnull String ATTRIBUTE_PhotovoltaicsPanel_maxActiveTotalPower_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_PhotovoltaicsPanel_maxActiveTotalPower_ID = "http://syrazo.de#maxActiveTotalPower";
	public static final @Nonnull String ATTRIBUTE_PhotovoltaicsPanel_minActiveTotalPower_NAME = "minActiveTotalPower";
	public static final @Nonnull String ATTRIBUTE_PhotovoltaicsPanel_minActiveTotalPower_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_PhotovoltaicsPanel_minActiveTotalPower_ID = "http://syrazo.de#minActiveTotalPower";
	public static final @Nonnull String PROFILE_PhysicalSensorDevice_NAME = "PhysicalSensorDevice";
	public static final @Nonnull String PROFILE_PhysicalSensorDevice_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PhysicalSensorDevice_ID = "http://syrazo.de#PhysicalSensorDevice";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_batteryLevel_NAME = "batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_batteryLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_batteryLevel_ID = "http://syrazo.de#batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_pushButtonState_NAME = "pushButtonState";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_pushButtonState_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_pushButtonState_ID = "http://syrazo.de#pushButtonState";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_apiUrl_NAME = "apiUrl";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_apiUrl_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_apiUrl_ID = "http://syrazo.de#apiUrl";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_connectionStatus_NAME = "connectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_connectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_connectionStatus_ID = "http://syrazo.de#connectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_rssi_NAME = "rssi";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_rssi_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_rssi_ID = "http://syrazo.de#rssi";
	public static final @Nonnull String ATTRIBUTE_PhysicalSensorDevice_longitude_NAME = "longitude";
	public static final @Nonnull String ATTRIBUTE_PhysicalSensorDevice_longitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_PhysicalSensorDevice_longitude_ID = "http://syrazo.de#longitude";
	public static final @Nonnull String ATTRIBUTE_PhysicalSensorDevice_configuredLocationName_NAME = "configuredLocationName";
	public static final @Nonnull String ATTRIBUTE_PhysicalSensorDevice_configuredLocationName_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_PhysicalSensorDevice_configuredLocationName_ID = "http://syrazo.de#configuredLocationName";
	public static final @Nonnull String ATTRIBUTE_PhysicalSensorDevice_latitude_NAME = "latitude";
	public static final @Nonnull String ATTRIBUTE_PhysicalSensorDevice_latitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_PhysicalSensorDevice_latitude_ID = "http://syrazo.de#latitude";
	public static final @Nonnull String ATTRIBUTE_PhysicalSensorDevice_gatewayIdentifier_NAME = "gatewayIdentifier";
	public static final @Nonnull String ATTRIBUTE_PhysicalSensorDevice_gatewayIdentifier_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_TrafficLightBusLane_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_TrafficLightBusLane_ID = PROFILE_TrafficLightBusLane_NAMESPACE + "#TrafficLightBusLane";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_batteryLevel_ID = "http://syrazo.de" + "#" + "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_pushButtonState_ID = "http://syrazo.de" + "#" + "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_trafficLightBusLaneState_NAME = "trafficLightBusLaneState";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_trafficLightBusLaneState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_trafficLightBusLaneState_ID = "http://syrazo.de" + "#" + "trafficLightBusLaneState";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_apiUrl_NAME = "apiUrl";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_apiUrl_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_apiUrl_ID = "http://syrazo.de" + "#" + "apiUrl";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_deviceStatus_ID = "http://syrazo.de" + "#" + "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_connectionStatus_ID = "http://syrazo.de" + "#" + "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_rssi_NAME = "rssi";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_rssi_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TrafficLightBusLane_rssi_ID = "http://syrazo.de" + "#" + "rssi";
	
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_longitude_NAME = "longitude";
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_longitude_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_longitude_ID = ATTRIBUTE_TrafficLightBusLane_longitude_NAMESPACE + "#" + ATTRIBUTE_TrafficLightBusLane_longitude_NAME;
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_configuredLocationName_NAME = "configuredLocationName";
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_configuredLocationName_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_configuredLocationName_ID = "http://syrazo.de" + "#" + "configuredLocationName";
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_latitude_NAME = "latitude";
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_latitude_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_latitude_ID = ATTRIBUTE_TrafficLightBusLane_latitude_NAMESPACE + "#" + ATTRIBUTE_TrafficLightBusLane_latitude_NAME;
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_gatewayIdentifier_NAME = "gatewayIdentifier";
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_TrafficLightBusLane_gatewayIdentifier_ID = "http://syrazo.de" + "#" + "gatewayIdentifier";

	@Nonnull
	public static final String PROFILE_TV_NAME = "TV";
	@Nonnull
	public static final String PROFILE_TV_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_TV_ID = "http://syrazo.de" + "#" + "TV";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_powerUsageEstimate_NAME = "powerUsageEstimate";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_powerUsageEstimate_ID = "http://syrazo.de" + "#" + "powerUsageEstimate";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_soundVolume_NAME = "soundVolume";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_soundVolume_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_soundVolume_ID = "http://syrazo.de" + "#" + "soundVolume";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_powerUsage_NAME = "powerUsage";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_powerUsage_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_powerUsage_ID = "http://syrazo.de" + "#" + "powerUsage";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_batteryLevel_ID = "http://syrazo.de" + "#" + "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_programName_NAME = "programName";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_programName_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_programName_ID = "http://syrazo.de" + "#" + "programName";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_currentProgramNumber_NAME = "currentProgramNumber";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_currentProgramNumber_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_currentProgramNumber_ID = "http://syrazo.de" + "#" + "currentProgramNumber";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_pushButtonState_ID = "http://syrazo.de" + "#" + "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_apiUrl_NAME = "apiUrl";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_apiUrl_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_apiUrl_ID = "http://syrazo.de" + "#" + "apiUrl";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_deviceStatus_ID = "http://syrazo.de" + "#" + "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_on_NAME = "on";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_on_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_on_ID = "http://syrazo.de" + "#" + "on";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_connectionStatus_ID = "http://syrazo.de" + "#" + "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_rssi_NAME = "rssi";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_rssi_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_TV_rssi_ID = "http://syrazo.de" + "#" + "rssi";

	@Nonnull
	public static final String ATTRIBUTE_TV_longitude_NAME = "longitude";
	@Nonnull
	public static final String ATTRIBUTE_TV_longitude_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_TV_longitude_ID = ATTRIBUTE_TV_longitude_NAMESPACE + "#" + ATTRIBUTE_TV_longitude_NAME;
	@Nonnull
	public static final String ATTRIBUTE_TV_declaredMaximumPower_NAME = "declaredMaximumPower";
	@Nonnull
	public static final String ATTRIBUTE_TV_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_TV_declaredMaximumPower_ID = "http://syrazo.de" + "#" + "declaredMaximumPower";
	@Nonnull
	public static final String ATTRIBUTE_TV_configuredLocationName_NAME = "configuredLocationName";
	@Nonnull
	public static final String ATTRIBUTE_TV_configuredLocationName_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_TV_configuredLocationName_ID = "http://syrazo.de" + "#" + "configuredLocationName";
	@Nonnull
	public static final String ATTRIBUTE_TV_latitude_NAME = "latitude";
	@Nonnull
	public static final String ATTRIBUTE_TV_latitude_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_TV_latitude_ID = ATTRIBUTE_TV_latitude_NAMESPACE + "#" + ATTRIBUTE_TV_latitude_NAME;
	@Nonnull
	public static final String ATTRIBUTE_TV_gatewayIdentifier_NAME = "gatewayIdentifier";
	@Nonnull
	public static final String ATTRIBUTE_TV_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_TV_gatewayIdentifier_ID = "http://syrazo.de" + "#" + "gatewayIdentifier";

	@Nonnull
	public static final String PROFILE_UltravioletSensor_NAME = "UltravioletSensor";
	@Nonnull
	public static final String PROFILE_UltravioletSensor_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_UltravioletSensor_ID = "http://syrazo.de" + "#" + "UltravioletSensor";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_batteryLevel_ID = "http://syrazo.de" + "#" + "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_ultravioletIndex_NAME = "ultravioletIndex";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_ultravioletIndex_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_ultravioletIndex_ID = "http://syrazo.de" + "#" + "ultravioletIndex";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_pushButtonState_ID = "http://syrazo.de" + "#" + "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_apiUrl_NAME = "apiUrl";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_apiUrl_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_apiUrl_ID = "http://syrazo.de" + "#" + "apiUrl";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_deviceStatus_ID = "http://syrazo.de" + "#" + "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_connectionStatus_ID = "http://syrazo.de" + "#" + "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_rssi_NAME = "rssi";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_rssi_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_UltravioletSensor_rssi_ID = "http://syrazo.de" + "#" + "rssi";

	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_longitude_NAME = "longitude";
	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_longitude_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_longitude_ID = ATTRIBUTE_UltravioletSensor_longitude_NAMESPACE + "#" + ATTRIBUTE_UltravioletSensor_longitude_NAME;
	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_configuredLocationName_NAME = "configuredLocationName";
	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_configuredLocationName_ID = "http://syrazo.de" + "#" + "configuredLocationName";
	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_latitude_NAME = "latitude";
	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_latitude_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_latitude_ID = ATTRIBUTE_UltravioletSensor_latitude_NAMESPACE + "#" + ATTRIBUTE_UltravioletSensor_latitude_NAME;
	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_gatewayIdentifier_NAME = "gatewayIdentifier";
	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_UltravioletSensor_gatewayIdentifier_ID = "http://syrazo.de" + "#" + "gatewayIdentifier";

	@Nonnull
	public static final String PROFILE_WashingMachine_NAME = "WashingMachine";
	@Nonnull
	public static final String PROFILE_WashingMachine_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_WashingMachine_ID = "http://syrazo.de" + "#" + "WashingMachine";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_waterTemperatureSetting_NAME = "waterTemperatureSetting";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_waterTemperatureSetting_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_waterTemperatureSetting_ID = "http://syrazo.de" + "#" + "waterTemperatureSetting";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_currentWaterTemperature_NAME = "currentWaterTemperature";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_currentWaterTemperature_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_currentWaterTemperature_ID = "http://syrazo.de" + "#" + "currentWaterTemperature";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_secondsRemaining_NAME = "secondsRemaining";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_secondsRemaining_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_secondsRemaining_ID = "http://syrazo.de" + "#" + "secondsRemaining";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_powerUsage_NAME = "powerUsage";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_powerUsage_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_powerUsage_ID = "http://syrazo.de" + "#" + "powerUsage";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_connectionStatus_ID = "http://syrazo.de" + "#" + "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_rssi_NAME = "rssi";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_rssi_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_rssi_ID = "http://syrazo.de" + "#" + "rssi";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_powerUsageEstimate_NAME = "powerUsageEstimate";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_powerUsageEstimate_ID = "http://syrazo.de" + "#" + "powerUsageEstimate";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_batteryLevel_ID = "http://syrazo.de" + "#" + "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_programName_NAME = "programName";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_programName_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_programName_ID = "http://syrazo.de" + "#" + "programName";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_pushButtonState_ID = "http://syrazo.de" + "#" + "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_apiUrl_NAME = "apiUrl";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_apiUrl_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_apiUrl_ID = "http://syrazo.de" + "#" + "apiUrl";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_deviceStatus_ID = "http://syrazo.de" + "#" + "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_on_NAME = "on";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_on_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_WashingMachine_on_ID = "http://syrazo.de" + "#" + "on";

	@Nonnull
	public static final String ATTRIBUTE_WashingMachine_longitude_NAME = "longitude";
	@Nonnull
	public static final String ATTRIBUTE_WashingMachine_longitude_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String ATTRIBUTE_WashingMachine_longitude_ID = ATTRIBUTE_WashingMachine_longitude_NAMESPACE + "#" + ATTRIBUTE_WashingMachine_longitude_NAME;


	/* WeatherStation */
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_currentIlluminanceEast_ID = "http://syrazo.de#currentIlluminanceEast";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentHumidityLevel_NAME = "outsideEnvironmentHumidityLevel";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentHumidityLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentHumidityLevel_ID = "http://syrazo.de#outsideEnvironmentHumidityLevel";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_on_NAME = "on";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_on_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_on_ID = "http://syrazo.de#on";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_extremeWeather_NAME = "extremeWeather";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_extremeWeather_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_extremeWeather_ID = "http://syrazo.de#extremeWeather";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_ultravioletIndex_NAME = "ultravioletIndex";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_ultravioletIndex_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_ultravioletIndex_ID = "http://syrazo.de#ultravioletIndex";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_dewPoint_NAME = "dewPoint";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_dewPoint_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_dewPoint_ID = "http://syrazo.de#dewPoint";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_powerDensity_NAME = "powerDensity";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_powerDensity_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_powerDensity_ID = "http://syrazo.de#powerDensity";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentTemperature_NAME = "outsideEnvironmentTemperature";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentTemperature_ID = "http://syrazo.de#outsideEnvironmentTemperature";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_solarElevationAngle_NAME = "solarElevationAngle";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_solarElevationAngle_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_solarElevationAngle_ID = "http://syrazo.de#solarElevationAngle";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_currentIlluminance_NAME = "currentIlluminance";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_currentIlluminance_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_currentIlluminance_ID = "http://syrazo.de#currentIlluminance";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_currentIlluminanceWest_NAME = "currentIlluminanceWest";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_currentIlluminanceWest_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_currentIlluminanceWest_ID = "http://syrazo.de#currentIlluminanceWest";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_airPressure_NAME = "airPressure";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_airPressure_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_airPressure_ID = "http://syrazo.de#airPressure";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentApparentTemperature_NAME = "outsideEnvironmentApparentTemperature";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentApparentTemperature_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentApparentTemperature_ID = "http://syrazo.de#outsideEnvironmentApparentTemperature";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_snowIntensity_NAME = "snowIntensity";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_snowIntensity_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_snowIntensity_ID = "http://syrazo.de#snowIntensity";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_averageWindSpeed_NAME = "averageWindSpeed";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_averageWindSpeed_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_averageWindSpeed_ID = "http://syrazo.de#averageWindSpeed";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_airPressureTrend_NAME = "airPressureTrend";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_airPressureTrend_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_airPressureTrend_ID = "http://syrazo.de#airPressureTrend";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_powerUsageEstimate_NAME = "powerUsageEstimate";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_powerUsageEstimate_ID = "http://syrazo.de#powerUsageEstimate";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_sunsetTime_NAME = "sunsetTime";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_sunsetTime_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_sunsetTime_ID = "http://syrazo.de#sunsetTime";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_currentIlluminanceNorth_NAME = "currentIlluminanceNorth";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_currentIlluminanceNorth_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_currentIlluminanceNorth_ID = "http://syrazo.de#currentIlluminanceNorth";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_windAzimuth_NAME = "windAzimuth";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_windAzimuth_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_windAzimuth_ID = "http://syrazo.de#windAzimuth";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_apiUrl_NAME = "apiUrl";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_apiUrl_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_apiUrl_ID = "http://syrazo.de#apiUrl";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_windSpeed_NAME = "windSpeed";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_windSpeed_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_windSpeed_ID = "http://syrazo.de#windSpeed";
	
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_WeatherStation_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	

	public static final @Nonnull String ATTRIBUTE_WeatherStation_longitude_NAME = "longitude";
	public static final @Nonnull String ATTRIBUTE_WeatherStation_longitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_WeatherStation_longitude_ID = "http://syrazo.de#longitude";
	
	public static final @Nonnull String ATTRIBUTE_WeatherStation_declaredMaximumPower_NAME = "declaredMaximumPower";
	public static final @Nonnull String ATTRIBUTE_WeatherStation_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_WeatherStation_declaredMaximumPower_ID = "http://syrazo.de#declaredMaximumPower";
	
	public static final @Nonnull String ATTRIBUTE_WeatherStation_configuredLocationName_NAME = "configuredLocationName";
	public static final @Nonnull String ATTRIBUTE_WeatherStation_configuredLocationName_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_WeatherStation_configuredLocationName_ID = "http://syrazo.de#configuredLocationName";
	
	public static final @Nonnull String ATTRIBUTE_WeatherStation_latitude_NAME = "latitude";
	public static final @Nonnull String ATTRIBUTE_WeatherStation_latitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_WeatherStation_latitude_ID = "http://syrazo.de#latitude";
	
	public static final @Nonnull String ATTRIBUTE_WeatherStation_gatewayIdentifier_NAME = "gatewayIdentifier";
	public static final @Nonnull String ATTRIBUTE_WeatherStation_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_WeatherStation_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier";
	
	public static final @Nonnull String PROFILE_Window_NAME = "Window";
	public static final @Nonnull String PROFILE_Window_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_Window_ID = "http://syrazo.de#Window";
	
	public static final @Nonnull String PROFILE_PROPERTY_Window_locked_NAME = "locked";
	public static final @Nonnull String PROFILE_PROPERTY_Window_locked_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Window_locked_ID = "http://syrazo.de#locked";
	
	public static final @Nonnull String PROFILE_PROPERTY_Window_batteryLevel_NAME = "batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_Window_batteryLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Window_batteryLevel_ID = "http://syrazo.de#batteryLevel";
	
	public static final @Nonnull String PROFILE_PROPERTY_Window_mechanicalHandlePosition_NAME = "mechanicalHandlePosition";
	public static final @Nonnull String PROFILE_PROPERTY_Window_mechanicalHandlePosition_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Window_mechanicalHandlePosition_ID = "http://syrazo.de#mechanicalHandlePosition";
	
	public static final @Nonnull String PROFILE_PROPERTY_Window_pushButtonState_NAME = "pushButtonState";
	public static final @Nonnull String PROFILE_PROPERTY_Window_pushButtonState_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Window_pushButtonState_ID = "http://syrazo.de#pushButtonState";
	
	public static final @Nonnull String PROFILE_PROPERTY_Window_apiUrl_NAME = "apiUrl";
	public static final @Nonnull String PROFILE_PROPERTY_Window_apiUrl_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Window_apiUrl_ID = "http://syrazo.de#apiUrl";
	
	public static final @Nonnull String PROFILE_PROPERTY_Window_open_NAME = "open";
	public static final @Nonnull String PROFILE_PROPERTY_Window_open_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Window_open_ID = "http://syrazo.de#open";
	
	public static final @Nonnull String PROFILE_PROPERTY_Window_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_Window_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Window_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	
	public static final @Nonnull String PROFILE_PROPERTY_Window_connectionStatus_NAME = "connectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_Window_connectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Window_connectionStatus_ID = "http://syrazo.de#connectionStatus";
	
	public static final @Nonnull String PROFILE_PROPERTY_Window_rssi_NAME = "rssi";
	public static final @Nonnull String PROFILE_PROPERTY_Window_rssi_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Window_rssi_ID = "http://syrazo.de#rssi";
	

	public static final @Nonnull String ATTRIBUTE_Window_longitude_NAME = "longitude";
	public static final @Nonnull String ATTRIBUTE_Window_longitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_Window_longitude_ID = "http://syrazo.de#longitude";
	
	public static final @Nonnull String ATTRIBUTE_Window_configuredLocationName_NAME = "configuredLocationName";
	public static final @Nonnull String ATTRIBUTE_Window_configuredLocationName_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_Window_configuredLocationName_ID = "http://syrazo.de#configuredLocationName";
	
	public static final @Nonnull String ATTRIBUTE_Window_latitude_NAME = "latitude";
	public static final @Nonnull String ATTRIBUTE_Window_latitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_Window_latitude_ID = "http://syrazo.de#latitude";
	
	public static final @Nonnull String ATTRIBUTE_Window_gatewayIdentifier_NAME = "gatewayIdentifier";
	public static final @Nonnull String ATTRIBUTE_Window_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_Window_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier";
	
	public static final @Nonnull String ATTRIBUTE_Window_northAzimuth_NAME = "northAzimuth";
	public static final @Nonnull String ATTRIBUTE_Window_northAzimuth_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String ATTRIBUTE_Window_northAzimuth_ID = "http://syrazo.de#northAzimuth";
	


	/* Vehicle */
	public static final @Nonnull String PROFILE_Vehicle_NAME = "Vehicle";
	public static final @Nonnull String PROFILE_Vehicle_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_Vehicle_ID = "http://syrazo.de#Vehicle";
	
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_vehicleDriveRange_NAME = "vehicleDriveRange";
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_vehicleDriveRange_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_vehicleDriveRange_ID = "http://syrazo.de#vehicleDriveRange";
	
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_locationLatitude_NAME = "locationLatitude";
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_locationLatitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_locationLatitude_ID = "http://syrazo.de#locationLatitude";
	
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_locationLongitude_NAME = "locationLongitude";
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_locationLongitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_locationLongitude_ID = "http://syrazo.de#locationLongitude";
	
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Vehicle_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	


	/* VibrationSensor */
	public static final @Nonnull String PROFILE_VibrationSensor_NAME = "VibrationSensor";
	public static final @Nonnull String PROFILE_VibrationSensor_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_VibrationSensor_ID = "http://syrazo.de#VibrationSensor";
	
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_batteryLevel_NAME = "batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_batteryLevel_ID = "http://syrazo.de#batteryLevel";
	
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_vibrationDetected_NAME = "vibrationDetected";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_vibrationDetected_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_vibrationDetected_ID = "http://syrazo.de#vibrationDetected";
	
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_pushButtonState_NAME = "pushButtonState";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_pushButtonState_ID = "http://syrazo.de#pushButtonState";
	
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_apiUrl_NAME = "apiUrl";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_apiUrl_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_apiUrl_ID = "http://syrazo.de#apiUrl";
	
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_connectionStatus_NAME = "connectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_connectionStatus_ID = "http://syrazo.de#connectionStatus";
	
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_rssi_NAME = "rssi";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_rssi_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_VibrationSensor_rssi_ID = "http://syrazo.de#rssi";
	

	public static final @Nonnull String ATTRIBUTE_VibrationSensor_longitude_NAME = "longitude";
	public static final @Nonnull String ATTRIBUTE_VibrationSensor_longitude_NAMESPACE = "http://syrazo.de";


	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_longitude_ID = "http://syrazo.de#longitude";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_configuredLocationName_NAME = "configuredLocationName";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_configuredLocationName_ID = "http://syrazo.de#configuredLocationName";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_latitude_NAME = "latitude";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_latitude_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_latitude_ID = "http://syrazo.de#latitude";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_gatewayIdentifier_NAME = "gatewayIdentifier";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier";

	public enum AirPressureTrend {

		Falling_Rapidly("Falling Rapidly"),
		Falling_Slowly("Falling Slowly"),
		Steady("Steady"),
		Rising_Slowly("Rising Slowly"),
		Rising_Rapidly("Rising Rapidly");

		@Nonnull
		private final String value;

		private AirPressureTrend(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum AlarmSystemStatus {
		

		Disarmed("Disarmed"),
		Armed("Armed"),
		Alarm_Raised("Alarm Raised");

		@Nonnull
		private final String value;

		private AlarmSystemStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum BlindDriveStatus {

		moving_in("moving in"),
		moving_out("moving out"),
		stopped("stopped");

		@Nonnull
		private final String value;

		private BlindDriveStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum BodySensorLocation {

		Chest("Chest"),
		Wrist("Wrist"),
		Finger("Finger"),
		Hand("Hand"),
		Ear_Lobe("Ear Lobe"),
		Foot("Foot"),
		Other("Other");

		@Nonnull
		private final String value;

		private BodySensorLocation(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum ContactSensorMountingType {

		Window("Window"),
		InnerDoor("InnerDoor"),
		EntranceDoor("EntranceDoor"),
		BalconyDoor("BalconyDoor"),
		GarageDoor("GarageDoor"),
		GardenGate("GardenGate"),
		Other("Other");

		@Nonnull
		private final String value;

		private ContactSensorMountingType(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum DeviceStatus {
		

		OK("OK"),
		Driver_Stopped("Driver Stopped"),
		Driver_Not_Ready("Driver Not Ready"),
		Internal_Driver_Error("Internal Driver Error"),
		Configuration_Error("Configuration Error"),
		Gateway_Unreachable("Gateway Unreachable"),
		Network_Gateway_Unreachable("Network Gateway Unreachable"),
		USB_Gateway_Unreachable("USB Gateway Unreachable"),
		Wrong_Gateway_Response("Wrong Gateway Response"),
		Gateway_Firmware_Update_Ongoing("Gateway Firmware Update Ongoing"),
		Internal_Gateway_Error("Internal Gateway Error"),
		Device_Not_Responding("Device Not Responding"),
		Wrong_Device_Response("Wrong Device Response"),
		Access_Denied("Access Denied"),
		Battery_Low("Battery Low"),
		Device_Firmware_Update_Ongoing("Device Firmware Update Ongoing"),
		Internal_Device_Error("Internal Device Error"),
		Device_Is_Being_Removed("Device Is Being Removed"),
		Driver_Not_Available("Driver Not Available"),
		No_Driver_Assigned("No Driver Assigned");

		@Nonnull
		private final String value;

		private DeviceStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum DishwasherProgram {
		

		Quick("Quick"),
		Eco("Eco"),
		Intensive("Intensive");

		@Nonnull
		private final String value;

		private DishwasherProgram(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum LiveVideoResolution {
		

		_160x120("160x120"),
		_320x176("320x176"),
		_320x240("320x240"),
		_480x272("480x272"),
		_640x360("640x360"),
		_640x480("640x480"),
		_720x480("720x480"),
		_720x576("720x576"),
		_800x448("800x448"),
		_800x600("800x600"),
		_1024x600("1024x600"),
		_1024x768("1024x768"),
		_1280x720("1280x720"),
		_1280x800("1280x800"),
		_1600x1200("1600x1200"),
		_1920x1080("1920x1080"),
		_1920x1200("1920x1200"),
		_2560x1440("2560x1440"),
		_2560x1600("2560x1600"),
		_3840x2160("3840x2160");

		@Nonnull
		private final String value;

		private LiveVideoResolution(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum MechanicalHandlePosition {
		
		Up("Up"),
		Down("Down"),
		Horizontal("Horizontal");

		@Nonnull
		private final String value;

		private MechanicalHandlePosition(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum PlaybackState {
		

		play("play"),
		pause("pause"),
		stop("stop");

		@Nonnull
		private final String value;

		private PlaybackState(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum PrinterState {
		

		Offline("Offline"),
		Online("Online"),
		Ready("Ready"),
		Preparing("Preparing"),
		Heating("Heating"),
		Printing("Printing"),
		Paused("Paused");

		@Nonnull
		private final String value;

		private PrinterState(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum PrintJobCommand {
		

		Pause("Pause"),
		Stop("Stop"),
		Print("Print");

		@Nonnull
		private final String value;

		private PrintJobCommand(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum RainIntensity {
		

		No_Rain("No Rain"),
		Light_Rain("Light Rain"),
		Rain("Rain"),
		Heavy_Rain("Heavy Rain");

		@Nonnull
		private final String value;

		private RainIntensity(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum RockerSwitchHorizontalStatus {
		

		left("left"),
		released("released"),
		right("right");

		@Nonnull
		private final String value;

		private RockerSwitchHorizontalStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum RockerSwitchVerticalStatus {
		

		up("up"),
		released("released"),
		down("down");

		@Nonnull
		private final String value;

		private RockerSwitchVerticalStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum RotationStatus {
		

		counterclockwise("counterclockwise"),
		no_rotation("no rotation"),
		clockwise("clockwise");

		@Nonnull
		private final String value;

		private RotationStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum SnowIntensity {
		

		No_Snow("No Snow"),
		Light_Snow("Light Snow"),
		Snow("Snow"),
		Heavy_Snow("Heavy Snow");

		@Nonnull
		private final String value;

		private SnowIntensity(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum TimeOfDay {

		Day("Day"),
		Night("Night"),
		Sunrise("Sunrise"),
		Sunset("Sunset");

		@Nonnull
		private final String value;

		private TimeOfDay(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum WindCardinalDirection {
		

		S("S"),
		SE("SE"),
		SW("SW"),
		E("E"),
		W("W"),
		NE("NE"),
		N("N"),
		NW("NW");

		@Nonnull
		private final String value;

		private WindCardinalDirection(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum RoadCondition {
		

		Dry("Dry"),
		Damp("Damp"),
		Wet("Wet"),
		IceCovered("IceCovered"),
		SnowIceCovered("SnowIceCovered"),
		ChemicallyWet("ChemicallyWet"),
		WaterIce("WaterIce"),
		SnowCovered("SnowCovered"),
		Undefined("Undefined");

		@Nonnull
		private final String value;

		private RoadCondition(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum FreezingTemperature {

		NotDetectable("NotDetectable"),
		EqualsRoadTemperature("EqualsRoadTemperature"),
		HigherThanRoadTemperature("HigherThanRoadTemperature"),
		LowerThanRoadTemperature("LowerThanRoadTemperature");

		@Nonnull
		private final String value;

		private FreezingTemperature(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum DeicerDensityMeaning {

		NotDetectable("NotDetectable"),
		RealValue("RealValue"),
		MinimumValue("MinimumValue");

		@Nonnull
		private final String value;

		private DeicerDensityMeaning(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum TrafficLightState {
		

		Green("Green"),
		Yellow("Yellow"),
		YellowRed("YellowRed"),
		Red("Red"),
		RedYellow("RedYellow"),
		Flashing("Flashing");

		@Nonnull
		private final String value;

		private TrafficLightState(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum TrafficLightBusLaneState {
		
		CloseDoors("CloseDoors"),
		GreenConsideringRTA("GreenConsideringRTA"),
		Halt("Halt"),
		WaitForSignal("WaitForSignal"),
		GreenAhead("GreenAhead"),
		GreenLeftward("GreenLeftward"),
		GreenRightward("GreenRightward"),
		NoSign("NoSign");

		@Nonnull
		private final String value;

		private TrafficLightBusLaneState(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum PedestrianLightState {
		

		Green("Green"),
		Red("Red"),
		GreenFlashing("GreenFlashing");

		@Nonnull
		private final String value;

		private PedestrianLightState(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	@Nonnull
	private static final String[] PROPERTY_IDs = { "http://syrazo.de#activeEnergyNegative",
			"http://syrazo.de#activeEnergyPositive", "http://syrazo.de#activePowerL1",
			"http://syrazo.de#activePowerL2", "http://syrazo.de#activePowerL3", "http://syrazo.de#activePowerTotal",
			"http://syrazo.de#activePowerTotalSetPoint", "http://syrazo.de#acousticAlarmSignalOn",
			"http://syrazo.de#ambientVolumeLevel", "http://syrazo.de#airPressure", "http://syrazo.de#airPressureTrend",
			"http://syrazo.de#alarmLampOn", "http://syrazo.de#alarmSystemStatus", "http://syrazo.de#angle",
			"http://syrazo.de#apiUrl", "http://syrazo.de#averageWindSpeed", "http://syrazo.de#availableAlarmSounds",
			"http://syrazo.de#alarmSound", "http://syrazo.de#bakingTemperatureSetting", "http://syrazo.de#batteryLevel",
			"http://syrazo.de#batteryTemperature", "http://syrazo.de#blindDriveStatus", "http://syrazo.de#blindLevel",
			"http://syrazo.de#blindSlatAngle", "http://syrazo.de#BloodPressureDiastolic",
			"http://syrazo.de#BloodPressureSystolic", "http://syrazo.de#bodySensorLocation",
			"http://syrazo.de#bodyWeight", "http://syrazo.de#cabinetWorkingHeight",
			"http://syrazo.de#cabinetWorkingHeightMax", "http://syrazo.de#cabinetWorkingHeightMin",
			"http://syrazo.de#capacityLevel", "http://syrazo.de#carbonDioxidePPM", "http://syrazo.de#chargeRate",
			"http://syrazo.de#cloudiness", "http://syrazo.de#colorTemperature",
			"http://syrazo.de#configuredLocationName", "http://syrazo.de#connectionStatus",
			"http://syrazo.de#contactDetected", "http://syrazo.de#contactSensorMountingType",
			"http://syrazo.de#cumulativePowerUsage", "http://syrazo.de#current", "http://syrazo.de#currentTotal",
			"http://syrazo.de#currentEnvironmentTemperature", "http://syrazo.de#currentIlluminance",
			"http://syrazo.de#currentIlluminanceNorth", "http://syrazo.de#currentIlluminanceEast",
			"http://syrazo.de#currentIlluminanceSouth", "http://syrazo.de#currentIlluminanceWest",
			"http://syrazo.de#currentL1", "http://syrazo.de#currentL2", "http://syrazo.de#currentL3",
			"http://syrazo.de#currentPlaylist", "http://syrazo.de#currentProgramNumber",
			"http://syrazo.de#currentWaterTemperature", "http://syrazo.de#declaredMaximumPower",
			"http://syrazo.de#dewPoint", "http://syrazo.de#deviceStatus", "http://syrazo.de#dishwasherLoadType",
			"http://syrazo.de#dishwasherProgram", "http://syrazo.de#diffuseHorizontalIrradiance",
			"http://syrazo.de#dimmingLevel", "http://syrazo.de#directNormalIrradiance",
			"http://syrazo.de#electricalPower", "http://syrazo.de#electricCurrentLimit",
			"http://syrazo.de#extremeWeather", "http://syrazo.de#extruder1Temperature",
			"http://syrazo.de#extruder2Temperature", "http://syrazo.de#extruder1TargetTemperature",
			"http://syrazo.de#extruder2TargetTemperature", "http://syrazo.de#fanSpeedLevel",
			"http://syrazo.de#filamentVolumeTotal", "http://syrazo.de#fog",
			"http://syrazo.de#freezerTemperatureSetting", "http://syrazo.de#gatewayIdentifier",
			"http://syrazo.de#globalHorizontalIrradiance", "http://syrazo.de#heartRate",
			"http://syrazo.de#heatingTemperatureSetting", "http://syrazo.de#hob1HeatLevelSetting",
			"http://syrazo.de#hob1HeatLevelRemaining", "http://syrazo.de#hob2HeatLevelSetting",
			"http://syrazo.de#hob2HeatLevelRemaining", "http://syrazo.de#hob3HeatLevelSetting",
			"http://syrazo.de#hob3HeatLevelRemaining", "http://syrazo.de#hob4HeatLevelSetting",
			"http://syrazo.de#hob4HeatLevelRemaining", "http://syrazo.de#hourlyPrecipitation", "http://syrazo.de#hue",
			"http://syrazo.de#humidityLevel", "http://syrazo.de#hvacOperationMode", "http://syrazo.de#internalLampOn",
			"http://syrazo.de#liveImageURI", "http://syrazo.de#liveVideoURI", "http://syrazo.de#liveVideoResolution",
			"http://syrazo.de#liveVideoSupportedResolutions", "http://syrazo.de#locationLatitude",
			"http://syrazo.de#locationLongitude", "http://syrazo.de#locked", "http://syrazo.de#latitude",
			"http://syrazo.de#longitude", "http://syrazo.de#maxActiveTotalPower",
			"http://syrazo.de#mechanicalHandlePosition", "http://syrazo.de#mediaTitle", "http://syrazo.de#mediaURI",
			"http://syrazo.de#meterReading", "http://syrazo.de#minActiveTotalPower",
			"http://syrazo.de#movementDetected", "http://syrazo.de#northAzimuth",
			"http://syrazo.de#occupancyButtonState", "http://syrazo.de#occupancyStatus", "http://syrazo.de#on",
			"http://syrazo.de#outsideEnvironmentApparentTemperature",
			"http://syrazo.de#outsideEnvironmentHumidityLevel", "http://syrazo.de#outsideEnvironmentTemperature",
			"http://syrazo.de#open", "http://syrazo.de#playbackState", "http://syrazo.de#powerDensity",
			"http://syrazo.de#powerFeedRestrictionLevel", "http://syrazo.de#powerProduction",
			"http://syrazo.de#powerUsage", "http://syrazo.de#powerUsageEstimate",
			"http://syrazo.de#printBedTemperature", "http://syrazo.de#printBedTargetTemperature",
			"http://syrazo.de#printerState", "http://syrazo.de#printJobName", "http://syrazo.de#printJobProgress",
			"http://syrazo.de#printJobCommand", "http://syrazo.de#printTimeTotal",
			"http://syrazo.de#printTimeRemaining", "http://syrazo.de#programName", "http://syrazo.de#pushButtonState",
			"http://syrazo.de#rainfallDetected", "http://syrazo.de#rainIntensity",
			"http://syrazo.de#reactiveEnergyNegative", "http://syrazo.de#reactiveEnergyPositive",
			"http://syrazo.de#reactivePower", "http://syrazo.de#reactivePowerL1", "http://syrazo.de#reactivePowerL2",
			"http://syrazo.de#reactivePowerL3", "http://syrazo.de#reactivePowerTotal",
			"http://syrazo.de#recordingPhoto", "http://syrazo.de#recordingPhotoDestination",
			"http://syrazo.de#recordingVideo", "http://syrazo.de#recordingVideoDestination", "http://syrazo.de#ringing",
			"http://syrazo.de#rockerSwitchHorizontalStatus", "http://syrazo.de#rockerSwitchVerticalStatus",
			"http://syrazo.de#rotationStatus", "http://syrazo.de#refrigeratorTemperatureSetting",
			"http://syrazo.de#saturation", "http://syrazo.de#secondsRemaining", "http://syrazo.de#rssi",
			"http://syrazo.de#smokeDetected", "http://syrazo.de#snowIntensity", "http://syrazo.de#solarAzimuth",
			"http://syrazo.de#solarElevationAngle", "http://syrazo.de#soundVolume", "http://syrazo.de#speed",
			"http://syrazo.de#startTime", "http://syrazo.de#stateOfHealth", "http://syrazo.de#stopTime",
			"http://syrazo.de#sunriseTime", "http://syrazo.de#sunsetTime", "http://syrazo.de#timeOfDay",
			"http://syrazo.de#thermalPower", "http://syrazo.de#thunderstorm", "http://syrazo.de#toggleState",
			"http://syrazo.de#ultravioletIndex", "http://syrazo.de#valvePosition", "http://syrazo.de#valveStatus",
			"http://syrazo.de#vehicleConnectionStatus", "http://syrazo.de#vehicleDriveRange",
			"http://syrazo.de#vehicleState", "http://syrazo.de#vibrationDetected", "http://syrazo.de#voltage",
			"http://syrazo.de#voltageL1", "http://syrazo.de#voltageL2", "http://syrazo.de#voltageL3",
			"http://syrazo.de#waterDetected", "http://syrazo.de#waterTemperatureSetting",
			"http://syrazo.de#windAzimuth", "http://syrazo.de#windCardinalDirection",
			"http://syrazo.de#windowStatusAssessment", "http://syrazo.de#windSpeed",
			"http://syrazo.de#roadSurfaceTemperature", "http://syrazo.de#icePercentage",
			"http://syrazo.de#relativeHumidityAtRoadTemperature", "http://syrazo.de#waterFilmHeight",
			"http://syrazo.de#waterFilmHeightOnSurface", "http://syrazo.de#friction", "http://syrazo.de#roadCondition",
			"http://syrazo.de#freezingTemperature", "http://syrazo.de#deicerDensity",
			"http://syrazo.de#deicerDensityMeaning", "http://syrazo.de#trafficLightState",
			"http://syrazo.de#trafficLightBusLaneState", "http://syrazo.de#pedestrianLightState",
			"http://syrazo.de#pedestrianSpeakerState", "http://syrazo.de#crossingsPerMinute",
			"http://syrazo.de#averageSpeed", "http://syrazo.de#averageCarSpeed", "http://syrazo.de#averageTruckSpeed",
			"http://syrazo.de#averageMotorcycleSpeed", "http://syrazo.de#carbonMonoxidePPM",
			"http://syrazo.de#carbonMonoxide", "http://syrazo.de#activeOxygenPPM", "http://syrazo.de#activeOxygen",
			"http://syrazo.de#nitrogenDioxide", "http://syrazo.de#nitrogenMonoxide",
			"http://syrazo.de#hydrogenSulfidePPM", "http://syrazo.de#hydrogenSulfide",
			"http://syrazo.de#sulfurDioxidePPM", "http://syrazo.de#sulfurDioxide", "http://syrazo.de#particlePM1",
			"http://syrazo.de#particlePM2dot5", "http://syrazo.de#particlePM0dot1", "http://syrazo.de#particlePM10" };

	@Nonnull
	public static String[] getPropertyIDs() {
		final String[] propertyIDs = new String[PROPERTY_IDs.length];
		System.arraycopy(PROPERTY_IDs, 0, propertyIDs, 0, PROPERTY_IDs.length);
		return propertyIDs;
	}

	private DriverConstants() {
		// do not instantiate
		throw new UnsupportedOperationException();
	}

	
	//Profiles
	@Nonnull
	public static final String PROFILE_Camera_NAME = "Camera";
	@Nonnull
	public static final String PROFILE_Camera_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_Camera_ID = 
		DriverConstants.PROFILE_Camera_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_Camera_NAME;
	
	@Nonnull
	public static final String PROFILE_CarbonDioxideSensor_NAME = "CarbonDioxideSensor";
	@Nonnull
	public static final String PROFILE_CarbonDioxideSensor_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_CarbonDioxideSensor_ID = 
		DriverConstants.PROFILE_CarbonDioxideSensor_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_CarbonDioxideSensor_NAME;
	
	@Nonnull
	public static final String PROFILE_CoffeeMachine_NAME = "CoffeeMachine";
	@Nonnull
	public static final String PROFILE_CoffeeMachine_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_CoffeeMachine_ID = 
		DriverConstants.PROFILE_CoffeeMachine_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_CoffeeMachine_NAME;
	
	//Camera
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveVideoURI_NAME = "liveVideoURI";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveVideoURI_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveVideoURI_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_liveVideoURI_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_liveVideoURI_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingPhoto_NAME = "recordingPhoto";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingPhoto_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingPhoto_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_recordingPhoto_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_recordingPhoto_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingVideo_NAME = "recordingVideo";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingVideo_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingVideo_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_recordingVideo_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_recordingVideo_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingPhotoDestination_NAME = "recordingPhotoDestination";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingPhotoDestination_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingPhotoDestination_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_recordingPhotoDestination_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_recordingPhotoDestination_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingVideoDestination_NAME = "recordingVideoDestination";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingVideoDestination_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_recordingVideoDestination_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_recordingVideoDestination_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_recordingVideoDestination_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_ambientVolumeLevel_NAME = "ambientVolumeLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_ambientVolumeLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_ambientVolumeLevel_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_ambientVolumeLevel_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_ambientVolumeLevel_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_movementDetected_NAME = "movementDetected";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_movementDetected_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_movementDetected_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_movementDetected_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_movementDetected_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveImageURI_NAME = "liveImageURI";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveImageURI_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveImageURI_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_liveImageURI_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_liveImageURI_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveVideoResolution_NAME = "liveVideoResolution";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveVideoResolution_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveVideoResolution_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_liveVideoResolution_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_liveVideoResolution_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveVideoSupportedResolutions_NAME = "liveVideoSupportedResolutions";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveVideoSupportedResolutions_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_liveVideoSupportedResolutions_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_liveVideoSupportedResolutions_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_liveVideoSupportedResolutions_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_acousticAlarmSignalOn_NAME = "acousticAlarmSignalOn";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_acousticAlarmSignalOn_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_acousticAlarmSignalOn_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_acousticAlarmSignalOn_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_acousticAlarmSignalOn_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_alarmLampOn_NAME = "alarmLampOn";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_alarmLampOn_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_alarmLampOn_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_alarmLampOn_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_alarmLampOn_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_powerUsage_NAME = "powerUsage";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_powerUsage_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_powerUsage_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_powerUsage_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_powerUsage_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_on_NAME = "on";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_on_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_on_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_on_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_on_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_connectionStatus_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_connectionStatus_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_connectionStatus_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_batteryLevel_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_batteryLevel_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_batteryLevel_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_pushButtonState_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_pushButtonState_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_pushButtonState_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_Camera_deviceStatus_ID = 
		DriverConstants.PROFILE_PROPERTY_Camera_deviceStatus_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_Camera_deviceStatus_NAME;
	
	//CarbonDioxideSensor
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_carbonDioxidePPM_NAME = "carbonDioxidePPM";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_carbonDioxidePPM_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_carbonDioxidePPM_ID = 
		DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_carbonDioxidePPM_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_carbonDioxidePPM_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_humidityLevel_NAME = "humidityLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_humidityLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_humidityLevel_ID = 
		DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_humidityLevel_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_humidityLevel_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_currentEnvironmentTemperature_ID = 
		DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_currentEnvironmentTemperature_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_currentEnvironmentTemperature_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_connectionStatus_ID = 
		DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_connectionStatus_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_connectionStatus_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_batteryLevel_ID = 
		DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_batteryLevel_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_batteryLevel_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_pushButtonState_ID = 
		DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_pushButtonState_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_pushButtonState_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CarbonDioxideSensor_deviceStatus_ID = 
		DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_deviceStatus_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CarbonDioxideSensor_deviceStatus_NAME;
	
	//CoffeeMachine
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_powerUsage_NAME = "powerUsage";
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_powerUsage_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_powerUsage_ID = 
		DriverConstants.PROFILE_PROPERTY_CoffeeMachine_powerUsage_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CoffeeMachine_powerUsage_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_on_NAME = "on";
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_batteryLevel_ID = 
		DriverConstants.PROFILE_PROPERTY_CoffeeMachine_batteryLevel_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CoffeeMachine_batteryLevel_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_pushButtonState_ID = 
		DriverConstants.PROFILE_PROPERTY_CoffeeMachine_pushButtonState_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CoffeeMachine_pushButtonState_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_deviceStatus_ID = 
		DriverConstants.PROFILE_PROPERTY_CoffeeMachine_deviceStatus_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CoffeeMachine_deviceStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithThreeHobs_NAME = "CookTopWithThreeHobs";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithThreeHobs_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithThreeHobs_ID = PROFILE_CookTopWithThreeHobs_NAMESPACE + "#" + PROFILE_CookTopWithThreeHobs_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelSetting_NAME = "hob3HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelRemaining_NAME = "hob3HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelSetting_NAME = "hob2HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelRemaining_NAME = "hob2HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelSetting_NAME = "hob1HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelRemaining_NAME = "hob1HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_powerUsage_NAME = "powerUsage";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_powerUsage_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_powerUsage_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_powerUsage_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_powerUsage_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_on_NAME = "on";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_on_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_on_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_on_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithThreeHobs_on_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_connectionStatus_NAME = "connectionStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_connectionStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_connectionStatus_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_connectionStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_connectionStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_batteryLevel_NAME = "batteryLevel";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_batteryLevel_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_batteryLevel_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_batteryLevel_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_batteryLevel_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_pushButtonState_NAME = "pushButtonState";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_pushButtonState_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_pushButtonState_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_pushButtonState_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_pushButtonState_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_deviceStatus_NAME = "deviceStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_deviceStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_deviceStatus_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_deviceStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_deviceStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithFourHobs_NAME = "CookTopWithFourHobs";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithFourHobs_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithFourHobs_ID = PROFILE_CookTopWithFourHobs_NAMESPACE + "#" + PROFILE_CookTopWithFourHobs_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelSetting_NAME = "hob4HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelRemaining_NAME = "hob4HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelSetting_NAME = "hob3HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelRemaining_NAME = "hob3HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelSetting_NAME = "hob2HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelRemaining_NAME = "hob2HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelSetting_NAME = "hob1HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelRemaining_NAME = "hob1HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_powerUsage_NAME = "powerUsage";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_powerUsage_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_powerUsage_ID = PROFILE_PROPERTY_CookTopWithFourHobs_powerUsage_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_powerUsage_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_on_NAME = "on";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_on_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_on_ID = PROFILE_PROPERTY_CookTopWithFourHobs_on_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithFourHobs_on_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_connectionStatus_NAME = "connectionStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_connectionStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_connectionStatus_ID = PROFILE_PROPERTY_CookTopWithFourHobs_connectionStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_connectionStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_batteryLevel_NAME = "batteryLevel";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_batteryLevel_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_batteryLevel_ID = PROFILE_PROPERTY_CookTopWithFourHobs_batteryLevel_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_batteryLevel_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_pushButtonState_NAME = "pushButtonState";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_pushButtonState_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_pushButtonState_ID = PROFILE_PROPERTY_CookTopWithFourHobs_pushButtonState_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_pushButtonState_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_deviceStatus_NAME = "deviceStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_deviceStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_deviceStatus_ID = PROFILE_PROPERTY_CookTopWithFourHobs_deviceStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_deviceStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Device_NAME = "Device";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Device_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Device_ID = PROFILE_Device_NAMESPACE + "#" + PROFILE_Device_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_connectionStatus_NAME = "connectionStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_connectionStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_connectionStatus_ID = PROFILE_PROPERTY_Device_connectionStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_Device_connectionStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_batteryLevel_NAME = "batteryLevel";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_batteryLevel_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_batteryLevel_ID = PROFILE_PROPERTY_Device_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Device_batteryLevel_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_pushButtonState_NAME = "pushButtonState";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_pushButtonState_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_pushButtonState_ID = PROFILE_PROPERTY_Device_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Device_pushButtonState_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_deviceStatus_NAME = "deviceStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_deviceStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_deviceStatus_ID = PROFILE_PROPERTY_Device_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Device_deviceStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Dishwasher_NAME = "Dishwasher";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Dishwasher_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Dishwasher_ID = PROFILE_Dishwasher_NAMESPACE + "#" + PROFILE_Dishwasher_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_programName_NAME = "programName";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_programName_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_programName_ID = PROFILE_PROPERTY_Dishwasher_programName_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_programName_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_waterTemperatureSetting_NAME = "waterTemperatureSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_waterTemperatureSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_waterTemperatureSetting_ID = PROFILE_PROPERTY_Dishwasher_waterTemperatureSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_Dishwasher_waterTemperatureSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_currentWaterTemperature_NAME = "currentWaterTemperature";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_currentWaterTemperature_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_currentWaterTemperature_ID = PROFILE_PROPERTY_Dishwasher_currentWaterTemperature_NAMESPACE + "#"
			+ PROFILE_PROPERTY_Dishwasher_currentWaterTemperature_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherProgram_NAME = "dishwasherProgram";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherProgram_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherProgram_ID = PROFILE_PROPERTY_Dishwasher_dishwasherProgram_NAMESPACE + "#"
			+ PROFILE_PROPERTY_Dishwasher_dishwasherProgram_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherLoadType_NAME = "dishwasherLoadType";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherLoadType_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherLoadType_ID = PROFILE_PROPERTY_Dishwasher_dishwasherLoadType_NAMESPACE + "#"
			+ PROFILE_PROPERTY_Dishwasher_dishwasherLoadType_NAME;


	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_secondsRemaining_NAME = "secondsRemaining";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_secondsRemaining_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_secondsRemaining_ID = PROFILE_PROPERTY_Dishwasher_secondsRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_secondsRemaining_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_powerUsage_NAME = "powerUsage";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_powerUsage_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_powerUsage_ID = PROFILE_PROPERTY_Dishwasher_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_powerUsage_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_on_NAME = "on";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_on_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_on_ID = PROFILE_PROPERTY_Dishwasher_on_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_on_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_connectionStatus_NAME = "connectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_connectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_connectionStatus_ID = PROFILE_PROPERTY_Dishwasher_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_connectionStatus_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_batteryLevel_NAME = "batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_batteryLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_batteryLevel_ID = PROFILE_PROPERTY_Dishwasher_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_batteryLevel_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_pushButtonState_NAME = "pushButtonState";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_pushButtonState_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_pushButtonState_ID = PROFILE_PROPERTY_Dishwasher_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_pushButtonState_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_deviceStatus_ID = PROFILE_PROPERTY_Dishwasher_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_deviceStatus_NAME;

	
	public static final @Nonnull String PROFILE_Door_NAME = "Door";
	public static final @Nonnull String PROFILE_Door_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_Door_ID = PROFILE_Door_NAMESPACE + "#" + PROFILE_Door_NAME;
	
	public static final @Nonnull String PROFILE_PROPERTY_Door_open_NAME = "open";
	public static final @Nonnull String PROFILE_PROPERTY_Door_open_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Door_open_ID = PROFILE_PROPERTY_Door_open_NAMESPACE
	+ "#" + PROFILE_PROPERTY_Door_open_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Door_locked_NAME = "locked";
	public static final @Nonnull String PROFILE_PROPERTY_Door_locked_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Door_locked_ID = PROFILE_PROPERTY_Door_locked_NAMESPACE
	+ "#" + PROFILE_PROPERTY_Door_locked_NAME;
	

	public static final @Nonnull String PROFILE_DimmableLamp_NAME = "DimmableLamp";
	public static final @Nonnull String PROFILE_DimmableLamp_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_DimmableLamp_ID = PROFILE_DimmableLamp_NAMESPACE
	+ "#" + PROFILE_DimmableLamp_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_dimmingLevel_NAME = "dimmingLevel";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_dimmingLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_dimmingLevel_ID = PROFILE_PROPERTY_DimmableLamp_dimmingLevel_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_dimmingLevel_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_powerUsage_NAME = "powerUsage";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_powerUsage_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_powerUsage_ID = PROFILE_PROPERTY_DimmableLamp_powerUsage_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_powerUsage_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_on_NAME = "on";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_on_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_on_ID = PROFILE_PROPERTY_DimmableLamp_on_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_on_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_connectionStatus_NAME = "connectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_connectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_connectionStatus_ID = PROFILE_PROPERTY_DimmableLamp_connectionStatus_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_connectionStatus_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_batteryLevel_NAME = "batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_batteryLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_batteryLevel_ID = PROFILE_PROPERTY_DimmableLamp_batteryLevel_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_batteryLevel_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_pushButtonState_NAME = "pushButtonState";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_pushButtonState_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_pushButtonState_ID = PROFILE_PROPERTY_DimmableLamp_pushButtonState_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_pushButtonState_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_deviceStatus_ID = PROFILE_PROPERTY_DimmableLamp_deviceStatus_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_deviceStatus_NAME;

	// Property: http://syrazo.de#activePowerTotal
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerTotal_NAME = "activePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerTotal_ID = PROFILE_PROPERTY_ElectricVehicle_activePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activePowerTotal_NAME;

	// Property: http://syrazo.de#currentL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL1_NAME = "currentL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL1_ID = PROFILE_PROPERTY_ElectricVehicle_currentL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_currentL1_NAME;

	// Property: http://syrazo.de#reactiveEnergyNegative
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyNegative_ID = PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyNegative_NAME;

	// Property: http://syrazo.de#reactiveEnergyPositive
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyPositive_ID = PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyPositive_NAME;

	// Property: http://syrazo.de#reactivePowerL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL1_NAME = "reactivePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL1_ID = PROFILE_PROPERTY_ElectricVehicle_reactivePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactivePowerL1_NAME;

	// Property: http://syrazo.de#reactivePowerL2
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL2_NAME = "reactivePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL2_ID = PROFILE_PROPERTY_ElectricVehicle_reactivePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactivePowerL2_NAME;

	// Property: http://syrazo.de#reactivePowerL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL3_NAME = "reactivePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL3_ID = PROFILE_PROPERTY_ElectricVehicle_reactivePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactivePowerL3_NAME;

	// Profile: http://syrazo.de#ElectricVehicleChargingPoint
	public static final @Nonnull String PROFILE_ElectricVehicleChargingPoint_NAME = "ElectricVehicleChargingPoint";
	public static final @Nonnull String PROFILE_ElectricVehicleChargingPoint_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_ElectricVehicleChargingPoint_ID = PROFILE_ElectricVehicleChargingPoint_NAMESPACE + "#" + PROFILE_ElectricVehicleChargingPoint_NAME;

	// Property: http://syrazo.de#vehicleConnectionStatus
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_vehicleConnectionStatus_NAME = "vehicleConnectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_vehicleConnectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_vehicleConnectionStatus_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_vehicleConnectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_vehicleConnectionStatus_NAME;

	// Property: http://syrazo.de#electricCurrentLimit
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_electricCurrentLimit_NAME = "electricCurrentLimit";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_electricCurrentLimit_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_electricCurrentLimit_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_electricCurrentLimit_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_electricCurrentLimit_NAME;

	// Property: http://syrazo.de#activePowerTotal
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerTotal_NAME = "activePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerTotal_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerTotal_NAME;

	// Property: http://syrazo.de#activeEnergyNegative
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyNegative_NAME = "activeEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyNegative_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyNegative_NAME;

	// Property: http://syrazo.de#activeEnergyPositive
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyPositive_NAME = "activeEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyPositive_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyPositive_NAME;

	// Property: http://syrazo.de#activePowerL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL1_NAME = "activePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL1_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL1_NAME;

	// Property: http://syrazo.de#activePowerL2
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL2_NAME = "activePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL2_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL2_NAME;

	// Property: http://syrazo.de#activePowerL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL3_NAME = "activePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL3_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL3_NAME;

	// Property: http://syrazo.de#currentL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL1_NAME = "currentL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL1_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL1_NAME;

	// Property: http://syrazo.de#currentL2
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL2_NAME = "currentL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL2_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL2_NAME;

	// Property: http://syrazo.de#currentL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL3_NAME = "currentL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL3_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL3_NAME;

	// Property: http://syrazo.de#reactiveEnergyNegative
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyNegative_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyNegative_NAME;


	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyPositive_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyPositive_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL1_NAME = "reactivePowerL1";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL1_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL1_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL1_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL2_NAME = "reactivePowerL2";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL2_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL2_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL2_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL3_NAME = "reactivePowerL3";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL3_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL3_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL3_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerTotal_NAME = "reactivePowerTotal";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerTotal_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerTotal_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerTotal_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL1_NAME = "voltageL1";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL1_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL1_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL1_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL2_NAME = "voltageL2";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL2_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL2_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL2_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL3_NAME = "voltageL3";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL3_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL3_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL3_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentTotal_NAME = "currentTotal";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentTotal_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentTotal_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentTotal_NAME;

	@Nonnull
	public static final String PROFILE_EnergySensor_NAME = "EnergySensor";

	@Nonnull
	public static final String PROFILE_EnergySensor_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_EnergySensor_ID = PROFILE_EnergySensor_NAMESPACE + "#" + PROFILE_EnergySensor_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_current_NAME = "current";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_current_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_current_ID = PROFILE_PROPERTY_EnergySensor_current_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_current_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_electricalPower_NAME = "electricalPower";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_electricalPower_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_electricalPower_ID = PROFILE_PROPERTY_EnergySensor_electricalPower_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_electricalPower_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_reactivePower_NAME = "reactivePower";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_reactivePower_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_reactivePower_ID = PROFILE_PROPERTY_EnergySensor_reactivePower_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_reactivePower_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_voltage_NAME = "voltage";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_voltage_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_voltage_ID = PROFILE_PROPERTY_EnergySensor_voltage_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_voltage_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_meterReading_NAME = "meterReading";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_meterReading_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_meterReading_ID = PROFILE_PROPERTY_EnergySensor_meterReading_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_meterReading_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_connectionStatus_ID = PROFILE_PROPERTY_EnergySensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_batteryLevel_NAME = "batteryLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_batteryLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_batteryLevel_ID = PROFILE_PROPERTY_EnergySensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_batteryLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_pushButtonState_NAME = "pushButtonState";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_pushButtonState_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_pushButtonState_ID = PROFILE_PROPERTY_EnergySensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_pushButtonState_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_deviceStatus_ID = PROFILE_PROPERTY_EnergySensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_connectionStatus_ID = PROFILE_PROPERTY_HeartRateMonitor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HeartRateMonitor_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_deviceStatus_ID = PROFILE_PROPERTY_HeartRateMonitor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HeartRateMonitor_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_Heater_NAME = "Heater";

	@Nonnull
	public static final String PROFILE_Heater_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_Heater_ID = PROFILE_Heater_NAMESPACE + "#" + PROFILE_Heater_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_heatingTemperatureSetting_NAME = "heatingTemperatureSetting";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_heatingTemperatureSetting_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_heatingTemperatureSetting_ID = PROFILE_PROPERTY_Heater_heatingTemperatureSetting_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_heatingTemperatureSetting_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_currentEnvironmentTemperature_ID = PROFILE_PROPERTY_Heater_currentEnvironmentTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_currentEnvironmentTemperature_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valvePosition_NAME = "valvePosition";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valvePosition_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valvePosition_ID = PROFILE_PROPERTY_Heater_valvePosition_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_valvePosition_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valveStatus_NAME = "valveStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valveStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valveStatus_ID = PROFILE_PROPERTY_Heater_valveStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_valveStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_connectionStatus_ID = PROFILE_PROPERTY_Heater_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_batteryLevel_NAME = "batteryLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_batteryLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_batteryLevel_ID = PROFILE_PROPERTY_Heater_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_batteryLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_pushButtonState_NAME = "pushButtonState";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_pushButtonState_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_pushButtonState_ID = PROFILE_PROPERTY_Heater_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_pushButtonState_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_deviceStatus_ID = PROFILE_PROPERTY_Heater_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_Hood_NAME = "Hood";

	@Nonnull
	public static final String PROFILE_Hood_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_Hood_ID = PROFILE_Hood_NAMESPACE + "#" + PROFILE_Hood_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_fanSpeedLevel_NAME = "fanSpeedLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_fanSpeedLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_fanSpeedLevel_ID = PROFILE_PROPERTY_Hood_fanSpeedLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_fanSpeedLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_internalLampOn_NAME = "internalLampOn";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_internalLampOn_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_internalLampOn_ID = PROFILE_PROPERTY_Hood_internalLampOn_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_internalLampOn_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_powerUsage_NAME = "powerUsage";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_powerUsage_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_powerUsage_ID = PROFILE_PROPERTY_Hood_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_powerUsage_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_on_NAME = "on";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_on_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_on_ID = PROFILE_PROPERTY_Hood_on_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_on_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_connectionStatus_ID = PROFILE_PROPERTY_Hood_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_batteryLevel_NAME = "batteryLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_batteryLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_batteryLevel_ID = PROFILE_PROPERTY_Hood_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_batteryLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_pushButtonState_NAME = "pushButtonState";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_pushButtonState_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_pushButtonState_ID = PROFILE_PROPERTY_Hood_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_pushButtonState_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_deviceStatus_ID = PROFILE_PROPERTY_Hood_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_HSVLamp_NAME = "HSVLamp";

	@Nonnull
	public static final String PROFILE_HSVLamp_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_HSVLamp_ID = PROFILE_HSVLamp_NAMESPACE + "#" + PROFILE_HSVLamp_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_hue_NAME = "hue";

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_hue_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_hue_ID = PROFILE_PROPERTY_HSVLamp_hue_NAMESPACE + "#" + PROFILE_PROPERTY_HSVLamp_hue_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_saturation_NAME = "saturation";

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_saturation_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_saturation_ID = PROFILE_PROPERTY_HSVLamp_saturation_NAMESPACE + "#" + PROFILE_PROPERTY_HSVLamp_saturation_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_dimmingLevel_NAME = "dimmingLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_dimmingLevel_NAMESPACE = "http://syrazo.de";

        
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_dimmingLevel_ID = "http://syrazo.de#dimmingLevel";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_powerUsage_NAME = "powerUsage";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_powerUsage_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_powerUsage_ID = "http://syrazo.de#powerUsage";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_connectionStatus_ID = "http://syrazo.de#connectionStatus";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_batteryLevel_ID = "http://syrazo.de#batteryLevel";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_pushButtonState_ID = "http://syrazo.de#pushButtonState";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingProgram_NAME = "bakingProgram";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingProgram_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingProgram_ID = PROFILE_PROPERTY_Oven_bakingProgram_NAMESPACE + '#'
            + PROFILE_PROPERTY_Oven_bakingProgram_NAME;

    /**
     * Name, namespace and ID of the PowerDensitySensor profile.
     */
    public static final @Nonnull String PROFILE_PowerDensitySensor_NAME = "PowerDensitySensor";
    public static final @Nonnull String PROFILE_PowerDensitySensor_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PowerDensitySensor_ID = "http://syrazo.de#PowerDensitySensor";

    /**
     * This property is used to get or set the current powerdensity in the environment, where the device is located.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>powerDensity</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#powerDensity</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_powerDensity_NAME = "powerDensity";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_powerDensity_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_powerDensity_ID = "http://syrazo.de#powerDensity";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    /**
     * This property is used to get or set the battery level of a physical sensor device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>batteryLevel</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#batteryLevel</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * This property is used to get or set the device status of a device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>deviceStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#deviceStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Name, namespace and ID of the PushButton profile.
     */
    public static final @Nonnull String PROFILE_PushButton_NAME = "PushButton";
    public static final @Nonnull String PROFILE_PushButton_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PushButton_ID = "http://syrazo.de#PushButton";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PushButton_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_PushButton_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PushButton_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * Name, namespace and ID of the Pyranometer profile.
     */
    public static final @Nonnull String PROFILE_Pyranometer_NAME = "Pyranometer";
    public static final @Nonnull String PROFILE_Pyranometer_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_Pyranometer_ID = "http://syrazo.de#Pyranometer";

    /**
     * This property is used to get or set the value of the current global horizontal irradiance.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>globalHorizontalIrradiance</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#globalHorizontalIrradiance</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_globalHorizontalIrradiance_NAME = "globalHorizontalIrradiance";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_globalHorizontalIrradiance_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_globalHorizontalIrradiance_ID = "http://syrazo.de#globalHorizontalIrradiance";

    /**
     * This property is used to get or set the value of the current diffuse horizontal irradiance.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>diffuseHorizontalIrradiance</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#diffuseHorizontalIrradiance</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_diffuseHorizontalIrradiance_NAME = "diffuseHorizontalIrradiance";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_diffuseHorizontalIrradiance_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_diffuseHorizontalIrradiance_ID = "http://syrazo.de#diffuseHorizontalIrradiance";

    /**
     * This property is used to get or set the value of the direct normal irradiance.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>directNormalIrradiance</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#directNormalIrradiance</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_directNormalIrradiance_NAME = "directNormalIrradiance";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_directNormalIrradiance_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_directNormalIrradiance_ID = "http://syrazo.de#directNormalIrradiance";

    /**
     * This property is used to get or set the value of the current temperature of the pyranometer.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>currentEnvironmentTemperature</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#currentEnvironmentTemperature</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_currentEnvironmentTemperature_ID = "http://syrazo.de#currentEnvironmentTemperature";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    /**
     * This property is used to get or set the battery level of a physical sensor device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>batteryLevel</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#batteryLevel</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * This property is used to get or set the device status of a device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>deviceStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#deviceStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Name, namespace and ID of the Radio profile.
     */
    public static final @Nonnull String PROFILE_Radio_NAME = "Radio";
    public static final @Nonnull String PROFILE_Radio_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_Radio_ID = "http://syrazo.de#Radio";

    /**
     * This property is used to get or set the status of the corresponding program.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>programName</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#programName</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_programName_NAME = "programName";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_programName_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_programName_ID = "http://syrazo.de#programName";

    /**
     * This property is used to get or set the volume of the corresponding program.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>soundVolume</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#soundVolume</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_soundVolume_NAME = "soundVolume";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_soundVolume_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_soundVolume_ID = "http://syrazo.de#soundVolume";

    /**
     * This property is used to get or set the current powerusage of the actuator device.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>powerUsage</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#powerUsage</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_powerUsage_NAME = "powerUsage";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_powerUsage_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_powerUsage_ID = "http://syrazo.de#powerUsage";

    /**
     * This property is used to get or set the value to turn the device on and off.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>on</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#on</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_on_NAME = "on";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_on_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_on_ID = "http://syrazo.de#on";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    /**
     * This property is used to get or set the battery level of a physical sensor device.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>batteryLevel</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#batteryLevel</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * This property is used to get or set the state of a pushbutton.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * This property is used to get or set the device status of a device.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>deviceStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#deviceStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Name, namespace and ID of the Refrigerator profile.
     */
    public static final @Nonnull String PROFILE_Refrigerator_NAME = "Refrigerator";
    public static final @Nonnull String PROFILE_Refrigerator_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_Refrigerator_ID = "http://syrazo.de#Refrigerator";

    /**
     * This property is used to get or set the current set temperature of the freezer.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>freezerTemperatureSetting</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#freezerTemperatureSetting</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_freezerTemperatureSetting_NAME = "freezerTemperatureSetting";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_freezerTemperatureSetting_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_freezerTemperatureSetting_ID = "http://syrazo.de#freezerTemperatureSetting";

    /**
     * This property is used to get or set the current set temperature of the refrigerator.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>refrigeratorTemperatureSetting</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#refrigeratorTemperatureSetting</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_refrigeratorTemperatureSetting_NAME = "refrigeratorTemperatureSetting";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_refrigeratorTemperatureSetting_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_refrigeratorTemperatureSetting_ID = "http://syrazo.de#refrigeratorTemperatureSetting";

    /**
     * This property is used to get or set the current powerusage of the actuator device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>powerUsage</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#powerUsage</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_powerUsage_NAME = "powerUsage";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_powerUsage_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_powerUsage_ID = "http://syrazo.de#powerUsage";

    /**
     * This property is used to get or set the value to turn the device on and off.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>on</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#on</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_on_NAME = "on";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_on_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_on_ID = "http://syrazo.de#on";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    /**
     * This property is used to get or set the battery level of a physical sensor device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>batteryLevel</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#batteryLevel</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * This property is used to get or set the device status of a device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>deviceStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#deviceStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Name, namespace and ID of the RemoteControl profile.
     */
    public static final @Nonnull String PROFILE_RemoteControl_NAME = "RemoteControl";
    public static final @Nonnull String PROFILE_RemoteControl_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_RemoteControl_ID = "http://syrazo.de#RemoteControl";

    /**
     * This property is used to get or set the current powerusage of the actuator device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>powerUsage</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#powerUsage</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_powerUsage_NAME = "powerUsage";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_powerUsage_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_powerUsage_ID = "http://syrazo.de#powerUsage";

    /**
     * This property is used to get or set the value to turn the device on and off.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>on</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#on</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_on_NAME = "on";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_on_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_on_ID = "http://syrazo.de#on";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    /**
     * This property is used to get or set the battery level of a physical sensor device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>batteryLevel</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#batteryLevel</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * This property is used to get or set the device status of a device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>deviceStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#deviceStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Name, namespace and ID of the RockerSwitch profile.
     */
    public static final @Nonnull String PROFILE_RockerSwitch_NAME = "RockerSwitch";
    public static final @Nonnull String PROFILE_RockerSwitch_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_RockerSwitch_ID = "http://syrazo.de#RockerSwitch";

    /**
     * This property is used to get or set the horizontal state of a rokcerSwitch.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>rockerSwitchHorizontalStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#rockerSwitchHorizontalStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchHorizontalStatus_NAME = "rockerSwitchHorizontalStatus";
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchHorizontalStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchHorizontalStatus_ID = "http://syrazo.de#rockerSwitchHorizontalStatus";

    /**
     * This property is used to get or set the vertical state of a rokcerSwitch.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>rockerSwitchVerticalStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#rockerSwitchVerticalStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchVerticalStatus_NAME = "rockerSwitchVerticalStatus";
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchVerticalStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchVerticalStatus_ID = "http://syrazo.de#rockerSwitchVerticalStatus";

    /**
     * Name, namespace and ID of the RotarySensor profile.
     */
    public static final @Nonnull String PROFILE_RotarySensor_NAME = "RotarySensor";
    public static final @Nonnull String PROFILE_RotarySensor_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_RotarySensor_ID = "http://syrazo.de#RotarySensor";

    /**
     * This property is used to get or set the degree of rotation of a rotationdetection sensor.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>rotationStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#rotationStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_rotationStatus_NAME = "rotationStatus";
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_rotationStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_rotationStatus_ID = "http://syrazo.de#rotationStatus";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * Name, namespace and ID of the SmokeDetectionSensor profile.
     */
    public static final @Nonnull String PROFILE_SmokeDetectionSensor_NAME = "SmokeDetectionSensor";
    public static final @Nonnull String PROFILE_SmokeDetectionSensor_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_SmokeDetectionSensor_ID = "http://syrazo.de#SmokeDetectionSensor";

    /**
     * This property is used to get or set a boolean value which indicates that smoke or another fire indication value (carbon monoxide etc.) has been detected.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>smokeDetected</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#smokeDetected</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_smokeDetected_NAME = "smokeDetected";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_smokeDetected_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_smokeDetected_ID = "http://syrazo.de#smokeDetected";

    /**
     * This property is used to get or set the current temperature in a sensor's environment
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>currentEnvironmentTemperature</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#currentEnvironmentTemperature</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_currentEnvironmentTemperature_ID = "http://syrazo.de#currentEnvironmentTemperature";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_connectionStatus_ID = "http://syrazo.de#connectionStatus";


	  @Nonnull public static final String PROFILE_PROPERTY_SmokeDetectionSensor_batteryLevel_NAME = "batteryLevel"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_SmokeDetectionSensor_batteryLevel_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_SmokeDetectionSensor_batteryLevel_ID = PROFILE_PROPERTY_SmokeDetectionSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_SmokeDetectionSensor_batteryLevel_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_SmokeDetectionSensor_pushButtonState_NAME = "pushButtonState"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_SmokeDetectionSensor_pushButtonState_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_SmokeDetectionSensor_pushButtonState_ID = PROFILE_PROPERTY_SmokeDetectionSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_SmokeDetectionSensor_pushButtonState_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_SmokeDetectionSensor_deviceStatus_NAME = "deviceStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_SmokeDetectionSensor_deviceStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_SmokeDetectionSensor_deviceStatus_ID = PROFILE_PROPERTY_SmokeDetectionSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_SmokeDetectionSensor_deviceStatus_NAME; // Property ID

	@Nonnull public static final String PROFILE_Socket_NAME = "Socket"; // Profile name
	@Nonnull public static final String PROFILE_Socket_NAMESPACE = "http://syrazo.de"; // Profile namespace
	@Nonnull public static final String PROFILE_Socket_ID = PROFILE_Socket_NAMESPACE + "#" + PROFILE_Socket_NAME; // Profile ID

	  @Nonnull public static final String PROFILE_PROPERTY_Socket_cumulativePowerUsage_NAME = "cumulativePowerUsage"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_cumulativePowerUsage_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_cumulativePowerUsage_ID = PROFILE_PROPERTY_Socket_cumulativePowerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Socket_cumulativePowerUsage_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Socket_powerUsage_NAME = "powerUsage"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_powerUsage_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_powerUsage_ID = PROFILE_PROPERTY_Socket_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Socket_powerUsage_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Socket_on_NAME = "on"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_on_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_on_ID = PROFILE_PROPERTY_Socket_on_NAMESPACE + "#" + PROFILE_PROPERTY_Socket_on_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Socket_connectionStatus_NAME = "connectionStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_connectionStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_connectionStatus_ID = PROFILE_PROPERTY_Socket_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Socket_connectionStatus_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Socket_batteryLevel_NAME = "batteryLevel"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_batteryLevel_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_batteryLevel_ID = PROFILE_PROPERTY_Socket_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Socket_batteryLevel_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Socket_pushButtonState_NAME = "pushButtonState"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_pushButtonState_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_pushButtonState_ID = PROFILE_PROPERTY_Socket_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Socket_pushButtonState_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Socket_deviceStatus_NAME = "deviceStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_deviceStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Socket_deviceStatus_ID = PROFILE_PROPERTY_Socket_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Socket_deviceStatus_NAME; // Property ID

	@Nonnull public static final String PROFILE_SpeedSensor_NAME = "SpeedSensor"; // Profile name
	@Nonnull public static final String PROFILE_SpeedSensor_NAMESPACE = "http://syrazo.de"; // Profile namespace
	@Nonnull public static final String PROFILE_SpeedSensor_ID = PROFILE_SpeedSensor_NAMESPACE + "#" + PROFILE_SpeedSensor_NAME; // Profile ID

	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_speed_NAME = "speed"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_speed_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_speed_ID = PROFILE_PROPERTY_SpeedSensor_speed_NAMESPACE + "#" + PROFILE_PROPERTY_SpeedSensor_speed_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_connectionStatus_NAME = "connectionStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_connectionStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_connectionStatus_ID = PROFILE_PROPERTY_SpeedSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_SpeedSensor_connectionStatus_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_batteryLevel_NAME = "batteryLevel"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_batteryLevel_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_batteryLevel_ID = PROFILE_PROPERTY_SpeedSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_SpeedSensor_batteryLevel_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_pushButtonState_NAME = "pushButtonState"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_pushButtonState_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_pushButtonState_ID = PROFILE_PROPERTY_SpeedSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_SpeedSensor_pushButtonState_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_deviceStatus_NAME = "deviceStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_deviceStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_SpeedSensor_deviceStatus_ID = PROFILE_PROPERTY_SpeedSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_SpeedSensor_deviceStatus_NAME; // Property ID

	@Nonnull public static final String PROFILE_Sunblind_NAME = "Sunblind"; // Profile name
	@Nonnull public static final String PROFILE_Sunblind_NAMESPACE = "http://syrazo.de"; // Profile namespace
	@Nonnull public static final String PROFILE_Sunblind_ID = PROFILE_Sunblind_NAMESPACE + "#" + PROFILE_Sunblind_NAME; // Profile ID

	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_blindLevel_NAME = "blindLevel"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_blindLevel_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_blindLevel_ID = PROFILE_PROPERTY_Sunblind_blindLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Sunblind_blindLevel_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_blindDriveStatus_NAME = "blindDriveStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_blindDriveStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_blindDriveStatus_ID = PROFILE_PROPERTY_Sunblind_blindDriveStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Sunblind_blindDriveStatus_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_blindSlatAngle_NAME = "blindSlatAngle"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_blindSlatAngle_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_blindSlatAngle_ID = PROFILE_PROPERTY_Sunblind_blindSlatAngle_NAMESPACE + "#" + PROFILE_PROPERTY_Sunblind_blindSlatAngle_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_powerUsage_NAME = "powerUsage"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_powerUsage_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_powerUsage_ID = PROFILE_PROPERTY_Sunblind_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Sunblind_powerUsage_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_on_NAME = "on"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_on_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_on_ID = PROFILE_PROPERTY_Sunblind_on_NAMESPACE + "#" + PROFILE_PROPERTY_Sunblind_on_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_connectionStatus_NAME = "connectionStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_connectionStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_connectionStatus_ID = PROFILE_PROPERTY_Sunblind_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Sunblind_connectionStatus_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_batteryLevel_NAME = "batteryLevel"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_batteryLevel_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_batteryLevel_ID = PROFILE_PROPERTY_Sunblind_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Sunblind_batteryLevel_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_pushButtonState_NAME = "pushButtonState"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_pushButtonState_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_pushButtonState_ID = PROFILE_PROPERTY_Sunblind_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Sunblind_pushButtonState_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_deviceStatus_NAME = "deviceStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_deviceStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_Sunblind_deviceStatus_ID = PROFILE_PROPERTY_Sunblind_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Sunblind_deviceStatus_NAME; // Property ID

	@Nonnull public static final String PROFILE_TemperatureSensor_NAME = "TemperatureSensor"; // Profile name
	@Nonnull public static final String PROFILE_TemperatureSensor_NAMESPACE = "http://syrazo.de"; // Profile namespace
	@Nonnull public static final String PROFILE_TemperatureSensor_ID = PROFILE_TemperatureSensor_NAMESPACE + "#" + PROFILE_TemperatureSensor_NAME; // Profile ID

	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_currentEnvironmentTemperature_ID = PROFILE_PROPERTY_TemperatureSensor_currentEnvironmentTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_TemperatureSensor_currentEnvironmentTemperature_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_connectionStatus_NAME = "connectionStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_connectionStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_connectionStatus_ID = PROFILE_PROPERTY_TemperatureSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_TemperatureSensor_connectionStatus_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_batteryLevel_NAME = "batteryLevel"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_batteryLevel_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_batteryLevel_ID = PROFILE_PROPERTY_TemperatureSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_TemperatureSensor_batteryLevel_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_pushButtonState_NAME = "pushButtonState"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_pushButtonState_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_pushButtonState_ID = PROFILE_PROPERTY_TemperatureSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_TemperatureSensor_pushButtonState_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_deviceStatus_NAME = "deviceStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_deviceStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TemperatureSensor_deviceStatus_ID = PROFILE_PROPERTY_TemperatureSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_TemperatureSensor_deviceStatus_NAME; // Property ID

	@Nonnull public static final String PROFILE_ToggleSwitch_NAME = "ToggleSwitch"; // Profile name
	@Nonnull public static final String PROFILE_ToggleSwitch_NAMESPACE = "http://syrazo.de"; // Profile namespace
	@Nonnull public static final String PROFILE_ToggleSwitch_ID = PROFILE_ToggleSwitch_NAMESPACE + "#" + PROFILE_ToggleSwitch_NAME; // Profile ID

	  @Nonnull public static final String PROFILE_PROPERTY_ToggleSwitch_toggleState_NAME = "toggleState"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_ToggleSwitch_toggleState_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_ToggleSwitch_toggleState_ID = PROFILE_PROPERTY_ToggleSwitch_toggleState_NAMESPACE + "#" + PROFILE_PROPERTY_ToggleSwitch_toggleState_NAME; // Property ID

    @Nonnull
    public static final String PROFILE_WaterSensor_NAME = "WaterSensor";

    @Nonnull
    public static final String PROFILE_WaterSensor_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_WaterSensor_ID = PROFILE_WaterSensor_NAMESPACE + "#" + PROFILE_WaterSensor_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_waterDetected_NAME = "waterDetected";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_waterDetected_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_waterDetected_ID = PROFILE_PROPERTY_WaterSensor_waterDetected_NAMESPACE + "#" + PROFILE_PROPERTY_WaterSensor_waterDetected_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_currentEnvironmentTemperature_ID = PROFILE_PROPERTY_WaterSensor_currentEnvironmentTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_WaterSensor_currentEnvironmentTemperature_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_connectionStatus_ID = PROFILE_PROPERTY_WaterSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_WaterSensor_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_batteryLevel_ID = PROFILE_PROPERTY_WaterSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_WaterSensor_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_pushButtonState_ID = PROFILE_PROPERTY_WaterSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_WaterSensor_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterSensor_deviceStatus_ID = PROFILE_PROPERTY_WaterSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_WaterSensor_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_WaterStorageTank_NAME = "WaterStorageTank";

    @Nonnull
    public static final String PROFILE_WaterStorageTank_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_WaterStorageTank_ID = PROFILE_WaterStorageTank_NAMESPACE + "#" + PROFILE_WaterStorageTank_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_waterTemperatureSetting_NAME = "waterTemperatureSetting";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_waterTemperatureSetting_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_waterTemperatureSetting_ID = PROFILE_PROPERTY_WaterStorageTank_waterTemperatureSetting_NAMESPACE + "#" + PROFILE_PROPERTY_WaterStorageTank_waterTemperatureSetting_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_currentWaterTemperature_NAME = "currentWaterTemperature";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_currentWaterTemperature_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_currentWaterTemperature_ID = PROFILE_PROPERTY_WaterStorageTank_currentWaterTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_WaterStorageTank_currentWaterTemperature_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_powerUsage_NAME = "powerUsage";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_powerUsage_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_powerUsage_ID = PROFILE_PROPERTY_WaterStorageTank_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_WaterStorageTank_powerUsage_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_on_NAME = "on";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_on_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_on_ID = PROFILE_PROPERTY_WaterStorageTank_on_NAMESPACE + "#" + PROFILE_PROPERTY_WaterStorageTank_on_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_connectionStatus_ID = PROFILE_PROPERTY_WaterStorageTank_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_WaterStorageTank_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_batteryLevel_ID = PROFILE_PROPERTY_WaterStorageTank_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_WaterStorageTank_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_pushButtonState_ID = PROFILE_PROPERTY_WaterStorageTank_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_WaterStorageTank_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WaterStorageTank_deviceStatus_ID = PROFILE_PROPERTY_WaterStorageTank_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_WaterStorageTank_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_WeatherStation_NAME = "WeatherStation";

    @Nonnull
    public static final String PROFILE_WeatherStation_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_WeatherStation_ID = PROFILE_WeatherStation_NAMESPACE + "#" + PROFILE_WeatherStation_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_rainIntensity_NAME = "rainIntensity";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_rainIntensity_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_rainIntensity_ID = PROFILE_PROPERTY_WeatherStation_rainIntensity_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_rainIntensity_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_windCardinalDirection_NAME = "windCardinalDirection";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_windCardinalDirection_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_windCardinalDirection_ID = PROFILE_PROPERTY_WeatherStation_windCardinalDirection_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_windCardinalDirection_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_rainfallDetected_NAME = "rainfallDetected";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_rainfallDetected_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_rainfallDetected_ID = PROFILE_PROPERTY_WeatherStation_rainfallDetected_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_rainfallDetected_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_thunderstorm_NAME = "thunderstorm";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_thunderstorm_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_thunderstorm_ID = PROFILE_PROPERTY_WeatherStation_thunderstorm_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_thunderstorm_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_fog_NAME = "fog";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_fog_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_fog_ID = PROFILE_PROPERTY_WeatherStation_fog_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_fog_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_cloudiness_NAME = "cloudiness";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_cloudiness_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_cloudiness_ID = PROFILE_PROPERTY_WeatherStation_cloudiness_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_cloudiness_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_sunriseTime_NAME = "sunriseTime";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_sunriseTime_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_sunriseTime_ID = PROFILE_PROPERTY_WeatherStation_sunriseTime_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_sunriseTime_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_humidityLevel_NAME = "humidityLevel";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_humidityLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_humidityLevel_ID = PROFILE_PROPERTY_WeatherStation_humidityLevel_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_humidityLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_timeOfDay_NAME = "timeOfDay";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_timeOfDay_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_timeOfDay_ID = PROFILE_PROPERTY_WeatherStation_timeOfDay_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_timeOfDay_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_powerUsage_NAME = "powerUsage";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_powerUsage_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_powerUsage_ID = PROFILE_PROPERTY_WeatherStation_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_powerUsage_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_connectionStatus_ID = PROFILE_PROPERTY_WeatherStation_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_batteryLevel_ID = PROFILE_PROPERTY_WeatherStation_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_pushButtonState_ID = PROFILE_PROPERTY_WeatherStation_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_pushButtonState_NAME;
    
    
    

    

    

    /**
     * Property: bakingProgram
     */
    public static final @Nonnull String PROPERTY_bakingProgram_NAME = "bakingProgram";
    public static final @Nonnull String PROPERTY_bakingProgram_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROPERTY_bakingProgram_ID = "http://syrazo.de#bakingProgram";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Device_Error = "Device Error";
    public static final @Nonnull String PROPERTY_deviceStatus_LITERAL_Gateway_Error = "Gateway Error";


    /**
     * Describes the saturation of a color.
     */
    @Nonnull
    public static final String PROPERTY_saturation_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_saturation_ID = PROPERTY_saturation_NAMESPACE + "#saturation";

    /**
     * The seconds remaining.
     */
    @Nonnull
    public static final String PROPERTY_secondsRemaining_NAME = "secondsRemaining";
    @Nonnull
    public static final String PROPERTY_secondsRemaining_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_secondsRemaining_ID = PROPERTY_secondsRemaining_NAMESPACE + "#" + PROPERTY_secondsRemaining_NAME;

    /**
     * Indicates whether smoke is detected.
     */
    @Nonnull
    public static final String PROPERTY_smokeDetected_NAME = "smokeDetected";
    @Nonnull
    public static final String PROPERTY_smokeDetected_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_smokeDetected_ID = PROPERTY_smokeDetected_NAMESPACE + "#" + PROPERTY_smokeDetected_NAME;

    /**
     * Indicates the snow intensity in 4 levels.
     */
    @Nonnull
    public static final String PROPERTY_snowIntensity_NAME = "snowIntensity";
    @Nonnull
    public static final String PROPERTY_snowIntensity_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_snowIntensity_ID = PROPERTY_snowIntensity_NAMESPACE + "#" + PROPERTY_snowIntensity_NAME;
    @Nonnull
    public static final String PROPERTY_snowIntensity_LITERAL_No_Snow = "No Snow";
    @Nonnull
    public static final String PROPERTY_snowIntensity_LITERAL_Light_Snow = "Light Snow";
    @Nonnull
    public static final String PROPERTY_snowIntensity_LITERAL_Snow = "Snow";
    @Nonnull
    public static final String PROPERTY_snowIntensity_LITERAL_Heavy_Snow = "Heavy Snow";

    /**
     * Describes the current volume of the target device.
     */
    @Nonnull
    public static final String PROPERTY_soundVolume_NAME = "soundVolume";
    @Nonnull
    public static final String PROPERTY_soundVolume_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_soundVolume_ID = PROPERTY_soundVolume_NAMESPACE + "#" + PROPERTY_soundVolume_NAME;

    /**
     * The speed
     */
    @Nonnull
    public static final String PROPERTY_speed_NAME = "speed";
    @Nonnull
    public static final String PROPERTY_speed_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_speed_ID = PROPERTY_speed_NAMESPACE + "#" + PROPERTY_speed_NAME;

    /**
     * The point in time when the process was started.
     */
    @Nonnull
    public static final String PROPERTY_startTime_NAME = "startTime";
    @Nonnull
    public static final String PROPERTY_startTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_startTime_ID = PROPERTY_startTime_NAMESPACE + "#" + PROPERTY_startTime_NAME;

    /**
     * The point in time when the process was stopped.
     */
    @Nonnull
    public static final String PROPERTY_stopTime_NAME = "stopTime";
    @Nonnull
    public static final String PROPERTY_stopTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_stopTime_ID = PROPERTY_stopTime_NAMESPACE + "#" + PROPERTY_stopTime_NAME;

    /**
     * Sunrise time
     */
    @Nonnull
    public static final String PROPERTY_sunriseTime_NAME = "sunriseTime";
    @Nonnull
    public static final String PROPERTY_sunriseTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_sunriseTime_ID = PROPERTY_sunriseTime_NAMESPACE + "#" + PROPERTY_sunriseTime_NAME;

    /**
     * Sunset time
     */
    @Nonnull
    public static final String PROPERTY_sunsetTime_NAME = "sunsetTime";
    @Nonnull
    public static final String PROPERTY_sunsetTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_sunsetTime_ID = PROPERTY_sunsetTime_NAMESPACE + "#" + PROPERTY_sunsetTime_NAME;

    /**
     * Indicates the time of day in 4 levels.
     */
    @Nonnull
    public static final String PROPERTY_timeOfDay_NAME = "timeOfDay";
    @Nonnull
    public static final String PROPERTY_timeOfDay_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_timeOfDay_ID = PROPERTY_timeOfDay_NAMESPACE + "#" + PROPERTY_timeOfDay_NAME;
    @Nonnull
    public static final String PROPERTY_timeOfDay_LITERAL_Day = "Day";
    @Nonnull
    public static final String PROPERTY_timeOfDay_LITERAL_Night = "Night";
    @Nonnull
    public static final String PROPERTY_timeOfDay_LITERAL_Sunrise = "Sunrise";
    @Nonnull
    public static final String PROPERTY_timeOfDay_LITERAL_Sunset = "Sunset";

    /**
     * Stores the thermal power delivered by a device.
     */
    @Nonnull
    public static final String PROPERTY_thermalPower_NAME = "thermalPower";
    @Nonnull
    public static final String PROPERTY_thermalPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_thermalPower_ID = PROPERTY_thermalPower_NAMESPACE + "#" + PROPERTY_thermalPower_NAME;

    /**
     * Indicates whether a thunderstorm is detected.
     */
    @Nonnull
    public static final String PROPERTY_thunderstorm_NAME = "thunderstorm";
    @Nonnull
    public static final String PROPERTY_thunderstorm_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_thunderstorm_ID = PROPERTY_thunderstorm_NAMESPACE + "#" + PROPERTY_thunderstorm_NAME;

    /**
     * The Property toggleState
     */
    @Nonnull
    public static final String PROPERTY_toggleState_NAME = "toggleState";
    @Nonnull
    public static final String PROPERTY_toggleState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_toggleState_ID = PROPERTY_toggleState_NAMESPACE + "#" + PROPERTY_toggleState_NAME;

    /**
     * The ultraviolet index
     */
    @Nonnull
    public static final String PROPERTY_ultravioletIndex_NAME = "ultravioletIndex";
    @Nonnull
    public static final String PROPERTY_ultravioletIndex_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_ultravioletIndex_ID = PROPERTY_ultravioletIndex_NAMESPACE + "#" + PROPERTY_ultravioletIndex_NAME;

    /**
     * The water detected
     */
    @Nonnull
    public static final String PROPERTY_waterDetected_NAME = "waterDetected";
    @Nonnull
    public static final String PROPERTY_waterDetected_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_waterDetected_ID = PROPERTY_waterDetected_NAMESPACE + "#" + PROPERTY_waterDetected_NAME;

    /**
     * The Property windSpeed
     */
    @Nonnull
    public static final String PROPERTY_windSpeed_NAME = "windSpeed";
    @Nonnull
    public static final String PROPERTY_windSpeed_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_windSpeed_ID = PROPERTY_windSpeed_NAMESPACE + "#" + PROPERTY_windSpeed_NAME;

    /**
     * Position of the valve
     */
    @Nonnull
    public static final String PROPERTY_valvePosition_NAME = "valvePosition";
    @Nonnull
    public static final String PROPERTY_valvePosition_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_valvePosition_ID = PROPERTY_valvePosition_NAMESPACE + "#" + PROPERTY_valvePosition_NAME;

    /**
     * Indicates if a valve is fully open or closed.
     */
    @Nonnull
    public static final String PROPERTY_valveStatus_NAME = "valveStatus";
    @Nonnull
    public static final String PROPERTY_valveStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_valveStatus_ID = PROPERTY_valveStatus_NAMESPACE + "#" + PROPERTY_valveStatus_NAME;

    /**
     * The Property vehicleConnectionStatus
     */
    @Nonnull
    public static final String PROPERTY_vehicleConnectionStatus_NAME = "vehicleConnectionStatus";
    @Nonnull
    public static final String PROPERTY_vehicleConnectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_vehicleConnectionStatus_ID = PROPERTY_vehicleConnectionStatus_NAMESPACE + "#" + PROPERTY_vehicleConnectionStatus_NAME;

    /**
     * The Property vehicleDriveRange
     */
    @Nonnull
    public static final String PROPERTY_vehicleDriveRange_NAME = "vehicleDriveRange";
    @Nonnull
    public static final String PROPERTY_vehicleDriveRange_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_vehicleDriveRange_ID = PROPERTY_vehicleDriveRange_NAMESPACE + "#" + PROPERTY_vehicleDriveRange_NAME;

    /**
     * The Property vehicleState
     */
    @Nonnull
    public static final String PROPERTY_vehicleState_NAME = "vehicleState";
    @Nonnull
    public static final String PROPERTY_vehicleState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_vehicleState_ID = PROPERTY_vehicleState_NAMESPACE + "#" + PROPERTY_vehicleState_NAME;

    /**
     * The vibration detected
     */
    @Nonnull
    public static final String PROPERTY_vibrationDetected_NAME = "vibrationDetected";
    @Nonnull
    public static final String PROPERTY_vibrationDetected_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_vibrationDetected_ID = PROPERTY_vibrationDetected_NAMESPACE + "#" + PROPERTY_vibrationDetected_NAME;

    /**
     * Voltage in Volt
     */
    @Nonnull
    public static final String PROPERTY_voltage_NAME = "voltage";
    @Nonnull
    public static final String PROPERTY_voltage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_voltage_ID = PROPERTY_voltage_NAMESPACE + "#" + PROPERTY_voltage_NAME;

    /**
     * Voltage of phase L1
     */
    @Nonnull
    public static final String PROPERTY_voltageL1_NAME = "voltageL1";
    @Nonnull
    public static final String PROPERTY_voltageL1_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_voltageL1_ID = PROPERTY_voltageL1_NAMESPACE + "#" + PROPERTY_voltageL1_NAME;

    /**
     * Voltage of phase L2
     */
    @Nonnull
    public static final String PROPERTY_voltageL2_NAME = "voltageL2";
    @Nonnull
    public static final String PROPERTY_voltageL2_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_voltageL2_ID = PROPERTY_voltageL2_NAMESPACE + "#" + PROPERTY_voltageL2_NAME;

    /**
     * Voltage of phase L3
     */
    @Nonnull
    public static final String PROPERTY_voltageL3_NAME = "voltageL3";
    @Nonnull
    public static final String PROPERTY_voltageL3_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_voltageL3_ID = PROPERTY_voltageL3_NAMESPACE + "#" + PROPERTY_voltageL3_NAME;

    /**
     * Temperature setting of water
     */
    @Nonnull
    public static final String PROPERTY_waterTemperatureSetting_NAME = "waterTemperatureSetting";
    @Nonnull
    public static final String PROPERTY_waterTemperatureSetting_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_waterTemperatureSetting_ID = PROPERTY_waterTemperatureSetting_NAMESPACE + "#" + PROPERTY_waterTemperatureSetting_NAME;

    /**
     * Indicates the wind direction
     */
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_NAME = "windCardinalDirection";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_ID = PROPERTY_windCardinalDirection_NAMESPACE + "#" + PROPERTY_windCardinalDirection_NAME;
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_S = "S";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_SE = "SE";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_SW = "SW";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_E = "E";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_W = "W";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_NE = "NE";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_N = "N";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_NW = "NW";
}
