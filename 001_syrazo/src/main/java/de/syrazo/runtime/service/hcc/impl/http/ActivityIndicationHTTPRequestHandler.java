/*
 * Answers activity-indication requests with nothing but a status: every request gets an empty 200
 * OK, so a caller only learns that the endpoint was reached.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

public class ActivityIndicationHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * The context path for this handler.
     */
    public static final String CONTEXT_PATH = "indicateActivity";

    /**
     * No registration state is kept, so removal needs no cleanup.
     */
    @Override
    public void handlerRemoved(String registeredAt, EntityIdentifier registrationKey) {
        // Nothing to do here.
    }

    /**
     * The request, caller and path are never read; method and parameters make no difference to the
     * reply.
     */
    @Override
    public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest req, final EntityIdentifier callerEntityID,
        final String pathAfterAppContext) {
        return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.OK);
    }

}
