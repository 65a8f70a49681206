package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public final class DriverConstants {

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_longitude_ID = "http://syrazo.de#longitude";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_configuredLocationName_NAME = "configuredLocationName";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_configuredLocationName_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_configuredLocationName_ID = "http://syrazo.de#configuredLocationName";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_latitude_NAME = "latitude";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_latitude_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_latitude_ID = "http://syrazo.de#latitude";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_gatewayIdentifier_NAME = "gatewayIdentifier";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_gatewayIdentifier_NAMESPACE = "http://syrazo.de";

	@Nonnull
	public static final String ATTRIBUTE_VibrationSensor_gatewayIdentifier_ID = "http://syrazo.de#gatewayIdentifier";

	public enum AirPressureTrend {

		Falling_Rapidly("Falling Rapidly"),
		Falling_Slowly("Falling Slowly"),
		Steady("Steady"),
		Rising_Slowly("Rising Slowly"),
		Rising_Rapidly("Rising Rapidly");

		@Nonnull
		private final String value;

		private AirPressureTrend(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum AlarmSystemStatus {
		

		Disarmed("Disarmed"),
		Armed("Armed"),
		Alarm_Raised("Alarm Raised");

		@Nonnull
		private final String value;

		private AlarmSystemStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum BlindDriveStatus {

		moving_in("moving in"),
		moving_out("moving out"),
		stopped("stopped");

		@Nonnull
		private final String value;

		private BlindDriveStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum BodySensorLocation {

		Chest("Chest"),
		Wrist("Wrist"),
		Finger("Finger"),
		Hand("Hand"),
		Ear_Lobe("Ear Lobe"),
		Foot("Foot"),
		Other("Other");

		@Nonnull
		private final String value;

		private BodySensorLocation(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum ContactSensorMountingType {

		Window("Window"),
		InnerDoor("InnerDoor"),
		EntranceDoor("EntranceDoor"),
		BalconyDoor("BalconyDoor"),
		GarageDoor("GarageDoor"),
		GardenGate("GardenGate"),
		Other("Other");

		@Nonnull
		private final String value;

		private ContactSensorMountingType(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum DeviceStatus {
		

		OK("OK"),
		Driver_Stopped("Driver Stopped"),
		Driver_Not_Ready("Driver Not Ready"),
		Internal_Driver_Error("Internal Driver Error"),
		Configuration_Error("Configuration Error"),
		Gateway_Unreachable("Gateway Unreachable"),
		Network_Gateway_Unreachable("Network Gateway Unreachable"),
		USB_Gateway_Unreachable("USB Gateway Unreachable"),
		Wrong_Gateway_Response("Wrong Gateway Response"),
		Gateway_Firmware_Update_Ongoing("Gateway Firmware Update Ongoing"),
		Internal_Gateway_Error("Internal Gateway Error"),
		Device_Not_Responding("Device Not Responding"),
		Wrong_Device_Response("Wrong Device Response"),
		Access_Denied("Access Denied"),
		Battery_Low("Battery Low"),
		Device_Firmware_Update_Ongoing("Device Firmware Update Ongoing"),
		Internal_Device_Error("Internal Device Error"),
		Device_Is_Being_Removed("Device Is Being Removed"),
		Driver_Not_Available("Driver Not Available"),
		No_Driver_Assigned("No Driver Assigned");

		@Nonnull
		private final String value;

		private DeviceStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum DishwasherProgram {
		

		Quick("Quick"),
		Eco("Eco"),
		Intensive("Intensive");

		@Nonnull
		private final String value;

		private DishwasherProgram(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum LiveVideoResolution {
		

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

		private LiveVideoResolution(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum MechanicalHandlePosition {
		
		Up("Up"),
		Down("Down"),
		Horizontal("Horizontal");

		@Nonnull
		private final String value;

		private MechanicalHandlePosition(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum PlaybackState {
		

		play("play"),
		pause("pause"),
		stop("stop");

		@Nonnull
		private final String value;

		private PlaybackState(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum PrinterState {
		

		Offline("Offline"),
		Online("Online"),
		Ready("Ready"),
		Preparing("Preparing"),
		Heating("Heating"),
		Printing("Printing"),
		Paused("Paused");

		@Nonnull
		private final String value;

		private PrinterState(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum PrintJobCommand {
		

		Pause("Pause"),
		Stop("Stop"),
		Print("Print");

		@Nonnull
		private final String value;

		private PrintJobCommand(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum RainIntensity {
		

		No_Rain("No Rain"),
		Light_Rain("Light Rain"),
		Rain("Rain"),
		Heavy_Rain("Heavy Rain");

		@Nonnull
		private final String value;

		private RainIntensity(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum RockerSwitchHorizontalStatus {
		

		left("left"),
		released("released"),
		right("right");

		@Nonnull
		private final String value;

		private RockerSwitchHorizontalStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum RockerSwitchVerticalStatus {
		

		up("up"),
		released("released"),
		down("down");

		@Nonnull
		private final String value;

		private RockerSwitchVerticalStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum RotationStatus {
		

		counterclockwise("counterclockwise"),
		no_rotation("no rotation"),
		clockwise("clockwise");

		@Nonnull
		private final String value;

		private RotationStatus(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum SnowIntensity {
		

		No_Snow("No Snow"),
		Light_Snow("Light Snow"),
		Snow("Snow"),
		Heavy_Snow("Heavy Snow");

		@Nonnull
		private final String value;

		private SnowIntensity(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum TimeOfDay {

		Day("Day"),
		Night("Night"),
		Sunrise("Sunrise"),
		Sunset("Sunset");

		@Nonnull
		private final String value;

		private TimeOfDay(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum WindCardinalDirection {
		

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

		private WindCardinalDirection(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum RoadCondition {
		

		Dry("Dry"),
		Damp("Damp"),
		Wet("Wet"),
		IceCovered("IceCovered"),
		SnowIceCovered("SnowIceCovered"),
		ChemicallyWet("ChemicallyWet"),
		WaterIce("WaterIce"),
		SnowCovered("SnowCovered"),
		Undefined("Undefined");

		@Nonnull
		private final String value;

		private RoadCondition(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum FreezingTemperature {

		NotDetectable("NotDetectable"),
		EqualsRoadTemperature("EqualsRoadTemperature"),
		HigherThanRoadTemperature("HigherThanRoadTemperature"),
		LowerThanRoadTemperature("LowerThanRoadTemperature");

		@Nonnull
		private final String value;

		private FreezingTemperature(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum DeicerDensityMeaning {

		NotDetectable("NotDetectable"),
		RealValue("RealValue"),
		MinimumValue("MinimumValue");

		@Nonnull
		private final String value;

		private DeicerDensityMeaning(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum TrafficLightState {
		

		Green("Green"),
		Yellow("Yellow"),
		YellowRed("YellowRed"),
		Red("Red"),
		RedYellow("RedYellow"),
		Flashing("Flashing");

		@Nonnull
		private final String value;

		private TrafficLightState(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum TrafficLightBusLaneState {
		
		CloseDoors("CloseDoors"),
		GreenConsideringRTA("GreenConsideringRTA"),
		Halt("Halt"),
		WaitForSignal("WaitForSignal"),
		GreenAhead("GreenAhead"),
		GreenLeftward("GreenLeftward"),
		GreenRightward("GreenRightward"),
		NoSign("NoSign");

		@Nonnull
		private final String value;

		private TrafficLightBusLaneState(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	public enum PedestrianLightState {
		

		Green("Green"),
		Red("Red"),
		GreenFlashing("GreenFlashing");

		@Nonnull
		private final String value;

		private PedestrianLightState(@Nonnull final String literalValue) {
			this.value = literalValue;
		}

		@Override
		@Nonnull
		public String toString() {
			return this.value;
		}
	}

	@Nonnull
	private static final String[] PROPERTY_IDs = { "http://syrazo.de#activeEnergyNegative",
			"http://syrazo.de#activeEnergyPositive", "http://syrazo.de#activePowerL1",
			"http://syrazo.de#activePowerL2", "http://syrazo.de#activePowerL3", "http://syrazo.de#activePowerTotal",
			"http://syrazo.de#activePowerTotalSetPoint", "http://syrazo.de#acousticAlarmSignalOn",
			"http://syrazo.de#ambientVolumeLevel", "http://syrazo.de#airPressure", "http://syrazo.de#airPressureTrend",
			"http://syrazo.de#alarmLampOn", "http://syrazo.de#alarmSystemStatus", "http://syrazo.de#angle",
			"http://syrazo.de#apiUrl", "http://syrazo.de#averageWindSpeed", "http://syrazo.de#availableAlarmSounds",
			"http://syrazo.de#alarmSound", "http://syrazo.de#bakingTemperatureSetting", "http://syrazo.de#batteryLevel",
			"http://syrazo.de#batteryTemperature", "http://syrazo.de#blindDriveStatus", "http://syrazo.de#blindLevel",
			"http://syrazo.de#blindSlatAngle", "http://syrazo.de#BloodPressureDiastolic",
			"http://syrazo.de#BloodPressureSystolic", "http://syrazo.de#bodySensorLocation",
			"http://syrazo.de#bodyWeight", "http://syrazo.de#cabinetWorkingHeight",
			"http://syrazo.de#cabinetWorkingHeightMax", "http://syrazo.de#cabinetWorkingHeightMin",
			"http://syrazo.de#capacityLevel", "http://syrazo.de#carbonDioxidePPM", "http://syrazo.de#chargeRate",
			"http://syrazo.de#cloudiness", "http://syrazo.de#colorTemperature",
			"http://syrazo.de#configuredLocationName", "http://syrazo.de#connectionStatus",
			"http://syrazo.de#contactDetected", "http://syrazo.de#contactSensorMountingType",
			"http://syrazo.de#cumulativePowerUsage", "http://syrazo.de#current", "http://syrazo.de#currentTotal",
			"http://syrazo.de#currentEnvironmentTemperature", "http://syrazo.de#currentIlluminance",
			"http://syrazo.de#currentIlluminanceNorth", "http://syrazo.de#currentIlluminanceEast",
			"http://syrazo.de#currentIlluminanceSouth", "http://syrazo.de#currentIlluminanceWest",
			"http://syrazo.de#currentL1", "http://syrazo.de#currentL2", "http://syrazo.de#currentL3",
			"http://syrazo.de#currentPlaylist", "http://syrazo.de#currentProgramNumber",
			"http://syrazo.de#currentWaterTemperature", "http://syrazo.de#declaredMaximumPower",
			"http://syrazo.de#dewPoint", "http://syrazo.de#deviceStatus", "http://syrazo.de#dishwasherLoadType",
			"http://syrazo.de#dishwasherProgram", "http://syrazo.de#diffuseHorizontalIrradiance",
			"http://syrazo.de#dimmingLevel", "http://syrazo.de#directNormalIrradiance",
			"http://syrazo.de#electricalPower", "http://syrazo.de#electricCurrentLimit",
			"http://syrazo.de#extremeWeather", "http://syrazo.de#extruder1Temperature",
			"http://syrazo.de#extruder2Temperature", "http://syrazo.de#extruder1TargetTemperature",
			"http://syrazo.de#extruder2TargetTemperature", "http://syrazo.de#fanSpeedLevel",
			"http://syrazo.de#filamentVolumeTotal", "http://syrazo.de#fog",
			"http://syrazo.de#freezerTemperatureSetting", "http://syrazo.de#gatewayIdentifier",
			"http://syrazo.de#globalHorizontalIrradiance", "http://syrazo.de#heartRate",
			"http://syrazo.de#heatingTemperatureSetting", "http://syrazo.de#hob1HeatLevelSetting",
			"http://syrazo.de#hob1HeatLevelRemaining", "http://syrazo.de#hob2HeatLevelSetting",
			"http://syrazo.de#hob2HeatLevelRemaining", "http://syrazo.de#hob3HeatLevelSetting",
			"http://syrazo.de#hob3HeatLevelRemaining", "http://syrazo.de#hob4HeatLevelSetting",
			"http://syrazo.de#hob4HeatLevelRemaining", "http://syrazo.de#hourlyPrecipitation", "http://syrazo.de#hue",
			"http://syrazo.de#humidityLevel", "http://syrazo.de#hvacOperationMode", "http://syrazo.de#internalLampOn",
			"http://syrazo.de#liveImageURI", "http://syrazo.de#liveVideoURI", "http://syrazo.de#liveVideoResolution",
			"http://syrazo.de#liveVideoSupportedResolutions", "http://syrazo.de#locationLatitude",
			"http://syrazo.de#locationLongitude", "http://syrazo.de#locked", "http://syrazo.de#latitude",
			"http://syrazo.de#longitude", "http://syrazo.de#maxActiveTotalPower",
			"http://syrazo.de#mechanicalHandlePosition", "http://syrazo.de#mediaTitle", "http://syrazo.de#mediaURI",
			"http://syrazo.de#meterReading", "http://syrazo.de#minActiveTotalPower",
			"http://syrazo.de#movementDetected", "http://syrazo.de#northAzimuth",
			"http://syrazo.de#occupancyButtonState", "http://syrazo.de#occupancyStatus", "http://syrazo.de#on",
			"http://syrazo.de#outsideEnvironmentApparentTemperature",
			"http://syrazo.de#outsideEnvironmentHumidityLevel", "http://syrazo.de#outsideEnvironmentTemperature",
			"http://syrazo.de#open", "http://syrazo.de#playbackState", "http://syrazo.de#powerDensity",
			"http://syrazo.de#powerFeedRestrictionLevel", "http://syrazo.de#powerProduction",
			"http://syrazo.de#powerUsage", "http://syrazo.de#powerUsageEstimate",
			"http://syrazo.de#printBedTemperature", "http://syrazo.de#printBedTargetTemperature",
			"http://syrazo.de#printerState", "http://syrazo.de#printJobName", "http://syrazo.de#printJobProgress",
			"http://syrazo.de#printJobCommand", "http://syrazo.de#printTimeTotal",
			"http://syrazo.de#printTimeRemaining", "http://syrazo.de#programName", "http://syrazo.de#pushButtonState",
			"http://syrazo.de#rainfallDetected", "http://syrazo.de#rainIntensity",
			"http://syrazo.de#reactiveEnergyNegative", "http://syrazo.de#reactiveEnergyPositive",
			"http://syrazo.de#reactivePower", "http://syrazo.de#reactivePowerL1", "http://syrazo.de#reactivePowerL2",
			"http://syrazo.de#reactivePowerL3", "http://syrazo.de#reactivePowerTotal",
			"http://syrazo.de#recordingPhoto", "http://syrazo.de#recordingPhotoDestination",
			"http://syrazo.de#recordingVideo", "http://syrazo.de#recordingVideoDestination", "http://syrazo.de#ringing",
			"http://syrazo.de#rockerSwitchHorizontalStatus", "http://syrazo.de#rockerSwitchVerticalStatus",
			"http://syrazo.de#rotationStatus", "http://syrazo.de#refrigeratorTemperatureSetting",
			"http://syrazo.de#saturation", "http://syrazo.de#secondsRemaining", "http://syrazo.de#rssi",
			"http://syrazo.de#smokeDetected", "http://syrazo.de#snowIntensity", "http://syrazo.de#solarAzimuth",
			"http://syrazo.de#solarElevationAngle", "http://syrazo.de#soundVolume", "http://syrazo.de#speed",
			"http://syrazo.de#startTime", "http://syrazo.de#stateOfHealth", "http://syrazo.de#stopTime",
			"http://syrazo.de#sunriseTime", "http://syrazo.de#sunsetTime", "http://syrazo.de#timeOfDay",
			"http://syrazo.de#thermalPower", "http://syrazo.de#thunderstorm", "http://syrazo.de#toggleState",
			"http://syrazo.de#ultravioletIndex", "http://syrazo.de#valvePosition", "http://syrazo.de#valveStatus",
			"http://syrazo.de#vehicleConnectionStatus", "http://syrazo.de#vehicleDriveRange",
			"http://syrazo.de#vehicleState", "http://syrazo.de#vibrationDetected", "http://syrazo.de#voltage",
			"http://syrazo.de#voltageL1", "http://syrazo.de#voltageL2", "http://syrazo.de#voltageL3",
			"http://syrazo.de#waterDetected", "http://syrazo.de#waterTemperatureSetting",
			"http://syrazo.de#windAzimuth", "http://syrazo.de#windCardinalDirection",
			"http://syrazo.de#windowStatusAssessment", "http://syrazo.de#windSpeed",
			"http://syrazo.de#roadSurfaceTemperature", "http://syrazo.de#icePercentage",
			"http://syrazo.de#relativeHumidityAtRoadTemperature", "http://syrazo.de#waterFilmHeight",
			"http://syrazo.de#waterFilmHeightOnSurface", "http://syrazo.de#friction", "http://syrazo.de#roadCondition",
			"http://syrazo.de#freezingTemperature", "http://syrazo.de#deicerDensity",
			"http://syrazo.de#deicerDensityMeaning", "http://syrazo.de#trafficLightState",
			"http://syrazo.de#trafficLightBusLaneState", "http://syrazo.de#pedestrianLightState",
			"http://syrazo.de#pedestrianSpeakerState", "http://syrazo.de#crossingsPerMinute",
			"http://syrazo.de#averageSpeed", "http://syrazo.de#averageCarSpeed", "http://syrazo.de#averageTruckSpeed",
			"http://syrazo.de#averageMotorcycleSpeed", "http://syrazo.de#carbonMonoxidePPM",
			"http://syrazo.de#carbonMonoxide", "http://syrazo.de#activeOxygenPPM", "http://syrazo.de#activeOxygen",
			"http://syrazo.de#nitrogenDioxide", "http://syrazo.de#nitrogenMonoxide",
			"http://syrazo.de#hydrogenSulfidePPM", "http://syrazo.de#hydrogenSulfide",
			"http://syrazo.de#sulfurDioxidePPM", "http://syrazo.de#sulfurDioxide", "http://syrazo.de#particlePM1",
			"http://syrazo.de#particlePM2dot5", "http://syrazo.de#particlePM0dot1", "http://syrazo.de#particlePM10" };

	@Nonnull
	public static String[] getPropertyIDs() {
		final String[] propertyIDs = new String[PROPERTY_IDs.length];
		System.arraycopy(PROPERTY_IDs, 0, propertyIDs, 0, PROPERTY_IDs.length);
		return propertyIDs;
	}

	private DriverConstants() {
		// do not instantiate
		throw new UnsupportedOperationException();
	}
}
