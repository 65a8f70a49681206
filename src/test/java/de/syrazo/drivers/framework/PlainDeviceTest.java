/*
 * Exercises the plain device path end to end. A descriptor document is written into a temporary
 * jar, loaded back from it, and used to build a Switch configuration. HostDevice plays the
 * host-side Device: when started, it creates its data points through the factory it is handed and
 * records what their callbacks report. PlainDeviceFactory wraps that host device in a PlainDevice,
 * whose start may take a writer that receives written values. The tests check status changes, that
 * notifications are accepted only while started, that writes reach the writer, and that writes
 * fail with no writer or after the data point is destroyed. They also check that a repeated start
 * or the same error reports no change.
 */
package de.syrazo.drivers.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.drivers.api.WriteFailedException;
import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.util.DriverDescriptorXMIUtility;
import de.syrazo.drivers.framework.device.AttributeVisitor;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceStateObserver;
import de.syrazo.drivers.framework.device.plain.PlainDevice;
import de.syrazo.drivers.framework.device.plain.PlainDeviceFactory;
import de.syrazo.drivers.framework.device.property.PropertyValue;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.drivers.framework.exception.DeviceStartException;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A driver ships its descriptor in its jar; the host creates the data points of a configured device
 * through the factory the framework hands it, the driver reports values and receives writes.
 */
class PlainDeviceTest {

	/**
	 * The Lamp profile's "on" property; it is used as the property key in every host device map
	 * below.
	 */
	private static final String ON = DriverConstants.PROFILE_PROPERTY_Lamp_on_ID;

	/**
	 * Declares one Switch type whose only mandatory entry is an integer channel bounded to 1..4;
	 * switchConfiguration sets channel to 2.
	 */
	private static final String DESCRIPTOR = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
		+ "<descriptor:SYRAZODriverDescriptor xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
		+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
		+ " xmlns:descriptor=\"http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore\""
		+ " identifier=\"test-lamp-driver\" name=\"Lamp driver\" vendor=\"Test\" category=\"Lighting\""
		+ " syrazoDriverClass=\"de.syrazo.drivers.framework.PlainDeviceTest\">\n"
		+ "  <dataPointTypes name=\"Switch\" direction=\"ReadAndWrite\">\n"
		+ "    <mandatoryConfiguration>channel</mandatoryConfiguration>\n"
		+ "  </dataPointTypes>\n"
		+ "  <configurationEntryTypes xsi:type=\"descriptor:IntegerEntry\" name=\"channel\" minimum=\"1\" maximum=\"4\"/>\n"
		+ "</descriptor:SYRAZODriverDescriptor>\n";

	/**
	 * The host side of a configured device: it creates one data point per property when started and
	 * keeps what the data points report.
	 */
	static class HostDevice implements Device {

		/**
		 * Property identifier to configuration; the constructor stores the given map itself, so
		 * the tests pass immutable Map.of maps.
		 */
		final Map<String, DataPointConfiguration> properties;
		/**
		 * Filled by start, one data point per property; the tests cast entries to
		 * WritableDataPoint to write through them.
		 */
		final Map<String, DataPoint> dataPoints = new HashMap<>();
		/**
		 * The last value reported per property, in text form; timestamps are dropped.
		 */
		final Map<String, String> reported = new HashMap<>();

		HostDevice(final Map<String, DataPointConfiguration> propertyConfiguration) {
			this.properties = propertyConfiguration;
		}

		@Override
		public void accept(final AttributeVisitor visitor) {
			visitor.visit("manufacturer", "Test");
		}

		@Override
		public boolean attach(final DeviceStateObserver observer) {
			// Observers are not kept, so attach and detach always report no change.
			return false;
		}

		@Override
		public boolean detach(final DeviceStateObserver observer) {
			return false;
		}

		@Override
		public boolean error(final DriverConstants.DeviceStatus status) {
			return false;
		}

		@Override
		public String getIdentifier() {
			return "lamp-1";
		}

		@Override
		public String getProfileIdentifier() {
			return DriverConstants.PROFILE_Lamp_ID;
		}

		@Override
		public Map<String, DataPointConfiguration> getPropertyConfiguration() {
			return this.properties;
		}

		@Override
		public boolean remove() {
			return true;
		}

