/*
 * REST client that applies its own SSL context to each connection in the request hook, so requests
 * use that context's keys and trust settings instead of the default socket factory.
 */
package de.syrazo.utilities.restclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The TLS/SSL REST client which is responsible for all inter-peer HTTP communication.
 * 
 * 
 */
public class TLSRestClient extends AbstractRestClient {

	private static final Logger LOGGER = LoggerFactory.getLogger(TLSRestClient.class);
	
	private final SSLContext sslContext;
	
	public TLSRestClient(URI apiURI, SSLContext context) {
		super(apiURI);
		
		Validate.notNull(context, "context must not be null");
		
		this.sslContext = context;
	}

	@Override
	protected void sendHttpRequest(HttpURLConnection connection) throws IOException {
		Validate.notNull(connection, "connection must not be null");
		
		// Plain HTTP connections are rejected with IllegalStateException, so the base URI must use
		// https.
		if (!(connection instanceof HttpsURLConnection)) {
			throw new IllegalStateException("SSL/TLS context set but connection is no HttpsURLConnection");
		}
		
		HttpsURLConnection securedConnection = (HttpsURLConnection) connection;
		
		// Set on this connection only, before it connects, so the handshake that follows uses this
		// factory.
		securedConnection.setSSLSocketFactory(this.sslContext.getSocketFactory());
	}
}
