package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

/**
 * Name, namespace and ID constants for several device profiles and their attributes and properties.
 */
public final class DriverConstants {

    @Nonnull
    public final static String ATTRIBUTE_Oven_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_Oven_longitude_ID = ATTRIBUTE_Oven_longitude_NAMESPACE + "#longitude";
    @Nonnull
    public final static String ATTRIBUTE_Oven_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public final static String ATTRIBUTE_Oven_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_Oven_declaredMaximumPower_ID = ATTRIBUTE_Oven_declaredMaximumPower_NAMESPACE + "#declaredMaximumPower";
    @Nonnull
    public final static String ATTRIBUTE_Oven_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_Oven_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_Oven_configuredLocationName_ID = ATTRIBUTE_Oven_configuredLocationName_NAMESPACE + "#configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_Oven_latitude_NAME = "latitude";
    @Nonnull
    public final static String ATTRIBUTE_Oven_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_Oven_latitude_ID = ATTRIBUTE_Oven_latitude_NAMESPACE + "#latitude";
    @Nonnull
    public final static String ATTRIBUTE_Oven_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public final static String ATTRIBUTE_Oven_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_Oven_gatewayIdentifier_ID = ATTRIBUTE_Oven_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    @Nonnull
    public final static String PROFILE_ParkingLot_NAME = "ParkingLot";
    @Nonnull
    public final static String PROFILE_ParkingLot_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_ParkingLot_ID = PROFILE_ParkingLot_NAMESPACE + "#" + PROFILE_ParkingLot_NAME;
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_batteryLevel_ID = PROFILE_PROPERTY_ParkingLot_batteryLevel_NAMESPACE + "#batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_pushButtonState_ID = PROFILE_PROPERTY_ParkingLot_pushButtonState_NAMESPACE + "#pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_apiUrl_NAME = "apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_apiUrl_ID = PROFILE_PROPERTY_ParkingLot_apiUrl_NAMESPACE + "#apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_deviceStatus_ID = PROFILE_PROPERTY_ParkingLot_deviceStatus_NAMESPACE + "#deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_occupancyStatus_NAME = "occupancyStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_occupancyStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_occupancyStatus_ID = PROFILE_PROPERTY_ParkingLot_occupancyStatus_NAMESPACE + "#occupancyStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_connectionStatus_ID = PROFILE_PROPERTY_ParkingLot_connectionStatus_NAMESPACE + "#connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_rssi_NAME = "rssi";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_ParkingLot_rssi_ID = PROFILE_PROPERTY_ParkingLot_rssi_NAMESPACE + "#rssi";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_longitude_NAME = "longitude";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_longitude_ID = ATTRIBUTE_ParkingLot_longitude_NAMESPACE + "#longitude";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_configuredLocationName_ID = ATTRIBUTE_ParkingLot_configuredLocationName_NAMESPACE + "#configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_latitude_NAME = "latitude";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_latitude_ID = ATTRIBUTE_ParkingLot_latitude_NAMESPACE + "#latitude";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_ParkingLot_gatewayIdentifier_ID = ATTRIBUTE_ParkingLot_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    @Nonnull
    public final static String PROFILE_PC_NAME = "PC";
    @Nonnull
    public final static String PROFILE_PC_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PC_ID = PROFILE_PC_NAMESPACE + "#" + PROFILE_PC_NAME;
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsageEstimate_ID = PROFILE_PROPERTY_PC_powerUsageEstimate_NAMESPACE + "#powerUsageEstimate";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsage_NAME = "powerUsage";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_powerUsage_ID = PROFILE_PROPERTY_PC_powerUsage_NAMESPACE + "#powerUsage";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_batteryLevel_ID = PROFILE_PROPERTY_PC_batteryLevel_NAMESPACE + "#batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_pushButtonState_ID = PROFILE_PROPERTY_PC_pushButtonState_NAMESPACE + "#pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_apiUrl_NAME = "apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_apiUrl_ID = PROFILE_PROPERTY_PC_apiUrl_NAMESPACE + "#apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_deviceStatus_ID = PROFILE_PROPERTY_PC_deviceStatus_NAMESPACE + "#deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_on_NAME = "on";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_on_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_on_ID = PROFILE_PROPERTY_PC_on_NAMESPACE + "#on";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_connectionStatus_ID = PROFILE_PROPERTY_PC_connectionStatus_NAMESPACE + "#connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_rssi_NAME = "rssi";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PC_rssi_ID = PROFILE_PROPERTY_PC_rssi_NAMESPACE + "#rssi";
    @Nonnull
    public final static String ATTRIBUTE_PC_longitude_NAME = "longitude";
    @Nonnull
    public final static String ATTRIBUTE_PC_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PC_longitude_ID = ATTRIBUTE_PC_longitude_NAMESPACE + "#longitude";
    @Nonnull
    public final static String ATTRIBUTE_PC_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull
    public final static String ATTRIBUTE_PC_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PC_declaredMaximumPower_ID = ATTRIBUTE_PC_declaredMaximumPower_NAMESPACE + "#declaredMaximumPower";
    @Nonnull
    public final static String ATTRIBUTE_PC_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PC_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PC_configuredLocationName_ID = ATTRIBUTE_PC_configuredLocationName_NAMESPACE + "#configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PC_latitude_NAME = "latitude";
    @Nonnull
    public final static String ATTRIBUTE_PC_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PC_latitude_ID = ATTRIBUTE_PC_latitude_NAMESPACE + "#latitude";
    @Nonnull
    public final static String ATTRIBUTE_PC_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public final static String ATTRIBUTE_PC_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PC_gatewayIdentifier_ID = ATTRIBUTE_PC_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    @Nonnull
    public final static String PROFILE_PedestrianCrossing_NAME = "PedestrianCrossing";
    @Nonnull
    public final static String PROFILE_PedestrianCrossing_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PedestrianCrossing_ID = PROFILE_PedestrianCrossing_NAMESPACE + "#" + PROFILE_PedestrianCrossing_NAME;
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_batteryLevel_ID = PROFILE_PROPERTY_PedestrianCrossing_batteryLevel_NAMESPACE + "#batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_crossingsPerMinute_NAME = "crossingsPerMinute";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_crossingsPerMinute_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_crossingsPerMinute_ID = PROFILE_PROPERTY_PedestrianCrossing_crossingsPerMinute_NAMESPACE + "#crossingsPerMinute";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_pushButtonState_ID = PROFILE_PROPERTY_PedestrianCrossing_pushButtonState_NAMESPACE + "#pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_apiUrl_NAME = "apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_apiUrl_ID = PROFILE_PROPERTY_PedestrianCrossing_apiUrl_NAMESPACE + "#apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_deviceStatus_ID = PROFILE_PROPERTY_PedestrianCrossing_deviceStatus_NAMESPACE + "#deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_connectionStatus_ID = PROFILE_PROPERTY_PedestrianCrossing_connectionStatus_NAMESPACE + "#connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_rssi_NAME = "rssi";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianCrossing_rssi_ID = PROFILE_PROPERTY_PedestrianCrossing_rssi_NAMESPACE + "#rssi";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_longitude_NAME = "longitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_longitude_ID = ATTRIBUTE_PedestrianCrossing_longitude_NAMESPACE + "#longitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_configuredLocationName_ID = ATTRIBUTE_PedestrianCrossing_configuredLocationName_NAMESPACE + "#configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_latitude_NAME = "latitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_latitude_ID = ATTRIBUTE_PedestrianCrossing_latitude_NAMESPACE + "#latitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianCrossing_gatewayIdentifier_ID = ATTRIBUTE_PedestrianCrossing_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    @Nonnull
    public final static String PROFILE_PedestrianLight_NAME = "PedestrianLight";
    @Nonnull
    public final static String PROFILE_PedestrianLight_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PedestrianLight_ID = PROFILE_PedestrianLight_NAMESPACE + "#" + PROFILE_PedestrianLight_NAME;
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianLightState_NAME = "pedestrianLightState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianLightState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianLightState_ID = PROFILE_PROPERTY_PedestrianLight_pedestrianLightState_NAMESPACE + "#pedestrianLightState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_batteryLevel_NAME = "batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_batteryLevel_ID = PROFILE_PROPERTY_PedestrianLight_batteryLevel_NAMESPACE + "#batteryLevel";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pushButtonState_NAME = "pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pushButtonState_ID = PROFILE_PROPERTY_PedestrianLight_pushButtonState_NAMESPACE + "#pushButtonState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_apiUrl_NAME = "apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_apiUrl_ID = PROFILE_PROPERTY_PedestrianLight_apiUrl_NAMESPACE + "#apiUrl";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianSpeakerState_NAME = "pedestrianSpeakerState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianSpeakerState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_pedestrianSpeakerState_ID = PROFILE_PROPERTY_PedestrianLight_pedestrianSpeakerState_NAMESPACE + "#pedestrianSpeakerState";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_deviceStatus_NAME = "deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_deviceStatus_ID = PROFILE_PROPERTY_PedestrianLight_deviceStatus_NAMESPACE + "#deviceStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_connectionStatus_NAME = "connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_connectionStatus_ID = PROFILE_PROPERTY_PedestrianLight_connectionStatus_NAMESPACE + "#connectionStatus";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_rssi_NAME = "rssi";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String PROFILE_PROPERTY_PedestrianLight_rssi_ID = PROFILE_PROPERTY_PedestrianLight_rssi_NAMESPACE + "#rssi";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_longitude_NAME = "longitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_longitude_ID = ATTRIBUTE_PedestrianLight_longitude_NAMESPACE + "#longitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_configuredLocationName_ID = ATTRIBUTE_PedestrianLight_configuredLocationName_NAMESPACE + "#configuredLocationName";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_latitude_NAME = "latitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_latitude_ID = ATTRIBUTE_PedestrianLight_latitude_NAMESPACE + "#latitude";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public final static String ATTRIBUTE_PedestrianLight_gatewayIdentifier_ID = ATTRIBUTE_PedestrianLight_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    @Nonnull
    public final static String PROFILE_PersonalScale_NAME = "PersonalScale";
    @Nonnull
    public final static String PROFILE_PersonalScale_NAMESPACE = "http://syrazo.de";
}
