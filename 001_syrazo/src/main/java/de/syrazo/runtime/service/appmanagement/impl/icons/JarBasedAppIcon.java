package de.syrazo.runtime.service.appmanagement.impl.icons;

import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.service.appmanagement.AppIcon;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents of an application icon which can be loaded from a jar file.
 * The icon will be loaded from the jar file provided in the constructor.
 *
 * This icon will use an icon request handling strategy which will be replaced once
 * an error occurred.
 */
public class JarBasedAppIcon implements AppIcon {

    /**
     * The jar file used to load the icon.
     */
    private final File file;

    /**
     * The path to the icon in the jar file.
     */
    private final String path;

    /**
     * The fall back icons implementation used if an error occurred once.
     */
    private final AppIcon fallbackIcon;

    /**
     * Not synchronized or volatile; concurrent first calls may each load the jar, and the last
     * state set wins.
     */
    private AppIconState iconState;

    /**
     * All three arguments are required; a null throws at construction instead of on the first icon
     * request.
     */
    public JarBasedAppIcon(final File jarFile, final String iconPath, final AppIcon fallBack) {
        file = Validate.notNull(jarFile, "jarFile must not be null");
        path = Validate.notNull(iconPath, "iconPath must not be null");
        fallbackIcon = Validate.notNull(fallBack, "fallBack must not be null");

        // Loading is deferred until the first getName, getMimeType or getImage call.
        iconState = AppIconState.UNINITIALIZED;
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
     * Returns the fall back instance of the AppIcon interface to be used if
     * some of the icons functionality cannot be loaded.
     *
     * @return The fall back icon implementation to use in failure cases.
     */
    final AppIcon getFallbackIcon() {
        return fallbackIcon;
    }

    final String getPath() {
        return path;
    }

    final File getJarFile() {
        return file;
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
         * UNINITIALIZED is the {@link AppIconState} object in which every icon
         * will be created.
         */
        AppIconState UNINITIALIZED = new UninitializedIcon();

        /**
         * UNLOADABLE is the {@link AppIconState} object whenever an icon failed to
         * load. Using this state prevents the icon from trying to load
         * more than once.
         */
        AppIconState UNLOADABLE = new UnLoadableIcon();

        /**
         * Returns the name of the icon represented by this icon state.
         *
         * @param context
         *        The icon context, this icon state represents.
         *
         * @return A non null string representing the icon name.
         */
        String getName(final JarBasedAppIcon context);

        /**
         * Returns the mime type of the icon represented by this icon state.
         *
         * @param context
         *        The icon context, this icon state represents.
         *
         * @return A non null string representing the icon mime type.
         */
        String getMimeType(final JarBasedAppIcon context);

        /**
         * Returns the image of the icon represented by this icon state.
         *
         * @param context
         *        The icon context, this icon state represents.
         *
         * @return A non null array of bytes containing the icon image data.
         */
        byte[] getImage(final JarBasedAppIcon context);

    }

    /**
     * The UninitializedIcon represents the state this icon is in after its
     * creation and before the first method is invoked.
     *
     * On the first invocation this state tries to load the icon from the jar file.
     * The icon will then transform into a {@link InitializedIcon}, if the load was
     * successful, or into a {@link UnLoadableIcon} if the load was insuccessful.
     */
    private static final class UninitializedIcon implements AppIconState {

        /**
         * The logging facility.
         */
        private static final Logger STATE_LOGGER =
            LoggerFactory.getLogger(UninitializedIcon.class);

        public UninitializedIcon() {
        }

        @Override
        public String getName(final JarBasedAppIcon context) {
            // Validated before loading, so a null context fails fast without touching the jar.
            Validate.notNull(context, "context must not be null");

            // The state is replaced before delegating, so this state is used at most once per icon
            // and the jar is opened only once.
            final AppIconState newIconState = initializeIconState(context);

            context.setIconState(newIconState);

            return newIconState.getName(context);
        }

        @Override
        public String getMimeType(final JarBasedAppIcon context) {
            Validate.notNull(context, "context must not be null");

            final AppIconState newIconState = initializeIconState(context);

            context.setIconState(newIconState);

            return newIconState.getMimeType(context);
        }

        @Override
        public byte[] getImage(final JarBasedAppIcon context) {
            Validate.notNull(context, "context must not be null");

            final AppIconState newIconState = initializeIconState(context);

            context.setIconState(newIconState);

            return newIconState.getImage(context);
        }

        /**
         * An empty path skips loading and goes straight to the fallback. Any Throwable, including
         * runtime errors, is logged and also ends in UNLOADABLE, which never retries.
         */
        private static AppIconState initializeIconState(final JarBasedAppIcon context) {
            assert context != null : "context must not be null";

            if (context.getPath().length() > 0) {
                try {
                    return new InitializedIcon(context.getPath(), context.getJarFile());
                }
                catch (Throwable t) {
                    STATE_LOGGER.error("Unable to load app icon: {}", t.getMessage(), t);
                }
            }

            return AppIconState.UNLOADABLE;
        }

    }

    /**
     * The InitializedIcon class represents the state in which this icon
     * holds the image data loaded from the jar file.
     *
     * The icon states holding objects, which transform the app icon from one
     * state to another one has to be final and non modifiable in any way.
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
         * Creates a new instance of the initialized app icon and initializes
         * the app icons memory.
         *
         * @param iconPath
         *        The path to the icon the icon has to represent.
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

            // Null and empty checks come first, so InitializedIcon is never built with a path that
            // would yield an empty name.
            Validate.notNull(iconPath, "iconPath must not be null");
            Validate.notNull(appJar, "appJar must not be null");
            Validate.notEmpty(iconPath, "iconPath must not be empty");

            // The name keeps the leading slash: "icons/app.png" gives "/app.png". A path with no
            // slash, or with only a leading one at index 0, is used whole.
            final int beginIndex = iconPath.lastIndexOf("/");

            name = beginIndex > 0 ? iconPath.substring(beginIndex) : iconPath;
            // The mime type is guessed from the path only, not read from the image data.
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

            // The jar is opened per load and always closed in finally, so no file handle stays
            // open after construction.
            final JarFile appJarFile = new JarFile(appJar);

            try {
                final ZipEntry entry = appJarFile.getEntry(iconPath);

                // A missing entry is turned into an IOException so the caller falls back the same
                // way as on a read error.
                if (entry == null) {
                    throw new IOException("Icon not found in jar file: " + iconPath);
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
        public String getName(final JarBasedAppIcon context) {
            return name;
        }

        @Override
        public String getMimeType(final JarBasedAppIcon context) {
            return mimeType;
        }

        @Override
        public byte[] getImage(final JarBasedAppIcon context) {
            // A copy is returned so the stored image stays unchanged.
            return ArrayUtils.clone(imageData);
        }

    }

    /**
     * Instances of the UnLoadableIcon class represents the state in which this icon
     * will permanently use its fall back icons implementation.
     *
     * The icon will be in this state if no icon exists or an error occurred during
     * the load of the icons content.
     */
    private static final class UnLoadableIcon implements AppIconState {

        public UnLoadableIcon() {
        }

        /**
         * Every call is forwarded to the fallback; the jar is never read again.
         */
        @Override
        public String getName(final JarBasedAppIcon context) {
            return context.getFallbackIcon().getName();
        }

        @Override
        public String getMimeType(final JarBasedAppIcon context) {
            return context.getFallbackIcon().getMimeType();
        }

        @Override
        public byte[] getImage(final JarBasedAppIcon context) {
            return context.getFallbackIcon().getImage();
        }

    }

}
