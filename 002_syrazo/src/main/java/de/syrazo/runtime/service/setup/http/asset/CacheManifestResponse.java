/*
 * Fixed HTTP response that sends a given text as a cache manifest with status 200, UTF-8 encoding,
 * and no cookies or extra headers.
 */
package de.syrazo.runtime.service.setup.http.asset;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

class CacheManifestResponse extends IOLITEHTTPTextResponse {
	
	@Nonnull
	private static final String MANIFEST_CONTENT_TYPE = "text/cache-manifest";
	
	@Nonnull
	private final String content;
	
	CacheManifestResponse(@Nonnull String payLoad) {
		// The payload is stored once and returned unchanged for every call to getStringContent.
		this.content = Objects.requireNonNull(payLoad, "'payload' must not be null");
	}
	
	@Override @Nonnull
	protected final String getStringContent() {
		return content;
	}
	
	@Override @Nonnull
	public final String getContentType() {
		return MANIFEST_CONTENT_TYPE;
	}
	
	@Override @Nonnull
	public final Map<String, String> getCookies() {
		return Collections.emptyMap();
	}
	
	@Override @Nonnull
	public final Map<String, String> getHeaderKeyValuePairs() {
		return Collections.emptyMap();
	}
	
	@Override
	public final int getHTTPStatus() {
		return HTTPStatus.OK.code;
	}
	
	@Override @Nonnull
	protected final String getCharset() {
		return StandardCharsets.UTF_8.name();
	}
	
	@Override public final String toString() {
		return getClass().getSimpleName();
	}
	
}
