package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants
{

    /**
     * Describes the saturation of a color.
     */
    @Nonnull
    public static final String PROPERTY_saturation_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_saturation_ID = PROPERTY_saturation_NAMESPACE + "#saturation";

    /**
     * The seconds remaining.
     */
    @Nonnull
    public static final String PROPERTY_secondsRemaining_NAME = "secondsRemaining";
    @Nonnull
    public static final String PROPERTY_secondsRemaining_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_secondsRemaining_ID = PROPERTY_secondsRemaining_NAMESPACE + "#" + PROPERTY_secondsRemaining_NAME;

    /**
     * Indicates whether smoke is detected.
     */
    @Nonnull
    public static final String PROPERTY_smokeDetected_NAME = "smokeDetected";
    @Nonnull
    public static final String PROPERTY_smokeDetected_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_smokeDetected_ID = PROPERTY_smokeDetected_NAMESPACE + "#" + PROPERTY_smokeDetected_NAME;

    /**
     * Indicates the snow intensity in 4 levels.
     */
    @Nonnull
    public static final String PROPERTY_snowIntensity_NAME = "snowIntensity";
    @Nonnull
    public static final String PROPERTY_snowIntensity_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_snowIntensity_ID = PROPERTY_snowIntensity_NAMESPACE + "#" + PROPERTY_snowIntensity_NAME;
    @Nonnull
    public static final String PROPERTY_snowIntensity_LITERAL_No_Snow = "No Snow";
    @Nonnull
    public static final String PROPERTY_snowIntensity_LITERAL_Light_Snow = "Light Snow";
    @Nonnull
    public static final String PROPERTY_snowIntensity_LITERAL_Snow = "Snow";
    @Nonnull
    public static final String PROPERTY_snowIntensity_LITERAL_Heavy_Snow = "Heavy Snow";

    /**
     * Describes the current volume of the target device.
     */
    @Nonnull
    public static final String PROPERTY_soundVolume_NAME = "soundVolume";
    @Nonnull
    public static final String PROPERTY_soundVolume_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_soundVolume_ID = PROPERTY_soundVolume_NAMESPACE + "#" + PROPERTY_soundVolume_NAME;

    /**
     * The speed
     */
    @Nonnull
    public static final String PROPERTY_speed_NAME = "speed";
    @Nonnull
    public static final String PROPERTY_speed_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_speed_ID = PROPERTY_speed_NAMESPACE + "#" + PROPERTY_speed_NAME;

    /**
     * The point in time when the process was started.
     */
    @Nonnull
    public static final String PROPERTY_startTime_NAME = "startTime";
    @Nonnull
    public static final String PROPERTY_startTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_startTime_ID = PROPERTY_startTime_NAMESPACE + "#" + PROPERTY_startTime_NAME;

    /**
     * The point in time when the process was stopped.
     */
    @Nonnull
    public static final String PROPERTY_stopTime_NAME = "stopTime";
    @Nonnull
    public static final String PROPERTY_stopTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_stopTime_ID = PROPERTY_stopTime_NAMESPACE + "#" + PROPERTY_stopTime_NAME;

    /**
     * Sunrise time
     */
    @Nonnull
    public static final String PROPERTY_sunriseTime_NAME = "sunriseTime";
    @Nonnull
    public static final String PROPERTY_sunriseTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_sunriseTime_ID = PROPERTY_sunriseTime_NAMESPACE + "#" + PROPERTY_sunriseTime_NAME;

    /**
     * Sunset time
     */
    @Nonnull
    public static final String PROPERTY_sunsetTime_NAME = "sunsetTime";
    @Nonnull
    public static final String PROPERTY_sunsetTime_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_sunsetTime_ID = PROPERTY_sunsetTime_NAMESPACE + "#" + PROPERTY_sunsetTime_NAME;

    /**
     * Indicates the time of day in 4 levels.
     */
    @Nonnull
    public static final String PROPERTY_timeOfDay_NAME = "timeOfDay";
    @Nonnull
    public static final String PROPERTY_timeOfDay_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_timeOfDay_ID = PROPERTY_timeOfDay_NAMESPACE + "#" + PROPERTY_timeOfDay_NAME;
    @Nonnull
    public static final String PROPERTY_timeOfDay_LITERAL_Day = "Day";
    @Nonnull
    public static final String PROPERTY_timeOfDay_LITERAL_Night = "Night";
    @Nonnull
    public static final String PROPERTY_timeOfDay_LITERAL_Sunrise = "Sunrise";
    @Nonnull
    public static final String PROPERTY_timeOfDay_LITERAL_Sunset = "Sunset";

    /**
     * Stores the thermal power delivered by a device.
     */
    @Nonnull
    public static final String PROPERTY_thermalPower_NAME = "thermalPower";
    @Nonnull
    public static final String PROPERTY_thermalPower_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_thermalPower_ID = PROPERTY_thermalPower_NAMESPACE + "#" + PROPERTY_thermalPower_NAME;

    /**
     * Indicates whether a thunderstorm is detected.
     */
    @Nonnull
    public static final String PROPERTY_thunderstorm_NAME = "thunderstorm";
    @Nonnull
    public static final String PROPERTY_thunderstorm_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_thunderstorm_ID = PROPERTY_thunderstorm_NAMESPACE + "#" + PROPERTY_thunderstorm_NAME;

    /**
     * The Property toggleState
     */
    @Nonnull
    public static final String PROPERTY_toggleState_NAME = "toggleState";
    @Nonnull
    public static final String PROPERTY_toggleState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_toggleState_ID = PROPERTY_toggleState_NAMESPACE + "#" + PROPERTY_toggleState_NAME;

    /**
     * The ultraviolet index
     */
    @Nonnull
    public static final String PROPERTY_ultravioletIndex_NAME = "ultravioletIndex";
    @Nonnull
    public static final String PROPERTY_ultravioletIndex_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_ultravioletIndex_ID = PROPERTY_ultravioletIndex_NAMESPACE + "#" + PROPERTY_ultravioletIndex_NAME;

    /**
     * The water detected
     */
    @Nonnull
    public static final String PROPERTY_waterDetected_NAME = "waterDetected";
    @Nonnull
    public static final String PROPERTY_waterDetected_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_waterDetected_ID = PROPERTY_waterDetected_NAMESPACE + "#" + PROPERTY_waterDetected_NAME;

    /**
     * The Property windSpeed
     */
    @Nonnull
    public static final String PROPERTY_windSpeed_NAME = "windSpeed";
    @Nonnull
    public static final String PROPERTY_windSpeed_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_windSpeed_ID = PROPERTY_windSpeed_NAMESPACE + "#" + PROPERTY_windSpeed_NAME;

    /**
     * Position of the valve
     */
    @Nonnull
    public static final String PROPERTY_valvePosition_NAME = "valvePosition";
    @Nonnull
    public static final String PROPERTY_valvePosition_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_valvePosition_ID = PROPERTY_valvePosition_NAMESPACE + "#" + PROPERTY_valvePosition_NAME;

    /**
     * Indicates if a valve is fully open or closed.
     */
    @Nonnull
    public static final String PROPERTY_valveStatus_NAME = "valveStatus";
    @Nonnull
    public static final String PROPERTY_valveStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_valveStatus_ID = PROPERTY_valveStatus_NAMESPACE + "#" + PROPERTY_valveStatus_NAME;

    /**
     * The Property vehicleConnectionStatus
     */
    @Nonnull
    public static final String PROPERTY_vehicleConnectionStatus_NAME = "vehicleConnectionStatus";
    @Nonnull
    public static final String PROPERTY_vehicleConnectionStatus_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_vehicleConnectionStatus_ID = PROPERTY_vehicleConnectionStatus_NAMESPACE + "#" + PROPERTY_vehicleConnectionStatus_NAME;

    /**
     * The Property vehicleDriveRange
     */
    @Nonnull
    public static final String PROPERTY_vehicleDriveRange_NAME = "vehicleDriveRange";
    @Nonnull
    public static final String PROPERTY_vehicleDriveRange_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_vehicleDriveRange_ID = PROPERTY_vehicleDriveRange_NAMESPACE + "#" + PROPERTY_vehicleDriveRange_NAME;

    /**
     * The Property vehicleState
     */
    @Nonnull
    public static final String PROPERTY_vehicleState_NAME = "vehicleState";
    @Nonnull
    public static final String PROPERTY_vehicleState_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_vehicleState_ID = PROPERTY_vehicleState_NAMESPACE + "#" + PROPERTY_vehicleState_NAME;

    /**
     * The vibration detected
     */
    @Nonnull
    public static final String PROPERTY_vibrationDetected_NAME = "vibrationDetected";
    @Nonnull
    public static final String PROPERTY_vibrationDetected_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_vibrationDetected_ID = PROPERTY_vibrationDetected_NAMESPACE + "#" + PROPERTY_vibrationDetected_NAME;

    /**
     * Voltage in Volt
     */
    @Nonnull
    public static final String PROPERTY_voltage_NAME = "voltage";
    @Nonnull
    public static final String PROPERTY_voltage_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_voltage_ID = PROPERTY_voltage_NAMESPACE + "#" + PROPERTY_voltage_NAME;

    /**
     * Voltage of phase L1
     */
    @Nonnull
    public static final String PROPERTY_voltageL1_NAME = "voltageL1";
    @Nonnull
    public static final String PROPERTY_voltageL1_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_voltageL1_ID = PROPERTY_voltageL1_NAMESPACE + "#" + PROPERTY_voltageL1_NAME;

    /**
     * Voltage of phase L2
     */
    @Nonnull
    public static final String PROPERTY_voltageL2_NAME = "voltageL2";
    @Nonnull
    public static final String PROPERTY_voltageL2_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_voltageL2_ID = PROPERTY_voltageL2_NAMESPACE + "#" + PROPERTY_voltageL2_NAME;

    /**
     * Voltage of phase L3
     */
    @Nonnull
    public static final String PROPERTY_voltageL3_NAME = "voltageL3";
    @Nonnull
    public static final String PROPERTY_voltageL3_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_voltageL3_ID = PROPERTY_voltageL3_NAMESPACE + "#" + PROPERTY_voltageL3_NAME;

    /**
     * Temperature setting of water
     */
    @Nonnull
    public static final String PROPERTY_waterTemperatureSetting_NAME = "waterTemperatureSetting";
    @Nonnull
    public static final String PROPERTY_waterTemperatureSetting_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_waterTemperatureSetting_ID = PROPERTY_waterTemperatureSetting_NAMESPACE + "#" + PROPERTY_waterTemperatureSetting_NAME;

    /**
     * Indicates the wind direction
     */
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_NAME = "windCardinalDirection";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_NAMESPACE = "http://syrazo.de";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_ID = PROPERTY_windCardinalDirection_NAMESPACE + "#" + PROPERTY_windCardinalDirection_NAME;
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_S = "S";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_SE = "SE";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_SW = "SW";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_E = "E";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_W = "W";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_NE = "NE";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_N = "N";
    @Nonnull
    public static final String PROPERTY_windCardinalDirection_LITERAL_NW = "NW";

    /**
     * @see PROPERTY_blindDriveStatus_ID
     */
    public static enum BlindDriveStatus
    {
        moving_in("moving in"),
        moving_out("moving out"),
        stopped("stopped");

        @Nonnull
        private final String value;

        BlindDriveStatus(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_bodySensorLocation_ID
     */
    public static enum BodySensorLocation
    {
        Chest("Chest"),
        Wrist("Wrist"),
        Finger("Finger"),
        Hand("Hand"),
        Ear_Lobe("Ear Lobe"),
        Foot("Foot"),
        Other("Other");

        @Nonnull
        private final String value;

        BodySensorLocation(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_deviceStatus_ID
     */
    public static enum DeviceStatus
    {
        OK("OK"),
        Device_Not_Responding("Device Not Responding"),
        Wrong_Device_Response("Wrong Device Response"),
        Gateway_Unreachable("Gateway Unreachable"),
        Network_Gateway_Unreachable("Network Gateway Unreachable"),
        USB_Gateway_Unreachable("USB Gateway Unreachable"),
        Wrong_Gateway_Response("Wrong Gateway Response"),
        Configuration_Error("Configuration Error"),
        Access_Denied("Access Denied"),
        Device_Error("Device Error"),
        Gateway_Error("Gateway Error"),
        Battery_Low("Battery Low"),
        Internal_Driver_Error("Internal Driver Error");

        @Nonnull
        private final String value;

        DeviceStatus(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_dishwasherProgram_ID
     */
    public static enum DishwasherProgram
    {
        Quick("Quick"),
        Eco("Eco"),
        Intensive("Intensive");

        @Nonnull
        private final String value;

        DishwasherProgram(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_liveVideoResolution_ID
     */
    public static enum LiveVideoResolution
    {
        _160x120("160x120"),
        _320x176("320x176"),
        _320x240("320x240"),
        _480x272("480x272"),
        _640x360("640x360"),
        _640x480("640x480"),
        _720x480("720x480"),
        _720x576("720x576"),
        _800x448("800x448"),
        _800x600("800x600"),
        _1024x600("1024x600"),
        _1024x768("1024x768"),
        _1280x720("1280x720"),
        _1280x800("1280x800"),
        _1600x1200("1600x1200"),
        _1920x1080("1920x1080"),
        _1920x1200("1920x1200"),
        _2560x1440("2560x1440"),
        _2560x1600("2560x1600"),
        _3840x2160("3840x2160");

        @Nonnull
        private final String value;

        LiveVideoResolution(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_mechanicalHandlePosition_ID
     */
    public static enum MechanicalHandlePosition
    {
        Up("Up"),
        Down("Down"),
        Horizontal("Horizontal");

        @Nonnull
        private final String value;

        MechanicalHandlePosition(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_playbackState_ID
     */
    public static enum PlaybackState
    {
        play("play"),
        pause("pause"),
        stop("stop");

        @Nonnull
        private final String value;

        PlaybackState(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_rainIntensity_ID
     */
    public static enum RainIntensity
    {
        No_Rain("No Rain"),
        Light_Rain("Light Rain"),
        Rain("Rain"),
        Heavy_Rain("Heavy Rain");

        @Nonnull
        private final String value;

        RainIntensity(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_rockerSwitchHorizontalStatus_ID
     */
    public static enum RockerSwitchHorizontalStatus
    {
        left("left"),
        released("released"),
        right("right");

        @Nonnull
        private final String value;

        RockerSwitchHorizontalStatus(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_rockerSwitchVerticalStatus_ID
     */
    public static enum RockerSwitchVerticalStatus
    {
        up("up"),
        released("released"),
        down("down");

        @Nonnull
        private final String value;

        RockerSwitchVerticalStatus(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_rotationStatus_ID
     */
    public static enum RotationStatus
    {
        counterclockwise("counterclockwise"),
        no_rotation("no rotation"),
        clockwise("clockwise");

        @Nonnull
        private final String value;

        RotationStatus(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_snowIntensity_ID
     */
    public static enum SnowIntensity
    {
        No_Snow("No Snow"),
        Light_Snow("Light Snow"),
        Snow("Snow"),
        Heavy_Snow("Heavy Snow");

        @Nonnull
        private final String value;

        SnowIntensity(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_timeOfDay_ID
     */
    public static enum TimeOfDay
    {
        Day("Day"),
        Night("Night"),
        Sunrise("Sunrise"),
        Sunset("Sunset");

        @Nonnull
        private final String value;

        TimeOfDay(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    /**
     * @see PROPERTY_windCardinalDirection_ID
     */
    public static enum WindCardinalDirection
    {
        S("S"),
        SE("SE"),
        SW("SW"),
        E("E"),
        W("W"),
        NE("NE"),
        N("N"),
        NW("NW");

        @Nonnull
        private final String value;

        WindCardinalDirection(String literalValue)
        {
            this.value = literalValue;
        }

        @Override
        public String toString()
        {
            return value;
        }
    }

    @Nonnull
    private static final String PROPERTY_IDs[] = {
            "http://syrazo.de#activeEnergyNegative",
            "http://syrazo.de#activeEnergyPositive",
            "http://syrazo.de#activePowerL1",
            "http://syrazo.de#activePowerL2",
            "http://syrazo.de#activePowerL3",
            "http://syrazo.de#activePowerTotal",
            "http://syrazo.de#acousticAlarmSignalOn",
            "http://syrazo.de#ambientVolumeLevel",
            "http://syrazo.de#airPressure",
            "http://syrazo.de#alarmLampOn",
            "http://syrazo.de#angle",
            "http://syrazo.de#bakingProgram",
            "http://syrazo.de#bakingTemperatureSetting",
            "http://syrazo.de#batteryLevel",
            "http://syrazo.de#batteryTemperature",
            "http://syrazo.de#blindDriveStatus",
            "http://syrazo.de#blindLevel",
            "http://syrazo.de#blindSlatAngle",
            "http://syrazo.de#BloodPressureDiastolic",
            "http://syrazo.de#BloodPressureSystolic",
            "http://syrazo.de#bodySensorLocation",
            "http://syrazo.de#bodyWeight",
            "http://syrazo.de#capacityLevel",
            "http://syrazo.de#carbonDioxidePPM",
            "http://syrazo.de#chargeRate",
            "http://syrazo.de#cloudiness",
            "http://syrazo.de#connectionStatus",
            "http://syrazo.de#contactDetected",
            "http://syrazo.de#cumulativePowerUsage",
            "http://syrazo.de#current",
            "http://syrazo.de#currentTotal",
            "http://syrazo.de#currentEnvironmentTemperature",
            "http://syrazo.de#currentIlluminance",
            "http://syrazo.de#currentL1",
            "http://syrazo.de#currentL2",
            "http://syrazo.de#currentL3",
            "http://syrazo.de#currentProgramNumber",
            "http://syrazo.de#currentWaterTemperature",
            "http://syrazo.de#deviceStatus",
            "http://syrazo.de#dishwasherLoadType",
            "http://syrazo.de#dishwasherProgram",
            "http://syrazo.de#diffuseHorizontalIrradiance",
            "http://syrazo.de#dimmingLevel",
            "http://syrazo.de#directNormalIrradiance",
            "http://syrazo.de#electricalPower",
            "http://syrazo.de#electricCurrentLimit",
            "http://syrazo.de#extremeWeather",
            "http://syrazo.de#fanSpeedLevel",
            "http://syrazo.de#fog",
            "http://syrazo.de#freezerTemperatureSetting",
            "http://syrazo.de#globalHorizontalIrradiance",
            "http://syrazo.de#heartRate",
            "http://syrazo.de#heatingTemperatureSetting",
            "http://syrazo.de#hob1HeatLevelSetting",
            "http://syrazo.de#hob1HeatLevelRemaining",
            "http://syrazo.de#hob2HeatLevelSetting",
            "http://syrazo.de#hob2HeatLevelRemaining",
            "http://syrazo.de#hob3HeatLevelSetting",
            "http://syrazo.de#hob3HeatLevelRemaining",
            "http://syrazo.de#hob4HeatLevelSetting",
            "http://syrazo.de#hob4HeatLevelRemaining",
            "http://syrazo.de#hue",
            "http://syrazo.de#humidityLevel",
            "http://syrazo.de#hvacOperationMode",
            "http://syrazo.de#internalLampOn",
            "http://syrazo.de#liveImageURI",
            "http://syrazo.de#liveVideoURI",
            "http://syrazo.de#liveVideoResolution",
            "http://syrazo.de#liveVideoSupportedResolutions",
            "http://syrazo.de#locationLatitude",
            "http://syrazo.de#locationLongitude",
            "http://syrazo.de#locked",
            "http://syrazo.de#mechanicalHandlePosition",
            "http://syrazo.de#mediaTitle",
            "http://syrazo.de#mediaURI",
            "http://syrazo.de#meterReading",
            "http://syrazo.de#movementDetected",
            "http://syrazo.de#occupancyButtonState",
            "http://syrazo.de#on",
            "http://syrazo.de#outsideEnvironmentTemperature",
            "http://syrazo.de#open",
            "http://syrazo.de#playbackState",
            "http://syrazo.de#powerDensity",
            "http://syrazo.de#powerFeedRestrictionLevel",
            "http://syrazo.de#powerProduction",
            "http://syrazo.de#powerUsage",
            "http://syrazo.de#programName",
            "http://syrazo.de#pushButtonState",
            "http://syrazo.de#rainfallDetected",
            "http://syrazo.de#rainIntensity",
            "http://syrazo.de#reactiveEnergyNegative",
            "http://syrazo.de#reactiveEnergyPositive",
            "http://syrazo.de#reactivePower",
            "http://syrazo.de#reactivePowerL1",
            "http://syrazo.de#reactivePowerL2",
            "http://syrazo.de#reactivePowerL3",
            "http://syrazo.de#reactivePowerTotal",
            "http://syrazo.de#recordingPhoto",
            "http://syrazo.de#recordingPhotoDestination",
            "http://syrazo.de#recordingVideo",
            "http://syrazo.de#recordingVideoDestination",
            "http://syrazo.de#rockerSwitchHorizontalStatus",
            "http://syrazo.de#rockerSwitchVerticalStatus",
            "http://syrazo.de#rotationStatus",
            "http://syrazo.de#refrigeratorTemperatureSetting",
            PROPERTY_saturation_ID,
            PROPERTY_secondsRemaining_ID,
            PROPERTY_smokeDetected_ID,
            PROPERTY_snowIntensity_ID,
            PROPERTY_soundVolume_ID,
            PROPERTY_speed_ID,
            PROPERTY_startTime_ID,
            PROPERTY_stopTime_ID,
            PROPERTY_sunriseTime_ID,
            PROPERTY_sunsetTime_ID,
            PROPERTY_timeOfDay_ID,
            PROPERTY_thermalPower_ID,
            PROPERTY_thunderstorm_ID,
            PROPERTY_toggleState_ID,
            PROPERTY_ultravioletIndex_ID,
            PROPERTY_waterDetected_ID,
            PROPERTY_windSpeed_ID,
            PROPERTY_valvePosition_ID,
            PROPERTY_valveStatus_ID,
            PROPERTY_vehicleConnectionStatus_ID,
            PROPERTY_vehicleDriveRange_ID,
            PROPERTY_vehicleState_ID,
            PROPERTY_vibrationDetected_ID,
            PROPERTY_voltage_ID,
            PROPERTY_voltageL1_ID,
            PROPERTY_voltageL2_ID,
            PROPERTY_voltageL3_ID,
            PROPERTY_waterTemperatureSetting_ID,
            PROPERTY_windCardinalDirection_ID
    };

    private DriverConstants()
    {
        throw new UnsupportedOperationException();
    }

    @Nonnull
    public static String[] getPropertyIDs()
    {
        String[] propertyIDs = new String[PROPERTY_IDs.length];
        System.arraycopy(PROPERTY_IDs, 0, propertyIDs, 0, PROPERTY_IDs.length);

        return propertyIDs;
    }
}
