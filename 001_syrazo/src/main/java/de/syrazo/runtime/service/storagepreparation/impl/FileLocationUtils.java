package de.syrazo.runtime.service.storagepreparation.impl;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.regex.Pattern;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides some utility functions for file locations operations.
 *
 */
final class FileLocationUtils
{

  /**
   * The logger for messages of this class.
   */
  private static final Logger LOGGER;
  /**
   * The prefix of all URIs pointing to a classpath resource.
   */
  private static final String CLASSPATH_PREFIX;
  /**
   * A space character that is not allowed by the URI specification.
   * For URIs, it must be encoded the other way.
   */
  private static final String URI_VIOLATING_SPACE;
  /**
   * A space character that is allowed by the URI specification but has to be encoded when creating URIs from strings.
   */
  private static final String URI_CONFORM_SPACE;
  /**
   * Matches a space that is not allowed by the URI specification.
   */
  private static final Pattern SPACE_PATTERN;

  /**
   * All constants are assigned here rather than inline, so the pattern below always sees
   * URI_VIOLATING_SPACE already set.
   */
  static
  {
    LOGGER = LoggerFactory.getLogger(FileLocationUtils.class);

    CLASSPATH_PREFIX = "classpath://";
    URI_VIOLATING_SPACE = " ";
    URI_CONFORM_SPACE = "%20";
    // LITERAL makes the single space match as plain text, so replaceAll swaps every space for %20
    // and nothing else.
    SPACE_PATTERN = Pattern.compile(URI_VIOLATING_SPACE, Pattern.LITERAL);
  }

  /**
   * Creates a {@link FileLocationUtils} instance.
   *
   */
  private FileLocationUtils()
  {
    //Not used
    throw new UnsupportedOperationException("Utility class");
  }

  /**
   * Determines whether a resource file designated in the {@code path} parameter does exist.
   * If the given {@code path} starts with the scheme {@link #CLASSPATH_PREFIX} the path will be evaluated as a classpath
   * location by calling {@link #isInClasspath(String)}.
   * Otherwise, the file system will be checked by {@link #isInFileSystem(CharSequence)}.
   * This check is even performed, if the path starts with file:// or some other prefix.
   *
   * @param path the path to the resource
   *
   * @return {@code true} if the designated resource does exist
   * @throws NullPointerException if {@code path} null
   */
  public static boolean exists(final String path)
  {
    Validate.notNull(path, "path must not be null");

    final boolean exists = hasClasspathScheme(path) ? isInClasspath(path) : isInFileSystem(path);

    LOGGER.debug("Path '{}' {}found.", path, exists ? "" : "not ");

    return exists;
  }

  /**
   * Determines whether the given path points to a classpath resource, i.e. it starts with the scheme
   * {@link #CLASSPATH_PREFIX}.
   *
   * @param path the path to check for the classpath scheme
   *
   * @return {@code true} if the path starts with {@link #CLASSPATH_PREFIX}
   * @throws NullPointerException if {@code path} is {@code null}
   * @see String#startsWith(String)
   */
  public static boolean hasClasspathScheme(final String path)
  {
    Validate.notNull(path, "path must not be null");

    final boolean startsWithPrefix = path.startsWith(CLASSPATH_PREFIX);
    // The guard skips building the message string when trace output is off.
    if (LOGGER.isTraceEnabled())
    {
      final String prefixMessage = startsWithPrefix ? "starts" : "does not start";
      LOGGER.trace("Path '{}' {} with the prefix '{}'", path, prefixMessage, CLASSPATH_PREFIX);
    }
    return startsWithPrefix;
  }

  /**
   * Determines whether a resource file designated in the {@code path} parameter does exist in the classpath.
   *
   * @param path the path to the resource on the classpath
   *
   * @return {@code true} if the designated resource does exist on the classpath
   * @throws NullPointerException if {@code path} {@code null}
   */
  private static boolean isInClasspath(final String path)
  {
    assert path != null : "path must not be null";

    // This repeats the scheme check because isInClasspath may be called on its own. A path without
    // the prefix is reported as absent rather than being looked up unstripped.
    if (!hasClasspathScheme(path))
    {
      //prefix mismatch
      return false;
    }

    final String pathWithoutPrefix = stripClasspathPrefix(path);
    // The loader of the program's own classes holds its resources, also when the program runs
    // inside another application (such as Maven) whose system class loader does not.
    return FileLocationUtils.class.getClassLoader().getResource(pathWithoutPrefix) != null;
  }

