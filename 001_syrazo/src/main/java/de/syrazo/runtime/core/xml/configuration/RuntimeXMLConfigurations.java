package de.syrazo.runtime.core.xml.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DataBindingException;
import javax.xml.bind.JAXB;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.apache.commons.lang3.Validate;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Utility class that is the entry point for reading in the runtime configuration and extracting all service
 * and controller factory configurations.
 *
 * @see RuntimeXMLConfiguration
 * @see ComponentXMLConfiguration
 *
 */
public final class RuntimeXMLConfigurations {

	/**
	 * Utility class.
	 */
	private RuntimeXMLConfigurations() {
		throw new UnsupportedOperationException("Utility class");
	}

	/**
	 * Reads in the configuration of the SYRAZO runtime from the input stream.
	 *
	 * @param inputStream
	 *         The input stream to read from.
	 * @return Configuration of the SYRAZO runtime.
	 * @throws java.io.IOException
	 *         If unmarshalling the XML fails.
	 */
	public static RuntimeXMLConfiguration loadConfiguration(final InputStream inputStream) throws IOException {
		try {
			// Namespace awareness is needed because the root element is bound to a namespace;
			// without it the root would not match.
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			// Resolve no external entities or DTDs
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			XMLReader reader = parserFactory.newSAXParser().getXMLReader();
			return JAXB.unmarshal(new SAXSource(reader, new InputSource(inputStream)), RuntimeXMLConfiguration.class);
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(String.format("Failed to set up the XML parser for %s",
			  RuntimeXMLConfiguration.class.getSimpleName()), e);
		} catch (DataBindingException e) {
			// JAXB wraps the actual parse or binding error, so the cause is reported when present
			// for a more specific message.
			Throwable cause = e.getCause();
			
			throw new IOException(String.format(
			  "Failed to load %s from input stream due to a problem with the XML file: %s",
			  RuntimeXMLConfiguration.class.getSimpleName(),
			  cause == null ? e : cause));
		}
	}

	/**
	 * Extracts all configurations of the SYRAZO runtime services that are found in the given runtime configuration.
	 *
	 * @param configuration
	 *         The configuration to get the service configurations from.
	 * @see #loadConfiguration(InputStream)
	 */
	public static List<ComponentXMLConfiguration> getRuntimeServices(final RuntimeXMLConfiguration configuration) {
		Validate.notNull(configuration, "configuration must not be null");
		// Throws on a configuration whose runtime-services section was absent, since the helper
		// asserts a non-null container.
		return getComponentConfigurations(configuration.getServices());
	}

	/**
	 * Extracts all configurations of the API controller factories that are found in the given runtime configuration.
	 *
	 * @param configuration
	 *         The configuration to get the API controller factory configurations from.
	 * @see #loadConfiguration(InputStream)
	 */
	public static List<ComponentXMLConfiguration> getAppAPIControllerFactories(final RuntimeXMLConfiguration configuration) {
		Validate.notNull(configuration, "configuration must not be null");
		return getComponentConfigurations(configuration.getAppAPIControllers());
	}

	/**
	 * Retrieves the list of configurations from an (unknown) container class.
	 */
	private static List<ComponentXMLConfiguration> getComponentConfigurations(final Object object) {
		assert object != null : "object must not be null";

		// Declared fields in declaration order; no ordering is guaranteed by reflection, so
		// callers must not rely on list order.
		final Field[] declaredFields = object.getClass().getDeclaredFields();

		final List<ComponentXMLConfiguration> componentConfigurations = new ArrayList<ComponentXMLConfiguration>();
		for (final Field field: declaredFields) {
			if (ComponentXMLConfiguration.class.isAssignableFrom(field.getType())) {
				try {
					// Works only on public fields, as in the container classes; a private field
					// would raise IllegalAccessException, reported as IllegalStateException.
					Object value = field.get(object);
					if (value != null) {
						componentConfigurations.add((ComponentXMLConfiguration) value);
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}

		return componentConfigurations;
	}

}
