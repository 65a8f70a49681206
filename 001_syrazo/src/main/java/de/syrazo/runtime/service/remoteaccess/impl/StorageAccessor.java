package de.syrazo.runtime.service.remoteaccess.impl;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides an abstraction to access files in the storage, e.g. SSL key/trust stores.
 * 
 */

public class StorageAccessor {
  private static final Logger LOGGER = LoggerFactory.getLogger(StorageAccessor.class);

  private final SYRAZOStorageServiceAccess.Storage storage;

  public StorageAccessor(final SYRAZOStorageServiceAccess.Storage storage) {
    this.storage = Validate.notNull(storage, "storage must not be null");
  }

  /**
   * Tries to access the contents of a resource file as a single line.
   * Returns its contents as a char array.
   * 
   * @param resourceFile resource to get
   * @return contents
   * @throws IOException if the storage service is unavailable or the resource file could not be accessed
   */
  public final char[] readLineFromFile(final String resourceFile) throws IOException {
    Validate.notNull(resourceFile, "resourceFile must not be null");
    Validate.notEmpty(resourceFile, "resourceFile must not be empty");

    // Storage failures are rethrown as IOException carrying only the message, so callers handle a
    // single exception type.
    try {
      final SYRAZOStorageServiceAccess.IndividualResource resource = readResource(resourceFile);
      final InputStream resourceInputStream = storage.openInputStream(resource);
      try {
        LOGGER.debug("Read resource: {}", resourceFile);
        // The whole stream is returned, not just its first line; a single trailing newline in the file
        // is removed so it does not become part of the secret.
        return StringUtils.chomp(IOUtils.toString(resourceInputStream)).toCharArray();
      } finally {
        if (resourceInputStream != null) {
          try {
            resourceInputStream.close();
          } catch (Exception ex) {
            LOGGER.error("Could not close resourceInputStream due to: {}", ex.getMessage(), ex);
          }
        }
      }
    } catch (SYRAZOStorageServiceException e) {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Returns the {@link InputStream} for a filename inside the storage.
   * 
   * @param filename filename to read
   * @return stream
   * @throws IOException
   */
  public final InputStream openInputStream(final String filename) throws IOException {
    // The caller owns the returned stream and must close it.
    return storage.openInputStream(readResource(filename));
  }

  private SYRAZOStorageServiceAccess.IndividualResource readResource(final String filename) throws IOException {
    // These checks run only with assertions enabled; readLineFromFile validates first, but
    // openInputStream passes its name straight through.
    assert filename != null : "filename must not be null";
    assert filename.length() > 0 : "filename must not be empty";

    final SYRAZOStorageServiceAccess.ResourceContainer rootContainer = storage.getRoot();
    final SYRAZOStorageServiceAccess.IndividualResource resource = rootContainer.getIndividualResource(filename);

    if (resource != null) {
      LOGGER.trace("Read resource: {}", filename);
    } else {
      LOGGER.debug("IndividualResource '{}' does not exist.", filename);
      // A missing resource is reported as an IOException, never as a null return.
      throw new IOException("Could not get individual resource: " + filename);
    }

    return resource;
  }

}
