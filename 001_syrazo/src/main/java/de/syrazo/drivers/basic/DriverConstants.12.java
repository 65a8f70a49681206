package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

// Profile name, namespace and ID constants for the device profiles and their properties.
public final class DriverConstants {

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_powerUsage_ID = "http://syrazo.de#powerUsage";

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_on_NAME = "on";

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_on_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_on_ID = PROFILE_PROPERTY_WashingMachine_on_NAMESPACE + "#" + PROFILE_PROPERTY_WashingMachine_on_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_connectionStatus_ID = PROFILE_PROPERTY_WashingMachine_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_WashingMachine_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_batteryLevel_ID = PROFILE_PROPERTY_WashingMachine_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_WashingMachine_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_pushButtonState_ID = PROFILE_PROPERTY_WashingMachine_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_WashingMachine_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WashingMachine_deviceStatus_ID = PROFILE_PROPERTY_WashingMachine_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_WashingMachine_deviceStatus_NAME;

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
    public static final String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentTemperature_NAME = "outsideEnvironmentTemperature";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentTemperature_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_outsideEnvironmentTemperature_ID = PROFILE_PROPERTY_WeatherStation_outsideEnvironmentTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_outsideEnvironmentTemperature_NAME;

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
    public static final String PROFILE_PROPERTY_WeatherStation_windSpeed_NAME = "windSpeed";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_windSpeed_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_windSpeed_ID = PROFILE_PROPERTY_WeatherStation_windSpeed_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_windSpeed_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_powerDensity_NAME = "powerDensity";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_powerDensity_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_powerDensity_ID = PROFILE_PROPERTY_WeatherStation_powerDensity_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_powerDensity_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_currentIlluminance_NAME = "currentIlluminance";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_currentIlluminance_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_currentIlluminance_ID = PROFILE_PROPERTY_WeatherStation_currentIlluminance_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_currentIlluminance_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_thunderstorm_NAME = "thunderstorm";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_thunderstorm_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_thunderstorm_ID = PROFILE_PROPERTY_WeatherStation_thunderstorm_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_thunderstorm_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_snowIntensity_NAME = "snowIntensity";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_snowIntensity_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_snowIntensity_ID = PROFILE_PROPERTY_WeatherStation_snowIntensity_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_snowIntensity_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_fog_NAME = "fog";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_fog_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_fog_ID = PROFILE_PROPERTY_WeatherStation_fog_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_fog_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_extremeWeather_NAME = "extremeWeather";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_extremeWeather_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_extremeWeather_ID = PROFILE_PROPERTY_WeatherStation_extremeWeather_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_extremeWeather_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_cloudiness_NAME = "cloudiness";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_cloudiness_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_cloudiness_ID = PROFILE_PROPERTY_WeatherStation_cloudiness_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_cloudiness_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_airPressure_NAME = "airPressure";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_airPressure_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_airPressure_ID = PROFILE_PROPERTY_WeatherStation_airPressure_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_airPressure_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_sunriseTime_NAME = "sunriseTime";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_sunriseTime_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_sunriseTime_ID = PROFILE_PROPERTY_WeatherStation_sunriseTime_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_sunriseTime_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_sunsetTime_NAME = "sunsetTime";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_sunsetTime_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_sunsetTime_ID = PROFILE_PROPERTY_WeatherStation_sunsetTime_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_sunsetTime_NAME;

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
    public static final String PROFILE_PROPERTY_WeatherStation_on_NAME = "on";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_on_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_on_ID = PROFILE_PROPERTY_WeatherStation_on_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_on_NAME;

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

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_WeatherStation_deviceStatus_ID = PROFILE_PROPERTY_WeatherStation_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_WeatherStation_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_Window_NAME = "Window";

    @Nonnull
    public static final String PROFILE_Window_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_Window_ID = PROFILE_Window_NAMESPACE + "#" + PROFILE_Window_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Window_open_NAME = "open";

    @Nonnull
    public static final String PROFILE_PROPERTY_Window_open_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Window_open_ID = PROFILE_PROPERTY_Window_open_NAMESPACE + "#" + PROFILE_PROPERTY_Window_open_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Window_locked_NAME = "locked";

    @Nonnull
    public static final String PROFILE_PROPERTY_Window_locked_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Window_locked_ID = PROFILE_PROPERTY_Window_locked_NAMESPACE + "#" + PROFILE_PROPERTY_Window_locked_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Window_mechanicalHandlePosition_NAME = "mechanicalHandlePosition";

    @Nonnull
    public static final String PROFILE_PROPERTY_Window_mechanicalHandlePosition_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Window_mechanicalHandlePosition_ID = PROFILE_PROPERTY_Window_mechanicalHandlePosition_NAMESPACE + "#" + PROFILE_PROPERTY_Window_mechanicalHandlePosition_NAME;

    @Nonnull
    public static final String PROFILE_Vehicle_NAME = "Vehicle";

    @Nonnull
    public static final String PROFILE_Vehicle_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_Vehicle_ID = PROFILE_Vehicle_NAMESPACE + "#" + PROFILE_Vehicle_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Vehicle_vehicleDriveRange_NAME = "vehicleDriveRange";

    @Nonnull
    public static final String PROFILE_PROPERTY_Vehicle_vehicleDriveRange_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Vehicle_vehicleDriveRange_ID = PROFILE_PROPERTY_Vehicle_vehicleDriveRange_NAMESPACE + "#" + PROFILE_PROPERTY_Vehicle_vehicleDriveRange_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Vehicle_locationLatitude_NAME = "locationLatitude";

    @Nonnull
    public static final String PROFILE_PROPERTY_Vehicle_locationLatitude_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Vehicle_locationLatitude_ID = PROFILE_PROPERTY_Vehicle_locationLatitude_NAMESPACE + "#" + PROFILE_PROPERTY_Vehicle_locationLatitude_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Vehicle_locationLongitude_NAME = "locationLongitude";

    @Nonnull
    public static final String PROFILE_PROPERTY_Vehicle_locationLongitude_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_Vehicle_locationLongitude_ID = PROFILE_PROPERTY_Vehicle_locationLongitude_NAMESPACE + "#" + PROFILE_PROPERTY_Vehicle_locationLongitude_NAME;

    @Nonnull
    public static final String PROFILE_VibrationSensor_NAME = "VibrationSensor";

    @Nonnull
    public static final String PROFILE_VibrationSensor_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_VibrationSensor_ID = PROFILE_VibrationSensor_NAMESPACE + "#" + PROFILE_VibrationSensor_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_VibrationSensor_vibrationDetected_NAME = "vibrationDetected";

    @Nonnull
    public static final String PROFILE_PROPERTY_VibrationSensor_vibrationDetected_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public static final String PROFILE_PROPERTY_VibrationSensor_vibrationDetected_ID = PROFILE_PROPERTY_VibrationSensor_vibrationDetected_NAMESPACE + "#" + PROFILE_PROPERTY_VibrationSensor_vibrationDetected_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_VibrationSensor_connectionStatus_NAME = "connectionStatus";

}
