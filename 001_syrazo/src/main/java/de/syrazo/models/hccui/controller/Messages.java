package de.syrazo.models.hccui.controller;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper for resource bundle containing messages for the container controller.
 */
public class Messages {
    private static final Logger LOGGER = LoggerFactory.getLogger(Messages.class);

    /**
     * Built once when the class loads, so a missing bundle fails class initialisation rather than
     * a later lookup.
     */
    private static final Messages defaultMessageInstance;
    /**
     * Cached by language only, so two locales sharing a language but differing in country share
     * whichever bundle was built first. Plain HashMap with an unsynchronised check-then-put in
     * getInstanceForLanguage.
     */
    private static final Map<String, Messages> languageToMessageInstance = new HashMap<>();
    static {
        defaultMessageInstance = new Messages();        
    }
    

    /**
     * Bundle base name resolved through the class loader; the same name is used for the default
     * and every per-language instance.
     */
    private static final String BUNDLE_NAME = "de.syrazo.runtime.service.hcc.impl.HCC2Service"; //$NON-NLS-1$       

    private final ResourceBundle resBundle;

    /**
     * Create new Messages instance with the default locale.
     */
    private Messages() {
        // Uses the JVM default locale at the time this class is initialised.
        this.resBundle = ResourceBundle.getBundle(BUNDLE_NAME);
    }

    private Messages(final Locale locale) {
        assert locale != null : "locale must not be null";
        this.resBundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
    }
    
    /**
     * Get the message for a specific key, using the key itself as default
     * message.
     * 
     * @param key
     *            The key for the desired message.
     * @return Message for given key, or the key if the key is not found in the
     *         underlying resources.
     * @throws NullPointerException if key is null
     * @see #getString(String, String)
     */
    public final String getString(final String key) {
        Validate.notNull(key, "key must not be null");
        // The key doubles as fallback text, so a missing entry shows the raw key instead of
        // failing.
        return getString(key, key);
    }

    /**
     * Get message for key, or defaultValue if key was not found in the underlying file.
     *
     * @param key Key of desired message.
     * @param defaultValue Default value to return if key is not found.
     * @return The associated message, or defaultValue if key was not found in
     *         underlying file.
     */
    public final String getString(final String key, final String defaultValue) {
        Validate.notNull(key, "key must not be null");
        Validate.notNull(defaultValue, "defaultValue must not be null");

        try {
            // ResourceBundle falls back through parent bundles before throwing, so only a key
            // absent from the whole chain lands in the catch.
            return this.resBundle.getString(key);
        } catch (final MissingResourceException e) {
            LOGGER.warn("Key '{}' was not found in resource bundle.", key);
            return defaultValue;
        }

    }

    /**
     * Get the Messages instance for the given Locale.
     * 
     * @param loc
     *            the Locale for which the instance should be returned
     * @return the Messages instance corresponding to the language of the given Locale (or the default instance if no Locale
     *         is given)
     */
    public static Messages getInstanceForLanguage(final Locale loc) {
        if (loc == null) {
            return defaultMessageInstance;
        }
        // An empty language (for example Locale.ROOT) is not null, so it is cached under the empty
        // string rather than mapped to the default instance.
        final String lang = loc.getLanguage();
        if (lang == null) {
            return defaultMessageInstance;
        }
        Messages result = languageToMessageInstance.get(lang);
        if (result == null) {
            result = new Messages(loc);
            languageToMessageInstance.put(lang, result);
        }
        return result;
    }

    /**
     * Get the default (fallback) Messages instance.
     * 
     * @return the default Messages instance
     */
    public static Messages getDefaultMessageInstance() {
        return defaultMessageInstance;
    }

    public final Enumeration<String> getAllKeys() {
        // Includes keys inherited from parent bundles, not just the locale-specific file.
        return resBundle.getKeys();
    }

}
