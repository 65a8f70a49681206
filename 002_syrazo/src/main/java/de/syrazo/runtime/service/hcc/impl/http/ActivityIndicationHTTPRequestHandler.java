/*
 * Request handler for the activity-indication context path that accepts every request and answers
 * with an empty 200 OK.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import javax.annotation.Nonnull;

public class ActivityIndicationHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    public static final String CONTEXT_PATH = "indicateActivity";

    @Override
    @Nonnull
    public IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest req, EntityIdentifier callerEntityID, String subPath) {
        // Method, caller and sub path are all ignored, so every request gets the same empty OK
        // response.
        return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.OK);
    }

    @Override
    public void handlerRemoved(@Nonnull String mapping, EntityIdentifier entityID) {

    }
}
