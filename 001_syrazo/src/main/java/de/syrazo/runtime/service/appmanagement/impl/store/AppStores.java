package de.syrazo.runtime.service.appmanagement.impl.store;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chooses a store implementation by URL prefix. Matching is done against regex keys on the
 * trimmed, lower-cased URL, and each key maps to one factory.
 */
public final class AppStores {

    /**
     * Factory class for web stores addressed by a store prefix, which is converted to https://.
     */
    private static class WebAppStoreFactory implements AppStoreFactory {
        /**
         * Static logger for this factory.
         */
        private static final Logger FACTORY_LOGGER = LoggerFactory.getLogger(WebAppStoreFactory.class);

        /**
         * The web app store prefix.
         */
        private final String webStorePrefix;

        /**
         * Creates a new {@link WebAppStoreFactory} object.
         *
         * @param suppliedWebStorePrefix
         *            a {@code non-null} prefix to apply for this factory.
         */
        public WebAppStoreFactory(String suppliedWebStorePrefix) {
            // The prefix is later used as a regex, so regex metacharacters in it would change the
            // matching.
            Validate.notNull(suppliedWebStorePrefix, "webStorePrefix must not be null");
            webStorePrefix = suppliedWebStorePrefix;
        }

        /*
         * (non-Javadoc)
         * 
         * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStoreFactory#create(java.lang.String, java.lang.String, javax.net.ssl.SSLContext)
         */
        @Override
        public AppStore create(String storeName, String storeURL, SSLContext sslContext) throws IOException, URISyntaxException {

            Validate.notNull(storeName, "storeName must not be null");
            Validate.notNull(storeURL, "storeURL must not be null");
            Validate.notNull(sslContext, "context must not be null");

            // The result is handed straight to the URI constructor. An untranslated prefix or a
            // raw space would make it throw URISyntaxException.
            String validStoreURL = convertToValidURI(storeURL);

            URI remoteURI = new URI(validStoreURL);

            FACTORY_LOGGER.trace("Creating new app store using '{}'", remoteURI);

            AppStore testStore = new RestAppStore(storeName, remoteURI, sslContext);

            FACTORY_LOGGER.debug("Created store '{}' using url '{}'", storeName, storeURL);

            return testStore;
        }

        /**
         * Transforms from a protocol string to a valid HTTP(s) URI scheme.
         * 
         * @param storeURL
         *            the URL, {@code non-null}.
         * @return the trimmed, {@code non-null} converted URL.
         */
        private String convertToValidURI(String storeURL) {
            assert storeURL != null : "storeURL must not be null";
            return storeURL.replaceFirst("(?i)" + webStorePrefix + "+", HTTPS_PREFIX).replace(" ", URI_SPACE).trim();
        }

    }

    /**
     * Static mapping for selecting the appropriate {@link AppStoreFactory}.
     */
    private static final Map<String, AppStoreFactory> STORE_FACTORY_MAP = new HashMap<>();

    /**
     * An error message for invalid store URLs.
     */
    private static final String MSG_ERR_INVALID_STORE_URL = "Not a valid store url string '%s': Protocol unknown";

    /**
     * Regex formatter for file:/ URLs.
     */
    private static final String DIRECTORY_PROTOCOL_REGEX = "^file:/.+$";

    /* --- App store definition --- */

    /**
     * appStore:/ prefix for app store URL strings.
     * 
     * The appStore:/ protocol defines an URL string which misses the standard HTTPS colon. When the store is created,
     * the prefix is replaced by "https://".
     */
    private static final String APP_STORE_PREFIX = "appStore:/";

    /**
     * Regex for appStore:/ URLs.
     */
    private static final String APP_STORE_PROTOCOL_REGEX = "^" + APP_STORE_PREFIX.toLowerCase() + ".+$";

    /**
     * testStore:/ prefix for app store URL strings.
     * 
     * The testStore:/ protocol defines an URL string which misses the standard HTTPS colon. When the store is
     * created, the prefix is replaced by "https://".
     */
    private static final String TEST_STORE_PREFIX = "testStore:/";

    /**
     * Regex for testStore:/ URLs.
     */
    private static final String TEST_STORE_PROTOCOL_REGEX = "^" + TEST_STORE_PREFIX.toLowerCase() + ".+$";

    /**
     * The HTTPS protocol prefix defined by IANA.
     */
    private static final String HTTPS_PREFIX = "https://";

    /**
     * The space definition for URI syntaxes: %20
     */
    private static final String URI_SPACE = "%20";

    /**
     * The space for non-URI syntaxes.
     */
    private static final String NON_URI_SPACE = " ";

    /**
     * Static logger for all app store instances.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AppStores.class);

    static {

        /*
         * Register factories.
         */

