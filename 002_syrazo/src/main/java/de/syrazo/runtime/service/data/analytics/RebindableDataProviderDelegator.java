/*
 * Forwards every DataProvider call to a replaceable delegate and keeps its own record of observers
 * attached through it. The delegate is read under the instance lock. expose and compute then call
 * the captured provider outside the lock, while attach, detach and close call it while holding the
 * lock. rebind swaps the delegate and drops the observer record without moving observers to the
 * new provider.
 */
package de.syrazo.runtime.service.data.analytics;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.DataProviderObserver;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.api.analytics.UrlPattern;
import de.syrazo.common.identifier.EntityIdentifier;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

/**
 * A wrapper class for {@link DataProvider}.
 * Stores attached {@link DataProviderObserver} but does not listen to the wrapped provider.
 */
class RebindableDataProviderDelegator implements DataProvider {

    /**
     * Holds the observers the current delegate accepted through this wrapper. It is a
     * copy-on-write set, so reading its size in toString outside the lock is thread-safe against
     * concurrent changes.
     */
    private final Set<DataProviderObserver> attachedObservers;
    /**
     * Guarded by the instance lock; every read and write except the read in toString happens
     * inside synchronized code.
     */
    private DataProvider delegate;

    RebindableDataProviderDelegator(@Nonnull final DataProvider delegateProvider) {
        this.attachedObservers = new CopyOnWriteArraySet<>();
        this.delegate = Objects.requireNonNull(delegateProvider, "'delegateProvider' must not be null");
    }

    @Nonnull
    @Override
    public final RESTHandle expose(@Nonnull final EntityIdentifier entity) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        final DataProvider provider;
        synchronized (this) {
            // The delegate is captured under the lock and called outside it. A long expose or
            // compute therefore does not block rebind, and a concurrent rebind does not affect a
            // call already running.
            provider = this.delegate;
        }
        return provider.expose(entity);
    }

    @Override
    public final RESTHandle expose(@Nonnull final EntityIdentifier entity, @Nonnull final UrlPattern urlPattern) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        Objects.requireNonNull(urlPattern, "'urlPattern' must not be null");
        final DataProvider provider;
        synchronized (this) {
            provider = this.delegate;
        }
        return provider.expose(entity, urlPattern);
    }

    @Override
    public final synchronized boolean attach(@Nonnull final DataProviderObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        // The delegate decides. Only an observer it accepts is recorded, and a rejected one leaves
        // the record unchanged.
        final boolean success = this.delegate.attach(observer);
        if (success && !this.attachedObservers.add(observer)) {
            // Should never happen
            throw new IllegalStateException("Unable to attach observer: "
                    + "The new observer was unknown by the delegate but not by the delegator.");
        }
        return success;
    }

    @Override
    public final synchronized boolean detach(@Nonnull final DataProviderObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        // Mirrors attach: the record shrinks only when the delegate confirms the removal.
        final boolean success = this.delegate.detach(observer);
        if (success && !this.attachedObservers.remove(observer)) {
            // Should never happen
            throw new IllegalStateException("Unable to detached observer: "
                    + "The passed observer was known by the delegate by not the delegator.");
        }
        return success;
    }

    @Nonnull
    @Override
    public final ComputationResult compute(@Nonnull final ComputationRequest request) {
        Objects.requireNonNull(request, "'request' must not be null");
        final DataProvider provider;
        synchronized (this) {
            provider = this.delegate;
        }
        return provider.compute(request);
    }

    @Override
    public final synchronized void close() throws Exception {
        // Only the current delegate is closed; providers replaced earlier by rebind are not
        // touched here.
        this.delegate.close();
    }

    /**
     * Rebinds a new {@link DataProvider} to this delegator.
     *
     * <p>
     * No observer of this provider will be attached to the new data provider!
     * </p>
     *
     * @param newProvider the new {@code DataProvider} to delegate incoming {@link ComputationRequest}s to.
     */
    public final synchronized void rebind(@Nonnull final DataProvider newProvider) {
        // Observers recorded earlier are not attached to the new provider, so they are no longer
        // recorded in attachedObservers.
        this.delegate = Objects.requireNonNull(newProvider, "'newProvider' must not be null");
        this.attachedObservers.clear();
    }

    @Override
    public final String toString() {
        return String.format("%s{attachedObservers=%s, delegate=%s}",
                this.getClass().getSimpleName(), this.attachedObservers.size(), this.delegate);
    }
}
