package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

/**
 * String constants that name the profiles, profile properties and attributes of the device types
 * known to the drivers.
 */
public final class DriverConstants {

    //
    // syrazo.de > CoffeeMachine
    //
	
    /**
     * the namespace of the `CoffeeMachine` profile property `on`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_on_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `on` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_on_ID = PROFILE_PROPERTY_CoffeeMachine_on_NAMESPACE + "#on";

    /**
     * the name of the `CoffeeMachine` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAME = "connectionStatus";
    /**
     * the namespace of the `CoffeeMachine` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `connectionStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_connectionStatus_ID = PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_CoffeeMachine_connectionStatus_NAME;

    /**
     * the name of the `CoffeeMachine` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_rssi_NAME = "rssi";
    /**
     * the namespace of the `CoffeeMachine` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_rssi_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `rssi` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CoffeeMachine_rssi_ID = PROFILE_PROPERTY_CoffeeMachine_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_CoffeeMachine_rssi_NAME;

    /**
     * the name of the `CoffeeMachine` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_longitude_NAME = "longitude";
    /**
     * the namespace of the `CoffeeMachine` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_longitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `longitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_longitude_ID = ATTRIBUTE_CoffeeMachine_longitude_NAMESPACE + "#" + ATTRIBUTE_CoffeeMachine_longitude_NAME;

    /**
     * the name of the `CoffeeMachine` attribute `declaredMaximumPower`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_declaredMaximumPower_NAME = "declaredMaximumPower";
    /**
     * the namespace of the `CoffeeMachine` attribute `declaredMaximumPower`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `declaredMaximumPower` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_declaredMaximumPower_ID = ATTRIBUTE_CoffeeMachine_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_CoffeeMachine_declaredMaximumPower_NAME;

    /**
     * the name of the `CoffeeMachine` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_configuredLocationName_NAME = "configuredLocationName";
    /**
     * the namespace of the `CoffeeMachine` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_configuredLocationName_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `configuredLocationName` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_configuredLocationName_ID = ATTRIBUTE_CoffeeMachine_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_CoffeeMachine_configuredLocationName_NAME;

    /**
     * the name of the `CoffeeMachine` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_latitude_NAME = "latitude";
    /**
     * the namespace of the `CoffeeMachine` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_latitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `latitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_latitude_ID = ATTRIBUTE_CoffeeMachine_latitude_NAMESPACE + "#" + ATTRIBUTE_CoffeeMachine_latitude_NAME;

    /**
     * the name of the `CoffeeMachine` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_gatewayIdentifier_NAME = "gatewayIdentifier";
    /**
     * the namespace of the `CoffeeMachine` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `gatewayIdentifier` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CoffeeMachine_gatewayIdentifier_ID = ATTRIBUTE_CoffeeMachine_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_CoffeeMachine_gatewayIdentifier_NAME;

    //
    // syrazo.de > ContactSensor
    //
	
    /**
     * the name of the `syrazo.de` profile `ContactSensor`
     *
     */
    public static final @Nonnull String PROFILE_ContactSensor_NAME = "ContactSensor";
    /**
     * the namespace of the `syrazo.de` profile `ContactSensor`
     *
     */
    public static final @Nonnull String PROFILE_ContactSensor_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `ContactSensor` profile
     *
     */
    public static final @Nonnull String PROFILE_ContactSensor_ID = PROFILE_ContactSensor_NAMESPACE + "#" + PROFILE_ContactSensor_NAME;

