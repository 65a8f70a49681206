package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

/**
 * This class holds several constants usefull for interacting with the Syrazo Framework
 */
public final class DriverConstants
{
    /**
     * This property is used to get or set the battery level of a physical sensor device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>batteryLevel</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#batteryLevel</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * This property is used to get or set the device status of a device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>deviceStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#deviceStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PhysicalSensorDevice_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Name, namespace and ID of the PowerDensitySensor profile.
     */
    public static final @Nonnull String PROFILE_PowerDensitySensor_NAME = "PowerDensitySensor";
    public static final @Nonnull String PROFILE_PowerDensitySensor_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PowerDensitySensor_ID = "http://syrazo.de#PowerDensitySensor";

    /**
     * This property is used to get or set the current powerdensity in the environment, where the device is located.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>powerDensity</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#powerDensity</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_powerDensity_NAME = "powerDensity";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_powerDensity_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_powerDensity_ID = "http://syrazo.de#powerDensity";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    /**
     * This property is used to get or set the battery level of a physical sensor device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>batteryLevel</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#batteryLevel</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * This property is used to get or set the device status of a device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>deviceStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#deviceStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PowerDensitySensor_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Name, namespace and ID of the PushButton profile.
     */
    public static final @Nonnull String PROFILE_PushButton_NAME = "PushButton";
    public static final @Nonnull String PROFILE_PushButton_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PushButton_ID = "http://syrazo.de#PushButton";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_PushButton_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_PushButton_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_PushButton_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * Name, namespace and ID of the Pyranometer profile.
     */
    public static final @Nonnull String PROFILE_Pyranometer_NAME = "Pyranometer";
    public static final @Nonnull String PROFILE_Pyranometer_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_Pyranometer_ID = "http://syrazo.de#Pyranometer";

    /**
     * This property is used to get or set the value of the current global horizontal irradiance.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>globalHorizontalIrradiance</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#globalHorizontalIrradiance</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_globalHorizontalIrradiance_NAME = "globalHorizontalIrradiance";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_globalHorizontalIrradiance_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_globalHorizontalIrradiance_ID = "http://syrazo.de#globalHorizontalIrradiance";

    /**
     * This property is used to get or set the value of the current diffuse horizontal irradiance.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>diffuseHorizontalIrradiance</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#diffuseHorizontalIrradiance</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_diffuseHorizontalIrradiance_NAME = "diffuseHorizontalIrradiance";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_diffuseHorizontalIrradiance_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_diffuseHorizontalIrradiance_ID = "http://syrazo.de#diffuseHorizontalIrradiance";

    /**
     * This property is used to get or set the value of the direct normal irradiance.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>directNormalIrradiance</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#directNormalIrradiance</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_directNormalIrradiance_NAME = "directNormalIrradiance";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_directNormalIrradiance_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_directNormalIrradiance_ID = "http://syrazo.de#directNormalIrradiance";

    /**
     * This property is used to get or set the value of the current temperature of the pyranometer.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>currentEnvironmentTemperature</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#currentEnvironmentTemperature</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_currentEnvironmentTemperature_ID = "http://syrazo.de#currentEnvironmentTemperature";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    /**
     * This property is used to get or set the battery level of a physical sensor device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>batteryLevel</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#batteryLevel</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * This property is used to get or set the device status of a device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>deviceStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#deviceStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Pyranometer_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Name, namespace and ID of the Radio profile.
     */
    public static final @Nonnull String PROFILE_Radio_NAME = "Radio";
    public static final @Nonnull String PROFILE_Radio_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_Radio_ID = "http://syrazo.de#Radio";

    /**
     * This property is used to get or set the status of the corresponding program.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>programName</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#programName</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_programName_NAME = "programName";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_programName_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_programName_ID = "http://syrazo.de#programName";

    /**
     * This property is used to get or set the volume of the corresponding program.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>soundVolume</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#soundVolume</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_soundVolume_NAME = "soundVolume";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_soundVolume_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_soundVolume_ID = "http://syrazo.de#soundVolume";

    /**
     * This property is used to get or set the current powerusage of the actuator device.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>powerUsage</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#powerUsage</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_powerUsage_NAME = "powerUsage";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_powerUsage_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_powerUsage_ID = "http://syrazo.de#powerUsage";

    /**
     * This property is used to get or set the value to turn the device on and off.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>on</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#on</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_on_NAME = "on";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_on_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_on_ID = "http://syrazo.de#on";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    /**
     * This property is used to get or set the battery level of a physical sensor device.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>batteryLevel</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#batteryLevel</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * This property is used to get or set the state of a pushbutton.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * This property is used to get or set the device status of a device.
     *
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>deviceStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#deviceStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Radio_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Radio_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Name, namespace and ID of the Refrigerator profile.
     */
    public static final @Nonnull String PROFILE_Refrigerator_NAME = "Refrigerator";
    public static final @Nonnull String PROFILE_Refrigerator_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_Refrigerator_ID = "http://syrazo.de#Refrigerator";

