package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.util.PropertyProfileModelXMIUtility;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common utility class for handling driver configurations.
 */
public final class DriverConfigurationUtility {

	/** The global class logger. */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(DriverConfigurationUtility.class);

	/** Location of the driver property model file. */
	private static final String PROPERTY_PROFILE_MODEL_FILE_NAME = "PropertyProfileModel.xmi"; // $NON-NLS-1$

	/** Error message if the configuration file could not be found. */
	private static final String MSG_ERROR_CONFIG_FILE_NOT_FOUND = "Unable to read driver descriptor: File '%s' not found."; //$NON-NLS-1$

	/**
	 * Reads PropertyProfileModel.xmi directly from the driver's JAR file. Returns null when the
	 * JAR has no such entry. Throws IllegalArgumentException when the configuration has no binary
	 * class loader, and IOException when the JAR cannot be opened or read.
	 */
	static PropertyProfileModel loadPropertyProfileModel(DriverConfiguration driverConfiguration) throws IOException {
		assert driverConfiguration != null : "driverConfiguration must not be null";

		ClassLoader driverClassLoader = driverConfiguration.getBinaryClassLoader();
		if (driverClassLoader == null) {
			// Doubled apostrophes make MessageFormat print literal quotes around the value.
			throw new IllegalArgumentException(MessageFormat.format("Binary class loader is null in driver configuration ''{0}''", driverConfiguration));
		}

		// read the property model directly from the driver JAR
		PropertyProfileModel result = null;
		JarFile jarFile = new JarFile(driverConfiguration.getJarURL().getFile());
		try {
			ZipEntry zipEntry = jarFile.getEntry(PROPERTY_PROFILE_MODEL_FILE_NAME);
			if (zipEntry == null) {
				// A missing entry yields null rather than an exception. The outer finally still
				// closes the JAR.
				return null;
			}
			InputStream inputStream = jarFile.getInputStream(zipEntry);
			if (inputStream == null) {
				throw new IOException(String.format(MSG_ERROR_CONFIG_FILE_NOT_FOUND, PROPERTY_PROFILE_MODEL_FILE_NAME));
			}
			try {
				result = PropertyProfileModelXMIUtility.loadPropertyProfileModel(inputStream);
			} finally {
				// ensure that the input stream is closed properly
				try {
					// A close error is only logged, so it cannot replace the loaded model or an
					// exception thrown by the load.
					inputStream.close();
				} catch (IOException e) {
					LOGGER.warn("Ignoring I/O error when closing driver property model input stream, error was: {}", e.getMessage(), e); // $NON-NLS-1$
				}
			}
		} finally {
			// ensure that the JAR file is closed properly
			try {
				// Same as for the stream: a close error never hides the result or the original
				// exception.
				jarFile.close();
			} catch (IOException e) {
				LOGGER.warn("Ignoring I/O error when closing driver JAR file, error was: {}", e.getMessage(), e); // $NON-NLS-1$
			}
		}

		return result;
	}
}
