/*
 * Manages the lifecycle of the configured app stores. Names and URLs are collected with
 * registerAppStore before start. startAppStores turns each one into an AppStore and connects it,
 * and stopAppStores disconnects and drops them while keeping the configuration, so a later start
 * rebuilds them. All public methods share the manager's lock, and a store whose creation throws a
 * checked exception is logged and skipped without stopping the others.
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
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppStoreManager {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(AppStoreManager.class);

	private final Map<String, String> storeConfiguration = new HashMap<String, String>();
	private final Set<AppStore> stores = new HashSet<AppStore>();
	/**
	 * Once true, registerAppStore refuses new stores until stopAppStores resets it.
	 */
	private boolean storesStarted = false;

	public final synchronized void registerAppStore(final String name,
			final String url) {
		Validate.notNull(name, "name must not be null");
		Validate.notNull(url, "url must not be null");

		if (storesStarted) {
			throw new IllegalStateException(
					"Store registration not allowed if started.");
		}

		// Registering a name again replaces its URL.
		storeConfiguration.put(name, url);
		LOGGER.debug("Registered store '{}' having the url '{}'", name, url);
	}

	public final synchronized void startAppStores(final SSLContext sslContext) {
		Validate.notNull(sslContext, "sslContext must not be null");

		createStores(sslContext);
		storesStarted = true;
		LOGGER.debug("Started {} stores.", stores.size());
	}

	private void createStores(final SSLContext sslContext) {
		assert sslContext != null : "sslContext must not be null";

		for (final Map.Entry<String, String> storeEntry : storeConfiguration
				.entrySet()) {

			try {
				final String storeName = storeEntry.getKey();
				final String storeURL = substitutePath(storeEntry.getValue());
				final AppStore appStore = AppStores.fromURLString(storeName,
						storeURL, sslContext);
				// The store is added before connect, so one whose connect throws IOException stays
				// in the set and is disconnected later by stopAppStores.
				stores.add(appStore);
				appStore.connect();
				LOGGER.trace("Created store '{}' with url '{}'", storeName,
						storeURL);
			} catch (final ParseException e) {
				LOGGER.warn(e.getMessage(), e);
			} catch (final URISyntaxException e) {
				LOGGER.warn(e.getMessage(), e);
			} catch (final IOException e) {
				LOGGER.warn(e.getMessage(), e);
			}
		}
	}

	private static String substitutePath(final String storeURL)
			throws ParseException {
		assert storeURL != null : "storeURL must not be null";

		// Only URLs containing substitutable variables are rewritten, using the mapping from
		// createURIUserHomeMapping; a ParseException ends up in the catch in createStores.
		if (StringParser.containsSubstitutableStrings(storeURL)) {
			return StringParser.substituteVariables(storeURL,
					StringParserUtils.createURIUserHomeMapping());
		}
		return storeURL;
	}

	public final synchronized void stopAppStores() {
		if (storesStarted) {
			disconnectStores();
			stores.clear();
			LOGGER.debug("Disconnected app stores.");
		}
		// Reset even when stores were not started, so stop can be called any number of times.
		storesStarted = false;
	}

	private void disconnectStores() {
		for (final AppStore store : stores) {
			store.disconnect();
		}
	}

	public synchronized Set<AppStore> getStores() {
		// A read-only view of the live set, so it reflects later starts and stops.
		return Collections.unmodifiableSet(stores);
	}

}
