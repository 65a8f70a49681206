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

import javax.annotation.Nonnull;
import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang3.Validate;

/**
 * Utility class providing operations related to {@link AppXMLConfiguration}.
 */
public final class AppXMLConfigurationUtils {

  /**
   * Contains the message template for a failure to read from an app's resource.
   */
  private static final String MSG_ERROR_CONFIG_FILE_NOT_FOUND = "Unable to read app configuration: File '%s' not found.";

  /**
   * Contains UTF8's encoding canonical name.
   */
  private static final String ENCODING_UTF_8 = "UTF-8";

  /**
   * Constructor of {@link AppXMLConfigurationUtils}.
   */
  private AppXMLConfigurationUtils() {
    throw new UnsupportedOperationException("Utility class");
  }

  /**
   * Converts an {@link AppXMLConfiguration} into an XML document string.
   * 
   * @param configuration
   *          an {@link AppXMLConfiguration} object
   * @return an XML document string
   * @throws UnsupportedEncodingException
   *           if UTF-8 encoding is not available.
   */
  public static String convert(final AppXMLConfiguration configuration) throws UnsupportedEncodingException {
    // The output is decoded as UTF-8 because JAXB.marshal writes UTF-8 by default; decoding with
    // another charset would garble non-ASCII names.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    JAXB.marshal(configuration, out);
    return out.toString(ENCODING_UTF_8);
  }

  /**
   * Replaces {@code null} collections in the {@link AppXMLConfiguration configuration object} with empty collections.
   * <p>
   * Example: If {@link AppXMLConfiguration#getAPIPermissions()} returns {@code null}, then
   * {@link Collections#emptyList()} is set via {@link AppXMLConfiguration#setAPIPermissions(List)}.
   * </p>
   * 
   * @param configuration
   *          the configuration which must not be {@code null}
   */
  public static void convertNullCollectionsToEmptyCollections(@Nonnull final AppXMLConfiguration configuration) {
    assert configuration != null : "configuration must not be null";

    // Each list is replaced only when null, so lists that were already set, including empty ones,
    // are kept. The replacement is immutable, so callers must not add to it.
    if (configuration.getAPIPermissions() == null) {
      List<AppXMLPermission> emptyList = Collections.emptyList();
      configuration.setAPIPermissions(emptyList);
    }
    if (configuration.getDevicePropertyPermissions() == null) {
      List<AppXMLPermission> emptyList = Collections.emptyList();
      configuration.setDevicePropertyPermissions(emptyList);
    }
  }

  /**
   * Loads the {@link AppXMLConfiguration} object from the specified entry of a JAR file.
   * 
   * @param file
   *          the file to load, which must not be {@code null} and must be a valid JAR archive
   * @param filename
   *          the file name (internal path) of the app's XML descriptor in the specified JAR file, which must not be
   *          {@code null} and must have length
   * @return the loaded {@link AppXMLConfiguration} object
   * @throws IOException
   *           in case the {@link InputStream} for {@code filename} could not be read or unmarshalling the read stream
   *           failed or JAXB unmarshalled {@code null} from the input stream
   */
  @Nonnull
  public static AppXMLConfiguration loadConfiguration(final File file, final String filename) throws IOException {
    Validate.notNull(file, "file must not be null");
    Validate.notNull(filename, "filename must not be null");
    Validate.notEmpty(filename, "filename must not be empty");

    // The JarFile is closed in the outer finally even when the entry is missing or parsing fails,
    // so no file handle leaks on any path.
    final JarFile jarFile = new JarFile(file);
    try {
      ZipEntry entry = jarFile.getEntry(filename);

      if (entry == null) {
        throw new IOException(String.format(MSG_ERROR_CONFIG_FILE_NOT_FOUND, filename));
      }

      // The entry stream is closed before the jar itself, because it reads from the open archive.
      InputStream appXMLInputStream = jarFile.getInputStream(entry);

      if (appXMLInputStream == null) {
        throw new IOException(String.format(MSG_ERROR_CONFIG_FILE_NOT_FOUND, filename));
      }

      try {
        AppXMLConfiguration configuration = loadConfiguration(appXMLInputStream);
        // Jar-loaded configurations always get empty lists for absent permissions, while the
        // stream overload can return null lists.
        convertNullCollectionsToEmptyCollections(configuration);
        return configuration;
      } finally {
        appXMLInputStream.close();
      }
    } finally {
      jarFile.close();
    }
  }

  /**
   * Reads the whole content of the specified input stream into an {@link AppXMLConfiguration} object.
   * 
   * @param inputStream
   *          the input stream to read from, which must not be {@code null} and must not close or skip parts of it
   * @return the {@link AppXMLConfiguration} represented by the XML file the specified input stream is pointing to
   * @throws IOException
   *           in case unmarshalling the read stream failed or JAXB unmarshalled {@code null} from the input stream
   */
  @Nonnull
  public static AppXMLConfiguration loadConfiguration(@Nonnull final InputStream inputStream) throws IOException {
    Validate.notNull(inputStream, "inputStream must not be null");

    AppXMLConfiguration configuration;

    try {
      // DTDs and external entities are disabled to prevent XXE attacks
      XMLInputFactory factory = XMLInputFactory.newFactory();
      // Turning off DTD support and external entities keeps a descriptor from pulling in outside
      // files or expanding entity definitions during parsing.
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
      XMLStreamReader reader = factory.createXMLStreamReader(inputStream);
      // Unmarshalling by declared type does not require the root element name or namespace to
      // match the annotation.
      configuration = JAXBContext.newInstance(AppXMLConfiguration.class).createUnmarshaller()
          .unmarshal(reader, AppXMLConfiguration.class).getValue();
    } catch (JAXBException | XMLStreamException e) {
      // Only the message is kept and the original exception is not chained, so its stack trace is
      // lost.
      throw new IOException(String.format("Failed to unmarshal app's XML configuration from input stream due to error: %s", e.getMessage()));
    }

    if (configuration == null) {
      throw new IOException("JAXB unmarshalled null app's XML configuration from input stream");
    }
    
    return configuration;
  }

}
