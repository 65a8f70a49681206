/*
 * Bundles the server message, the HCC base URL and the handler that receives replies into one
 * immutable object. LocalHccHttpRequestSender uses it in that order: it parses the request from
 * the message payload, sends it to the URL, and hands the response to the handler.
 */
package de.syrazo.runtime.service.remoteaccess.impl.http;

import de.syrazo.runtime.service.remoteaccess.impl.RemoteRequestHandler;
import de.syrazo.runtime.service.remoteaccess.impl.ServerMessage;

import org.apache.commons.lang3.Validate;

/**
 * The HttpContext wraps a {@link de.syrazo.runtime.service.remoteaccess.impl.ServerMessage},
 * the HCC URL and a {@link de.syrazo.runtime.service.remoteaccess.impl.RemoteRequestHandler}.
 *
 */
public class HttpContext {

    private final String hccUrl;
    private final ServerMessage serverMsg;
    private final RemoteRequestHandler serverRequestHandler;

    public HttpContext(
            final ServerMessage serverMsg,
            final String hccUrl,
            final RemoteRequestHandler serverRequestHandler) {
        this.serverMsg = Validate.notNull(serverMsg, "serverMsg must not be null");
        // The payload is checked here because the sender later parses it into an
        // HttpRequestMessage. A missing payload therefore fails at construction with a
        // NullPointerException, not later inside the worker.
        Validate.notNull(
                serverMsg.getPayload(), "serverMsg.getPayload() must not be null");
        this.hccUrl = Validate.notNull(hccUrl, "hccUrl must not be null");
        this.serverRequestHandler =
                Validate.notNull(serverRequestHandler, "serverRequestHandler must not be null");
    }

    /**
     * @return url of the hcc.
     */
    public final String getHccUrl() {
        return hccUrl;
    }

    /**
     * @return message.
     */
    public final ServerMessage getServerMsg() {
        return serverMsg;
    }

    /**
     * @return request message handler.
     */
    public final RemoteRequestHandler getMessageHandler() {
        return serverRequestHandler;
    }
}
