/*
 * Tests that StringParser.substituteVariables fills placeholders from the given map and from
 * system properties, and that an undefined name fails with a ParseException that isSubstitutable
 * agrees with.
 */
package de.syrazo.utilities.string.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The substitution of "${name}" placeholders in paths and settings.
 */
class StringParserTest {

	@Test
	void substitutesFromTheMapAndFromSystemProperties() throws ParseException {
		// The property is never cleared, so it stays set for the rest of the JVM's tests.
		System.setProperty("stringparsertest.home", "/home/box");

		assertEquals("/home/box/data/12/x", StringParser.substituteVariables("${stringparsertest.home}/data/${id}/x", Map.of("id", "12")));
	}

	@Test
	void undefinedVariableIsReportedWithItsPosition() {
		final ParseException e = assertThrows(ParseException.class, () -> StringParser.substituteVariables("ab${undefined.variable}", Map.of()));
		// In "ab${undefined.variable}", offset 4 is the first character of the name, just after
		// "ab${".
		assertEquals(4, e.getErrorOffset());
		assertFalse(StringParser.isSubstitutable("ab${undefined.variable}", Map.of()));
	}
}
