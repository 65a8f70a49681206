package de.syrazo.utilities.restclient;

import java.net.URI;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;

/**
 * Utility class for bundling utility/convenience methods to support REST communication.
 * 
 * 
 */
public class RestClientUtils {

	/**
	 * Unused here.
	 */
	private static final String URI_SEPARATOR = "/";
	
	/**
	 * Throws so that reflection cannot create an instance either.
	 */
	private RestClientUtils() {
		throw new UnsupportedOperationException("Utility class");
	}

	/**
	 * Creates a legacy REST client with security disabled.
	 * 
	 * @param apiURI The base API URI which will be queried using the HTTP client.
	 * @return The legacy REST client with any security mechanisms disabled.
	 */
	public static RestClient createRestClient(URI apiURI) {
		Validate.notNull(apiURI, "apiURI must not be null");
		
        // The resulting client leaves connection security settings unchanged.
        return new InsecureRestClient(apiURI);
	}
	
	/**
	 * Creates a REST client secured by the given SSL/TLS context.
	 * 
	 * @param apiURI The base API URI which will be queried using the HTTP client.
	 * @param context The SSL/TLS context to be used for the connections.
	 * @return The REST client with a non-null SSL context.
	 */
	public static RestClient createRestClient(URI apiURI, SSLContext context) {
		Validate.notNull(apiURI, "apiURI must not be null");
		Validate.notNull(context, "context must not be null");
		
		// Every connection passed to this client must be an HttpsURLConnection, otherwise requests
		// fail with IllegalStateException.
		return new TLSRestClient(apiURI, context);
	}
}
