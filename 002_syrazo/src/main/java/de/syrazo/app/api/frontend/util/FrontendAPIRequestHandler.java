/*
 * Base class for frontend request handlers that never see the caller's entity: handleRequestHook
 * drops callerEntityID and passes request and subPath to handleRequest, whose response is returned
 * unchanged.
 */
package de.syrazo.app.api.frontend.util;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.AbstractHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import javax.annotation.Nonnull;

public abstract class FrontendAPIRequestHandler extends
        AbstractHTTPRequestHandler {

    /**
     * Final and empty, so subclasses cannot react to their mapping being removed.
     */
    @Override
    public final void handlerRemoved(@Nonnull String mapping,
            EntityIdentifier entityID) {
    }

    /**
     * Receives the sub-path given to handleRequestHook; its return value is the hook's response.
     */
    protected abstract IOLITEHTTPResponse handleRequest(
            IOLITEHTTPRequest request, String subPath);

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.syrazo.common.requesthandler.AbstractHTTPRequestHandler#handleRequestHook
     * (de.syrazo.common.requesthandler.IOLITEHTTPRequest,
     * de.syrazo.common.identifier.EntityIdentifier, java.lang.String)
     */
    @Override
    protected IOLITEHTTPResponse handleRequestHook(
            IOLITEHTTPRequest request, EntityIdentifier callerEntityID,
            String subPath) {
        return handleRequest(request, subPath);
    }

}
