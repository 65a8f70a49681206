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
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents an instance of an application icon, which will be
 * loaded from the information stored in an app's configuration.
 *
 * This icon will use an icon request handling strategy which will be replaced
 * once an error occurred.
 *
 * This icon will provide a icon as soon as it is requested for the first time.
 * If the app is not installed an icon will be returned whenever the icon gets
 * requested after the app was installed. Since this icon uses a strategy pattern,
 * the initialization costs will be flat for every other icon request after the
 * initialization succeeded.
 *
 * Note that is the installed app can not give an icon this icon will get its
 * icon form a fallback icon implementation.
 */
public class RepositoryBasedAppIcon implements AppIcon {

    /**
     * Not synchronized; concurrent calls in an unloaded state may each read the jar.
     */
    private AppIconState iconState;

    /**
     * Constructs a new icon for the application identified by the given app
     * identifier.
     *
     * @param repository
     *        The app repository in which this icon tries to lookup application
     *        specific data required to return an icon.
     *
     * @param appIdentifier
     *        The app identifier of the app this icon represents.
     *
     * @param fallback
     *        The fallback {@link AppIcon} implementation used whenever the app may not
     *        be installed.
     */
    public RepositoryBasedAppIcon(
        final BinaryRepository<AppIdentifier, AppConfiguration> repository,
        final AppIdentifier appIdentifier,
        final AppIcon fallback) {

        Validate.notNull(repository, "repository must not be null");
        Validate.notNull(appIdentifier, "appIdentifier must not be null");
        Validate.notNull(fallback, "fallback must not be null");

        // Nothing is looked up yet; the repository is first asked on the first accessor call.
        iconState =
            new UninitializedIcon(new IconContext(repository, appIdentifier, fallback));
    }

    @Override
    public final String getName() {
        return iconState.getName(this);
    }

    @Override
    public final String getMimeType() {
        return iconState.getMimeType(this);
    }

    @Override
    public final byte[] getImage() {
        return iconState.getImage(this);
    }

    /**
     * Sets the new icon state of this icon.
     *
     * @param newIconState
     *        The new state of this icon.
     */
    final void setIconState(final AppIconState newIconState) {
        iconState =
            Validate.notNull(newIconState, "newIconState must not be null");
    }

    /**
     * The AppIconState interface is supposed to be implemented in all states this
     * icon might be in.
     *
     * The icon implements a state machine which will transform itself into a
     * new state once an event like getName, getMimeType or getImage is invoked.
     */
    private interface AppIconState {

        /**
         * Returns the name of the icon represented by this icon state.
         *
         * @param context
         *        The icon context, this icon state represents.
         *
         * @return A non null string representing the icon name.
         */
        String getName(final RepositoryBasedAppIcon context);

        /**
         * Returns the mime type of the icon represented by this icon state.
         *
         * @param context
         *        The icon context, this icon state represents.
         *
         * @return A non null string representing the icon mime type.
         */
        String getMimeType(final RepositoryBasedAppIcon context);

        /**
         * Returns the image of the icon represented by this icon state.
         *
         * @param context
         *        The icon context, this icon state represents.
         *
         * @return A non null array of bytes containing the icon image data.
         */
        byte[] getImage(final RepositoryBasedAppIcon context);

    }

    /**
     * The UninitializedIcon represents the state, this icon will be in after creation
     * and before the first method is invoked.
     *
     * On the first invocation this state tries to load the icon of the installed
     * app. The icon will then transform into a {@link InitializedIcon} if the load was
     * successful or into a {@link RetryLoadIconState} if the load was insuccessful.
     */
    private static final class UninitializedIcon implements AppIconState {

        /**
         * The logging facility.
         */
        private static final Logger STATE_LOGGER =
            LoggerFactory.getLogger(UninitializedIcon.class);

        private final IconContext iconContext;

        public UninitializedIcon(final IconContext context) {
            iconContext = context;
        }

        @Override
        public String getName(final RepositoryBasedAppIcon context) {
            Validate.notNull(context, "context must not be null");

            final AppIconState newIconState = initializeIconState();

            context.setIconState(newIconState);

            return newIconState.getName(context);
        }

