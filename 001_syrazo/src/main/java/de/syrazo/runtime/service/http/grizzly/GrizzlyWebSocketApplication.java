package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketApplication;
import de.syrazo.runtime.service.http.grizzly.ws.ExceptionCatchingWebSocketListenerDecorator;
import de.syrazo.runtime.service.http.grizzly.ws.LoggingSyrazoWebSocketDecorator;
import de.syrazo.runtime.service.http.grizzly.ws.LoggingWebSocketDecorator;
import de.syrazo.runtime.service.http.grizzly.ws.QueueProtectingWebSocketDecorator;
import de.syrazo.runtime.service.http.grizzly.ws.WebSocketAdapter;
import de.syrazo.runtime.service.http.grizzly.ws.WebSocketSessionAdapter;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.websockets.DefaultWebSocket;
import org.glassfish.grizzly.websockets.ProtocolHandler;
import org.glassfish.grizzly.websockets.WebSocket;
import org.glassfish.grizzly.websockets.WebSocketApplication;
import org.glassfish.grizzly.websockets.WebSocketListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements a Grizzly WebSocket Application that allows it to
 * use HTTP as meaning for starting the handshake process.
 * 
 * A single application can be multiplexed to several underlying applications,
 * so we have to demultiplex it too.
 */
class GrizzlyWebSocketApplication extends WebSocketApplication {
    /**
     * Logger shared by all instances of this class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(GrizzlyWebSocketApplication.class);

    // --- instance fields ---
    /**
     * The mapping within the component. Its non-nullity is guaranteed by the
     * constructor.
     */
    private final String _relativeMapping;

    /**
     * An instance of GrizzlyServiceAccess (or derived class). Its non-nullity
     * is guaranteed by the constructor. Currently unused.
     */
    private final GrizzlyServiceAccess _grizzlyServiceAccess;

    /**
     * The HTTP service to which this web socket application belongs. It is used
     * to translate a HTTP request's credentials to session info.
     */
    private final GrizzlyHTTPService _httpService;

    /**
     * The caller entity's ID will be used to demultiplex this web socket
     * application into the client's web socket applications.
     */
    private final Map<EntityIdentifier, SYRAZOWebSocketApplication> _callerIDtoApplicationMap;

    // --- ctors ---
    public GrizzlyWebSocketApplication(String relativeMapping, GrizzlyServiceAccess grizzlyServiceAccess,
            GrizzlyHTTPService service) {
        super();
        // Plain HashMap, not thread-safe; every method that reads or changes it is synchronized on
        // this instance.
        _callerIDtoApplicationMap = new HashMap<EntityIdentifier, SYRAZOWebSocketApplication>();
        Validate.notNull(relativeMapping, "relativeMapping must be not null");
        Validate.notNull(grizzlyServiceAccess, "grizzlyServiceAccess must be not null");
        Validate.notNull(service, "service must be not null");
        _relativeMapping = relativeMapping;
        _grizzlyServiceAccess = grizzlyServiceAccess;
        _httpService = service;
    }

