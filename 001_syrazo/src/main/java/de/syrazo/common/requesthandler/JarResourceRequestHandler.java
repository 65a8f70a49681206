/*
 * Serves one entry of a jar file as an HTTP response body. Each request opens the jar anew, reads
 * the whole entry named by resourceName into memory, closes the jar, and wraps the bytes with
 * status OK and the content type from getContentType. Any I/O failure, including a missing entry,
 * is logged and answered with status InternalServerError and an empty body. No jar stays open
 * between requests.
 */
package de.syrazo.common.requesthandler;

import de.syrazo.common.identifier.EntityIdentifier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles requests to contents within a jar file. It is constructed with a filesystem path to the jar as well as a resource
 * path. The resource path is relative to the root directory within the jar. It is better known for this reason as 'entry path'.
 */
public class JarResourceRequestHandler extends AbstractHTTPStaticContentTypeRequestHandler {
    @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(JarResourceRequestHandler.class);

    @Nonnull private final File jarFile;

    @Nonnull private final String resourceName;

    /**
     * The content type is passed to the superclass; the jar file and entry name must not be null.
     */
    JarResourceRequestHandler(@Nonnull final String contentType, @Nonnull final File jar, @Nonnull final String name) {
        super(contentType);
        
        this.jarFile = Validate.notNull(jar, "'jar' must not be null");
        this.resourceName = Validate.notNull(name, "'name' must not be null");
    }

    /**
     * There is nothing to release here, because the jar is held open only during a single request.
     */
    @Override
    public void handlerRemoved(final String pathKey, final EntityIdentifier entity) {
    }

    @Override
    protected IOLITEHTTPResponse handleRequestHook(IOLITEHTTPRequest request, EntityIdentifier requestingEntity, String matchedPathKey) {
        final JarFile jar;
        try {
            jar = new JarFile(this.jarFile);
        } catch (final IOException e) {
            LOGGER.error("Failed to open JAR file '{}' due to an I/O error: '{}'", this.jarFile.getAbsolutePath(), e.getMessage(), e);
            return new IOLITEHTTPStaticResponse(HTTPStatus.InternalServerError, getContentType());
        }

        byte[] content;
        try {
            content = loadJarContent(jar, this.resourceName);
        } catch (final IOException e) {
            LOGGER.error("Failed to load resource '{}' from JAR '{}' due to an I/O error: '{}'", this.resourceName, this.jarFile.getName(), e.getMessage(), e);
            return new IOLITEHTTPStaticResponse(HTTPStatus.InternalServerError, getContentType());
        } finally {
            try {
                jar.close();
            } catch (final IOException e) {
                LOGGER.warn("Unexpected I/O problem while closing JAR file '{}': '{}'. Error will be ignored.", this.jarFile.getAbsolutePath(), e.getMessage(), e);
            }
        }

        return new IOLITEHTTPStaticResponse(content, getContentType());
    }

    private static byte[] loadJarContent(@Nonnull final JarFile jarFile, @Nonnull final String containedPath) throws IOException {
        final ZipEntry jarEntry = jarFile.getEntry(containedPath);
        // getEntry gives null for a path that is not in the jar. Turning that into an IOException
        // lets the caller answer it like any other read error, with InternalServerError.
        if (jarEntry == null) {
            throw new IOException("Entry '" + containedPath + "' not found in JAR '" + jarFile.getName() + "'");
        }
        final InputStream inputStream = jarFile.getInputStream(jarEntry);
        try {
            return IOUtils.toByteArray(inputStream);
        } finally {
            inputStream.close();
        }
    }
}
