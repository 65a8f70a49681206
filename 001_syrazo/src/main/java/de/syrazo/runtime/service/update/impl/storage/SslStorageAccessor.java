/*
 * Reads resources from the root container of a storage, either fully into a char array or as an
 * open stream. A missing resource makes both entry points fail with the IOException thrown in
 * readResource.
 */
package de.syrazo.runtime.service.update.impl.storage;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SslStorageAccessor {

  private static final Logger LOGGER = LoggerFactory.getLogger(SslStorageAccessor.class);

  final SYRAZOStorageServiceAccess.Storage storage;

  public SslStorageAccessor(SYRAZOStorageServiceAccess.Storage storage) {
    this.storage = Validate.notNull(storage, "storage must not be null");
  }

  /**
   * Despite the name, returns the entire content of the resource, not one line, decoded by
   * IOUtils.toCharArray with the platform default charset; the stream is closed here in every
   * case.
   */
  public char[] readLineFromFile(String resourceFile) throws IOException {
    assert resourceFile != null : "resourceFile must not be null";
    try {
      SYRAZOStorageServiceAccess.IndividualResource resource = readResource(resourceFile);

      InputStream resourceInputStream = storage.openInputStream(resource);
      try {
        LOGGER.debug("Read resource: {}", resourceFile);
        return IOUtils.toCharArray(resourceInputStream);
      }
      finally {
        if (resourceInputStream != null) {
          try {
            resourceInputStream.close();
          }
          catch (Exception ex) {
            LOGGER.error("Could not close resourceInputStream due to : ", ex.getMessage());
          }
        }
      }
    }
    catch (SYRAZOStorageServiceException e) {
      // Storage exceptions are rethrown as IOException carrying only the message; the original
      // exception is not attached as the cause.
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Unlike readLineFromFile, the caller owns and must close the returned stream, and storage
   * exceptions pass through unwrapped.
   */
  public InputStream openInputStream(String filename) throws SYRAZOStorageServiceException, IOException {
    return storage.openInputStream(readResource(filename));
  }

  private SYRAZOStorageServiceAccess.IndividualResource readResource(String filename) throws IOException {
    assert filename != null : "filename must not be null";

    SYRAZOStorageServiceAccess.ResourceContainer rootContainer = storage.getRoot();

    SYRAZOStorageServiceAccess.IndividualResource resource = rootContainer.getIndividualResource(filename);
    if (resource != null) {
      LOGGER.debug("Read resource: {}", filename);
    }
    else {
      LOGGER.debug("IndividualResource '{}' does not exist.", filename);
      // Throwing here means callers never receive a null resource.
      throw new IOException("Could not get individual resource: " + filename);
    }

    return resource;
  }
}
