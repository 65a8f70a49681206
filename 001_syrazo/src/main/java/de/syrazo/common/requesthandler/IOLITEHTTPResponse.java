package de.syrazo.common.requesthandler;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Content, cookies, content type, status and headers that make up one HTTP reply.
 */
public interface IOLITEHTTPResponse {

    @Nonnull
    public static final String HTTP_REDIRECT_LOCATION_HEADER_KEY = "Location";

    @Nonnull
    public static final String GENERIC_CONTENT_TYPE = "application/octet-stream";

    @Nonnull
    public static final String HTML_CONTENT_TYPE = "text/html";
    
    @Nonnull
    public static final String CSS_CONTENT_TYPE = "text/css";
    
    @Nonnull
    public static final String XML_CONTENT_TYPE = "text/xml";
    
    @Nonnull
    public static final String JPEG_CONTENT_TYPE = "image/jpeg";
    
    /**
     * The boundary is fixed, so a multipart body must use this same separator.
     */
    @Nonnull
    public static final String MULTIPART_CONTENT_TYPE = "multipart/x-mixed-replace;boundary=--myboundary";
    
    @Nonnull
    public static final String GIF_CONTENT_TYPE = "image/gif";
    
    @Nonnull
    public static final String PNG_CONTENT_TYPE = "image/png";
    
    @Nonnull
    public static final String SVG_CONTENT_TYPE = "image/svg+xml";
    
    @Nonnull
    public static final String JAVASCRIPT_CONTENT_TYPE = "application/javascript";

    @Nonnull
    public static final String JSON_CONTENT_TYPE = "application/json";

    /**
     * The name says OpenType but the value is the WOFF media type.
     */
    @Nonnull
    public static final String FONT_OPENTYPE_CONTENT_TYPE = "application/font-woff";

	/**
	 * The result string that should be returned to the client, e.g.,
	 * it can be a serialized representation (JSON, XML) of a method result
	 * or it can be the source of a HTML or Javascript page.
	 * 
	 * @return	the desired bytes to be sent in the HTTP response body
	 */
	byte[] getContent();
	
	/**
	 * Cookies to send back in the HTTP response.
	 * 
	 * @return	the cookies as name-value pairs
	 */
	Map<String,String> getCookies();
	
	/**
	 * The content type that should be sent back, e.g., "application/javascript".
	 * 
	 * @return	the desired MIME type to deliver to the client
	 */
	String getContentType();
	
	/**
	 * The HTTP status code, e.g., HTTP 200 OK. 
	 * @return	the numeric status code
	 */
	int getHTTPStatus();
	
	/**
	 * Additional header key-value pairs that you may want to send to the client.
	 * 
	 * @return	the additional headers
	 */
	Map<String,String> getHeaderKeyValuePairs();
	
}
