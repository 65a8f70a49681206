/*
 * Provides one device filter per profile type. Each constant builds a full profile identifier from
 * a namespace URI and a type name, and as a Predicate it accepts only devices whose reported
 * profile identifier equals that string exactly. A constant can be passed wherever a
 * Predicate<Device> is accepted, for example to Stream.filter. It can also be combined with
 * Predicate's default and, or and negate methods. Every constant shown uses the same namespace, so
 * the constants differ only in the type name part.
 */
package de.syrazo.drivers.basic;

import de.syrazo.drivers.framework.device.Device;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

public enum HasProfileIdentifier implements Predicate<Device> {
	/**
	 * The first argument is the type name and the second the namespace URI; the constructor joins
	 * them in the reverse order, namespace first.
	 */
	AngleSensor("AngleSensor", "http://syrazo.de"),
	AlarmSiren("AlarmSiren", "http://syrazo.de"),
	AlarmSystem("AlarmSystem", "http://syrazo.de"),
	BarometricSensor("BarometricSensor", "http://syrazo.de"),
	Battery("Battery", "http://syrazo.de"),
	Blind("Blind", "http://syrazo.de"),
	BloodPressureMonitor("BloodPressureMonitor", "http://syrazo.de"),
	Camera("Camera", "http://syrazo.de"),
	CarbonDioxideSensor("CarbonDioxideSensor", "http://syrazo.de"),
	CoffeeMachine("CoffeeMachine", "http://syrazo.de"),
	ContactSensor("ContactSensor", "http://syrazo.de"),
	CookTopWithOneHob("CookTopWithOneHob", "http://syrazo.de"),
	CookTopWithTwoHobs("CookTopWithTwoHobs", "http://syrazo.de"),
	CookTopWithThreeHobs("CookTopWithThreeHobs", "http://syrazo.de"),
	CookTopWithFourHobs("CookTopWithFourHobs", "http://syrazo.de"),
	/**
	 * Like every other constant, Device matches only devices whose identifier names Device itself;
	 * because test compares for equality, no constant here matches a wider family of types.
	 */
	Device("Device", "http://syrazo.de"),
	DimmableLamp("DimmableLamp", "http://syrazo.de"),
	Dishwasher("Dishwasher", "http://syrazo.de"),
	Door("Door", "http://syrazo.de"),
	DoorBell("DoorBell", "http://syrazo.de"),
	ElectricalComponent("ElectricalComponent", "http://syrazo.de"),
	ElectricalDevice("ElectricalDevice", "http://syrazo.de"),
	ElectricityMeter("ElectricityMeter", "http://syrazo.de"),
	ElectricVehicle("ElectricVehicle", "http://syrazo.de"),
	ElectricVehicleChargingPoint("ElectricVehicleChargingPoint", "http://syrazo.de"),
	EnergySensor("EnergySensor", "http://syrazo.de"),
	EnvironmentalSensor("EnvironmentalSensor", "http://syrazo.de"),
	Fan("Fan", "http://syrazo.de"),
	HeartRateMonitor("HeartRateMonitor", "http://syrazo.de"),
	Heater("Heater", "http://syrazo.de"),
	HeightAdjustableCabinetModule("HeightAdjustableCabinetModule", "http://syrazo.de"),
	Hood("Hood", "http://syrazo.de"),
	HSVLamp("HSVLamp", "http://syrazo.de"),
	HumiditySensor("HumiditySensor", "http://syrazo.de"),
	HVAC("HVAC", "http://syrazo.de"),
	Lamp("Lamp", "http://syrazo.de"),
	LaundryDryer("LaundryDryer", "http://syrazo.de"),
	LuminanceSensor("LuminanceSensor", "http://syrazo.de"),
	MainElectricityMeter("MainElectricityMeter", "http://syrazo.de"),
	MediaPlayerDevice("MediaPlayerDevice", "http://syrazo.de"),
	Meter("Meter", "http://syrazo.de"),
	Mixer("Mixer", "http://syrazo.de"),
	MovementSensor("MovementSensor", "http://syrazo.de"),
	MultiSensor("MultiSensor", "http://syrazo.de"),
	Notebook("Notebook", "http://syrazo.de"),
	OutdoorTemperatureSensor("OutdoorTemperatureSensor", "http://syrazo.de"),
	Oven("Oven", "http://syrazo.de"),
	ParkingLot("ParkingLot", "http://syrazo.de"),
	PC("PC", "http://syrazo.de"),
	PedestrianCrossing("PedestrianCrossing", "http://syrazo.de"),
	PedestrianLight("PedestrianLight", "http://syrazo.de"),
	PersonalScale("PersonalScale", "http://syrazo.de"),
	PhotovoltaicsPanel("PhotovoltaicsPanel", "http://syrazo.de"),
	PhysicalSensorDevice("PhysicalSensorDevice", "http://syrazo.de"),
	PowerDensitySensor("PowerDensitySensor", "http://syrazo.de"),
	Printer3D("Printer3D", "http://syrazo.de"),
	PushButton("PushButton", "http://syrazo.de"),
	Pyranometer("Pyranometer", "http://syrazo.de"),
	Radio("Radio", "http://syrazo.de"),
	Refrigerator("Refrigerator", "http://syrazo.de"),
	RemoteControl("RemoteControl", "http://syrazo.de"),
	RoadSensor("RoadSensor", "http://syrazo.de"),
	RockerSwitch("RockerSwitch", "http://syrazo.de"),
	RotarySensor("RotarySensor", "http://syrazo.de"),
	SmokeDetectionSensor("SmokeDetectionSensor", "http://syrazo.de"),
	Socket("Socket", "http://syrazo.de"),
	SpaceProbe("SpaceProbe", "http://syrazo.de"),
	SpeedSensor("SpeedSensor", "http://syrazo.de"),
	Sunblind("Sunblind", "http://syrazo.de"),
	TemperatureSensor("TemperatureSensor", "http://syrazo.de"),
	ToggleSwitch("ToggleSwitch", "http://syrazo.de"),
	TrafficLane("TrafficLane", "http://syrazo.de"),
	TrafficLight("TrafficLight", "http://syrazo.de"),
	TrafficLightBusLane("TrafficLightBusLane", "http://syrazo.de"),
	TV("TV", "http://syrazo.de"),
	UltravioletSensor("UltravioletSensor", "http://syrazo.de"),
	WashingMachine("WashingMachine", "http://syrazo.de"),
	WaterSensor("WaterSensor", "http://syrazo.de"),
	WaterStorageTank("WaterStorageTank", "http://syrazo.de"),
	WeatherStation("WeatherStation", "http://syrazo.de"),
	Window("Window", "http://syrazo.de"),
	Vehicle("Vehicle", "http://syrazo.de"),
	/**
	 * Each constant name equals its type name string, so the name toString shows is also the part
	 * after '#' that test compares; a new constant with differing strings would lose that
	 * correspondence.
	 */
	VibrationSensor("VibrationSensor", "http://syrazo.de");

	/**
	 * Built once per constant in the constructor and never changed afterwards, so test does no
	 * string formatting on each call.
	 */
	@Nonnull
	private final String profileIdentifier;

	private HasProfileIdentifier(@Nonnull String typeName, @Nonnull String typeNamespaceURI) {
		// Joins namespace and type with '#': for Lamp this yields the shared namespace URI
		// followed by '#Lamp'.
		this.profileIdentifier = String.format("%s#%s", typeNamespaceURI, typeName);
	}

	@Override
	public boolean test(Device t) {
		// A null device yields false instead of an exception. The comparison is case-sensitive and
		// needs the whole identifier to match, so a device reporting only 'Lamp', or the same type
		// under another namespace, is rejected. Because equals is called on the stored identifier,
		// a device returning null from getProfileIdentifier also gives false.
		return t != null && profileIdentifier.equals(t.getProfileIdentifier());
	}

	@Override
	public String toString() {
		// Shows the constant name rather than the full identifier, e.g.
		// HasProfileIdentifier[name='Lamp'].
		return String.format("%s[name='%s']", getClass().getSimpleName(), name());
	}
}