    // --- overridden methods ---
    /**
     * <p>
     * Used to create new web socket connection.
     * </p>
     * 
     * <p>
     * SYRAZO Threading model notes: Performs 1 HTTP service operation:
     * extractSessionInfo. 1 callback, only if the session is valid and an
     * application is associated with the caller:
     * SYRAZOWebSocketApplication.createWebSocket().
     * </p>
     * 
     * @param handler
     *            The handler
     * @param request
     *            The request
     * @param listeners
     *            The listener
     * @return The web socket
     * @throws NullPointerException
     *             For null parameters
     */
    @Override
    public synchronized WebSocket createSocket(ProtocolHandler handler, HttpRequestPacket request,
            WebSocketListener... listeners) {
        Validate.notNull(handler, "handler must be not null");
        Validate.notNull(request, "request must be not null");
        Validate.notNull(listeners, "listeners must be not null");
        // The session is checked before the map is consulted, so a request without a valid session
        // gets the InvalidSession close code whether or not an application exists for anyone.
        final SessionInfo sessionInfo = _httpService.extractSessionInfo(request);
        if (!sessionInfo.isValidSession()) {
            final String msg = "Received connection request, but it has no valid session.";
            LOGGER.trace("Received connection request, but it has no valid session.");
            // A dummy socket carrying a close code is returned instead of null or an exception, so
            // the client gets a defined WebSocket close.
            return new ErrorDummyWebSocket(handler, request, listeners, WebSocketStatus.CloseCode.InvalidSession.code, "no session");
        }
        final EntityIdentifier callerEntity = sessionInfo.getCallerEntity();
        // At most one application per caller entity; the caller taken from the session decides
        // which application handles the socket.
        SYRAZOWebSocketApplication webSocketApplication = _callerIDtoApplicationMap.get(callerEntity);
        if (webSocketApplication == null) {
            LOGGER.warn("Received connection request from caller entity {}, but there is no web socket application for it.",
                    callerEntity.value);

            return new ErrorDummyWebSocket(handler, request, listeners, WebSocketStatus.CloseCode.NoApplication.code,
                    "No web socket application for caller entity");
        }
        try {
            // The DefaultWebSocket is wrapped by queue protection, then by logging; the outermost
            // decorator is what the application sees and what Grizzly gets back.
            final WebSocket grizzlyWebSocket = new LoggingWebSocketDecorator(new QueueProtectingWebSocketDecorator(new DefaultWebSocket(
                    handler, request, listeners)));
            // The application gets a session adapter over the decorated socket, so its sends go
            // through logging and queue protection too.
            final SYRAZOWebSocket syrazoWebSocket = webSocketApplication.createWebSocket(new WebSocketSessionAdapter(
                    grizzlyWebSocket, sessionInfo), _relativeMapping, callerEntity);
            // The listener is added only after createWebSocket returns; if that call throws, no
            // listener points at the socket. Listener callbacks that throw are caught by the outer
            // decorator.
            grizzlyWebSocket.add(new ExceptionCatchingWebSocketListenerDecorator(new WebSocketAdapter(new LoggingSyrazoWebSocketDecorator(
                    syrazoWebSocket))));
            return grizzlyWebSocket;
        } catch (final Exception e) {
            LOGGER.warn("Exception while invoking createSocket", e);
            return new ErrorDummyWebSocket(handler, request, listeners, WebSocketStatus.CloseCode.Error.code,
                    "Exception while invoking createSocket: " + e.getMessage());
        }
    }

    // --- auxiliary methods ---
    /**
     * Associates a web socket application with a caller's entity identifier.
     * Calls onApplicationRemoved on the application that was already
     * associated with the caller entity, if any. If that call throws, the new
     * application is not associated.
     * 
     * @param webSocketApplication
     *            The web socket application. Cannot be null.
     * @param callerEntity
     *            The caller entity ID. Cannot be null.
     * @throws NullPointerException
     *             For null parameters
     */
    synchronized void addWebSocketApplication(SYRAZOWebSocketApplication webSocketApplication, EntityIdentifier callerEntity) {
        Validate.notNull(webSocketApplication, "webSocketApplication must be not null");
        Validate.notNull(callerEntity, "callerEntity must be not null");
        // onApplicationRemoved runs before put; if it throws, put is skipped and the old
        // application stays mapped. Re-adding the same application for the same caller still
        // triggers the callback.
        SYRAZOWebSocketApplication currentWebSocketApp = _callerIDtoApplicationMap.get(callerEntity);
        if (currentWebSocketApp != null) {
            // If the following throws no exception, overwrites the value bound
            // in the map with webSocketApplication
            currentWebSocketApp.onApplicationRemoved(_relativeMapping, callerEntity);
        }
        _callerIDtoApplicationMap.put(callerEntity, webSocketApplication);
    }

