package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility methods for {@link AppManagementService} to process user/app data Strings
 */
final class AppManagementServiceUtils {

    /**
     * Serialized form: "user:app1,app2;user2:app3;". Only the entry delimiter ends a user, so user
     * names must not contain ';' or ':', and app names must not contain ',' or ';'.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AppManagementServiceUtils.class);
    private static final String ENTRY_DELIMITER = ";";
    private static final char USER_APP_DELIMITER = ':';
    private static final String APP_DELIMITER = ",";

    /**
     * Forbidden constructor.
     */
    private AppManagementServiceUtils() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Convert a Map associating {@link UserIdentifier}s with assigned {@link AppIdentifier}s to a map using only
     * {@link String}s.
     *
     * @param userIdentifierMap
     *            The map of {@link UserIdentifier}s and corresponding {@link AppIdentifier}s.
     * @return The converted Map.
     */
    public static Map<String, Set<String>> convertFromIdentifierMap(
            Map<UserIdentifier, Set<AppIdentifier>> userIdentifierMap) {
        Objects.requireNonNull(userIdentifierMap, "userIdentifierMap must not be null");
        Map<String, Set<String>> stringIdentifierMap = new HashMap<>();

        for (Map.Entry<UserIdentifier, Set<AppIdentifier>> entry : userIdentifierMap.entrySet()) {
            // User names are written as their raw value; if two identifiers share a value, the
            // later entry overwrites the earlier one.
            stringIdentifierMap.put(entry.getKey().value, convertFromAppIdentifier(entry.getValue()));
        }

        return stringIdentifierMap;
    }

    /**
     * Process a {@link String} to create a mapping representing users and their apps.
     *
     * @param dataString
     *            The String representing users and their apps.
     * @return The {@link Map} associating {@link UserIdentifier}s with Sets of {@link AppIdentifier}s.
     */
    public static Map<UserIdentifier, Set<AppIdentifier>> convertFromString(String dataString) {
        Objects.requireNonNull(dataString, "dataString must not be null");
        return convertToIdentifierMap(parseDataString(dataString));
    }

    /**
     * Convert a {@link Map} associating {@link String}s to a Map using corresponding identifiers.
     *
     * @param stringBaseUserMap
     *            The {@link Map} associating users and apps by {@link String}s.
     * @return The converted {@link Map}.
     */
    public static Map<UserIdentifier, Set<AppIdentifier>> convertToIdentifierMap(
            Map<String, Set<String>> stringBaseUserMap) {
        Objects.requireNonNull(stringBaseUserMap, "stringBaseUserMap must not be null");
        Map<UserIdentifier, Set<AppIdentifier>> identifierMap = new HashMap<>();

        for (Map.Entry<String, Set<String>> entry : stringBaseUserMap.entrySet()) {
            identifierMap.put(UserIdentifier.create(entry.getKey()), convertToAppIdentifiers(entry.getValue()));
        }

        return identifierMap;
    }

    /**
     * Creates a String representing the given Map which is parsable by the
     * {@link AppManagementServiceUtils#parseDataString(String)} method.
     *
     * @param inputMap
     *            The mapping to be converted to String to be parsable.
     *
     * @return The data String representing the given mapping.
     */
    public static String createParsableDataString(Map<String, Set<String>> inputMap) {
        // Each entry ends with ';', including the last. The parser skips empty tokens, so the
        // result parses back; a user with no apps is written as "user:".
        Objects.requireNonNull(inputMap, "inputMap must not be null");
        StringBuilder dataStringBuilder = new StringBuilder();

        for (Map.Entry<String, Set<String>> entry : inputMap.entrySet()) {
            dataStringBuilder.append(entry.getKey());
            dataStringBuilder.append(AppManagementServiceUtils.USER_APP_DELIMITER);
            dataStringBuilder.append(join(AppManagementServiceUtils.APP_DELIMITER, entry.getValue()));
            // A trailing delimiter after the last entry is harmless to parseDataString.
            dataStringBuilder.append(AppManagementServiceUtils.ENTRY_DELIMITER);
        }

        return dataStringBuilder.toString();
    }

