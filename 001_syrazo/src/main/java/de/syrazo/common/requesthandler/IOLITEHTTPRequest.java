package de.syrazo.common.requesthandler;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public interface IOLITEHTTPRequest {

    String getParameter(String key);
    
    Object getAttribute(String key);
    
    Set<String> getParameterNames();
    
    Set<String> getAttributeNames();
    
    String getContentType();
    
    /**
     * The input stream might return null e.g. when the request is GET.
     * 
     * @return	the request body, if any
     */
    InputStream getContent();
    
    HTTPRequestMethod getRequestMethod();
    
    String getContextPath();
    
    String getSessionToken();
    
    int getContentLength();
    
    Map<String, String> getCookies();
    
    /**
     * AbstractHTTPRequestHandler looks up CORS headers by lower-case names in this map and assumes
     * it is never null.
     */
    Map<String, String> getHeaderKeyValuePairs();
    
    /**
     * A map of all supported content of the "accept-charset"-header according to https://tools.ietf.org/html/rfc7231#section-5.3.3 
     * For each accepted character set, the map contains a pair of charset-name and weight.
     * If weight is not explicitly given, a default-weight of 1 is used.
     * @return A Map of Key-Value pairs with charset-name as key and corresponding weight as value.<br/>
     * <i>EXAMPLE:</i>
     * <br/>For the header <code>Accept-Charset: ISO-8859-1;q=0.1,ISO-8559-15,UTF8</code>
     * <br/>this method will return Map.of("ISO-8859-1" -> 0.1d, "ISO-8559-15" -> 1d, "UTF8" -> 1d)
     */
    Map<String, Double> getAcceptedCharsets();
    
    /**
     * Returns the charset that should be used for the request.<br/>
     * https://tools.ietf.org/html/rfc7231#section-5.3.3<br/>
     * If no explicit match is found on the requested charsets, this may return null.
     * @return	the charset name, or {@code null}
     */
    String getCharset();

    String getRequestUri();

}
