/*
 * Provides an app icon whose image is read lazily from an entry inside a JAR file, with name and
 * MIME type derived from the entry path. The public getters delegate to the current state object,
 * passing the icon itself as context. The shared uninitialized state tries to load on the first
 * call, then installs either a loaded state holding the bytes or the unloadable state, which
 * forwards to the fallback icon. Loading is therefore attempted at most once per icon, and a
 * failure is never retried.
 */
package de.syrazo.runtime.service.appmanagement.impl.icons;

import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.service.appmanagement.AppIcon;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link AppIcon} implementation that obtains its image data from a JAR file.
 */
public class JarBasedAppIcon implements AppIcon {

    /**
     * State pattern for loading the image data.
     */
    private static interface AppIconState {

        /**
         * Both constants hold no per-icon data. All icons share these singletons and read their
         * own file, path and fallback through the context argument.
         */
        AppIconState UNINITIALIZED = new UninitializedIcon();

        AppIconState UNLOADABLE = new UnLoadableIcon();


        byte[] getImage(JarBasedAppIcon context);

        String getMimeType(JarBasedAppIcon context);

        String getName(JarBasedAppIcon context);

    }

    /**
     * Holds the name, MIME type and bytes read once at construction. The constructor throws if the
     * entry is missing or cannot be read.
     */
    private static final class InitializedIcon implements AppIconState {

        private final String name;
        private final String mimeType;
        private final byte[] imageData;


        public InitializedIcon(String iconPath, File appJar) throws IOException {
            Objects.requireNonNull(iconPath, "iconPath must not be null");
            Objects.requireNonNull(appJar, "appJar must not be null");
            Validate.notEmpty(iconPath, "iconPath must not be empty");

            // For "icons/app.png", index 5 gives the name "/app.png", keeping the slash. For
            // "app.png" the index is -1, and for "/app.png" it is 0, so both keep the whole path.
            int beginIndex = iconPath.lastIndexOf("/");
            this.name = (beginIndex > 0 ? iconPath.substring(beginIndex) : iconPath);
            this.mimeType = StaticResources.guessContentType(iconPath);
            this.imageData = loadImageData(iconPath, appJar);
        }


        /**
         * Opens the JAR, reads one entry fully into memory and closes the stream and the file in
         * finally blocks, so no file handle stays open after loading. A missing entry is reported
         * as an IOException.
         */
        private static byte[] loadImageData(String iconPath, File appJar) throws IOException {
            JarFile appJarFile = new JarFile(appJar);
            try {
                ZipEntry entry = appJarFile.getEntry(iconPath);
                if (entry == null) {
                    throw new IOException("Icon not found in jar file: " + iconPath);
                }

                InputStream inputStream = appJarFile.getInputStream(entry);
                try {
                    return IOUtils.toByteArray(inputStream);
                } finally {
                    inputStream.close();
                }
            } finally {
                appJarFile.close();
            }
        }

        @Override
        public byte[] getImage(JarBasedAppIcon context) {
            // Returns a copy, so a caller that changes the array cannot alter the cached image
            // returned to others.
            return ArrayUtils.clone(this.imageData);
        }

        @Override
        public String getMimeType(JarBasedAppIcon context) {
            return this.mimeType;
        }

        @Override
        public String getName(JarBasedAppIcon context) {
            return this.name;
        }

    }

    private static final class UninitializedIcon implements AppIconState {

        private static final Logger STATE_LOGGER = LoggerFactory.getLogger(UninitializedIcon.class);


        public UninitializedIcon() {
            super();
        }


        /**
         * An empty path skips opening the JAR and goes straight to the unloadable state. Any
         * Throwable from loading, including I/O errors and a missing entry, is logged and also
         * leads to the unloadable state.
         */
        private static AppIconState initializeIconState(JarBasedAppIcon context) {
            assert context != null : "context must not be null";

            if (!context.getPath().isEmpty()) {
                try {
                    return new InitializedIcon(context.getPath(), context.getJarFile());
                } catch (Throwable t) {
                    STATE_LOGGER.error("Unable to load app icon: {}", t.getMessage(), t);
                }
            }

            return AppIconState.UNLOADABLE;
        }


        @Override
        public byte[] getImage(JarBasedAppIcon context) {
            Objects.requireNonNull(context, "context must not be null");

            AppIconState newIconState = initializeIconState(context);
            // Replacing the state before delegating means later calls use the result directly
            // instead of reading the JAR again.
            context.setIconState(newIconState);

            return newIconState.getImage(context);
        }

        @Override
        public String getMimeType(JarBasedAppIcon context) {
            Objects.requireNonNull(context, "context must not be null");

            AppIconState newIconState = initializeIconState(context);
            context.setIconState(newIconState);

            return newIconState.getMimeType(context);
        }

        @Override
        public String getName(JarBasedAppIcon context) {
            Objects.requireNonNull(context, "context must not be null");

            AppIconState newIconState = initializeIconState(context);
            context.setIconState(newIconState);

            return newIconState.getName(context);
        }

    }

    /**
     * Delegates every call to the fallback icon, including the image, not only the name and MIME
     * type.
     */
    private static final class UnLoadableIcon implements AppIconState {

        public UnLoadableIcon() {
            super();
        }


        @Override
        public byte[] getImage(JarBasedAppIcon context) {
            return context.getFallbackIcon().getImage();
        }

        @Override
        public String getMimeType(JarBasedAppIcon context) {
            return context.getFallbackIcon().getMimeType();
        }

        @Override
        public String getName(JarBasedAppIcon context) {
            return context.getFallbackIcon().getName();
        }

    }


    private final File file;
    private final String path;
    private final AppIcon fallbackIcon;

    /**
     * Starts as the shared uninitialized state and is replaced once, on the first call to any
     * getter.
     */
    private AppIconState iconState;


    /**
     * <b>NOTE:</b> The loading of the icon image is delayed until it's first usage, that means it will be loaded
     * lazily.
     * 
     * @param jarFile
     *            containing the icon
     * @param iconPath
     *            in the jar
     * @param fallBack
     *            from which the name as well as MIME type information will be used, in case the icon cannot be loaded.
     */
    public JarBasedAppIcon(File jarFile, String iconPath, AppIcon fallBack) {
        this.file = Objects.requireNonNull(jarFile, "jarFile must not be null");
        this.path = Objects.requireNonNull(iconPath, "iconPath must not be null");
        this.fallbackIcon = Objects.requireNonNull(fallBack, "fallBack must not be null");

        this.iconState = AppIconState.UNINITIALIZED;
    }


    @Override
    public final byte[] getImage() {
        return this.iconState.getImage(this);
    }

    @Override
    public final String getMimeType() {
        return this.iconState.getMimeType(this);
    }

    @Override
    public final String getName() {
        return this.iconState.getName(this);
    }


    /**
     * Package-level accessors used by the state classes to reach this icon's data.
     */
    final AppIcon getFallbackIcon() {
        return this.fallbackIcon;
    }

    final File getJarFile() {
        return this.file;
    }

    final String getPath() {
        return this.path;
    }


    final void setIconState(AppIconState newIconState) {
        this.iconState = Objects.requireNonNull(newIconState, "newIconState must not be null");
    }
}
