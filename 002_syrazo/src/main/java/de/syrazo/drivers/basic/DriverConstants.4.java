package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

/**
 * Constants that name the profiles, profile properties and attributes of
 * several device types.
 */
public final class DriverConstants {

    @Nonnull
    public static final String ATTRIBUTE_BarometricSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_BarometricSensor_gatewayIdentifier_ID = ATTRIBUTE_BarometricSensor_gatewayIdentifier_NAMESPACE + '#' + "gatewayIdentifier";
    
    @Nonnull
    public static final String PROFILE_Battery_NAME = "Battery";
    
    @Nonnull
    public static final String PROFILE_Battery_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_Battery_ID = PROFILE_Battery_NAMESPACE + '#' + PROFILE_Battery_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyNegative_NAME = "activeEnergyNegative";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyNegative_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyNegative_ID = PROFILE_PROPERTY_Battery_activeEnergyNegative_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activeEnergyNegative_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL1_NAME = "activePowerL1";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL1_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL1_ID = PROFILE_PROPERTY_Battery_activePowerL1_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activePowerL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL2_NAME = "activePowerL2";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL2_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL2_ID = PROFILE_PROPERTY_Battery_activePowerL2_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activePowerL2_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyPositive_NAME = "activeEnergyPositive";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyPositive_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activeEnergyPositive_ID = PROFILE_PROPERTY_Battery_activeEnergyPositive_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activeEnergyPositive_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL3_NAME = "currentL3";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL3_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL3_ID = PROFILE_PROPERTY_Battery_currentL3_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_currentL3_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerTotal_NAME = "reactivePowerTotal";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerTotal_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerTotal_ID = PROFILE_PROPERTY_Battery_reactivePowerTotal_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactivePowerTotal_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL1_NAME = "voltageL1";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL1_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL1_ID = PROFILE_PROPERTY_Battery_voltageL1_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_voltageL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryTemperature_NAME = "batteryTemperature";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryTemperature_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryTemperature_ID = PROFILE_PROPERTY_Battery_batteryTemperature_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_batteryTemperature_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL3_NAME = "voltageL3";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL3_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL3_ID = PROFILE_PROPERTY_Battery_voltageL3_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_voltageL3_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL2_NAME = "reactivePowerL2";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL2_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL2_ID = PROFILE_PROPERTY_Battery_reactivePowerL2_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactivePowerL2_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL3_NAME = "reactivePowerL3";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL3_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL3_ID = PROFILE_PROPERTY_Battery_reactivePowerL3_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactivePowerL3_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL1_NAME = "currentL1";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL1_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL1_ID = PROFILE_PROPERTY_Battery_currentL1_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_currentL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAME = "reactiveEnergyPositive";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyPositive_ID = PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactiveEnergyPositive_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL3_NAME = "activePowerL3";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL3_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerL3_ID = PROFILE_PROPERTY_Battery_activePowerL3_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activePowerL3_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL1_NAME = "reactivePowerL1";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL1_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactivePowerL1_ID = PROFILE_PROPERTY_Battery_reactivePowerL1_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactivePowerL1_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryLevel_NAME = "batteryLevel";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryLevel_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_batteryLevel_ID = PROFILE_PROPERTY_Battery_batteryLevel_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_batteryLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentTotal_NAME = "currentTotal";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentTotal_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentTotal_ID = PROFILE_PROPERTY_Battery_currentTotal_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_currentTotal_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotal_NAME = "activePowerTotal";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotal_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotal_ID = PROFILE_PROPERTY_Battery_activePowerTotal_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activePowerTotal_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAME = "reactiveEnergyNegative";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_reactiveEnergyNegative_ID = PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_reactiveEnergyNegative_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotalSetPoint_NAME = "activePowerTotalSetPoint";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotalSetPoint_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_activePowerTotalSetPoint_ID = PROFILE_PROPERTY_Battery_activePowerTotalSetPoint_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_activePowerTotalSetPoint_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_stateOfHealth_NAME = "stateOfHealth";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_stateOfHealth_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_stateOfHealth_ID = PROFILE_PROPERTY_Battery_stateOfHealth_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_stateOfHealth_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL2_NAME = "currentL2";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL2_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_currentL2_ID = PROFILE_PROPERTY_Battery_currentL2_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_currentL2_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_deviceStatus_NAME = "deviceStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_deviceStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_deviceStatus_ID = PROFILE_PROPERTY_Battery_deviceStatus_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_deviceStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL2_NAME = "voltageL2";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL2_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Battery_voltageL2_ID = PROFILE_PROPERTY_Battery_voltageL2_NAMESPACE + '#' + PROFILE_PROPERTY_Battery_voltageL2_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_maxActiveTotalPower_NAME = "maxActiveTotalPower";
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_maxActiveTotalPower_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_maxActiveTotalPower_ID = ATTRIBUTE_Battery_maxActiveTotalPower_NAMESPACE + '#' + ATTRIBUTE_Battery_maxActiveTotalPower_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_minActiveTotalPower_NAME = "minActiveTotalPower";
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_minActiveTotalPower_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Battery_minActiveTotalPower_ID = ATTRIBUTE_Battery_minActiveTotalPower_NAMESPACE + '#' + ATTRIBUTE_Battery_minActiveTotalPower_NAME;
    
