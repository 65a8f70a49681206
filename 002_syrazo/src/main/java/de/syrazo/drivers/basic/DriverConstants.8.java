package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_longitude_ID = "http://syrazo.de#longitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_configuredLocationName_NAME = "configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_configuredLocationName_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_configuredLocationName_ID = "http://syrazo.de#configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_latitude_NAME = "latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_latitude_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_latitude_ID = "http://syrazo.de#latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_gatewayIdentifier_NAME = "gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnergySensor_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_EnvironmentalSensor_NAME = "EnvironmentalSensor"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_EnvironmentalSensor_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_EnvironmentalSensor_ID = "http://syrazo.de#EnvironmentalSensor"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxidePPM_NAME = "carbonMonoxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxidePPM_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxidePPM_ID = "http://syrazo.de#carbonMonoxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_humidityLevel_NAME = "humidityLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_humidityLevel_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_humidityLevel_ID = "http://syrazo.de#humidityLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenMonoxide_NAME = "nitrogenMonoxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenMonoxide_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenMonoxide_ID = "http://syrazo.de#nitrogenMonoxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfidePPM_NAME = "hydrogenSulfidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfidePPM_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfidePPM_ID = "http://syrazo.de#hydrogenSulfidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_outsideEnvironmentTemperature_NAME = "outsideEnvironmentTemperature"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_outsideEnvironmentTemperature_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_outsideEnvironmentTemperature_ID = "http://syrazo.de#outsideEnvironmentTemperature"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM10_NAME = "particlePM10"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM10_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM10_ID = "http://syrazo.de#particlePM10"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM0dot1_NAME = "particlePM0dot1"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM0dot1_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM0dot1_ID = "http://syrazo.de#particlePM0dot1"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM1_NAME = "particlePM1"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM1_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM1_ID = "http://syrazo.de#particlePM1"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonDioxidePPM_NAME = "carbonDioxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonDioxidePPM_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonDioxidePPM_ID = "http://syrazo.de#carbonDioxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxidePPM_NAME = "sulfurDioxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxidePPM_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxidePPM_ID = "http://syrazo.de#sulfurDioxidePPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_connectionStatus_NAME = "connectionStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_connectionStatus_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_connectionStatus_ID = "http://syrazo.de#connectionStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_rssi_NAME = "rssi"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_rssi_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_rssi_ID = "http://syrazo.de#rssi"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfide_NAME = "hydrogenSulfide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfide_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_hydrogenSulfide_ID = "http://syrazo.de#hydrogenSulfide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxide_NAME = "carbonMonoxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxide_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_carbonMonoxide_ID = "http://syrazo.de#carbonMonoxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygen_NAME = "activeOxygen"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygen_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygen_ID = "http://syrazo.de#activeOxygen"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygenPPM_NAME = "activeOxygenPPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygenPPM_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_activeOxygenPPM_ID = "http://syrazo.de#activeOxygenPPM"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_batteryLevel_NAME = "batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_batteryLevel_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_batteryLevel_ID = "http://syrazo.de#batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM2dot5_NAME = "particlePM2dot5"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM2dot5_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_particlePM2dot5_ID = "http://syrazo.de#particlePM2dot5"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_pushButtonState_NAME = "pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_pushButtonState_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_pushButtonState_ID = "http://syrazo.de#pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenDioxide_NAME = "nitrogenDioxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenDioxide_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_nitrogenDioxide_ID = "http://syrazo.de#nitrogenDioxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_apiUrl_NAME = "apiUrl"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_apiUrl_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_apiUrl_ID = "http://syrazo.de#apiUrl"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_deviceStatus_NAME = "deviceStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_deviceStatus_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_deviceStatus_ID = "http://syrazo.de#deviceStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxide_NAME = "sulfurDioxide"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxide_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_EnvironmentalSensor_sulfurDioxide_ID = "http://syrazo.de#sulfurDioxide"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_longitude_NAME = "longitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_longitude_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_longitude_ID = "http://syrazo.de#longitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_configuredLocationName_NAME = "configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_configuredLocationName_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_configuredLocationName_ID = "http://syrazo.de#configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_latitude_NAME = "latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_latitude_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_latitude_ID = "http://syrazo.de#latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_gatewayIdentifier_NAME = "gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_EnvironmentalSensor_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_Fan_NAME = "Fan"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_Fan_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_Fan_ID = "http://syrazo.de#Fan"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_fanSpeedLevel_NAME = "fanSpeedLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_fanSpeedLevel_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_fanSpeedLevel_ID = "http://syrazo.de#fanSpeedLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsageEstimate_NAME = "powerUsageEstimate"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsageEstimate_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsageEstimate_ID = "http://syrazo.de#powerUsageEstimate"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsage_NAME = "powerUsage"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsage_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_powerUsage_ID = "http://syrazo.de#powerUsage"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_batteryLevel_NAME = "batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_batteryLevel_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_batteryLevel_ID = "http://syrazo.de#batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_pushButtonState_NAME = "pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_pushButtonState_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_pushButtonState_ID = "http://syrazo.de#pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_apiUrl_NAME = "apiUrl"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_apiUrl_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_apiUrl_ID = "http://syrazo.de#apiUrl"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_deviceStatus_NAME = "deviceStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_deviceStatus_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_deviceStatus_ID = "http://syrazo.de#deviceStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_on_NAME = "on"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_on_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_on_ID = "http://syrazo.de#on"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_connectionStatus_NAME = "connectionStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_connectionStatus_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_connectionStatus_ID = "http://syrazo.de#connectionStatus"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_rssi_NAME = "rssi"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_rssi_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_Fan_rssi_ID = "http://syrazo.de#rssi"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_longitude_NAME = "longitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_longitude_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_longitude_ID = "http://syrazo.de#longitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_declaredMaximumPower_NAME = "declaredMaximumPower"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_declaredMaximumPower_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_declaredMaximumPower_ID = "http://syrazo.de#declaredMaximumPower"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_configuredLocationName_NAME = "configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_configuredLocationName_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_configuredLocationName_ID = "http://syrazo.de#configuredLocationName"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_latitude_NAME = "latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_latitude_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_latitude_ID = "http://syrazo.de#latitude"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_gatewayIdentifier_NAME = "gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_gatewayIdentifier_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String ATTRIBUTE_Fan_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_HeartRateMonitor_NAME = "HeartRateMonitor"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_HeartRateMonitor_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_HeartRateMonitor_ID = "http://syrazo.de#HeartRateMonitor"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_batteryLevel_NAME = "batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_batteryLevel_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_batteryLevel_ID = "http://syrazo.de#batteryLevel"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_heartRate_NAME = "heartRate"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_heartRate_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_heartRate_ID = "http://syrazo.de#heartRate"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_pushButtonState_NAME = "pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_pushButtonState_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_pushButtonState_ID = "http://syrazo.de#pushButtonState"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_bodySensorLocation_NAME = "bodySensorLocation"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_bodySensorLocation_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_bodySensorLocation_ID = "http://syrazo.de#bodySensorLocation"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_apiUrl_NAME = "apiUrl"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_apiUrl_NAMESPACE = "http://syrazo.de"; //$NON-NLS-1$

    @Nonnull
    public final static String PROFILE_PROPERTY_HeartRateMonitor_apiUrl_ID = "http://syrazo.de#apiUrl"; //$NON-NLS-1$

}
