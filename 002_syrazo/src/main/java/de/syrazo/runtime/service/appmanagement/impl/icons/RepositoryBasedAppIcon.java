/*
 * Serves an app's icon lazily, reading the image bytes from the icon entry inside the app's jar as
 * named by the repository's configuration. The icon object holds one replaceable state, and all
 * three getters pass through it. The first call of any getter makes the uninitialized state decide
 * between a loaded state and a retry state, and that state then answers the call. The retry state
 * tries loading again on every call and answers from the fallback icon until a load succeeds. The
 * loaded state answers from memory and is never replaced.
 */
package de.syrazo.runtime.service.appmanagement.impl.icons;

import de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException;
import de.syrazo.common.binary.repository.BinaryRepository;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.service.appmanagement.AppIcon;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.Objects;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Repository based implementation of the
 * {@link de.syrazo.runtime.service.appmanagement.AppIcon AppIcon} interface.
 * <p>
 * The implementation is based on the <strong>state pattern</strong> supported by
 * the {@code AppIconState} interface and its implementations.<br>
 * The implementation states serve several purposes:
 * <ul>
 * <li>The uninitialized state allows lazy initialization of the icon.</li>
 * <li>The retry state re-attempts loading the icon on each access and returns
 * the fallback icon while loading fails.</li>
 * <li>The initialized state provides the image bytes.</li>
 * </ul>
 * </p>
 */
public class RepositoryBasedAppIcon implements AppIcon {

  /**
   * Every later state is built from this one IconContext, so the repository, identifier and
   * fallback are fixed for the object's lifetime.
   */
  public RepositoryBasedAppIcon(final BinaryRepository<AppIdentifier, AppConfiguration> repository, final AppIdentifier appIdentifier, final AppIcon fallback) {
    Objects.requireNonNull(repository, "repository must not be null");
    Objects.requireNonNull(appIdentifier, "appIdentifier must not be null");
    Objects.requireNonNull(fallback, "fallback must not be null");
    iconState = new UninitializedIcon(new IconContext(repository, appIdentifier, fallback));
  }

  @Override
  public final byte[] getImage() {
    // The current state may replace itself during this call, so the next call can reach a
    // different state object.
    return iconState.getImage(this);
  }

  @Override
  public final String getMimeType() {
    return iconState.getMimeType(this);
  }

  @Override
  public final String getName() {
    return iconState.getName(this);
  }

  /**
   * Only the nested states call this, to install their successor; a null state is rejected so
   * later getters always have a target.
   */
  final void setIconState(final AppIconState newIconState) {
    iconState = Objects.requireNonNull(newIconState, "newIconState must not be null");
  }

  private AppIconState iconState;

  /**
   * The holder is passed in on each call rather than stored, so a state can swap itself out
   * through setIconState.
   */
  private interface AppIconState {
    byte[] getImage(RepositoryBasedAppIcon context);
    String getMimeType(RepositoryBasedAppIcon context);
    String getName(RepositoryBasedAppIcon context);
  }

  /**
   * Shared by the uninitialized and retry states; the loaded state keeps only its own copy of the
   * data and needs no repository access.
   */
  private static class IconContext {
    IconContext(final BinaryRepository<AppIdentifier, AppConfiguration> repository, final AppIdentifier identifier, final AppIcon fallbackIcon) {
      appRepository = repository;
      appIdentifier = identifier;
      this.fallbackIcon = fallbackIcon;
    }
    public final byte[] getFallbackIconImage() {
      return fallbackIcon.getImage();
    }
    public final String getFallbackIconMimeType() {
      return fallbackIcon.getMimeType();
    }
    public final String getFallbackIconName() {
      return fallbackIcon.getName();
    }
    /**
     * Throws when the repository does not know the identifier, which the states treat as a failed
     * load.
     */
    final AppConfiguration getAppConfiguration() throws UnknownEntityIdentifierException {
      return appRepository.getConfiguration(appIdentifier);
    }
    final boolean isAppInstalled() {
      return appRepository.isInstalled(appIdentifier);
    }
    private final BinaryRepository<AppIdentifier, AppConfiguration> appRepository;
    private final AppIdentifier appIdentifier;
    private final AppIcon fallbackIcon;
  }


