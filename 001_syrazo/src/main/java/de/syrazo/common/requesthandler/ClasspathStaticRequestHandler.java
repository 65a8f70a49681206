package de.syrazo.common.requesthandler;

import de.syrazo.common.identifier.EntityIdentifier;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple handler that returns the content of a static resource to be loaded from class loader space or a URI.
 */
public final class ClasspathStaticRequestHandler extends AbstractHTTPStaticContentTypeRequestHandler {
	/** 
	 * Internal interface to encapsulate an API centered around abstract content loading. 
	 */
	private interface Resource {
		/**
		 * Loads the content stored in this resource.
		 * @return raw binary data.
		 * @throws IOException	if an I/O error occurred while accessing the resource
		 */
		@Nonnull
		byte[] load() throws IOException;
	}

	/**
	 * Loads the content of a resource from a class loader.
	 * @see ClasspathStaticRequestHandler#ClasspathStaticRequestHandler(String, String, ClassLoader)
	 */
	private static final class ClassLoaderResource implements Resource {
		@Nonnull
		private final ClassLoader loader;
		@Nonnull
		private final String path;

		private ClassLoaderResource(@Nonnull final ClassLoader classLoader, @Nonnull final String resourcePath) {
			loader = Validate.notNull(classLoader, "'classLoader' must not be null");
			path = Validate.notNull(resourcePath, "'resourcePath' must not be null");
		}

		@Nonnull
		@Override
		public byte[] load() throws IOException {
			try {
				return StaticResources.loadResourceRaw(path, loader);
			} catch (final RuntimeException e) { // wrap in checked I/O exception
				LOGGER.error("Failed to load class loader resource content", e);
				throw new IOException(String.format("Unexpected runtime error: %s", e.getMessage()));
			}
		}
	}
	
	/**
	 * Wraps the URI variant of static content loading.
	 * @see ClasspathStaticRequestHandler#ClasspathStaticRequestHandler(String, URI)
	 */
	private static final class URIResource implements Resource {
		@Nonnull
		private final URI uri;

		private URIResource(@Nonnull final URI resourceURI) {
			uri = Validate.notNull(resourceURI, "'resourceURI' must not be null");
		}

		@Nonnull
		@Override
		public byte[] load() throws IOException {
			try {
				return StaticResources.loadResourceRaw(uri);
			} catch (final RuntimeException e) { // wrap in checked I/O exception
				LOGGER.error("Failed to load URI resource content",  e);
				throw new IOException(String.format("Unexpected runtime error: %s", e.getMessage()));
			}
		}
	}
	
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ClasspathStaticRequestHandler.class);

	@Nonnull
	private final Resource loader;
	
	/**
	 * Creates a new handler for a class loader resource.
	 *
	 * @param contentType	MIME content type; must not be {@code null}
	 * @param resourcePath	path to the resource in classpath space, e.g. "/de/syrazo/my/favicon.png"; must not be {@code null}
	 * @param classLoader	the class loader to load a classpath resource from; must not be {@code null}
	 */
	public ClasspathStaticRequestHandler(final @Nonnull String contentType, final @Nonnull String resourcePath, 
			final @Nonnull ClassLoader classLoader) {
		super(contentType);
		// The resource is read again on every request; nothing is cached between calls.
		loader = new ClassLoaderResource(classLoader, resourcePath);
	}

	/**
	 * Creates a new handler for a resource using a URI.
	 */
	public ClasspathStaticRequestHandler(final @Nonnull String contentType, final @Nonnull URI resourceURI) {
		super(contentType);
		loader = new URIResource(resourceURI);
	}

	/* ***********************************
	 * Hooks
	 *************************************/
	
	@Override
	protected IOLITEHTTPResponse handleRequestHook(IOLITEHTTPRequest request, EntityIdentifier callerEntityID,
			String subPath) {
		final byte[] content;
		try {
			content = loader.load();
		} catch (final IOException e) {
			LOGGER.error("Failed to load content of classpath resource due to an I/O error: '{}'", e.getMessage(), e);
			// A failed load gives 500 with the handler's content type and whatever body the
			// status-only response carries.
			return new IOLITEHTTPStaticResponse(HTTPStatus.InternalServerError, getContentType());
		}
		return new IOLITEHTTPStaticResponse(content, getContentType());
	}
	
	@Override
	public void handlerRemoved(String mapping, EntityIdentifier entityID) {
		// no-op
	}
}
