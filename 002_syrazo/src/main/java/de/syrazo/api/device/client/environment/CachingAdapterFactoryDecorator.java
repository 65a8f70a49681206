/*
 * Wraps another adapter factory so that each element gets one adapter. The delegate creates it on
 * the first request, and it is reused until the cache is cleared.
 */
package de.syrazo.api.device.client.environment;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

class CachingAdapterFactoryDecorator<E, A> implements AdapterFactory<E, A> {

    @Nonnull
    private final Map<E, A> cache = new ConcurrentHashMap<>();
    @Nonnull
    private final AdapterFactory<E, A> delegate;

    CachingAdapterFactoryDecorator(final @Nonnull AdapterFactory<E, A> delegateFactory) {
        this.delegate = Objects.requireNonNull(delegateFactory, "'delegateFactory' must not be null");
    }

    @Nonnull
    @Override
    public final A create(final @Nonnull E element) {
        Objects.requireNonNull(element, "'element' must not be null");

        // computeIfAbsent runs the delegate only for elements not yet cached; elements are matched
        // by equals and hashCode.
        return cache.computeIfAbsent(element, ignored -> delegate.create(element));
    }

    @Override
    public final String toString() {
        return String.format("%s[cache='%s']",
                this.getClass().getSimpleName(),
                cache.keySet());
    }

    /**
     * After clearing, the next create for any element builds a new adapter.
     */
    final void clearCache() {
        cache.clear();
    }
}
