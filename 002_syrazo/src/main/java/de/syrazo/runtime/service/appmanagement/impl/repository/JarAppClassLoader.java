/*
 * Loads one app's classes and resources from its own jar, with no parent loader beyond the
 * bootstrap loader. Class names on a fixed list or starting with an allowed package prefix come
 * from the system class loader instead, so an app and the host see the same API types. At
 * construction the jar's entry names are split into the set of folder paths they imply.
 * findResource uses that set to return jar URLs for folders that have no entry of their own.
 */
package de.syrazo.runtime.service.appmanagement.impl.repository;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.app.AbstractSYRAZOApp;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.lifecycle.ComponentWithLifecycle;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class JarAppClassLoader extends URLClassLoader {

  @Nonnull
  private static final Logger LOG = LoggerFactory.getLogger(JarAppClassLoader.class);

  /**
   * Exact class names taken from the system loader.
   */
  @Nonnull
  private static final Set<String> CLASSES_FROM_SYSTEM_CLASS_LOADER = new HashSet<>();

  /**
   * Name prefixes, matched with startsWith, whose classes come from the system loader.
   */
  @Nonnull
  private static final Set<String> PACKAGES_ALLOWED_TO_APPS = new HashSet<>();

  @Nonnull
  private static final String JAR_PATH_SEPARATOR = "/";

  JarAppClassLoader(@Nonnull final URL jarURL) {
    // A null parent means delegation reaches only the bootstrap loader. The static sets below are
    // filled again on every construction; being sets, they keep one copy of each name.
    super(new URL[] { jarURL }, null);

    // classes from system class loader
    CLASSES_FROM_SYSTEM_CLASS_LOADER.add(AbstractSYRAZOApp.class.getName());

    // API classes
    PACKAGES_ALLOWED_TO_APPS.add(SYRAZOApp.class.getPackage().getName());
    PACKAGES_ALLOWED_TO_APPS.add(IOLITEAPI.class.getPackage().getName());

    // API feature classes
    PACKAGES_ALLOWED_TO_APPS.add("de.syrazo.runtime.features");

    // Misc classes
    PACKAGES_ALLOWED_TO_APPS.add("de.syrazo.common");
    PACKAGES_ALLOWED_TO_APPS.add("de.syrazo.utilities");
    PACKAGES_ALLOWED_TO_APPS.add("org.eclipse.emf");

    // Device identifiers
    PACKAGES_ALLOWED_TO_APPS.add("de.syrazo.models.properties");

    // For lifecycle interfaces
    PACKAGES_ALLOWED_TO_APPS.add(ComponentWithLifecycle.class.getPackage().getName());

    // SLF4J abstractions
    PACKAGES_ALLOWED_TO_APPS.add(Logger.class.getPackage().getName());

    // Prometheus
    PACKAGES_ALLOWED_TO_APPS.add("io.prometheus.client");

    // Scan failures are only logged, so the loader still loads classes but returns folder URLs for
    // nothing.
    jarFolders = new HashSet<>();

    Objects.requireNonNull(jarURL, "'jarURL' must not be null");

    // Converting to a Path requires a file-based jar URL; other schemes fail here and are logged
    // below.
    try (final JarFile jarFile = new JarFile(Paths.get(jarURL.toURI()).toFile())) {

      final List<JarEntry> entries = Collections.list(jarFile.entries());

      entries
        .stream()
        .map(JarAppClassLoader::extractPaths)
        .forEach(jarFolders::addAll);
    }
    catch (final IOException e) {
      LOG.warn("Failed to scan app jar '{}' for folders due to an I/O error: {}", jarURL, e.getMessage());
    }
    catch (final URISyntaxException e) {
      LOG.warn("Failed to scan app jar '{}' for folders due to an URI problem: {}", jarURL, e.getMessage(), e);
    }
  }

  @Nonnull
  private static Set<String> extractPaths(@Nonnull final JarEntry jarEntry) {

    final String name = jarEntry.getName();

    if (name == null || name.isEmpty()) {
      return Collections.emptySet();
    }
    else {
      return extractPaths(name);
    }
  }

  /**
   * Trace for "a/b/c.txt": the parts a, b and c.txt add "/", "/a" and "/a/b"; the last part, a
   * file or the folder itself, is never added.
   */
  @Nonnull
  private static Set<String> extractPaths(@Nonnull final String resourcePath) {
    final Set<String> paths = new HashSet<>();

    final String[] nameElements = resourcePath.split(JAR_PATH_SEPARATOR);
    final StringBuilder pathBuilder = new StringBuilder(JAR_PATH_SEPARATOR);

    for (final String pathElement : nameElements) {

      // Empty parts come from a leading or doubled slash and are skipped, so they add no path.
      if (pathElement.isEmpty()) {
        LOG.warn("Empty path element found in resource path '{}'.", resourcePath);
      }
      else {
        paths.add(pathBuilder.toString());

        // Keeps the root "/" from turning into "//" when the first part is appended.
        if (pathBuilder.length() > JAR_PATH_SEPARATOR.length()) {
          pathBuilder.append(JAR_PATH_SEPARATOR);
        }
        pathBuilder.append(pathElement);
      }
    }

    return paths;
  }

  @Override
  @Nullable
  public final URL findResource(final String name) {

    Objects.requireNonNull(name, "'name' must not be null");

    // Real jar entries win; the folder set is consulted only when the normal lookup finds nothing.
    final URL url = super.findResource(name);

    if (url != null) {
      return url;
    }
    else {
      // Accepts folder names with or without a leading slash, because the set stores them with
      // one.
      if (jarFolders.contains(name) || jarFolders.contains(JAR_PATH_SEPARATOR + name)) {

        final URL[] urLs = getURLs();

        if (urLs.length < 1) {
          return null;
        }

        // The constructor passes a single URL, so the first one is the app jar.
        final URL jarURL = urLs[0];

        try {
          // Builds a URL of the form "jar:" plus the jar URL, then "!/" and the folder name.
          return new URL("jar", null, -1, jarURL.toExternalForm() + "!/" + name);
        }
        catch (final MalformedURLException e) {
          LOG.warn("Failed to construct URL to JAR folder '{}' due to URL format error: {}", name, e.getMessage(), e);
          return null;
        }
      }
      else {
        return null;
      }
    }
  }

  @Override
  public final Class<?> loadClass(final String name) throws ClassNotFoundException {

    Objects.requireNonNull(name, "'name' must not be null");

    // Allowed names skip this jar entirely, so an app cannot supply its own copy of an API class.
    if (isAllowedSystemClassRequested(name)) {
      final ClassLoader systemClassLoader = getSystemClassLoader();

      if (systemClassLoader != null) {
        return systemClassLoader.loadClass(name);
      }
    }

    // Everything else goes through the standard parent-first lookup, which reaches the bootstrap
    // loader and then this jar.
    return super.loadClass(name);
  }

  private static boolean isAllowedSystemClassRequested(@Nonnull final String className) {

    if (CLASSES_FROM_SYSTEM_CLASS_LOADER.contains(className)) {
      return true;
    }
    else {
      // Any class whose name starts with an allowed prefix counts, with no check that the match
      // ends at a package boundary.
      for (final String packageAllowedToApps : PACKAGES_ALLOWED_TO_APPS) {
        if (className.startsWith(packageAllowedToApps)) {
          return true;
        }
      }

      return false;
    }
  }

  @Nonnull
  private final Set<String> jarFolders;
}
