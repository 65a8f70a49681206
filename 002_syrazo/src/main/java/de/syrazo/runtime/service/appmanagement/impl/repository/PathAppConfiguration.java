/*
 * Describes one app jar on disk. The constructor checks that the file is readable and ends in
 * .jar, then makes the app's own class loader and reads the app descriptor from inside the jar. It
 * converts the descriptor's permission entries into maps from permission name to permission type.
 * All fields are final, and the permission maps are returned only as read-only views.
 */
package de.syrazo.runtime.service.appmanagement.impl.repository;

import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.app.xml.configuration.AppXMLConfiguration;
import de.syrazo.runtime.app.xml.configuration.AppXMLConfigurationUtils;
import de.syrazo.runtime.app.xml.configuration.AppXMLPermission;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("checkstyle:designforextension")
public class PathAppConfiguration implements AppConfiguration {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(PathAppConfiguration.class);

  @Nonnull
  private static final String JAR_SUFFIX = ".jar";

  @Nonnull
  private final URL jarURL;

  @Nonnull
  private final String appClass;

  @Nonnull
  private final String appName;

  @Nonnull
  private final Map<String, SYRAZOPermissionType> apiPermissions;

  @Nonnull
  private final Map<String, SYRAZOPermissionType> devicePropertyPermissions;

  @Nonnull
  private final JarAppClassLoader jarAppClassLoader;

  @Nonnull
  private final AppIdentifier identifier;

  @Nonnull
  private final String iconURL;

  private final int preferredWidth;

  private final int preferredHeight;

  @Nullable
  private final String remoteClientId;

  /**
   * Throws IOException if the jar is unreadable or SYRAZOApp.xml fails to load, and
   * IllegalArgumentException if the file name does not end in .jar.
   */
  public PathAppConfiguration(@Nonnull final Path pathToJar, final @Nonnull AppIdentifier appIdentifier) throws IOException {

    Objects.requireNonNull(pathToJar, "pathToJar must not be null");
    Objects.requireNonNull(appIdentifier, "appIdentifier must not be null");

    identifier = appIdentifier;

    try {
      final URL url = pathToJar.toUri().toURL();

      // re-create the URL from its external form
      this.jarURL = new URL(url.toExternalForm());
    }
    catch (final MalformedURLException e) {
      throw new IOException(e.getMessage(), e);
    }

    // Runs before the class loader and descriptor are built, so a bad path fails before any jar
    // scanning.
    assertUrlPointsToReadableJar();

    // Each configuration gets its own loader, so classes of different apps stay apart.
    jarAppClassLoader = new JarAppClassLoader(jarURL);

    try {
      // The descriptor is always read from the entry named SYRAZOApp.xml inside the jar.
      final AppXMLConfiguration appXMLConfiguration = AppXMLConfigurationUtils.loadConfiguration(pathToJar.toAbsolutePath().toFile(), "SYRAZOApp.xml");
      appClass = appXMLConfiguration.getClassName();
      appName = appXMLConfiguration.getName();
      iconURL = appXMLConfiguration.getIconUrl();
      remoteClientId = appXMLConfiguration.getRemoteClientIdentifier();
      preferredWidth = appXMLConfiguration.getPreferredWidth();
      preferredHeight = appXMLConfiguration.getPreferredHeight();

      // appName is already set at this point, which the warning in convertToPermissionMap relies
      // on.
      apiPermissions = convertToPermissionMap(appXMLConfiguration.getAPIPermissions());

      devicePropertyPermissions = convertToPermissionMap(appXMLConfiguration.getDevicePropertyPermissions());
    }
    catch (final IOException e) {
      // Wrapped again with the same message so callers see an IOException thrown by this class,
      // with the cause kept.
      throw new IOException(e.getMessage(), e);
    }
  }

  @Override
  @Nonnull
  public final Map<String, SYRAZOPermissionType> getAPIPermissions() {
    // A read-only view of the internal map; callers can read it but not change it.
    return Collections.unmodifiableMap(apiPermissions);
  }

  @Override
  @Nonnull
  public final ClassLoader getBinaryClassLoader() {
    return jarAppClassLoader;
  }

  @Override
  @Nonnull
  public final AppIdentifier getBinaryIdentifier() {
    return identifier;
  }

  @Override
  @Nonnull
  public final String getBinaryName() {
    return appName;
  }

  @Override
  @Nonnull
  public final Map<String, SYRAZOPermissionType> getDevicePropertyPermissions() {
    return Collections.unmodifiableMap(devicePropertyPermissions);
  }

  @Override
  @Nonnull
  public final String getIconURL() {
    return iconURL;
  }

  @Override
  @Nonnull
  public final URL getJarURL() {
    return jarURL;
  }

  @Override
  @Nonnull
  public final String getMainClassName() {
    return appClass;
  }

  @Override
  public final int getPreferredHeight() {
    return preferredHeight;
  }

  @Override
  public final int getPreferredWidth() {
    return preferredWidth;
  }

  @Override
  public final boolean hasRemoteClient(@Nonnull final String clientIdentifier) {
    Objects.requireNonNull(clientIdentifier, "'clientIdentifier' must not be null");
    // A descriptor without a remote client leaves remoteClientId null, so every identifier answers
    // false.
    return clientIdentifier.equals(remoteClientId);
  }

  @Override
  public final String toString() {
    return String.format("%s[appName='%s',identifier='%s',appClass='%s']", getClass().getSimpleName(), appName, identifier, appClass);
  }

  /**
   * Readability is checked first, so a missing file gives an IOException even if its name also
   * lacks the suffix.
   */
  private void assertUrlPointsToReadableJar() throws IOException {
    try {
      final Path jarPath = Paths.get(jarURL.toURI()).toAbsolutePath();
      if (!Files.isReadable(jarPath)) {
        throw new IOException(String.format("Unable to read jar file '%s'", jarPath));
      }
      else if (isJarSuffixMissing()) {
        throw new IllegalArgumentException("URL does not point to a jar file: " + jarPath);
      }
    }
    catch (final URISyntaxException e) {
      throw new IOException(e);
    }
  }

  @Nonnull
  private Map<String, SYRAZOPermissionType> convertToPermissionMap(@Nonnull final Iterable<AppXMLPermission> xmlPermissions) {

    final Map<String, SYRAZOPermissionType> permissions = new HashMap<>();

    for (final AppXMLPermission xmlPermission : xmlPermissions) {
      final String type = xmlPermission.getType();

      try {
        // Types are matched case-insensitively against the constant names, for example "read"
        // becomes "READ"; a type with no matching constant is logged and left out of the map.
        final SYRAZOPermissionType permissionType = SYRAZOPermissionType.valueOf(type.toUpperCase());

        permissions.put(xmlPermission.getName(), permissionType);
      }
      catch (final IllegalArgumentException e) {
        LOGGER.warn("App '{}' has an unknown permission type: '{}'", appName, type, e);
      }
    }

    return permissions;
  }

  private boolean isJarSuffixMissing() {
    // The comparison ignores case, so a file named "APP.JAR" passes.
    return !jarURL.getFile().toLowerCase().endsWith(JAR_SUFFIX);
  }
}
