package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {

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
}
