package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class to handle the parsing of user and app data strings.
 */
final class AppManagementServiceUtils {

	/**
	 * Logger.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(AppManagementServiceUtils.class);

	/**
	 * Delimiter of a user and app list entry.
	 */
	private static final String ENTRY_DELIMITER = ";";

	/**
	 * Delimiter separating the username and the app list on an entry.
	 */
	private static final char USER_APP_DELIMITER = ':';

	/**
	 * Delimiter between apps in an app list.
	 */
	private static final String APP_DELIMITER = ",";

	/**
	 * Utility class.
	 */
	private AppManagementServiceUtils() {
		// Throwing stops even reflective instantiation of this static-only class.
		throw new UnsupportedOperationException("Utility class");
	}

	/**
	 * Parses the data string and creates a map of identifier string to app set.
	 *
	 * @param dataString the data string to parse
	 *
	 * @return a mapping of identifier strings to sets of app identifier strings
	 */
	public static Map<String, Set<String>> parseDataString(String dataString) {
		Validate.notNull(dataString, "dataString must not be null");

		// Parse data string and create map.
		LOGGER.trace("Parsing data string '{}'", dataString);
		// An empty string yields an empty, immutable map instead of a parse attempt.
		if (dataString.length() == 0)
			return Collections.emptyMap();

		Map<String, Set<String>> userAppMap = new HashMap<String, Set<String>>();

		// Parse app entries
		StringTokenizer entryTokenizer = new StringTokenizer(dataString, ENTRY_DELIMITER, false);
		while (entryTokenizer.hasMoreTokens()) {
			// Tokenize the username parts
			String userWithApps = entryTokenizer.nextToken().trim();
			// Every entry must contain a colon; otherwise indexOf returns -1 and substring throws
			// StringIndexOutOfBoundsException, for example for a whitespace-only entry.
			String username = userWithApps.substring(0, userWithApps.indexOf(USER_APP_DELIMITER));
			// Skips the user name plus the one-character delimiter; for "alice:a,b" this is 6,
			// leaving "a,b".
			int lengthOfWithDelimiter = (username + USER_APP_DELIMITER).length();
			String appString = userWithApps.substring(lengthOfWithDelimiter);
			Set<String> apps = parseApps(appString);

			// A user appearing in several entries keeps only the apps of the last entry, since put
			// replaces earlier values.
			userAppMap.put(username, apps);
		}

		LOGGER.trace("Parsed map: {}", userAppMap);

		return userAppMap;
	}

	/**
	 * Parses a comma separated list of app identifiers.
	 *
	 * @param appString the app string to parse
	 *
	 * @return a set of app identifier strings
	 */
	private static Set<String> parseApps(String appString) {
		assert appString != null : "appString must not be null";

		Set<String> apps = new HashSet<String>();
		// An empty app list after the colon yields an empty set, so a user with no apps survives a
		// round trip.
		StringTokenizer appTokenizer = new StringTokenizer(appString.trim(), APP_DELIMITER, false);
		while (appTokenizer.hasMoreTokens())
			apps.add(appTokenizer.nextToken().trim());

		return apps;
	}

	/**
	 * Converts a string based user and app map to a identifier based user and app map.
	 *
	 * @param stringBaseUserMap the map to convert
	 *
	 * @return the converted map
	 */
	public static Map<UserIdentifier, Set<AppIdentifier>> convertToIdentifierMap(Map<String, Set<String>> stringBaseUserMap) {
		Validate.notNull(stringBaseUserMap, "stringBaseUserMap must not be null");

		Map<UserIdentifier, Set<AppIdentifier>> identifierMap = new HashMap<UserIdentifier, Set<AppIdentifier>>();
		for (Map.Entry<String, Set<String>> entry : stringBaseUserMap.entrySet())
			identifierMap.put(UserIdentifier.create(entry.getKey()), convertToAppIdentifiers(entry.getValue()));

		return identifierMap;
	}

