/*
 * HTTP request methods a request reports; CORS preflight detection checks for OPTIONS.
 */
package de.syrazo.common.requesthandler;

public enum HTTPRequestMethod {
	POST,
	GET,
	HEAD,
	TRACE,
	CONNECT,
	DELETE,
	PUT,
	OPTIONS,
	UNKNOWN;
}