    /**
     * the name of the `ContactSensor` profile property `contactDetected`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_contactDetected_NAME = "contactDetected";
    /**
     * the namespace of the `ContactSensor` profile property `contactDetected`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_contactDetected_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `contactDetected` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_contactDetected_ID = PROFILE_PROPERTY_ContactSensor_contactDetected_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_contactDetected_NAME;

    /**
     * the name of the `ContactSensor` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_batteryLevel_NAME = "batteryLevel";
    /**
     * the namespace of the `ContactSensor` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `batteryLevel` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_batteryLevel_ID = PROFILE_PROPERTY_ContactSensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_batteryLevel_NAME;

    /**
     * the name of the `ContactSensor` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_pushButtonState_NAME = "pushButtonState";
    /**
     * the namespace of the `ContactSensor` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `pushButtonState` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_pushButtonState_ID = PROFILE_PROPERTY_ContactSensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_pushButtonState_NAME;

    /**
     * the name of the `ContactSensor` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_apiUrl_NAME = "apiUrl";
    /**
     * the namespace of the `ContactSensor` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_apiUrl_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `apiUrl` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_apiUrl_ID = PROFILE_PROPERTY_ContactSensor_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_apiUrl_NAME;

    /**
     * the name of the `ContactSensor` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_deviceStatus_NAME = "deviceStatus";
    /**
     * the namespace of the `ContactSensor` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `deviceStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_deviceStatus_ID = PROFILE_PROPERTY_ContactSensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_deviceStatus_NAME;

    /**
     * the name of the `ContactSensor` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_connectionStatus_NAME = "connectionStatus";
    /**
     * the namespace of the `ContactSensor` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `connectionStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_connectionStatus_ID = PROFILE_PROPERTY_ContactSensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_connectionStatus_NAME;

    /**
     * the name of the `ContactSensor` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_rssi_NAME = "rssi";
    /**
     * the namespace of the `ContactSensor` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_rssi_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `rssi` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_ContactSensor_rssi_ID = PROFILE_PROPERTY_ContactSensor_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_ContactSensor_rssi_NAME;

    /**
     * the name of the `ContactSensor` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_longitude_NAME = "longitude";
    /**
     * the namespace of the `ContactSensor` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_longitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `longitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_longitude_ID = ATTRIBUTE_ContactSensor_longitude_NAMESPACE + "#" + ATTRIBUTE_ContactSensor_longitude_NAME;

    /**
     * the name of the `ContactSensor` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_configuredLocationName_NAME = "configuredLocationName";
    /**
     * the namespace of the `ContactSensor` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `configuredLocationName` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_configuredLocationName_ID = ATTRIBUTE_ContactSensor_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_ContactSensor_configuredLocationName_NAME;

    /**
     * the name of the `ContactSensor` attribute `contactSensorMountingType`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_contactSensorMountingType_NAME = "contactSensorMountingType";
    /**
     * the namespace of the `ContactSensor` attribute `contactSensorMountingType`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_contactSensorMountingType_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `contactSensorMountingType` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_contactSensorMountingType_ID = ATTRIBUTE_ContactSensor_contactSensorMountingType_NAMESPACE + "#" + ATTRIBUTE_ContactSensor_contactSensorMountingType_NAME;

    /**
     * the name of the `ContactSensor` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_latitude_NAME = "latitude";
    /**
     * the namespace of the `ContactSensor` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_latitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `latitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_latitude_ID = ATTRIBUTE_ContactSensor_latitude_NAMESPACE + "#" + ATTRIBUTE_ContactSensor_latitude_NAME;

    /**
     * the name of the `ContactSensor` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_gatewayIdentifier_NAME = "gatewayIdentifier";
    /**
     * the namespace of the `ContactSensor` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `gatewayIdentifier` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_ContactSensor_gatewayIdentifier_ID = ATTRIBUTE_ContactSensor_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_ContactSensor_gatewayIdentifier_NAME;

    //
    // syrazo.de > CookTopWithOneHob
    //
	
    /**
     * the name of the `syrazo.de` profile `CookTopWithOneHob`
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithOneHob_NAME = "CookTopWithOneHob";
    /**
     * the namespace of the `syrazo.de` profile `CookTopWithOneHob`
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithOneHob_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `CookTopWithOneHob` profile
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithOneHob_ID = PROFILE_CookTopWithOneHob_NAMESPACE + "#" + PROFILE_CookTopWithOneHob_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `powerUsageEstimate`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsageEstimate_NAME = "powerUsageEstimate";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `powerUsageEstimate`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `powerUsageEstimate` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsageEstimate_ID = PROFILE_PROPERTY_CookTopWithOneHob_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_powerUsageEstimate_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `powerUsage`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAME = "powerUsage";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `powerUsage`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `powerUsage` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_ID = PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_powerUsage_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAME = "batteryLevel";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `batteryLevel` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_ID = PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_batteryLevel_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `hob1HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAME = "hob1HeatLevelRemaining";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `hob1HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob1HeatLevelRemaining` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelRemaining_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAME = "pushButtonState";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `pushButtonState` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_ID = PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_pushButtonState_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_apiUrl_NAME = "apiUrl";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_apiUrl_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `apiUrl` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_apiUrl_ID = PROFILE_PROPERTY_CookTopWithOneHob_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_apiUrl_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `hob1HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAME = "hob1HeatLevelSetting";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `hob1HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob1HeatLevelSetting` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_hob1HeatLevelSetting_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAME = "deviceStatus";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `deviceStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_ID = PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_deviceStatus_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `on`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_on_NAME = "on";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `on`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_on_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `on` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_on_ID = PROFILE_PROPERTY_CookTopWithOneHob_on_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_on_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAME = "connectionStatus";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `connectionStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_ID = PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_connectionStatus_NAME;

    /**
     * the name of the `CookTopWithOneHob` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_rssi_NAME = "rssi";
    /**
     * the namespace of the `CookTopWithOneHob` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_rssi_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `rssi` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithOneHob_rssi_ID = PROFILE_PROPERTY_CookTopWithOneHob_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithOneHob_rssi_NAME;

    /**
     * the name of the `CookTopWithOneHob` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_longitude_NAME = "longitude";
    /**
     * the namespace of the `CookTopWithOneHob` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_longitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `longitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_longitude_ID = ATTRIBUTE_CookTopWithOneHob_longitude_NAMESPACE + "#" + ATTRIBUTE_CookTopWithOneHob_longitude_NAME;

    /**
     * the name of the `CookTopWithOneHob` attribute `declaredMaximumPower`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_declaredMaximumPower_NAME = "declaredMaximumPower";
    /**
     * the namespace of the `CookTopWithOneHob` attribute `declaredMaximumPower`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `declaredMaximumPower` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_declaredMaximumPower_ID = ATTRIBUTE_CookTopWithOneHob_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_CookTopWithOneHob_declaredMaximumPower_NAME;

    /**
     * the name of the `CookTopWithOneHob` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_configuredLocationName_NAME = "configuredLocationName";
    /**
     * the namespace of the `CookTopWithOneHob` attribute `configuredLocationName`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_configuredLocationName_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `configuredLocationName` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_configuredLocationName_ID = ATTRIBUTE_CookTopWithOneHob_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_CookTopWithOneHob_configuredLocationName_NAME;

    /**
     * the name of the `CookTopWithOneHob` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_latitude_NAME = "latitude";
    /**
     * the namespace of the `CookTopWithOneHob` attribute `latitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_latitude_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `latitude` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_latitude_ID = ATTRIBUTE_CookTopWithOneHob_latitude_NAMESPACE + "#" + ATTRIBUTE_CookTopWithOneHob_latitude_NAME;

    /**
     * the name of the `CookTopWithOneHob` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_gatewayIdentifier_NAME = "gatewayIdentifier";
    /**
     * the namespace of the `CookTopWithOneHob` attribute `gatewayIdentifier`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `gatewayIdentifier` attribute
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithOneHob_gatewayIdentifier_ID = ATTRIBUTE_CookTopWithOneHob_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_CookTopWithOneHob_gatewayIdentifier_NAME;

    //
    // syrazo.de > CookTopWithTwoHobs
    //
	
    /**
     * the name of the `syrazo.de` profile `CookTopWithTwoHobs`
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithTwoHobs_NAME = "CookTopWithTwoHobs";
    /**
     * the namespace of the `syrazo.de` profile `CookTopWithTwoHobs`
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithTwoHobs_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `CookTopWithTwoHobs` profile
     *
     */
    public static final @Nonnull String PROFILE_CookTopWithTwoHobs_ID = PROFILE_CookTopWithTwoHobs_NAMESPACE + "#" + PROFILE_CookTopWithTwoHobs_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `hob2HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_NAME = "hob2HeatLevelSetting";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `hob2HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob2HeatLevelSetting` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `powerUsage`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAME = "powerUsage";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `powerUsage`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `powerUsage` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `hob1HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAME = "hob1HeatLevelRemaining";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `hob1HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob1HeatLevelRemaining` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `hob1HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAME = "hob1HeatLevelSetting";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `hob1HeatLevelSetting`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob1HeatLevelSetting` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAME = "connectionStatus";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `connectionStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `connectionStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_rssi_NAME = "rssi";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `rssi`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_rssi_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `rssi` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_rssi_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_rssi_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `powerUsageEstimate`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsageEstimate_NAME = "powerUsageEstimate";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `powerUsageEstimate`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `powerUsageEstimate` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsageEstimate_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsageEstimate_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsageEstimate_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAME = "batteryLevel";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `batteryLevel`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `batteryLevel` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAME = "pushButtonState";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `pushButtonState`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `pushButtonState` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `hob2HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAME = "hob2HeatLevelRemaining";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `hob2HeatLevelRemaining`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `hob2HeatLevelRemaining` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_apiUrl_NAME = "apiUrl";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `apiUrl`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_apiUrl_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `apiUrl` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_apiUrl_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_apiUrl_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_apiUrl_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAME = "deviceStatus";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `deviceStatus`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `deviceStatus` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` profile property `on`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAME = "on";
    /**
     * the namespace of the `CookTopWithTwoHobs` profile property `on`
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAMESPACE = "http://syrazo.de";
    /**
     * the id of the `on` profile property
     *
     */
    public static final @Nonnull String PROFILE_PROPERTY_CookTopWithTwoHobs_on_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAME;

    /**
     * the name of the `CookTopWithTwoHobs` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithTwoHobs_longitude_NAME = "longitude";
    /**
     * the namespace of the `CookTopWithTwoHobs` attribute `longitude`
     *
     */
    public static final @Nonnull String ATTRIBUTE_CookTopWithTwoHobs_longitude_NAMESPACE = "http://syrazo.de";
}
