/*
 * Chooses the log level for connection messages from a small state machine driven by WebSocket
 * events and by failed attempts reported by its owner. It starts in a connecting state that logs
 * at info. A successful connect moves it to a connected state, also at info, and a disconnect or
 * error from there returns it to connecting. A disconnect or error while connecting moves it to a
 * not-connected state that logs at trace until the next successful connect. Calls to log()
 * delegate to whichever state object is current, and each transition replaces it with a new
 * instance holding the same logger.
 */
package de.syrazo.runtime.service.remoteaccess.impl;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;

/**
 * WebSocket listener which logs with different log levels according to a simple
 * state machine.
 * <p>
 * The reconnection attempts are not supposed to be super chatty but also
 * unsuccessful reconnection attempts should be noticed. The state machine
 * differentiates between connected, not connected and in-between states.
 * </p>
 */
class ConnectionLogger extends WebSocketAdapter {

    @Nonnull
    private final Logger logger;

    /**
     * Every event and every log call is delegated to this object; it changes only through
     * setState.
     */
    @Nonnull
    private ConnectionState state;

    /**
     * Each implementation fixes one log level and decides which state follows each event.
     */
    private interface ConnectionState {
        /**
         * Logs using the current state's log level.
         *
         * @param msgWithFormat
         *            the log message format.
         * @param arguments
         *            the log message arguments.
         */
        void log(@Nonnull String msgWithFormat, Object... arguments);

        void onConnected();

        void onDisconnected();

        /**
         * Triggered both by the socket's connect-error callback and by the owner after a failed
         * attempt.
         */
        void onConnectionError();
    }

    /**
     * Quiet state reached after repeated failures: it logs at trace and ignores further failures,
     * so an unreachable server does not fill the info log.
     */
    private class NotConnectedState implements ConnectionState {
        @Nonnull
        private final Logger log;

        NotConnectedState(@Nonnull final Logger logger) {
            this.log = Validate.notNull(logger, "'logger' must not be null");
        }

        @Override
        public void log(final @Nonnull String msgWithFormat, final Object... arguments) {
            log.trace(msgWithFormat, arguments);
        }

        @Override
        public final String toString() {
            return "INITIALIZED";
        }

        @Override
        public void onConnected() {
            setState(new ConnectedState(log));
        }

        @Override
        public void onDisconnected() {
            // Nothing to do.
        }

        @Override
        public void onConnectionError() {
            // Nothing to do.
        }
    }

    /**
     * Intermediate state, both the initial one and the one entered right after a connection is
     * lost, so the first failure is still logged at info.
     */
    private class ConnectingState implements ConnectionState {
        @Nonnull
        private final Logger log;

        ConnectingState(@Nonnull final Logger logger) {
            this.log = Validate.notNull(logger, "'logger' must not be null");
        }

        @Override
        public void log(final @Nonnull String msgWithFormat, final Object... arguments) {
            log.info(msgWithFormat, arguments);
        }

        @Override
        public final String toString() {
            return "CONNECTED";
        }

        @Override
        public void onConnected() {
            setState(new ConnectedState(log));
        }

        @Override
        public void onDisconnected() {
            // A second loss or error without a successful connect in between moves to the quiet
            // trace state.
            setState(new NotConnectedState(log));
        }

        @Override
        public void onConnectionError() {
            setState(new NotConnectedState(log));
        }
    }

    /**
     * Logs at info; any loss or error goes back to the connecting state rather than straight to
     * trace.
     */
    private class ConnectedState implements ConnectionState {
        @Nonnull
        private final Logger log;

        ConnectedState(@Nonnull final Logger logger) {
            this.log = Validate.notNull(logger, "'logger' must not be null");
        }

        @Override
        public void log(final @Nonnull String msgWithFormat, final Object... arguments) {
            log.info(msgWithFormat, arguments);
        }

        @Override
        public final String toString() {
            return "CONNECTED";
        }

        @Override
        public void onConnected() {
            // Nothing to do.
        }

        @Override
        public void onDisconnected() {
            setState(new ConnectingState(log));
        }

        @Override
        public void onConnectionError() {
            setState(new ConnectingState(log));
        }
    }

    ConnectionLogger(final @Nonnull Logger pLogger) {
        this.logger = Validate.notNull(pLogger, "'pLogger' must not be null");
        // Starting in the connecting state means the first attempts are logged at info.
        this.state = new ConnectingState(pLogger);
    }

    /**
     * logs with the log level of the current state
     *
     * @param msgWithFormat
     *            the log message format.
     * @param arguments
     *            the log message arguments.
     */
    void log(final @Nonnull String msgWithFormat, final Object... arguments) {
        state.log(msgWithFormat, arguments);
    }

    @Override
    public void onConnected(final WebSocket websocket, @SuppressWarnings("rawtypes") final Map headers)
            throws Exception {
        state.onConnected();
    }

    @Override
    public final void onConnectError(final WebSocket websocket, final WebSocketException exception) throws Exception {
        state.onConnectionError();
    }

    @Override
    public final void onDisconnected(final WebSocket websocket, final WebSocketFrame serverCloseFrame,
            final WebSocketFrame clientCloseFrame, final boolean closedByServer) throws Exception {
        state.onDisconnected();
    }

    /**
     * Called by the owner when connect() throws, in addition to the listener callbacks.
     */
    final void onConnectionError() {
        state.onConnectionError();
    }

    /**
     * Called only by the inner state classes, and each transition allocates a new state object.
     */
    private void setState(final ConnectionState newState) {
        Validate.notNull(newState, "newState must not be null");
        state = newState;
    }

}
