/*
 * Checked exception that carries either a message or a wrapped cause.
 */
package de.syrazo.utilities.restclient;

/**
 * RestClient exception.
 * 
 */
public class RestClientException extends Exception {

	private static final long serialVersionUID = 1L;

	public RestClientException(String message) {
		super(message);
	}

	public RestClientException(Exception ex) {
		super(ex);
	}
}
