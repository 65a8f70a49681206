package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyPositive_ID = "http://syrazo.de#reactiveEnergyPositive";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL1_NAME = "reactivePowerL1";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL1_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL1_ID = "http://syrazo.de#reactivePowerL1";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL2_NAME = "reactivePowerL2";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL2_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL2_ID = "http://syrazo.de#reactivePowerL2";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL3_NAME = "reactivePowerL3";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL3_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerL3_ID = "http://syrazo.de#reactivePowerL3";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerTotal_NAME = "reactivePowerTotal";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerTotal_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_reactivePowerTotal_ID = "http://syrazo.de#reactivePowerTotal";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_voltageL1_NAME = "voltageL1";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_voltageL1_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_voltageL1_ID = "http://syrazo.de#voltageL1";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_voltageL2_NAME = "voltageL2";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_voltageL2_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_voltageL2_ID = "http://syrazo.de#voltageL2";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_voltageL3_NAME = "voltageL3";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_voltageL3_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_voltageL3_ID = "http://syrazo.de#voltageL3";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_currentTotal_NAME = "currentTotal";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_currentTotal_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MainElectricityMeter_currentTotal_ID = "http://syrazo.de#currentTotal";

    @Nonnull
    public final static String PROFILE_MediaPlayerDevice_NAME = "MediaPlayerDevice";

    @Nonnull
    public final static String PROFILE_MediaPlayerDevice_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_MediaPlayerDevice_ID = "http://syrazo.de#MediaPlayerDevice";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_mediaURI_NAME = "mediaURI";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_mediaURI_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_mediaURI_ID = "http://syrazo.de#mediaURI";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_mediaTitle_NAME = "mediaTitle";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_mediaTitle_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_mediaTitle_ID = "http://syrazo.de#mediaTitle";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_playbackState_NAME = "playbackState";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_playbackState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_playbackState_ID = "http://syrazo.de#playbackState";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_soundVolume_NAME = "soundVolume";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_soundVolume_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_soundVolume_ID = "http://syrazo.de#soundVolume";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_powerUsage_NAME = "powerUsage";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_powerUsage_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_powerUsage_ID = "http://syrazo.de#powerUsage";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_on_NAME = "on";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_on_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_on_ID = "http://syrazo.de#on";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MediaPlayerDevice_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    @Nonnull
    public final static String PROFILE_Meter_NAME = "Meter";

    @Nonnull
    public final static String PROFILE_Meter_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_Meter_ID = "http://syrazo.de#Meter";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Meter_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    @Nonnull
    public final static String PROFILE_Mixer_NAME = "Mixer";

    @Nonnull
    public final static String PROFILE_Mixer_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_Mixer_ID = "http://syrazo.de#Mixer";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_powerUsage_NAME = "powerUsage";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_powerUsage_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_powerUsage_ID = "http://syrazo.de#powerUsage";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_on_NAME = "on";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_on_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_on_ID = "http://syrazo.de#on";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Mixer_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    @Nonnull
    public final static String PROFILE_MovementSensor_NAME = "MovementSensor";

    @Nonnull
    public final static String PROFILE_MovementSensor_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_MovementSensor_ID = "http://syrazo.de#MovementSensor";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_movementDetected_NAME = "movementDetected";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_movementDetected_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_movementDetected_ID = "http://syrazo.de#movementDetected";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_currentIlluminance_NAME = "currentIlluminance";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_currentIlluminance_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_currentIlluminance_ID = "http://syrazo.de#currentIlluminance";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_currentEnvironmentTemperature_ID = "http://syrazo.de#currentEnvironmentTemperature";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_occupancyButtonState_NAME = "occupancyButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_occupancyButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_occupancyButtonState_ID = "http://syrazo.de#occupancyButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MovementSensor_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    @Nonnull
    public final static String PROFILE_MultiSensor_NAME = "MultiSensor";

    @Nonnull
    public final static String PROFILE_MultiSensor_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_MultiSensor_ID = "http://syrazo.de#MultiSensor";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_currentIlluminance_NAME = "currentIlluminance";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_currentIlluminance_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_currentIlluminance_ID = "http://syrazo.de#currentIlluminance";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_currentEnvironmentTemperature_ID = "http://syrazo.de#currentEnvironmentTemperature";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_movementDetected_NAME = "movementDetected";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_movementDetected_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_movementDetected_ID = "http://syrazo.de#movementDetected";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_ultravioletIndex_NAME = "ultravioletIndex";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_ultravioletIndex_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_ultravioletIndex_ID = "http://syrazo.de#ultravioletIndex";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_vibrationDetected_NAME = "vibrationDetected";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_vibrationDetected_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_vibrationDetected_ID = "http://syrazo.de#vibrationDetected";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_humidityLevel_NAME = "humidityLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_humidityLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_humidityLevel_ID = "http://syrazo.de#humidityLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_connectionStatus_NAME = "connectionStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_connectionStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_batteryLevel_NAME = "batteryLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_batteryLevel_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_pushButtonState_NAME = "pushButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_pushButtonState_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_deviceStatus_NAME = "deviceStatus";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_deviceStatus_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_MultiSensor_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    @Nonnull
    public final static String PROFILE_Notebook_NAME = "Notebook";

    @Nonnull
    public final static String PROFILE_Notebook_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_Notebook_ID = "http://syrazo.de#Notebook";

    @Nonnull
    public final static String PROFILE_PROPERTY_Notebook_powerUsage_NAME = "powerUsage";

    @Nonnull
    public final static String PROFILE_PROPERTY_Notebook_powerUsage_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Notebook_powerUsage_ID = "http://syrazo.de#powerUsage";

    @Nonnull
    public final static String PROFILE_PROPERTY_Notebook_on_NAME = "on";

    @Nonnull
    public final static String PROFILE_PROPERTY_Notebook_on_NAMESPACE = "http://syrazo.de";

    @Nonnull
    public final static String PROFILE_PROPERTY_Notebook_on_ID = "http://syrazo.de#on";
}