        @Override
        public String getMimeType(final RepositoryBasedAppIcon context) {
            Validate.notNull(context, "context must not be null");

            final AppIconState newIconState = initializeIconState();

            context.setIconState(newIconState);

            return newIconState.getMimeType(context);
        }

        @Override
        public byte[] getImage(final RepositoryBasedAppIcon context) {
            Validate.notNull(context, "context must not be null");

            final AppIconState newIconState = initializeIconState();

            context.setIconState(newIconState);

            return newIconState.getImage(context);
        }

        private AppIconState initializeIconState() {
            // An app that is not installed yet is not an error; the retry state keeps checking on
            // every call.
            if (!iconContext.isAppInstalled()) {
                return new RetryLoadIconState(iconContext);
            }

            try {
                final AppConfiguration appConfiguration =
                    iconContext.getAppConfiguration();
                // The icon URL may be null when no icon path is configured.
                final String path = appConfiguration.getIconURL();

                // A null or empty icon path is treated like a failed load and leads to the retry
                // state, not to a permanent fallback.
                if (path != null && path.length() > 0) {
                    try {
                        return new InitializedIcon(appConfiguration);
                    }
                    catch (IOException e) {
                        STATE_LOGGER
                            .warn("Unable to load app icon: {}", e.getMessage(), e);
                    }
                    catch (URISyntaxException e) {
                        STATE_LOGGER
                            .warn("Unable to convert icon URL to URI: {}", e.getMessage(), e);
                    }
                    catch (Throwable t) {
                        STATE_LOGGER
                            .warn("Unable to load icon: {}", t.getMessage(), t);
                    }
                }
            }
            catch (UnknownEntityIdentifierException e) {
                STATE_LOGGER.warn(
                    "Unable to get configuration for the installed app: {}",
                    e.getMessage(), e);
            }

            // Every failure leads to RetryLoadIconState, so loading is attempted again on the next
            // request instead of never.
            return new RetryLoadIconState(iconContext);
        }

    }

    /**
     * The InitializedIcon class represents the state in which this icon
     * holds the image data loaded from the app jar.
     *
     * Icon state holding objects should be considered unmodifiable by the icon
     * which will transform its state into a state based icon state holding
     * object. Those objects must be final and their inner functionality must
     * be unmodifiable in any way.
     */
    private static final class InitializedIcon implements AppIconState {

        /**
         * The name, this icon represents.
         */
        private final String name;

        /**
         * The mime type of the icon, this instance holds a reference to.
         */
        private final String mimeType;

        /**
         * The icon image data array.
         */
        private final byte[] imageData;

        /**
         * Creates a new instance of the initialized app icon. Based on the
         * given configuration and app jar file the path to the icon will
         * be retrieved and direct access to the jar file will be obtained.
         *
         * @param configuration
         *        The app configuration the icon state has to use to obtain
         *        information bout the icons path and the app jar file.
         *
         * @throws java.io.IOException
         *         If an error occurred while loading the image.
         *
         * @throws NullPointerException
         *         If any of the provided parameters is null.
         *
         * @throws URISyntaxException
         *         If the URL of the jar could not transformed into a URI object.
         */
        public InitializedIcon(final AppConfiguration configuration)
            throws URISyntaxException, IOException {

            // A jar URL that is not a valid URI throws URISyntaxException; a non file URI makes
            // the File constructor throw IllegalArgumentException.
            this(
                configuration.getIconURL(),
                new File(configuration.getJarURL().toURI()));
        }

        /**
         * Creates a new instance of the initialized app icon.
         *
         * @param iconPath
         *        The path pointing to the icon the icon has to represent,
         *        containing the absolute path within the given jar file.
         *
         * @param appJar
         *        The jar file holding the image.
         *
         * @throws java.io.IOException
         *         If an error occurred while loading the image.
         *
         * @throws NullPointerException
         *         If any of the provided parameters is null.
         */
        public InitializedIcon(final String iconPath, final File appJar)
            throws IOException {

            Validate.notNull(iconPath, "iconPath must not be null");
            Validate.notNull(appJar, "appJar must not be null");
            // An empty path throws IllegalArgumentException, which the retry state catches and
            // answers with the fallback.
            Validate.notEmpty(iconPath, "iconPath must not be empty");

            final int beginIndex = iconPath.lastIndexOf("/");

            // The name keeps the leading slash: "icons/app.png" gives "/app.png"; a path with no
            // slash is used whole.
            name = beginIndex > 0 ? iconPath.substring(beginIndex) : iconPath;
            mimeType = StaticResources.guessContentType(iconPath);

            imageData = loadImageData(iconPath, appJar);
        }

