/*
 * Holds a fixed HTTP response whose body, status code and content type are set once and returned
 * unchanged on every call. Every constructor funnels into the byte-array constructor, which checks
 * for nulls. The String constructors first turn text into bytes through getContent: the UTF-8 ones
 * swallow encoding errors, while those taking a charset name pass them to the caller. Cookies and
 * extra headers are always empty.
 */
package de.syrazo.common.requesthandler;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This IOLITEHTTPResponse implementation will return always the same body, status code and content type. These values must be
 * specified with the constructor. This class can be used to return String and byte[] typed response bodies.
 */
public class IOLITEHTTPStaticResponse implements IOLITEHTTPResponse {

    /**
     * Shared zero-length body used by the constructors that take no content; having no elements,
     * it has nothing a caller could change.
     */
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static final String ENCODING_UTF8 = "UTF-8";

    public static final String ENCODING_USASCII = "US-ASCII";

    private static final Logger LOGGER = LoggerFactory.getLogger(IOLITEHTTPStaticResponse.class);

    private final byte[] responseContent;
    private final String responseContentType;
    private final int code;

    public IOLITEHTTPStaticResponse(String contentType) {
        this(EMPTY_BYTE_ARRAY, HTTPStatus.OK, contentType);
    }

    @SuppressFBWarnings(value="EI_EXPOSE_REP2",justification="Mutable 'content' array is not copied due to performance reasons. The caller is trusted.")
    public IOLITEHTTPStaticResponse(final byte[] content, final HTTPStatus statusCode, final String contentType) {
        // A null argument throws here, so every final field of a constructed response is non-null.
        Validate.notNull(content,"content must not be null");
        Validate.notNull(contentType,"contentType must not be null");
        Validate.notNull(statusCode,"status code must not be null");

        this.responseContent = content;
        this.responseContentType = contentType;
        // Only the numeric code of the status is kept, not the HTTPStatus object.
        this.code = statusCode.code;
    }

    public IOLITEHTTPStaticResponse(final HTTPStatus statusCode, final String contentType) {
        this(EMPTY_BYTE_ARRAY, statusCode, contentType);
    }

    public IOLITEHTTPStaticResponse(byte[] content, String contentType) {
        this(content, HTTPStatus.OK, contentType);
    }

    public IOLITEHTTPStaticResponse(String utf8content, String contentType) {
        this(getContentNoException(utf8content, ENCODING_UTF8), HTTPStatus.OK, contentType);
    }

    private static byte[] getContentNoException(String content, String charset) {

        // An UnsupportedEncodingException becomes a warning plus an empty body, so the UTF-8
        // constructors need no throws clause; the IllegalArgumentException for null content raised
        // by getContent is not caught and still reaches the caller.
        try {
            return getContent(content, charset);
        } catch (UnsupportedEncodingException e) {
        	LOGGER.warn("Exception in getContentNoException. Returning empty content.", e);
            return EMPTY_BYTE_ARRAY;
        }
    }

    private static byte[] getContent(String content, String charset) throws UnsupportedEncodingException {
        if (content == null) {
            throw new IllegalArgumentException("'content' argument must not be null");
        }

        if (charset == null) {
            throw new IllegalArgumentException("'charset' argument must not be null");
        }

        // Empty text short-circuits to the shared empty array; otherwise the text is encoded, for
        // example "Hi" in UTF-8 gives 2 bytes.
        if (content.length() < 1) {
            return EMPTY_BYTE_ARRAY;
        }
        
        return content.getBytes(charset);
    }


    /**
     * Unlike the UTF-8 constructors, this one hands an unknown charset name to the caller as an
     * exception instead of producing an empty body.
     */
    public IOLITEHTTPStaticResponse(String content, String charset, String contentType) throws UnsupportedEncodingException {
        this(getContent(content, charset), HTTPStatus.OK, contentType);
    }

    public IOLITEHTTPStaticResponse(String utf8content, HTTPStatus statusCode, String contentType) {
        this(getContentNoException(utf8content, ENCODING_UTF8), statusCode, contentType);
    }

    public IOLITEHTTPStaticResponse(String content, String charset, HTTPStatus statusCode, String contentType) throws UnsupportedEncodingException {
        this(getContent(content, charset), statusCode, contentType);
    }

    @Override
    public final byte[] getContent() {
        // Each call returns a new copy, so a caller changing the returned array does not alter
        // what later calls return.
        return responseContent.clone();
    }

    @Override
    public final Map<String, String> getCookies() {
        return Collections.emptyMap();
    }

    @Override
    public final String getContentType() {
        return responseContentType;
    }

    @Override
    public final int getHTTPStatus() {
        return code;
    }

    @Override
    public final Map<String, String> getHeaderKeyValuePairs() {
        return Collections.emptyMap();
    }
}
