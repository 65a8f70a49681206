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
 * This HTTP request handler serves the static content of a resource contained
 * in a specific JAR file, e.g. assets like .css or .js files.
 *
 */

public class JarResourceRequestHandler extends AbstractHTTPStaticContentTypeRequestHandler {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(
            JarResourceRequestHandler.class);

    @Nonnull
    private final File jarFile;

    @Nonnull
    private final String resourceName;

    /**
     * The constructor
     *
     * @param contentTypeIn The MIME/Content-Type of the requested resource, which
     *        must be declared upfront.
     * @param jar The Jar file from where the resource is loaded.
     * @param name The name (path including extension) of the resource inside the Jar.
     *        The format may be something like this: 'webroot/css/foundation.css'
     *        and 'webroot/scripts/app.js'. Do not write a leading '/'.
     */
    JarResourceRequestHandler(
            @Nonnull final String contentTypeIn,
            @Nonnull final File jar,
            @Nonnull final String name) {
        super(contentTypeIn);
        this.jarFile = Validate.notNull(jar, "'jar' must not be null");
        // The name must match the JAR entry exactly. With a leading '/' no entry is found, and
        // every request then ends in a 500.
        this.resourceName = Validate.notNull(name, "'name' must not be null");
    }

    private static byte[] loadJarContent(@Nonnull final JarFile jarFile,
            @Nonnull final String containedPath) throws IOException {

        // A null entry means the name is absent from the JAR. It becomes an IOException, which the
        // caller turns into a 500.
        final ZipEntry jarEntry = jarFile.getEntry(containedPath);
        if (jarEntry == null) {
            throw new IOException(String.format("Entry '%s' not found", containedPath));
        }
        final InputStream inputStream = jarFile.getInputStream(jarEntry);
        try {
            return IOUtils.toByteArray(inputStream);
        } finally {
            // The stream is closed even when reading fails, and before the caller closes the JAR
            // itself.
            inputStream.close();
        }
    }

    @Override
    public void handlerRemoved(@Nonnull final String localMapping, final EntityIdentifier removingEntityID) {

    }


    @Override
    protected IOLITEHTTPResponse handleRequestHook(final IOLITEHTTPRequest request,
            final EntityIdentifier callerEntityID, final String subPath) {
        byte[] content;
        JarFile jar;
        try {
            // The JAR is opened and closed on every request, so a replaced file takes effect on
            // the next request.
            jar = new JarFile(this.jarFile);
        } catch (final IOException e) {
            LOGGER.error("Failed to open JAR file '{}' due to an I/O error: '{}'",
                    this.jarFile.getAbsolutePath(), e.getMessage(), e);
            return new IOLITEHTTPStaticResponse(HTTPStatus.INTERNAL_SERVER_ERROR, super.getContentType());
        }
        try {
            content = loadJarContent(jar, this.resourceName);
        } catch (final IOException e) {
            LOGGER.error("Failed to load resource '{}' from JAR '{}' due to an I/O error: '{}'",
                    this.resourceName, this.jarFile.getName(), e.getMessage(), e);
            // The finally block still closes the JAR before this 500 is returned.
            return new IOLITEHTTPStaticResponse(HTTPStatus.INTERNAL_SERVER_ERROR, super.getContentType());
        } finally {
            try {
                // A close failure is only logged, and content already read is still served.
                jar.close();
            } catch (final IOException e) {
                LOGGER.warn(
                        "Unexpected I/O problem while closing JAR file '{}': '{}'. Error will be ignored.",
                        this.jarFile.getAbsolutePath(), e.getMessage(), e);
            }
        }

        return new IOLITEHTTPStaticResponse(content, super.getContentType());
    }
}
