/*
 * Provides an app icon whose image is downloaded lazily from a URL, falling back to another icon
 * if loading fails. Each instance starts with its own uninitialized state, which holds an
 * IconContext with the URL and fallback. On the first getter call, that state tries the download
 * and installs either a loaded state with the name, content type and bytes, or a NoIcon state that
 * forwards to the fallback. Every later call delegates to the installed state.
 */
package de.syrazo.runtime.service.appmanagement.impl.icons;

import de.syrazo.runtime.service.appmanagement.AppIcon;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link AppIcon} implementation that obtains its image data from a remote destination.
 */
public class RemoteAppIcon implements AppIcon {

    /**
     * State pattern for loading the image data.
     */
    private static interface AppIconState {

        byte[] getImage(RemoteAppIcon context);

        String getMimeType(RemoteAppIcon context);

        String getName(RemoteAppIcon context);

    }

    /**
     * Bundles the URL and the fallback, so the uninitialized and no-icon states do not need fields
     * on the outer icon.
     */
    private static class IconContext {

        private final AppIcon fallbackIcon;
        private final URL iconURL;


        IconContext(AppIcon fallback, URL icon) {
            this.fallbackIcon = Objects.requireNonNull(fallback, "fallback must not be null");
            this.iconURL = Objects.requireNonNull(icon, "icon must not be null");
        }


        public final byte[] getFallbackIconImage() {
            return this.fallbackIcon.getImage();
        }

        public final String getFallbackIconMimeType() {
            return this.fallbackIcon.getMimeType();
        }

        public final String getFallbackIconName() {
            return this.fallbackIcon.getName();
        }

        public final URL getIconURL() {
            return this.iconURL;
        }

    }

    private static final class InitializedIcon implements AppIconState {

        private final String name;
        private final String mimeType;
        private final byte[] imageData;


        /**
         * The content type is read before the download. getFile keeps the query string, so a URL
         * with path /img/a.png and query v=2 yields the name /img/a.png?v=2. The MIME type is
         * whatever the connection reports, and URLConnection returns null when it is unknown.
         */
        public InitializedIcon(URL iconURL) throws IOException {
            Objects.requireNonNull(iconURL, "iconURL must not be null");

            URLConnection urlConnection = iconURL.openConnection();
            this.name = iconURL.getFile();
            this.mimeType = urlConnection.getContentType();
            this.imageData = downloadImage(urlConnection);
        }


        @Override
        public byte[] getImage(RemoteAppIcon context) {
            // Returns a copy, so callers cannot change the cached bytes.
            return ArrayUtils.clone(this.imageData);
        }

        @Override
        public String getMimeType(RemoteAppIcon context) {
            return this.mimeType;
        }

        @Override
        public String getName(RemoteAppIcon context) {
            return this.name;
        }


        /**
         * Reads the whole response body into memory and closes the stream even if reading fails.
         */
        private byte[] downloadImage(URLConnection urlConnection) throws IOException {
            assert urlConnection != null : "urlConnection must not be null";

            InputStream inputStream = urlConnection.getInputStream();
            try {
                return IOUtils.toByteArray(inputStream);
            } finally {
                inputStream.close();
            }
        }
    }

    /**
     * Installed after a failed download. It answers every call from the fallback icon on each
     * access.
     */
    private static final class NoIcon implements AppIconState {

        private final IconContext iconContext;


        public NoIcon(IconContext context) {
            this.iconContext = context;
        }


        @Override
        public byte[] getImage(RemoteAppIcon context) {
            return this.iconContext.getFallbackIconImage();
        }

        @Override
        public String getMimeType(RemoteAppIcon context) {
            return this.iconContext.getFallbackIconMimeType();
        }

        @Override
        public String getName(RemoteAppIcon context) {
            return this.iconContext.getFallbackIconName();
        }

    }

    /**
     * Unlike the JAR-based icon, this state carries per-icon data in its IconContext, so each
     * RemoteAppIcon gets its own instance.
     */
    private static final class UninitializedIcon implements AppIconState {

        private static final Logger STATE_LOGGER = LoggerFactory.getLogger(UninitializedIcon.class);


        private final IconContext iconContext;


        public UninitializedIcon(IconContext context) {
            this.iconContext = context;
        }


        @Override
        public byte[] getImage(RemoteAppIcon context) {
            Objects.requireNonNull(context, "context must not be null");

            AppIconState newIconState = initializeIconState();
            // The state is swapped before delegating, so the download runs on the first call only
            // when it succeeds or fails with an IOException.
            context.setIconState(newIconState);

            return newIconState.getImage(context);
        }

        @Override
        public String getMimeType(RemoteAppIcon context) {
            Objects.requireNonNull(context, "iconContext must not be null");

            AppIconState newIconState = initializeIconState();
            context.setIconState(newIconState);

            return newIconState.getMimeType(context);
        }

        @Override
        public String getName(RemoteAppIcon stateContext) {
            Objects.requireNonNull(stateContext, "stateContext must not be null");

            AppIconState newIconState = initializeIconState();
            stateContext.setIconState(newIconState);

            return newIconState.getName(stateContext);
        }


        /**
         * Only an IOException is caught and logged. Any other exception escapes to the caller with
         * the state left unchanged, so the next getter call tries the download again.
         */
        private AppIconState initializeIconState() {
            try {
                return new InitializedIcon(this.iconContext.getIconURL());
            } catch (IOException e) {
                STATE_LOGGER.warn("Unable to load app icon: {}", e.getMessage(), e);
            }

            return new NoIcon(this.iconContext);
        }
    }


    private AppIconState iconState;


    /**
     * <b>NOTE:</b> The loading of the icon image is delayed until it's first usage, that means it will be loaded
     * lazily.
     * 
     * @param iconUrl
     *            where the image can be downloaded.
     * @param fallbackIcon
     *            from which the name as well as MIME type information will be used, in case the icon cannot be loaded.
     */
    public RemoteAppIcon(URL iconUrl, AppIcon fallbackIcon) {
        // IconContext rejects a null URL or fallback, so invalid arguments fail here rather than
        // on first use.
        this.iconState = new UninitializedIcon(new IconContext(fallbackIcon, iconUrl));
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
     * Called by the uninitialized state to install the loaded or no-icon state.
     */
    final void setIconState(AppIconState newIconState) {
        this.iconState = Objects.requireNonNull(newIconState, "newIconState must not be null");
    }

}
