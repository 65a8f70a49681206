package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

// Name, namespace and ID strings of device profiles and of their properties and attributes.
public final class DriverConstants {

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

}
