/*
 * Keeps a WebSocket client connection to one server URL alive by repeated connection attempts on a
 * scheduler. startPeriodicConnectionAttempt schedules this object as a Runnable, and each run()
 * opens a new socket only when none is open, registering the shared ConnectionLogger and this
 * adapter as its listeners. A disconnect event drops the socket reference so the next run
 * reconnects, while stopPeriodicConnectionAttempt cancels the schedule and closes the socket. The
 * ws reference is guarded by this object's monitor, and subclasses read it through getWebSocket
 * and isConnected.
 */
package de.syrazo.runtime.service.remoteaccess.impl;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses receive WebSocket events as a registered adapter, but the connect-error, disconnect
 * and run methods are final here, so the reconnect cycle cannot be overridden.
 */
public abstract class AbstractServerCommunicator extends WebSocketAdapter implements Runnable {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractServerCommunicator.class);

    /**
     * The WebSocket ping interval in milliseconds.
     */
    private static final long PING_INTERVAL = 30000;

    /**
     * Initial delay before the first connection attempt in seconds.
     */
    private static final int INITIAL_DELAY = 5;

    private final String wsServerUrl;
    /**
     * Null until the first attempt and again after a disconnect or a stop; each connection attempt
     * replaces it.
     */
    private WebSocket ws = null;
    private final WebSocketFactory factory;
    private final Scheduler scheduler;
    /**
     * Handle of the scheduled reconnect task; null until started and after stopping.
     */
    private ScheduledFuture<?> checkFuture = null;
    /**
     * One instance is shared by every socket this object creates, so its log-level state carries
     * over across reconnects.
     */
    private final ConnectionLogger connectionLogger;

    /**
     * Constructor
     *
     * @param pScheduler           The task scheduler used to connect to backend
     * @param pWsServerUrl         The web socket server url
     * @param sslContext           The SSL context to be used for web socket
     *                             connection to server
     */
    public AbstractServerCommunicator(@Nonnull Scheduler pScheduler, @Nonnull String pWsServerUrl, @Nullable SSLContext sslContext) {
        this.scheduler = Validate.notNull(pScheduler, "pScheduler must be not null");
        this.wsServerUrl = Validate.notNull(pWsServerUrl, "pWsServerUrl must be not null");
        this.connectionLogger = new ConnectionLogger(LOGGER);
        this.factory = new WebSocketFactory();
        // Without an SSL context the factory keeps its default settings.
        if (sslContext != null) {
            factory.setSSLContext(sslContext);
        }
    }

    @Override
    public final void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
        // Logged at the level of the logger's current state, so repeated failures drop from info
        // to trace.
        connectionLogger.log("WebSocket connection to {} could not be established due to : {}", wsServerUrl, exception.getMessage());
        super.onConnectError(websocket, exception);
    }

    @Override
    public final void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
        connectionLogger.log("Connection to {} closed. Closed by server ? : {}", wsServerUrl, closedByServer);
        // Dropping the reference makes isConnected false, so the next scheduled run() creates a
        // fresh socket instead of reusing the closed one.
        cleanup();
        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
    }

    @Override
    public final void run() {
        // The periodic task keeps firing while connected; this check turns those runs into no-ops.
        if (isConnected()) {
            LOGGER.trace("Skipping connection attempt because still connected.");
            return;
        }
        LOGGER.trace("Executing connection attempt to {}", wsServerUrl);
        try {
            connect();
        } catch (WebSocketException | IOException e) {
            connectionLogger.log("WebSocket connection to {} could not be established due to: {}", wsServerUrl, e.getMessage());
            // Advances the logger's state, so the first failures are logged at info and later
            // consecutive ones at trace.
            connectionLogger.onConnectionError();
        }
    }

    /**
     * Connect to server and schedule reconnect attempts if connection fails.
     *
     * @param period The check interval in seconds.
     */
    public synchronized final void startPeriodicConnectionAttempt(long period) {
        Validate.isTrue(period > 0, "period must be > 0");
        // Fixed delay: the first attempt runs INITIAL_DELAY seconds after this call and each later
        // one period seconds after the previous run ends; with period 60 and a first attempt
        // taking t seconds, attempts start at 5 s and then at 65 + t s.
        checkFuture = scheduler.scheduleWithFixedDelay(this, INITIAL_DELAY, period, TimeUnit.SECONDS);
        LOGGER.debug("Periodic connection attempt started with interval '{}'.", period);
    }

    /**
     * Stop connecting to server and cleanup any resources.
     * A scheduled checkFuture task is cancelled, so reconnect attempts will be discontinued.
     */
    public synchronized final void stopPeriodicConnectionAttempt() {
        // Cancelling before disconnecting keeps a scheduled run from opening a new socket after
        // the close. Because connect() holds this monitor for the whole handshake, this method
        // waits for an attempt in progress to finish before it starts.
        stopPeriodicCheck();
        terminateConnection();
    }

    protected final synchronized WebSocket getWebSocket() {
        return ws;
    }

    protected final synchronized boolean isConnected() {
        return ws != null && ws.isOpen();
    }

    private synchronized void cleanup() {
        ws = null;
    }

    private synchronized void connect() throws IOException, WebSocketException {
        // A new socket is created for every attempt, because a socket from this library can be
        // connected only once.
        ws = factory.createSocket(wsServerUrl);
        ws.addListener(connectionLogger);
        ws.addListener(this);
        // Blocks through the opening handshake while this monitor is held, so getWebSocket and
        // isConnected wait until it returns or throws. On failure ws still refers to the unopened
        // socket, which isConnected reports as not connected.
        ws.connect();
        LOGGER.info("WebSocket connection to {} established.", wsServerUrl);
        // The ping interval is set only after the handshake has succeeded.
        ws.setPingInterval(PING_INTERVAL);
    }

    private void stopPeriodicCheck() {
        if (checkFuture == null) {
            return;
        }
        // Passing true interrupts an attempt that is running.
        checkFuture.cancel(true);
        checkFuture = null;
        LOGGER.debug("Stopped periodic connection attempt.");
    }

    private synchronized void terminateConnection() {
        // A disconnect is requested only for an open socket, but the reference is dropped in
        // either case.
        if (ws != null) {
            if (ws.isOpen()) {
                ws.disconnect();
            }
            cleanup();
        }
    }
}
