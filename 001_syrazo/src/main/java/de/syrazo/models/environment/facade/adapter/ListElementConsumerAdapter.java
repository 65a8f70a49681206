package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.common.util.ListAdapterUtility;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * <p>
 * Adapts a pair of {@link Consumer} callbacks to a list observer, invoking them whenever an element is added/removed.
 * </p>
 *
 * @param <E> the type of the elements being observed.
 */
final class ListElementConsumerAdapter<E> implements ListAdapterUtility.ListObserver<E> {

    /*
     * Referencing 'Consumer' objects that will be invoked whenever an element has been added/removed.
     */
    @Nonnull
    private final java.util.function.Consumer<? super E> onAdded, onRemoved;

    /**
     * <p>
     * Creates a new instance by passing (valid) {@link Consumer} objects that will be invoked whenever an element has
     * been added/removed.
     * </p>
     *
     * @param onAddedConsumer   {@link Consumer} of the element that has been added recently. Must not be <i>null</i>.
     * @param onRemovedConsumer {@link Consumer} of the element that has been removed recently. Must not be <i>null</i>.
     * @throws java.lang.NullPointerException If either one of the parameters is <i>null</i>.
     */
    ListElementConsumerAdapter(@Nonnull final java.util.function.Consumer<? super E> onAddedConsumer, @Nonnull final java.util.function.Consumer<? super E> onRemovedConsumer) {
        // Both callbacks are validated up front, so a null one fails at construction rather than
        // on the first list change.
        this.onAdded = Validate.notNull(onAddedConsumer, "'onAddedConsumer' must not be null");
        this.onRemoved = Validate.notNull(onRemovedConsumer, "'onRemovedConsumer' must not be null");
    }

    /*
     * API methods
     */

    @Override
    public void added(@Nonnull E element) {
        // A null element is rejected before it reaches the callback, so consumers never have to
        // handle null.
        this.onAdded.accept(Validate.notNull(element, "'element' must not be null"));
    }

    /**
     * There is nothing to release here, since the callbacks are owned by whoever created this
     * adapter.
     */
    @Override
    public void disposed() {
        // Do nothing
    }

    @Override
    public void removed(@Nonnull E element) {
        // The same null rule as for added elements applies, keeping both callbacks symmetric.
        this.onRemoved.accept(Validate.notNull(element, "'element' must not be null"));
    }

}