	/**
	 * Converts a set of strings to string based app identifiers to a set of identifier based app identifiers.
	 *
	 * @param appIdentifierStrings the set of strings to convert
	 *
	 * @return the converted set
	 */
	private static Set<AppIdentifier> convertToAppIdentifiers(Iterable<String> appIdentifierStrings) {
		assert appIdentifierStrings != null : "appIdentifierStrings must not be null";

		Set<AppIdentifier> appIdentifiers = new HashSet<AppIdentifier>();
		for (String identifierString : appIdentifierStrings)
			appIdentifiers.add(AppIdentifier.create(identifierString));

		return appIdentifiers;
	}

	/**
	 * Converts an identifier based user and app map to a string based user and app map.
	 *
	 * @param userIdentifierMap the map to convert
	 *
	 * @return the converted map
	 */
	public static Map<String, Set<String>> convertFromIdentifierMap(Map<UserIdentifier, Set<AppIdentifier>> userIdentifierMap) {
		Validate.notNull(userIdentifierMap, "userIdentifierMap must not be null");

		Map<String, Set<String>> stringIdentifierMap = new HashMap<String, Set<String>>();
		for (Map.Entry<UserIdentifier, Set<AppIdentifier>> entry : userIdentifierMap.entrySet())
			stringIdentifierMap.put(entry.getKey().value, convertFromAppIdentifier(entry.getValue()));

		return stringIdentifierMap;
	}

	/**
	 * Converts a set of identifier based app identifiers to a set of strings to string based app identifiers.
	 *
	 * @param appIdentifiers the set of strings to convert
	 *
	 * @return the converted set
	 */
	private static Set<String> convertFromAppIdentifier(Iterable<AppIdentifier> appIdentifiers) {
		assert appIdentifiers != null : "appIdentifiers must not be null";

		Set<String> stringAppIdentifiers = new HashSet<String>();
		for (AppIdentifier appIdentifier : appIdentifiers)
			stringAppIdentifiers.add(appIdentifier.value);

		return stringAppIdentifiers;
	}

	/**
	 * Creates a parsable data string based on the user and app map.
	 *
	 * @param inputMap the input map
	 *
	 * @return the parsable data string
	 */
	public static String createParsableDataString(Map<String, Set<String>> inputMap) {
		Validate.notNull(inputMap, "inputMap must not be null");

		// Create the data string
		StringBuilder dataStringBuilder = new StringBuilder();
		for (Map.Entry<String, Set<String>> entry : inputMap.entrySet()) {
			dataStringBuilder.append(entry.getKey());
			dataStringBuilder.append(USER_APP_DELIMITER);
			// User names or app identifiers containing ';', ':' or ',' would produce a string that
			// parseDataString splits differently.
			dataStringBuilder.append(join(APP_DELIMITER, entry.getValue()));
			// Every entry, including the last, ends with the delimiter; the parser ignores the
			// resulting empty token.
			dataStringBuilder.append(ENTRY_DELIMITER);
		}

		return dataStringBuilder.toString();
	}

	/**
	 * Joins a set of values into one string, using {@code delimiter} between each value.
	 *
	 * @param delimiter the separator string
	 * @param items the values to join together
	 *
	 * @return the joined string
	 */
	private static String join(String delimiter, Iterable<String> items) {
		assert delimiter != null : "delimiter must not be null";
		assert items != null : "items must not be null";

		StringBuilder builder = new StringBuilder();
		// The delimiter goes only between items, so an empty set gives an empty string and one
		// item gives no delimiter.
		for (Iterator<String> itemIterator = items.iterator(); itemIterator.hasNext();) {
			builder.append(itemIterator.next());

			if (itemIterator.hasNext())
				builder.append(delimiter);
		}

		return builder.toString();
	}

	/**
	 * Converts the raw string with user and app information to the internal representation.
	 *
	 * @param dataString the raw string to convert
	 *
	 * @return the internal representation, i.e. a map of user to app identifiers
	 */
	public static Map<UserIdentifier, Set<AppIdentifier>> convertFromString(String dataString) {
		Validate.notNull(dataString, "dataString must not be null");

		return convertToIdentifierMap(parseDataString(dataString));
	}
}
