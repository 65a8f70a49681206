package de.syrazo.runtime.service.update.impl.storage;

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
 * Use a storage to access SSL data.
 * (certificates, CA, keys)
 */
public class SslStorageAccessor {

    /**
     * Storage-backed reader for SSL material; unlike the version accessor it throws when a
     * resource is missing.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SslStorageAccessor.class);

    /**
     * Package-private so classes in this package can reach the storage directly.
     */
    final SYRAZOStorageServiceAccess.Storage storage;

    public SslStorageAccessor(SYRAZOStorageServiceAccess.Storage storage) {
        this.storage = Validate.notNull(storage, "storage must not be null");
    }

    /**
     * A missing resource surfaces here as IOException from readResource.
     */
    public InputStream openInputStream(String filename) throws SYRAZOStorageServiceException, IOException {
        return storage.openInputStream(readResource(filename));
    }

    /**
     * Reads the whole content of a resource file.
     *
     * @throws IOException if the resource could not be read
     */
    public char[] readLineFromFile(String resourceFile) throws IOException {
        assert (resourceFile != null) : "resourceFile must not be null";
        try {
            SYRAZOStorageServiceAccess.IndividualResource resource = this.readResource(resourceFile);
            InputStream resourceInputStream = this.storage.openInputStream(resource);
            try {
                LOGGER.trace("Read resource: {}", resourceFile);
                // The finally block closes the stream after the content is copied into the array. A
                // single trailing newline is not part of the secret.
                return StringUtils.chomp(IOUtils.toString(resourceInputStream)).toCharArray();
            } finally {
                if (null != resourceInputStream) {
                    try {
                        resourceInputStream.close();
                    } catch (Exception ex) {
                        // A failure on close is logged but does not replace the returned content.
                        LOGGER.error("Could not close resourceInputStream due to : {}", ex.getMessage());
                    }
                }
            }
        } catch (SYRAZOStorageServiceException e) {
            // Storage errors are rethrown as IOException carrying only the message; the original
            // cause is dropped.
            throw new IOException(e.getMessage());
        }
    }

    /**
     * @throws IOException if the resource does not exist in the storage root
     */
    private SYRAZOStorageServiceAccess.IndividualResource readResource(String filename) throws IOException {
        // The assertion is checked only when assertions are enabled; otherwise a null name reaches
        // getIndividualResource.
        assert (filename != null) : "filename must not be null";
        SYRAZOStorageServiceAccess.ResourceContainer rootContainer = this.storage.getRoot();
        SYRAZOStorageServiceAccess.IndividualResource resource = rootContainer.getIndividualResource(filename);
        if (resource != null) {
            LOGGER.trace("Read resource: {}", filename);
            return resource;
        }
        throw new IOException("Could not get individual resource: " + filename);
    }

}
