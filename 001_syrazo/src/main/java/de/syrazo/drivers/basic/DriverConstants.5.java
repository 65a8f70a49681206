package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {

	// Property: http://syrazo.de#currentL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentL3_ID = PROFILE_PROPERTY_ElectricityMeter_currentL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentL3_NAME;

	// Property: http://syrazo.de#reactiveEnergyNegative
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_ID = PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAME;

	// Property: http://syrazo.de#reactiveEnergyPositive
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_ID = PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAME;

	// Property: http://syrazo.de#reactivePowerL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAME = "reactivePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAME;

	// Property: http://syrazo.de#reactivePowerL2
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAME = "reactivePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAME;

	// Property: http://syrazo.de#reactivePowerL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAME = "reactivePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAME;

	// Property: http://syrazo.de#reactivePowerTotal
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAME = "reactivePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAME;

	// Property: http://syrazo.de#voltageL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAME = "voltageL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_voltageL1_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAME;

	// Property: http://syrazo.de#voltageL2
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAME = "voltageL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_voltageL2_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAME;

	// Property: http://syrazo.de#voltageL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAME = "voltageL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_voltageL3_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAME;

	// Property: http://syrazo.de#currentTotal
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAME = "currentTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricityMeter_currentTotal_ID = PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAME;

	// Profile: http://syrazo.de#ElectricVehicle
	public static final @Nonnull String PROFILE_ElectricVehicle_NAME = "ElectricVehicle";
	public static final @Nonnull String PROFILE_ElectricVehicle_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_ElectricVehicle_ID = PROFILE_ElectricVehicle_NAMESPACE + "#" + PROFILE_ElectricVehicle_NAME;

	// Property: http://syrazo.de#vehicleConnectionStatus
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAME = "vehicleConnectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_ID = PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAME;

	// Property: http://syrazo.de#batteryLevel
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAME = "batteryLevel";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_batteryLevel_ID = PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAME;

	// Property: http://syrazo.de#batteryTemperature
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAME = "batteryTemperature";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_ID = PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAME;

	// Property: http://syrazo.de#activePowerTotal
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerTotal_NAME = "activePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerTotal_ID = PROFILE_PROPERTY_ElectricVehicle_activePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activePowerTotal_NAME;

	// Property: http://syrazo.de#activeEnergyNegative
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAME = "activeEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_ID = PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAME;

	// Property: http://syrazo.de#activeEnergyPositive
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAME = "activeEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_ID = PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAME;

	// Property: http://syrazo.de#activePowerL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAME = "activePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerL1_ID = PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAME;

	// Property: http://syrazo.de#activePowerL2
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAME = "activePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerL2_ID = PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAME;

	// Property: http://syrazo.de#activePowerL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAME = "activePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_activePowerL3_ID = PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAME;

	// Property: http://syrazo.de#currentL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL1_NAME = "currentL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL1_ID = PROFILE_PROPERTY_ElectricVehicle_currentL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_currentL1_NAME;

	// Property: http://syrazo.de#currentL2
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL2_NAME = "currentL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL2_ID = PROFILE_PROPERTY_ElectricVehicle_currentL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_currentL2_NAME;

	// Property: http://syrazo.de#currentL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL3_NAME = "currentL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentL3_ID = PROFILE_PROPERTY_ElectricVehicle_currentL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_currentL3_NAME;

	// Property: http://syrazo.de#reactiveEnergyNegative
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyNegative_ID = PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyNegative_NAME;

	// Property: http://syrazo.de#reactiveEnergyPositive
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyPositive_ID = PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactiveEnergyPositive_NAME;

	// Property: http://syrazo.de#reactivePowerL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL1_NAME = "reactivePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL1_ID = PROFILE_PROPERTY_ElectricVehicle_reactivePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactivePowerL1_NAME;

	// Property: http://syrazo.de#reactivePowerL2
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL2_NAME = "reactivePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL2_ID = PROFILE_PROPERTY_ElectricVehicle_reactivePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactivePowerL2_NAME;

	// Property: http://syrazo.de#reactivePowerL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL3_NAME = "reactivePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerL3_ID = PROFILE_PROPERTY_ElectricVehicle_reactivePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactivePowerL3_NAME;

	// Property: http://syrazo.de#reactivePowerTotal
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAME = "reactivePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_ID = PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAME;

	// Property: http://syrazo.de#voltageL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAME = "voltageL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_voltageL1_ID = PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAME;

	// Property: http://syrazo.de#voltageL2
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAME = "voltageL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_voltageL2_ID = PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAME;

	// Property: http://syrazo.de#voltageL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAME = "voltageL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_voltageL3_ID = PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAME;

	// Property: http://syrazo.de#currentTotal
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAME = "currentTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_currentTotal_ID = PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAME;

	// Property: http://syrazo.de#vehicleDriveRange
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAME = "vehicleDriveRange";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_ID = PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAME;

	// Property: http://syrazo.de#locationLatitude
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAME = "locationLatitude";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_locationLatitude_ID = PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAME;

	// Property: http://syrazo.de#locationLongitude
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAME = "locationLongitude";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicle_locationLongitude_ID = PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAME;

	// Profile: http://syrazo.de#ElectricVehicleChargingPoint
	public static final @Nonnull String PROFILE_ElectricVehicleChargingPoint_NAME = "ElectricVehicleChargingPoint";
	public static final @Nonnull String PROFILE_ElectricVehicleChargingPoint_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_ElectricVehicleChargingPoint_ID = PROFILE_ElectricVehicleChargingPoint_NAMESPACE + "#" + PROFILE_ElectricVehicleChargingPoint_NAME;

	// Property: http://syrazo.de#vehicleConnectionStatus
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_vehicleConnectionStatus_NAME = "vehicleConnectionStatus";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_vehicleConnectionStatus_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_vehicleConnectionStatus_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_vehicleConnectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_vehicleConnectionStatus_NAME;

	// Property: http://syrazo.de#electricCurrentLimit
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_electricCurrentLimit_NAME = "electricCurrentLimit";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_electricCurrentLimit_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_electricCurrentLimit_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_electricCurrentLimit_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_electricCurrentLimit_NAME;

	// Property: http://syrazo.de#activePowerTotal
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerTotal_NAME = "activePowerTotal";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerTotal_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerTotal_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerTotal_NAME;

	// Property: http://syrazo.de#activeEnergyNegative
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyNegative_NAME = "activeEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyNegative_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyNegative_NAME;

	// Property: http://syrazo.de#activeEnergyPositive
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyPositive_NAME = "activeEnergyPositive";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyPositive_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activeEnergyPositive_NAME;

	// Property: http://syrazo.de#activePowerL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL1_NAME = "activePowerL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL1_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL1_NAME;

	// Property: http://syrazo.de#activePowerL2
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL2_NAME = "activePowerL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL2_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL2_NAME;

	// Property: http://syrazo.de#activePowerL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL3_NAME = "activePowerL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL3_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_activePowerL3_NAME;

	// Property: http://syrazo.de#currentL1
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL1_NAME = "currentL1";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL1_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL1_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL1_NAME;

	// Property: http://syrazo.de#currentL2
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL2_NAME = "currentL2";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL2_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL2_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL2_NAME;

	// Property: http://syrazo.de#currentL3
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL3_NAME = "currentL3";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL3_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL3_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_currentL3_NAME;

	// Property: http://syrazo.de#reactiveEnergyNegative
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
	public static final @Nonnull String PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyNegative_ID = PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicleChargingPoint_reactiveEnergyNegative_NAME;
}
