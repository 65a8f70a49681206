/*
 * Builds the response body from text that a subclass supplies. It encodes the text with the
 * subclass's charset and falls back to UTF-8 when that charset name is not supported.
 */
package de.syrazo.common.requesthandler;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;

/**
 * This can be used to return text content. Subclasses must implement all methods except for getContent().
 */
public abstract class IOLITEHTTPTextResponse implements IOLITEHTTPResponse {

    @Override
    public final byte[] getContent() {
        final String stringContent = getStringContent();
        // Null and empty text both yield the shared empty array, and getCharset is not called at
        // all.
        if(stringContent == null || stringContent.length() < 1) {
            return IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY;
        }
        
        try {
            return stringContent.getBytes(getCharset());
        } catch (UnsupportedEncodingException e) {
            // Reached only if UTF-8 itself were unsupported, which the Java platform guarantees
            // never happens.
            try {
                return stringContent.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e1) {
                throw new IllegalStateException(MessageFormat.format("''{0}'' seems to be an illegal charset string.", "UTF-8"), e1);
            }
        }
    }

    protected abstract String getStringContent();

    protected abstract String getCharset();
}
