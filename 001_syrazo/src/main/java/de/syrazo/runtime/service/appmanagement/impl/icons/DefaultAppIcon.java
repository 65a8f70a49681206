package de.syrazo.runtime.service.appmanagement.impl.icons;

import de.syrazo.runtime.service.appmanagement.AppIcon;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents an instance of an application icon, which will be
 * used to replace missing application icons.
 *
 * This default app icon never returns null; if its image cannot be loaded,
 * an empty image is returned.
 *
 * Each instance loads the graphical content once when it is created.
 */
public class DefaultAppIcon implements AppIcon {

	/**
	 * The logger facility
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultAppIcon.class);

	/**
	 * The name of the graphical file containing the default app icon.
	 */
	private static final String DEFAULT_APP_ICON_NAME = "default-app-icon.svg";

	/**
	 * The mime type associated with the system default icon.
	 */
	private static final String DEFAULT_APP_ICON_MIME_TYPE = "image/svg+xml";

	/**
	 * The default app icon image data.
	 */
	private final byte[] defaultAppIcon;

	/**
	 * The image is read once here; a missing or unreadable resource leaves an empty array, so
	 * later calls never fail.
	 */
	public DefaultAppIcon() {
		defaultAppIcon = loadDefaultAppIcon();
	}

	@Override
	public final String getName() {
		return DEFAULT_APP_ICON_NAME;
	}

	@Override
	public final String getMimeType() {
		return DEFAULT_APP_ICON_MIME_TYPE;
	}

	@Override
	public final byte[] getImage() {
		LOGGER.trace(
			"The default app icon was requested. "
				+ "Returning a copy of the image data.");

		// A copy is returned so callers cannot alter the shared image data.
		return ArrayUtils.clone(defaultAppIcon);
	}

	/**
	 * Loads the system default app icon and stores it in memory.
	 * If the icon can not be loaded an empty byte array will be returned.
	 * The returned icon must still be cloned in order to prevent changes to
	 * be made to the internal memory icon.
	 *
	 * @return The loaded system default app icon or a byte array containing
	 *         no data if the data could not be loaded.
	 */
	private static byte[] loadDefaultAppIcon() {
		// Resolved through the system class loader, so the file must be on the system class path;
		// a resource visible only to another loader is not found.
		try {
			// Let the system class loader find a stream to the default app icon.
			final InputStream iconStream = ClassLoader
				.getSystemResourceAsStream(DEFAULT_APP_ICON_NAME);

			if (iconStream != null) {
				try {
					// Closing in finally releases the stream even when reading fails; that failure
					// is then caught below and logged.
					return IOUtils.toByteArray(iconStream);
				}
				finally {
					iconStream.close();
				}
			}
		}
		catch (IOException e) {
			LOGGER.error("Unable to initialize default app icon: {}", e.getMessage(), e);
		}

		// Reached both when the resource is missing, without any log, and after a read error.
		return new byte[0];
	}

}
