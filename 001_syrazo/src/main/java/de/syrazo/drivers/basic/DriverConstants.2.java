package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {
	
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
	
	@Nonnull
	public static final String PROFILE_ContactSensor_NAME = "ContactSensor";
	@Nonnull
	public static final String PROFILE_ContactSensor_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_ContactSensor_ID = 
		DriverConstants.PROFILE_ContactSensor_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_ContactSensor_NAME;
	
	@Nonnull
	public static final String PROFILE_CookTopWithOneHob_NAME = "CookTopWithOneHob";
	@Nonnull
	public static final String PROFILE_CookTopWithOneHob_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_CookTopWithOneHob_ID = 
		DriverConstants.PROFILE_CookTopWithOneHob_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_CookTopWithOneHob_NAME;
	
	@Nonnull
	public static final String PROFILE_CookTopWithTwoHobs_NAME = "CookTopWithTwoHobs";
	@Nonnull
	public static final String PROFILE_CookTopWithTwoHobs_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_CookTopWithTwoHobs_ID = 
		DriverConstants.PROFILE_CookTopWithTwoHobs_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_CookTopWithTwoHobs_NAME;
	
	//BloodPressureMonitor
	@Nonnull
	public static final String PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_ID = 
		DriverConstants.PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_ID = 
		DriverConstants.PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_ID = 
		DriverConstants.PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAME;
	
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
	public static final String PROFILE_PROPERTY_CoffeeMachine_on_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_on_ID = 
		DriverConstants.PROFILE_PROPERTY_CoffeeMachine_on_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CoffeeMachine_on_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CoffeeMachine_connectionStatus_ID = 
		DriverConstants.PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAME;
	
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
	
	//ContactSensor
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_contactDetected_NAME = "contactDetected";
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_contactDetected_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_contactDetected_ID = 
		DriverConstants.PROFILE_PROPERTY_ContactSensor_contactDetected_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_ContactSensor_contactDetected_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_connectionStatus_ID = 
		DriverConstants.PROFILE_PROPERTY_ContactSensor_connectionStatus_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_ContactSensor_connectionStatus_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_batteryLevel_ID = 
		DriverConstants.PROFILE_PROPERTY_ContactSensor_batteryLevel_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_ContactSensor_batteryLevel_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_pushButtonState_ID = 
		DriverConstants.PROFILE_PROPERTY_ContactSensor_pushButtonState_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_ContactSensor_pushButtonState_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_ContactSensor_deviceStatus_ID = 
		DriverConstants.PROFILE_PROPERTY_ContactSensor_deviceStatus_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_ContactSensor_deviceStatus_NAME;
	
	//CookTopWithOneHob
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAME = "hob1HeatLevelSetting";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_ID = 
		DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAME = "hob1HeatLevelRemaining";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_ID = 
		DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAME = "powerUsage";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_ID = 
		DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_on_NAME = "on";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_on_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_on_ID = 
		DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_on_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_on_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_ID = 
		DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_ID = 
		DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_ID = 
		DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_ID = 
		DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAMESPACE + 
			"#" + 
			DriverConstants.PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAME;
	
	//CookTopWithTwoHobs
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_NAME = "hob2HeatLevelSetting";
}
