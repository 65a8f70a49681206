/*
 * Answers polling clients with a small JSON document reporting whether a shutdown has been
 * flagged. The flag starts false, and setShutdownInProgress switches it to true; nothing here
 * resets it. The request handler and the setter both synchronize on the handler instance, so any
 * poll that runs after the setter returns sees true.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Responds with a JSON object telling whether a shutdown is in progress. Clients can poll this handler periodically to
 * find out what is going on.
 */
public class ShutdownDetectionHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * Fixed-shape response: status 200, UTF-8 JSON, no cookies and no extra headers, so only the
     * boolean varies between responses.
     */
    private static final class ShutdownResponse extends IOLITEHTTPTextResponse {

        @Nonnull
        private static final String ATTRIBUTE = "shutdown";

        /**
         * Snapshot of the flag taken when the response is built, so a later call to the setter
         * does not change a response that already exists.
         */
        private final boolean value;

        public ShutdownResponse(boolean value) {
            this.value = value;
        }

        @Override
        @Nonnull
        public String getContentType() {
            return "application/json";
        }

        @Override
        @Nonnull
        public Map<String, String> getCookies() {
            return Collections.emptyMap();
        }

        @Override
        @Nonnull
        public Map<String, String> getHeaderKeyValuePairs() {
            return Collections.emptyMap();
        }

        @Override
        public int getHTTPStatus() {
            return HTTPStatus.OK.code;
        }

        @Override
        @Nonnull
        protected String getCharset() {
            return "UTF-8";
        }

        @Override
        @Nonnull
        protected String getStringContent() {
            // The JSON is built on each call; for example, a value of true yields the body
            // {"shutdown":true}.
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(ATTRIBUTE, value);
            return jsonObject.toString();
        }

    }

    private static final Logger LOGGER = LoggerFactory.getLogger(ShutdownDetectionHTTPRequestHandler.class);

    public static final String CONTEXT_PATH = "shutdown";

    /**
     * One-way flag, read and written only under this instance's monitor.
     */
    private boolean isShutdownInProgress = false;

    @Override
    @Nonnull
    public synchronized IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest req, EntityIdentifier callerEntityID, String subPath) {
        LOGGER.debug("Got shutdown progress check request, responding with: {}", isShutdownInProgress);
        return new ShutdownResponse(isShutdownInProgress);
    }

    @Override
    public void handlerRemoved(@Nonnull String mapping, EntityIdentifier entityID) {}

    /**
     * Calling this again is harmless, because the flag simply stays true.
     */
    public synchronized void setShutdownInProgress() {
        this.isShutdownInProgress = true;
    }
}
