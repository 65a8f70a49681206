/*
 * Records which update was found and which update was last notified, as keys in the inherited
 * version properties, and writes the whole set back to the same resource after each change. Store
 * methods set keys in memory first and then persist; the getters read only the in-memory
 * properties, that is, what was loaded at construction plus anything stored since. Every public
 * method is synchronized on the instance, so changing and writing the properties do not interleave
 * between threads.
 */
package de.syrazo.runtime.service.update.impl.storage;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.update.Update;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateServiceStorageAccessor extends AbstractStorageAccessor {

  private static final Logger LOGGER = LoggerFactory.getLogger(UpdateServiceStorageAccessor.class);

  protected static final String PROPERTY_UPDATE_ID = "update.id";
  protected static final String PROPERTY_UPDATE_DATA = "update.data";
  protected static final String PROPERTY_NOTIFIED_ID = "notified.id";
  protected static final String PROPERTY_NOTIFIED_DATA = "notified.data";
  protected static final String PROPERTY_NOTIFIED_TIME = "notified.time";

  public UpdateServiceStorageAccessor(SYRAZOStorageServiceAccess.Storage storage, String versionResource) throws IOException {
    super(storage, versionResource);
  }

  /**
   * Creates the resource in the root container when it is absent, so the first store succeeds even
   * if construction found nothing to read.
   */
  private OutputStream outputFromStorage(String resourceName) throws IOException {
    Validate.notNull(resourceName, "resourceName must not be null");
    Validate.notEmpty(resourceName, "resourceName must not be empty");

    SYRAZOStorageServiceAccess.ResourceContainer rootContainer = getStorage().getRoot();
    SYRAZOStorageServiceAccess.IndividualResource resource = rootContainer.getIndividualResource(resourceName);
    if (resource == null) {
      LOGGER.debug("IndividualResource '{}' does not exist. Creating new one.", resourceName);
      resource = getStorage().getOrCreateIndividualResource(resourceName, rootContainer);
      if (resource == null) {
        throw new IOException("Could not create individual resource: " + resourceName);
      }
    }
    return getStorage().openOutputStream(resource, false);
  }

  /**
   * Properties.store writes every key currently held, including keys loaded at construction, so
   * each call rewrites the whole resource rather than only the changed keys.
   */
  private void writeVersionProperties() throws IOException {
    OutputStream out = null;
    try {
      out = outputFromStorage(getVersionResource());
      // A null comment means no comment line is written besides the timestamp line that store
      // always adds.
      getVersionProperties().store(out, null);
    }
    finally {
      if (out != null) {
        try {
          out.close();
        }
        catch (IOException e) {
          LOGGER.error("Caught exception while closing stream", e);
        }
      }
    }
  }

  public synchronized final void storeUpdate(Update update) throws IOException {
    Validate.notNull(update, "update must not be null");
    Validate.notNull(update.getId(), "update.getId() must not be null");
    Validate.notNull(update.getName(), "update.getName() must not be null");
    // If writeVersionProperties throws, the new values still stay in memory and are written by the
    // next successful store.
    getVersionProperties().setProperty(PROPERTY_UPDATE_ID, update.getId());
    getVersionProperties().setProperty(PROPERTY_UPDATE_DATA, update.getName());
    writeVersionProperties();
  }

  public synchronized final void storeNotified(Update update, long notificationTs) throws IOException {
    Validate.notNull(update, "update must not be null");
    Validate.notNull(update.getId(), "update.getId() must not be null");
    Validate.notNull(update.getName(), "update.getName() must not be null");
    getVersionProperties().setProperty(PROPERTY_NOTIFIED_ID, update.getId());
    getVersionProperties().setProperty(PROPERTY_NOTIFIED_DATA, update.getName());
    // The timestamp is kept as its decimal string, for example 1500 becomes "1500", which
    // getLastlyNotifiedTime parses back.
    getVersionProperties().setProperty(PROPERTY_NOTIFIED_TIME, ((notificationTs + "")));
    writeVersionProperties();
  }

  public synchronized final String getLastlyNotifiedVersion() {
    Validate.notNull(getVersionProperties(), "this.getVersionProperties() must not be null");
    // Returns the id of the notified update, not its name, or null if nothing has been notified
    // yet.
    return getVersionProperties().getProperty(PROPERTY_NOTIFIED_ID);
  }

  public synchronized final long getLastlyNotifiedTime() {
    Validate.notNull(getVersionProperties(), "this.getVersionProperties() must not be null");
    String tsString = getVersionProperties().getProperty(PROPERTY_NOTIFIED_TIME);
    if (tsString == null) {
      // -1 marks "never notified"; it is also returned for a value that does not parse, so callers
      // cannot tell the two cases apart.
      return -1;
    }
    else {
      try {
        return Long.parseLong(tsString);
      }
      catch (NumberFormatException ex) {
        LOGGER.warn("Could not parse ts string due to : ", ex);
        return -1;
      }
    }
  }
}
