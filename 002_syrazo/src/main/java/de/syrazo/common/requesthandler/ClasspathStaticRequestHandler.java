package de.syrazo.common.requesthandler;

import de.syrazo.common.identifier.EntityIdentifier;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This {@link de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler}
 * serves files from the classpath.
 */

@SuppressWarnings({ "PMD.AccessorMethodGeneration", "PMD.OnlyOneReturn" })
public final class ClasspathStaticRequestHandler extends AbstractHTTPStaticContentTypeRequestHandler {

    /**
     * Interface for a loadable {@link Resource}.
     */
    private interface Resource {
        /**
         * Implementations return the full content on each call and report every failure as
         * IOException.
         */
        @Nonnull
        byte[] load() throws IOException;
    }

    /**
     * Implementation of {@link Resource} encapsulating a resource on the
     * classpath with a {@link ClassLoader}.
     */
    private static final class ClassLoaderResource implements Resource {
        @Nonnull
        private final ClassLoader loader;
        @Nonnull
        private final String path;

        private ClassLoaderResource(
                @Nonnull final ClassLoader classLoader,
                @Nonnull final String resourcePath) {
            this.loader = Validate.notNull(classLoader, "'classLoader' must not be null");
            this.path = Validate.notNull(resourcePath, "'resourcePath' must not be null");
        }

        @Nonnull
        @Override
        public byte[] load() throws IOException {
            try {
                // The resource is loaded afresh on every request, and nothing is cached.
                return StaticResources.loadResourceRaw(this.path, this.loader);
            } catch (final RuntimeException e) {
                LOGGER.error("Failed to load class loader resource content", e);
                // Runtime failures become IOException so the single catch in handleRequestHook
                // turns them into a 500. Only the message is carried over, which is why the cause
                // is logged here.
                throw new IOException(String.format("Unexpected runtime error: %s", e.getMessage()));
            }
        }
    }

    /**
     * Implementation of {@link Resource} encapsulating a resource on the
     * classpath with a {@link URI}.
     */
    private static final class URIResource implements Resource {
        @Nonnull
        private final URI uri;

        private URIResource(@Nonnull final URI resourceURI) {
            this.uri = Validate.notNull(resourceURI, "'resourceURI' must not be null");
        }

        @Nonnull
        @Override
        public byte[] load() throws IOException {
            try {
                return StaticResources.loadResourceRaw(this.uri);
            } catch (final RuntimeException e) {
                LOGGER.error("Failed to load URI resource content", e);
                throw new IOException(String.format("Unexpected runtime error: %s", e.getMessage()));
            }
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ClasspathStaticRequestHandler.class);

    @Nonnull
    private final Resource loader;

    /**
     * Initializes the request handler.
     *
     * @param contentType The static content type.
     * @param resourcePath The path of the resource for classpath loading.
     * @param classLoader The class loader used to load the resource.
     */
    public ClasspathStaticRequestHandler(
            @Nonnull  final String contentType,
            @Nonnull final String resourcePath,
            @Nonnull final ClassLoader classLoader) {
        super(contentType);
        // A null classLoader or resourcePath fails here with NullPointerException from Validate,
        // after the content type has already been passed to super.
        this.loader = new ClassLoaderResource(classLoader, resourcePath);
    }

    /**
     * Initializes the request handler.
     *
     * @param contentType The static content type.
     * @param resourceURI The URI of the resource on the classpath to load.
     */
    public ClasspathStaticRequestHandler(@Nonnull final String contentType, @Nonnull final URI resourceURI) {
        super(contentType);
        this.loader = new URIResource(resourceURI);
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
            content = this.loader.load();
        } catch (final IOException e) {
            LOGGER.error("Failed to load content of classpath resource due to an I/O error: '{}'",
                    e.getMessage(), e);
            // Any load failure gives a 500 response carrying the configured content type.
            return new IOLITEHTTPStaticResponse(HTTPStatus.INTERNAL_SERVER_ERROR, super.getContentType());
        }

        return new IOLITEHTTPStaticResponse(content, super.getContentType());
    }
}
