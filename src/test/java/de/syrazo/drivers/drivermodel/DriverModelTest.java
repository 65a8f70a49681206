/*
 * Tests the driver model read from an XMI document in an older schema, and the configuration
 * request processor that joins a driver's stored configuration properties with the API a driver
 * uses to declare them. loadDriver parses the embedded document and returns its only driver; the
 * processor is built over that driver's property list, so a value set through it shows up both in
 * that list and in the callback the driver registered. The last test checks that a thread waiting
 * for a driver's start is released when the driver is marked active.
 */
package de.syrazo.drivers.drivermodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyAlreadyExistsException;
import de.syrazo.drivers.api.configuration.IllegalDriverConfigurationPropertyValueException;
import de.syrazo.drivers.api.configuration.UnknownDriverConfigurationPropertyException;
import de.syrazo.drivers.drivermodel.driverapi.DefaultDriverConfigurationRequestProcessor;
import de.syrazo.drivers.drivermodel.metadata.DriverModelFactory;
import de.syrazo.drivers.drivermodel.xmi.SYRAZODriverModelXMILoaderFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The driver model keeps the installed drivers and their configuration; drivers add configuration
 * properties, users set their values.
 */
class DriverModelTest {

	/** A stored model of an older version: data point set, driver identifier and jar URL. */
	private static final String OLD_MODEL = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
		+ "<drivermodel:SYRAZODriverModel xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
		+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:drivermodel=\"http://www.syrazo.de/models/syrazo-driver-1.0.ecore\">\n"
		+ "  <dataPointSet dataPointIdentifiers=\"lamp-driver/lamp-1/on\"/>\n"
		+ "  <driverSet>\n"
		+ "    <drivers identifier=\"lamp-driver\" jarURL=\"file:/drivers/lamp.jar\" searchMode=\"Stopped\" active=\"true\">\n"
		+ "      <configurationProperties xsi:type=\"drivermodel:IntegerConfigurationProperty\" identifier=\"pollInterval\" value=\"30\" minimum=\"5\" maximum=\"600\"/>\n"
		+ "      <descriptor name=\"Lamp driver\"/>\n"
		+ "    </drivers>\n"
		+ "  </driverSet>\n"
		+ "</drivermodel:SYRAZODriverModel>\n";

	/**
	 * Parses the document anew on each call, so tests never share a driver or its property list.
	 */
	private static Driver loadDriver() throws Exception {
		final SYRAZODriverModel model = SYRAZODriverModelXMILoaderFactory.create()
			.load(new ByteArrayInputStream(OLD_MODEL.getBytes(StandardCharsets.UTF_8)));
		// The document holds exactly one driver, at index 0.
		return model.getDriverSet().getDrivers().get(0);
	}

	@Test
	void loadsAStoredModelOfAnOlderVersion() throws Exception {
		final Driver driver = loadDriver();
		// The identifier comes back as an Optional, so it is compared with Optional.of.
		assertEquals(Optional.of("lamp-driver"), driver.getIdentifier());
		assertEquals("Lamp driver", driver.getDescriptor().getName());
		// The stored text Stopped maps to the constant STOPPED.
		assertEquals(SearchMode.STOPPED, driver.getSearchMode());
		final IntegerConfigurationProperty pollInterval = (IntegerConfigurationProperty) driver.getConfigurationProperties().get(0);
		assertEquals(30, pollInterval.getValue());
		// getMinimum returns an object, so it is compared with a boxed Integer.
		assertEquals(Integer.valueOf(5), pollInterval.getMinimum());
	}

