package de.syrazo.runtime.app.xml.configuration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.xml.bind.JAXB;

import org.apache.commons.lang3.Validate;

/**
 * Utility methods for handling XML-based App configurations.
 *
 */
public final class AppXMLConfigurationUtils {

    private static final String MSG_ERROR_CONFIG_FILE_NOT_FOUND = "Unable to read app configuration: File '%s' not found.";

    private static final String ENCODING_UTF_8 = "UTF-8";

    private AppXMLConfigurationUtils() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Loads an App configuration from the App jar file.
     *
     * @param file
     *            the App jar file
     * @param filename
     *            the configuration file name inside the jar file
     * @return the App configuration
     * @throws IOException
     *             if the configuration file is missing or cannot be read
     */
    public static AppXMLConfiguration loadConfiguration(final File file, final String filename) throws IOException {
        Validate.notNull(file, "file must not be null");
        Validate.notNull(filename, "filename must not be null");
        Validate.notEmpty(filename, "filename must not be empty");

        final JarFile jarFile = new JarFile(file);
        try {
            final ZipEntry entry = jarFile.getEntry(filename);
            if (entry == null) {
                throw new IOException(String.format(MSG_ERROR_CONFIG_FILE_NOT_FOUND, filename));
            }
            final InputStream appXMLInputStream = jarFile.getInputStream(entry);
            // Checked as well as the entry itself, so either case reports the same not-found
            // message.
            if (appXMLInputStream == null) {
                throw new IOException(String.format(MSG_ERROR_CONFIG_FILE_NOT_FOUND, filename));
            }
            try {
                final AppXMLConfiguration loadedConfiguration = loadConfiguration(appXMLInputStream);
                // Only this jar-based loader replaces null permission lists with empty ones; the
                // stream-based loader returns them as unmarshalled.
                convertNullCollectionsToEmptyCollections(loadedConfiguration);
                return loadedConfiguration;
            } finally {
                appXMLInputStream.close();
            }
        } finally {
            jarFile.close();
        }
    }

    /**
     * Loads an App configuration from an {@link InputStream}.
     *
     * @param inputStream
     *            the {@link InputStream} providing the App configuration data
     * @return the App configuration
     */
    public static AppXMLConfiguration loadConfiguration(final InputStream inputStream) {
        Validate.notNull(inputStream, "inputStream must not be null");

        return JAXB.unmarshal(inputStream, AppXMLConfiguration.class);
    }

    /**
     * Replaces null permission lists with immutable empty lists, so callers can iterate without
     * null checks but cannot add to them.
     */
    public static void convertNullCollectionsToEmptyCollections(final AppXMLConfiguration configuration) {
        assert configuration != null : "configuration must not be null";

        if (configuration.getAPIPermissions() == null) {
            final List<AppXMLPermission> emptyList = Collections.emptyList();
            configuration.setAPIPermissions(emptyList);
        }
        if (configuration.getDevicePropertyPermissions() == null) {
            final List<AppXMLPermission> emptyList = Collections.emptyList();
            configuration.setDevicePropertyPermissions(emptyList);
        }
    }

    /**
     * Marshals the configuration to XML and decodes the bytes as UTF-8, the encoding JAXB.marshal
     * writes by default.
     */
    public static String convert(final AppXMLConfiguration configuration) throws UnsupportedEncodingException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        JAXB.marshal(configuration, out);
        return out.toString(ENCODING_UTF_8);
    }

}
