package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

/**
 * Name, namespace and identifier string constants for the Door, DoorBell,
 * ElectricalComponent and ElectricalDevice profiles, their properties and attributes.
 */
public final class DriverConstants {

    /** ATTRIBUTE_Door_configuredLocationName_NAME */
    @Nonnull public static final String ATTRIBUTE_Door_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_Door_configuredLocationName_ID = ATTRIBUTE_Door_configuredLocationName_NAMESPACE + "#configuredLocationName";

    /** ATTRIBUTE_Door_latitude_NAME */
    @Nonnull public static final String ATTRIBUTE_Door_latitude_NAME = "latitude";
    @Nonnull public static final String ATTRIBUTE_Door_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_Door_latitude_ID = ATTRIBUTE_Door_latitude_NAMESPACE + "#latitude";

    /** ATTRIBUTE_Door_gatewayIdentifier_NAME */
    @Nonnull public static final String ATTRIBUTE_Door_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull public static final String ATTRIBUTE_Door_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_Door_gatewayIdentifier_ID = ATTRIBUTE_Door_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    /** ATTRIBUTE_Door_northAzimuth_NAME */
    @Nonnull public static final String ATTRIBUTE_Door_northAzimuth_NAME = "northAzimuth";
    @Nonnull public static final String ATTRIBUTE_Door_northAzimuth_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_Door_northAzimuth_ID = ATTRIBUTE_Door_northAzimuth_NAMESPACE + "#northAzimuth";

    /** PROFILE_DoorBell_NAME "DoorBell" */
    @Nonnull public static final String PROFILE_DoorBell_NAME = "DoorBell";
    @Nonnull public static final String PROFILE_DoorBell_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_DoorBell_ID = PROFILE_DoorBell_NAMESPACE + "#DoorBell";

    /** PROFILE_PROPERTY_DoorBell_liveVideoSupportedResolutions_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoSupportedResolutions_NAME = "liveVideoSupportedResolutions";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoSupportedResolutions_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoSupportedResolutions_ID = PROFILE_PROPERTY_DoorBell_liveVideoSupportedResolutions_NAMESPACE + "#liveVideoSupportedResolutions";

    /** PROFILE_PROPERTY_DoorBell_liveVideoResolution_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoResolution_NAME = "liveVideoResolution";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoResolution_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoResolution_ID = PROFILE_PROPERTY_DoorBell_liveVideoResolution_NAMESPACE + "#liveVideoResolution";

    /** PROFILE_PROPERTY_DoorBell_powerUsage_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsage_NAME = "powerUsage";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsage_ID = PROFILE_PROPERTY_DoorBell_powerUsage_NAMESPACE + "#powerUsage";

    /** PROFILE_PROPERTY_DoorBell_connectionStatus_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_connectionStatus_NAME = "connectionStatus";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_connectionStatus_ID = PROFILE_PROPERTY_DoorBell_connectionStatus_NAMESPACE + "#connectionStatus";

    /** PROFILE_PROPERTY_DoorBell_rssi_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_rssi_NAME = "rssi";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_rssi_ID = PROFILE_PROPERTY_DoorBell_rssi_NAMESPACE + "#rssi";

    /** PROFILE_PROPERTY_DoorBell_liveVideoURI_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoURI_NAME = "liveVideoURI";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoURI_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveVideoURI_ID = PROFILE_PROPERTY_DoorBell_liveVideoURI_NAMESPACE + "#liveVideoURI";

    /** PROFILE_PROPERTY_DoorBell_powerUsageEstimate_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_powerUsageEstimate_ID = PROFILE_PROPERTY_DoorBell_powerUsageEstimate_NAMESPACE + "#powerUsageEstimate";

    /** PROFILE_PROPERTY_DoorBell_batteryLevel_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_batteryLevel_NAME = "batteryLevel";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_batteryLevel_ID = PROFILE_PROPERTY_DoorBell_batteryLevel_NAMESPACE + "#batteryLevel";

    /** PROFILE_PROPERTY_DoorBell_ringing_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_ringing_NAME = "ringing";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_ringing_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_ringing_ID = PROFILE_PROPERTY_DoorBell_ringing_NAMESPACE + "#ringing";

    /** PROFILE_PROPERTY_DoorBell_pushButtonState_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_pushButtonState_NAME = "pushButtonState";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_pushButtonState_ID = PROFILE_PROPERTY_DoorBell_pushButtonState_NAMESPACE + "#pushButtonState";

    /** PROFILE_PROPERTY_DoorBell_liveImageURI_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveImageURI_NAME = "liveImageURI";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveImageURI_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_liveImageURI_ID = PROFILE_PROPERTY_DoorBell_liveImageURI_NAMESPACE + "#liveImageURI";

    /** PROFILE_PROPERTY_DoorBell_apiUrl_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_apiUrl_NAME = "apiUrl";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_apiUrl_ID = PROFILE_PROPERTY_DoorBell_apiUrl_NAMESPACE + "#apiUrl";

    /** PROFILE_PROPERTY_DoorBell_deviceStatus_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_deviceStatus_NAME = "deviceStatus";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_deviceStatus_ID = PROFILE_PROPERTY_DoorBell_deviceStatus_NAMESPACE + "#deviceStatus";

    /** PROFILE_PROPERTY_DoorBell_on_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_on_NAME = "on";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_on_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_DoorBell_on_ID = PROFILE_PROPERTY_DoorBell_on_NAMESPACE + "#on";

    /** ATTRIBUTE_DoorBell_longitude_NAME */
    @Nonnull public static final String ATTRIBUTE_DoorBell_longitude_NAME = "longitude";
    @Nonnull public static final String ATTRIBUTE_DoorBell_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_DoorBell_longitude_ID = ATTRIBUTE_DoorBell_longitude_NAMESPACE + "#longitude";

