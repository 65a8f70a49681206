/*
 * Handles an HTTP request by connecting to one unsecured wireless network, answering with a bare
 * OK status on success or an internal-error response on failure. The scan handler creates one
 * instance per unsecured network it finds and mounts it, wrapped in a cross-origin handler, on
 * that network's connect path.
 */
package de.syrazo.runtime.service.setup.network;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.EmptyContentStatusOnlyResponse;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.response.ErrorResponse;
import de.syrazo.runtime.service.network.NetworkConfigurationException;
import de.syrazo.runtime.service.network.UnsecuredNetwork;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class UnsecuredNetworkConnectionRequestHandler implements IOLITEHTTPRequestHandler {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(UnsecuredNetworkConnectionRequestHandler.class);

    @Nonnull
    private final UnsecuredNetwork network;

    UnsecuredNetworkConnectionRequestHandler(@Nonnull final UnsecuredNetwork correspondingNetwork) {
        network = correspondingNetwork;
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
        try {
            network.connect();
            return new EmptyContentStatusOnlyResponse(HTTPStatus.OK);
        } catch (final IOException | NetworkConfigurationException e) {
            final String message = e.getMessage();
            LOGGER.error("Failed to connect to network '{}': {}", network, message);
            // Falls back to a fixed text when the exception has no message, so the error response
            // always carries a reason.
            return ErrorResponse.internalError(message == null ? "Connection attempt failed for an unknown reason." : message);
        }
    }

    /**
     * Holds nothing beyond the network reference; the scan handler removes the URL handle itself.
     */
    @Override
    public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
        // no cleanup required!
    }

    @Override
    public final String toString() {
        return String.format("%s{network=%s}",
                getClass().getSimpleName(),
                network);
    }
}