    @Nonnull
    public static final String PROFILE_Blind_NAME = "Blind";
    
    @Nonnull
    public static final String PROFILE_Blind_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_Blind_ID = PROFILE_Blind_NAMESPACE + '#' + PROFILE_Blind_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsageEstimate_NAME = "powerUsageEstimate";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsageEstimate_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsageEstimate_ID = PROFILE_PROPERTY_Blind_powerUsageEstimate_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_powerUsageEstimate_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsage_NAME = "powerUsage";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsage_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_powerUsage_ID = PROFILE_PROPERTY_Blind_powerUsage_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_powerUsage_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_batteryLevel_NAME = "batteryLevel";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_batteryLevel_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_batteryLevel_ID = PROFILE_PROPERTY_Blind_batteryLevel_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_batteryLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindSlatAngle_NAME = "blindSlatAngle";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindSlatAngle_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindSlatAngle_ID = PROFILE_PROPERTY_Blind_blindSlatAngle_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_blindSlatAngle_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindDriveStatus_NAME = "blindDriveStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindDriveStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindDriveStatus_ID = PROFILE_PROPERTY_Blind_blindDriveStatus_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_blindDriveStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_pushButtonState_NAME = "pushButtonState";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_pushButtonState_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_pushButtonState_ID = PROFILE_PROPERTY_Blind_pushButtonState_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_pushButtonState_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindLevel_NAME = "blindLevel";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindLevel_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_blindLevel_ID = PROFILE_PROPERTY_Blind_blindLevel_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_blindLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_apiUrl_NAME = "apiUrl";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_apiUrl_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_apiUrl_ID = PROFILE_PROPERTY_Blind_apiUrl_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_apiUrl_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_deviceStatus_NAME = "deviceStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_deviceStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_deviceStatus_ID = PROFILE_PROPERTY_Blind_deviceStatus_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_deviceStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_on_NAME = "on";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_on_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_on_ID = PROFILE_PROPERTY_Blind_on_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_on_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_connectionStatus_NAME = "connectionStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_connectionStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_connectionStatus_ID = PROFILE_PROPERTY_Blind_connectionStatus_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_connectionStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_rssi_NAME = "rssi";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_rssi_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_Blind_rssi_ID = PROFILE_PROPERTY_Blind_rssi_NAMESPACE + '#' + PROFILE_PROPERTY_Blind_rssi_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_longitude_NAME = "longitude";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_longitude_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_longitude_ID = ATTRIBUTE_Blind_longitude_NAMESPACE + '#' + ATTRIBUTE_Blind_longitude_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_declaredMaximumPower_NAME = "declaredMaximumPower";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_declaredMaximumPower_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_declaredMaximumPower_ID = ATTRIBUTE_Blind_declaredMaximumPower_NAMESPACE + '#' + ATTRIBUTE_Blind_declaredMaximumPower_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_configuredLocationName_NAME = "configuredLocationName";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_configuredLocationName_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_configuredLocationName_ID = ATTRIBUTE_Blind_configuredLocationName_NAMESPACE + '#' + ATTRIBUTE_Blind_configuredLocationName_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_latitude_NAME = "latitude";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_latitude_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_latitude_ID = ATTRIBUTE_Blind_latitude_NAMESPACE + '#' + ATTRIBUTE_Blind_latitude_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_gatewayIdentifier_NAME = "gatewayIdentifier";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_gatewayIdentifier_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_gatewayIdentifier_ID = ATTRIBUTE_Blind_gatewayIdentifier_NAMESPACE + '#' + ATTRIBUTE_Blind_gatewayIdentifier_NAME;
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_northAzimuth_NAME = "northAzimuth";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_northAzimuth_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String ATTRIBUTE_Blind_northAzimuth_ID = ATTRIBUTE_Blind_northAzimuth_NAMESPACE + '#' + ATTRIBUTE_Blind_northAzimuth_NAME;
    
    @Nonnull
    public static final String PROFILE_BloodPressureMonitor_NAME = "BloodPressureMonitor";
    
    @Nonnull
    public static final String PROFILE_BloodPressureMonitor_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_BloodPressureMonitor_ID = PROFILE_BloodPressureMonitor_NAMESPACE + '#' + PROFILE_BloodPressureMonitor_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAME = "BloodPressureDiastolic";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_ID = PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureDiastolic_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAME = "batteryLevel";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_ID = PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_batteryLevel_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAME = "heartRate";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_heartRate_ID = PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_heartRate_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAME = "pushButtonState";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_ID = PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_pushButtonState_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAME = "BloodPressureSystolic";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_ID = PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_BloodPressureSystolic_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_apiUrl_NAME = "apiUrl";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_apiUrl_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_apiUrl_ID = PROFILE_PROPERTY_BloodPressureMonitor_apiUrl_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_apiUrl_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAME = "deviceStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_ID = PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_deviceStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAME = "connectionStatus";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAMESPACE = "http://syrazo.de";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_ID = PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAMESPACE + '#' + PROFILE_PROPERTY_BloodPressureMonitor_connectionStatus_NAME;
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_rssi_NAME = "rssi";
    
    @Nonnull
    public static final String PROFILE_PROPERTY_BloodPressureMonitor_rssi_NAMESPACE = "http://syrazo.de";
    
}
