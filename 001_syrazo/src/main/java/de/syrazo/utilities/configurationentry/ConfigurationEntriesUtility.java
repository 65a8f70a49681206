package de.syrazo.utilities.configurationentry;

import java.net.MalformedURLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads the {@link ConfigurationEntry configuration entries} declared on classes and checks values against them.
 */
public final class ConfigurationEntriesUtility {

	/**
	 * PortNumber accepts 0 through 65535, both ends included.
	 */
	private static final int MAXIMUM_PORT_NUMBER = 65535;

	/**
	 * Static helpers only; even a reflective instantiation fails.
	 */
	private ConfigurationEntriesUtility() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Collects the configuration entries declared on the passed class and on its superclasses, the class's own entries
	 * first.
	 * 
	 * @param annotatedClass
	 *            the class to read the entries of
	 * @return the declared entries; empty if there are none
	 */
	public static List<ConfigurationEntry> getAllConfigurationEntries(final Class<?> annotatedClass) {
		if (annotatedClass == null) {
			throw new IllegalArgumentException("'annotatedClass' argument must not be null");
		}
		final List<ConfigurationEntry> entries = new ArrayList<ConfigurationEntry>();
		// Walks superclasses up to Object, not interfaces. An entry redeclared by a superclass
		// appears twice, the subclass one first.
		for (Class<?> current = annotatedClass; current != null; current = current.getSuperclass()) {
			Collections.addAll(entries, current.getDeclaredAnnotationsByType(ConfigurationEntry.class));
		}
		return entries;
	}

	/**
	 * Checks the passed value against the data type, the allowed values and the validation regular expression of the
	 * passed entry.
	 * 
	 * @param configurationEntry
	 *            the entry the value belongs to
	 * @param value
	 *            the value to check
	 * @throws IllegalArgumentException
	 *             if the value is {@code null} or not valid for the entry
	 */
	public static void validate(final ConfigurationEntry configurationEntry, final String value) {
		if (value == null) {
			throw new IllegalArgumentException(MessageFormat.format("Value of ''{0}'' must not be null", configurationEntry.key()));
		}
		// Integer, PortNumber, Double and Boolean trim the value before checking, so " 42 "
		// passes; URL does not trim.
		switch (configurationEntry.dataType()) {
		case Integer:
			parseInteger(configurationEntry, value);
			break;
		case PortNumber:
			final int port = parseInteger(configurationEntry, value);
			if (port < 0 || port > MAXIMUM_PORT_NUMBER) {
				throw new IllegalArgumentException(MessageFormat.format("Value ''{1}'' of ''{0}'' is not a port number", configurationEntry.key(), value));
			}
			break;
		case Double:
			try {
				java.lang.Double.parseDouble(value.trim());
			} catch (final NumberFormatException e) {
				throw new IllegalArgumentException(MessageFormat.format("Value ''{1}'' of ''{0}'' is not a number", configurationEntry.key(), value), e);
			}
			break;
		case Boolean:
			if (!"true".equalsIgnoreCase(value.trim()) && !"false".equalsIgnoreCase(value.trim())) {
				throw new IllegalArgumentException(MessageFormat.format("Value ''{1}'' of ''{0}'' is not a boolean", configurationEntry.key(), value));
			}
			break;
		case URL:
			try {
				new java.net.URL(value);
			} catch (final MalformedURLException e) {
				throw new IllegalArgumentException(MessageFormat.format("Value ''{1}'' of ''{0}'' is not a URL", configurationEntry.key(), value), e);
			}
			break;
		// String and CSV values get no type check here.
		default:
			break;
		}
		final String[] allowedValues = configurationEntry.allowedValues();
		// Exact, case-sensitive comparison on the untrimmed value: " true" fails allowed values
		// {"true"}.
		if (allowedValues.length > 0 && !Arrays.asList(allowedValues).contains(value)) {
			throw new IllegalArgumentException(MessageFormat.format("Value ''{1}'' of ''{0}'' is not one of {2}", configurationEntry.key(), value,
					Arrays.toString(allowedValues)));
		}
		// matches needs the whole value to match; the default "(?s).*" accepts anything, newlines
		// included.
		if (!value.matches(configurationEntry.validationRegularExpression())) {
			throw new IllegalArgumentException(MessageFormat.format("Value ''{1}'' of ''{0}'' does not match ''{2}''", configurationEntry.key(), value,
					configurationEntry.validationRegularExpression()));
		}
	}

	/**
	 * Values beyond the int range, e.g. "2147483648", fail as not an integer.
	 */
	private static int parseInteger(final ConfigurationEntry configurationEntry, final String value) {
		try {
			return java.lang.Integer.parseInt(value.trim());
		} catch (final NumberFormatException e) {
			throw new IllegalArgumentException(MessageFormat.format("Value ''{1}'' of ''{0}'' is not an integer", configurationEntry.key(), value), e);
		}
	}
}
