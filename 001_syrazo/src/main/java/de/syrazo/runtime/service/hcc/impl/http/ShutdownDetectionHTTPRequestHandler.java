package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Polled by clients during device shutdown: 200 while shutting down, 404 before shutdown or from
 * the web server once it has stopped.
 */
public class ShutdownDetectionHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(ShutdownDetectionHTTPRequestHandler.class);

    public static final String CONTEXT_PATH = "shutdown";

    /**
     * Only ever set to true; once shutdown is flagged, every later request answers 200. Guarded by
     * the instance lock shared with setShutdownInProgress.
     */
    private boolean isShutdownInProgress;

    // NOTE: After device shutdown is initialized, this handler stays as long
    // as possible responding with HTTP status 200, because this means
    // that the shutdown is currently taking place. When HTTP status 404 is returned,
    // it indicates that the web server was stopped, which means that the device
    // has been shutdown successfully, and clients can reconnect.
    private static final HTTPStatus RESP_STATUS_SHUTDOWN_PROGRESS = HTTPStatus.OK;
    /**
     * Also returned before any shutdown started, so clients have to have started shutdown
     * themselves to read 404 as completion.
     */
    private static final HTTPStatus RESP_STATUS_SHUTDOWN_NO_PROGRESS = HTTPStatus.NotFound;

    public ShutdownDetectionHTTPRequestHandler() {
        this.isShutdownInProgress = false;
    }

    @Override
    public void handlerRemoved(String mapping, EntityIdentifier entityID) {
    }

    @Override
    public synchronized IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest req, EntityIdentifier callerEntityID, String subPath) {
        HTTPStatus resp = this.isShutdownInProgress ? RESP_STATUS_SHUTDOWN_PROGRESS : RESP_STATUS_SHUTDOWN_NO_PROGRESS;
        LOGGER.debug("Got shutdown progress check request, responding with {} ...", resp);
        return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(resp);
    }

    /**
     * Call before stopping services so polling clients see 200 for as long as this handler is
     * still reachable.
     */
    public synchronized void setShutdownInProgress(){
        this.isShutdownInProgress = true;
    }
}
