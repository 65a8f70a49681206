package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

// Profile constants: the name, namespace and ID of each device profile and its properties.
public final class DriverConstants {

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

	@Nonnull public static final String PROFILE_TV_NAME = "TV"; // Profile name
	@Nonnull public static final String PROFILE_TV_NAMESPACE = "http://syrazo.de"; // Profile namespace
	@Nonnull public static final String PROFILE_TV_ID = PROFILE_TV_NAMESPACE + "#" + PROFILE_TV_NAME; // Profile ID

	  @Nonnull public static final String PROFILE_PROPERTY_TV_soundVolume_NAME = "soundVolume"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TV_soundVolume_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TV_soundVolume_ID = PROFILE_PROPERTY_TV_soundVolume_NAMESPACE + "#" + PROFILE_PROPERTY_TV_soundVolume_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TV_programName_NAME = "programName"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TV_programName_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TV_programName_ID = PROFILE_PROPERTY_TV_programName_NAMESPACE + "#" + PROFILE_PROPERTY_TV_programName_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TV_currentProgramNumber_NAME = "currentProgramNumber"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TV_currentProgramNumber_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TV_currentProgramNumber_ID = PROFILE_PROPERTY_TV_currentProgramNumber_NAMESPACE + "#" + PROFILE_PROPERTY_TV_currentProgramNumber_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TV_powerUsage_NAME = "powerUsage"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TV_powerUsage_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TV_powerUsage_ID = PROFILE_PROPERTY_TV_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_TV_powerUsage_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TV_on_NAME = "on"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TV_on_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TV_on_ID = PROFILE_PROPERTY_TV_on_NAMESPACE + "#" + PROFILE_PROPERTY_TV_on_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TV_connectionStatus_NAME = "connectionStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TV_connectionStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TV_connectionStatus_ID = PROFILE_PROPERTY_TV_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_TV_connectionStatus_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TV_batteryLevel_NAME = "batteryLevel"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TV_batteryLevel_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TV_batteryLevel_ID = PROFILE_PROPERTY_TV_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_TV_batteryLevel_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TV_pushButtonState_NAME = "pushButtonState"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TV_pushButtonState_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TV_pushButtonState_ID = PROFILE_PROPERTY_TV_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_TV_pushButtonState_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_TV_deviceStatus_NAME = "deviceStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_TV_deviceStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_TV_deviceStatus_ID = PROFILE_PROPERTY_TV_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_TV_deviceStatus_NAME; // Property ID

	@Nonnull public static final String PROFILE_UltravioletSensor_NAME = "UltravioletSensor"; // Profile name
	@Nonnull public static final String PROFILE_UltravioletSensor_NAMESPACE = "http://syrazo.de"; // Profile namespace
	@Nonnull public static final String PROFILE_UltravioletSensor_ID = PROFILE_UltravioletSensor_NAMESPACE + "#" + PROFILE_UltravioletSensor_NAME; // Profile ID

	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_ultravioletIndex_NAME = "ultravioletIndex"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_ultravioletIndex_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_ultravioletIndex_ID = PROFILE_PROPERTY_UltravioletSensor_ultravioletIndex_NAMESPACE + "#" + PROFILE_PROPERTY_UltravioletSensor_ultravioletIndex_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_connectionStatus_NAME = "connectionStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_connectionStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_connectionStatus_ID = PROFILE_PROPERTY_UltravioletSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_UltravioletSensor_connectionStatus_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_batteryLevel_NAME = "batteryLevel"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_batteryLevel_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_batteryLevel_ID = PROFILE_PROPERTY_UltravioletSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_UltravioletSensor_batteryLevel_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_pushButtonState_NAME = "pushButtonState"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_pushButtonState_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_pushButtonState_ID = PROFILE_PROPERTY_UltravioletSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_UltravioletSensor_pushButtonState_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_deviceStatus_NAME = "deviceStatus"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_deviceStatus_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_UltravioletSensor_deviceStatus_ID = PROFILE_PROPERTY_UltravioletSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_UltravioletSensor_deviceStatus_NAME; // Property ID

	@Nonnull public static final String PROFILE_WashingMachine_NAME = "WashingMachine"; // Profile name
	@Nonnull public static final String PROFILE_WashingMachine_NAMESPACE = "http://syrazo.de"; // Profile namespace
	@Nonnull public static final String PROFILE_WashingMachine_ID = PROFILE_WashingMachine_NAMESPACE + "#" + PROFILE_WashingMachine_NAME; // Profile ID

	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_programName_NAME = "programName"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_programName_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_programName_ID = PROFILE_PROPERTY_WashingMachine_programName_NAMESPACE + "#" + PROFILE_PROPERTY_WashingMachine_programName_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_waterTemperatureSetting_NAME = "waterTemperatureSetting"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_waterTemperatureSetting_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_waterTemperatureSetting_ID = PROFILE_PROPERTY_WashingMachine_waterTemperatureSetting_NAMESPACE + "#" + PROFILE_PROPERTY_WashingMachine_waterTemperatureSetting_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_currentWaterTemperature_NAME = "currentWaterTemperature"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_currentWaterTemperature_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_currentWaterTemperature_ID = PROFILE_PROPERTY_WashingMachine_currentWaterTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_WashingMachine_currentWaterTemperature_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_secondsRemaining_NAME = "secondsRemaining"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_secondsRemaining_NAMESPACE = "http://syrazo.de"; // Property namespace
	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_secondsRemaining_ID = PROFILE_PROPERTY_WashingMachine_secondsRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_WashingMachine_secondsRemaining_NAME; // Property ID

	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_powerUsage_NAME = "powerUsage"; // Property name
	  @Nonnull public static final String PROFILE_PROPERTY_WashingMachine_powerUsage_NAMESPACE = "http://syrazo.de"; // Property namespace
}
