/*
 * Performs the real socket and URL connections behind the network API. getAPI wraps this
 * controller in a new NetworkAPIImpl, which checks arguments and then calls back here. Each
 * successfully opened socket is recorded in a set so that cleanUpHook can close all of them, and
 * every access to that set is synchronized on the set itself. The API stays off the bus:
 * shouldBePublishedOnBus returns false and getAPIObjectForBus always throws.
 */
package de.syrazo.app.api.network.controller;

import de.syrazo.app.api.network.NetworkAPI;
import de.syrazo.app.api.network.NetworkAPIException;
import de.syrazo.app.api.network.NetworkAPIRequestProcessor;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIController;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NetworkAPIController extends AbstractIOLITEAPIController<NetworkAPI> implements NetworkAPIRequestProcessor {
    private static final transient Logger LOGGER = LoggerFactory.getLogger(NetworkAPIController.class);

    /**
     * Holds sockets opened here and not yet cleaned up. Nothing removes a socket when a caller
     * closes it, so it stays in the set until cleanUpHook.
     */
    private final Set<Socket> connections;

    NetworkAPIController(final AppInstanceIdentifier appInstanceIdentifier) {
        super(appInstanceIdentifier, NetworkAPI.class);

        this.connections = new HashSet<>();
    }

    @Override
    public NetworkAPI getAPI() {
        // Every call returns a fresh wrapper with its own disposed flag. Disposing one wrapper
        // leaves other wrappers and this controller usable.
        return NetworkAPI.Factory.create(this);
    }

    @Override
    public Socket openSocketConnection(final String host, final int port) throws NetworkAPIException {
        // The lifecycle and permission check runs before any connection attempt, so a rejected
        // call opens no socket.
        assertLifecycleStateAndPermission(true);
        Socket s = null;
        try {
			s = new Socket(host, port);
		} catch (Exception e) {
			// Every exception from the Socket constructor, such as an unknown host or a refused
			// connection, is wrapped and carries the original message.
			throw new NetworkAPIException("Socket connection failed: " + e.getMessage(), e);
		}
        // A socket is recorded only after it has connected, so failed attempts never enter the
        // set.
        synchronized (this.connections) {
            this.connections.add(s);
        }
        return s;
    }

    @SuppressWarnings("squid:S1186")
    @Override
    protected void initializeHook() throws InitializeFailedException {

    }

    @SuppressWarnings("squid:S1186")
    @Override
    protected void startHook(SYRAZORuntime context) throws StartFailedException {
    }

    @SuppressWarnings("squid:S1186")
    @Override
    protected void stopHook() throws StopFailedException {
    }

    @Override
    protected void cleanUpHook() throws CleanUpFailedException {
        // Each close failure is logged and the loop continues, so one bad socket does not keep the
        // others open. Clearing the set afterwards keeps a second cleanup from closing the same
        // sockets again.
        synchronized (this.connections) {
            for (final Socket s : this.connections) {
                try {
                    s.close();
                } catch (IOException e) {
                    LOGGER.warn("Encountered IO exception while closing socket connection, error: " + e.getMessage(),
                            e);
                }
            }
            this.connections.clear();
        }
    }

    @Override
    public URLConnection openURLConnection(final URL url) throws NetworkAPIException {
        if (url == null) {
            // A null argument reaches this check only on a direct call, because NetworkAPIImpl
            // already rejects null with a NetworkAPIException.
            throw new IllegalArgumentException("url argument must not be null");
        }
        assertLifecycleStateAndPermission(true);

        try {
            // The returned connection is not tracked, so cleanUpHook does not close it.
            return url.openConnection();
        } catch (IOException e) {
            throw new NetworkAPIException(MessageFormat.format("Failed to open connection to URL ''{0}''", url), e);
        }
    }

    @Override
    public Object getAPIObjectForBus() throws IOLITEAPIController.APIShouldNotBePublishedException {
        throw new IOLITEAPIController.APIShouldNotBePublishedException("Network API is not accessible remotely");
    }

    @Override
    public boolean shouldBePublishedOnBus() {
        return false;
    }
}
