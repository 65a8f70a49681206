package de.syrazo.common.requesthandler;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * HTTP request methods.
 */
@SuppressWarnings("javadoc") // constants are self explanatory
public enum HTTPRequestMethod {
    /**
     * The POST method requests that the server accept the entity enclosed in the request as a
     * new subordinate of the web resource identified by the URI.
     */
    POST,
    /**
     * The GET method retrieves the web resource identified by the URI.
     */
    GET,
    /**
     * The HEAD method is identical to GET except it only retrieves message headers from the web resource.
     */
    HEAD,
    TRACE,
    /**
     * This specification reserves the method name CONNECT
     * for use with a proxy that can dynamically switch to being a tunnel
     */
    CONNECT,
    /**
     * The DELETE method requests that the origin server delete the web resource identified by the URI.
     */
    DELETE,
    /**
     * The PUT method resembles POST method in that both include message-body for data updates.
     */
    PUT,
    /**
     * This method allows the client to determine the options and/or requirements associated with a resource,
     * or the capabilities of a server, without implying a resource action or initiating a resource retrieval.
     */
    OPTIONS,
    /**
     * Undefined method. This means the requester sent a method not covered by its value set.
     */
    UNKNOWN;

    /**
     * Applies this method to a {@link HttpURLConnection}. Basically a compatibility wrapper for
     * {@link HttpURLConnection#setRequestMethod(String)}.
     * @param connection The connection to apply the method to. Must not be {@code null}.
     * @throws ProtocolException In case the method name is not allowed by the implementation.
     */
    public void apply(@Nonnull final HttpURLConnection connection) throws java.net.ProtocolException {
        Objects.requireNonNull(connection, "'connection' must not be null");
        // Sends the constant's name, e.g. "PUT". HttpURLConnection accepts only GET, POST, HEAD,
        // OPTIONS, PUT, DELETE and TRACE. CONNECT and UNKNOWN therefore raise ProtocolException,
        // as does calling this after the connection is established.
        connection.setRequestMethod(this.name());
    }
}
