/*
 * Refreshes one store's entry in a StoreAppCache when run. It fetches the store's current app
 * identifiers and hands that set to the cache so vanished apps are dropped. It then fetches each
 * app's description and passes it on.
 */
package de.syrazo.models.hccui.controller.apps;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.StoreQueryException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;

import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RunnableAppItemUpdater implements Runnable {
	private static final Logger LOGGER = LoggerFactory.getLogger(RunnableAppItemUpdater.class);

	private final SYRAZOAppManagementServiceAccess appManagementServiceAccess;
	private final AppStoreIdentifier storeIdentifier;
	private final StoreAppCache appCache;


	public RunnableAppItemUpdater(final SYRAZOAppManagementServiceAccess serviceAccess, final AppStoreIdentifier store, final StoreAppCache cache) {
		this.appManagementServiceAccess = Validate.notNull(serviceAccess, "serviceAccess must not be null");
		this.storeIdentifier = Validate.notNull(store, "store must not be null");
		this.appCache = Validate.notNull(cache, "cache must not be null");
	}


	@Override
	public final void run() {
		try {
			final Set<AppIdentifier> availableApps = appManagementServiceAccess.getAvailableApps(storeIdentifier);
			// The set is applied before descriptions are fetched, so apps no longer listed are
			// removed even if a later description query fails.
			appCache.updateStoreAppCache(storeIdentifier, availableApps);

			// An exception caught below ends this loop; apps processed earlier keep their update
			// and the rest are left as they were until the next run.
			for (final AppIdentifier app : availableApps) {
				appCache.updateApp(storeIdentifier, appManagementServiceAccess.getAppDescription(app, storeIdentifier));
			}

			LOGGER.trace("Apps from store '{}' updated.", storeIdentifier);
		} catch (final StoreQueryException e) {
			// Both query failures are only logged, so run returns normally and this store is
			// skipped for this pass.
			LOGGER.warn("Skipped store '{}' due to error: {}", storeIdentifier.value, e.getMessage(), e);
		} catch (final UnknownIdentifierException e) {
			LOGGER.warn("Store '{}' was not known to the app management service.", storeIdentifier.value, e);
		}
	}

}
