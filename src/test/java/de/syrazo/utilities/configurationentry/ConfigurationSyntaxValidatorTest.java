/*
 * Checks ConfigurationSyntaxValidator.validateSyntax against classes whose ConfigurationEntries
 * annotations declare keys, data types, defaults and optionality. Each test builds a plain map of
 * string settings, then either reads the returned map or catches the thrown exception and checks
 * the key it reports. SubService adds its own entry on top of Service's, so Service's mandatory
 * port must still be present.
 */
package de.syrazo.utilities.configurationentry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syrazo.utilities.configurationentry.ConfigurationEntry.ConfigurationEntryDataType;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The settings check that the runtime runs on a component's configuration from SYRAZORuntime.xml.
 */
class ConfigurationSyntaxValidatorTest {

	/**
	 * One mandatory entry and two optional ones, only one of which has a default, so an absent
	 * optional entry can be seen either filled in or left out.
	 */
	@ConfigurationEntries({
			@ConfigurationEntry(key = "http.port", dataType = ConfigurationEntryDataType.PortNumber, documentation = "port"),
			@ConfigurationEntry(key = "ssl.enabled", dataType = ConfigurationEntryDataType.Boolean, defaultValue = "false", optional = true,
					documentation = "ssl"),
			@ConfigurationEntry(key = "keystore", dataType = ConfigurationEntryDataType.String, optional = true, documentation = "keystore") })
	static class Service {
	}

	/**
	 * Declares only interval; the missing-entry test depends on Service's entries also applying to
	 * this subclass.
	 */
	@ConfigurationEntries({ @ConfigurationEntry(key = "interval", dataType = ConfigurationEntryDataType.Integer, documentation = "interval") })
	static class SubService extends Service {
	}

	@Test
	void goodMapIsCopiedWithDefaultsOfAbsentOptionalEntries() throws ConfigurationEntryValueException {
		final Map<String, String> configuration = new HashMap<>();
		configuration.put("http.port", "8080");

		final Map<String, String> validated = ConfigurationSyntaxValidator.validateSyntax(Service.class, configuration);

		assertEquals("8080", validated.get("http.port"));
		assertEquals("false", validated.get("ssl.enabled"));
		// keystore is optional with no default, so it stays absent rather than appearing empty.
		assertFalse(validated.containsKey("keystore"));
		// The input map gains no default, so the defaults land only in the returned map.
		assertFalse(configuration.containsKey("ssl.enabled"));
	}

	@Test
	void missingMandatoryEntryIsRefusedAlsoWhenDeclaredOnASuperclass() {
		final Map<String, String> configuration = new HashMap<>();
		// Only the subclass's own entry is given, so the superclass's mandatory http.port is the
		// one reported missing.
		configuration.put("interval", "5");

		final ConfigurationEntryMissingException e = assertThrows(ConfigurationEntryMissingException.class,
				() -> ConfigurationSyntaxValidator.validateSyntax(SubService.class, configuration));
		assertEquals("http.port", e.getEntryKey());
	}

	@Test
	void valueOfTheWrongTypeIsRefused() {
		final Map<String, String> configuration = new HashMap<>();
		configuration.put("http.port", "8080");
		// "maybe" is neither true nor false, so the Boolean entry fails.
		configuration.put("ssl.enabled", "maybe");
		assertEquals("ssl.enabled", assertThrows(ConfigurationEntryValueException.class,
				() -> ConfigurationSyntaxValidator.validateSyntax(Service.class, configuration)).getEntryKey());

		configuration.put("ssl.enabled", "true");
		// ssl.enabled is now valid, so the only fault left is the port: 70000 is a whole number
		// but above 65535, the largest port number.
		configuration.put("http.port", "70000");
		assertEquals("http.port", assertThrows(ConfigurationEntryValueException.class,
				() -> ConfigurationSyntaxValidator.validateSyntax(Service.class, configuration)).getEntryKey());
	}
}
