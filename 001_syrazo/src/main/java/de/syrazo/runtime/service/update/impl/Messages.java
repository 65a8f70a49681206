package de.syrazo.runtime.service.update.impl;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The message class uses the appropriate resource bundle to find the
 * corresponding ressource string from different languages.
 *
 */
public class Messages {

	/** Standard logger for this class. */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(Messages.class);

	/** Default message instance. No specific locale was set. */
	private static Messages defaultMessageInstance;

	/** Set locale specific message instance. */
	private static final Map<String, Messages> languageToMessageInstance =
			new HashMap<String, Messages>();

	/** The file name of the bundle. */
	private static final String BUNDLE_FILE_NAME = "messages";

	/** The name of the resource bundle. */
	private static final String BUNDLE_NAME =
			Messages.class.getPackage().getName() + "." + BUNDLE_FILE_NAME;

	/** Resource bundle. */
	private final ResourceBundle resBundle;

	/**
	 * Creates a new Messages - instance with the default locale.
	 */
	private Messages() {
		LOGGER.debug("Creating Messages for {}", BUNDLE_NAME);

		// Loads the bundle for the JVM default locale; ResourceBundle.getBundle throws
		// MissingResourceException rather than returning null if no "messages" bundle exists in
		// this package.
		resBundle = ResourceBundle.getBundle(BUNDLE_NAME);

		Validate.notNull(resBundle, "resBundle must not be null");
	}

	/**
	 * Creates a new Messages - instance with the specified locale.
	 *
	 * @param loc
	 *            Locale for which the resources are loaded.
	 */
	private Messages(final Locale loc) {
		assert loc != null : "locale must not be null";

		LOGGER.debug("Creating Messages for {} and {}", BUNDLE_NAME, loc);

		// Bundles are looked up by the full locale, falling back to less specific locales and then
		// the base bundle.
		resBundle = ResourceBundle.getBundle(BUNDLE_NAME, loc);

		Validate.notNull(resBundle, "resBundle must not be null");
	}

	/**
	 * Returns the message text from the resource bundle.
	 *
	 * @param key
	 *            Key for the message text.
	 * @return Message text from resource bundle if the key was found. Requested
	 *         key otherwise.
	 */
	public final String getString(final String key) {
		Validate.notNull(key, "key must not be null");

		// The key doubles as the fallback text, so a missing entry shows the raw key instead of
		// failing.
		return getString(key, key);
	}

	/**
	 * Returns the message text from the resource bundle.
	 *
	 * @param key
	 *            Key for the message text.
	 * @param defaultValue
	 *            Default value if key was not found in the resource bundle.
	 * @return Message text from resource bundle if the key was found. The
	 *         default value otherwise.
	 */
	public final String getString(final String key, final String defaultValue) {
		Validate.notNull(key, "key must not be null");
		Validate.notNull(defaultValue, "defaultValue must not be null");

		try {
			// ResourceBundle.getString throws MissingResourceException for an absent key; that is
			// turned into the default value below.
			return resBundle.getString(key);
		} catch (final MissingResourceException e) {
			// A missing key is only logged, so callers never see the exception.
			LOGGER.warn("Key '{}' was not found in resource bundle.", key);
			return defaultValue;
		}
	}

	/**
	 * Returns a Messages instance for a given Locale. If none is present, a new instance is created
	 * and stored.
	 *
	 * @param loc
	 *			  - the locale to fetch the Messages instance for. If null the default system
	 * 			  locale is used instead.
	 * @return a Messages instance matching the requested locale.
	 */
	public static Messages getInstanceForLanguage(final Locale loc) {

		// Locale.getLanguage never returns null, so in practice only a null locale reaches the
		// default instance.
		if (loc == null || loc.getLanguage() == null) {
			// Lazy creation without synchronization: concurrent first calls may each build an
			// instance, and the last one written wins.
			if (defaultMessageInstance == null) {
				defaultMessageInstance = new Messages();
			}
			return defaultMessageInstance;
		}

		// Instances are cached by language only, so "de_DE" and "de_AT" share whichever instance
		// was created first.
		Messages result = languageToMessageInstance.get(loc.getLanguage());
		if (result == null) {
			result = new Messages(loc);
			// The HashMap is not synchronized; concurrent calls with new languages can race here.
			languageToMessageInstance.put(loc.getLanguage(), result);

		}

		return result;
	}

}
