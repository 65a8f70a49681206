package de.syrazo.runtime.service.appmanagement.impl.icons;

import de.syrazo.runtime.service.appmanagement.AppIcon;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents an instance of an application icon, which will be
 * loaded per URL connection.
 *
 * The icon will use a icon request handling strategy which will be replaced
 * if an error occurred on a request.
 */
public class RemoteAppIcon implements AppIcon {

    /**
     * Not synchronized; concurrent first calls may each download the icon.
     */
    private AppIconState iconState;

    /**
     * Creates a new remote icon.
     *
     * @param iconUrl
     *        The url to the remote application icon.
     *
     * @param fallbackIcon
     *        The fall back icon instance used always when an error occurs.
     */
    public RemoteAppIcon(final URL iconUrl, final AppIcon fallbackIcon) {
        // Null URL or fallback is rejected by IconContext here, before any download is tried.
        iconState = new UninitializedIcon(new IconContext(fallbackIcon, iconUrl));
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
        String getName(final RemoteAppIcon context);

        /**
         * Returns the mime type of the icon represented by this icon state.
         *
         * @param context
         *        The icon context, this icon state represents.
         *
         * @return A non null string representing the icon mime type.
         */
        String getMimeType(final RemoteAppIcon context);

        /**
         * Returns the image of the icon represented by this icon state.
         *
         * @param context
         *        The icon context, this icon state represents.
         *
         * @return A non null array of bytes containing the icon image data.
         */
        byte[] getImage(final RemoteAppIcon context);

    }

    /**
     * The UninitializedIcon represents the state, this icon will be in after creation
     * and before the first method is invoked.
     *
     * On the first invocation this state tries to download the icon. The icon will
     * then transform into a {@link InitializedIcon} if the load was
     * successful or into a {@link NoIcon} if the load was insuccessful.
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
        public String getName(final RemoteAppIcon stateContext) {
            Validate.notNull(stateContext, "stateContext must not be null");

            // The state is replaced before delegating, so the download happens at most once per
            // icon.
            final AppIconState newIconState = initializeIconState();

            stateContext.setIconState(newIconState);

            return newIconState.getName(stateContext);
        }

        @Override
        public String getMimeType(final RemoteAppIcon context) {
            Validate.notNull(context, "iconContext must not be null");

            final AppIconState newIconState = initializeIconState();

            context.setIconState(newIconState);

            return newIconState.getMimeType(context);
        }

        @Override
        public byte[] getImage(final RemoteAppIcon context) {
            Validate.notNull(context, "context must not be null");

            final AppIconState newIconState = initializeIconState();

            context.setIconState(newIconState);

            return newIconState.getImage(context);
        }

        /**
         * Only IOException leads to NoIcon; a runtime exception propagates to the caller and
         * leaves this state in place, so the next call tries again.
         */
        private AppIconState initializeIconState() {
            try {
                return new InitializedIcon(iconContext.getIconURL());
            }
            catch (IOException e) {
                STATE_LOGGER.warn("Unable to load app icon: {}", e.getMessage(), e);
            }

            // NoIcon never retries, so a single failed download makes the fallback permanent for
            // this icon.
            return new NoIcon(iconContext);
        }

    }

    /**
     * The InitializedIcon class represents the state in which this icon
     * holds a reference a fully downloaded icon.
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
         * Creates a new instance of the initialized app icon and initializes
         * the app icons memory.
         *
         * @param iconURL
         *        The icon URL this object should download.
         *
         * @throws java.io.IOException
         *         If an error occurred while loading the image.
         *
         * @throws NullPointerException
         *         If any of the provided parameters is null.
         */
        public InitializedIcon(final URL iconURL)
            throws IOException {

            Validate.notNull(iconURL, "iconURL must not be null");

            // Opening the connection may not yet contact the server; the request is sent by
            // getContentType or getInputStream.
            final URLConnection urlConnection = iconURL.openConnection();

            // getFile keeps the path and any query, for example "/img/a.png?v=2", not just the
            // file name.
            name = iconURL.getFile();
            // Taken from the server response and may be null if the server sends no content type.
            mimeType = urlConnection.getContentType();

            imageData = downloadImage(urlConnection);
        }

        /**
         * Downloads the image from the given URL connection.
         *
         * @param urlConnection
         *        The url connection to the server providing the icon.
         *
         * @return The downloaded image from the urlConnection.
         *
         * @throws IOException
         *         If an error occurred while loading the image.
         */
        private byte[] downloadImage(final URLConnection urlConnection)
            throws IOException {

            assert urlConnection != null : "urlConnection must not be null";

            // Always closed in finally so the connection's stream is released even if the read
            // fails.
            final InputStream inputStream = urlConnection.getInputStream();

            try {
                return IOUtils.toByteArray(inputStream);
            }
            finally {
                inputStream.close();
            }
        }

        @Override
        public String getName(final RemoteAppIcon context) {
            return name;
        }

        @Override
        public String getMimeType(final RemoteAppIcon context) {
            return mimeType;
        }

        @Override
        public byte[] getImage(final RemoteAppIcon context) {
            // A copy is returned so the downloaded data stays unchanged.
            return ArrayUtils.clone(imageData);
        }

    }

    /**
     * Instances of the NoIcon class represents the state in which this icon
     * will permanently use its fall back icons implementation.
     *
     * The icon will be in this state if an error occurred during
     * the load of the icons content.
     */
    private static final class NoIcon implements AppIconState {

        private final IconContext iconContext;

        public NoIcon(final IconContext context) {
            iconContext = context;
        }

        @Override
        public String getName(final RemoteAppIcon context) {
            // Each call asks the fallback anew, so changes in the fallback show through.
            return iconContext.getFallbackIconName();
        }

        @Override
        public String getMimeType(final RemoteAppIcon context) {
            return iconContext.getFallbackIconMimeType();
        }

        @Override
        public byte[] getImage(final RemoteAppIcon context) {
            return iconContext.getFallbackIconImage();
        }

    }

    /**
     * Instances of this class represent the context of the icon for every AppIconState
     * implementation.
     */
    private static class IconContext {

        /**
         * The fall back instance of the AppIcon interface to be used if
         * some of the icons functionality cannot be loaded.
         */
        private final AppIcon fallbackIcon;

        /**
         * The url used to download the icon.
         */
        private final URL iconURL;

        /**
         * Both values are required; every later state relies on them being non null.
         */
        IconContext(final AppIcon fallback, final URL icon) {
            fallbackIcon = Validate.notNull(fallback, "fallback must not be null");
            iconURL = Validate.notNull(icon, "icon must not be null");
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

        /**
         * Returns the URL used to download the icon. This method
         * returns always a non null URL object.
         *
         * @return A non null URL object of the icon to download.
         */
        public final URL getIconURL() {
            return iconURL;
        }

    }

}
