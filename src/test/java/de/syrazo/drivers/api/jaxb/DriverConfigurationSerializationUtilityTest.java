/*
 * Checks that a set of data point configurations survives a round trip through
 * DriverConfigurationSerializationUtility, first over byte streams with save and load and then
 * over text with toString and fromString. After loading, the set is indexed by data point name, so
 * the assertions do not depend on set iteration order. It also checks that an empty set comes back
 * empty, and that a configuration which is neither readable nor writable is refused when it is
 * created.
 */
package de.syrazo.drivers.api.jaxb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.StringEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * A driver configuration is the set of data point configurations of a driver, kept as an XML
 * document.
 */
class DriverConfigurationSerializationUtilityTest {

	/**
	 * Keys only by data point name, so two configurations that share a name collapse into one
	 * entry, and the last one put wins; the size check in the round trip test relies on the names
	 * being distinct.
	 */
	private static Map<String, DataPointConfiguration> byName(final Set<DataPointConfiguration> configurations) {
		final Map<String, DataPointConfiguration> byName = new HashMap<>();
		configurations.forEach(configuration -> byName.put(configuration.getIdentifier().getDataPointName(), configuration));
		return byName;
	}

	@Test
	void writesAndReadsADriverConfiguration() throws Exception {
		final Set<DataPointConfiguration> configurations = new HashSet<>();
		// The label value holds '<' and '&', so a passing test shows that XML special characters
		// are escaped on save and restored on load.
		configurations.add(DataPointConfiguration.Immutable.createRW(DataPointIdentifier.create("lamp-driver", "lamp-1", "on"),
			StringEntry.entry("channel", "2"), StringEntry.entry("label", "<kitchen & hall>")));
		// A read-only point with no entries; after loading it must still be not writable and have
		// an empty key set.
		configurations.add(DataPointConfiguration.Immutable.createR(DataPointIdentifier.create("lamp-driver", "lamp-1", "power")));

		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		DriverConfigurationSerializationUtility.save(configurations, out);
		final Map<String, DataPointConfiguration> loaded =
			byName(DriverConfigurationSerializationUtility.load(new ByteArrayInputStream(out.toByteArray())));

		// Two entries show that neither configuration was lost or merged with the other on the way
		// through the stream.
		assertEquals(2, loaded.size());
		final DataPointConfiguration on = loaded.get("on");
		assertEquals(DataPointIdentifier.create("lamp-driver", "lamp-1", "on"), on.getIdentifier());
		assertTrue(on.isReadable());
		assertTrue(on.isWritable());
		assertEquals("2", on.getConfigurationValue("channel"));
		assertEquals("<kitchen & hall>", on.getConfigurationValue("label"));
		final DataPointConfiguration power = loaded.get("power");
		assertFalse(power.isWritable());
		assertTrue(power.getConfigurationKeys().isEmpty());

		final String text = DriverConfigurationSerializationUtility.toString(configurations);
		// The text path is compared by names only; the stream path above already checks
		// identifiers, flags and values in detail.
		assertEquals(loaded.keySet(), byName(DriverConfigurationSerializationUtility.fromString(text)).keySet());
	}

	@Test
	void anEmptyDocumentGivesAnEmptySetAndADataPointMustBeReadOrWritten() {
		assertTrue(DriverConfigurationSerializationUtility.fromString(
			DriverConfigurationSerializationUtility.toString(new HashSet<>())).isEmpty());
		assertThrows(IllegalArgumentException.class,
			() -> DataPointConfiguration.Immutable.create(DataPointIdentifier.create("lamp-driver", "lamp-1", "on"), false, false));
	}
}
