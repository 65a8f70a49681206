package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {
    
    // HSVLamp
    
    @Nonnull
    public static final String PROFILE_PROPERTY_HSVLamp_deviceStatus_ID = "http://syrazo.de" + "#" + "deviceStatus";


    @Nonnull
    public static final String PROFILE_PROPERTY_HSVLamp_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_HSVLamp_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HSVLamp_on_ID = PROFILE_PROPERTY_HSVLamp_on_NAMESPACE + "#" + PROFILE_PROPERTY_HSVLamp_on_NAME;


    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_longitude_ID = ATTRIBUTE_HSVLamp_longitude_NAMESPACE + "#" + ATTRIBUTE_HSVLamp_longitude_NAME;


    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_declaredMaximumPower_ID = ATTRIBUTE_HSVLamp_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_HSVLamp_declaredMaximumPower_NAME;


    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_configuredLocationName_ID = ATTRIBUTE_HSVLamp_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_HSVLamp_configuredLocationName_NAME;


    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_latitude_ID = ATTRIBUTE_HSVLamp_latitude_NAMESPACE + "#" + ATTRIBUTE_HSVLamp_latitude_NAME;


    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HSVLamp_gatewayIdentifier_ID = ATTRIBUTE_HSVLamp_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_HSVLamp_gatewayIdentifier_NAME;

    
    // HumiditySensor
    
    @Nonnull
    public static final String PROFILE_HumiditySensor_NAME = "HumiditySensor";
    @Nonnull
    public static final String PROFILE_HumiditySensor_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_HumiditySensor_ID = PROFILE_HumiditySensor_NAMESPACE + "#" + PROFILE_HumiditySensor_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_humidityLevel_NAME = "humidityLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_humidityLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_humidityLevel_ID = PROFILE_PROPERTY_HumiditySensor_humidityLevel_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_humidityLevel_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_ID = PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_batteryLevel_ID = PROFILE_PROPERTY_HumiditySensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_batteryLevel_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_pushButtonState_ID = PROFILE_PROPERTY_HumiditySensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_pushButtonState_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_apiUrl_ID = PROFILE_PROPERTY_HumiditySensor_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_apiUrl_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_deviceStatus_ID = PROFILE_PROPERTY_HumiditySensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_deviceStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_connectionStatus_ID = PROFILE_PROPERTY_HumiditySensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_connectionStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HumiditySensor_rssi_ID = PROFILE_PROPERTY_HumiditySensor_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_HumiditySensor_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_longitude_ID = ATTRIBUTE_HumiditySensor_longitude_NAMESPACE + "#" + ATTRIBUTE_HumiditySensor_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_configuredLocationName_ID = ATTRIBUTE_HumiditySensor_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_HumiditySensor_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_latitude_ID = ATTRIBUTE_HumiditySensor_latitude_NAMESPACE + "#" + ATTRIBUTE_HumiditySensor_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HumiditySensor_gatewayIdentifier_ID = ATTRIBUTE_HumiditySensor_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_HumiditySensor_gatewayIdentifier_NAME;

    
    // HVAC
    
    @Nonnull
    public static final String PROFILE_HVAC_NAME = "HVAC";
    @Nonnull
    public static final String PROFILE_HVAC_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_HVAC_ID = PROFILE_HVAC_NAMESPACE + "#" + PROFILE_HVAC_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsageEstimate_ID = PROFILE_PROPERTY_HVAC_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_powerUsageEstimate_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_powerUsage_ID = PROFILE_PROPERTY_HVAC_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_powerUsage_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_batteryLevel_ID = PROFILE_PROPERTY_HVAC_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_batteryLevel_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_hvacOperationMode_NAME = "hvacOperationMode";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_hvacOperationMode_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_hvacOperationMode_ID = PROFILE_PROPERTY_HVAC_hvacOperationMode_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_hvacOperationMode_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_pushButtonState_ID = PROFILE_PROPERTY_HVAC_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_pushButtonState_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_apiUrl_ID = PROFILE_PROPERTY_HVAC_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_apiUrl_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_deviceStatus_ID = PROFILE_PROPERTY_HVAC_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_deviceStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_on_ID = PROFILE_PROPERTY_HVAC_on_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_on_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_connectionStatus_ID = PROFILE_PROPERTY_HVAC_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_connectionStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_HVAC_rssi_ID = PROFILE_PROPERTY_HVAC_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_HVAC_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HVAC_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_longitude_ID = ATTRIBUTE_HVAC_longitude_NAMESPACE + "#" + ATTRIBUTE_HVAC_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HVAC_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_declaredMaximumPower_ID = ATTRIBUTE_HVAC_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_HVAC_declaredMaximumPower_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HVAC_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_configuredLocationName_ID = ATTRIBUTE_HVAC_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_HVAC_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HVAC_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_latitude_ID = ATTRIBUTE_HVAC_latitude_NAMESPACE + "#" + ATTRIBUTE_HVAC_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_HVAC_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_HVAC_gatewayIdentifier_ID = ATTRIBUTE_HVAC_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_HVAC_gatewayIdentifier_NAME;

    
    // Lamp
    
    @Nonnull
    public static final String PROFILE_Lamp_NAME = "Lamp";
    @Nonnull
    public static final String PROFILE_Lamp_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_Lamp_ID = PROFILE_Lamp_NAMESPACE + "#" + PROFILE_Lamp_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsageEstimate_ID = PROFILE_PROPERTY_Lamp_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_powerUsageEstimate_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_powerUsage_ID = PROFILE_PROPERTY_Lamp_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_powerUsage_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_batteryLevel_ID = PROFILE_PROPERTY_Lamp_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_batteryLevel_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_pushButtonState_ID = PROFILE_PROPERTY_Lamp_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_pushButtonState_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_apiUrl_NAME = "apiUrl";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_apiUrl_ID = PROFILE_PROPERTY_Lamp_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_apiUrl_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_deviceStatus_ID = PROFILE_PROPERTY_Lamp_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_deviceStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_on_NAME = "on";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_on_ID = PROFILE_PROPERTY_Lamp_on_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_on_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_connectionStatus_ID = PROFILE_PROPERTY_Lamp_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_connectionStatus_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_rssi_NAME = "rssi";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_Lamp_rssi_ID = PROFILE_PROPERTY_Lamp_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_Lamp_rssi_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Lamp_longitude_NAME = "longitude";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_longitude_ID = ATTRIBUTE_Lamp_longitude_NAMESPACE + "#" + ATTRIBUTE_Lamp_longitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Lamp_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_declaredMaximumPower_ID = ATTRIBUTE_Lamp_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_Lamp_declaredMaximumPower_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Lamp_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_configuredLocationName_ID = ATTRIBUTE_Lamp_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_Lamp_configuredLocationName_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Lamp_latitude_NAME = "latitude";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_latitude_ID = ATTRIBUTE_Lamp_latitude_NAMESPACE + "#" + ATTRIBUTE_Lamp_latitude_NAME;

    @Nonnull
    public static final String ATTRIBUTE_Lamp_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String ATTRIBUTE_Lamp_gatewayIdentifier_ID = ATTRIBUTE_Lamp_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_Lamp_gatewayIdentifier_NAME;

    
    // LaundryDryer
    
    @Nonnull
    public static final String PROFILE_LaundryDryer_NAME = "LaundryDryer";
    @Nonnull
    public static final String PROFILE_LaundryDryer_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_LaundryDryer_ID = PROFILE_LaundryDryer_NAMESPACE + "#" + PROFILE_LaundryDryer_NAME;

    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_secondsRemaining_NAME = "secondsRemaining";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_secondsRemaining_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_secondsRemaining_ID = PROFILE_PROPERTY_LaundryDryer_secondsRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_secondsRemaining_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsageEstimate_ID = PROFILE_PROPERTY_LaundryDryer_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_powerUsageEstimate_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsage_NAME = "powerUsage";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_powerUsage_ID = PROFILE_PROPERTY_LaundryDryer_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_powerUsage_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_batteryLevel_ID = PROFILE_PROPERTY_LaundryDryer_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_batteryLevel_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_pushButtonState_ID = PROFILE_PROPERTY_LaundryDryer_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_pushButtonState_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_stopTime_NAME = "stopTime";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_stopTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_stopTime_ID = PROFILE_PROPERTY_LaundryDryer_stopTime_NAMESPACE + "#" + PROFILE_PROPERTY_LaundryDryer_stopTime_NAME;


    @Nonnull
    public static final String PROFILE_PROPERTY_LaundryDryer_apiUrl_NAME = "apiUrl";
    
}
