package de.syrazo.runtime.core.xml.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.xml.bind.DataBindingException;
import javax.xml.bind.JAXB;

import org.apache.commons.lang3.Validate;

/**
 * Utility class for easy use of a {@link RuntimeXMLConfiguration}.
 */
public final class RuntimeXMLConfigurations {

	private RuntimeXMLConfigurations() {
		throw new UnsupportedOperationException("Utility class");
	}

	/**
	 * Extracts the app API controller factories from the provided runtime XML
	 * configuration object.
	 * 
	 * @param configuration
	 *            the runtime XML configuration
	 * @return a list with component configurations
	 * 
	 * @throws IllegalStateException
	 *             if the services configuration does not meet the expectation
	 */
	@Nonnull
	public static List<ComponentXMLConfiguration> getAppAPIControllerFactories(
			RuntimeXMLConfiguration configuration) {
		Validate.notNull(configuration, "configuration must not be null");

		return getComponentConfigurations(configuration.getAppAPIControllers());
	}

	/**
	 * Extracts the runtime service interfaces from the provided runtime XML
	 * configuration object.
	 * 
	 * @param configuration
	 *            the runtime XML configuration
	 * @return a list with component configurations
	 * 
	 * @throws IllegalStateException
	 *             if the services configuration does not meet the expectation
	 */
	@Nonnull
	public static List<ComponentXMLConfiguration> getRuntimeServices(
			RuntimeXMLConfiguration configuration) {
		Validate.notNull(configuration, "configuration must not be null");

		return getComponentConfigurations(configuration.getServices());
	}

	/**
	 * Loads the runtime XML configuration from the provided input stream.
	 * 
	 * <p>
	 * The {@link InputStream} will not be closed within this method.
	 * 
	 * @param inputStream
	 *            the input stream to use
	 * @return the runtime XML configuration
	 * 
	 * @throws IOException
	 *             if the input stream could not be converted
	 */
	@Nonnull
	public static RuntimeXMLConfiguration loadConfiguration(
			final InputStream inputStream) throws IOException {
		// JAXB.unmarshal reports parse and binding failures as the unchecked DataBindingException,
		// which is turned into the declared IOException here.
		try {
			return JAXB.unmarshal(inputStream, RuntimeXMLConfiguration.class);
		} catch (final DataBindingException e) {
			// The cause normally holds the concrete XML problem, so it goes into the message; the
			// wrapper itself is used only when no cause is present.
			final Throwable cause = e.getCause();
			throw new IOException(
					String.format(
							"Failed to load %s from input stream due to a problem with the XML file: %s",
							RuntimeXMLConfiguration.class.getSimpleName(),
							cause != null ? cause : e));
		}
	}

	/**
	 * Extracts the {@link ComponentXMLConfiguration}s from the provided object.
	 * 
	 * @param object
	 *            the object to inspect
	 * @return a list of the {@link ComponentXMLConfiguration}s
	 */
	@Nonnull
	private static List<ComponentXMLConfiguration> getComponentConfigurations(
			final Object object) {
		assert object != null : "object must not be null";

		// Only fields declared directly on the object's class are read, not inherited ones; the
		// list follows the reflection order of those fields, which the JDK does not promise to be
		// declaration order.
		final Field[] declaredFields = object.getClass().getDeclaredFields();
		final List<ComponentXMLConfiguration> componentConfigurations = new ArrayList<>();
		for (final Field field : declaredFields) {
			// isAssignableFrom also accepts subclasses, though ComponentXMLConfiguration is final
			// so only exact matches occur.
			if (ComponentXMLConfiguration.class.isAssignableFrom(field
					.getType())) {
				try {
					// field.get works without setAccessible only on fields accessible here, such
					// as the public fields of RuntimeServices; a private field ends in
					// IllegalStateException.
					final Object value = field.get(object);

					/*
					 * The value is null in case the component was not part of
					 * the configuration.
					 */
					if (value != null) {
						componentConfigurations
								.add((ComponentXMLConfiguration) value);
					}
				} catch (final IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}

		return componentConfigurations;
	}
}
