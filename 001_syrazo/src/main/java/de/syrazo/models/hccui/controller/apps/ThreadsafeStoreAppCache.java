/*
 * Keeps the app management model's list of available apps in line with what stores offer. Store
 * contents are tracked as identifier sets per store. Each app identifier maps to one App model
 * object that updateApp creates, appends to the model list and later refreshes. An app leaves the
 * model only when no tracked store lists it any more. Public methods synchronize on the cache, and
 * changes to the model list also lock that list.
 */
package de.syrazo.models.hccui.controller.apps;

import de.syrazo.models.app.App;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.metadata.AppFactory;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadsafeStoreAppCache implements StoreAppCache {
	private static final Logger LOGGER = LoggerFactory.getLogger(ThreadsafeStoreAppCache.class);

	/**
	 * Per store, the app identifiers it offered in its latest update.
	 */
	private final Map<AppStoreIdentifier, Set<AppIdentifier>> storeCache;
	/**
	 * One App per app identifier regardless of store, so two stores offering the same identifier
	 * share one object.
	 */
	private final Map<AppIdentifier, App> appCache;

	private final AppManagement appManagementModel;


	public ThreadsafeStoreAppCache(final AppManagement model) {
		this.storeCache = new HashMap<>();
		this.appCache = new HashMap<>();

		this.appManagementModel = Validate.notNull(model, "model must not be null");
	}


	@Override
	public final synchronized void updateApp(final AppStoreIdentifier store, final AppDescription appDescription) {
		Validate.notNull(store, "store must not be null");
		Validate.notNull(appDescription, "appDescription must not be null");

		final App cachedApp = this.appCache.get(appDescription.getAppIdentifier());
		if (cachedApp != null) {
			// An existing app passes its current state back in, so only description data is
			// refreshed.
			AppUpdateUtils.updateApp(cachedApp, appDescription, cachedApp.getState());
			LOGGER.trace("App '{}' from store '{}' updated.", cachedApp.getTitle(), store);
			return;
		}

		final App app = AppFactory.eINSTANCE.createApp();
		AppUpdateUtils.updateApp(app, appDescription);

		// The list is locked in addition to the cache, so code that synchronizes on the model list
		// sees the append completed; the lock order is cache first, then list.
		this.appCache.put(appDescription.getAppIdentifier(), app);
		final List<App> availableApps = this.appManagementModel.getAvailableApps();
		synchronized (availableApps) {
			availableApps.add(app);
		}
		LOGGER.trace("New app '{}' from store '{}' added.", appDescription.getAppName(), store);
	}

	@Override
	public final synchronized void updateAppState(final AppIdentifier identifier, final AppState state) {
		Validate.notNull(identifier, "identifier must not be null");
		Validate.notNull(state, "state must not be null");

		final App app = this.appCache.get(identifier);
		if (app == null) {
			// States for apps not yet described are dropped, not kept for later.
			return;
		}
		GenericModelUtility.updateFeatureTo(app, AppPackage.Literals.APP__STATE, ContainerControllerUtils.convertToAppModelState(state));
		LOGGER.trace("Installed state of app '{}' to '{}'.", identifier, state);
	}

	@Override
	public final synchronized void updateStoreAppCache(final AppStoreIdentifier storeIdentifier, final Set<AppIdentifier> availableApps) {
		Validate.notNull(storeIdentifier, "storeIdentifier must not be null");
		Validate.notNull(availableApps, "availableApps must not be null");

		final Set<AppIdentifier> storeAppIdentifiers = this.storeCache.get(storeIdentifier);
		if (storeAppIdentifiers == null) {
			// The first update of a store only records its set; nothing is removed for a store
			// seen for the first time.
			this.storeCache.put(storeIdentifier, new HashSet<>(availableApps));
			LOGGER.trace("Added new store '{}'", storeIdentifier);
			return;
		}

		// Identifiers listed before but absent now; e.g. old {x, y} and new {y, z} give {x}.
		final Collection<AppIdentifier> identifiersToRemove = new HashSet<>(storeAppIdentifiers);
		identifiersToRemove.removeAll(availableApps);

		// retainAll then addAll makes the stored set equal the new one, {y, z} in the example; z
		// gets an App only when updateApp is called for it.
		storeAppIdentifiers.retainAll(availableApps);
		storeAppIdentifiers.addAll(availableApps);

		removeApps(identifiersToRemove);
		LOGGER.trace("Updated cache of store identified by '{}'.", storeIdentifier);
	}

	/**
	 * Checks every store set, including the one just updated, so an app still offered by any store
	 * is kept.
	 */
	private boolean isProvided(final AppIdentifier identifier) {
		assert (identifier != null) : "identifier must not be null";
		for (final Set<AppIdentifier> providedApps : this.storeCache.values()) {
			if (providedApps.contains(identifier)) {
				return true;
			}
		}

		return false;
	}

	private void removeApps(final Iterable<AppIdentifier> identifiers) {
		assert (identifiers != null) : "identifiers must not be null";

		for (final AppIdentifier identifier : identifiers) {
			if (isProvided(identifier)) {
				continue;
			}

			removeFromModel(identifier);
		}
	}

	/**
	 * Called from the synchronized updateStoreAppCache, where the cache's reentrant monitor is
	 * already held; an identifier that never got an App is ignored.
	 */
	private synchronized void removeFromModel(final AppIdentifier identifier) {
		assert (identifier != null) : "identifier must not be null";

		final App appToRemove = this.appCache.remove(identifier);
		if (appToRemove == null) {
			return;
		}

		final List<App> availableApps = this.appManagementModel.getAvailableApps();
		synchronized (availableApps) {
			availableApps.remove(appToRemove);
		}
	}
}
