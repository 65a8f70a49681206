package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {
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
}
