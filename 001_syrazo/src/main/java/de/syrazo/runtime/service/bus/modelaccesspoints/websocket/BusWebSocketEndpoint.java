/*
 * Minimal view of an endpoint used by model observers: the caller's identity for logging and a way
 * to push asynchronous responses.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.bus.request.ModelAPIResponse;

import javax.annotation.Nonnull;

interface BusWebSocketEndpoint {
    @Nonnull
    EntityIdentifier getCallerId();

    void sendAsynchronousResponse(@Nonnull final ModelAPIResponse asynchronousResponse);
}
