package de.syrazo.common.requesthandler;

import de.syrazo.common.identifier.EntityIdentifier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Interface to be implemented by each http request handler.
 */
public interface IOLITEHTTPRequestHandler {

    /**
     * Handles a request to the given sub-path fragment of the servlet mapping
     * for which the request URI has been presented.
     *
     * @param r
     *              the request
     * @param callerEntityID
     *              the identifier of the caller
     * @param subPath
     *              the rest of the path after the servlet mapping, without
     *              query string if there is one, as in this example:
     *           <pre>
     *              GET /subPath?key=value ...
     *           </pre>
     * @return a valid HTTP response object
     */
    @Nonnull
    IOLITEHTTPResponse handleRequest(@Nonnull IOLITEHTTPRequest r, @Nullable EntityIdentifier callerEntityID,
            @Nonnull String subPath);


    /**
     * Called by the server, when the handler has been removed.
     *
     * @param localMapping   the local mapping of the servlet
     * @param removingEntityID the entity id of the entity causing the removal
     */
    void handlerRemoved(@Nonnull String localMapping, @Nullable EntityIdentifier removingEntityID);
}
