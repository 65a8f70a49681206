/*
 * HTTP 200 text response carrying the profile string prepared by ProfileHTTPRequestHandler, sent
 * as application/json in UTF-8 with no extra headers or cookies.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.common;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class ProfileResponse extends IOLITEHTTPTextResponse {
	@Nonnull
	private final String profile;

	/**
	 * The profile text is already complete JSON or JSONP and is returned unchanged as the body.
	 */
	ProfileResponse(@Nonnull String profile) {
		this.profile = Validate.notNull(profile, "profile");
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
	public final Map<String, String> getCookies() {
		return Collections.emptyMap();
	}

	@Override
	@Nonnull
	public final String getContentType() {
		return "application/json";
	}

	@Override
	@Nonnull
	protected final String getStringContent() {
		return profile;
	}

	@Override
	@Nonnull
	protected final String getCharset() {
		return "UTF-8";
	}

}
