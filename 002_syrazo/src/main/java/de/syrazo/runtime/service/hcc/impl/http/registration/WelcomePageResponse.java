/*
 * Serves the registration welcome page as a 200 UTF-8 HTML response with no cookies and no extra
 * headers. The template is read from the classpath on each call to getStringContent rather than
 * cached, and a read failure becomes an IllegalStateException.
 */
package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;
import de.syrazo.common.requesthandler.StaticResources;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

class WelcomePageResponse extends IOLITEHTTPTextResponse {
	
	private final static String	WELCOME_PAGE = "de/syrazo/runtime/service/hcc/impl/registerui/welcome.template.html";
	private final static String	RESPONSE_CHARSET = "UTF-8";
	
	@Override
	public final Map<String, String> getCookies() {
		return Collections.emptyMap();
	}
	
	@Override
	public final String getContentType() {
		return "text/html";
	}
	
	@Override
	public final int getHTTPStatus() {
		return HTTPStatus.OK.code;
	}

	@Override
	public final Map<String, String> getHeaderKeyValuePairs() {
		return Collections.emptyMap();
	}

	@Override
	protected final String getStringContent() {
		return loadResource(WelcomePageResponse.WELCOME_PAGE);
	}
	
	/**
	 * Wraps the checked IOException so the overriding getStringContent can stay free of a throws
	 * clause; the message names the resource path and the cause.
	 */
	private static String loadResource(final String resourcePath) {
		assert resourcePath != null : "resourcePath must not be null";
		try {
			return StaticResources.loadResource(resourcePath);
		} catch (IOException e) {
			final String message = String.format("Failed to load resource '%s', due to error: %s", resourcePath, e.getMessage());
			throw new IllegalStateException(message, e);
		}
	}
	
	@Override
	protected final String getCharset() {
		return WelcomePageResponse.RESPONSE_CHARSET;
	}	
	
}
