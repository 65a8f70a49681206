package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper for an HTTP request handler. Exposes the ability for observers ('watchers') to be notified on invocation of the wrapped handler.
 */
public class ObservableHttpRequestHandlerDecorator implements IOLITEHTTPRequestHandler {

    /**
     * Logger for debugging.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ObservableHttpRequestHandlerDecorator.class);

    /**
     * Observers (or 'watchers') to be notified on invocation.
     */
    @Nonnull
    private final Collection<InvocationObserver> observers = new CopyOnWriteArraySet<>();

    /**
     * Delegate to the decorated request handler.
     */
    @Nonnull
    private final IOLITEHTTPRequestHandler delegate;

    public ObservableHttpRequestHandlerDecorator(@Nonnull final IOLITEHTTPRequestHandler delegateHandler) {
        delegate = Objects.requireNonNull(delegateHandler, "'delegateHandler' must not be null");
    }

    /**
     * Attach a new observer.
     *
     * @param observer observer to attach.
     * @return true if the observer was successfully attached. false if the observer is already attached.
     */
    final boolean attach(@Nonnull final InvocationObserver observer) {
        final boolean attached;
        // The set is copy-on-write, so the lock serializes attach with detach and notification
        // rather than protecting the set itself.
        synchronized (observers) {
            attached = observers.add(observer);
        }
        // Attaching the same observer twice leaves one entry, because the collection is a set.
        LOGGER.debug("Observer '{}' {} attached.", observer, attached ? "successfully" : "already");
        return attached;
    }

    /**
     * Detach an attached observer.
     *
     * @param observer observer to detach.
     * @return true if the observer was detached. false if the observer is unknown/already detached.
     */
    final boolean detach(@Nonnull final InvocationObserver observer) {
        final boolean detached;
        synchronized (observers) {
            // synchronized due to iteration in #handleRequest
            detached = observers.remove(observer);
        }
        LOGGER.debug("Observer '{}' {}.", observer, detached ? "detached" : "is unknown");
        return detached;
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        // invoke decorated delegate handler and return it's response
        final IOLITEHTTPResponse response = delegate.handleRequest(request, callerEntityID, subPath);

        // notify all observers
        synchronized (observers) {
            // synchronized with #detach(...) due to iteration
            observers.forEach(InvocationObserver::onInvoke);
        }

        // return delegate response
        return response;
    }

    @Override
    public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
        // forward call to decorated delegate handler
        delegate.handlerRemoved(mapping, callerEntityID);
    }

    @Override
    public final String toString() {
        // Only the observer count is printed, not the observers themselves.
        return String.format("%s{observers=%s, delegate=%s}", getClass().getSimpleName(), observers.size(), delegate);
    }

    /**
     * Callers see one onInvoke per handled request, with no request data.
     */
    interface InvocationObserver {
        /**
         * Called when the decorated delegate http request hander was invoked.
         */
        void onInvoke();
    }

}
