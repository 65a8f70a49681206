package de.syrazo.common.binary.repository.service;

import java.io.IOException;
import java.io.InputStream;

/**
 * Named binary content that may be read more than once.
 */
public interface StorageResource {

    /**
     * Retrieves the name of the resource.
     *
     * @return The resource name.
     */
    String getName();

    /**
     * Opens a new input stream to read the content of the resource.
     *
     * @return an input stream.
     * @throws IOException Is thrown if an I/O error occurs.
     */
    InputStream openInputStream() throws IOException;
}
