/*
 * Converts an AppVersion to and from a flat JSONObject of seven fields: the version's release
 * date, version string and app store version id, plus the release date and version string of its
 * minimal and maximal runtime Version. Dates are stored as epoch milliseconds from Date.getTime
 * and rebuilt with new Date, so writing and then reading these fields round-trips them.
 * AppRegistryEntry uses both directions for its installed version.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.Version;

import java.util.Date;
import java.util.Objects;

import org.json.JSONObject;

final class AppRegistryUtils {

    // JSON field names

    private static final String VERSION_RELEASE_DATE_FIELD_NAME = "versionReleaseDate";
    private static final String VERSION_DESCRIPTION_STRING_FIELD_NAME = "versionDescriptionString";
    private static final String MINIMAL_RUNTIME_VERSION_DATE_FIELD_NAME = "minimalRuntimeVersionDate";
    private static final String MINIMAL_RUNTIME_VERSION_STRING_FIELD_NAME = "minimalRuntimeVersionString";
    private static final String MAXIMAL_RUNTIME_VERSION_DATE_FIELD_NAME = "maximalRuntimeVersionDate";
    private static final String MAXIMAL_RUNTIME_VERSION_STRING_FIELD_NAME = "maximalRuntimeVersionString";
    private static final String VERSION_ID_FIELD_NAME = "versionID";

    /**
     * Throws so the class cannot be instantiated, even by reflection.
     */
    private AppRegistryUtils() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static JSONObject convertAppVersion(final AppVersion version) {
        Objects.requireNonNull(version, "version must not be null");

        final JSONObject instance = new JSONObject();

        // getReleaseDate, getMinRuntimeVersion and getMaxRuntimeVersion must not return null, or
        // this throws NullPointerException part way through filling the object.
        instance.put(VERSION_RELEASE_DATE_FIELD_NAME, version.getReleaseDate().getTime());
        instance.put(VERSION_DESCRIPTION_STRING_FIELD_NAME, version.getVersion());
        instance.put(VERSION_ID_FIELD_NAME, version.getAppStoreVersionId());
        instance.put(MINIMAL_RUNTIME_VERSION_DATE_FIELD_NAME, version.getMinRuntimeVersion().getReleaseDate().getTime());
        instance.put(MINIMAL_RUNTIME_VERSION_STRING_FIELD_NAME, version.getMinRuntimeVersion().getVersion());
        instance.put(MAXIMAL_RUNTIME_VERSION_DATE_FIELD_NAME, version.getMaxRuntimeVersion().getReleaseDate().getTime());
        instance.put(MAXIMAL_RUNTIME_VERSION_STRING_FIELD_NAME, version.getMaxRuntimeVersion().getVersion());

        return instance;
    }

    public static AppVersion convertAppVersion(final JSONObject jsonObject) {
        Objects.requireNonNull(jsonObject, "jsonObject must not be null");

        // getLong throws JSONException for a missing or non-numeric field; a stored 86400000
        // becomes a Date one day after the epoch.
        final Date releaseDate = new Date(jsonObject.getLong(VERSION_RELEASE_DATE_FIELD_NAME));
        final String versionString = jsonObject.getString(VERSION_DESCRIPTION_STRING_FIELD_NAME);
        final String appStoreVersionId = jsonObject.getString(VERSION_ID_FIELD_NAME);

        final long minVersionTimestamp = jsonObject.getLong(MINIMAL_RUNTIME_VERSION_DATE_FIELD_NAME);
        final String minVersionTitle = jsonObject.getString(MINIMAL_RUNTIME_VERSION_STRING_FIELD_NAME);
        // Both runtime bounds go through createVersion, which checks the timestamp and title
        // before building the Version.
        final Version minimalRuntimeVersion = createVersion(minVersionTimestamp, minVersionTitle);

        final long maxVersionTimestamp = jsonObject.getLong(MAXIMAL_RUNTIME_VERSION_DATE_FIELD_NAME);
        final String maxVersionTitle = jsonObject.getString(MAXIMAL_RUNTIME_VERSION_STRING_FIELD_NAME);
        final Version maximalRuntimeVersion = createVersion(maxVersionTimestamp, maxVersionTitle);

        return new AppVersion(releaseDate, versionString, appStoreVersionId, minimalRuntimeVersion,
                maximalRuntimeVersion);
    }

    private static Version createVersion(final long timestamp, final String versionTitle) {
        // These checks run only with assertions enabled; a timestamp of 0 passes and yields the
        // epoch date.
        assert (timestamp >= 0) : "Timestamp must be > 0";
        assert versionTitle != null : "versionTitle must not be null";

        return new Version(new Date(timestamp), versionTitle);
    }
}
