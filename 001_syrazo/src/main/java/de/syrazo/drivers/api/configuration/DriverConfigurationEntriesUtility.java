package de.syrazo.drivers.api.configuration;

import de.syrazo.utilities.configurationentry.ConfigurationEntriesUtility;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for the collection of driver configuration properties as there are specified by subclasses of {@link Driver} annotated with {@link ConfigurationEntry}.
 * Most drivers will not need to access this API and make use of it. It is intended for frameworks that are built on top of the basic driver architecture of SYRAZO.
 */
public final class DriverConfigurationEntriesUtility {

	private static final Logger LOGGER = LoggerFactory.getLogger(DriverConfigurationEntriesUtility.class);

	/**
	 * Blocks instantiation, including by reflection, because this class only offers static
	 * helpers.
	 */
	private DriverConfigurationEntriesUtility() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Adds the configuration properties as there are specified by the provided driver class that is annotated with {@link DriverConfiguration}.
	 * The initial values of the configuration properties will be set by invoking {@link DriverConfigurationPropertyCallback#setStringValue(String, String)},
	 * {@link DriverConfigurationPropertyCallback#setBooleanValue(String, Boolean)}, {@link DriverConfigurationPropertyCallback#setIntegerValue(String, Integer)} on the provided callback.
	 * The underlying implementation is expected to invoke any of those methods whenever a setting in the management does change, thus the current value of the configuration properties is kept in sync.
	 * <p>
	 * If the default value of a numeric {@link ConfigurationEntry} can't be parsed into the respective data type, an error is logged and 0 is used instead.
	 * </p>
	 * <p>
	 * The added configuration properties get removed once the returned {@link Disposeable} is disposed, which should be done when the driver is disposed (i.e. {@link Driver#dispose()}).
	 * </p>
	 * 
	 * @param driverClass the driver class that is annotated with {@link DriverConfiguration}.
	 * @param configurationAPI the configuration API of the driver.
	 * @param callback the configuration callback that gets invoked on startup and whenever a value should be set in the driver instance.
	 * @return a disposeable object that should be disposed once the driver is disposed to ensure a proper cleanup.
	 * @throws DriverConfigurationPropertyException if there is a problem with collecting the configuration properties for the provided {@link DriverConfigurationAPI}.
	 */
	public static Disposeable addConfigurationProperties(Class<?> driverClass, DriverConfigurationAPI configurationAPI, DriverConfigurationPropertyCallback callback) throws DriverConfigurationPropertyException {
		// The three arguments are checked before any property is added, so a null argument never
		// leaves properties half-registered.
		if (driverClass == null) {
			throw new IllegalArgumentException("'driverClass' argument must not be null");
		}
		if (configurationAPI == null) {
			throw new IllegalArgumentException("'configurationAPI' argument must not be null");
		}
		if (callback == null) {
			throw new IllegalArgumentException("'callback' argument must not be null");
		}
		// This list is captured by the returned disposeable, so disposal removes exactly the
		// properties for the entries collected here.
		List<ConfigurationEntry> configurationEntries = ConfigurationEntriesUtility.getAllConfigurationEntries(driverClass);
		for (ConfigurationEntry configurationEntry : configurationEntries) {
			// If one entry fails with an exception, the properties already added stay registered,
			// because no disposeable has been returned yet to remove them.
			addConfigurationProperty(configurationEntry, configurationAPI, callback);
		}
		// The disposeable calls removeProperty once for every entry and ignores its boolean
		// result, so a property that was already removed does not stop the others from being
		// removed.
		return new AbstractDisposeable() {
			@Override
			protected void disposeHook() {
				for (ConfigurationEntry configurationEntry : configurationEntries) {
					configurationAPI.removeProperty(configurationEntry.key());
				}
				LOGGER.debug("Removed all configuration properties for annotated configuration entries");
			}
		};
	}

	/**
	 * Adds one property that matches the entry's data type, then passes the value returned by the
	 * API to the callback. That value may be the one kept from an earlier run rather than the
	 * annotated default. Data types that are not listed are skipped without a warning.
	 */
	private static void addConfigurationProperty(ConfigurationEntry configurationEntry, DriverConfigurationAPI configurationAPI, DriverConfigurationPropertyCallback callback) throws DriverConfigurationPropertyException {
		switch (configurationEntry.dataType()) {
		case CSV:
		case URL:
		case String: {
			String[] allowedValues = configurationEntry.allowedValues();
			String currentValue;
			// Allowed values take precedence over the password flag and the regular expression, so
			// an entry that has both allowed values and password set is registered as a plain
			// enumeration.
			if (allowedValues != null && allowedValues.length > 0) {
				currentValue = configurationAPI.addEnumerationProperty(configurationEntry.key(), callback, configurationEntry.defaultValue(), allowedValues);
			} else if (configurationEntry.password()) {
				currentValue = configurationAPI.addPasswordProperty(configurationEntry.key(), callback, configurationEntry.defaultValue());
			} else {
				String validationRegularExpression = configurationEntry.validationRegularExpression();
				// A null expression selects the overload that has no validation.
				if (validationRegularExpression == null) {
					currentValue = configurationAPI.addStringProperty(configurationEntry.key(), callback, configurationEntry.defaultValue());
				} else {
					currentValue = configurationAPI.addStringProperty(configurationEntry.key(), callback, configurationEntry.defaultValue(), validationRegularExpression);
				}
			}
			callback.setStringValue(configurationEntry.key(), currentValue);
			break;
		}
		case Boolean: {
			String defaultValueString = configurationEntry.defaultValue();
			// A null default becomes false, and so does any text other than "true" in any letter
			// case, for example "yes".
			boolean currentValue = configurationAPI.addBooleanProperty(configurationEntry.key(), callback, defaultValueString != null && Boolean.parseBoolean(defaultValueString));
			callback.setBooleanValue(configurationEntry.key(), currentValue);
			break;
		}
		case Double: {
			LOGGER.warn("ConfigurationEntry '{}' has a Double data type. It will be mapped to an integer configuration property", configurationEntry.key());
			// Double entries are stored as integers, so any fraction is lost when the default is
			// converted.
			int currentValue = configurationAPI.addIntegerProperty(configurationEntry.key(), callback, getDefaultDoubleValueAsInteger(configurationEntry));
			callback.setIntegerValue(configurationEntry.key(), currentValue);
			break;
		}
		case Integer: {
			int currentValue = configurationAPI.addIntegerProperty(configurationEntry.key(), callback, getDefaultIntegerValue(configurationEntry));
			callback.setIntegerValue(configurationEntry.key(), currentValue);
			break;
		}
		case PortNumber: {
			// Port numbers are limited to the range 0 to 65535, which is the range of an unsigned
			// 16-bit TCP or UDP port.
			int currentValue = configurationAPI.addIntegerProperty(configurationEntry.key(), callback, getDefaultIntegerValue(configurationEntry), 0, 65535);
			callback.setIntegerValue(configurationEntry.key(), currentValue);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Returns the default truncated toward zero, so "3.9" gives 3 and "-3.9" gives -3. A null or
	 * unparsable default gives 0.
	 */
	private static int getDefaultDoubleValueAsInteger(ConfigurationEntry configurationEntry) {
		String defaultValueString = configurationEntry.defaultValue();
		double defaultValue = 0;
		if (defaultValueString != null) {
			try {
				defaultValue = Double.parseDouble(defaultValueString);
			} catch (NumberFormatException e) {
				LOGGER.error("Annotated ConfigurationEntry '{}' holds the default value '{}' that is not a double. 0 will be used instead.", configurationEntry.key(), defaultValueString);
			}
		}
		try {
			// Validation failures are only logged, so an invalid default is still returned and
			// registered.
			ConfigurationEntriesUtility.validate(configurationEntry, defaultValueString);
		} catch (RuntimeException e) {
			LOGGER.error("Annotated ConfigurationEntry '{}' holds the default value '{}' that is not valid.", configurationEntry.key(), defaultValueString, e);
		}
		// A double that is out of range saturates when cast, so "1e20" gives Integer.MAX_VALUE.
		return (int) defaultValue;
	}

	/**
	 * Returns the parsed default, or 0 if the default is null or not an integer, for example
	 * "8.5". Validation problems are logged but never thrown.
	 */
	private static int getDefaultIntegerValue(ConfigurationEntry configurationEntry) {
		String defaultValueString = configurationEntry.defaultValue();
		int defaultValue = 0;
		if (defaultValueString != null) {
			try {
				defaultValue = Integer.parseInt(defaultValueString);
			} catch (NumberFormatException e) {
				LOGGER.error("Annotated ConfigurationEntry '{}' holds the default value '{}' that is not an integer. 0 will be used instead.", configurationEntry.key(), defaultValueString);
			}
		}
		try {
			ConfigurationEntriesUtility.validate(configurationEntry, defaultValueString);
		} catch (RuntimeException e) {
			LOGGER.error("Annotated ConfigurationEntry '{}' holds the default value '{}' that is not valid.", configurationEntry.key(), defaultValueString, e);
		}
		return defaultValue;
	}
}
