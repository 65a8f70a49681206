/*
 * Before each test, builds a driver descriptor in memory with three entry types: an integer
 * channel bounded to 1..4, a boolean inverted defaulting to "false", and a string label. It also
 * adds one read-and-write type "Switch" that makes channel and inverted mandatory and label
 * optional. The create helper turns alternating key and value arguments into a map and asks the
 * Switch type for a configuration. Each test therefore exercises the descriptor's checks:
 * defaults, range and type parsing, missing mandatory entries and unknown type names.
 */
package de.syrazo.drivers.descriptor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syrazo.drivers.descriptor.metadata.DescriptorFactory;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;
import de.syrazo.drivers.framework.exception.MissingConfigurationEntryException;
import de.syrazo.drivers.framework.exception.UnknownDataPointTypeException;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A data point type checks a data point configuration against the configuration entry types of its
 * driver descriptor.
 */
class DataPointTypeTest {

	private SYRAZODriverDescriptor descriptor;

	@BeforeEach
	void createDescriptor() {
		final DescriptorFactory factory = DescriptorFactory.eINSTANCE;
		this.descriptor = factory.createSYRAZODriverDescriptor();
		this.descriptor.setIdentifier("test-driver");

		final IntegerEntry channel = factory.createIntegerEntry();
		channel.setName("channel");
		// The tests accept 1 and 4 but refuse 0 and 5, so both bounds are inclusive.
		channel.setMinimum(1);
		channel.setMaximum(4);
		final BooleanEntry inverted = factory.createBooleanEntry();
		inverted.setName("inverted");
		// This default lets create("channel", "4") succeed even though inverted is mandatory,
		// because the missing value is filled in rather than refused.
		inverted.setDefaultValue("false");
		final StringEntry label = factory.createStringEntry();
		label.setName("label");
		this.descriptor.getConfigurationEntryTypes().add(channel);
		this.descriptor.getConfigurationEntryTypes().add(inverted);
		this.descriptor.getConfigurationEntryTypes().add(label);

		final DataPointType type = factory.createDataPointType();
		type.setName("Switch");
		type.setDirection(CommunicationDirection.READ_AND_WRITE);
		type.getMandatoryConfiguration().add("channel");
		type.getMandatoryConfiguration().add("inverted");
		type.getOptionalConfiguration().add("label");
		this.descriptor.getDataPointTypes().add(type);
	}

	/**
	 * Arguments alternate key, value, key, value; an odd count reads past the end at i + 1 and
	 * throws ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
	 */
	private DataPointConfiguration create(final String... keysAndValues) throws Exception {
		final Map<String, String> entries = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			entries.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return this.descriptor.getDataPointType("Switch").createConfiguration(entries);
	}

	@Test
	void defaultsFillMissingEntriesAndAbsentOptionalEntriesStayAbsent() throws Exception {
		final DataPointConfiguration configuration = create("channel", "4");
		assertEquals(4, configuration.getInt("channel"));
		// inverted was not given, so it holds the default "false" from the entry type.
		assertFalse(configuration.getBoolean("inverted"));
		// An absent optional entry gives an empty Optional from optString, while getString on it
		// throws DataPointConfigurationException.
		assertFalse(configuration.optString("label").isPresent());
		assertThrows(DataPointConfigurationException.class, () -> configuration.getString("label"));
		assertEquals("kitchen", create("channel", "1", "label", "kitchen").getString("label"));
	}

	@Test
	void valuesOutsideTheRangeOrOfTheWrongTypeAreRefused() {
		assertThrows(IllegalConfigurationValueException.class, () -> create("channel", "0"));
		assertThrows(IllegalConfigurationValueException.class, () -> create("channel", "5"));
		// A non-numeric value is refused just as an out-of-range one is.
		assertThrows(IllegalConfigurationValueException.class, () -> create("channel", "two"));
		// The value "yes" is not accepted for the boolean entry.
		assertThrows(IllegalConfigurationValueException.class, () -> create("channel", "1", "inverted", "yes"));
	}

	@Test
	void missingMandatoryEntriesAndUnknownTypesAreRefused() {
		// channel has no default, so leaving it out is refused even though a valid optional entry
		// is present.
		assertThrows(MissingConfigurationEntryException.class, () -> create("label", "kitchen"));
		// An unknown type name throws on lookup itself rather than giving null.
		assertThrows(UnknownDataPointTypeException.class, () -> this.descriptor.getDataPointType("Dimmer"));
	}
}
