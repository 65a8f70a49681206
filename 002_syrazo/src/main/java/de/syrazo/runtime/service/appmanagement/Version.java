package de.syrazo.runtime.service.appmanagement;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Simple value class to wrap an application's version number and (release)
 * timestamp. Instances of this class are ordered by their release timestamp.
 */
public class Version implements Comparable<Version> {

	@Nonnull
	private static final String KEY_VERSION_NUMBER = "version.number";

	@Nonnull
	private static final String KEY_VERSION_TIMESTAMP = "version.timestamp";

	@Nonnull
	private static final String VERSION_TIMESTAMP_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * SimpleDateFormat is not thread-safe, and this one instance is shared by every
	 * loadFromClasspath call, so parsing is synchronized on it.
	 */
	@Nonnull
	private static final DateFormat VERSION_TIMESTAMP_DATE_FORMAT = new SimpleDateFormat(
			VERSION_TIMESTAMP_DATE_PATTERN);

	/**
	 * The app's release date.
	 */
	@Nonnull
	private final Date releaseDate;

	/**
	 * The app's version string.
	 */
	@Nonnull
	private final String version;

	/**
	 * Creates a new {@link Version} with given release date and version string.
	 * 
	 * @param release
	 *            the app's release date. Must not be <code>null</code>.
	 * @param versionString
	 *            the app's version. Must not be <code>null</code>.
	 */
	public Version(@Nonnull final Date release, @Nonnull final String versionString) {
		// The version string is checked before the date, so when both are null the message names
		// versionString.
		this.version = Validate.notNull(versionString, "versionString must not be null");
		this.releaseDate = Validate.notNull(release, "release must not be null");
	}

	/**
	 * Returns the version information from the specified Version properties
	 * resource.
	 * <p>
	 * Please note that the Version properties resource must contain an entry for
	 * {@value #KEY_VERSION_TIMESTAMP} in the format
	 * {@value #VERSION_TIMESTAMP_DATE_PATTERN}.
	 * 
	 * @param resourceName
	 *            the class path resource to load. Must not be <code>null</code>.
	 * @return A non-<code>null</code> {@link Version}.
	 * 
	 * @throws IllegalArgumentException
	 *             if the Version properties resource cannot be loaded or does
	 *             not define the mandatory Version properties.
	 */
	@Nonnull
	public static Version loadFromClasspath(final @Nonnull String resourceName) {
		if (resourceName == null) {
			throw new IllegalArgumentException("'resourceName' argument must not be null");
		}
		// The resource is looked up through this class's class loader, so the name is resolved
		// from the class path root, with no leading slash. A missing resource yields null rather
		// than an exception.
		final InputStream inputStream = Version.class.getClassLoader().getResourceAsStream(resourceName);
		if (inputStream == null) {
			throw new IllegalArgumentException(String.format("Resource '%s' not found", resourceName));
		}

		final Properties properties = new Properties();
		try {
			// An IOException is rethrown as IllegalArgumentException with only its message. The
			// original exception is not attached as the cause.
			properties.load(inputStream);
		} catch (final IOException e) {
			throw new IllegalArgumentException(String.format(
					"Failed to load properties from resource '%s' due to error: %s", resourceName, e.getMessage()));

		} finally {
			try {
				// The stream is closed on every path, including after a failed load. A failure
				// while closing is ignored because the properties are either already read or
				// already being reported.
				inputStream.close();
			} catch (final IOException e) {
				// cannot do anything but swallow
			}
		}

		// Both keys must be present; a missing one throws. An empty value counts as present here,
		// and an empty timestamp then fails in the parse below.
		final String versionNumber = getNonNullProperty(properties, KEY_VERSION_NUMBER);
		final String versionTimestamp = getNonNullProperty(properties, KEY_VERSION_TIMESTAMP);
		try {
			// The parse is lenient and reads only a leading match of the pattern, so trailing text
			// after the seconds is ignored. The default time zone applies. For example,
			// "2015-03-01 12:00:00" parses to noon on that day in the local zone.
			synchronized (VERSION_TIMESTAMP_DATE_FORMAT) {
				return new Version(VERSION_TIMESTAMP_DATE_FORMAT.parse(versionTimestamp), versionNumber);
			}
		} catch (final ParseException e) {
			throw new IllegalArgumentException(String.format(
					"Failed to parse version timestamp '%s' due to error: %s", versionTimestamp, e.getMessage()), e);
		}
	}

	/**
	 * Returns the value of the specified property.
	 * 
	 * @return The non-<code>null</code> value of the specified property.
	 * 
	 * @throws IllegalArgumentException
	 *             if <code>properties</code> or <code>key</code> are
	 *             <code>null</code> or if <code>properties</code> does not
	 *             contain a non-<code>null</code> property for
	 *             <code>key</code>.
	 */
	@Nonnull
	private static String getNonNullProperty(final @Nonnull Properties properties, final @Nonnull String key) {
		if (properties == null) {
			throw new IllegalArgumentException("'properties' argument must not be null");
		}
		if (key == null) {
			throw new IllegalArgumentException("'key' argument must not be null");
		}

		// getProperty also consults the default properties, but none are set here, so only entries
		// loaded from the resource count.
		final String propertyValue = properties.getProperty(key);
		if (propertyValue == null) {
			throw new IllegalArgumentException(String.format(
					"Version properties resource does not define property '%s'", key));
		}

		return propertyValue;
	}

	/**
	 * Compares this version's timestamp to the other's timestamp.
	 * 
	 * @return x < 0 if this version's timestamp was prior to the other timestamp,
	 *         x > 0 if this version's timestamp was later than the others
	 */
	@Override
	public final int compareTo(final Version other) {
		Validate.notNull(other, "other must not be null");
		// Only the release date decides the order; the version string is ignored. Two versions
		// with the same timestamp compare as 0 even when their strings differ.
		return releaseDate.compareTo(other.releaseDate);
	}

	/**
	 * Gets the app's release date.
	 * 
	 * @return the release date
	 */
	@Nonnull
	public final Date getReleaseDate() {
		return releaseDate;
	}

	/**
	 * Gets the app's version string.
	 * 
	 * @return the version string
	 */
	@Nonnull
	public final String getVersion() {
		return version;
	}
}