    /** ATTRIBUTE_DoorBell_declaredMaximumPower_NAME */
    @Nonnull public static final String ATTRIBUTE_DoorBell_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull public static final String ATTRIBUTE_DoorBell_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_DoorBell_declaredMaximumPower_ID = ATTRIBUTE_DoorBell_declaredMaximumPower_NAMESPACE + "#declaredMaximumPower";

    /** ATTRIBUTE_DoorBell_configuredLocationName_NAME */
    @Nonnull public static final String ATTRIBUTE_DoorBell_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull public static final String ATTRIBUTE_DoorBell_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_DoorBell_configuredLocationName_ID = ATTRIBUTE_DoorBell_configuredLocationName_NAMESPACE + "#configuredLocationName";

    /** ATTRIBUTE_DoorBell_latitude_NAME */
    @Nonnull public static final String ATTRIBUTE_DoorBell_latitude_NAME = "latitude";
    @Nonnull public static final String ATTRIBUTE_DoorBell_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_DoorBell_latitude_ID = ATTRIBUTE_DoorBell_latitude_NAMESPACE + "#latitude";

    /** ATTRIBUTE_DoorBell_gatewayIdentifier_NAME */
    @Nonnull public static final String ATTRIBUTE_DoorBell_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull public static final String ATTRIBUTE_DoorBell_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_DoorBell_gatewayIdentifier_ID = ATTRIBUTE_DoorBell_gatewayIdentifier_NAMESPACE + "#gatewayIdentifier";

    /** PROFILE_ElectricalComponent_NAME "ElectricalComponent" */
    @Nonnull public static final String PROFILE_ElectricalComponent_NAME = "ElectricalComponent";
    @Nonnull public static final String PROFILE_ElectricalComponent_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_ElectricalComponent_ID = PROFILE_ElectricalComponent_NAMESPACE + "#ElectricalComponent";

