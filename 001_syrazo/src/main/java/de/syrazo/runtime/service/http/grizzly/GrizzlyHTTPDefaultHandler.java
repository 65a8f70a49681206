/*
 * Fallback request handler that answers every request with HTTP 404 and the body "Not found" as
 * UTF-8 text/html, whatever the request, caller or subpath. Each call builds a new anonymous
 * IOLITEHTTPTextResponse whose getters return constant values. Removing the handler needs no
 * cleanup.
 */
package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;

import java.util.HashMap;
import java.util.Map;

public class GrizzlyHTTPDefaultHandler implements IOLITEHTTPRequestHandler {

    @Override
    public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, 
                                            final EntityIdentifier callerEntityID, 
                                            final String subpath) {
     
        // A new response is built on every call. Its cookie and header getters also return new
        // empty maps on each call, so changes a caller makes to them are not kept.
        IOLITEHTTPResponse iolitehTTPResponse = new IOLITEHTTPTextResponse() {
                
            @Override
            public String getContentType() {
                return "text/html";
            }

            @Override
            public Map<String, String> getCookies() {
                return new HashMap<String, String>();
            }

            @Override
            public Map<String, String> getHeaderKeyValuePairs() {
                return new HashMap<String, String>();
            }

            @Override
            public int getHTTPStatus() {
                return HTTPStatus.NotFound.code;
            }
            
            /* (non-Javadoc)
             * @see de.syrazo.common.requesthandler.IOLITEHTTPTextResponse#getCharset()
             */
            @Override
            protected String getCharset() {
                return "UTF-8";
            }

            /* (non-Javadoc)
             * @see de.syrazo.common.requesthandler.IOLITEHTTPTextResponse#getStringContent()
             */
            @Override
            protected String getStringContent() {
                return "Not found";
            }
        };

        return iolitehTTPResponse;
    }

    @Override
    public void handlerRemoved(String mapping, EntityIdentifier caller) {
        // Nothing to do
    }
}