        /**
         * Loads the image data from the given file. Assumes that the file exists.
         *
         * @param iconPath
         *        The icons path inside the jar file.
         *
         * @param appJar
         *        The jar file holding the icon.
         *
         * @return The loaded image data from the iconPath.
         *
         * @throws IOException
         *         If an error occurred while loading the image.
         *
         * @throws NullPointerException
         *         If any of the provided parameters is null.
         */
        private static byte[] loadImageData(final String iconPath, final File appJar)
            throws IOException {

            // The jar is opened per load and always closed in finally; no handle is kept after
            // construction.
            final JarFile appJarFile = new JarFile(appJar);

            try {
                final ZipEntry entry = appJarFile.getEntry(iconPath);

                // A missing entry becomes an IOException, so the retry state falls back instead of
                // keeping an empty icon.
                if (entry == null) {
                    throw new IOException(String.format(
                        "Jar '%s' does not contain the entry '%s'", appJar, iconPath));
                }

                final InputStream inputStream = appJarFile.getInputStream(entry);

                try {
                    return IOUtils.toByteArray(inputStream);
                }
                finally {
                    inputStream.close();
                }
            }
            finally {
                appJarFile.close();
            }
        }

        @Override
        public String getName(final RepositoryBasedAppIcon context) {
            return name;
        }

        @Override
        public String getMimeType(final RepositoryBasedAppIcon context) {
            return mimeType;
        }

        @Override
        public byte[] getImage(final RepositoryBasedAppIcon context) {
            // A copy is returned so the loaded data stays unchanged.
            return ArrayUtils.clone(imageData);
        }

    }

    /**
     * The RetryLoadIconState represents the state of an icon, which tries whenever
     * one of the AppIcons accessor functions get invoked to load the icon.
     */
    private static final class RetryLoadIconState implements AppIconState {

        /**
         * The logging facility
         */
        private static final Logger STATE_LOGGER =
            LoggerFactory.getLogger(RetryLoadIconState.class);

        private final IconContext iconContext;

        RetryLoadIconState(final IconContext context) {
            iconContext = context;
        }

        @Override
        public String getName(final RepositoryBasedAppIcon context) {
            // Each accessor call reads the repository and possibly the jar until a load succeeds,
            // so repeated calls on an icon that is never loadable do this work every time.
            if (iconContext.isAppInstalled()) {
                try {
                    final AppIconState newState =
                        new InitializedIcon(iconContext.getAppConfiguration());

                    // Switching to the loaded state ends the retries; later calls are answered
                    // from memory.
                    context.setIconState(newState);

                    return newState.getName(context);
                }
                catch (URISyntaxException e) {
                    STATE_LOGGER.trace(
                        "Unable to convert app icon URL to URI: {}",
                        e.getMessage(), e);
                }
                catch (IOException e) {
                    STATE_LOGGER.trace("Unable to read image data: {}", e.getMessage(), e);
                }
                catch (IllegalArgumentException e) {
                    // e.g. the installed app has no icon path configured
                    STATE_LOGGER.trace("Unable to load app icon: {}", e.getMessage(), e);
                }
                catch (UnknownEntityIdentifierException e) {
                    STATE_LOGGER
                        .warn("Installed app reported as unknown: {}", e.getMessage(), e);
                }
            }

            // Reached when the app is missing or loading failed; the state stays as it is so the
            // next call tries again.
            return iconContext.getFallbackIconName();
        }