    /**
     * Parse the given {@link String} to a {@link Map} where each user corresponds to a {@link Set} of app identifiers.
     *
     * @param dataString
     *            The {@link String} to be parsed.
     * @return The {@link Map} representing the users and their apps.
     */
    public static Map<String, Set<String>> parseDataString(String dataString) {
        Objects.requireNonNull(dataString, "dataString must not be null");
        LOGGER.trace("Parsing data string '{}'", dataString);

        // An empty input returns an immutable map, while other inputs return a mutable HashMap.
        if (dataString.isEmpty()) {
            return Collections.emptyMap();
        }

        Map<String, Set<String>> userAppMap = new HashMap<>();
        // StringTokenizer skips empty tokens, so ";;" or a trailing ';' adds no entry. An entry of
        // only spaces, however, trims to "" and then fails below.
        StringTokenizer entryTokenizer = new StringTokenizer(dataString, ENTRY_DELIMITER, false);
        while (entryTokenizer.hasMoreTokens()) {
            String userWithApps = entryTokenizer.nextToken().trim();
            // An entry without ':' makes indexOf return -1, and substring throws
            // StringIndexOutOfBoundsException; the whole parse fails.
            String username = userWithApps.substring(0, userWithApps.indexOf(USER_APP_DELIMITER));
            // This is the index just past the first ':'. For "bob:a,b", the result is 4, so
            // appString is "a,b".
            int lengthOfWithDelimiter = (username + USER_APP_DELIMITER).length();
            String appString = userWithApps.substring(lengthOfWithDelimiter);

            // If the same user appears twice, the later entry replaces the earlier apps instead of
            // merging with them.
            userAppMap.put(username, parseApps(appString));
        }

        LOGGER.trace("Parsed map: {}", userAppMap);
        return userAppMap;
    }

    private static Set<String> convertFromAppIdentifier(Iterable<AppIdentifier> appIdentifiers) {
        assert appIdentifiers != null : "appIdentifiers must not be null";
        Set<String> stringAppIdentifiers = new HashSet<>();

        for ( AppIdentifier appIdentifier : appIdentifiers ) {
            stringAppIdentifiers.add(appIdentifier.value);
        }

        return stringAppIdentifiers;
    }

    private static Set<AppIdentifier> convertToAppIdentifiers(Iterable<String> appIdentifierStrings) {
        assert appIdentifierStrings != null : "appIdentifierStrings must not be null";
        Set<AppIdentifier> appIdentifiers = new HashSet<>();

        for ( String identifierString : appIdentifierStrings ) {
            appIdentifiers.add(AppIdentifier.create(identifierString));
        }

        return appIdentifiers;
    }

    private static String join(String delimiter, Iterable<String> items) {
        assert delimiter != null : "delimiter must not be null";
        assert items != null : "items must not be null";
        StringBuilder builder = new StringBuilder();

        Iterator<String> itemIterator = items.iterator();
        while ( itemIterator.hasNext() ) {
            String next = itemIterator.next();
            builder.append(next);
            if (itemIterator.hasNext()) {
                builder.append(delimiter);
            }
        }

        return builder.toString();
    }

    private static Set<String> parseApps(String appString) {
        assert appString != null : "appString must not be null";
        Set<String> apps = new HashSet<>();

        // An empty app string yields an empty set. Each app is trimmed, so "a , b" gives
        // {"a","b"}, and empty tokens from ",," are skipped.
        StringTokenizer appTokenizer = new StringTokenizer(appString.trim(), AppManagementServiceUtils.APP_DELIMITER,
                false);
        while (appTokenizer.hasMoreTokens()) {
            apps.add(appTokenizer.nextToken().trim());
        }

        return apps;
    }

}
