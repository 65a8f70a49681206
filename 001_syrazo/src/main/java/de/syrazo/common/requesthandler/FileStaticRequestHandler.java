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
 * Simple handler that returns a local file for the URL requested it. Usually meant for static built-in
 * resources like icons, CSS or Javascript files.
 */
public class FileStaticRequestHandler extends AbstractHTTPStaticContentTypeRequestHandler {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(FileStaticRequestHandler.class);

	@Nonnull
	private final Path resourcePath;
	
	/**
	 * Constructor.
	 *
	 * @param contentType	MIME content type
	 * @param filename		full path to the file on disk
	 * @throws IOException	if the given disk file does not exist or is not readable
	 */
	public FileStaticRequestHandler(@Nonnull final String contentType, @Nonnull final String filename) throws IOException {
		super(contentType);
		// Existence and readability are checked when the handler is built, so a bad path fails at
		// registration.
		resourcePath = assertFileIsAccessible(Paths.get(filename));
	}

	/**
	 * Ensures that the file denoted by {@code path} exists and is readable.
	 * @param path	the path of the file to check
	 * @return	{@code path}
	 * @throws IOException	if the given disk file does not exist or is not readable
	 */
	@Nonnull
	private static Path assertFileIsAccessible(final @Nonnull Path path) throws IOException {
		if (!Files.exists(path)) {
			throw new IOException(String.format("File denoted by path '%s' does not exist", path));
		} else if (!Files.isReadable(path)) {
			throw new IOException(String.format("File denoted by path '%s' is not readable", path));
		}
		
		return path;
	}
	
	/**
	 * Constructor that takes a {@link URI}.
	 * @param contentType	MIME content type
	 * @param uri			full uri to a file on disk
	 * @throws IOException	if the given disk file does not exist or is not readable
	 */
	public FileStaticRequestHandler(@Nonnull final String contentType, @Nonnull final URI uri) throws IOException {
		super(contentType);
		resourcePath = assertFileIsAccessible(Paths.get(uri));
	}
	
	@Override
	public void handlerRemoved(String mapping, EntityIdentifier entityID) {
		// no-op
	}

	/**
	 * Reads the file and returns its content.
	 * @param request	the HTTP request for this resource
	 */
	@Override
	protected IOLITEHTTPResponse handleRequestHook(final IOLITEHTTPRequest request, final EntityIdentifier 
			callerEntityID, final String subPath) {
		final byte[] content;
		try {
			// Checked again on each request because the file may have been removed or had its
			// permissions changed since construction; the file is read fresh on every call.
			content = Files.readAllBytes(assertFileIsAccessible(resourcePath));
		} catch (final IOException e) {
			LOGGER.error("Failed to load content of file '{}' due to an I/O error: '{}'", resourcePath, e.getMessage(), e);
			// Any read failure, including the file vanishing, gives 500 instead of 404.
			return new IOLITEHTTPStaticResponse(HTTPStatus.InternalServerError, getContentType());
		}

		return new IOLITEHTTPStaticResponse(content, getContentType());
	}

}
