package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

/**
 * Constant name, namespace and ID strings for the MultiSensor, Notebook,
 * OutdoorTemperatureSensor and Oven profiles, their properties and attributes.
 */
public final class DriverConstants {
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_currentEnvironmentTemperature_ID = "http://syrazo.de#currentEnvironmentTemperature";

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_batteryLevel_ID = PROFILE_PROPERTY_MultiSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_ultravioletIndex_NAME = "ultravioletIndex";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_ultravioletIndex_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_ultravioletIndex_ID = PROFILE_PROPERTY_MultiSensor_ultravioletIndex_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_ultravioletIndex_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_vibrationDetected_NAME = "vibrationDetected";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_vibrationDetected_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_vibrationDetected_ID = PROFILE_PROPERTY_MultiSensor_vibrationDetected_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_vibrationDetected_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_pushButtonState_ID = PROFILE_PROPERTY_MultiSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_apiUrl_ID = PROFILE_PROPERTY_MultiSensor_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_currentIlluminance_NAME = "currentIlluminance";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_currentIlluminance_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_currentIlluminance_ID = PROFILE_PROPERTY_MultiSensor_currentIlluminance_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_currentIlluminance_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_movementDetected_NAME = "movementDetected";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_movementDetected_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_movementDetected_ID = PROFILE_PROPERTY_MultiSensor_movementDetected_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_movementDetected_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_deviceStatus_ID = PROFILE_PROPERTY_MultiSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_connectionStatus_ID = PROFILE_PROPERTY_MultiSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_MultiSensor_rssi_ID = PROFILE_PROPERTY_MultiSensor_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_MultiSensor_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_longitude_ID = ATTRIBUTE_MultiSensor_longitude_NAMESPACE + "#" + ATTRIBUTE_MultiSensor_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_configuredLocationName_ID = ATTRIBUTE_MultiSensor_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_MultiSensor_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_latitude_ID = ATTRIBUTE_MultiSensor_latitude_NAMESPACE + "#" + ATTRIBUTE_MultiSensor_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_MultiSensor_gatewayIdentifier_ID = ATTRIBUTE_MultiSensor_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_MultiSensor_gatewayIdentifier_NAME;


    @Nonnull
    public static final String PROFILE_Notebook_NAME = "Notebook";
    @Nonnull
    public static final String PROFILE_Notebook_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_Notebook_ID = PROFILE_Notebook_NAMESPACE + "#" + PROFILE_Notebook_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsageEstimate_ID = PROFILE_PROPERTY_Notebook_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_powerUsageEstimate_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_powerUsage_ID = PROFILE_PROPERTY_Notebook_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_powerUsage_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_batteryLevel_ID = PROFILE_PROPERTY_Notebook_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_pushButtonState_ID = PROFILE_PROPERTY_Notebook_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_apiUrl_ID = PROFILE_PROPERTY_Notebook_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_deviceStatus_ID = PROFILE_PROPERTY_Notebook_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_on_ID = PROFILE_PROPERTY_Notebook_on_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_on_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_connectionStatus_ID = PROFILE_PROPERTY_Notebook_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Notebook_rssi_ID = PROFILE_PROPERTY_Notebook_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_Notebook_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Notebook_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_longitude_ID = ATTRIBUTE_Notebook_longitude_NAMESPACE + "#" + ATTRIBUTE_Notebook_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Notebook_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_declaredMaximumPower_ID = ATTRIBUTE_Notebook_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_Notebook_declaredMaximumPower_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Notebook_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_configuredLocationName_ID = ATTRIBUTE_Notebook_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_Notebook_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Notebook_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_latitude_ID = ATTRIBUTE_Notebook_latitude_NAMESPACE + "#" + ATTRIBUTE_Notebook_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Notebook_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Notebook_gatewayIdentifier_ID = ATTRIBUTE_Notebook_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_Notebook_gatewayIdentifier_NAME;


    @Nonnull
    public static final String PROFILE_OutdoorTemperatureSensor_NAME = "OutdoorTemperatureSensor";
    @Nonnull
    public static final String PROFILE_OutdoorTemperatureSensor_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_OutdoorTemperatureSensor_ID = PROFILE_OutdoorTemperatureSensor_NAMESPACE + "#" + PROFILE_OutdoorTemperatureSensor_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_batteryLevel_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_pushButtonState_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_outsideEnvironmentTemperature_NAME = "outsideEnvironmentTemperature";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_outsideEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_outsideEnvironmentTemperature_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_outsideEnvironmentTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_outsideEnvironmentTemperature_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_apiUrl_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_deviceStatus_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_connectionStatus_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_OutdoorTemperatureSensor_rssi_ID = PROFILE_PROPERTY_OutdoorTemperatureSensor_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_OutdoorTemperatureSensor_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_longitude_ID = ATTRIBUTE_OutdoorTemperatureSensor_longitude_NAMESPACE + "#" + ATTRIBUTE_OutdoorTemperatureSensor_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_configuredLocationName_ID = ATTRIBUTE_OutdoorTemperatureSensor_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_OutdoorTemperatureSensor_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_latitude_ID = ATTRIBUTE_OutdoorTemperatureSensor_latitude_NAMESPACE + "#" + ATTRIBUTE_OutdoorTemperatureSensor_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_OutdoorTemperatureSensor_gatewayIdentifier_ID = ATTRIBUTE_OutdoorTemperatureSensor_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_OutdoorTemperatureSensor_gatewayIdentifier_NAME;


    @Nonnull
    public static final String PROFILE_Oven_NAME = "Oven";
    @Nonnull
    public static final String PROFILE_Oven_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_Oven_ID = PROFILE_Oven_NAMESPACE + "#" + PROFILE_Oven_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_secondsRemaining_NAME = "secondsRemaining";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_secondsRemaining_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_secondsRemaining_ID = PROFILE_PROPERTY_Oven_secondsRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_secondsRemaining_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsage_ID = PROFILE_PROPERTY_Oven_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_powerUsage_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAME = "bakingTemperatureSetting";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_bakingTemperatureSetting_ID = PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_bakingTemperatureSetting_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_connectionStatus_ID = PROFILE_PROPERTY_Oven_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_connectionStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_rssi_ID = PROFILE_PROPERTY_Oven_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_rssi_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_powerUsageEstimate_ID = PROFILE_PROPERTY_Oven_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_powerUsageEstimate_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_batteryLevel_ID = PROFILE_PROPERTY_Oven_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_batteryLevel_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_pushButtonState_ID = PROFILE_PROPERTY_Oven_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_pushButtonState_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_stopTime_NAME = "stopTime";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_stopTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_stopTime_ID = PROFILE_PROPERTY_Oven_stopTime_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_stopTime_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_apiUrl_ID = PROFILE_PROPERTY_Oven_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_apiUrl_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_startTime_NAME = "startTime";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_startTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_startTime_ID = PROFILE_PROPERTY_Oven_startTime_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_startTime_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_deviceStatus_ID = PROFILE_PROPERTY_Oven_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_deviceStatus_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Oven_on_ID = PROFILE_PROPERTY_Oven_on_NAMESPACE + "#" + PROFILE_PROPERTY_Oven_on_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Oven_longitude_NAME = "longitude";


}
