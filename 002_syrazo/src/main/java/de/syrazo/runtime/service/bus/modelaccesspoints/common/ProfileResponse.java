/*
 * Fixed 200 OK text response that carries a prebuilt profile string as UTF-8, with content type
 * application/json, no cookies and no extra headers.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.common;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

class ProfileResponse extends IOLITEHTTPTextResponse {

	@Nonnull
	private final String profile;

	ProfileResponse(@Nonnull final String profile) {

		// The body is set once and never changes; a null profile fails here rather than when the
		// response is written.
		this.profile = Objects.requireNonNull(profile, "profile");
	}

	@Override
	@Nonnull
	public final String getContentType() {

		return "application/json";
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

		return HTTPStatus.OK.code;
	}

	@Override
	@Nonnull
	protected final String getCharset() {

		return "UTF-8";
	}

	@Override
	@Nonnull
	protected final String getStringContent() {

		return this.profile;
	}
}
