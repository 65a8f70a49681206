/*
 * Acts as the factory for heating web socket endpoints. Each createWebSocket call builds a new
 * HeatingWebSocketEndpoint for the given session and caller, and all endpoints share the one
 * heating model passed in here. Removal of the application is only logged.
 */
package de.syrazo.runtime.service.heating.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingModel;
import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketApplication;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link SYRAZOWebSocketApplication} which creates
 * {@link HeatingWebSocketEndpoint} instances to provide a {@link SYRAZOWebSocket} as endpoint.
 */
public final class HeatingWebSocketApplication implements SYRAZOWebSocketApplication {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(HeatingWebSocketApplication.class);

    @Nonnull
    private final HeatingModel heatingModel;

    public HeatingWebSocketApplication(@Nonnull HeatingModel heatingModel) {
        this.heatingModel = Validate.notNull(heatingModel, "'heatingModel' must not be null");
    }

    @Nonnull
    @Override
    public final SYRAZOWebSocket createWebSocket(SYRAZOWebSocketSession session, String relativeMapping, EntityIdentifier callerID) {
        LOGGER.debug("Created new endpoint on {} for {}", relativeMapping, callerID);
        // Session and caller are not checked here; the endpoint constructor rejects null for
        // either through Validate.notNull.
        return new HeatingWebSocketEndpoint(session, callerID, heatingModel);
    }

    @Override
    public final void onApplicationRemoved(String relativeMapping, EntityIdentifier callerID) {
        // No endpoint is closed or detached here; an endpoint stops observing the model only
        // through its own onClose.
        LOGGER.debug("Removed {} for {}", relativeMapping, callerID);
    }

}
