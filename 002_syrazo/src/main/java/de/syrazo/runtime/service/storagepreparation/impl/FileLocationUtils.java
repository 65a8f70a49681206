package de.syrazo.runtime.service.storagepreparation.impl;

import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for file URIs.
 */
/* package-private */final class FileLocationUtils {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(FileLocationUtils.class);

    @Nonnull
    private static final String CLASSPATH_PREFIX = "classpath://";

    @Nonnull
    private static final String URI_VIOLATING_SPACE = " ";

    @Nonnull
    private static final String URI_CONFORM_SPACE = "%20";

    @Nonnull
    private static final Pattern SPACE_PATTERN = Pattern.compile(URI_VIOLATING_SPACE, Pattern.LITERAL);

    /**
     * Disabled "default" constructor.
     */
    private FileLocationUtils() {
        // Throwing here keeps reflection from creating an instance, since the class holds only
        // static helpers.
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Checks whether a resource for a path exists.
     * 
     * @param path
     *            Path of the resource. Must not be {@code null}.
     * @return {@code true} if the resource exists and {@code false} otherwise.
     */
    public static boolean exists(@Nonnull final String path) {
        Validate.notNull(path, "path must not be null");

        final boolean exists;
        // Any path without the classpath prefix is treated as a file system path, including URL
        // strings such as "file:/..." which are then checked with Paths.get.
        if (hasClasspathScheme(path)) {
            exists = isInClasspath(path);
        } else {
            exists = isInFileSystem(path);
        }

        // The empty string for the found case yields "Path 'x' found.", while "not " yields "Path
        // 'x' not found.".
        LOGGER.trace("Path '{}' {}found.", path, exists ? "" : "not ");
        return exists;
    }

    /**
     * Checks whether the specified path has the prefix {@link #CLASSPATH_PREFIX}.
     * 
     * @param path
     *            The path. Must not be {@code null}.
     * @return {@code true} if the specified path has the prefix {@link #CLASSPATH_PREFIX} and {@code false} otherwise.
     */
    public static boolean hasClasspathScheme(@Nonnull final String path) {
        Validate.notNull(path, "path must not be null");
        final boolean startsWithPrefix = path.startsWith(CLASSPATH_PREFIX);
        // The guard only avoids building the message text when trace logging is off; the result is
        // the same either way.
        if (LOGGER.isTraceEnabled()) {
            final String prefixMessage = startsWithPrefix ? "starts" : "does not start";
            LOGGER.trace("Path '{}' {} with the prefix '{}'", path, prefixMessage, CLASSPATH_PREFIX);
        }
        return startsWithPrefix;
    }

    /**
     * Locates a file for the specified path.
     * 
     * @param path
     *            The path of the file. Must not be {@code null}. May contain the prefix {@link #CLASSPATH_PREFIX}.
     * @return URL of the file.
     * @throws FileNotFoundException
     *             If the file cannot be located.
     * @throws MalformedURLException
     *             If the file was located but the URL is malformed.
     * @throws NullPointerException
     *             If {@code path} is {@code null}.
     */
    @Nonnull
    public static URL locate(@Nonnull final String path) throws FileNotFoundException, MalformedURLException {
        Validate.notNull(path, "path must not be null");

        final URL location;
        // The classpath branch fails with FileNotFoundException when the resource is missing, but
        // the file system branch never checks existence and only builds a URL.
        if (hasClasspathScheme(path)) {
            location = locateClasspathResource(path);
        } else {
            // We assume the file system
            location = locateFilesystemResource(path);
        }
        LOGGER.trace("Resource for path '{}' found: {}", path, location);
        return location;
    }

    /**
     * Creates a URI from the specified {@code path}.
     * 
     * @param path
     *            The path. Must not be {@code null}.
     * @return URI for the specified path.
     * @throws IllegalArgumentException
     *             The specified path is no valid URI.
     * @throws NullPointerException
     *             If {@code path} is {@code null}.
     */
    @Nonnull
    private static URI createURI(@Nonnull final CharSequence path) {
        // We need to manually replace the spaces in the URL since URLs having spaces are *not* URIs
        final String conformPath = SPACE_PATTERN.matcher(path).replaceAll(URI_CONFORM_SPACE);
        // URI.create throws IllegalArgumentException for other illegal characters, since only
        // spaces are escaped; for example "C:/my dir/a.txt" becomes "C:/my%20dir/a.txt".
        return URI.create(conformPath);
    }

    /**
     * Checks whether a resource for the specified {@code path} is available within the classpath.
     * 
     * @param path
     *            Path of the resource.
     * @return {@code true} if the resource is available in the classpath and {@code false} otherwise.
     */
    private static boolean isInClasspath(@Nonnull final String path) {
        // This repeats the prefix check so the method gives false instead of cutting a path that
        // lacks the prefix.
        if (!hasClasspathScheme(path)) {
            return false;
        }

        final String pathWithoutPrefix = stripClasspathPrefix(path);
        // Resources are looked up with the system class loader, so entries visible only to other
        // loaders are not found.
        return ClassLoader.getSystemResource(pathWithoutPrefix) != null;
    }

    /**
     * Checks whether a resource for the specified {@code path} is available within the file system.
     * 
     * @param path
     *            Path of the resource.
     * @return {@code true} if the resource is available in the file system and {@code false} otherwise.
     */
    private static boolean isInFileSystem(@Nonnull final String path) {
        // Paths.get may throw InvalidPathException for strings the platform cannot express as a
        // path, such as URL-style input on some systems.
        return Files.exists(Paths.get(path));
    }

    /**
     * Locates a file in the classpath for the specified {@code path}.
     * 
     * @param path
     *            Path of the file. Must not be {@code null} and must contain the prefix {@link #CLASSPATH_PREFIX}.
     * @return URL of the file.
     * @throws FileNotFoundException
     *             If the file cannot be located.
     * @throws NullPointerException
     *             If {@code path} is {@code null}.
     */
    @Nonnull
    private static URL locateClasspathResource(@Nonnull final String path) throws FileNotFoundException {
        // The lookup uses the same stripped and trimmed name as isInClasspath, so exists and
        // locate agree on classpath paths.
        final URL classpathResource = ClassLoader.getSystemResource(stripClasspathPrefix(path));
        if (classpathResource != null) {
            return classpathResource;
        }
        throw new FileNotFoundException(String.format("File '%s' not found in classpath.", path));
    }

    /**
     * A relative or scheme-less path yields a URI without a scheme, so such a path is converted
     * through the file system into an absolute file URI.
     */
    @Nonnull
    private static URL locateFilesystemResource(@Nonnull final CharSequence path) throws MalformedURLException {
        // A valid URI is needed before a URL can be provided
        final URI uri = createURI(path);
        return uri.isAbsolute() ? uri.toURL() : Paths.get(path.toString()).toUri().toURL();
    }

    /**
     * Strips the leading prefix {@link #CLASSPATH_PREFIX} from the specified {@code path}.
     * 
     * @param path
     *            {@code path} from which the prefix will be stripped off. Must not be {@code null} and must start with
     *            {@link #CLASSPATH_PREFIX}.
     * @return {@code path} component stripped from the leading prefix {@link #CLASSPATH_PREFIX}
     * @throws IndexOutOfBoundsException
     *             If {@code path} is shorter than the prefix {@link #CLASSPATH_PREFIX}.
     */
    @Nonnull
    private static String stripClasspathPrefix(@Nonnull final String path) {
        return path.substring(CLASSPATH_PREFIX.length()).trim();
    }
}
