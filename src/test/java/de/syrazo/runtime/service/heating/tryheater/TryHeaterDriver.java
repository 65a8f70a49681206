package de.syrazo.runtime.service.heating.tryheater;

import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.device.plain.PlainDevice;
import de.syrazo.drivers.framework.device.plain.PlainDeviceFactory;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A driver made for trying the heating (README, "Trying the jobs"); packed with {@code src/test/resources/tryheater}
 * into a driver package for the data directory's driver store. It configures one heater, "valve-1" of the profile
 * {@code http://syrazo.de#Heater}, whose location attribute names the room "bath"; its heaters report a room
 * temperature of 20.5 and take each written set temperature as their new value.
 */
public final class TryHeaterDriver implements Driver {

    /**
     * Thread-safe set, because heaters are added both from start and from the configuration
     * observer.
     */
    private final Set<PlainDevice> heaters = ConcurrentHashMap.newKeySet();

    private void run(final Device device) {
        final PlainDevice heater = PlainDeviceFactory.create(device);
        // Every written value is reported back unchanged, so a set temperature reads back as soon
        // as it is written.
        heater.start(values -> List.of(values).forEach(heater::notifyValue));
        // The reported room temperature stays fixed at 20.5.
        heater.notifyValue("http://syrazo.de#currentEnvironmentTemperature", "20.5");
        this.heaters.add(heater);
    }

    @Override
    public DeviceConfigurationObserver start(final DriverAPI driverAPI, final Set<Device> existingDevices) {
        // Devices already known are run first. If valve-1 is new, it arrives later through
        // onConfigured.
        existingDevices.forEach(this::run);
        try {
            // addIfAbsent keeps a restart from configuring valve-1 a second time. The location
            // attribute "bath" names the room the heater belongs to.
            final DeviceConfigurationBuilder heater = driverAPI.configure("valve-1", "http://syrazo.de#Heater").withFriendlyName("Bath valve")
                    .withAttribute("http://syrazo.de#configuredLocationName", "bath");
            // Channel 1 carries the room temperature and channel 2 the set temperature. The
            // environment only counts a device holding both as a controllable heater.
            heater.withConfiguration("channel", 1).forDataPoint("Value").ofProperty("http://syrazo.de#currentEnvironmentTemperature");
            heater.withConfiguration("channel", 2).forDataPoint("Value").ofProperty("http://syrazo.de#heatingTemperatureSetting");
            heater.addIfAbsent();
        } catch (final Exception e) {
            // Any configuration failure makes the driver's start fail.
            throw new IllegalStateException(e);
        }
        return new DeviceConfigurationObserver() {
            @Override
            public void onConfigured(final Device device) {
                run(device);
            }

            @Override
            public void onRemoved(final String deviceIdentifier) {
            }
        };
    }

    @Override
    public void stop() {
        this.heaters.clear();
    }
}
