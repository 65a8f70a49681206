/*
 * Holds the description of an app installed for the runtime and converts it to and from JSON. One
 * constructor copies another description with its own state and icon, another copies with a given
 * state and icon, and a third reads the object written by toJSON. The third always sets the state
 * to INSTALLED and takes the icon from the icon cache by app identifier. withState builds its copy
 * through the copying constructor. toJSON writes every key the JSON constructor reads, and
 * versions go through AppRegistryUtils in both directions.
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
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class InstalledAppDescription extends AbstractAppDescription implements AppDescription {

    private static final Logger LOGGER = LoggerFactory.getLogger(InstalledAppDescription.class);

    /**
     * These keys are shared by toJSON and the JSON constructor. Renaming one makes JSON written
     * earlier unreadable, since each org.json get call throws JSONException on a missing key.
     */
    private static final String KEY_APP_IDENTIFIER = "AppIdentifier";

    private static final String KEY_APP_STORE_IDENTIFIER = "AppStoreIdentifier";

    private static final String KEY_APP_NAME = "AppName";

    private static final String KEY_PREFERRED_HEIGHT = "preferredHeight";

    private static final String KEY_PREFERRED_WIDTH = "preferredWidth";

    private static final String KEY_PROPERTIES = "properties";

    private static final String KEY_CATEGORIES = "categories";

    private static final String KEY_VERSIONS = "availableVersions";

    /**
     * Fixed for the life of the object; withState passes the same icon to the copy.
     */
    private final AppIcon appIcon;

    /**
     * Starts as the superclass's EMPTY_URI. No constructor copies a frontend URI, so only
     * setFrontendURI changes it.
     */
    private URI frontendURI = EMPTY_URI;

    public InstalledAppDescription(AppDescription appDescription) {
        // Keeps the source's own state and icon. If the source's getIcon returns null, the next
        // constructor throws NullPointerException.
        this(appDescription, appDescription.getAppState(), appDescription.getIcon());
    }

    public InstalledAppDescription(AppDescription appDescription, AppState state, AppIcon icon) {
        // Copies store, identifier, preferred size, price, publish time, rating, categories,
        // versions and properties. The frontend URI is not read from the source, so every copy
        // starts at EMPTY_URI.
        super(appDescription.getAppStore(), appDescription.getAppIdentifier(), state);

        this.appIcon = Objects.requireNonNull(icon, "icon must not be null");
        this.setPreferredHeight(appDescription.getPreferredHeight());
        this.setPreferredWidth(appDescription.getPreferredWidth());
        this.setPrice(appDescription.getPrice());
        this.setPublishTime(appDescription.getPublishTime());
        this.setRating(appDescription.getRating());

        this.addCategories(appDescription.getCategories());
        this.addVersions(appDescription.getVersions());

        for (String key:appDescription.getPropertyNames()) {
            this.putProperty(key, appDescription.getProperty(key));
        }
    }

    /**
     * Reads the layout written by toJSON. A missing key or a value of the wrong type makes the
     * org.json getters throw JSONException, and no object is built.
     */
    public InstalledAppDescription(JSONObject jsonObject, AppIconCache<AppIdentifier> iconCache) {
        super(AppStoreIdentifier.create(jsonObject.getString(KEY_APP_STORE_IDENTIFIER)),
              AppIdentifier.create(jsonObject.getString(KEY_APP_IDENTIFIER)),
              AppState.INSTALLED);
        Objects.requireNonNull(iconCache, "iconCache must not be null");

        // The icon is not stored in the JSON; it comes from the cache, keyed by the app identifier
        // the super constructor has just set.
        this.appIcon = iconCache.getAppIcon(this.getAppIdentifier());
        this.setPreferredHeight(jsonObject.getInt(KEY_PREFERRED_HEIGHT));
        this.setPreferredWidth(jsonObject.getInt(KEY_PREFERRED_WIDTH));

        JSONArray categories = jsonObject.getJSONArray(KEY_CATEGORIES);
        for (int i = 0; i < categories.length(); ++i) {
            this.addCategory(AppStoreCategoryIdentifier.create(categories.getString(i)));
        }

        JSONArray versions = jsonObject.getJSONArray(KEY_VERSIONS);
        for (int i = 0; i < versions.length(); ++i) {
            this.addVersion(AppRegistryUtils.convertAppVersion(versions.getJSONObject(i)));
        }

        JSONObject propertiesJsonObject = jsonObject.getJSONObject(KEY_PROPERTIES);
        for (String propertyKey : propertiesJsonObject.keySet()) {
            // Each property value must be a JSON string, so a number or nested object stored under
            // a property key makes getString throw.
            this.putProperty(propertyKey, propertiesJsonObject.getString(propertyKey));
        }
    }

    /**
     * Writes each identifier's value field in iteration order; an empty iterable gives an empty
     * array.
     */
    private static JSONArray convertEntityIdentifier(final Iterable<? extends EntityIdentifier> identifiers) {
        assert identifiers != null : "identifiers must not be null";
        JSONArray jsonArray = new JSONArray();
        for (EntityIdentifier identifier : identifiers) {
            jsonArray.put(identifier.value);
        }
        return jsonArray;
    }

    @Override
    public final URI getFrontendURI() {
        return this.frontendURI;
    }

    @Override
    public AppIcon getIcon() {
        return this.appIcon;
    }

    @Override
    public final Set<URI> getScreenshots() {
        // Every call returns the immutable empty set and writes a debug log line.
        LOGGER.debug("Installed apps do not provide screenshots.");
        return Collections.emptySet();
    }

    public final void setFrontendURI(final URI uri) {
        Objects.requireNonNull(uri, "uri must not be null");
        this.frontendURI = uri;
    }

    /**
     * Builds a fresh object on each call. Categories become their identifier values and versions
     * go through AppRegistryUtils, the same forms the JSON constructor reads back.
     */
    public final JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(KEY_APP_IDENTIFIER, this.getAppIdentifier().value);
        jsonObject.put(KEY_APP_STORE_IDENTIFIER, this.getAppStore().value);
        jsonObject.put(KEY_APP_NAME, this.getAppName());
        jsonObject.put(KEY_PREFERRED_HEIGHT, this.getPreferredHeight());
        jsonObject.put(KEY_PREFERRED_WIDTH, this.getPreferredWidth());
        jsonObject.put(KEY_PROPERTIES, this.convertProperties());
        jsonObject.put(KEY_CATEGORIES, convertEntityIdentifier(this.getCategories()));
        jsonObject.put(KEY_VERSIONS, this.convertVersions());

        return jsonObject;
    }

    /**
     * Returns a new description and leaves this one unchanged. Icon and copied fields carry over,
     * but the frontend URI of the copy is back at EMPTY_URI.
     */
    public final InstalledAppDescription withState(AppState state) {
        Objects.requireNonNull(state, "state must not be null");
        return new InstalledAppDescription(this, state, this.appIcon);
    }

    private JSONObject convertProperties() {
        JSONObject jsonObject = new JSONObject();

        for (String key:this.getPropertyNames()) {
            jsonObject.put(key, this.getProperty(key));
        }

        return jsonObject;
    }

    /**
     * The array keeps the order in which getVersions yields the versions.
     */
    private JSONArray convertVersions() {
        JSONArray jsonArray = new JSONArray();

        for (AppVersion version:this.getVersions()) {
            jsonArray.put(AppRegistryUtils.convertAppVersion(version));
        }

        return jsonArray;
    }
}
