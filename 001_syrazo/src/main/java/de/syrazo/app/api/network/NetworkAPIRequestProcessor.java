package de.syrazo.app.api.network;

import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;

/**
 * Operations behind the network API; implementations report failures as NetworkAPIException.
 */
public interface NetworkAPIRequestProcessor {
    /**
     * Get a socket and connect it to host and port.
     * 
     * @param host
     *            The host name.
     * @param port
     *            The port name.
     * @return A connected socket stream.
     * @throws NetworkAPIException
     *             When an unexpected error occurs.
     */
    Socket openSocketConnection(final String host, final int port) throws NetworkAPIException;

    /** Opens a connection to the specified URL. */
    URLConnection openURLConnection(URL url) throws NetworkAPIException;
}
