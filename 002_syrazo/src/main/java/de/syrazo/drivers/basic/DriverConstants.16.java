package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

/**
 * Name, namespace and ID constants of the device profiles, their properties and attributes.
 */
public final class DriverConstants {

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
}
