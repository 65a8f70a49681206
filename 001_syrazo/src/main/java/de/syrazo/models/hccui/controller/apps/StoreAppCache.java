/*
 * Cache fed with store contents, app descriptions and app states, keyed by store and app
 * identifiers.
 */
package de.syrazo.models.hccui.controller.apps;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;

import java.util.Set;

interface StoreAppCache {
	void updateApp(final AppStoreIdentifier store, final AppDescription appDescription);
	void updateAppState(final AppIdentifier identifier, final AppState state);
	/**
	 * Receives the complete current app set of one store.
	 */
	void updateStoreAppCache(final AppStoreIdentifier storeIdentifier, final Set<AppIdentifier> availableApps);
}