  /**
   * Reads the whole image in its constructor, so an instance exists only if the load succeeded,
   * and its fields never change afterwards.
   */
  private static final class InitializedIcon implements AppIconState {
    public InitializedIcon(final AppConfiguration configuration) throws URISyntaxException, IOException {
      // The jar URL goes through a URI to a File; a URL that is not a valid URI fails here with
      // URISyntaxException before any reading.
      this(configuration.getIconURL(), new File(configuration.getJarURL().toURI()));
    }
    public InitializedIcon(final String iconPath, final File appJar) throws IOException {
      Objects.requireNonNull(iconPath, "iconPath must not be null");
      Objects.requireNonNull(appJar, "appJar must not be null");
      Validate.notEmpty(iconPath, "iconPath must not be empty");
      // Name trace: "images/icon.png" gives index 6 and the name "/icon.png", keeping the slash;
      // "icon.png" (index -1) and "/icon.png" (index 0) both keep the whole path.
      final int beginIndex = iconPath.lastIndexOf("/");
      name = (beginIndex > 0 ? iconPath.substring(beginIndex) : iconPath);
      mimeType = StaticResources.guessContentType(iconPath);
      // The icon path is used as the jar entry name exactly as given, so it must match the entry's
      // stored name.
      imageData = loadImageData(iconPath, appJar);
    }
    public byte[] getImage(final RepositoryBasedAppIcon context) {
      // Each call returns a fresh copy, so a caller that edits the array cannot change what later
      // callers get.
      return ArrayUtils.clone(imageData);
    }
    public String getMimeType(final RepositoryBasedAppIcon context) {
      return mimeType;
    }
    public String getName(final RepositoryBasedAppIcon context) {
      return name;
    }
    private static byte[] loadImageData(final String iconPath, final File appJar) throws IOException {
      JarFile appJarFile = new JarFile(appJar);
      try {
        ZipEntry entry = appJarFile.getEntry(iconPath);
        // A jar without this entry is reported as an IOException, which the callers catch like a
        // read failure.
        if (entry == null) {
          throw new IOException(String.format("Jar '%s' does not contain the entry '%s'", appJar, iconPath));
        }
        InputStream inputStream = appJarFile.getInputStream(entry);
        try {
          return IOUtils.toByteArray(inputStream);
        }
        finally {
          // The stream is closed before the jar in the outer finally, and both are closed even
          // when reading throws.
          inputStream.close();
        }
      }
      finally {
        appJarFile.close();
      }
    }
    private final String name;
    private final String mimeType;
    private final byte[] imageData;
  }

  /**
   * Holds no image. Each getter checks the installation again and, if it can build a loaded state,
   * installs it so later calls are served from memory.
   */
  private static final class RetryLoadIconState implements AppIconState {
    RetryLoadIconState(final IconContext context) {
      iconContext = context;
    }
    @Override
    public byte[] getImage(final RepositoryBasedAppIcon context) {
      // A missing app goes straight to the fallback with nothing logged, because it is an expected
      // case rather than an error.
      if (iconContext.isAppInstalled()) {
        try {
          // An empty icon path is not filtered here. It fails in Validate.notEmpty with an
          // unchecked exception, which is caught below.
          final AppIconState newState = new InitializedIcon(iconContext.getAppConfiguration());
          // The new state is installed before it answers, so a successful load happens once only.
          context.setIconState(newState);
          return newState.getImage(context);
        }
        catch (final URISyntaxException e) {
          STATE_LOGGER.trace("Unable to convert app icon URL to URI: {}", e.getMessage(), e);
        }
        catch (final IOException e) {
          STATE_LOGGER.trace("Unable to read image data: {}", e.getMessage(), e);
        }
        catch (final UnknownEntityIdentifierException e) {
          // Logged as a warning rather than trace because the repository reported the app
          // installed yet could not give its configuration.
          STATE_LOGGER.warn("Installed app reported as unknown: {}", e.getMessage(), e);
        }
        catch (final IllegalArgumentException e) {
          STATE_LOGGER.trace("Invalid app icon path: {}", e.getMessage(), e);
        }
      }
      // Reached when the app is not installed or any caught exception occurred; the state stays as
      // it is, so the next call tries again.
      return iconContext.getFallbackIconImage();
    }
    @Override
    public String getMimeType(final RepositoryBasedAppIcon context) {
      // Same load-and-swap steps as getImage; only the value returned differs.
      if (iconContext.isAppInstalled()) {
        try {
          final AppIconState newState = new InitializedIcon(iconContext.getAppConfiguration());
          context.setIconState(newState);
          return newState.getMimeType(context);
        }
        catch (final URISyntaxException e) {
          STATE_LOGGER.trace("Unable to convert app icon URL to URI: {}", e.getMessage(), e);
        }
        catch (final IOException e) {
          STATE_LOGGER.trace("Unable to read image data: {}", e.getMessage(), e);
        }
        catch (final UnknownEntityIdentifierException e) {
          STATE_LOGGER.warn("Installed app reported as unknown: {}", e.getMessage(), e);
        }
        catch (final IllegalArgumentException e) {
          STATE_LOGGER.trace("Invalid app icon path: {}", e.getMessage(), e);
        }
      }
      return iconContext.getFallbackIconMimeType();
    }
    @Override
    public String getName(final RepositoryBasedAppIcon context) {
      // Same load-and-swap steps as getImage; a fallback name is returned while loading fails.
      if (iconContext.isAppInstalled()) {
        try {
          final AppIconState newState = new InitializedIcon(iconContext.getAppConfiguration());
          context.setIconState(newState);
          return newState.getName(context);
        }
        catch (final URISyntaxException e) {
          STATE_LOGGER.trace("Unable to convert app icon URL to URI: {}", e.getMessage(), e);
        }
        catch (final IOException e) {
          STATE_LOGGER.trace("Unable to read image data: {}", e.getMessage(), e);
        }
        catch (final UnknownEntityIdentifierException e) {
          STATE_LOGGER.warn("Installed app reported as unknown: {}", e.getMessage(), e);
        }
        catch (final IllegalArgumentException e) {
          STATE_LOGGER.trace("Invalid app icon path: {}", e.getMessage(), e);
        }
      }
      return iconContext.getFallbackIconName();
    }
    private static final Logger STATE_LOGGER = LoggerFactory.getLogger(RetryLoadIconState.class);
    private final IconContext iconContext;
  }

