/*
 * Pairs a version string with a release date; ordering, and every range check built on it, use the
 * date alone. loadFromClasspath builds a Version from a properties resource that holds
 * version.number and version.timestamp. It turns each failure (missing resource, read error,
 * missing key or unparsable timestamp) into an IllegalArgumentException. The shared date parser is
 * guarded by synchronizing on it.
 */
package de.syrazo.runtime.service.appmanagement;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.lang3.Validate;

public class Version implements Comparable<Version> {

    /**
     * Both keys must be present in the resource; getNonNullProperty rejects a resource missing
     * either one.
     */
    private static final String KEY_VERSION_NUMBER = "version.number";

    private static final String KEY_VERSION_TIMESTAMP = "version.timestamp";

    /**
     * No time zone is set on the formatter, so timestamps are read in the JVM's default time zone.
     */
    private static final String VERSION_TIMESTAMP_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * SimpleDateFormat is not thread-safe, and this shared instance is used by every
     * loadFromClasspath call, so parsing is synchronized on it.
     */
    private static final DateFormat VERSION_TIMESTAMP_DATE_FORMAT = new SimpleDateFormat(VERSION_TIMESTAMP_DATE_PATTERN);

    public static Version loadFromClasspath(final String resourceName) {
        if (resourceName == null) {
            throw new IllegalArgumentException("'resourceName' argument must not be null");
        }
        // The resource is resolved through the class loader, so resourceName is a path from the
        // classpath root without a leading slash.
        final InputStream inputStream = Version.class.getClassLoader().getResourceAsStream(resourceName);
        if (inputStream == null) {
            throw new IllegalArgumentException(String.format("Resource '%s' not found", resourceName));
        }
        final Properties properties = new Properties();
        try {
            properties.load(inputStream);
        }
        catch (final IOException e) {
            throw new IllegalArgumentException(String.format("Failed to load properties from resource '%s' due to error: %s", resourceName, e.getMessage()));
        }
        finally {
            // The stream is closed whether loading succeeded or failed. A failure during close is
            // swallowed so it cannot hide the load result or error.
            try {
                inputStream.close();
            }
            catch (final IOException ignored) {
                // ignored exception
            }
        }
        // A missing key throws here, before any date parsing is attempted.
        final String versionNumber = getNonNullProperty(properties, KEY_VERSION_NUMBER);
        final String versionTimestamp = getNonNullProperty(properties, KEY_VERSION_TIMESTAMP);
        try {
            synchronized (VERSION_TIMESTAMP_DATE_FORMAT) {
                // Parsing and construction both happen under the lock. SimpleDateFormat is lenient
                // by default and parse(String) reads from the start of the text, so out-of-range
                // fields roll over and trailing text can be ignored instead of failing.
                return new Version(VERSION_TIMESTAMP_DATE_FORMAT.parse(versionTimestamp), versionNumber);
            }
        }
        catch (final ParseException e) {
            throw new IllegalArgumentException(String.format("Failed to parse version timestamp '%s' due to error: %s", versionTimestamp, e.getMessage()), e);
        }
    }

    private static String getNonNullProperty(final Properties properties, final String key) {
        if (properties == null) {
            throw new IllegalArgumentException("'properties' argument must not be null");
        }
        if (key == null) {
            throw new IllegalArgumentException("'key' argument must not be null");
        }
        final String propertyValue = properties.getProperty(key);
        if (propertyValue == null) {
            throw new IllegalArgumentException(String.format("Version properties resource does not define property '%s'", key));
        }
        return propertyValue;
    }

    private final Date releaseDate;
    private final String version;

    /**
     * Both arguments are required. The version string is kept only for display and lookup; it
     * never takes part in comparisons.
     */
    public Version(final Date release, final String versionString) {
        this.version = Validate.notNull(versionString, "versionString must not be null");
        this.releaseDate = Validate.notNull(release, "release must not be null");
    }

    public final Date getReleaseDate() {
        return this.releaseDate;
    }

    public final String getVersion() {
        return this.version;
    }

    @Override
    public final int compareTo(final Version other) {
        Validate.notNull(other, "other must not be null");

        // Only the release date decides order. Two versions with different strings but the same
        // date compare as 0. If "2.0" was released before "1.5", then comparing "2.0" to "1.5"
        // returns a negative value, so "2.0" counts as older.
        return this.releaseDate.compareTo(other.releaseDate);
    }
}
