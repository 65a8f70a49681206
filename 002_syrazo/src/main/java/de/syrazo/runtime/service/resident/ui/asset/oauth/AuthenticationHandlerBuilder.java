/*
 * Assembles an authentication handler as a chain of wrappers around a grant-code handler, all
 * sharing the same target URL; redirect-URI validation is an optional layer switched by the fluent
 * setters.
 */
package de.syrazo.runtime.service.resident.ui.asset.oauth;

import de.syrazo.runtime.service.http.oauth.TokenFactory;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class AuthenticationHandlerBuilder {

	@Nonnull
	private final String targetURL;

	@Nonnull
	private final TokenFactory factory;

	@Nonnull
	private final String clientIdentifier;

	/**
	 * Defaults to off, so the redirect-URI layer is left out unless withRedirectURIValidation was
	 * called; the last setter call wins.
	 */
	private boolean validateURI = false;

	AuthenticationHandlerBuilder(@Nonnull final String client, @Nonnull final String redirectionURL,
			@Nonnull final TokenFactory tokenFactory) {
		this.clientIdentifier = Validate.notNull(client, "'client' must not be null");
		this.targetURL = Validate.notNull(redirectionURL, "'redirectionURL' must not be null");
		this.factory = Validate.notNull(tokenFactory, "'tokenFactory' must not be null");
	}

	/**
	 * Each call builds a new chain: the grant-code handler, wrapped by the response-type proxy,
	 * optionally by the redirect-URI proxy, and always outermost by the client-identifier proxy.
	 */
	@Nonnull
	public final AuthenticationHandler build() {
		AuthenticationHandler handler = new GrantCodeAuthenticationHandler(targetURL, factory);
		handler = new CodeResponseTypeAuthenticationHandlerProxy(handler, targetURL);
		if (validateURI) {
			handler = new RedirectionURIAuthenticationHandlerProxy(targetURL, handler);
		}
		return new ClientIdentifierAuthenticationHandlerProxy(clientIdentifier, handler, targetURL);
	}

	@Override
	public final String toString() {
		return String.format("%s{targetURL=%s, factory=%s, clientIdentifier=%s, validateURI=%s}",
				this.getClass().getSimpleName(), targetURL, factory, clientIdentifier, validateURI);
	}

	@Nonnull
	public final AuthenticationHandlerBuilder withoutRedirectURIValidation() {
		this.validateURI = false;
		return this;
	}

	@Nonnull
	public final AuthenticationHandlerBuilder withRedirectURIValidation() {
		this.validateURI = true;
		return this;
	}

}
