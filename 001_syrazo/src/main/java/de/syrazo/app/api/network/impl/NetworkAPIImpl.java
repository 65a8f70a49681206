/*
 * Acts as the EMF-backed front of the network API. It checks arguments and then forwards each call
 * to a processor supplied after construction through setProcessor. Each call reads the processor
 * field once into a local variable, so the null check and the forwarded call use the same
 * reference. dispose clears the processor once and sets a flag; after that every call fails with
 * "No processor set".
 */
package de.syrazo.app.api.network.impl;

import de.syrazo.app.api.network.NetworkAPI;
import de.syrazo.app.api.network.NetworkAPIException;
import de.syrazo.app.api.network.NetworkAPIRequestProcessor;
import de.syrazo.app.api.network.metadata.NetworkPackage;

import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class NetworkAPIImpl extends MinimalEObjectImpl.Container implements NetworkAPI {
    private NetworkAPIRequestProcessor processor;

    protected NetworkAPIImpl() {

    }

    /**
     * Both disposal methods read and write this flag under the instance lock.
     */
    private boolean disposed = false;

    void setProcessor(final NetworkAPIRequestProcessor newProcessor) {
        this.processor = newProcessor;
    }

    @Override
    protected EClass eStaticClass() {
        return NetworkPackage.Literals.NETWORK_API;
    }

    @Override
    public final Socket openSocketConnection(final String host, final int port) throws NetworkAPIException {
        // A null host fails here with a NetworkAPIException, whereas the controller uses
        // IllegalArgumentException for a null URL.
        if (host == null) {
            throw new NetworkAPIException("host argument must not be null");
        } else if (port < 1 || port > 65535) {
            throw new NetworkAPIException(MessageFormat.format("Illegal port number ''{0}''", port));
        }

        final NetworkAPIRequestProcessor processorReference = this.processor;
        if (processorReference == null) {
            throw new NetworkAPIException("No processor set");
        }

        return processorReference.openSocketConnection(host, port);
    }

    @Override
    public final URLConnection openURLConnection(URL url) throws NetworkAPIException {
        if (url == null) {
            throw new NetworkAPIException("url argument must not be null");
        }

        final NetworkAPIRequestProcessor processorReference = this.processor;
        if (processorReference == null) {
            throw new NetworkAPIException("No processor set");
        }

        return processorReference.openURLConnection(url);
    }

    @Override
    public final synchronized void dispose() {
        if (disposed) {
            return;
        }

        this.setProcessor(null);

        disposed = true;
    }

    @Override
    public final synchronized boolean isDisposed() {
        return disposed;
    }
}