	@Test
	void userValuesReachTheDriverAndTheModelOnlyWhenValid() throws Exception {
		final Driver driver = loadDriver();
		// The processor works on the driver's own property list; the later reads of get(0) and
		// get(1) look at that same list.
		final DefaultDriverConfigurationRequestProcessor processor = new DefaultDriverConfigurationRequestProcessor(driver.getConfigurationProperties());
		final DriverConfigurationAPI api = processor.getDriverConfigurationAPI();
		final Map<String, Object> received = new HashMap<>();

		// pollInterval is already stored, so adding it returns the stored 30 instead of the
		// default 10 and registers the callback.
		assertEquals(30, api.addIntegerProperty("pollInterval", received::put, 10, 5, 600), "the stored value wins over the default");
		// host is not stored: its default is returned, and, as the later get(1) shows, it is
		// appended after pollInterval.
		assertEquals("localhost", api.addStringProperty("host", received::put, "localhost", "[a-z.]+"));

		// 60 lies within 5 to 600, so it reaches the callback map and the stored property alike.
		processor.setIntegerConfigurationPropertyValue("pollInterval", 60);
		assertEquals(60, received.get("pollInterval"));
		assertEquals(60, ((IntegerConfigurationProperty) driver.getConfigurationProperties().get(0)).getValue());

		// The space and the exclamation mark do not match the pattern, so the value is refused and
		// neither the stored value nor the callback changes.
		assertThrows(IllegalDriverConfigurationPropertyValueException.class, () -> processor.setStringConfigurationPropertyValue("host", "bad host!"));
		assertEquals("localhost", ((StringConfigurationProperty) driver.getConfigurationProperties().get(1)).getValue());
		assertEquals(null, received.get("host"));

		// A boolean set on a name that holds an integer is treated as an unknown property.
		assertThrows(UnknownDriverConfigurationPropertyException.class, () -> processor.setBooleanConfigurationPropertyValue("pollInterval", true));
		// Once a driver has registered a name, adding it again fails, whatever its type or bounds.
		assertThrows(DriverConfigurationPropertyAlreadyExistsException.class, () -> api.addBooleanProperty("pollInterval", received::put, true));
		assertThrows(DriverConfigurationPropertyAlreadyExistsException.class, () -> api.addIntegerProperty("pollInterval", received::put, 10, 1, 600));
		// The default 0 lies below the minimum 1, so the declaration itself is refused.
		assertThrows(IllegalArgumentException.class, () -> api.addIntegerProperty("retries", received::put, 0, 1, 5));
	}

	@Test
	void anIntegerValueOutsideItsBoundsIsRefused() throws Exception {
		final Driver driver = loadDriver();
		final DefaultDriverConfigurationRequestProcessor processor = new DefaultDriverConfigurationRequestProcessor(driver.getConfigurationProperties());
		final Map<String, Object> received = new HashMap<>();
		// Registering first means the set call checks the bounds 5 to 600 that the driver
		// declared.
		processor.getDriverConfigurationAPI().addIntegerProperty("pollInterval", received::put, 10, 5, 600);

		// 601 is one above the maximum 600.
		assertThrows(IllegalDriverConfigurationPropertyValueException.class, () -> processor.setIntegerConfigurationPropertyValue("pollInterval", 601));
		// The stored value stays 30 and no callback fires.
		assertEquals(30, ((IntegerConfigurationProperty) driver.getConfigurationProperties().get(0)).getValue());
		assertEquals(null, received.get("pollInterval"));
	}

	@Test
	void aCallerAwaitingTheStartIsWokenWhenTheDriverBecomesActive() throws Exception {
		final Driver driver = DriverModelFactory.eINSTANCE.createDriver();
		// awaitStarted blocks on a pool thread for up to 20 seconds.
		final CompletableFuture<Boolean> started = CompletableFuture.supplyAsync(() -> driver.awaitStarted(Duration.ofSeconds(20)));
		// Gives the waiting thread time to start waiting before the driver turns active, so the
		// wake-up path runs rather than a check made after activation.
		Thread.sleep(200);

		driver.setActive(true);
		// The 5-second wait is far below the 20-second timeout, so a true answer comes from the
		// activation and not from a timeout.
		assertTrue(started.get(5, TimeUnit.SECONDS), "awaitStarted answers true once the driver is active");
	}
}
