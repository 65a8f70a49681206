package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_secondsRemaining_NAME = "secondsRemaining";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_secondsRemaining_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_secondsRemaining_ID = PROFILE_PROPERTY_Dishwasher_secondsRemaining_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_secondsRemaining_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_powerUsage_NAME = "powerUsage";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_powerUsage_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_powerUsage_ID = PROFILE_PROPERTY_Dishwasher_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_powerUsage_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_on_NAME = "on";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_on_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_on_ID = PROFILE_PROPERTY_Dishwasher_on_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_on_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_connectionStatus_NAME = "connectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_connectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_connectionStatus_ID = PROFILE_PROPERTY_Dishwasher_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_connectionStatus_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_batteryLevel_NAME = "batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_batteryLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_batteryLevel_ID = PROFILE_PROPERTY_Dishwasher_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_batteryLevel_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_pushButtonState_NAME = "pushButtonState";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_pushButtonState_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_pushButtonState_ID = PROFILE_PROPERTY_Dishwasher_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_pushButtonState_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Dishwasher_deviceStatus_ID = PROFILE_PROPERTY_Dishwasher_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Dishwasher_deviceStatus_NAME;

	
	public static final @Nonnull String PROFILE_Door_NAME = "Door";
	public static final @Nonnull String PROFILE_Door_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_Door_ID = PROFILE_Door_NAMESPACE + "#" + PROFILE_Door_NAME;
	
	public static final @Nonnull String PROFILE_PROPERTY_Door_open_NAME = "open";
	public static final @Nonnull String PROFILE_PROPERTY_Door_open_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Door_open_ID = PROFILE_PROPERTY_Door_open_NAMESPACE
	+ "#" + PROFILE_PROPERTY_Door_open_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_Door_locked_NAME = "locked";
	public static final @Nonnull String PROFILE_PROPERTY_Door_locked_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_Door_locked_ID = PROFILE_PROPERTY_Door_locked_NAMESPACE
	+ "#" + PROFILE_PROPERTY_Door_locked_NAME;
	

	public static final @Nonnull String PROFILE_DimmableLamp_NAME = "DimmableLamp";
	public static final @Nonnull String PROFILE_DimmableLamp_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_DimmableLamp_ID = PROFILE_DimmableLamp_NAMESPACE
	+ "#" + PROFILE_DimmableLamp_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_dimmingLevel_NAME = "dimmingLevel";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_dimmingLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_dimmingLevel_ID = PROFILE_PROPERTY_DimmableLamp_dimmingLevel_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_dimmingLevel_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_powerUsage_NAME = "powerUsage";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_powerUsage_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_powerUsage_ID = PROFILE_PROPERTY_DimmableLamp_powerUsage_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_powerUsage_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_on_NAME = "on";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_on_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_on_ID = PROFILE_PROPERTY_DimmableLamp_on_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_on_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_connectionStatus_NAME = "connectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_connectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_connectionStatus_ID = PROFILE_PROPERTY_DimmableLamp_connectionStatus_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_connectionStatus_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_batteryLevel_NAME = "batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_batteryLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_batteryLevel_ID = PROFILE_PROPERTY_DimmableLamp_batteryLevel_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_batteryLevel_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_pushButtonState_NAME = "pushButtonState";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_pushButtonState_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_pushButtonState_ID = PROFILE_PROPERTY_DimmableLamp_pushButtonState_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_pushButtonState_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_DimmableLamp_deviceStatus_ID = PROFILE_PROPERTY_DimmableLamp_deviceStatus_NAMESPACE
	+ "#" + PROFILE_PROPERTY_DimmableLamp_deviceStatus_NAME;

	
	
	public static final @Nonnull String PROFILE_ElectricalComponent_NAME = "ElectricalComponent";
	public static final @Nonnull String PROFILE_ElectricalComponent_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_ElectricalComponent_ID  = PROFILE_ElectricalComponent_NAMESPACE + "#" + PROFILE_ElectricalComponent_NAME;
	
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAME = "activePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_ID  = PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_activePowerTotal_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAME = "activeEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_ID  = PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_activeEnergyNegative_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAME = "activeEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_ID  = PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_activeEnergyPositive_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAME = "activePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerL1_ID  = PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_activePowerL1_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAME = "activePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerL2_ID  = PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_activePowerL2_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAME = "activePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_activePowerL3_ID  = PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_activePowerL3_NAME;


	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentL1_NAME = "currentL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentL1_ID  = PROFILE_PROPERTY_ElectricalComponent_currentL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_currentL1_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentL2_NAME = "currentL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentL2_ID  = PROFILE_PROPERTY_ElectricalComponent_currentL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_currentL2_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentL3_NAME = "currentL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentL3_ID  = PROFILE_PROPERTY_ElectricalComponent_currentL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_currentL3_NAME;


	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_ID  = PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyNegative_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_ID  = PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_reactiveEnergyPositive_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAME = "reactivePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_ID  = PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_reactivePowerL1_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAME = "reactivePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_ID  = PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_reactivePowerL2_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAME = "reactivePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_ID  = PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_reactivePowerL3_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAME = "reactivePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_ID  = PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAMESPACE + "#"
	+ PROFILE_PROPERTY_ElectricalComponent_reactivePowerTotal_NAME;


	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAME = "voltageL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_voltageL1_ID  = PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_voltageL1_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAME = "voltageL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_voltageL2_ID  = PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_voltageL2_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAME = "voltageL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_voltageL3_ID  = PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_voltageL3_NAME;


	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAME = "currentTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalComponent_currentTotal_ID  = PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalComponent_currentTotal_NAME;

	

	public static final @Nonnull String PROFILE_ElectricalDevice_NAME = "ElectricalDevice";
	public static final @Nonnull String PROFILE_ElectricalDevice_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_ElectricalDevice_ID  = PROFILE_ElectricalDevice_NAMESPACE + "#" + PROFILE_ElectricalDevice_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAME = "powerUsage";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_powerUsage_ID = PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAMESPACE
	+ "#" + PROFILE_PROPERTY_ElectricalDevice_powerUsage_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_on_NAME = "on";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_on_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_on_ID = PROFILE_PROPERTY_ElectricalDevice_on_NAMESPACE
	+ "#" + PROFILE_PROPERTY_ElectricalDevice_on_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAME = "connectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_connectionStatus_ID = PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAMESPACE
	+ "#" + PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAME = "batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_batteryLevel_ID = PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAMESPACE
	+ "#" + PROFILE_PROPERTY_ElectricalDevice_batteryLevel_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAME = "pushButtonState";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_pushButtonState_ID = PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAMESPACE
	+ "#" + PROFILE_PROPERTY_ElectricalDevice_pushButtonState_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_deviceStatus_NAME = "deviceStatus";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_deviceStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricalDevice_deviceStatus_ID = PROFILE_PROPERTY_ElectricalDevice_deviceStatus_NAMESPACE
	+ "#" + PROFILE_PROPERTY_ElectricalDevice_deviceStatus_NAME;



	public static final @Nonnull String PROFILE_ElectricityMeter_NAME = "ElectricityMeter";
	public static final @Nonnull String PROFILE_ElectricityMeter_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_ElectricityMeter_ID  = PROFILE_ElectricityMeter_NAMESPACE + "#" + PROFILE_ElectricityMeter_NAME;
	
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAME = "activePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_ID  = PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAME = "activeEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_ID  = PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAME = "activeEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_ID  = PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAME = "activePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerL1_ID  = PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAME = "activePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerL2_ID  = PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAME = "activePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_activePowerL3_ID  = PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAME;


	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentL1_NAME = "currentL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentL1_ID  = PROFILE_PROPERTY_ElectricityMeter_currentL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentL1_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentL2_NAME = "currentL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentL2_ID  = PROFILE_PROPERTY_ElectricityMeter_currentL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentL2_NAME;

	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentL3_NAME = "currentL3";
}
