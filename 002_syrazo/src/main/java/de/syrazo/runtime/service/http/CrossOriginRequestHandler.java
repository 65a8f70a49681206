/*
 * Wraps another request handler so that OPTIONS requests are answered directly with the fixed
 * cross-origin reply. Every other method is passed unchanged to the wrapped handler, along with
 * the caller ID and sub path. Removal notices are forwarded as well.
 */
package de.syrazo.runtime.service.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.util.Objects;

import javax.annotation.Nonnull;

public class CrossOriginRequestHandler implements IOLITEHTTPRequestHandler {

	@Nonnull
	private final IOLITEHTTPRequestHandler delegate;

	public CrossOriginRequestHandler(@Nonnull final IOLITEHTTPRequestHandler delegateHandler) {
		// Checked here, at construction, so the later forwarding calls cannot fail on a missing
		// delegate.
		this.delegate = Objects.requireNonNull(delegateHandler, "'delegateHandler' must not be null");
	}

	@Override
	@Nonnull
	public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
		Objects.requireNonNull(request, "'request' must not be null");

		// Preflight requests never reach the delegate, and a new response object is built for each
		// one.
		if ((request.getRequestMethod() == HTTPRequestMethod.OPTIONS)) {
			return new CrossOriginEnabledResponse();
		}
		return this.delegate.handleRequest(request, callerEntityID, subPath);
	}

	@Override
	public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
		Objects.requireNonNull(mapping, "'mapping' must not be null");
		this.delegate.handlerRemoved(mapping, callerEntityID);
	}

	@Override
	public final String toString() {
		return String.format("%s{delegate=%s}", getClass().getSimpleName(), this.delegate);
	}
}
