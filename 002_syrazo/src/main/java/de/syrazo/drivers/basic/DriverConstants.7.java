package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {


    // Profile: ElectricalDevice
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_deviceStatus_ID = "http://syrazo.de#deviceStatus";

    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_on_NAME = "on";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_on_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_on_ID = PROFILE_PROPERTY_ElectricalDevice_on_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalDevice_on_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAME = "connectionStatus";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_connectionStatus_ID = PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalDevice_connectionStatus_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_rssi_NAME = "rssi";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_rssi_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricalDevice_rssi_ID = PROFILE_PROPERTY_ElectricalDevice_rssi_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricalDevice_rssi_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_longitude_NAME = "longitude";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_longitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_longitude_ID = ATTRIBUTE_ElectricalDevice_longitude_NAMESPACE + "#" + ATTRIBUTE_ElectricalDevice_longitude_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_declaredMaximumPower_NAME = "declaredMaximumPower";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_declaredMaximumPower_ID = ATTRIBUTE_ElectricalDevice_declaredMaximumPower_NAMESPACE + "#" + ATTRIBUTE_ElectricalDevice_declaredMaximumPower_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_configuredLocationName_NAME = "configuredLocationName";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_configuredLocationName_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_configuredLocationName_ID = ATTRIBUTE_ElectricalDevice_configuredLocationName_NAMESPACE + "#" + ATTRIBUTE_ElectricalDevice_configuredLocationName_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_latitude_NAME = "latitude";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_latitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_latitude_ID = ATTRIBUTE_ElectricalDevice_latitude_NAMESPACE + "#" + ATTRIBUTE_ElectricalDevice_latitude_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_gatewayIdentifier_NAME = "gatewayIdentifier";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricalDevice_gatewayIdentifier_ID = ATTRIBUTE_ElectricalDevice_gatewayIdentifier_NAMESPACE + "#" + ATTRIBUTE_ElectricalDevice_gatewayIdentifier_NAME;


    // Profile: ElectricityMeter
    @Nonnull public static final String PROFILE_ElectricityMeter_NAME = "ElectricityMeter";
    @Nonnull public static final String PROFILE_ElectricityMeter_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_ElectricityMeter_ID = PROFILE_ElectricityMeter_NAMESPACE + "#" + PROFILE_ElectricityMeter_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAME = "activeEnergyNegative";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_ID = PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activeEnergyNegative_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAME = "activePowerL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL1_ID = PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAME = "activePowerL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL2_ID = PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAME = "activeEnergyPositive";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_ID = PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activeEnergyPositive_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL3_NAME = "currentL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL3_ID = PROFILE_PROPERTY_ElectricityMeter_currentL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAME = "reactivePowerTotal";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerTotal_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAME = "voltageL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL1_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_voltageL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAME = "voltageL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL3_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_voltageL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAME = "reactivePowerL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAME = "reactivePowerL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL1_NAME = "currentL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL1_ID = PROFILE_PROPERTY_ElectricityMeter_currentL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_ID = PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyPositive_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAME = "activePowerL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerL3_ID = PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAME = "reactivePowerL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_ID = PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactivePowerL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAME = "currentTotal";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentTotal_ID = PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentTotal_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAME = "activePowerTotal";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_ID = PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerTotal_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_ID = PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_reactiveEnergyNegative_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotalSetPoint_NAME = "activePowerTotalSetPoint";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotalSetPoint_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_activePowerTotalSetPoint_ID = PROFILE_PROPERTY_ElectricityMeter_activePowerTotalSetPoint_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_activePowerTotalSetPoint_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL2_NAME = "currentL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_currentL2_ID = PROFILE_PROPERTY_ElectricityMeter_currentL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_currentL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_deviceStatus_NAME = "deviceStatus";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_deviceStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_deviceStatus_ID = PROFILE_PROPERTY_ElectricityMeter_deviceStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_deviceStatus_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAME = "voltageL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricityMeter_voltageL2_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_maxActiveTotalPower_NAME = "maxActiveTotalPower";
    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_maxActiveTotalPower_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_maxActiveTotalPower_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAMESPACE + "#" + ATTRIBUTE_ElectricityMeter_maxActiveTotalPower_NAME;

    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_minActiveTotalPower_NAME = "minActiveTotalPower";
    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_minActiveTotalPower_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String ATTRIBUTE_ElectricityMeter_minActiveTotalPower_ID = PROFILE_PROPERTY_ElectricityMeter_voltageL2_NAMESPACE + "#" + ATTRIBUTE_ElectricityMeter_minActiveTotalPower_NAME;


    // Profile: ElectricVehicle
    @Nonnull public static final String PROFILE_ElectricVehicle_NAME = "ElectricVehicle";
    @Nonnull public static final String PROFILE_ElectricVehicle_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_ElectricVehicle_ID = PROFILE_ElectricVehicle_NAMESPACE + "#" + PROFILE_ElectricVehicle_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAME = "activeEnergyNegative";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_ID = PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activeEnergyNegative_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAME = "activePowerL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL1_ID = PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activePowerL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAME = "vehicleConnectionStatus";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_ID = PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_vehicleConnectionStatus_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAME = "activeEnergyPositive";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_ID = PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activeEnergyPositive_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAME = "batteryTemperature";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_ID = PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_batteryTemperature_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAME = "vehicleDriveRange";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_ID = PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_vehicleDriveRange_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAME = "activePowerL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL3_ID = PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activePowerL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAME = "batteryLevel";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_batteryLevel_ID = PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_batteryLevel_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAME = "currentTotal";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentTotal_ID = PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_currentTotal_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_stateOfHealth_NAME = "stateOfHealth";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_stateOfHealth_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_stateOfHealth_ID = PROFILE_PROPERTY_ElectricVehicle_stateOfHealth_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_stateOfHealth_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL2_NAME = "currentL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL2_ID = PROFILE_PROPERTY_ElectricVehicle_currentL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_currentL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAME = "locationLongitude";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLongitude_ID = PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_locationLongitude_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAME = "voltageL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL2_ID = PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_voltageL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAME = "activePowerL2";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_activePowerL2_ID = PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_activePowerL2_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAME = "locationLatitude";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_locationLatitude_ID = PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_locationLatitude_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL3_NAME = "currentL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_currentL3_ID = PROFILE_PROPERTY_ElectricVehicle_currentL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_currentL3_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAME = "reactivePowerTotal";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_ID = PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_reactivePowerTotal_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAME = "voltageL1";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL1_ID = PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_voltageL1_NAME;

    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAME = "voltageL3";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAMESPACE = "http://syrazo.de";
    @Nonnull public static final String PROFILE_PROPERTY_ElectricVehicle_voltageL3_ID = PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAMESPACE + "#" + PROFILE_PROPERTY_ElectricVehicle_voltageL3_NAME;

}