  /**
   * Used once. Whichever getter runs first picks the next state, installs it and asks it for the
   * same value.
   */
  private static final class UninitializedIcon implements AppIconState {
    public UninitializedIcon(final IconContext context) {
      iconContext = context;
    }
    public byte[] getImage(final RepositoryBasedAppIcon context) {
      Objects.requireNonNull(context, "context must not be null");
      // If the choice is the retry state, that state tries to load again within this same call
      // before it falls back.
      final AppIconState newIconState = initializeIconState();
      context.setIconState(newIconState);
      return newIconState.getImage(context);
    }
    public String getMimeType(final RepositoryBasedAppIcon context) {
      Objects.requireNonNull(context, "context must not be null");
      final AppIconState newIconState = initializeIconState();
      context.setIconState(newIconState);
      return newIconState.getMimeType(context);
    }
    public String getName(final RepositoryBasedAppIcon context) {
      Objects.requireNonNull(context, "context must not be null");
      final AppIconState newIconState = initializeIconState();
      context.setIconState(newIconState);
      return newIconState.getName(context);
    }
    /**
     * If the configuration lists no or an empty icon path, or the load fails in any way, the result is
     * the retry state, so later calls keep trying and use the fallback meanwhile.
     */
    private AppIconState initializeIconState() {
      // An app that is not installed yet can appear later, so the retry state rather than a final
      // fallback is chosen.
      if (!iconContext.isAppInstalled()) {
        return new RetryLoadIconState(iconContext);
      }
      try {
         final AppConfiguration appConfiguration = iconContext.getAppConfiguration();
         final String path = appConfiguration.getIconURL();
         // A null or empty path skips loading and falls through to the retry state.
         if (path != null && !path.isEmpty()) {
           try {
             return new InitializedIcon(appConfiguration);
           }
           catch (final IOException e) {
             STATE_LOGGER.warn("Unable to load app icon: {}", e.getMessage(), e);
           }
           catch (final URISyntaxException e) {
             STATE_LOGGER.warn("Unable to convert icon URL to URI: {}", e.getMessage(), e);
           }
           catch (final Throwable t) {
             STATE_LOGGER.warn("Unable to load icon: {}", t.getMessage(), t);
           }
        }
      }
      catch (final UnknownEntityIdentifierException e) {
        STATE_LOGGER.warn("Unable to get configuration for the installed app: {}", e.getMessage(), e);
      }
      return new RetryLoadIconState(iconContext);
    }
    private static final Logger STATE_LOGGER = LoggerFactory.getLogger(UninitializedIcon.class);
    private final IconContext iconContext;
  }
}
