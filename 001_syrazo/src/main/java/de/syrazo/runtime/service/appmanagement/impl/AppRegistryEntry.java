/*
 * Records one installed app instance: its user, instance id, installed version, description and
 * current state. An entry is built either from live registration data or from JSON produced by
 * toJson. The JSON form holds user, instance, version and description but not the state, so
 * restored entries start INACTIVE. The state is the only mutable field and is read and written
 * under the entry's lock.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

class AppRegistryEntry {

	/**
	 * Keys of the JSON object written by toJson and read by the JSON constructor; both sides must
	 * use the same names.
	 */
	private static final String APP_INSTANCE_IDENTIFIER_FIELD_NAME = "AppInstanceIdentifier";
	private static final String USER_IDENTIFIER_FIELD_NAME = "UserIdentifier";
	private static final String INSTALLED_VERSION_FIELD_NAME = "installedVersion";
	private static final String APP_DESCRIPTION_FIELD_NAME = "AppDescription";

	private final AppInstanceIdentifier appInstanceIdentifier;
	private final UserIdentifier user;
	private final AppVersion installedVersion;
	private final InstalledAppDescription appDescription;

	private AppState appState;

	public AppRegistryEntry(final AppInstanceIdentifier appInstance,
			final UserIdentifier user, final AppState state,
			final AppVersion appVersion, final AppDescription description) {
		Validate.notNull(description, "description must not be null");
		this.appInstanceIdentifier = Validate.notNull(
				appInstance, "appInstance must not be null");
		this.appState = Validate.notNull(state, "state must not be null");
		this.user = Validate.notNull(user, "userIdentifier must not be null");
		this.installedVersion = Validate.notNull(appVersion,
				"appVersion must not be null");
		// The description is copied into an InstalledAppDescription, which takes over its state
		// and icon.
		this.appDescription = new InstalledAppDescription(description);
	}

	public AppRegistryEntry(final JSONObject jsonObject,
			final AppIconCache<AppIdentifier> appIconCache) {
		Validate.notNull(jsonObject, "jsonObject must not be null");
		Validate.notNull(appIconCache, "appIconCache must not be null");
		// Identifiers are read with get(...).toString(), so any stored value whose string form
		// create accepts will work here.
		this.user = UserIdentifier.create(jsonObject.get(
				USER_IDENTIFIER_FIELD_NAME).toString());
		this.appInstanceIdentifier = AppInstanceIdentifier.create(jsonObject
				.get(APP_INSTANCE_IDENTIFIER_FIELD_NAME).toString());
		this.installedVersion = AppRegistryUtils
				.convertAppVersion(jsonObject
						.getJSONObject(INSTALLED_VERSION_FIELD_NAME));
		this.appDescription = new InstalledAppDescription(
				jsonObject.getJSONObject(APP_DESCRIPTION_FIELD_NAME),
				appIconCache);
		// The state is not part of the JSON, so every restored entry starts INACTIVE regardless of
		// its state when it was saved.
		this.appState = AppState.INACTIVE;
	}

	public synchronized JSONObject toJson() {
		final JSONObject json = new JSONObject();
		// The identifier objects are put as they are, unlike InstalledAppDescription.toJSON, which
		// stores their raw value.
		json.put(USER_IDENTIFIER_FIELD_NAME, user);
		json.put(APP_INSTANCE_IDENTIFIER_FIELD_NAME, appInstanceIdentifier);
		json.put(INSTALLED_VERSION_FIELD_NAME,
				AppRegistryUtils.convertAppVersion(installedVersion));
		json.put(APP_DESCRIPTION_FIELD_NAME, appDescription.toJSON());
		return json;
	}

	public AppInstanceIdentifier getAppInstanceIdentifier() {
		return appInstanceIdentifier;
	}

	public synchronized AppState getAppState() {
		return appState;
	}

	public synchronized void setAppState(final AppState state) {
		Validate.notNull(state, "state must not be null");
		appState = state;
	}

	public AppStoreIdentifier getAppStore() {
		return appDescription.getAppStore();
	}

	public UserIdentifier getUser() {
		return user;
	}

	public AppIdentifier getApp() {
		return appDescription.getAppIdentifier();
	}

	public AppVersion getInstalledVersion() {
		return installedVersion;
	}

	/**
	 * Each call returns a new copy with the entry's current state laid over the stored
	 * description, so the copy reflects the state at the time of the call.
	 */
	public synchronized InstalledAppDescription getAppDescription() {
		return appDescription.withState(appState);
	}

}