        /* --- Factory for file:/ based stores --- */
        STORE_FACTORY_MAP.put(DIRECTORY_PROTOCOL_REGEX, new AppStoreFactory() {

            /*
             * (non-Javadoc)
             * 
             * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStoreFactory#create(java.lang.String, java.lang.String, javax.net.ssl.SSLContext)
             */
            @Override
            public AppStore create(String storeName, String storeURL, SSLContext sslContext) throws IOException, URISyntaxException {
                Validate.notNull(storeName, "storeName must not be null");
                Validate.notNull(storeURL, "storeURL must not be null");

                // Spaces are encoded because URI rejects raw spaces. Paths.get(URI) then requires
                // a file-scheme, absolute URI.
                Path storePath = Paths.get(new URI(storeURL.replace(NON_URI_SPACE, URI_SPACE)));

                LOGGER.trace("Creating new pathAppStore using '{}'", storePath);

                AppStore pathAppStore = new PathAppStore(storeName, storePath);

                // Logs the URL as given, not the encoded form.
                LOGGER.debug("Crated store '{}' using url '{}'", storeName, storeURL);

                return pathAppStore;
            }

        });

        /* --- Test stores --- */
        STORE_FACTORY_MAP.put(TEST_STORE_PROTOCOL_REGEX, new WebAppStoreFactory(TEST_STORE_PREFIX));

        /* --- App stores for market --- */
        STORE_FACTORY_MAP.put(APP_STORE_PROTOCOL_REGEX, new WebAppStoreFactory(APP_STORE_PREFIX));

    }

    /**
     * Prevent instantiation, class only has utility methods.
     */
    private AppStores() {
        // Throws even when reached through reflection, so no instance can ever exist.
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Validates whether a given string starts with a valid protocol known by this class.
     *
     * @param storeURL
     *            the URL string, non-null,
     * 
     * @return {@code true} if it starts with a valid protocol, {@code false} otherwise.
     */
    public static boolean startsWithValidProtocol(String storeURL) {
        Validate.notNull(storeURL, "storeURL must not be null");

        // The lower-casing matches the lower-case regex keys. This makes protocol detection
        // case-insensitive; for example "AppStore:/x" is accepted.
        String trimmedStoreURL = storeURL.trim().toLowerCase();

        // The patterns have distinct prefixes, so at most one can match. The unordered HashMap
        // iteration therefore does not affect the result.
        for (String protocolPattern : STORE_FACTORY_MAP.keySet()) {
            if (trimmedStoreURL.matches(protocolPattern)) {
                LOGGER.debug("'{}' starts with a valid protocol.", trimmedStoreURL);
                return true;
            }
        }

        LOGGER.debug("'{}' does not start with a valid protocol.", trimmedStoreURL);
        return false;

    }

    /**
     * Creates a new {@link AppStore} object from a string where the protocol will be resolved based on the allowed
     * protocolls.
     *
     * @param storeName
     *            the store's name.
     * @param urlString
     *            the app store's URL string.
     * @param sslContext
     *            the SSLContext to use.             
     * @return the parsed app store's URL string as {@code non-null} {@link AppStore} object.
     * @throws IOException
     *             if reading from an I/O resource fails.
     * @throws URISyntaxException
     *             if the given string is not a valid URL string.
     */
    public static AppStore fromURLString(String storeName, String urlString, SSLContext sslContext) throws IOException, URISyntaxException {

        Validate.notNull(storeName, "storeName must not be null");
        Validate.notNull(urlString, "urlString must not be null");
        Validate.notNull(sslContext, "context must not be null");

        // Throws IllegalArgumentException for an unknown protocol before any store is built.
        AppStoreFactory storeFactory = getProtocolStoreFactory(urlString);

        // The original, untrimmed string is passed on. Each factory does its own normalisation.
        AppStore appStore = storeFactory.create(storeName, urlString, sslContext);

        LOGGER.debug("Created app store for URL '{}' named '{}'", urlString, storeName);

        return appStore;
    }

    /**
     * Retrieves the {@link AppStoreFactory} for the given raw store URL string, {@code non-null}.
     * 
     * @param storeUrl
     *            a {@code non-null} raw store URL string.
     * @return the associated {@link AppStoreFactory} instance.
     *
     * @throws IllegalArgumentException
     *             if no factory can be found matching the {@code storeURL} string.
     */
    private static AppStoreFactory getProtocolStoreFactory(String storeUrl) {
        assert storeUrl != null : "storeUrl must not be null";

        // Normalised only for matching; the error message below keeps the caller's spelling.
        String lowercaseStore = storeUrl.trim().toLowerCase();

        for (Map.Entry<String, AppStoreFactory> entry : STORE_FACTORY_MAP.entrySet()) {
            if (lowercaseStore.matches(entry.getKey())) {
                return entry.getValue();
            }
        }

        // Unlike startsWithValidProtocol, this throws rather than returning false, so callers can
        // pre-check with that method.
        throw new IllegalArgumentException(String.format(MSG_ERR_INVALID_STORE_URL, storeUrl));
    }

}