		/**
		 * Each callback captures its own property identifier, so values land under the right key.
		 * A configuration or instantiation failure stops the loop at that property and is rethrown
		 * as DeviceStartException; data points created before it stay in dataPoints.
		 */
		@Override
		public void start(final DataPointFactory factory) throws DeviceStartException {
			for (final Map.Entry<String, DataPointConfiguration> property : this.properties.entrySet()) {
				final String identifier = property.getKey();
				try {
					this.dataPoints.put(identifier, factory.create(property.getValue(), identifier, new DataPointValueCallback() {

						@Override
						public void newBooleanValue(final boolean value, final long timestamp) {
							// A boolean true is stored as "true", which the first test compares
							// against.
							HostDevice.this.reported.put(identifier, Boolean.toString(value));
						}

						@Override
						public void newDoubleValue(final double value, final long timestamp) {
							HostDevice.this.reported.put(identifier, Double.toString(value));
						}

						@Override
						public void newIntValue(final int value, final long timestamp) {
							HostDevice.this.reported.put(identifier, Integer.toString(value));
						}

						@Override
						public void newStringValue(final String value, final long timestamp) {
							HostDevice.this.reported.put(identifier, value);
						}
					}));
				} catch (final DataPointConfigurationException | DataPointInstantiationException e) {
					throw new DeviceStartException(e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Writes DESCRIPTOR as the entry "driver.xmi" of a jar in the temp folder, loads the
	 * descriptor back from it and asks the Switch type for a configuration with channel 2.
	 */
	static DataPointConfiguration switchConfiguration(final Path directory) throws Exception {
		final Path jar = directory.resolve("lamp-driver.jar");
		// try-with-resources closes the jar before it is read at the load step, so the whole
		// archive is on disk.
		try (OutputStream out = Files.newOutputStream(jar); JarOutputStream jarOut = new JarOutputStream(out)) {
			jarOut.putNextEntry(new ZipEntry("driver.xmi"));
			jarOut.write(DESCRIPTOR.getBytes(StandardCharsets.UTF_8));
			jarOut.closeEntry();
		}
		// The entry name must match the one written above.
		final SYRAZODriverDescriptor descriptor = DriverDescriptorXMIUtility.loadDriverDescriptor(jar, "driver.xmi");
		assertEquals("test-lamp-driver", descriptor.getIdentifier());
		final Map<String, String> entries = new HashMap<>();
		entries.put("channel", "2");
		return descriptor.getDataPointType("Switch").createConfiguration(entries);
	}

	@Test
	void deviceConfiguredFromTheDescriptorReportsValuesAndTakesWrites(@TempDir final Path directory) throws Exception {
		final DataPointConfiguration configuration = switchConfiguration(directory);
		assertEquals("Switch", configuration.getDataPointType());
		assertEquals(2, configuration.getInt("channel"));

		final HostDevice device = new HostDevice(Map.of(ON, configuration));
		final List<PropertyValue> written = new ArrayList<>();
		final PlainDevice plainDevice = PlainDeviceFactory.create(device);
		// Before start the wrapped device reports Driver_Not_Ready.
		assertEquals(DriverConstants.DeviceStatus.Driver_Not_Ready, plainDevice.getStatus());

		// The lambda is the writer: it receives the written values as an array and collects them.
		// start returns true here because it moves the device to started, and the status becomes
		// OK.
		assertTrue(plainDevice.start(values -> written.addAll(Arrays.asList(values))));
		assertEquals(DriverConstants.DeviceStatus.OK, plainDevice.getStatus());

		// Goes through the data point made for ON to the host callback as a boolean true, which is
		// stored as "true".
		plainDevice.notifyTrue(ON);
		assertEquals("true", device.reported.get(ON));

		((WritableDataPoint) device.dataPoints.get(ON)).write("false");
		// One write of "false" reaches the writer as exactly one value, for ON and not true.
		assertEquals(1, written.size());
		assertEquals(ON, written.get(0).getPropertyIdentifier());
		assertFalse(written.get(0).isTrue());
	}

	@Test
	void valuesAreRefusedOutsideTheStartedStateAndWritesFailWithoutWriter(@TempDir final Path directory) throws Exception {
		final HostDevice device = new HostDevice(Map.of(ON, switchConfiguration(directory)));
		final PlainDevice plainDevice = PlainDeviceFactory.create(device);
		// Before any start, notifications are refused.
		assertThrows(IllegalStateException.class, () -> plainDevice.notifyTrue(ON));
		// A data point factory that gives null for every property makes start fail; the next line
		// shows the device can still be started after that.
		assertThrows(DeviceStartException.class, () -> plainDevice.start((configuration, property, callback) -> null));

		// Started without a writer, so the write below fails with WriteFailedException.
		assertTrue(plainDevice.start());
		assertFalse(plainDevice.start(), "a second start changes nothing");
		final WritableDataPoint dataPoint = (WritableDataPoint) device.dataPoints.get(ON);
		assertThrows(WriteFailedException.class, () -> dataPoint.write("true"));

		// A new error status counts as a change and returns true; repeating the same status
		// returns false, and notifications are refused again afterwards.
		assertTrue(plainDevice.error(DriverConstants.DeviceStatus.Gateway_Unreachable));
		assertFalse(plainDevice.error(DriverConstants.DeviceStatus.Gateway_Unreachable), "the same error is no change");
		assertThrows(IllegalStateException.class, () -> plainDevice.notifyTrue(ON));
	}

	@Test
	void destroyedDataPointsNeitherTakeWritesNorReportValues(@TempDir final Path directory) throws Exception {
		final HostDevice device = new HostDevice(Map.of(ON, switchConfiguration(directory)));
		final List<PropertyValue> written = new ArrayList<>();
		final PlainDevice plainDevice = PlainDeviceFactory.create(device);
		// The return value of start is not checked here; the first test already covers it.
		plainDevice.start(values -> written.addAll(Arrays.asList(values)));

		final WritableDataPoint dataPoint = (WritableDataPoint) device.dataPoints.get(ON);
		// After destroy the data point refuses writes, and notifyTrue neither throws nor reaches
		// the writer or the host callback, even though the device is still started.
		dataPoint.destroy();
		assertThrows(WriteFailedException.class, () -> dataPoint.write("true"));
		plainDevice.notifyTrue(ON);
		assertTrue(written.isEmpty());
		assertTrue(device.reported.isEmpty());
	}
}
