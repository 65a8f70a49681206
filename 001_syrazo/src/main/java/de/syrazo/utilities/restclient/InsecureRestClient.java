/*
 * REST client whose request hook adds no TLS settings and leaves the connection as configured; the
 * hook only logs a warning.
 */
package de.syrazo.utilities.restclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The default server REST client which is responsible for all inter-peer HTTP communication.
 * 
 * 
 */
public class InsecureRestClient extends AbstractRestClient {

	private static final Logger LOGGER = LoggerFactory.getLogger(InsecureRestClient.class);
	
	public InsecureRestClient(URI apiURI) {
		super(apiURI);
	}

	@Override
	protected void sendHttpRequest(HttpURLConnection connection) throws IOException {
		Validate.notNull(connection, "connection must not be null");
		
		// Logged on every request that passes through the hook, not when the client is
		// constructed.
		LOGGER.warn("Insecure REST client created.");
	}
}
