/*
 * Collects app store names and URLs before start. startAppStores then turns each into an AppStore
 * built with the given SSLContext and connects it, and stopAppStores disconnects and drops them.
 * Registration is refused with IllegalStateException from startAppStores until stopAppStores
 * resets the flag. All public methods synchronize on the manager, which guards the configuration
 * map, the store set and the started flag.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.service.appmanagement.impl.store.AppStore;
import de.syrazo.runtime.service.appmanagement.impl.store.AppStores;
import de.syrazo.utilities.string.parser.StringParser;
import de.syrazo.utilities.string.parser.StringParserUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppStoreManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(AppStoreManager.class);

    private static String substitutePath(final String storeURL) throws ParseException {
        assert storeURL != null : "storeURL must not be null";

        // Substitutes variables with the user-home mapping only when the URL contains any; a
        // ParseException reaches createStores, which logs it and skips that store.
        return StringParser.containsSubstitutableStrings(storeURL)
                ? StringParser.substituteVariables(storeURL, StringParserUtils.createURIUserHomeMapping()) : storeURL;
    }

    /**
     * A repeated name overwrites the earlier URL; entries survive stopAppStores, so a later start
     * builds the same stores again.
     */
    private final Map<String, String> storeConfiguration = new HashMap<>();

    private final Set<AppStore> stores = new HashSet<>();

    private boolean storesStarted = false;

    public synchronized Set<AppStore> getStores() {
        // A read-only view of the live set, not a snapshot, so it reflects later starts and stops.
        return Collections.unmodifiableSet(stores);
    }

    public final synchronized void registerAppStore(final String name, final String url) {
        Objects.requireNonNull(name, "name must not be null");
        Objects.requireNonNull(url, "url must not be null");

        if (storesStarted) {
            throw new IllegalStateException("Store registration not allowed if started.");
        }

        storeConfiguration.put(name, url);
        LOGGER.debug("Registered store '{}' having the url '{}'", name, url);
    }

    public final synchronized void startAppStores(final SSLContext sslContext) {
        Objects.requireNonNull(sslContext, "sslContext must not be null");

        createStores(sslContext);
        // Set even when every store failed with a caught exception, because createStores only logs
        // those.
        storesStarted = true;
        LOGGER.debug("Started {} stores.", stores.size());
    }

    public final synchronized void stopAppStores() {
        if (storesStarted) {
            disconnectStores();
            stores.clear();
            LOGGER.debug("Disconnected app stores.");
        }

        // The stores set is cleared, so disconnected stores are not listed after stopping.
        storesStarted = false;
    }

    private void createStores(final SSLContext sslContext) {
        assert sslContext != null : "sslContext must not be null";

        for (final Map.Entry<String, String> storeEntry : storeConfiguration.entrySet()) {
            try {
                final String storeName = storeEntry.getKey();
                final String storeURL = substitutePath(storeEntry.getValue());
                final AppStore appStore = AppStores.fromURLString(storeName, storeURL, sslContext);
                stores.add(appStore);
                // The store joins the set before connect, so if connect throws one of the caught
                // exceptions it stays listed and stopAppStores still disconnects it.
                appStore.connect();
                LOGGER.trace("Created store '{}' with url '{}'", storeName, storeURL);
            } catch (final ParseException e) {
                LOGGER.warn(e.getMessage(), e);
            } catch (final URISyntaxException e) {
                LOGGER.warn(e.getMessage(), e);
            } catch (final IOException e) {
                LOGGER.warn(e.getMessage(), e);
            }
        }
    }

    private void disconnectStores() {
        for (final AppStore store : stores) {
            store.disconnect();
        }
    }
}
