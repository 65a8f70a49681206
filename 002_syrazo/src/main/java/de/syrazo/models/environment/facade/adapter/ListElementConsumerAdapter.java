/*
 * Turns a pair of Consumers into a ListAdapterUtility.ListObserver, so a caller can route list
 * additions and removals to two method references, as the floor and environment adapters do. Both
 * consumers are required at construction, each element is checked for null before it is passed on,
 * and disposed is ignored.
 */
package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.common.util.ListAdapterUtility;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

/**
 * Simple adapter for list elements.
 */
class ListElementConsumerAdapter<E> implements ListAdapterUtility.ListObserver<E> {

    @Nonnull
    private final Consumer<? super E> onAdded;
    @Nonnull
    private final Consumer<? super E> onRemoved;

    ListElementConsumerAdapter(@Nonnull final Consumer<? super E> onAddedConsumer,
                               @Nonnull final Consumer<? super E> onRemovedConsumer) {
        this.onAdded = Objects.requireNonNull(onAddedConsumer, "'onAddedConsumer' must not be null");
        this.onRemoved = Objects.requireNonNull(onRemovedConsumer, "'onRemovedConsumer' must not be null");
    }

    @Override
    public final void added(@Nonnull E element) {
        this.onAdded.accept(Objects.requireNonNull(element, "'element' must not be null"));
    }

    /**
     * Unlike added and removed, this method is not final; here it does nothing, and each owning
     * adapter handles its own teardown.
     */
    @Override
    public void disposed() {
        // do nothing
    }

    @Override
    public final void removed(@Nonnull E element) {
        this.onRemoved.accept(Objects.requireNonNull(element, "'element' must not be null"));
    }

    @Override
    public final String toString() {
        return String.format("%s{onAdded=%s, onRemoved=%s}", getClass().getSimpleName(), this.onAdded, this.onRemoved);
    }
}
