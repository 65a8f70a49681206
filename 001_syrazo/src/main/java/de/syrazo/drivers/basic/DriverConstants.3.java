package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelSetting_ID = "http://syrazo.de#hob2HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAME = "hob2HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithTwoHobs_hob2HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAME = "hob1HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAME = "hob1HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithTwoHobs_hob1HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAME = "powerUsage";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_powerUsage_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAME = "on";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_on_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithTwoHobs_on_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAME = "connectionStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithTwoHobs_connectionStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAME = "batteryLevel";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithTwoHobs_batteryLevel_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAME = "pushButtonState";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithTwoHobs_pushButtonState_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAME = "deviceStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_ID = PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithTwoHobs_deviceStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithThreeHobs_NAME = "CookTopWithThreeHobs";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithThreeHobs_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithThreeHobs_ID = PROFILE_CookTopWithThreeHobs_NAMESPACE + "#" + PROFILE_CookTopWithThreeHobs_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelSetting_NAME = "hob3HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelRemaining_NAME = "hob3HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob3HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelSetting_NAME = "hob2HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelRemaining_NAME = "hob2HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob2HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelSetting_NAME = "hob1HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelRemaining_NAME = "hob1HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_hob1HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_powerUsage_NAME = "powerUsage";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_powerUsage_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_powerUsage_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_powerUsage_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_powerUsage_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_on_NAME = "on";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_on_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_on_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_on_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithThreeHobs_on_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_connectionStatus_NAME = "connectionStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_connectionStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_connectionStatus_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_connectionStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_connectionStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_batteryLevel_NAME = "batteryLevel";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_batteryLevel_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_batteryLevel_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_batteryLevel_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_batteryLevel_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_pushButtonState_NAME = "pushButtonState";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_pushButtonState_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_pushButtonState_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_pushButtonState_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_pushButtonState_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_deviceStatus_NAME = "deviceStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_deviceStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithThreeHobs_deviceStatus_ID = PROFILE_PROPERTY_CookTopWithThreeHobs_deviceStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithThreeHobs_deviceStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithFourHobs_NAME = "CookTopWithFourHobs";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithFourHobs_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_CookTopWithFourHobs_ID = PROFILE_CookTopWithFourHobs_NAMESPACE + "#" + PROFILE_CookTopWithFourHobs_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelSetting_NAME = "hob4HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelRemaining_NAME = "hob4HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob4HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelSetting_NAME = "hob3HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelRemaining_NAME = "hob3HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob3HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelSetting_NAME = "hob2HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelRemaining_NAME = "hob2HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob2HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelSetting_NAME = "hob1HeatLevelSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelSetting_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelRemaining_NAME = "hob1HeatLevelRemaining";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelRemaining_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelRemaining_ID = PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelRemaining_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_hob1HeatLevelRemaining_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_powerUsage_NAME = "powerUsage";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_powerUsage_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_powerUsage_ID = PROFILE_PROPERTY_CookTopWithFourHobs_powerUsage_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_powerUsage_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_on_NAME = "on";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_on_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_on_ID = PROFILE_PROPERTY_CookTopWithFourHobs_on_NAMESPACE + "#" + PROFILE_PROPERTY_CookTopWithFourHobs_on_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_connectionStatus_NAME = "connectionStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_connectionStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_connectionStatus_ID = PROFILE_PROPERTY_CookTopWithFourHobs_connectionStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_connectionStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_batteryLevel_NAME = "batteryLevel";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_batteryLevel_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_batteryLevel_ID = PROFILE_PROPERTY_CookTopWithFourHobs_batteryLevel_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_batteryLevel_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_pushButtonState_NAME = "pushButtonState";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_pushButtonState_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_pushButtonState_ID = PROFILE_PROPERTY_CookTopWithFourHobs_pushButtonState_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_pushButtonState_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_deviceStatus_NAME = "deviceStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_deviceStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_CookTopWithFourHobs_deviceStatus_ID = PROFILE_PROPERTY_CookTopWithFourHobs_deviceStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_CookTopWithFourHobs_deviceStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Device_NAME = "Device";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Device_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Device_ID = PROFILE_Device_NAMESPACE + "#" + PROFILE_Device_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_connectionStatus_NAME = "connectionStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_connectionStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_connectionStatus_ID = PROFILE_PROPERTY_Device_connectionStatus_NAMESPACE + "#"
			+ PROFILE_PROPERTY_Device_connectionStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_batteryLevel_NAME = "batteryLevel";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_batteryLevel_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_batteryLevel_ID = PROFILE_PROPERTY_Device_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Device_batteryLevel_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_pushButtonState_NAME = "pushButtonState";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_pushButtonState_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_pushButtonState_ID = PROFILE_PROPERTY_Device_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Device_pushButtonState_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_deviceStatus_NAME = "deviceStatus";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_deviceStatus_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Device_deviceStatus_ID = PROFILE_PROPERTY_Device_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Device_deviceStatus_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Dishwasher_NAME = "Dishwasher";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Dishwasher_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_Dishwasher_ID = PROFILE_Dishwasher_NAMESPACE + "#" + PROFILE_Dishwasher_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_programName_NAME = "programName";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_programName_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_programName_ID = PROFILE_PROPERTY_Dishwasher_programName_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_programName_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_waterTemperatureSetting_NAME = "waterTemperatureSetting";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_waterTemperatureSetting_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_waterTemperatureSetting_ID = PROFILE_PROPERTY_Dishwasher_waterTemperatureSetting_NAMESPACE + "#"
			+ PROFILE_PROPERTY_Dishwasher_waterTemperatureSetting_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_currentWaterTemperature_NAME = "currentWaterTemperature";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_currentWaterTemperature_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_currentWaterTemperature_ID = PROFILE_PROPERTY_Dishwasher_currentWaterTemperature_NAMESPACE + "#"
			+ PROFILE_PROPERTY_Dishwasher_currentWaterTemperature_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherProgram_NAME = "dishwasherProgram";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherProgram_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherProgram_ID = PROFILE_PROPERTY_Dishwasher_dishwasherProgram_NAMESPACE + "#"
			+ PROFILE_PROPERTY_Dishwasher_dishwasherProgram_NAME;

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherLoadType_NAME = "dishwasherLoadType";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherLoadType_NAMESPACE = "http://syrazo.de";

	@SuppressWarnings("null")
	@Nonnull
	public static final String PROFILE_PROPERTY_Dishwasher_dishwasherLoadType_ID = PROFILE_PROPERTY_Dishwasher_dishwasherLoadType_NAMESPACE + "#"
			+ PROFILE_PROPERTY_Dishwasher_dishwasherLoadType_NAME;
}