  /**
   * Strips away the classpath prefix {@link #CLASSPATH_PREFIX} from given path.
   *
   * @param path the path with the classpath prefix
   *
   * @return the given path without the classpath prefix (and leading or trailing whitespace)
   * @throws NullPointerException if {@code path} is {@code null}
   */
  private static String stripClasspathPrefix(final String path)
  {
    assert path != null : "path must not be null";

    return path.substring(CLASSPATH_PREFIX.length()).trim();
  }

  /**
   * Determines whether a resource file designated in the {@code path} parameter does exist in the file system.
   *
   * @param path the path to the resource in the file system
   *
   * @return {@code true} if the designated resource does exist in the file system
   * @throws NullPointerException if {@code path} {@code null}
   */
  private static boolean isInFileSystem(final CharSequence path)
  {
    assert path != null : "path must not be null";

    // An input that is not a valid URI makes URI.create throw IllegalArgumentException. That
    // exception is not caught here, so exists() propagates it instead of returning false.
    final URI resourceURI = createURI(path);
    try
    {
      // toURL() only accepts absolute URIs, so a path without a scheme is used as it is. getPath()
      // returns the path decoded, so an encoded space is turned back into a space.
      final String cleanedPath = resourceURI.isAbsolute() ?
        URI.create(resourceURI.toURL().getFile()).getPath() : resourceURI.getPath();
      return new File(cleanedPath).exists();
    }
    catch (final MalformedURLException muEx)
    {
      //Should not happen
      throw new IllegalStateException(muEx.getMessage(), muEx);
    }
  }

  /**
   * Creates a (RFC) conform URI out of the given path.
   * It allows input with spaces, which is conform to some other RFCs.
   *
   * @param path the path from which the URI will be derived
   *
   * @return the URI that corresponds to the {@code path}
   * @throws NullPointerException if {@code path} {@code null}
   * @throws IllegalArgumentException if {@code path} does not represent a valid URI
   * @see URI#create(String)
   */
  private static URI createURI(final CharSequence path)
  {
    assert path != null : "path must not be null";

    //URI does not like spaces. That's why we encode them to avoid collisions.
    //When "converting" the URI back to a File, the encoding will be reverted.
    final String conformPath = SPACE_PATTERN.matcher(path).replaceAll(URI_CONFORM_SPACE);
    // After the replacement, "/my dir/a.txt" becomes "/my%20dir/a.txt". Other characters that are
    // illegal in a URI still cause an IllegalArgumentException.
    return URI.create(conformPath);
  }

  /**
   * Locates the resource that is represented by the path.
   *
   * @param path the path that indicates the resource
   *
   * @return the URL pointing to the resource
   * @throws FileNotFoundException if the classpath resource pointed to by the path is not available
   * @throws MalformedURLException if the path does not represent a valid URL
   * @throws NullPointerException if {@code path} is null
   */
  public static URL locate(final String path) throws FileNotFoundException, MalformedURLException
  {
    Validate.notNull(path, "path must not be null");

    // This uses the same prefix rule as exists(), so validation and location agree on which branch
    // a path takes.
    final URL location = hasClasspathScheme(path) ?
      locateClasspathResource(path) : locateFilesystemResource(path);

    LOGGER.debug("Resource for path '{}' found: {}", path, location);

    return location;
  }

  /**
   * Locates a resource on the classpath. For that, prefixes are stripped from the path and the corresponding classpath
   * resource will be returned.
   *
   * @param path the path that indicates the classpath resource
   *
   * @return the URL corresponding to the classpath resource
   * @throws FileNotFoundException if the classpath resource pointed to by the path is not available
   * @throws NullPointerException if {@code path} is null
   * @see ClassLoader#getResource(String)
   */
  private static URL locateClasspathResource(final String path) throws FileNotFoundException
  {
    assert path != null : "path must not be null";

    final URL classpathResource = FileLocationUtils.class.getClassLoader().getResource(stripClasspathPrefix(path));
    if (classpathResource == null)
    {
      //Classpath file not found: We inform the caller
      throw new FileNotFoundException(String.format("File '%s' not found in classpath.", path));
    }
    return classpathResource;
  }

  /**
   * Locates a resource in the file system. For that, the path is interpreted as file system path and the corresponding
   * resource will be returned.
   *
   * @param path the path that indicates the file system resource
   *
   * @return the URL corresponding to the file system resource
   * @throws MalformedURLException if the path does not represent a valid URL
   * @throws NullPointerException if {@code path} is null
   */
  private static URL locateFilesystemResource(final CharSequence path) throws MalformedURLException
  {
    assert path != null : "path must not be null";

    // Spaces are encoded the same way as in isInFileSystem. A path without a scheme is taken as a
    // file, as in isInFileSystem.
    final URI resourceURI = createURI(path);
    return (resourceURI.isAbsolute() ? resourceURI : new File(resourceURI.getPath()).toURI()).toURL();
  }
}
