package de.syrazo.runtime.service.drivermanagement.trydriver;

import de.syrazo.common.discovery.Discoverer;
import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.common.discovery.DiscoveryEventObserver;
import de.syrazo.common.discovery.ElementWithIdentifier;
import de.syrazo.common.discovery.dnssd.DNSService;
import de.syrazo.common.discovery.upnp.UPnPDevice;
import de.syrazo.common.discovery.util.DiscoveryObserverAdapter;
import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.device.plain.PlainDevice;
import de.syrazo.drivers.framework.device.plain.PlainDeviceFactory;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A driver made for trying the program (README, "Trying the jobs"); packed with {@code src/test/resources/trydriver}
 * into a driver package for the data directory's driver store. It configures one lamp, runs its lamps as plain devices
 * that confirm each write by reporting the written value back, and asks the discovery service for UPnP devices and
 * DNS-SD services: each one found is configured as a further lamp named after it.
 */
public final class TryLampDriver implements Driver {

	private static final Logger LOGGER = LoggerFactory.getLogger(TryLampDriver.class);

	static final String PROFILE = "http://try.example#TryLamp";

	private final Map<String, PlainDevice> devices = new ConcurrentHashMap<>();
	private DriverAPI api;
	private DiscoveryObserverAdapter<UPnPDevice> upnp;
	private DiscoveryObserverAdapter<DNSService> dnssd;

	private void run(final Device device) {
		final PlainDevice lamp = PlainDeviceFactory.create(device);
		lamp.start(values -> {
			for (final var value : values) {
				LOGGER.info("Lamp '{}': write '{}' = '{}'", device.getIdentifier(), value.getPropertyIdentifier(), value.getValue());
				// Each written value is reported back as the lamp's new value, which confirms the
				// write.
				lamp.notifyValue(value.getPropertyIdentifier(), value.getValue());
			}
		});
		// Keyed by device identifier, so a device configured again replaces its earlier entry.
		this.devices.put(device.getIdentifier(), lamp);
	}

	private void configure(final String identifier, final String name) {
		try {
			final DeviceConfigurationBuilder lamp = this.api.configure(identifier, PROFILE).withFriendlyName(name);
			lamp.withConfiguration("channel", 1).forDataPoint("Switch").ofProperty(DriverConstants.PROFILE_PROPERTY_Lamp_on_ID);
			lamp.addIfAbsent();
		} catch (final DeviceConfigurationException e) {
			// Logged and not rethrown, so a lamp that fails ends neither start nor the discovery
			// callback.
			LOGGER.error("Failed to configure lamp '{}': {}", identifier, e.getMessage(), e);
		}
	}

	/** Configures a lamp for each element found, named "found by UPnP/DNS-SD: NAME". */
	private <E extends ElementWithIdentifier> DiscoveryObserverAdapter<E> ask(final Discoverer<E> discoverer, final String how,
		final Function<E, String> name) {
		final DiscoveryObserverAdapter<E> adapter = new DiscoveryObserverAdapter<>(discoverer, new DiscoveryEventObserver<E>() {

			@Override
			public void onDiscovered(final E element) {
				LOGGER.info("Found by {}: '{}'", how, element.getIdentifier());
				// Example: UPnP with identifier "uuid:12 ab" gives "upnp-uuid-12-ab", and DNS-SD
				// gives the prefix "dnssd". Each run of other characters becomes one hyphen, so
				// identifiers that differ only in such characters map to the same lamp identifier.
				configure(how.toLowerCase().replace("-", "") + "-" + element.getIdentifier().replaceAll("[^A-Za-z0-9]+", "-"),
					"found by " + how + ": " + name.apply(element));
			}

			@Override
			public void onGone(final String elementIdentifier) {
				// A lamp whose element is gone stays configured.
				LOGGER.info("Gone from {}: '{}'", how, elementIdentifier);
			}
		});
		adapter.start();
		return adapter;
	}

	@Override
	public DeviceConfigurationObserver start(final DriverAPI driverAPI, final Set<Device> existingDevices) {
		// Set first, because configure uses the API.
		this.api = driverAPI;
		// the lamp is configured before the lamps run (and report OK), so a lamp removed once it runs is not added back by this start
		configure("try-lamp-1", "Try lamp");
		existingDevices.forEach(this::run);
		final DiscovererRegistry registry = driverAPI.getDiscovererRegistry();
		this.upnp = ask(registry.getUPnPDiscoverer(), "UPnP", UPnPDevice::getFriendlyName);
		this.dnssd = ask(registry.getDNSServiceDiscoverer(), "DNS-SD", DNSService::getInstanceName);
		return new DeviceConfigurationObserver() {

			@Override
			public void onConfigured(final Device device) {
				run(device);
			}

			@Override
			public void onRemoved(final String deviceIdentifier) {
				TryLampDriver.this.devices.remove(deviceIdentifier);
			}
		};
	}

	@Override
	public void stop() {
		// Needs start to have run, since start sets both adapters.
		this.upnp.stop();
		this.dnssd.stop();
		this.devices.clear();
	}
}