    /** PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAME = "activeEnergyNegative";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_ID = PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAMESPACE + "#activeEnergyNegative";

    /** PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAME = "activePowerL1";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL1_ID = PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAMESPACE + "#activePowerL1";

    /** PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAME = "activePowerL2";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL2_ID = PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAMESPACE + "#activePowerL2";

    /** PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAME = "activeEnergyPositive";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_ID = PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAMESPACE + "#activeEnergyPositive";

    /** PROFILE_PROPERTY_ElectricalComponent_currentL3_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL3_NAME = "currentL3";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL3_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL3_ID = PROFILE_PROPERTY_ElectricalComponent_currentL3_NAMESPACE + "#currentL3";

    /** PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAME = "reactivePowerTotal";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_ID = PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAMESPACE + "#reactivePowerTotal";

    /** PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAME = "voltageL1";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL1_ID = PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAMESPACE + "#voltageL1";

    /** PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAME = "voltageL3";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL3_ID = PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAMESPACE + "#voltageL3";

    /** PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAME = "reactivePowerL2";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_ID = PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAMESPACE + "#reactivePowerL2";

    /** PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAME = "reactivePowerL3";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_ID = PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAMESPACE + "#reactivePowerL3";

    /** PROFILE_PROPERTY_ElectricalComponent_currentL1_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL1_NAME = "currentL1";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL1_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL1_ID = PROFILE_PROPERTY_ElectricalComponent_currentL1_NAMESPACE + "#currentL1";

    /** PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_ID = PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAMESPACE + "#reactiveEnergyPositive";

    /** PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAME = "activePowerL3";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerL3_ID = PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAMESPACE + "#activePowerL3";

    /** PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAME = "reactivePowerL1";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_ID = PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAMESPACE + "#reactivePowerL1";

    /** PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAME = "currentTotal";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentTotal_ID = PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAMESPACE + "#currentTotal";

    /** PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAME = "activePowerTotal";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_ID = PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAMESPACE + "#activePowerTotal";

    /** PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_ID = PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAMESPACE + "#reactiveEnergyNegative";

    /** PROFILE_PROPERTY_ElectricalComponent_activePowerTotalSetPoint_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotalSetPoint_NAME = "activePowerTotalSetPoint";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotalSetPoint_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_activePowerTotalSetPoint_ID = PROFILE_PROPERTY_ElectricalComponent_activePowerTotalSetPoint_NAMESPACE + "#activePowerTotalSetPoint";

    /** PROFILE_PROPERTY_ElectricalComponent_currentL2_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL2_NAME = "currentL2";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL2_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_currentL2_ID = PROFILE_PROPERTY_ElectricalComponent_currentL2_NAMESPACE + "#currentL2";

    /** PROFILE_PROPERTY_ElectricalComponent_deviceStatus_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_deviceStatus_NAME = "deviceStatus";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_deviceStatus_ID = PROFILE_PROPERTY_ElectricalComponent_deviceStatus_NAMESPACE + "#deviceStatus";

    /** PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAME */
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAME = "voltageL2";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_PROPERTY_ElectricalComponent_voltageL2_ID = PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAMESPACE + "#voltageL2";

    /** ATTRIBUTE_ElectricalComponent_maxActiveTotalPower_NAME */
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_maxActiveTotalPower_NAME = "maxActiveTotalPower";
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_maxActiveTotalPower_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_maxActiveTotalPower_ID = ATTRIBUTE_ElectricalComponent_maxActiveTotalPower_NAMESPACE + "#maxActiveTotalPower";

    /** ATTRIBUTE_ElectricalComponent_minActiveTotalPower_NAME */
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_minActiveTotalPower_NAME = "minActiveTotalPower";
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_minActiveTotalPower_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String ATTRIBUTE_ElectricalComponent_minActiveTotalPower_ID = ATTRIBUTE_ElectricalComponent_minActiveTotalPower_NAMESPACE + "#minActiveTotalPower";

    /** PROFILE_ElectricalDevice_NAME "ElectricalDevice" */
    @Nonnull  public static final String PROFILE_ElectricalDevice_NAME = "ElectricalDevice";
    @Nonnull  public static final String PROFILE_ElectricalDevice_NAMESPACE = "http://syrazo.de";
    @Nonnull  public static final String PROFILE_ElectricalDevice_ID = PROFILE_ElectricalDevice_NAMESPACE + "#ElectricalDevice";

    /** PROFILE_PROPERTY_ElectricalDevice_powerUsageEstimate_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsageEstimate_NAME = "powerUsageEstimate";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsageEstimate_ID = PROFILE_PROPERTY_ElectricalDevice_powerUsageEstimate_NAMESPACE + "#powerUsageEstimate";

    /** PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAME = "powerUsage";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_powerUsage_ID = PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAMESPACE + "#powerUsage";

    /** PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAME = "batteryLevel";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_batteryLevel_ID = PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAMESPACE + "#batteryLevel";

    /** PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAME = "pushButtonState";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_pushButtonState_ID = PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAMESPACE + "#pushButtonState";

    /** PROFILE_PROPERTY_ElectricalDevice_apiUrl_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_apiUrl_NAME = "apiUrl";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_apiUrl_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_apiUrl_ID = PROFILE_PROPERTY_ElectricalDevice_apiUrl_NAMESPACE + "#apiUrl";

    /** PROFILE_PROPERTY_ElectricalDevice_deviceStatus_NAME */
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_deviceStatus_NAME = "deviceStatus";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_deviceStatus_NAMESPACE = "http://syrazo.de";

}