        @Override
        public String getMimeType(final RepositoryBasedAppIcon context) {
            if (iconContext.isAppInstalled()) {
                try {
                    final AppIconState newState =
                        new InitializedIcon(iconContext.getAppConfiguration());

                    context.setIconState(newState);

                    return newState.getMimeType(context);
                }
                catch (URISyntaxException e) {
                    STATE_LOGGER.trace(
                        "Unable to convert app icon URL to URI: {}",
                        e.getMessage(), e);
                }
                catch (IOException e) {
                    STATE_LOGGER.trace("Unable to read image data: {}", e.getMessage(), e);
                }
                catch (IllegalArgumentException e) {
                    // e.g. the installed app has no icon path configured
                    STATE_LOGGER.trace("Unable to load app icon: {}", e.getMessage(), e);
                }
                catch (UnknownEntityIdentifierException e) {
                    STATE_LOGGER
                        .warn("Installed app reported as unknown: {}", e.getMessage(), e);
                }
            }

            // Same fallback as in getName: the state stays unchanged for another attempt.
            return iconContext.getFallbackIconMimeType();
        }

        @Override
        public byte[] getImage(final RepositoryBasedAppIcon context) {
            if (iconContext.isAppInstalled()) {
                try {
                    final AppIconState newState =
                        new InitializedIcon(iconContext.getAppConfiguration());

                    context.setIconState(newState);

                    return newState.getImage(context);
                }
                catch (URISyntaxException e) {
                    STATE_LOGGER.trace(
                        "Unable to convert app icon URL to URI: {}",
                        e.getMessage(), e);
                }
                catch (IOException e) {
                    STATE_LOGGER.trace("Unable to read image data: {}", e.getMessage(), e);
                }
                catch (IllegalArgumentException e) {
                    // e.g. the installed app has no icon path configured
                    STATE_LOGGER.trace("Unable to load app icon: {}", e.getMessage(), e);
                }
                catch (UnknownEntityIdentifierException e) {
                    STATE_LOGGER
                        .warn("Installed app reported as unknown: {}", e.getMessage(), e);
                }
            }

            // Same fallback as in getName; the fallback image is returned as the fallback provides
            // it.
            return iconContext.getFallbackIconImage();
        }

    }

    /**
     * Instances of this class represent the context of the icon for every AppIconState
     * implementation.
     */
    private static class IconContext {

        /**
         * The repository the app icon uses to get the application
         * specific data required.
         */
        private final BinaryRepository<AppIdentifier, AppConfiguration>
            appRepository;

        /**
         * The identifier of the app this icon represents.
         */
        private final AppIdentifier appIdentifier;

        /**
         * The fall back instance of the AppIcon interface to be used if
         * some of the icons functionality cannot be loaded.
         */
        private final AppIcon fallbackIcon;

        IconContext(
            final BinaryRepository<AppIdentifier, AppConfiguration> repository,
            final AppIdentifier identifier, final AppIcon fallbackIcon) {

            // No null checks here; the outer constructor already validated all three arguments.
            appRepository = repository;
            appIdentifier = identifier;
            this.fallbackIcon = fallbackIcon;
        }

        /**
         * Checks whether the application, this icon represents is currently
         * installed in the app repository.
         *
         * @return True if the represented application of this icon can be resolved
         *         within the apps repository.
         */
        final boolean isAppInstalled() {
            // Queried on every call so an app installed later is picked up without rebuilding the
            // icon.
            return appRepository.isInstalled(appIdentifier);
        }

        /**
         * Returns the app configuration of the installed application including all
         * of its properties.
         *
         * @return The apps configuration of currently installed app in the
         *         repository this implementation was constructed with.
         *
         * @throws de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException
         *         If the app with the given identifier can not be found in the
         *         application repository.
         */
        final AppConfiguration getAppConfiguration()
            throws UnknownEntityIdentifierException {

            return appRepository.getConfiguration(appIdentifier);
        }

        /**
         * Returns the name of the fall back icon.
         *
         * @return A non null string associated with the fall back icon.
         */
        public final String getFallbackIconName() {
            return fallbackIcon.getName();
        }

        /**
         * Returns the mime type of the fall back icon.
         *
         * @return A non null string associated with the fall back icon.
         */
        public final String getFallbackIconMimeType() {
            return fallbackIcon.getMimeType();
        }

        /**
         * Returns the image data of the fall back icon.
         *
         * @return A non null array of bytes containing the fall back icons image data.
         */
        public final byte[] getFallbackIconImage() {
            return fallbackIcon.getImage();
        }

    }

}
