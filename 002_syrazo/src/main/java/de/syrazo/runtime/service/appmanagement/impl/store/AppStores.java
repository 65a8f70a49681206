package de.syrazo.runtime.service.appmanagement.impl.store;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factories, converters and other helpers for app stores.
 */
public final class AppStores {

    private static final Logger LOGGER = LoggerFactory.getLogger(AppStores.class);
    /**
     * Keys are anchored regular expressions tested against the trimmed, lower-cased URL; the three
     * prefixes already differ in their first character, so at most one key can match a string and
     * the HashMap's iteration order never changes which factory is chosen.
     */
    private static final Map<String, AppStoreFactory> STORE_FACTORY_MAP = new HashMap<>();
    private static final String MSG_ERR_INVALID_STORE_URL = "Not a valid store url string '%s': Protocol unknown";
    private static final String DIRECTORY_PROTOCOL_REGEX = "^file:/.+$";
    private static final String APP_STORE_PREFIX = "appStore:/";
    /**
     * The prefix is lower-cased here because lookups lower-case the URL first, so 'AppStore:/x'
     * matches too; the trailing '.+' demands at least one character after the prefix, so a bare
     * prefix is rejected.
     */
    private static final String APP_STORE_PROTOCOL_REGEX = "^" + APP_STORE_PREFIX.toLowerCase() + ".+$";
    private static final String TEST_STORE_PREFIX = "testStore:/";
    private static final String TEST_STORE_PROTOCOL_REGEX = "^" + TEST_STORE_PREFIX.toLowerCase() + ".+$";
    private static final String HTTPS_PREFIX = "https://";
    private static final String URI_SPACE = "%20";
    private static final String NON_URI_SPACE = " ";

    static {
        STORE_FACTORY_MAP.put(DIRECTORY_PROTOCOL_REGEX, new AppStoreFactory() {

            @Override
            public AppStore create(final String storeName, final String storeUrlString, final SSLContext context)
                    throws IOException, URISyntaxException {
                Objects.requireNonNull(storeName, "storeName must not be null");
                Objects.requireNonNull(storeUrlString, "storeURL must not be null");

                // Literal spaces are encoded as %20 because the URI constructor rejects them with
                // URISyntaxException; Paths.get(URI) then maps the file URI to a local path, so
                // 'file:/a b' yields the path '/a b'. This factory does not use the SSL context.
                final Path storePath = Paths.get(new URI(storeUrlString.replace(NON_URI_SPACE, URI_SPACE)));
                LOGGER.trace("Creating new pathAppStore using '{}'", storePath);

                final AppStore pathAppStore = new PathAppStore(storeName, storePath);
                LOGGER.debug("Crated store '{}' using url '{}'", storeName, storeUrlString);
                return pathAppStore;
            }
        });
        STORE_FACTORY_MAP.put(TEST_STORE_PROTOCOL_REGEX, new WebAppStoreFactory(TEST_STORE_PREFIX));
        STORE_FACTORY_MAP.put(APP_STORE_PROTOCOL_REGEX, new WebAppStoreFactory(APP_STORE_PREFIX));
    }

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private AppStores() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Factory method for creating a new {@link AppStore} from an URL string.
     *
     * @param storeName the human-readable store name
     * @param urlString the URL string
     * @param context the SSL context to use for communications
     * @return the {@link AppStore}
     */
    public static AppStore fromURLString(final String storeName, final String urlString, final SSLContext context)
            throws IOException, URISyntaxException {
        Objects.requireNonNull(storeName, "storeName must not be null");
        Objects.requireNonNull(urlString, "urlString must not be null");
        Objects.requireNonNull(context, "context must not be null");

        // Throws IllegalArgumentException when no pattern matches; the factory receives the
        // caller's original string, not the trimmed, lower-cased form used for matching.
        final AppStoreFactory storeFactory = getProtocolStoreFactory(urlString);
        final AppStore appStore = storeFactory.create(storeName, urlString, context);
        LOGGER.debug("Created app store for URL '{}' named '{}'", urlString, storeName);
        return appStore;
    }

    /**
     * Checks if a given storeURL starts with a supported protocol scheme.
     *
     * @param storeURL the storeURL
     * @return {@code true} if the store URL starts with a supported protocol, {@code false} otherwise
     */
    public static boolean startsWithValidProtocol(final String storeURL) {
        Objects.requireNonNull(storeURL, "storeURL must not be null");
        // Uses the same trim and lower-case normalization as getProtocolStoreFactory, so a true
        // result means fromURLString will find a factory for the same string.
        final String trimmedStoreURL = storeURL.trim().toLowerCase();

        for (String protocolPattern : STORE_FACTORY_MAP.keySet()) {
            if (trimmedStoreURL.matches(protocolPattern)) {
                LOGGER.trace("'{}' starts with a valid protocol.", trimmedStoreURL);
                return true;
            }
        }

        LOGGER.debug("'{}' does not start with a valid protocol.", trimmedStoreURL);
        return false;
    }

    /**
     * Returns the {@link AppStoreFactory} based on the store protocol of a given url string.
     *
     * @param storeUrl storeUrl
     * @return the {@link AppStoreFactory}
     */
    private static AppStoreFactory getProtocolStoreFactory(final String storeUrl) {
        assert storeUrl != null : "storeUrl must not be null";
        final String lowercaseStore = storeUrl.trim().toLowerCase();

        for (Map.Entry<String, AppStoreFactory> entry : STORE_FACTORY_MAP.entrySet()) {
            if (lowercaseStore.matches(entry.getKey())) {
                return entry.getValue();
            }
        }

        throw new IllegalArgumentException(String.format(MSG_ERR_INVALID_STORE_URL, storeUrl));
    }

    private static class WebAppStoreFactory implements AppStoreFactory {

        private static final Logger FACTORY_LOGGER = LoggerFactory.getLogger(WebAppStoreFactory.class);
        private final String webStorePrefix;

        public WebAppStoreFactory(final String webStorePrefix) {
            Objects.requireNonNull(webStorePrefix, "webStorePrefix must not be null");
            this.webStorePrefix = webStorePrefix;
        }

        @Override
        public AppStore create(final String storeName, final String storeURL, final SSLContext context) throws IOException,
                URISyntaxException {
            Objects.requireNonNull(storeName, "storeName must not be null");
            Objects.requireNonNull(storeURL, "storeURL must not be null");
            Objects.requireNonNull(context, "context must not be null");

            final String validStoreURL = convertToValidURI(storeURL);

            final URI remoteURI = new URI(validStoreURL);

            FACTORY_LOGGER.trace("Creating new app store using '{}'", remoteURI);

            final AppStore testStore = new RestAppStore(storeName, remoteURI, context);
            FACTORY_LOGGER.debug("Created store '{}' using url '{}'", storeName, storeURL);
            return testStore;
        }

        private String convertToValidURI(final String storeURL) {
            assert storeURL != null : "storeURL must not be null";
            return storeURL.replaceFirst("(?i)" + this.webStorePrefix + "+", HTTPS_PREFIX).replace(NON_URI_SPACE, URI_SPACE).trim();
        }

    }
}
