/*
 * Turns entries of the version properties into Update objects through the UpdateService: the
 * current version, the last successful update and the last failed update together with its
 * message. This class only reads these keys and never writes them. Each load method returns null
 * unless both its id key and its data key are present, and because the properties are loaded only
 * once, repeated calls return the same data.
 */
package de.syrazo.runtime.service.update.impl.storage;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.impl.AbstractUpdate;
import de.syrazo.runtime.service.update.impl.UpdateService;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

public class UpdaterStorageAccessor extends AbstractStorageAccessor {

  protected static final String PROPERTY_VERSION_ID = "version.id";
  protected static final String PROPERTY_VERSION_DATA = "version.data";

  protected static final String PROPERTY_FAILURE_DATA = "failure.data";
  protected static final String PROPERTY_FAILURE_MSG = "failure.msg";
  protected static final String PROPERTY_FAILURE_ID = "failure.id";

  protected static final String PROPERTY_UPDATE_SUCCESS_ID = "success.id";
  protected static final String PROPERTY_UPDATE_SUCCESS_DATA = "success.data";

  /**
   * Factory used to rebuild Update instances from the stored id and data strings.
   */
  private final UpdateService updateService;

  public UpdaterStorageAccessor(SYRAZOStorageServiceAccess.Storage storage, String versionResource, UpdateService updateService)
      throws IOException {
    super(storage, versionResource);
    this.updateService = Validate.notNull(updateService, "updateService must not be null");
  }

  public synchronized final Update loadPerformedUpdate() throws IOException {
    // getVersionProperties is never null after construction, so in practice only the two key
    // checks decide whether an Update or null is returned.
    if ((getVersionProperties() != null)
        && (getVersionProperties().getProperty(PROPERTY_UPDATE_SUCCESS_ID) != null)
        && (getVersionProperties().getProperty(PROPERTY_UPDATE_SUCCESS_DATA) != null)) {
      return updateService.createUpdate(getVersionProperties().getProperty(PROPERTY_UPDATE_SUCCESS_ID),
          getVersionProperties().getProperty(PROPERTY_UPDATE_SUCCESS_DATA));
    }
    else {
      return null;
    }
  }

  public synchronized final Update loadCurrentVersion() throws IOException {
    if ((getVersionProperties() != null)
        && (getVersionProperties().getProperty(PROPERTY_VERSION_ID) != null)
        && (getVersionProperties().getProperty(PROPERTY_VERSION_DATA) != null)) {
      return updateService.createUpdate(getVersionProperties().getProperty(PROPERTY_VERSION_ID),
          getVersionProperties().getProperty(PROPERTY_VERSION_DATA));
    }
    else {
      return null;
    }
  }

  public synchronized final Update loadFailureVersion() throws IOException {
    if ((getVersionProperties() != null)
        && (getVersionProperties().getProperty(PROPERTY_FAILURE_ID) != null)
        && (getVersionProperties().getProperty(PROPERTY_FAILURE_DATA) != null)) {
      // The cast requires createUpdate to return an AbstractUpdate, otherwise a ClassCastException
      // follows; the description becomes failure.msg, which is null when that key is absent, since
      // only the id and data keys are checked.
      Update update = updateService.createUpdate(getVersionProperties().getProperty(PROPERTY_FAILURE_ID),
          getVersionProperties().getProperty(PROPERTY_FAILURE_DATA));
      ((AbstractUpdate) update).setDescription(getVersionProperties().getProperty(PROPERTY_FAILURE_MSG));
      return update;
    }
    else {
      return null;
    }
  }
}
