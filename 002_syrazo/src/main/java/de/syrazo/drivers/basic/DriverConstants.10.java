package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

/**
 * Constants for the basic drivers: profile, profile property and attribute names, namespaces and
 * identifiers of the supported devices.
 */
public final class DriverConstants {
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

}
