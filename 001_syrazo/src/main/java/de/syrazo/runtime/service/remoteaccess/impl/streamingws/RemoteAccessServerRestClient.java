package de.syrazo.runtime.service.remoteaccess.impl.streamingws;

import de.syrazo.runtime.service.remoteaccess.impl.RemoteAccessException;
import de.syrazo.runtime.service.remoteaccess.impl.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The RemoteAccessServerRestClient is a REST client for the remote access server streaming REST API.
 * 
 */
class RemoteAccessServerRestClient {
	private static final String CHARSET_NAME_UTF_8 = "UTF-8";
	private static final Logger LOGGER = LoggerFactory.getLogger(RemoteAccessServerRestClient.class);
	private static final String URL_QUERY_PARAM_LOCAL_STREAM = "localStream";
	/**
	 * The resulting API URL is "<api>/box/<boxId>/stream"; addSlash covers an API URL given with
	 * or without a trailing slash.
	 */
	private static final String BOX_PATH = "box/";
	private static final String STREAM_PATH = "/stream";

	private final String remoteAccessServerBoxApiUrl;
	private final SSLContext sslContext;

	/**
	 * Creates a RemoteAccessServerRestClient instance.
	 * 
	 * @param boxId . Box id, e.g. ACME1234
	 * @param remoteAccessServerApiUrl . Remote access server REST API URL
	 * @param sslContext . SSLContext used for secure connections to the remote access server streaming API.
	 * 
	 * @throws NullPointerException if boxId or remoteAccessServerApiUrl is null
	 */
	public RemoteAccessServerRestClient(String boxId, String remoteAccessServerApiUrl, SSLContext sslContext) {
		// May be null, which only matters when the API URL uses HTTPS, since then its socket
		// factory is used.
		this.sslContext = sslContext;
		Validate.notNull(boxId, "boxId must not be null");
		Validate.notNull(remoteAccessServerApiUrl, "remoteAccessServerApiUrl must not be null");
		String uri = StringUtils.addSlash(remoteAccessServerApiUrl);
		remoteAccessServerBoxApiUrl = uri + BOX_PATH + boxId + STREAM_PATH;
	}

	/**
	 * The local stream URL is UTF-8 form-encoded, so "/drivers/stream/a" becomes
	 * "%2Fdrivers%2Fstream%2Fa".
	 */
	private String createUri(String localStreamUrl) throws UnsupportedEncodingException {
		return remoteAccessServerBoxApiUrl + "?" + URL_QUERY_PARAM_LOCAL_STREAM + "="
				+ URLEncoder.encode(localStreamUrl, CHARSET_NAME_UTF_8);
	}

	/**
	 * Enables streaming from remote access server to box for stream with given URL.
	 * 
	 * @param localStreamUrl . Local stream URL which points to the local stream.
	 * 
	 * @throws NullPointerException if localStreamUrl is null
	 */
	public final void enableStreamingOnServer(String localStreamUrl) {
		// Failures are logged only and never thrown, so registration carries on even when the
		// server cannot be reached.
		Validate.notNull(localStreamUrl, "localStreamUrl must not be null");

		try {
			String uri = createUri(localStreamUrl);
			sendHttpRequest(uri, "POST");
		} catch (RemoteAccessException e) {
			// Logging only
			LOGGER.error("Could not enable streaming due to : {}", e.getMessage());
		} catch (IOException e) {
			// Logging only
			LOGGER.error("Could not enable streaming due to : {}", e.getMessage());
		}
	}

	/**
	 * Releases streaming on remote access server for the stream with given URL.
	 * 
	 * @param localStreamUrl . Local stream URL which points to the local stream.
	 * 
	 * @throws NullPointerException if localStreamUrl is null
	 */
	public final void releaseStreamingOnServer(String localStreamUrl) {
		Validate.notNull(localStreamUrl, "localStreamUrl must not be null");

		try {
			String uri = createUri(localStreamUrl);
			sendHttpRequest(uri, "DELETE");
		} catch (RemoteAccessException e) {
			// Logging only
			LOGGER.error("Could not release streaming due to : {}", e.getMessage());
		} catch (IOException e) {
			// Logging only
			LOGGER.error("Could not release streaming due to : {}", e.getMessage());
		}
	}

	private void sendHttpRequest(String uri, String method) throws RemoteAccessException, IOException {
		LOGGER.debug("Sending {} {}", method, uri);
		HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();

		// Set SSLContext depending on protocol
		if (connection instanceof HttpsURLConnection) {
			((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
		}

		connection.setRequestMethod(method);
		connection.connect();

		int status = connection.getResponseCode();

		// Any status other than 200, including other 2xx codes, counts as failure.
		if (status != HttpURLConnection.HTTP_OK) {
			throw new RemoteAccessException("Remote access server returned " + status);
		}
	}
}
