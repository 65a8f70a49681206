/*
 * HTTP handler that disconnects one fixed network on every request and answers 200 OK with an
 * empty body, whatever the request content, caller or sub-path.
 */
package de.syrazo.runtime.service.setup.network;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.EmptyContentStatusOnlyResponse;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.network.Network;

import java.util.Objects;

import javax.annotation.Nonnull;

public class DisconnectionRequestHandler implements IOLITEHTTPRequestHandler {

	@Nonnull
	private final Network network;

	/**
	 * Package-private, so only code in this package can build it; a null network fails at once
	 * with a NullPointerException.
	 */
	DisconnectionRequestHandler(@Nonnull final Network correspondingNetwork) {
		network = Objects.requireNonNull(correspondingNetwork, "'correspondingNetwork' must not be null");
	}

	@Override
	@Nonnull
	public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
		// Runs before the response is built, so OK is returned only when disconnect() returns
		// normally; an exception it throws leaves this method with no response.
		network.disconnect();
		return new EmptyContentStatusOnlyResponse(HTTPStatus.OK);
	}

	@Override
	public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
		// Nothing to do here, especially no resources to release.
	}

	@Override
	public final String toString() {
		return String.format("%s{network=%s}", getClass().getSimpleName(), network);
	}

}