    /**
     * Disassociates all currently associated applications, calls
     * onApplicationRemoved on each of them and clears the map.
     * 
     * IMPORTANT: All the exceptions that are thrown inside
     * onApplicationRemoved are caught, so they do not affect the HTTP service.
     */
    synchronized void removeAllWebSocketApplications() {
        // Callbacks run for every entry first; since the wrapper swallows exceptions, clear is
        // always reached.
        for (Map.Entry<EntityIdentifier, SYRAZOWebSocketApplication> currentEntry : _callerIDtoApplicationMap.entrySet()) {
            SYRAZOWebSocketApplication currentApp = currentEntry.getValue();
            EntityIdentifier callerID = currentEntry.getKey();
            this.safelyCallOnRemoveApplication(currentApp, callerID);
        }
        _callerIDtoApplicationMap.clear();
    }

    /**
     * Disassociates the application corresponding to the specified caller ID
     * and calls its onApplicationRemoved.
     * 
     * IMPORTANT: All the exceptions that are thrown inside
     * onApplicationRemoved are caught, so they do not reach this method and
     * they don't affect the HTTP service.
     * 
     * @param callerEntity
     *            The caller entity that's requesting disassociation
     * @return True if there was a web socket application disassociated, false
     *         otherwise.
     * @throws NullPointerException
     *             For callerEntity being null.
     */
    synchronized boolean removeWebSocketApplication(EntityIdentifier callerEntity) {
        Validate.notNull(callerEntity, "callerEntity must be not null");
        // The entry is removed before the callback, so the mapping is gone even if the callback
        // throws.
        final SYRAZOWebSocketApplication removedApp = _callerIDtoApplicationMap.remove(callerEntity);
        if (null == removedApp) {
            return false;
        }
        this.safelyCallOnRemoveApplication(removedApp, callerEntity);
        return true;
    }

    /**
     * Disassociates the specified web socket application from all caller
     * entity IDs it is mapped to. onApplicationRemoved is called once for each
     * of these caller entity IDs.
     * 
     * IMPORTANT: All the exceptions that are thrown inside
     * onApplicationRemoved are caught, so they do not affect the HTTP service.
     * 
     * @param webSocketApplication
     *            The web socket application that's requesting the
     *            disassociation. Cannot be null.
     * @return The number of removed associations.
     * @throws NullPointerException
     *             For null parameters
     */
    synchronized int removeWebSocketApplication(SYRAZOWebSocketApplication webSocketApplication) {
        Validate.notNull(webSocketApplication, "webSocketApplication must be not null");
        int result = 0;

        // Matches by identity (==), not equals; one callback per caller key mapped to this
        // application.
        for (Map.Entry<EntityIdentifier, SYRAZOWebSocketApplication> currentEntry : _callerIDtoApplicationMap.entrySet()) {
            SYRAZOWebSocketApplication currentApp = currentEntry.getValue();
            if (currentApp == webSocketApplication) {
                EntityIdentifier callerID = currentEntry.getKey();
                this.safelyCallOnRemoveApplication(currentApp, callerID);
            }
        }

        // values().remove drops one entry per call, so the loop repeats until none is left; an
        // application mapped to 3 callers returns 3.
        while (_callerIDtoApplicationMap.values().contains(webSocketApplication)) {
            _callerIDtoApplicationMap.values().remove(webSocketApplication);
            result++;
        }

        return result;
    }

    /**
     * Calls onApplicationRemoved with the passed arguments, catching and
     * logging any exception it throws.
     * 
     * @param webSocketApp
     *            The web socket application. Cannot be null.
     * @param callerID
     *            The caller entity ID. Cannot be null.
     */
    private void safelyCallOnRemoveApplication(SYRAZOWebSocketApplication webSocketApp, EntityIdentifier callerID) {
        // Asserts only run when assertions are enabled; callers pass values already checked.
        assert webSocketApp != null : "webSocketApp must be not null";
        assert callerID != null : "callerID must be not null";
        try {
            // Catches Exception only; an Error still propagates to the caller.
            webSocketApp.onApplicationRemoved(_relativeMapping, callerID);
        } catch (Exception e) {
            LOGGER.error("onApplicationRemoved threw exception. HTTP service recovered, it is still functional", e);
        }
    }

}
