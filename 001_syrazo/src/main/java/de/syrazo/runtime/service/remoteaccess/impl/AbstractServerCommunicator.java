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

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class providing basic methods for handling a WebSocket connection to a remote server.
 */
public abstract class AbstractServerCommunicator extends WebSocketAdapter implements Runnable {
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractServerCommunicator.class);

	/** The interval in milliseconds in which to send a ping frame to the server. */
	private static final long PING_INTERVAL = 30000;

	/** The initial delay in seconds before this class tries to establish a WebSocket connection to a remote server */
	private static final int INITIAL_DELAY = 5;

	/** The WebSocket server URL */
	private final String wsServerUrl;

	/** The WebSocket from the api */
	private WebSocket ws = null;

	/** The WebSocketFactory */
	private final WebSocketFactory factory;

	/** Scheduler */
	private final Scheduler scheduler;

	/** The Future returned upon scheduling the periodic check */
	private ScheduledFuture<?> checkFuture = null;

	/**
	 * Returns the created WebSocket
	 * @return The WebSocket from the API
	 */
	protected final synchronized WebSocket getWebSocket() {
		return ws;
	}

	/**
	 * Returns the scheduler.
	 * @return the scheduler used for the periodic connection attempts
	 */
	protected final Scheduler getScheduler() {return scheduler;}

	/**
	 * Instantiates a new ServerCommunicator.
	 *
	 * @param scheduler A scheduler
	 * @param wsServerUrl The WebSocket server URL
	 * @param sslContext The SSLContext or null if no encrypted connection should be used
	 */
	public AbstractServerCommunicator(Scheduler scheduler, String wsServerUrl, SSLContext sslContext) {
		this.scheduler    = Validate.notNull(scheduler,    "scheduler must be not null");
		this.wsServerUrl  = Validate.notNull(wsServerUrl,  "wsServerUrl must be not null");

		this.factory = new WebSocketFactory();

		if(sslContext != null) {
			// Without a context the factory keeps its default settings.
			this.factory.setSSLContext(sslContext);
		}

    }

    private void stopPeriodicCheck() {
        if(checkFuture == null) {
            return;
        }

        // Passing true may interrupt an attempt that is running at this moment.
        checkFuture.cancel(true);
        // Cleared so that a second stop does nothing.
        checkFuture = null;
        LOGGER.debug("Stopped periodic connection attempt.");

    }

    @Override
    public final void run() {
        // Lets the fixed schedule keep running while connected; a tick then does nothing.
        if(isConnected()){
            LOGGER.trace("Skipping connection attempt because still connected.");
            return;
        }

        LOGGER.trace("Executing connection attempt to {}", wsServerUrl);

        // Try to connect.
        try {
            // On failure the exception is only traced and the next scheduled tick tries again.
            connect();
        } catch (WebSocketException e) {
            LOGGER.trace("WebSocket connection could not be established : {}", e.getMessage()); 
        } catch (IOException e) {
            LOGGER.trace("WebSocket connection could not be established : {}", e.getMessage());
        }
    }

    /** Disconnects and cleans up. */
    private synchronized void terminateConnection(){
        if(ws != null){
            if(ws.isOpen()){
                // Only an open socket is disconnected; a closed one is just dropped.
                ws.disconnect();
            }

            cleanup();
        }
    }

    /** Cleans up. */
    private synchronized void cleanup() {
        // Setting null twice is harmless, so this can run both here and from onDisconnected.
        ws = null;
    }

    /**
     * Returns if this server communicator is currently connected to a remote server or not.
     *
     * @return If connected to a remote server or not
     */
    protected final synchronized boolean isConnected(){
        return ws != null && ws.isOpen();
    }

    /** Tries to establish a connection to the remote server */
    private synchronized void connect() throws IOException, WebSocketException {
        // Registering this adapter routes the socket's error and disconnect callbacks to this
        // class. ws is assigned only if connect() returns, so a failed attempt leaves the previous
        // value in place.
        ws = factory.createSocket(wsServerUrl).addListener(this).connect();

        LOGGER.debug("WebSocket connection to {} established.", wsServerUrl);

        // The library takes this in milliseconds: one ping every 30 s on an idle connection.
        ws.setPingInterval(PING_INTERVAL);
    }

    /**
     * Starts connecting to the remote server on a fixed schedule.
     *
     * @param period The length of the period in seconds
     */
    public final synchronized void startPeriodicConnectionAttempt(long period){
        Validate.isTrue(period > 0, "period must be > 0");

        // The first attempt comes INITIAL_DELAY seconds after the start, later ones every period
        // seconds; e.g. period 60 gives attempts at about 5 s, then 60 s apart.
        checkFuture = scheduler.scheduleWithFixedDelay(this, INITIAL_DELAY, period, TimeUnit.SECONDS);
        LOGGER.debug("Periodic connection attempt started with interval '{}'.", period);
    }

    /** Stops connecting to the remote server and disconnects from it. */
    public final synchronized void stopPeriodicConnectionAttempt(){
        stopPeriodicCheck();
        // Stopping the schedule first keeps a pending tick from opening a new connection right
        // after this disconnect.
        terminateConnection();
    }

    @Override
    public final void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
        LOGGER.debug("WebSocket connection could not be established due to : {}", exception.getMessage());
        super.onConnectError(websocket, exception);
    }

    @Override
    public final void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame,
            boolean closedByServer) throws Exception {

        LOGGER.debug("Connection closed. Closed by server ? : {}", closedByServer);

        // Drops the socket so that isConnected turns false and the next periodic tick reconnects.
        cleanup();

        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
    }
}
