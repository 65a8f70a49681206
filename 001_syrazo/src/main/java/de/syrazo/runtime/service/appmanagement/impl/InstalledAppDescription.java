/*
 * Describes an app as installed for a user. It is built either by copying any AppDescription with
 * a given state and icon, or by reading the JSON that toJSON writes. The JSON holds identifiers,
 * app name, preferred size, properties, categories and versions. It leaves out price, publish
 * time, rating, state, icon and frontend URI, so a description read back starts INSTALLED and
 * takes its icon from an icon cache. AppRegistryEntry stores one of these and hands out copies
 * through withState.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AbstractAppDescription;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppIcon;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;

import java.net.URI;
import java.util.Collections;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class InstalledAppDescription extends AbstractAppDescription implements
		AppDescription {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(InstalledAppDescription.class);

	private static final String KEY_APP_IDENTIFIER = "AppIdentifier";
	private static final String KEY_APP_STORE_IDENTIFIER = "AppStoreIdentifier";
	private static final String KEY_APP_NAME = "AppName";
	private static final String KEY_PREFERRED_HEIGHT = "preferredHeight";
	private static final String KEY_PREFERRED_WIDTH = "preferredWidth";
	private static final String KEY_PROPERTIES = "properties";
	private static final String KEY_CATEGORIES = "categories";
	private static final String KEY_VERSIONS = "availableVersions";

	private final AppIcon appIcon;
	/**
	 * Starts as EMPTY_URI and changes only through setFrontendURI; the copy constructors do not
	 * carry it over, so copies made by withState start at EMPTY_URI again.
	 */
	private URI frontendURI = EMPTY_URI;

	public InstalledAppDescription(final AppDescription appDescription) {
		// Uses the source's own state and icon; a null icon from the source fails in the next
		// constructor.
		this(appDescription, appDescription.getAppState(), appDescription
				.getIcon());
	}

	public InstalledAppDescription(final AppDescription appDescription,
			final AppState state, final AppIcon icon) {
		super(appDescription.getAppStore(), appDescription.getAppIdentifier(),
				state);
		// Validate.notNull returns its argument, so this checks and assigns in one step.
		this.appIcon = Validate.notNull(icon, "icon must not be null");

		setPreferredHeight(appDescription.getPreferredHeight());
		setPreferredWidth(appDescription.getPreferredWidth());
		setPrice(appDescription.getPrice());
		setPublishTime(appDescription.getPublishTime());
		setRating(appDescription.getRating());

		addCategories(appDescription.getCategories());
		addVersions(appDescription.getVersions());

		for (final String key : appDescription.getPropertyNames()) {
			putProperty(key, appDescription.getProperty(key));
		}
	}

	public InstalledAppDescription(final JSONObject jsonObject,
			final AppIconCache<AppIdentifier> iconCache) {
		// The state is fixed at INSTALLED because the JSON holds none; AppRegistryEntry later lays
		// its own state over it with withState.
		super(AppStoreIdentifier.create(jsonObject
				.getString(KEY_APP_STORE_IDENTIFIER)), AppIdentifier
				.create(jsonObject.getString(KEY_APP_IDENTIFIER)),
				AppState.INSTALLED);
		Validate.notNull(iconCache, "iconCache must not be null");
		// The icon is not stored in the JSON; it is looked up by app identifier in the cache.
		this.appIcon = iconCache.getAppIcon(getAppIdentifier());

		// getInt, getJSONArray and getJSONObject throw JSONException when a key is missing, so
		// every key read here is required.
		setPreferredHeight(jsonObject.getInt(KEY_PREFERRED_HEIGHT));
		setPreferredWidth(jsonObject.getInt(KEY_PREFERRED_WIDTH));

		final JSONArray categories = jsonObject.getJSONArray(KEY_CATEGORIES);
		for (int i = 0; i < categories.length(); i++) {
			addCategory(AppStoreCategoryIdentifier.create(categories
					.getString(i)));
		}

		final JSONArray versions = jsonObject.getJSONArray(KEY_VERSIONS);
		for (int i = 0; i < versions.length(); i++) {
			// Each version element must carry the seven keys that AppRegistryUtils expects.
			addVersion(AppRegistryUtils
					.convertAppVersion(versions.getJSONObject(i)));
		}

		final JSONObject propertiesJsonObject = jsonObject
				.getJSONObject(KEY_PROPERTIES);
		for (final String propertyKey : propertiesJsonObject.keySet()) {
			// Property values are read back with getString, so they are treated as strings.
			putProperty(propertyKey,
					propertiesJsonObject.getString(propertyKey));
		}
	}

	public final JSONObject toJSON() {
		final JSONObject jsonObject = new JSONObject();

		// Identifiers are stored by their raw values, which the JSON constructor reads back with
		// getString and create.
		jsonObject.put(KEY_APP_IDENTIFIER, getAppIdentifier().value);
		jsonObject.put(KEY_APP_STORE_IDENTIFIER, getAppStore().value);

		// AppName is written, but the JSON constructor does not read it back.
		jsonObject.put(KEY_APP_NAME, getAppName());
		jsonObject.put(KEY_PREFERRED_HEIGHT, getPreferredHeight());
		jsonObject.put(KEY_PREFERRED_WIDTH, getPreferredWidth());

		jsonObject.put(KEY_PROPERTIES, convertProperties());
		// Categories are stored as their raw identifier values and rebuilt with
		// AppStoreCategoryIdentifier.create when read.
		jsonObject.put(KEY_CATEGORIES, convertEntityIdentifier(getCategories()));
		jsonObject.put(KEY_VERSIONS, convertVersions());

		return jsonObject;
	}

	private JSONArray convertVersions() {
		final JSONArray jsonArray = new JSONArray();

		for (final AppVersion version : getVersions()) {
			jsonArray.put(AppRegistryUtils.convertAppVersion(version));
		}

		return jsonArray;
	}

	private JSONObject convertProperties() {
		final JSONObject jsonObject = new JSONObject();

		for (final String key : getPropertyNames()) {
			jsonObject.put(key, getProperty(key));
		}

		return jsonObject;
	}

	private static JSONArray convertEntityIdentifier(
			final Iterable<? extends EntityIdentifier> identifiers) {
		assert identifiers != null : "identifiers must not be null";

		final JSONArray jsonArray = new JSONArray();

		for (final EntityIdentifier identifier : identifiers) {
			jsonArray.put(identifier.value);

		}

		return jsonArray;
	}

	/**
	 * Returns a new description with the given state and the same icon, built through the copying
	 * constructor.
	 */
	public final InstalledAppDescription withState(final AppState state) {
		Validate.notNull(state, "state must not be null");
		return new InstalledAppDescription(this, state, appIcon);
	}

	@Override
	public AppIcon getIcon() {
		return appIcon;
	}

	@Override
	public final URI getFrontendURI() {
		return frontendURI;
	}

	@Override
	public final Set<URI> getScreenshots() {
		// Every call logs at debug level and returns an empty immutable set.
		LOGGER.debug("Installed apps do not provide screenshots.");
		return Collections.emptySet();
	}

	public final void setFrontendURI(final URI uri) {
		Validate.notNull(uri, "uri must not be null");
		frontendURI = uri;
	}

}
