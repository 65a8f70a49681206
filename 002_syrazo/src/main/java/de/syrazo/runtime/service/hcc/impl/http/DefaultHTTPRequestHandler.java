/*
 * Serves the HCC entry point by choosing, for each request, between a redirect to the HCC UI, a
 * redirect to registration, a login page or a token-check page. The constructor loads both HTML
 * templates once and keeps them as strings, so every later response reuses them. handleRequest
 * first answers static-file extensions with 404. It then decides from three facts: whether the
 * sub-path is blank, whether the caller is a UserIdentifier, and whether the request carries
 * checkedLogin=1. The login branch asks the HCC stub for users and a session token, and any error
 * inside that decision is logged and ends in 404.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.common.requesthandler.Redirect302Response;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;

import java.io.IOException;
import java.text.MessageFormat;

import javax.annotation.Nonnull;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DefaultHTTPRequestHandler implements IOLITEHTTPRequestHandler {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultHTTPRequestHandler.class);
	
	private static final String TOKEN_CHECK_TEMPLATE_RESOURCE = "de/syrazo/runtime/service/hcc/impl/http/tokenCheck.html.template";
	private static final String REDIRECT_TO_LOGIN_TEMPLATE_RESOURCE = "de/syrazo/runtime/service/hcc/impl/http/redirectToLogin.html.template";
	private static final String NO_REFERRER_URL_PATTERN = "/{0}/{1}?{2}={3}";
	private static final String URL_PATTERN = "/{0}/{1}";
	private static final String LOGIN_CHECKED_PARAMETER = "checkedLogin";
	private static final String CHECKED_VALUE = "1";
	
	/**
	 * Identity for which login session tokens are generated; it is fixed at construction and is
	 * not the caller of the current request.
	 */
	private final EntityIdentifier registerUICallerIdentifier;
	private final HCCServicesStub hcc;
	@Nonnull private final String tokenCheckTemplate;
	@Nonnull private final String redirectToLoginTemplate;
	
	public DefaultHTTPRequestHandler(final HCCServicesStub hccIn, final EntityIdentifier registerUICallerIdentifierIn) {
		// Both arguments are checked before the templates load, so a null argument fails with
		// Validate's NullPointerException before any resource is read.
		this.registerUICallerIdentifier = Validate.notNull(registerUICallerIdentifierIn, "argument 'registerUICallerIdentifierIn' must not be null");
		this.hcc = Validate.notNull(hccIn, "argument 'hcc' must not be null");
		// A missing or unreadable template makes construction fail with IllegalStateException, so
		// a built handler always holds both templates; the doubled quotes in the message render as
		// single quotes under MessageFormat.
		try {
			this.tokenCheckTemplate = StaticResources.loadResource(TOKEN_CHECK_TEMPLATE_RESOURCE);
		} catch (final IOException e) {
			throw new IllegalStateException(MessageFormat.format("Failed to load template page ''{0}'', due to error: {1}", TOKEN_CHECK_TEMPLATE_RESOURCE, e.getMessage()), e);
		}
		try {
			this.redirectToLoginTemplate = StaticResources.loadResource(REDIRECT_TO_LOGIN_TEMPLATE_RESOURCE);
		} catch (final IOException e) {
			throw new IllegalStateException(MessageFormat.format("Failed to load template page ''{0}'', due to error: {1}", REDIRECT_TO_LOGIN_TEMPLATE_RESOURCE, e.getMessage()), e);
		}
	}
	
	private static IOLITEHTTPResponse respondWithHCCUIRedirect() {
		// Fills the /{0}/{1} pattern to give /hcc/homeos2.html.
		return new Redirect302Response(MessageFormat.format(URL_PATTERN, "hcc", "homeos2.html"));
	}
	
	private static IOLITEHTTPResponse respondWithRegisterPageRedirect() {
		return new Redirect302Response(MessageFormat.format(URL_PATTERN, "hcc",
				"register.html"));
	}

	@Override
	@Nonnull
	public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
		final String fileNameExtension = FilenameUtils.getExtension(subPath);
		// Requests ending in .svg, .js, .css or .html, in any letter case, get 404 with no body;
		// paths with another extension or none go on to the session checks.
		if ("svg".equalsIgnoreCase(fileNameExtension) || "js".equalsIgnoreCase(fileNameExtension) || "css".equalsIgnoreCase(fileNameExtension)) {
			return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NOT_FOUND);
		} else if ("html".equalsIgnoreCase(fileNameExtension)) {
			return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NOT_FOUND);
		}
		try {
			
			// A null subPath throws here and, like any failure in this block, is logged and
			// answered with 404 below.
			final boolean isRootRequested = subPath.trim().isEmpty();
			final boolean isSessionValid = callerEntityID instanceof UserIdentifier;
			final boolean isTokenChecked = CHECKED_VALUE.equals(request.getParameter(LOGIN_CHECKED_PARAMETER));
			// Blank path with a user session goes to the UI. No session with checkedLogin=1 goes
			// to registration when no users exist, else to the login page. Every other case,
			// including a user session on a non-blank path, gets the token-check page.
			if(isRootRequested && isSessionValid) {
				//valid session, may respond with real hcc ui
				return respondWithHCCUIRedirect();
			} else if(!isSessionValid && isTokenChecked) {
				//no session, but the token check has already been done
				if (this.hcc.getUsers().isEmpty()) {
					return respondWithRegisterPageRedirect();
				}
				return respondWithLoginRedirect();
			} else {
				//no session, respond with the token check page
				return respondWithTokenCheckPage();
			}
			
		} catch (final Throwable t) {
			LOGGER.error("Failed to process request", t);
		}
		return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NOT_FOUND);
	}
	
	@Override
	public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {}

	private IOLITEHTTPResponse respondWithLoginRedirect() throws SessionTokenGenerationException {
		// The token is issued for the stored register identifier before the user list is read, so
		// it is created on both branches; a SessionTokenGenerationException reaches
		// handleRequest's catch and becomes 404.
		final String sessionId = this.hcc.generateSessionToken(this.registerUICallerIdentifier);
		
		if (this.hcc.getUsers().isEmpty()) {
			// Example: with session parameter name s and token abc this redirects to
			// /hcc/register?s=abc.
			return new Redirect302Response(MessageFormat.format(NO_REFERRER_URL_PATTERN, "hcc",
				"register", hcc.getSessionTokenURLParameterName(), sessionId));
		}
		// The login template is sent unchanged as text/html; the generated token is not placed
		// into it.
		return new IOLITEHTTPStaticResponse(this.redirectToLoginTemplate, "text/html");
	}
	
	private IOLITEHTTPResponse respondWithTokenCheckPage() {
		return new IOLITEHTTPStaticResponse(this.tokenCheckTemplate, "text/html");
	}
}
