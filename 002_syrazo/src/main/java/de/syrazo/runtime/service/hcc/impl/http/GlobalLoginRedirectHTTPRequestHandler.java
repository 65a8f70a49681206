/*
 * Answers every request with a 302 redirect to a target URL fixed at construction, and carries
 * over a non-empty locale request parameter as a query string.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Handles redirect to $syrazo universal login.
 * Preserves locale from request parameters.
 */
public class GlobalLoginRedirectHTTPRequestHandler implements IOLITEHTTPRequestHandler {

	@Nonnull
	private static final String PARAMETER_NAME_LANGUAGE = "locale";

	@Nonnull
	private static final String URL_PATTERN = "%s?locale=%s";

	@Nonnull
	private final String targetURL;

	public GlobalLoginRedirectHTTPRequestHandler(@Nonnull final String target) {
		this.targetURL = target;
	}

	@Override
	@Nonnull
	public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
		// A null request throws NullPointerException from Validate.
		Validate.notNull(request, "request must not be null");

		final String lang = request.getParameter(PARAMETER_NAME_LANGUAGE);
		// Example: target /login with locale=de gives /login?locale=de, while a missing or empty
		// locale leaves /login.
		final String target = (lang != null) && (!lang.isEmpty()) ? String.format(URL_PATTERN, this.targetURL, lang) : this.targetURL;

		return new Redirect302Response(target);
	}

	@Override
	public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
	}

	@Override
	public final String toString() {
		// Gives, for example, GlobalLoginRedirectHTTPRequestHandler{targetURL=/login}, using the
		// runtime class's simple name.
		return String.format("%s{targetURL=%s}", getClass().getSimpleName(), this.targetURL);
	}

}
