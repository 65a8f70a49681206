package de.syrazo.runtime.service.drivermanagement.util.searchmode;

import de.syrazo.drivers.api.searchmode.SearchModeCallback;
import de.syrazo.drivers.api.searchmode.SearchModeManagement;
import de.syrazo.drivers.api.searchmode.SearchModeManagementException;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decorator that allows multiple {@link SearchModeCallback}s.
 * 
 * An instance of this class is instantiated by decorating the given {@link SearchModeManagement} implementation. A call
 * of {@link #addSearchMode(SearchModeCallback) addSearchMode()} will add the given {@link SearchModeCallback} to the
 * internally managed set. The {@link SearchModeCallback#startSearch() startSearch()} and
 * {@link SearchModeCallback#stopSearch() stopSearch()} notifications received from the delegate are then forwarded to
 * all {@link SearchModeCallback}s currently known, i.e. all callbacks still activated. Once the last
 * {@link Disposeable} instance returned from {@link #addSearchMode(SearchModeCallback) addSearchMode()} gets disposed,
 * the instance of this class disposes the {@linkplain #addSearchMode(SearchModeCallback) search mode} of the associated
 * (delegate) {@link SearchModeManagement}.
 * 
 * Disposing the instance of this class disposes the search mode added to the delegate, but not the delegate itself.
 * 
 * @see Disposeable
 */
public class MultipleSearchModeCallbacksDecorator extends AbstractDisposeable
        implements SearchModeManagement, SearchModeCallback {

    /**
     * State while at least one callback is registered; it holds exactly one search mode
     * registration on the delegate, created in its constructor.
     */
    private static final class SearchModeActive implements State, SearchModeCallback {

        @Nonnull
        private final Set<SearchModeCallback> callbacks = new CopyOnWriteArraySet<>();

        /**
         * The (delegate) {@link SearchModeManagement} that search mode is added to once this instance is created.
         */
        @Nonnull
        private final SearchModeManagement delegate;

        /**
         * The delegate {@link Disposeable} which was returned by registering this instance as
         * {@link SearchModeCallback}, once it was instantiated.
         */
        @Nonnull
        private final Disposeable delegateSearchMode;

        private SearchModeActive(@Nonnull final SearchModeManagement searchModeManagement)
                throws SearchModeManagementException {
            delegate = searchModeManagement;
            // Registers this state object, not the decorator, as the delegate's callback, so
            // startSearch and stopSearch reach the callback set kept here.
            delegateSearchMode = delegate.addSearchMode(this);
            LOGGER.debug("Added search mode in '{}'", delegate);
        }

        /**
         * Any {@link Disposeable} returned is managed via a corresponding {@link SearchModeCallbackConsumerAdapter}
         * which removes the given {@link SearchModeCallback} from the internally kept {@link Set} of
         * {@link SearchModeCallback} instances, once it is disposed.
         */
        @Override
        @Nonnull
        public synchronized Disposeable addSearchMode(@Nonnull final MultipleSearchModeCallbacksDecorator context,
                @Nonnull final SearchModeCallback callback) throws SearchModeManagementException {
            // Adding the same callback twice keeps one entry, but returns a second Disposeable;
            // disposing either removes the callback.
            if (!callbacks.add(callback)) {
                // The set kept internally in this class will already maintain correctness; no exception thrown.
                LOGGER.debug("Already known callback '{}'", callback);
            }
            LOGGER.trace("Added callback '{}', {} total", callback, callbacks.size());
            // The Disposeable routes back through the decorator, so removal is handled by whatever
            // state is current at dispose time.
            return new SearchModeCallbackConsumerAdapter(callback, context::remove);
        }

        @Override
        public void disposeHook(@Nonnull final MultipleSearchModeCallbacksDecorator context) {
            // The state is switched before disposing the delegate registration, so calls arriving
            // during that dispose already see Disposed.
            context.setState(Disposed.INSTANCE);
            delegateSearchMode.dispose();
            LOGGER.trace("Disposed search mode in '{}'", delegate);

            callbacks.clear();
        }

        @Override
        public synchronized void remove(@Nonnull final MultipleSearchModeCallbacksDecorator context,
                @Nonnull final SearchModeCallback callback) {
            if (!callbacks.remove(callback)) {
                // The set kept internally in this class will already maintain correctness; no exception thrown.
                LOGGER.debug("Unknown callback '{}'", callback);
                return;
            }
            LOGGER.trace("Removed callback '{}', {} remaining", callback, callbacks.size());

            // The delegate registration stays active while any callback remains.
            if (!callbacks.isEmpty()) {
                return;
            }

            LOGGER.debug("No more callbacks, removing search mode");
            // Switching to a new inactive state lets a later addSearchMode create a fresh delegate
            // registration.
            context.setState(new SearchModeInactive(delegate));
            delegateSearchMode.dispose();
        }

        @Override
        public void startSearch() {
            callbacks.forEach(SearchModeCallback::startSearch);
        }

        @Override
        public void stopSearch() {
            callbacks.forEach(SearchModeCallback::stopSearch);
        }
    }

    private static final class SearchModeCallbackConsumerAdapter extends AbstractDisposeable {

        @Nonnull
        private final SearchModeCallback callback;

        @Nonnull
        private final Consumer<SearchModeCallback> consumer;

        private SearchModeCallbackConsumerAdapter(@Nonnull final SearchModeCallback searchModeCallback,
                @Nonnull final Consumer<SearchModeCallback> callbackConsumer) {
            callback = Objects.requireNonNull(searchModeCallback, "'searchModeCallback' must not be null");
            consumer = Objects.requireNonNull(callbackConsumer, "'callbackConsumer' must not be null");
        }

        @Override
        protected void disposeHook() {
            consumer.accept(callback);
        }
    }

    private static final class SearchModeInactive implements State {

        /**
         * The (delegate) {@link SearchModeManagement} on which in state {@link SearchModeActive} search mode is added.
         */
        @Nonnull
        private final SearchModeManagement delegate;

        private SearchModeInactive(@Nonnull final SearchModeManagement searchModeManagement) {
            delegate = searchModeManagement;
        }

        /**
         * Will transition this instance to a new state {@link SearchModeActive} and forward the method call to it.
         */
        @Override
        @Nonnull
        public synchronized Disposeable addSearchMode(@Nonnull final MultipleSearchModeCallbacksDecorator context,
                @Nonnull final SearchModeCallback callback) throws SearchModeManagementException {
            // If the delegate refuses the registration, the exception leaves before setState, so
            // the state stays inactive.
            final SearchModeActive searchModeActive = new SearchModeActive(delegate);
            context.setState(searchModeActive);
            return searchModeActive.addSearchMode(context, callback);
        }

        @Override
        public void disposeHook(@Nonnull final MultipleSearchModeCallbacksDecorator context) {
            context.setState(Disposed.INSTANCE);
        }

        @Override
        public void remove(@Nonnull final MultipleSearchModeCallbacksDecorator context,
                @Nonnull final SearchModeCallback callback) {
            // The set kept internally in this class will already maintain correctness: no exception is thrown.
            LOGGER.debug("Unknown callback '{}'", callback);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    private interface State {

        @Nonnull
        Disposeable addSearchMode(@Nonnull MultipleSearchModeCallbacksDecorator context,
                @Nonnull SearchModeCallback callback) throws SearchModeManagementException;

        void disposeHook(@Nonnull MultipleSearchModeCallbacksDecorator context);

        void remove(@Nonnull MultipleSearchModeCallbacksDecorator context, @Nonnull SearchModeCallback callback);
    }

    private enum Disposed implements State {

        INSTANCE;

        @Override
        @Nonnull
        public Disposeable addSearchMode(@Nonnull final MultipleSearchModeCallbacksDecorator context,
                @Nonnull final SearchModeCallback callback) throws SearchModeManagementException {
            // Adding after disposal always fails with an exception naming the state.
            throw new SearchModeManagementException(this.toString());
        }

        @Override
        public void disposeHook(@Nonnull final MultipleSearchModeCallbacksDecorator context) {
            LOGGER.warn("{}", this);
        }

        @Override
        public void remove(@Nonnull final MultipleSearchModeCallbacksDecorator context,
                @Nonnull final SearchModeCallback callback) {
            // Disposing a returned Disposeable after the decorator was disposed only logs a
            // warning.
            LOGGER.warn("{}", this);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(MultipleSearchModeCallbacksDecorator.class);

    /**
     * This set is never added to, so the decorator's own startSearch and stopSearch reach no
     * callback; notifications reach callbacks through the active state instead.
     */
    @Nonnull
    private final Set<SearchModeCallback> callbacks = new CopyOnWriteArraySet<>();

    /**
     * Volatile because state transitions happen under different locks, each state object
     * synchronizing on itself.
     */
    @Nonnull
    private volatile State state;

    /**
     * Decorates the given {@link SearchModeManagement}.
     * 
     * @param delegate the (delegate) {@link SearchModeManagement} whose
     *            {@linkplain SearchModeManagement#addSearchMode(SearchModeCallback) search mode} is controlled by
     *            adding or removing {@link SearchModeCallback}s. Must not be {@code null}.
     */
    public MultipleSearchModeCallbacksDecorator(@Nonnull final SearchModeManagement delegate) {
        final SearchModeManagement delegateObject = Objects.requireNonNull(delegate, "'delegate' must not be null");
        state = new SearchModeInactive(delegateObject);
    }

    @Override
    @Nonnull
    public final synchronized Disposeable addSearchMode(@Nonnull final SearchModeCallback callback)
            throws SearchModeManagementException {
        final SearchModeCallback object = Objects.requireNonNull(callback, "'callback' must not be null");
        return state.addSearchMode(this, object);
    }

    @Override
    public final void startSearch() {
        callbacks.forEach(SearchModeCallback::startSearch);
    }

    @Override
    public final void stopSearch() {
        callbacks.forEach(SearchModeCallback::stopSearch);
    }

    @Override
    public final String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), state);
    }

    @Override
    protected final void disposeHook() {
        // Delegates to the current state, which moves the decorator to Disposed; the delegate
        // itself is never disposed.
        state.disposeHook(this);
    }

    /**
     * Removes the given {@link SearchModeCallback} forwarded from a corresponding {@link Disposeable} returned by
     * {@link #addSearchMode(SearchModeCallback) addSearchMode()} once it is disposed.
     */
    private synchronized void remove(@Nonnull final SearchModeCallback callback) {
        state.remove(this, callback);
    }

    private void setState(@Nonnull final State newState) {
        state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }
}
