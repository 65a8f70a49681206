/*
 * Loads a version properties resource from the storage root once, at construction, and keeps the
 * resulting Properties for subclasses to read or change through the getters. A missing resource or
 * a read error is only logged and yields an empty Properties instead of an exception, so
 * construction succeeds even when nothing has been stored yet.
 */
package de.syrazo.runtime.service.update.impl.storage;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractStorageAccessor {

  private static final Logger LOGGER = LoggerFactory.getLogger(AbstractStorageAccessor.class);

  private final SYRAZOStorageServiceAccess.Storage storage;

  private final String versionResource;

  /**
   * Shared, mutable state filled once by the constructor and never reloaded, so later changes to
   * the stored resource are not seen by this instance.
   */
  private final Properties versionProperties;

  public SYRAZOStorageServiceAccess.Storage getStorage() {
    return this.storage;
  }

  public String getVersionResource() {
    return this.versionResource;
  }

  public Properties getVersionProperties() {
    return this.versionProperties;
  }

  public AbstractStorageAccessor(SYRAZOStorageServiceAccess.Storage storage, String versionResource) throws IOException {
    this.storage = Validate.notNull(storage, "storage must not be null");
    this.versionResource = Validate.notNull(versionResource, "versionResource must not be null");
    // Must run after storage and versionResource are assigned, because the read uses both fields.
    this.versionProperties = readVersionProperties();
    Validate.notNull(versionProperties, "versionProperties must not be null");
  }

  private InputStream inputFromStorage(String resourceName) throws IOException {

    Validate.notNull(resourceName, "resourceName must not be null");
    Validate.notEmpty(resourceName, "resourceName must not be empty");

    SYRAZOStorageServiceAccess.ResourceContainer rootContainer = storage.getRoot();

    LOGGER.debug("Reading IndividualResource : {}", resourceName);
    SYRAZOStorageServiceAccess.IndividualResource resource = rootContainer.getIndividualResource(resourceName);
    // Returning null rather than throwing lets readVersionProperties treat an absent resource as
    // an empty set of properties.
    if (resource == null) {
      LOGGER.warn("IndividualResource '{}' does not exist.", resourceName);
      return null;
    }
    return storage.openInputStream(resource);
  }

  private Properties readVersionProperties() {
    InputStream in = null;
    Properties prop = new Properties();
    try {
      in = inputFromStorage(this.versionResource);
      if (in != null) {
        prop.load(in);
        LOGGER.debug("Read version properties : \n{}", propertiesToString(prop));
      }
      else {
        LOGGER.warn("No input stream, nothing read.");
      }
    }
    catch (IOException ex) {
      // Only the message is logged; prop is still returned, so the caller gets whatever was
      // loaded, possibly nothing, instead of an error.
      LOGGER.warn("Could not read version properties due to : {}", ex.getMessage());
    }
    finally {
      if (in != null) {
        try {
          in.close();
        }
        catch (IOException e) {
          LOGGER.error("Caught exception while closing stream", e);
        }
      }
    }
    return prop;
  }

  private static String propertiesToString(Properties prop) {
    StringWriter writer = new StringWriter();
    // Used only to format the properties for the debug log.
    prop.list(new PrintWriter(writer));
    return writer.getBuffer().toString();
  }
}
