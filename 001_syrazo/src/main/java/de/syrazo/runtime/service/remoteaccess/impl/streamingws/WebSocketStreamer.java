/*
 * Streams bytes from an InputStream to a remote server as binary WebSocket frames. The caller
 * first calls connect, then stream, which blocks while it copies the input to the socket. stop, or
 * a server-side close reaching onDisconnected, clears the shared running flag so the copy loop
 * ends. The ws and running fields are the state shared between the streaming thread and the
 * WebSocket callbacks.
 */
package de.syrazo.runtime.service.remoteaccess.impl.streamingws;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers itself as the listener on the socket it creates, so connection failures and closes
 * come back to this object.
 */
class WebSocketStreamer extends WebSocketAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(WebSocketStreamer.class);
    /**
     * 50 * 1024 = 51200 bytes, which is the largest payload a single frame sent by this class can
     * carry.
     */
    private static final int STREAM_BUFFER_SIZE = 50 * 1024;

    private final String localStreamUrl;
    /**
     * Set by connect and cleared by onDisconnected; stream refuses to run while it is null.
     */
    private WebSocket ws = null;
    private final WebSocketFactory factory;
    /**
     * True only while stream is inside its copy loop; stop, onDisconnected and the end of stream
     * clear it.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    private final String logPrefix;

    /**
     * Create a web socket streamer object. It does not connect to the remote
     * access server automatically and does not start media streaming
     * automatically.
     */
    public WebSocketStreamer(final String localStreamUrl, final SSLContext sslContext) {
        this.localStreamUrl = Validate.notNull(localStreamUrl, "localStreamUrl must not be null");
        this.logPrefix = "[Streaming " + this.localStreamUrl + "] ";

        this.factory = new WebSocketFactory();
        // A null context leaves the factory's default SSL setup in place.
        if (sslContext != null) {
            this.factory.setSSLContext(sslContext);
        }
    }

    public final void connect(final String serverWsUrl) throws WebSocketException, IOException {
        LOGGER.debug("{}Connecting to remote access server for media stream transmission ...", logPrefix);
        // connect() blocks until the handshake completes or throws. The listener is added first so
        // that failures during this call already reach onConnectError.
        this.ws = factory.createSocket(serverWsUrl).addListener(this).connect();
        LOGGER.debug("{}... connnected.", logPrefix);
    }

    @Override
    public final void onConnectError(WebSocket websocket, WebSocketException e) throws Exception {
        LOGGER.debug("{}Streaming WS connection could not be established due to : {}", logPrefix, e.getMessage());
        super.onConnectError(websocket, e);
    }

    @Override
    public final void onDisconnected(final WebSocket ws, WebSocketFrame serverCloseFrame,
                                     WebSocketFrame clientCloseFrame, boolean closedByServer)
            throws Exception {
        LOGGER.debug("{}Streaming WS connection closed. Closed by server ? : {}.", logPrefix, closedByServer);
        LOGGER.debug("{}Terminating streaming to remote access server because WS was closed.", logPrefix);
        // Nulling ws first makes the send loop skip sendBinary on the closed socket, and makes
        // stream skip its own disconnect.
        this.ws = null;
        stop();
        super.onDisconnected(ws, serverCloseFrame, clientCloseFrame, closedByServer);
    }

    public final boolean isStreaming() {
        return running.get();
    }

    /**
     * Blocks the calling thread until the input ends, stop is called, the socket closes or reading
     * fails. Throws IllegalStateException if connect has not succeeded.
     */
    public final void stream(final InputStream input) {
        Validate.notNull(input, "input must not be null");
        if (this.ws == null) {
            LOGGER.error("{}No WebSocket connection for stremaing to server.", logPrefix);
            throw new IllegalStateException("WebSocket is null");
        }

        // Set before the loop so that isStreaming reports true for the whole blocking call.
        running.set(true);
        streamInputToServer(input);
        running.set(false);

        // ws may already be null or closed if the server ended the connection while the loop was
        // running.
        if (this.ws != null && this.ws.isOpen()) {
            LOGGER.debug("{}Disconnecting streaming Websocket.", logPrefix);
            this.ws.disconnect();
        }
        LOGGER.debug("{}Streaming terminated, Websocket disconnected.", logPrefix);
    }

    private void streamInputToServer(final InputStream input) {
        LOGGER.debug("{}Starting streaming to server.", logPrefix);
        // Read input and send it to the remote server.
        try {
            int read = -1;
            byte[] buf = new byte[STREAM_BUFFER_SIZE];
            // running is checked before each read, so a stop only takes effect once the current
            // blocking read returns.
            while (running.get() && (read = input.read(buf)) != -1) {
                // Copies only the bytes actually read; a read of 1200 bytes sends a 1200-byte
                // frame, not 51200. Each frame gets its own array because buf is refilled by the
                // next read.
                final byte[] actuallyReadBytes = Arrays.copyOf(buf, read);
                if (this.ws != null) {
                    this.ws.sendBinary(actuallyReadBytes);
                }
            }
            // If the loop exits because running was cleared, read still holds the last positive
            // count, so the message says the stream was stopped.
            LOGGER.trace("{}Streaming terminated because {}", logPrefix,
                    read == -1 ? "end of stream reached." : "stream was stopped.");
        } catch (IOException ex) {
            LOGGER.warn("{}Caught exception while streaming to server : {}", logPrefix, ex.getMessage());
        } finally {
            // The input is closed on every exit path: end of stream, stop, or IOException.
            try {
                input.close();
            } catch (Exception e) {
                LOGGER.error("{}Could not close HTTP stream input due to : {}", logPrefix, e.getMessage());
            }
        }
    }

    /**
     * Can be called repeatedly or before streaming; when not running it only logs.
     */
    public final void stop() {
        if (!running.get()) {
            LOGGER.debug("{}Stream already stopped.", logPrefix);
            return;
        }

        running.set(false);
        LOGGER.debug("{}Stream stop called.", logPrefix);
    }
}
