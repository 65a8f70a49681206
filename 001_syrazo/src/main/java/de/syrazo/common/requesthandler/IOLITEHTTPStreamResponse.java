package de.syrazo.common.requesthandler;

import java.io.IOException;
import java.io.InputStream;

/**
 * An interface for HTTP responses that have a InputStream for their content instead of a byte array.
 */
public interface IOLITEHTTPStreamResponse extends IOLITEHTTPResponse {

    /**
     * @return content of the http response in form of an input stream
     */
    InputStream getContentStream() throws IOException;
}
