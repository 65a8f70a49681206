package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

/**
 * String constants that name the profiles and profile properties of several device types.
 */
public final class DriverConstants
{
        
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_dimmingLevel_ID = "http://syrazo.de#dimmingLevel";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_powerUsage_NAME = "powerUsage";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_powerUsage_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_powerUsage_ID = "http://syrazo.de#powerUsage";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_on_NAME = "on";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_on_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_on_ID = "http://syrazo.de#on";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_connectionStatus_ID = "http://syrazo.de#connectionStatus";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_batteryLevel_ID = "http://syrazo.de#batteryLevel";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_pushButtonState_ID = "http://syrazo.de#pushButtonState";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HSVLamp_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	

	@Nonnull
	public final static String PROFILE_HumiditySensor_NAME = "HumiditySensor";
	@Nonnull
	public final static String PROFILE_HumiditySensor_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_HumiditySensor_ID = "http://syrazo.de#HumiditySensor";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_humidityLevel_NAME = "humidityLevel";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_humidityLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_humidityLevel_ID = "http://syrazo.de#humidityLevel";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_currentEnvironmentTemperature_ID = "http://syrazo.de#currentEnvironmentTemperature";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_connectionStatus_ID = "http://syrazo.de#connectionStatus";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_batteryLevel_ID = "http://syrazo.de#batteryLevel";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_pushButtonState_ID = "http://syrazo.de#pushButtonState";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HumiditySensor_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	

	@Nonnull
	public final static String PROFILE_HVAC_NAME = "HVAC";
	@Nonnull
	public final static String PROFILE_HVAC_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_HVAC_ID = "http://syrazo.de#HVAC";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_hvacOperationMode_NAME = "hvacOperationMode";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_hvacOperationMode_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_hvacOperationMode_ID = "http://syrazo.de#hvacOperationMode";
	
	
	
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_powerUsage_NAME = "powerUsage";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_powerUsage_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_powerUsage_ID = "http://syrazo.de#powerUsage";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_on_NAME = "on";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_on_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_on_ID = "http://syrazo.de#on";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_connectionStatus_ID = "http://syrazo.de#connectionStatus";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_batteryLevel_ID = "http://syrazo.de#batteryLevel";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_pushButtonState_ID = "http://syrazo.de#pushButtonState";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_HVAC_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	

	@Nonnull
	public final static String PROFILE_Lamp_NAME = "Lamp";
	@Nonnull
	public final static String PROFILE_Lamp_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_Lamp_ID = "http://syrazo.de#Lamp";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_powerUsage_NAME = "powerUsage";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_powerUsage_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_powerUsage_ID = "http://syrazo.de#powerUsage";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_on_NAME = "on";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_on_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_on_ID = "http://syrazo.de#on";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_connectionStatus_ID = "http://syrazo.de#connectionStatus";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_batteryLevel_ID = "http://syrazo.de#batteryLevel";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_pushButtonState_ID = "http://syrazo.de#pushButtonState";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_Lamp_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	

	@Nonnull
	public final static String PROFILE_LaundryDryer_NAME = "LaundryDryer";
	@Nonnull
	public final static String PROFILE_LaundryDryer_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_LaundryDryer_ID = "http://syrazo.de#LaundryDryer";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_secondsRemaining_NAME = "secondsRemaining";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_secondsRemaining_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_secondsRemaining_ID = "http://syrazo.de#secondsRemaining";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_startTime_NAME = "startTime";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_startTime_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_startTime_ID = "http://syrazo.de#startTime";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_stopTime_NAME = "stopTime";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_stopTime_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_stopTime_ID = "http://syrazo.de#stopTime";
	
	
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_powerUsage_NAME = "powerUsage";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_powerUsage_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_powerUsage_ID = "http://syrazo.de#powerUsage";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_on_NAME = "on";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_on_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_on_ID = "http://syrazo.de#on";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_connectionStatus_ID = "http://syrazo.de#connectionStatus";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_batteryLevel_ID = "http://syrazo.de#batteryLevel";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_pushButtonState_ID = "http://syrazo.de#pushButtonState";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LaundryDryer_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	

	@Nonnull
	public final static String PROFILE_LuminanceSensor_NAME = "LuminanceSensor";
	@Nonnull
	public final static String PROFILE_LuminanceSensor_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_LuminanceSensor_ID = "http://syrazo.de#LuminanceSensor";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_currentIlluminance_NAME = "currentIlluminance";
	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_currentIlluminance_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_currentIlluminance_ID = "http://syrazo.de#currentIlluminance";
	
	
	

	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_connectionStatus_NAME = "connectionStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_connectionStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_connectionStatus_ID = "http://syrazo.de#connectionStatus";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_batteryLevel_NAME = "batteryLevel";
	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_batteryLevel_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_batteryLevel_ID = "http://syrazo.de#batteryLevel";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_pushButtonState_NAME = "pushButtonState";
	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_pushButtonState_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_pushButtonState_ID = "http://syrazo.de#pushButtonState";
	

	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_deviceStatus_NAME = "deviceStatus";
	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_deviceStatus_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_LuminanceSensor_deviceStatus_ID = "http://syrazo.de#deviceStatus";
	

	@Nonnull
	public final static String PROFILE_MainElectricityMeter_NAME = "MainElectricityMeter";
	@Nonnull
	public final static String PROFILE_MainElectricityMeter_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_MainElectricityMeter_ID = "http://syrazo.de#MainElectricityMeter";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerTotal_NAME = "activePowerTotal";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerTotal_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerTotal_ID = "http://syrazo.de#activePowerTotal";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyNegative_NAME = "activeEnergyNegative";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyNegative_ID = "http://syrazo.de#activeEnergyNegative";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyPositive_NAME = "activeEnergyPositive";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activeEnergyPositive_ID = "http://syrazo.de#activeEnergyPositive";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerL1_NAME = "activePowerL1";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerL1_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerL1_ID = "http://syrazo.de#activePowerL1";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerL2_NAME = "activePowerL2";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerL2_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerL2_ID = "http://syrazo.de#activePowerL2";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerL3_NAME = "activePowerL3";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerL3_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_activePowerL3_ID = "http://syrazo.de#activePowerL3";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_currentL1_NAME = "currentL1";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_currentL1_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_currentL1_ID = "http://syrazo.de#currentL1";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_currentL2_NAME = "currentL2";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_currentL2_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_currentL2_ID = "http://syrazo.de#currentL2";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_currentL3_NAME = "currentL3";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_currentL3_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_currentL3_ID = "http://syrazo.de#currentL3";
	
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
	@Nonnull
	public final static String PROFILE_PROPERTY_MainElectricityMeter_reactiveEnergyNegative_ID = "http://syrazo.de#reactiveEnergyNegative";
}
