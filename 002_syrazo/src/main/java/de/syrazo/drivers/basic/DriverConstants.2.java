package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {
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
}