    /**
     * This property is used to get or set the current set temperature of the freezer.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>freezerTemperatureSetting</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#freezerTemperatureSetting</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_freezerTemperatureSetting_NAME = "freezerTemperatureSetting";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_freezerTemperatureSetting_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_freezerTemperatureSetting_ID = "http://syrazo.de#freezerTemperatureSetting";

    /**
     * This property is used to get or set the current set temperature of the refrigerator.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>refrigeratorTemperatureSetting</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#refrigeratorTemperatureSetting</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_refrigeratorTemperatureSetting_NAME = "refrigeratorTemperatureSetting";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_refrigeratorTemperatureSetting_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_refrigeratorTemperatureSetting_ID = "http://syrazo.de#refrigeratorTemperatureSetting";

    /**
     * This property is used to get or set the current powerusage of the actuator device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>powerUsage</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#powerUsage</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_powerUsage_NAME = "powerUsage";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_powerUsage_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_powerUsage_ID = "http://syrazo.de#powerUsage";

    /**
     * This property is used to get or set the value to turn the device on and off.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>on</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#on</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_on_NAME = "on";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_on_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_on_ID = "http://syrazo.de#on";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    /**
     * This property is used to get or set the battery level of a physical sensor device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>batteryLevel</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#batteryLevel</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * This property is used to get or set the device status of a device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>deviceStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#deviceStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_Refrigerator_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Name, namespace and ID of the RemoteControl profile.
     */
    public static final @Nonnull String PROFILE_RemoteControl_NAME = "RemoteControl";
    public static final @Nonnull String PROFILE_RemoteControl_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_RemoteControl_ID = "http://syrazo.de#RemoteControl";

    /**
     * This property is used to get or set the current powerusage of the actuator device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>powerUsage</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#powerUsage</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_powerUsage_NAME = "powerUsage";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_powerUsage_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_powerUsage_ID = "http://syrazo.de#powerUsage";

    /**
     * This property is used to get or set the value to turn the device on and off.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>on</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#on</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_on_NAME = "on";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_on_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_on_ID = "http://syrazo.de#on";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_connectionStatus_ID = "http://syrazo.de#connectionStatus";

    /**
     * This property is used to get or set the battery level of a physical sensor device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>batteryLevel</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#batteryLevel</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_batteryLevel_NAME = "batteryLevel";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_batteryLevel_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_batteryLevel_ID = "http://syrazo.de#batteryLevel";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * This property is used to get or set the device status of a device.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>deviceStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#deviceStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_deviceStatus_NAME = "deviceStatus";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_deviceStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RemoteControl_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    /**
     * Name, namespace and ID of the RockerSwitch profile.
     */
    public static final @Nonnull String PROFILE_RockerSwitch_NAME = "RockerSwitch";
    public static final @Nonnull String PROFILE_RockerSwitch_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_RockerSwitch_ID = "http://syrazo.de#RockerSwitch";

    /**
     * This property is used to get or set the horizontal state of a rokcerSwitch.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>rockerSwitchHorizontalStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#rockerSwitchHorizontalStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchHorizontalStatus_NAME = "rockerSwitchHorizontalStatus";
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchHorizontalStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchHorizontalStatus_ID = "http://syrazo.de#rockerSwitchHorizontalStatus";

    /**
     * This property is used to get or set the vertical state of a rokcerSwitch.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>rockerSwitchVerticalStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#rockerSwitchVerticalStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchVerticalStatus_NAME = "rockerSwitchVerticalStatus";
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchVerticalStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RockerSwitch_rockerSwitchVerticalStatus_ID = "http://syrazo.de#rockerSwitchVerticalStatus";

    /**
     * Name, namespace and ID of the RotarySensor profile.
     */
    public static final @Nonnull String PROFILE_RotarySensor_NAME = "RotarySensor";
    public static final @Nonnull String PROFILE_RotarySensor_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_RotarySensor_ID = "http://syrazo.de#RotarySensor";

    /**
     * This property is used to get or set the degree of rotation of a rotationdetection sensor.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>rotationStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#rotationStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_rotationStatus_NAME = "rotationStatus";
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_rotationStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_rotationStatus_ID = "http://syrazo.de#rotationStatus";

    /**
     * This property is used to get or set the state of a pushbutton.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>pushButtonState</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#pushButtonState</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_pushButtonState_NAME = "pushButtonState";
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_pushButtonState_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_RotarySensor_pushButtonState_ID = "http://syrazo.de#pushButtonState";

    /**
     * Name, namespace and ID of the SmokeDetectionSensor profile.
     */
    public static final @Nonnull String PROFILE_SmokeDetectionSensor_NAME = "SmokeDetectionSensor";
    public static final @Nonnull String PROFILE_SmokeDetectionSensor_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_SmokeDetectionSensor_ID = "http://syrazo.de#SmokeDetectionSensor";

    /**
     * This property is used to get or set a boolean value which indicates that smoke or another fire indication value (carbon monoxide etc.) has been detected.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>smokeDetected</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#smokeDetected</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_smokeDetected_NAME = "smokeDetected";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_smokeDetected_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_smokeDetected_ID = "http://syrazo.de#smokeDetected";

    /**
     * This property is used to get or set the current temperature in a sensor's environment
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>currentEnvironmentTemperature</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#currentEnvironmentTemperature</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_currentEnvironmentTemperature_ID = "http://syrazo.de#currentEnvironmentTemperature";

    /**
     * This property is used to get or set the current connectionstatus of the device at the network.
     * 
     * \htmlonly<BR><table cellspacing="0px"><tr><td>Name:</td><td>connectionStatus</td></tr><tr><td>Namespace:</td><td>http://syrazo.de</td></tr><tr><td>ID:</td><td>http://syrazo.de#connectionStatus</td></tr></table><BR>\endhtmlonly
     */
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_connectionStatus_NAME = "connectionStatus";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
    public static final @Nonnull String PROFILE_PROPERTY_SmokeDetectionSensor_connectionStatus_ID = "http://syrazo.de#connectionStatus";
}
