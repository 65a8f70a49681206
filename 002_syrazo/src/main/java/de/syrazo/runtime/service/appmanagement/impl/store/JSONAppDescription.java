/*
 * Builds the description of an uninstalled app from one JSON object returned by a remote app
 * store. The constructor reads the id for the base class, then fills properties, icon,
 * screenshots, categories, contact data and versions from optional keys, logging and falling back
 * to defaults where keys are absent. Name, description and image data come from the 'en' entry of
 * 'descriptions', or from another language entry when 'en' is missing. Every version receives
 * permission maps parsed from the top level of the object, and the icon is obtained from an
 * AppIconCache keyed by image URL.
 */
package de.syrazo.runtime.service.appmanagement.impl.store;

import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AbstractAppDescription;
import de.syrazo.runtime.service.appmanagement.AppIcon;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.net.URI;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class JSONAppDescription extends AbstractAppDescription {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(JSONAppDescription.class);
    @Nonnull
    private static final URI EMPTY_URI = URI.create("");

    @Nonnull
    private final AppIcon appIcon;
    @Nonnull
    private final Set<URI> screenshots;

    JSONAppDescription(@Nonnull final AppStoreIdentifier storeIdentifier, @Nonnull final JSONObject resultObject,
            @Nonnull final AppIconCache<String> iconCache) {

        // getString is static because it must run before the superclass constructor; the 'id'
        // value becomes the AppIdentifier.
        super(storeIdentifier, AppIdentifier.create(getString(resultObject, "id")), AppState.UNINSTALLED);

        Objects.requireNonNull(resultObject, "resultObject must not be null");
        // App name, description and image gradient
        if (resultObject.has("descriptions")) {
            final JSONObject descriptions = resultObject.getJSONObject("descriptions");
            // All name, description, gradient, icon and screenshot data below comes from this
            // single language object.
            final JSONObject description = getDescription(descriptions);

            setAppNameProperty(description);
            setAppDescrProperty(description);
            setAppImgGradientProperty(description);
            // The cache is asked for the icon by image URL, or by an empty string when the
            // language object has no usable image.
            this.appIcon = iconCache.getAppIcon(createImageURIString(description));
            // A missing 'screenshots' key gives an immutable empty set; getScreenshots wraps
            // whichever set is stored in a read-only view anyway.
            this.screenshots =
                    description.has("screenshots") ? parseScreenshots(description.getJSONArray("screenshots"))
                            : Collections.emptySet();

        } else {
            this.screenshots = new HashSet<>();
            // Without descriptions the icon is requested with the same empty key used for a
            // description without an image, and no name or text properties are set.
            this.appIcon = iconCache.getAppIcon("");
            LOGGER.warn("Received result from app store without 'descriptions' key set. ");
        }

        if (resultObject.has("categories")) {
            final JSONArray catArray = resultObject.getJSONArray("categories");
            for (int i = 0; i < catArray.length(); i++) {
                // Only non-null entries become categories, each wrapped in an
                // AppStoreCategoryIdentifier and added through the base class.
                if (catArray.getString(i) != null) {
                    super.addCategory(AppStoreCategoryIdentifier.create(catArray.getString(i)));
                }
            }
        }

        if (resultObject.has("contact")) {
            final JSONObject contact = resultObject.getJSONObject("contact");

            setAppContactProperty(contact);
        }

        // app version
        if (resultObject.has("versions")) {
            // Versions are parsed last; without a 'versions' key the description ends up with no
            // versions.
            parseVersions(resultObject);
        } else {
            LOGGER.warn("Received description does not contain versions.");
        }

        LOGGER.trace("Created JSONAppDescription for app identified by '{}'.", super.getAppIdentifier());
    }

    /**
     * Creates a String containing the URI, used to load the image. When there is no default image provided, an empty String is
     * returned.
     *
     * @param description from there get image URI
     * @return String image URI or empty String
     */
    private static String createImageURIString(final JSONObject description) {
        assert description != null : "description must not be null";
        // A missing 'image' returns an empty string silently, while an 'image' object lacking
        // 'url' also returns empty but logs a warning.
        if (!description.has("image")) {
            return "";
        }

        final JSONObject imageDescription = description.getJSONObject("image");
        if (!imageDescription.has("url")) {
            LOGGER.warn("Could not parse image URL.");
            return "";
        }
        return imageDescription.getString("url");
    }

    /**
     * Extracts a {@link JSONObject} associated with the "en" key. If not present, choose the first object.
     *
     * @param descriptions a {@link JSONObject} holding {@link JSONObject}s of various languages
     * @return a {@link JSONObject} specific to a particular language, in this case "en", or some default
     */
    private static JSONObject getDescription(final JSONObject descriptions) {
        assert descriptions != null : "descriptions must not be null";
        if (descriptions.has("en")) {
            return descriptions.getJSONObject("en");
        } else {
            // Without 'en' the first key returned by the JSONObject's key iterator is used rather
            // than a chosen language; an empty 'descriptions' object yields an empty JSONObject,
            // so the setters find nothing and the app name gets its placeholder.
            return descriptions.keySet().isEmpty() ? new JSONObject()
                    : descriptions.getJSONObject(descriptions.keys().next());
        }
    }

    /**
     * Returns the value of a given key in a JSONObject.
     *
     * @param json json
     * @param key  key specifying the value
     * @return the value corresponding to the key
     */
    @Nonnull
    private static final String getString(@Nonnull final JSONObject json, @Nonnull final String key) {
        Objects.requireNonNull(json, "'json' must not be null");
        Objects.requireNonNull(key, "'key' must not be null");
        final String value = json.optString(key);
        Objects.requireNonNull(value, () -> String.format("JSON is missing value under key '%s'", key));
        return value;
    }

    /**
     * Builds a map linking permission keys to their {@link SYRAZOPermissionType}.
     *
     * @param permissions the {@link JSONObject} containing permissions
     * @return the {@link Map} linking keys to permissions.
     */
    private static Map<String, SYRAZOPermissionType> parsePermissions(final JSONObject permissions) {
        assert permissions != null : "permissions must not be null";
        // Keys are kept as given, and each value is looked up by exact constant name, so its case
        // must match the enum constant.
        final Map<String, SYRAZOPermissionType> permissionTypeMap = new HashMap<>(permissions.length());
        final Iterator<String> keyIterator = permissions.keys();
        while (keyIterator.hasNext()) {
            final String key = keyIterator.next();
            // SYRAZOPermissionType.valueOf throws IllegalArgumentException for an unknown name,
            // which aborts construction of the whole description.
            permissionTypeMap.put(key, SYRAZOPermissionType.valueOf(permissions.getString(key)));
        }
        return permissionTypeMap;
    }

    /**
     * @param screens json array of screenshots
     * @return all screenshots in a set
     */
    private static Set<URI> parseScreenshots(final JSONArray screens) {
        assert screens != null : "screens must not be null";
        final Set<URI> screenshots = new HashSet<>();
        for (int i = 0; i < screens.length(); i++) {
            final JSONObject imageDescription = screens.getJSONObject(i);
            if (imageDescription.has("url")) {
                // URI.create throws IllegalArgumentException for a malformed URL, which aborts the
                // constructor; entries without 'url' are only logged, and duplicate URLs collapse
                // into one set element.
                screenshots.add(URI.create(imageDescription.getString("url")));
            } else {
                LOGGER.warn("Could not parse screenshot URL.");
            }
        }
        return screenshots;
    }

    @Override
    public final URI getFrontendURI() {
        // Always the same empty URI; no frontend address is read from the JSON.
        return EMPTY_URI;
    }

    @Override
    public final AppIcon getIcon() {
        return this.appIcon;
    }

    @Override
    public final Set<URI> getScreenshots() {
        // Callers get a read-only view of the internal set rather than a copy.
        return Collections.unmodifiableSet(this.screenshots);
    }

    /**
     * Builds a new {@link AppVersion} object for each version of the given app and adds it to the {@link AbstractAppDescription}
     * on which it is called.
     *
     * @param resultObject the {@link JSONObject} containing the {@link AppVersion}s
     */
    private void parseVersions(final JSONObject resultObject) {
        final JSONArray versions = resultObject.getJSONArray("versions");
        for (int i = 0; i < versions.length(); i++) {
            final JSONObject versionJSONObject = versions.getJSONObject(i);
            final Date releaseDate = new Date();
            // createdAt is taken as milliseconds since the epoch through Date.setTime; a missing
            // value gives 0, the epoch itself.
            releaseDate.setTime(versionJSONObject.has("createdAt") ? versionJSONObject.getLong("createdAt") : 0L);
            final String versionString = versionJSONObject.has("name") ? versionJSONObject.getString("name") : "";
            // A missing name gives an empty version string, and a missing id gives the fixed text
            // 'No version provided'.
            final String versionID = versionJSONObject.has("id") ? versionJSONObject.getString("id") : "No version provided";

            LOGGER.trace("Setting minimal and maximal runtime version to current runtime version, "
                    + "as not passed properly from the AppStore");
            // Minimum and maximum runtime version are both set to the running runtime's own
            // version.
            final AppVersion version = new AppVersion(releaseDate, versionString, versionID, SYRAZORuntime.RUNTIME_VERSION,
                    SYRAZORuntime.RUNTIME_VERSION);

            // Permissions are read from the top-level object, not from versionJSONObject, so every
            // version gets maps parsed from the same data, built afresh for each version.
            if (resultObject.has("permissions")) {
                final JSONObject permissions = resultObject.getJSONObject("permissions");
                version.addAPIPermissions(parsePermissions(permissions));
            } else {
                LOGGER.debug("Received app description having no API permissions.");
            }

            if (resultObject.has("devicePermissions")) {
                final JSONObject devicePermissions = resultObject.getJSONObject("devicePermissions");
                version.addDevicePropertyPermissions(parsePermissions(devicePermissions));
            } else {
                LOGGER.debug("Received app description having no device permissions.");
            }

            // Versions are added through the base class in array order.
            super.addVersion(version);
        }
    }

    /**
     * Copies whichever contact fields exist; the JSON keys 'organisation' and 'telephon' are
     * stored under 'contactOrganization' and 'contactTelephone'.
     */
    private void setAppContactProperty(final JSONObject contact) {
        if (contact.has("email")) {
            super.putProperty("contactMail", contact.getString("email"));
        }
        if (contact.has("name")) {
            super.putProperty("contactName", contact.getString("name"));
        }
        if (contact.has("organisation")) {
            super.putProperty("contactOrganization", contact.getString("organisation"));
        }
        if (contact.has("telephon")) {
            super.putProperty("contactTelephone", contact.getString("telephon"));
        }
        if (contact.has("website")) {
            super.putProperty("contactWebsite", contact.getString("website"));
        }
    }

    /**
     * Maps 'description' to 'longDescription' and 'descriptionShort' to 'shortDescription'; absent
     * keys leave those properties unset.
     */
    private void setAppDescrProperty(final JSONObject description) {
        if (description.has("description")) {
            final String descriptionString = description.getString("description");
            LOGGER.trace("Found app description : '{}'", descriptionString);
            super.putProperty("longDescription", descriptionString);
        }
        if (description.has("descriptionShort")) {
            super.putProperty("shortDescription", description.getString("descriptionShort"));
        }
    }

    /**
     * 'imageGradientBegin' and 'imageGradientEnd' become the 'gradientStart' and 'gradientStop'
     * properties, each only when present.
     */
    private void setAppImgGradientProperty(final JSONObject description) {
        if (description.has("imageGradientBegin")) {
            super.putProperty("gradientStart", description.getString("imageGradientBegin"));
        }
        if (description.has("imageGradientEnd")) {
            super.putProperty("gradientStop", description.getString("imageGradientEnd"));
        }
    }

    /**
     * Sets an 'appName' property whenever a language object was found, using a placeholder text if
     * the name is missing; without 'descriptions' this is never called.
     */
    private void setAppNameProperty(final JSONObject description) {
        if (description.has("name")) {
            super.putProperty("appName", description.getString("name"));
        } else {
            super.putProperty("appName", "App name is missing");
            LOGGER.warn("Received app description does not provide an app name");
        }
    }
}
