package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyPositive_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyPositive_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL1_NAME = "reactivePowerL1";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL1_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL1_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL1_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL2_NAME = "reactivePowerL2";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL2_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL2_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL2_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL3_NAME = "reactivePowerL3";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL3_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL3_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerL3_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerTotal_NAME = "reactivePowerTotal";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerTotal_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerTotal_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactivePowerTotal_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL1_NAME = "voltageL1";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL1_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL1_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL1_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL2_NAME = "voltageL2";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL2_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL2_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL2_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL3_NAME = "voltageL3";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL3_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL3_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_voltageL3_NAME;
	
	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentTotal_NAME = "currentTotal";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentTotal_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentTotal_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentTotal_NAME;

	@Nonnull
	public static final String PROFILE_EnergySensor_NAME = "EnergySensor";

	@Nonnull
	public static final String PROFILE_EnergySensor_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_EnergySensor_ID = PROFILE_EnergySensor_NAMESPACE + "#" + PROFILE_EnergySensor_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_current_NAME = "current";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_current_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_current_ID = PROFILE_PROPERTY_EnergySensor_current_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_current_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_electricalPower_NAME = "electricalPower";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_electricalPower_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_electricalPower_ID = PROFILE_PROPERTY_EnergySensor_electricalPower_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_electricalPower_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_reactivePower_NAME = "reactivePower";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_reactivePower_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_reactivePower_ID = PROFILE_PROPERTY_EnergySensor_reactivePower_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_reactivePower_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_voltage_NAME = "voltage";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_voltage_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_voltage_ID = PROFILE_PROPERTY_EnergySensor_voltage_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_voltage_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_meterReading_NAME = "meterReading";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_meterReading_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_meterReading_ID = PROFILE_PROPERTY_EnergySensor_meterReading_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_meterReading_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_connectionStatus_ID = PROFILE_PROPERTY_EnergySensor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_batteryLevel_NAME = "batteryLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_batteryLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_batteryLevel_ID = PROFILE_PROPERTY_EnergySensor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_batteryLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_pushButtonState_NAME = "pushButtonState";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_pushButtonState_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_pushButtonState_ID = PROFILE_PROPERTY_EnergySensor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_pushButtonState_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_EnergySensor_deviceStatus_ID = PROFILE_PROPERTY_EnergySensor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_EnergySensor_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_Fan_NAME = "Fan";

	@Nonnull
	public static final String PROFILE_Fan_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_Fan_ID = PROFILE_Fan_NAMESPACE + "#" + PROFILE_Fan_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_fanSpeedLevel_NAME = "fanSpeedLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_fanSpeedLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_fanSpeedLevel_ID = PROFILE_PROPERTY_Fan_fanSpeedLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Fan_fanSpeedLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_powerUsage_NAME = "powerUsage";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_powerUsage_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_powerUsage_ID = PROFILE_PROPERTY_Fan_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Fan_powerUsage_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_on_NAME = "on";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_on_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_on_ID = PROFILE_PROPERTY_Fan_on_NAMESPACE + "#" + PROFILE_PROPERTY_Fan_on_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_connectionStatus_ID = PROFILE_PROPERTY_Fan_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Fan_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_batteryLevel_NAME = "batteryLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_batteryLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_batteryLevel_ID = PROFILE_PROPERTY_Fan_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Fan_batteryLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_pushButtonState_NAME = "pushButtonState";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_pushButtonState_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_pushButtonState_ID = PROFILE_PROPERTY_Fan_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Fan_pushButtonState_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Fan_deviceStatus_ID = PROFILE_PROPERTY_Fan_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Fan_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_HeartRateMonitor_NAME = "HeartRateMonitor";

	@Nonnull
	public static final String PROFILE_HeartRateMonitor_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_HeartRateMonitor_ID = PROFILE_HeartRateMonitor_NAMESPACE + "#" + PROFILE_HeartRateMonitor_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_heartRate_NAME = "heartRate";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_heartRate_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_heartRate_ID = PROFILE_PROPERTY_HeartRateMonitor_heartRate_NAMESPACE + "#" + PROFILE_PROPERTY_HeartRateMonitor_heartRate_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_bodySensorLocation_NAME = "bodySensorLocation";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_bodySensorLocation_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_bodySensorLocation_ID = PROFILE_PROPERTY_HeartRateMonitor_bodySensorLocation_NAMESPACE + "#" + PROFILE_PROPERTY_HeartRateMonitor_bodySensorLocation_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_connectionStatus_ID = PROFILE_PROPERTY_HeartRateMonitor_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HeartRateMonitor_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_batteryLevel_NAME = "batteryLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_batteryLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_batteryLevel_ID = PROFILE_PROPERTY_HeartRateMonitor_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_HeartRateMonitor_batteryLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_pushButtonState_NAME = "pushButtonState";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_pushButtonState_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_pushButtonState_ID = PROFILE_PROPERTY_HeartRateMonitor_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_HeartRateMonitor_pushButtonState_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HeartRateMonitor_deviceStatus_ID = PROFILE_PROPERTY_HeartRateMonitor_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_HeartRateMonitor_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_Heater_NAME = "Heater";

	@Nonnull
	public static final String PROFILE_Heater_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_Heater_ID = PROFILE_Heater_NAMESPACE + "#" + PROFILE_Heater_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_heatingTemperatureSetting_NAME = "heatingTemperatureSetting";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_heatingTemperatureSetting_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_heatingTemperatureSetting_ID = PROFILE_PROPERTY_Heater_heatingTemperatureSetting_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_heatingTemperatureSetting_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_currentEnvironmentTemperature_NAME = "currentEnvironmentTemperature";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_currentEnvironmentTemperature_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_currentEnvironmentTemperature_ID = PROFILE_PROPERTY_Heater_currentEnvironmentTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_currentEnvironmentTemperature_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valvePosition_NAME = "valvePosition";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valvePosition_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valvePosition_ID = PROFILE_PROPERTY_Heater_valvePosition_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_valvePosition_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valveStatus_NAME = "valveStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valveStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_valveStatus_ID = PROFILE_PROPERTY_Heater_valveStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_valveStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_connectionStatus_ID = PROFILE_PROPERTY_Heater_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_batteryLevel_NAME = "batteryLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_batteryLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_batteryLevel_ID = PROFILE_PROPERTY_Heater_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_batteryLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_pushButtonState_NAME = "pushButtonState";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_pushButtonState_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_pushButtonState_ID = PROFILE_PROPERTY_Heater_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_pushButtonState_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Heater_deviceStatus_ID = PROFILE_PROPERTY_Heater_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Heater_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_Hood_NAME = "Hood";

	@Nonnull
	public static final String PROFILE_Hood_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_Hood_ID = PROFILE_Hood_NAMESPACE + "#" + PROFILE_Hood_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_fanSpeedLevel_NAME = "fanSpeedLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_fanSpeedLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_fanSpeedLevel_ID = PROFILE_PROPERTY_Hood_fanSpeedLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_fanSpeedLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_internalLampOn_NAME = "internalLampOn";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_internalLampOn_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_internalLampOn_ID = PROFILE_PROPERTY_Hood_internalLampOn_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_internalLampOn_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_powerUsage_NAME = "powerUsage";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_powerUsage_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_powerUsage_ID = PROFILE_PROPERTY_Hood_powerUsage_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_powerUsage_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_on_NAME = "on";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_on_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_on_ID = PROFILE_PROPERTY_Hood_on_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_on_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_connectionStatus_NAME = "connectionStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_connectionStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_connectionStatus_ID = PROFILE_PROPERTY_Hood_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_connectionStatus_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_batteryLevel_NAME = "batteryLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_batteryLevel_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_batteryLevel_ID = PROFILE_PROPERTY_Hood_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_batteryLevel_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_pushButtonState_NAME = "pushButtonState";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_pushButtonState_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_pushButtonState_ID = PROFILE_PROPERTY_Hood_pushButtonState_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_pushButtonState_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_deviceStatus_NAME = "deviceStatus";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_deviceStatus_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_Hood_deviceStatus_ID = PROFILE_PROPERTY_Hood_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_Hood_deviceStatus_NAME;

	@Nonnull
	public static final String PROFILE_HSVLamp_NAME = "HSVLamp";

	@Nonnull
	public static final String PROFILE_HSVLamp_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_HSVLamp_ID = PROFILE_HSVLamp_NAMESPACE + "#" + PROFILE_HSVLamp_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_hue_NAME = "hue";

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_hue_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_hue_ID = PROFILE_PROPERTY_HSVLamp_hue_NAMESPACE + "#" + PROFILE_PROPERTY_HSVLamp_hue_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_saturation_NAME = "saturation";

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_saturation_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_saturation_ID = PROFILE_PROPERTY_HSVLamp_saturation_NAMESPACE + "#" + PROFILE_PROPERTY_HSVLamp_saturation_NAME;

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_dimmingLevel_NAME = "dimmingLevel";

	@Nonnull
	public static final String PROFILE_PROPERTY_HSVLamp_dimmingLevel_NAMESPACE = "http://syrazo.de";
}
