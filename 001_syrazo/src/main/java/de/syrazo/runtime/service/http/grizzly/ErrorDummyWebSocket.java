/*
 * Accepts a WebSocket connection only to close it at once with the status code and reason given at
 * construction. A refused request therefore still ends with an RFC 6455 close carrying the reason.
 */
package de.syrazo.runtime.service.http.grizzly;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.HttpRequestPacket;
import org.glassfish.grizzly.websockets.DataFrame;
import org.glassfish.grizzly.websockets.DefaultWebSocket;
import org.glassfish.grizzly.websockets.ProtocolHandler;
import org.glassfish.grizzly.websockets.WebSocketListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ErrorDummyWebSocket extends DefaultWebSocket {
    
    public ErrorDummyWebSocket(final ProtocolHandler protocolHandler, 
            final HttpRequestPacket request, 
            final WebSocketListener[] listeners,
            final int code,
            final String reason) {
        
        super(protocolHandler, request, listeners);
        
        Validate.notNull(reason, "reason must be not null");
        
        // Codes 1000 through 4999 pass, for example 1008 for a policy violation. A code of 999 or
        // 5000 throws IllegalArgumentException after the superclass constructor has already run.
        Validate.isTrue(code >= 1000 && code < 5000, "code must be in the allowed RFC 6455 status code range");
        
        this.reason = reason;
        this.code = code;
    }
    
    @Override
    public void onClose(DataFrame frame) {
        super.onClose(frame); 
    }
    
    @Override
    public void onConnect() {
        // The parent's connect handling runs before the close, so the socket goes through the
        // usual connect step before it is closed.
        super.onConnect();
        
        LOGGER.trace("Not allowed web socket connection request. Closing with following reason: {}", this.reason);
        
        this.close(this.code, reason);
    }

    private final String reason;
    private final int code;
    private static final Logger LOGGER = 
            LoggerFactory.getLogger(ErrorDummyWebSocket.class);
}
