package de.syrazo.runtime.service.setup.http.redirection;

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
 * HTTP request handler type which may be observed for invocation events.
 *
 * Instances of this class wrap an arbitrary other HTTP request handler and pass through all requests to it.
 * Furthermore, the ability for arbitrary other objects to attach as observers of invocation events is provided.
 *
 * Each attached observer is notified upon the invocation of every single request.
 */
public class ObservableRequestHandlerDecorator implements IOLITEHTTPRequestHandler {

    /**
     * The Logger instance.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ObservableRequestHandlerDecorator.class);

    /**
     * The currently attached observers.
     */
    @Nonnull
    private final Collection<InvocationObserver> observers = new CopyOnWriteArraySet<>();

    /**
     * The to be decorated request handler.
     */
    @Nonnull
    private final IOLITEHTTPRequestHandler delegate;

    /**
     * Constructor.
     * @param delegateHandler The to be decorated request handler. Must not be <code>null</code>.
     */
    public ObservableRequestHandlerDecorator(@Nonnull final IOLITEHTTPRequestHandler delegateHandler) {
        this.delegate = Objects.requireNonNull(delegateHandler, "'delegateHandler' must not be null");
    }

    /**
     * Attaches a new observer to this observable.
     * @param observer The to be attached observer. Must not be <code>null</code>.
     * @return Whether the given observer was newly attached (<code>true</code>) or already was attached beforehand (<code>false</code>).
     */
    public final boolean attach(@Nonnull final InvocationObserver observer) {

        // The backing set is copy-on-write, so attaching or detaching during a notification pass
        // is allowed. The running pass keeps the snapshot it started with. Adding an equal
        // observer a second time is ignored.
        final boolean attached = this.observers.add(observer);

        LOGGER.trace("Observer '{}' {} attached.", observer, (attached ? "successfully" : "already"));

        return attached;
    }

    /**
     * Detaches a formerly attached observer from this observable.
     * @param observer The to be detached observer. Must not be <code>null</code>.
     * @return Whether the given observer was beforehand attached to this observable (<code>true</code>) or was unknown by it (<code>false</code>).
     */
    public final boolean detach(@Nonnull final InvocationObserver observer) {

        // Removal is by equality; an observer that was never attached gives false and leaves the
        // set unchanged.
        final boolean detached = this.observers.remove(observer);

        LOGGER.trace("Observer '{}' {}.", observer, (detached ? "detached" : "is unknown"));

        return detached;
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request,
                                                  final EntityIdentifier callerEntityID,
                                                  final String subPath) {

        // Observers run before the delegate, on the request thread, so they are notified even if
        // the delegate then throws. An observer that throws stops the delegate from being called.
        this.observers.forEach(InvocationObserver::onInvocation);

        return this.delegate.handleRequest(request, callerEntityID, subPath);
    }

    @Override
    public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
        // Removal is forwarded so the wrapped handler can release its own resources.
        this.delegate.handlerRemoved(mapping, callerEntityID);
    }

    @Override
    public final String toString() {
        // Only the observer count is printed here, not the observers themselves.
        return String.format("%s{observers=%s, delegate=%s}",
                             this.getClass().getSimpleName(),
                             this.observers.size(),
                             this.delegate);
    }

    /**
     * Denotes a type for attaching to instances of the enclosing class for getting notified on invocation events.
     */
    public interface InvocationObserver {

        /**
         * Called for every invocation of the observed request handler.
         */
        void onInvocation();
    }
}
