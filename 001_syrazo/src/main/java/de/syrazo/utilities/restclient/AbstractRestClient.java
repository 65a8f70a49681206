/*
 * Shared request pipeline for the REST clients. It holds a base API address with one trailing
 * slash removed, builds endpoint URLs beneath it, and runs every public send or download call
 * through the same steps. Each call sets the method, the Accept header and the connect timeout,
 * passes the connection to the subclass hook sendHttpRequest, optionally writes a JSON body, and
 * then reads the whole response as text or bytes. The connection must not be connected yet,
 * because request properties cannot be changed once it is.
 */
package de.syrazo.utilities.restclient;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

/**
 * The default server REST client which is responsible for all inter-peer HTTP communication.
 * 
 * 
 */
abstract class AbstractRestClient implements RestClient {

	private static final String ENCODING_UTF_8 = "UTF-8";
	
	/**
	 * Connect timeout of 100 seconds, or 100000 milliseconds. No read timeout is set here.
	 */
	private static final int CONNECT_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(100);

	private static final String DEFAULT_MEDIA_TYPE = "application/json";

	/**
	 * Accept value for downloads, admitting any media type because the body is returned as raw
	 * bytes.
	 */
	private static final String BINARY_MEDIA_TYPE = "*/*";
	
	private static final String URI_SEPARATOR = "/";
	
	private static final String REQUEST_TYPE_GET = "GET";
	
	private static final String REQUEST_TYPE_POST = "POST";
	
	/**
	 * Base address, fixed at construction and placed in front of every URL that createAPIURL
	 * builds.
	 */
	private final URI apiURI;

	public AbstractRestClient(URI remoteAPI) {
		Validate.notNull(remoteAPI, "remoteAPI must not be null");
		// Trimming here keeps createAPIURL from producing a double slash when it appends its
		// separator.
		this.apiURI = correctServerURI(remoteAPI);
	}

	private URI correctServerURI(URI uri) {
		assert uri != null : "uri must not be null";
		
		String uriString = uri.toString();
		
		return (uri.getPath() != null && uri.getPath().endsWith(URI_SEPARATOR)) ? URI.create(uriString.substring(0, uriString.length() - 1)) : uri;
	}

	@Override
	public final URL createAPIURL(String... components) throws MalformedURLException {
		Validate.notNull(components, "components must not be null");
		
		StringBuilder urlBuilder = new StringBuilder(this.apiURI.toURL() + "");
		
		for (String component : components) {
			urlBuilder.append(URI_SEPARATOR);
			urlBuilder.append(component);
		}
		
		return new URL(urlBuilder.toString());
	}

	@Override
	public final String sendHTTPGetRequest(HttpURLConnection connection) throws IOException {
		Validate.notNull(connection, "connection must not be null");
		return send(connection, REQUEST_TYPE_GET, DEFAULT_MEDIA_TYPE);
	}

	@Override
	public final String sendHTTPGetRequest(HttpURLConnection connection, JSONObject object) throws IOException {
		Validate.notNull(connection, "connection must not be null");
		Validate.notNull(object, "object must not be null");
		return send(connection, object, REQUEST_TYPE_GET, DEFAULT_MEDIA_TYPE);
	}

	@Override
	public final String sendHTTPPostRequest(HttpURLConnection connection) throws IOException {
		Validate.notNull(connection, "connection must not be null");
		return send(connection, REQUEST_TYPE_POST, DEFAULT_MEDIA_TYPE);
	}

	@Override
	public final String sendHTTPPostRequest(HttpURLConnection connection, JSONObject object) throws IOException {
		Validate.notNull(connection, "connection must not be null");
		Validate.notNull(object, "object must not be null");
		return send(connection, object, REQUEST_TYPE_POST, DEFAULT_MEDIA_TYPE);
	}

	@Override
	public final byte[] download(HttpURLConnection connection) throws IOException {
		Validate.notNull(connection, "connection must not be null");
		// Same order as send: configure, run the subclass hook, then read. Only the Accept value
		// and the byte result differ.
		setupConnection(connection, REQUEST_TYPE_GET, BINARY_MEDIA_TYPE);
		sendHttpRequest(connection);
		return getByteResponse(connection);
	}

