/*
 * Observer that copies removals from a watched set to a second set by identifier and ignores
 * additions. Calls go through a volatile state: SynchronizingRemoves holds the second set and
 * removes the same identifier from it, and dispose swaps in Disposed, after which callbacks only
 * log warnings.
 */
package de.syrazo.runtime.service.drivermanagement.util.elementset;

import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class RemoveSynchronizer<E> implements ElementSetObserver<E>, Disposeable {

    /**
     * End state: a second dispose or any late callback only logs a warning.
     */
    private static final class Disposed<E> implements State<E> {

        @Override
        public void dispose(@Nonnull RemoveSynchronizer<E> context) {
            LOGGER.warn("Ignoring call, already disposed");
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public void onAdded(@Nonnull Object element, @Nonnull String identifier) {
            LOGGER.warn("Ignoring onAdded for element '{}', already disposed", identifier);
        }

        @Override
        public void onRemoved(@Nonnull Object element, @Nonnull String identifier) {
            LOGGER.warn("Ignoring onRemoved for element '{}', already disposed", identifier);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

    }

    /**
     * Removal goes by identifier alone, so whatever the target holds under that identifier is
     * removed, whether or not it equals the element removed from the watched set.
     */
    private static final class SynchronizingRemoves<E> implements State<E> {

        private final @Nonnull ObservableElementSet<E> set;

        private SynchronizingRemoves(@Nonnull ObservableElementSet<E> target) {
            this.set = target;
        }

        /**
         * After the switch no further removals reach the target.
         */
        @Override
        public void dispose(@Nonnull RemoveSynchronizer<E> context) {
            context.setState(new Disposed<>());
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        /**
         * Ignoring additions makes the replay done by attachAndAddAll a no-op for this observer.
         */
        @Override
        public void onAdded(@Nonnull E element, @Nonnull String identifier) {
            // disregard
        }

        @Override
        public void onRemoved(@Nonnull E element, @Nonnull String identifier) {
            // False just means the target had no such identifier; both outcomes are only traced.
            if (this.set.remove(identifier)) {
                LOGGER.trace("Synchronized removal of element '{}' with set '{}'", identifier, this.set);
            } else {
                LOGGER.trace("Removal had no effect, set '{}' did not contain element '{}'", this.set, identifier);
            }
        }

        @Override
        public String toString() {
            return String.format("%s[target='%s']", this.getClass().getSimpleName(), this.set);
        }

    }

    private interface State<E> {

        void dispose(@Nonnull RemoveSynchronizer<E> context);

        boolean isDisposed();

        void onAdded(@Nonnull E element, @Nonnull String identifier);

        void onRemoved(@Nonnull E element, @Nonnull String identifier);

    }

    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(ElementConditionMonitor.class);

    /**
     * Volatile, so a dispose on one thread is seen by callbacks running on another.
     */
    private volatile @Nonnull State<E> state;

    RemoveSynchronizer(@Nonnull ObservableElementSet<E> other) {
        this.state = new SynchronizingRemoves<>(Validate.notNull(other, "'other' must not be null"));
    }

    @Override
    public void dispose() {
        this.state.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return this.state.isDisposed();
    }

    /**
     * Null checks run in every state, before the state handles the call.
     */
    @Override
    public void onAdded(@Nonnull E element, @Nonnull String identifier) {
        Validate.notNull(element, "'element' must not be null");
        Validate.notNull(identifier, "'identifier' must not be null");
        this.state.onAdded(element, identifier);
    }

    @Override
    public void onRemoved(@Nonnull E element, @Nonnull String identifier) {
        Validate.notNull(element, "'element' must not be null");
        Validate.notNull(identifier, "'identifier' must not be null");
        this.state.onRemoved(element, identifier);
    }

    @Override
    public String toString() {
        return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
    }

    private void setState(@Nonnull State<E> newState) {
        this.state = newState;
        LOGGER.trace("Changed state: '{}'", this.state);
    }

}
