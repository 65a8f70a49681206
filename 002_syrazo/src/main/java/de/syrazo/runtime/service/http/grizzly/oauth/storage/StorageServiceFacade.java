package de.syrazo.runtime.service.http.grizzly.oauth.storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nonnull;

/**
 * Maps the SYRAZO storage API to a minimal plain Java I/O API.
 */
public interface StorageServiceFacade
{
    /**
     * The caller owns and must close the returned stream; a missing resource may be created rather
     * than reported.
     */
    @Nonnull
    InputStream openInputStream(@Nonnull final String resourceName) throws IOException;

    /**
     * The caller must close the returned stream; callers write the full content on each open.
     */
    @Nonnull
    OutputStream openOutputStream(@Nonnull final String resourceName) throws IOException;
}
