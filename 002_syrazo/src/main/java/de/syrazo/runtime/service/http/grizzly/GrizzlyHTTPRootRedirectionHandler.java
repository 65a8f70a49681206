/*
 * Answers every request with a 302 redirect to one configurable path, ignoring the request, the
 * caller and the subpath. The target starts as "/hcc/" until setRedirectionPath replaces it.
 * Removal notifications need no action.
 */
package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class GrizzlyHTTPRootRedirectionHandler implements IOLITEHTTPRequestHandler {

    /**
     * Read on every request, so a later setRedirectionPath call affects all subsequent responses.
     */
    private String redirectURL = "/hcc/";

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subpath) {
        return new Redirect302Response(this.redirectURL);
    }

    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerID) {
        // No reaction call needed
    }

    public void setRedirectionPath(final String rootRedirectionPath) {
        // A null path throws NullPointerException and leaves the previous target in place.
        this.redirectURL = Validate.notNull(rootRedirectionPath, "rootRedirectionPath must be not null");
    }
}
