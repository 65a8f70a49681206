/*
 * Converts an AppVersion to and from a flat JSON object with seven keys, so that AppRegistryEntry
 * and InstalledAppDescription can store versions. Dates are written as epoch milliseconds from
 * Date.getTime and turned back with new Date. The nested minimum and maximum runtime versions are
 * flattened into date and string pairs. For example, a release date of 1000 ms is written as
 * "versionReleaseDate": 1000 and read back as new Date(1000).
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.Version;

import java.util.Date;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

final class AppRegistryUtils {

	private static final String VERSION_RELEASE_DATE_FIELD_NAME = "versionReleaseDate";
	private static final String VERSION_DESCRIPTION_STRING_FIELD_NAME = "versionDescriptionString";
	private static final String MINIMAL_RUNTIME_VERSION_DATE_FIELD_NAME = "minimalRuntimeVersionDate";
	private static final String MINIMAL_RUNTIME_VERSION_STRING_FIELD_NAME = "minimalRuntimeVersionString";
	private static final String MAXIMAL_RUNTIME_VERSION_DATE_FIELD_NAME = "maximalRuntimeVersionDate";
	private static final String MAXIMAL_RUNTIME_VERSION_STRING_FIELD_NAME = "maximalRuntimeVersionString";
	private static final String VERSION_ID_FIELD_NAME = "versionID";

	/**
	 * Throwing here stops even reflective callers from creating an instance.
	 */
	private AppRegistryUtils() {
		throw new UnsupportedOperationException("Utility class");
	}

	/**
	 * A null release date or a null runtime version throws NullPointerException while the JSON is
	 * being built.
	 */
	public static JSONObject convertAppVersion(final AppVersion version) {
		Validate.notNull(version, "version must not be null");
		final JSONObject json = new JSONObject();
		json.put(VERSION_RELEASE_DATE_FIELD_NAME, version.getReleaseDate()
				.getTime());
		json.put(VERSION_DESCRIPTION_STRING_FIELD_NAME, version.getVersion());
		json.put(VERSION_ID_FIELD_NAME, version.getAppStoreVersionId());
		json.put(MINIMAL_RUNTIME_VERSION_DATE_FIELD_NAME, version
				.getMinRuntimeVersion().getReleaseDate().getTime());
		json.put(MINIMAL_RUNTIME_VERSION_STRING_FIELD_NAME, version
				.getMinRuntimeVersion().getVersion());
		json.put(MAXIMAL_RUNTIME_VERSION_DATE_FIELD_NAME, version
				.getMaxRuntimeVersion().getReleaseDate().getTime());
		json.put(MAXIMAL_RUNTIME_VERSION_STRING_FIELD_NAME, version
				.getMaxRuntimeVersion().getVersion());
		return json;

	}

	/**
	 * Every key is required: getLong and getString throw JSONException when one is missing, so the
	 * JSON must come from the other convertAppVersion or use exactly its keys.
	 */
	public static AppVersion convertAppVersion(final JSONObject jsonObject) {
		Validate.notNull(jsonObject, "jsonObject must not be null");
		final Date releaseDate = new Date(
				jsonObject.getLong(VERSION_RELEASE_DATE_FIELD_NAME));
		final String versionString = jsonObject
				.getString(VERSION_DESCRIPTION_STRING_FIELD_NAME);
		final String appStoreVersionId = jsonObject
				.getString(VERSION_ID_FIELD_NAME);

		final long minVersionTimestamp = jsonObject
				.getLong(MINIMAL_RUNTIME_VERSION_DATE_FIELD_NAME);
		final String minVersionTitle = jsonObject
				.getString(MINIMAL_RUNTIME_VERSION_STRING_FIELD_NAME);
		final Version minimalRuntimeVersion = createVersion(
				minVersionTimestamp, minVersionTitle);

		final long maxVersionTimestamp = jsonObject
				.getLong(MAXIMAL_RUNTIME_VERSION_DATE_FIELD_NAME);
		final String maxVersionTitle = jsonObject
				.getString(MAXIMAL_RUNTIME_VERSION_STRING_FIELD_NAME);
		final Version maximalRuntimeVersion = createVersion(
				maxVersionTimestamp, maxVersionTitle);

		// The arguments follow AppVersion's constructor order: release date, version string, store
		// version id, minimum runtime version, maximum runtime version.
		return new AppVersion(releaseDate, versionString, appStoreVersionId,
				minimalRuntimeVersion, maximalRuntimeVersion);
	}

	private static Version createVersion(final long timestamp,
			final String versionTitle) {
		// These checks run only with assertions enabled; otherwise any timestamp and title go to
		// Version unchanged.
		assert timestamp >= 0 : "Timestamp must be > 0";
		assert versionTitle != null : "versionTitle must not be null";

		return new Version(new Date(timestamp), versionTitle);
	}

}
