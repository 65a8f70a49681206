/*
 * Serves the full bytes of one file-system file for every request, whatever the sub-path, using
 * the content type fixed at construction. Both constructors turn their argument into a path and
 * check it once, so a handler is never built for a missing or unreadable file; they throw an
 * IOException instead. Each request checks the same path again and reads the whole file into
 * memory. Any I/O failure during a request is logged and answered with a 500 response rather than
 * thrown to the caller.
 */
package de.syrazo.common.requesthandler;

import de.syrazo.common.identifier.EntityIdentifier;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This {@link de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler}
 * serves a file from the file system.
 */

@SuppressWarnings({ "PMD.AccessorMethodGeneration", "PMD.OnlyOneReturn" })
public class FileStaticRequestHandler extends AbstractHTTPStaticContentTypeRequestHandler {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(FileStaticRequestHandler.class);

    @Nonnull
    private final Path resourcePath;

    public FileStaticRequestHandler(
            final @Nonnull String contentType,
            final @Nonnull String filename) throws IOException {
        super(contentType);

        final Path f = Paths.get(filename);
        this.resourcePath = assertFileIsAccessible(f);
    }

    public FileStaticRequestHandler(final @Nonnull String contentType, final @Nonnull URI uri) throws IOException {
        super(contentType);

        final Path f = Paths.get(uri);
        this.resourcePath = assertFileIsAccessible(f);
    }

    // Existence is checked before readability, so a missing file gets the "does not exist"
    // message. The path is returned unchanged so it can be used inline in both the constructors
    // and the read.
    @Nonnull
    private static Path assertFileIsAccessible(final @Nonnull Path path) throws IOException {
        if (!Files.exists(path)) {
            throw new IOException(String.format("File denoted by path '%s' does not exist", path));
        }

        if (!Files.isReadable(path)) {
            throw new IOException(String.format("File denoted by path '%s' is not readable", path));
        }

        return path;
    }

    @Override
    public void handlerRemoved(@Nonnull final String localMapping, final EntityIdentifier removingEntityID) {
        // NOP
    }

    @Override
    protected IOLITEHTTPResponse handleRequestHook(final IOLITEHTTPRequest request,
            final EntityIdentifier callerEntityID, final String subPath) {
        final byte[] content;
        try {
            // The check runs again because the file can be deleted or lose read permission after
            // construction. Either case lands in the catch block below, like a failed read.
            content = Files.readAllBytes(assertFileIsAccessible(this.resourcePath));
        } catch (final IOException e) {
            LOGGER.error("Failed to load content of file '{}' due to an I/O error: '{}'",
                    this.resourcePath, e.getMessage(), e);
            // The error response still carries the configured content type, even though it has no
            // file content.
            return new IOLITEHTTPStaticResponse(HTTPStatus.INTERNAL_SERVER_ERROR, super.getContentType());
        }

        return new IOLITEHTTPStaticResponse(content, super.getContentType());
    }
}
