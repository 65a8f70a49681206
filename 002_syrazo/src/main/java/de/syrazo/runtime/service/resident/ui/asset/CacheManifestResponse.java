package de.syrazo.runtime.service.resident.ui.asset;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Response content of the HTML5 cache manifest file.
 */
class CacheManifestResponse extends IOLITEHTTPTextResponse {

	/**
	 * The content type of the response content.
	 * 
	 */
	@Nonnull
	private static final String MANIFEST_CONTENT_TYPE = "text/cache-manifest";

	/**
	 * The (textual) payload of the server response.
	 * 
	 */
	@Nonnull
	private final String content;

	/**
	 * Creates a new {@code CacheManifestResponse} object.
	 * 
	 * @param payload
	 *            the (textual) payload of the server response
	 */
	CacheManifestResponse(@Nonnull final String payload) {
		// A null payload fails here at construction rather than later when the response body is
		// written.
		this.content = Objects.requireNonNull(payload, "'payload' must not be null");
	}

	@Override
	@Nonnull
	public final String getContentType() {
		return MANIFEST_CONTENT_TYPE;
	}

	@Override
	@Nonnull
	public final Map<String, String> getCookies() {
		return Collections.emptyMap();
	}

	@Override
	@Nonnull
	public final Map<String, String> getHeaderKeyValuePairs() {
		return Collections.emptyMap();
	}

	@Override
	public final int getHTTPStatus() {
		// The manifest is always served with status 200; other statuses are produced by the
		// handler, never by this response.
		return HTTPStatus.OK.code;
	}

	@Override
	public final String toString() {
		return getClass().getSimpleName();
	}

	@Override
	@Nonnull
	protected final String getCharset() {
		// Must match the charset used to encode the manifest content, so both are UTF-8.
		return StandardCharsets.UTF_8.name();
	}

	@Override
	@Nonnull
	protected final String getStringContent() {
		return content;
	}

}