	@Override
	public final byte[] download(HttpURLConnection connection, JSONObject object) throws IOException {
		Validate.notNull(connection, "connection must not be null");
		Validate.notNull(object, "object must not be null");
		setupConnection(connection, REQUEST_TYPE_GET, BINARY_MEDIA_TYPE);
		sendHttpRequest(connection);
		// The body is written after the hook, so a subclass can still adjust the connection before
		// getOutputStream connects it.
		transferJSONObject(connection, object);
		return getByteResponse(connection);
	}

	private byte[] getByteResponse(HttpURLConnection connection) throws IOException {
		// Buffers the entire body in memory. For error status codes such as 404, HttpURLConnection
		// throws an IOException here.
		return IOUtils.toByteArray(connection.getInputStream());
	}

	/**
	 * The asserts run only when assertions are enabled, so the null checks that always run are in
	 * the public wrappers.
	 */
	private String send(HttpURLConnection connection, String requestType, String mediaType) throws IOException {
		assert connection != null : "connection must not be null";
		assert requestType != null : "requestType must not be null";
		assert requestType.length() > 0 : "requestType must not be empty";
		assert mediaType != null : "mediaType must not be null";
		assert mediaType.length() > 0 : "mediaType must not be empty";
		
		setupConnection(connection, requestType, mediaType);
		sendHttpRequest(connection);
		return getStringResponse(connection);
	}

	private String send(HttpURLConnection connection, JSONObject object, String requestType, String mediaType) throws IOException {
		assert connection != null : "connection must not be null";
		assert object != null : "object must not be null";
		assert requestType != null : "requestType must not be null";
		assert requestType.length() > 0 : "requestType must not be empty";
		assert mediaType != null : "mediaType must not be null";
		assert mediaType.length() > 0 : "mediaType must not be empty";
		
		setupConnection(connection, requestType, mediaType);
		sendHttpRequest(connection);
		transferJSONObject(connection, object);
		return getStringResponse(connection);
	}

	/**
	 * Must run before the connection is connected, because setRequestMethod and setRequestProperty
	 * throw once it is. setRequestMethod also throws ProtocolException for a method it does not
	 * accept.
	 */
	private void setupConnection(HttpURLConnection connection, String method, String mediaType) throws ProtocolException {
		assert connection != null : "connection must not be null";
		assert method != null : "method must not be null";
		assert mediaType != null : "mediaType must not be null";
		
		connection.setRequestMethod(method);
		connection.setRequestProperty("Accept", mediaType);
		connection.setConnectTimeout(CONNECT_TIMEOUT);
		connection.setDoInput(true);
		connection.setUseCaches(false);
	}
	
	/**
	 * Called after configuration and before any body or response I/O, while the connection can
	 * still be adjusted or checked.
	 */
	protected abstract void sendHttpRequest(HttpURLConnection connection) throws IOException;
	
	private void transferJSONObject(HttpURLConnection connection, JSONObject postObject) throws IOException {
		assert connection != null : "connection must not be null";
		assert postObject != null : "postObject must not be null";
		
		
		String reqBody = postObject.toString();
		
		connection.setRequestProperty("Content-Type", DEFAULT_MEDIA_TYPE);
		// Content-Length counts UTF-8 bytes, not characters, so the 9-character body {"n":"ä"}
		// gives 10.
		connection.setRequestProperty("Content-Length", Integer.toString(reqBody.getBytes(ENCODING_UTF_8).length));
		connection.setDoOutput(true);
		
        DataOutputStream transferStream = new DataOutputStream(connection.getOutputStream());
        
        try {
            transferStream.write(reqBody.getBytes(ENCODING_UTF_8));
            transferStream.flush();
        } finally {
        	// Closing the stream finishes the request body; the response is then read through
        	// getInputStream.
        	transferStream.close();
        }
	}
	
    private static String getStringResponse(HttpURLConnection connection) throws IOException {
    	assert connection != null : "connection must not be null";
    	
        InputStream connectionInputStream = connection.getInputStream();
        
        try {
            BufferedReader streamReader = new BufferedReader(new InputStreamReader(connectionInputStream, ENCODING_UTF_8));
            
            try {
				StringBuilder responseBuilder = new StringBuilder();
	            String line;

	            // readLine strips each line terminator, so a multi-line body comes back with its
	            // lines joined end to end.
	            while ((line = streamReader.readLine()) != null) {
	                responseBuilder.append(line);
	            }

	            return responseBuilder.toString();
            } finally {
            	streamReader.close();
            }
        } finally {
        	connectionInputStream.close();
        }
    }
}
