/*
 * Gives callers the data provider builders only until the access is disposed, by routing every
 * public call through a swappable state object. The initialized state forwards each builder
 * request to the wrapped DataProviderConfigurationBuilder. Calling dispose makes that state
 * install a new disposed state through setState. From then on, every builder request throws
 * IllegalStateException, and any further dispose only logs a warning. Every public method except
 * toString, and setState as well, is synchronized on the instance, so a state switch and the calls
 * that read the state cannot interleave.
 */
package de.syrazo.runtime.service.data.analytics.access;

import de.syrazo.api.analytics.DataProviderConfigurationBuilder;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for all implementations of {@link DataAnalyticsServiceAccess} that allow to dispose themselves.
 * Provides a common base state machine to unify used state transitions and required switching mechanism.
 * This class is thread safe.
 */
public class DisposeableDataAnalyticsServiceAccess implements DataAnalyticsServiceAccess {

    /**
     * Internal interface for access states.
     */
    private interface AccessState {

        /**
         * Handle disposing service access.
         *
         * @param context where disposed
         */
        void dispose(@Nonnull final DisposeableDataAnalyticsServiceAccess context);

        /**
         * Query if access is disposed or not.
         *
         * @return true if disposed, false if not
         */
        boolean isDisposed();

        /**
         * Builder requests forwarded from the outer class; each state implementation decides
         * whether to delegate them or refuse them.
         */
        @Nonnull
        DataProviderConfigurationBuilder.DataProviderBuilder integral();

        @Nonnull
        DataProviderConfigurationBuilder.DataProviderBuilder duration();

        @Nonnull
        DataProviderConfigurationBuilder.DataProviderBuilder max();

        @Nonnull
        DataProviderConfigurationBuilder.DataProviderBuilder min();

        @Nonnull
        DataProviderConfigurationBuilder.DataProviderBuilder average();

        @Nonnull
        DataProviderConfigurationBuilder.DataProviderBuilder amount();
    }

    /**
     * Disposed access state.
     */
    private static final class DisposedState implements AccessState {
        @Override
        public void dispose(@Nonnull final DisposeableDataAnalyticsServiceAccess context) {
            // A repeated dispose is tolerated rather than rejected: it only logs, and the state
            // stays DISPOSED.
            DisposeableDataAnalyticsServiceAccess.LOGGER.warn("Unable to dispose access: Already disposed.");
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder integral() {
            // Every builder request in this state fails the same way; toString supplies the state
            // name, so the message reads "Already in state 'DISPOSED'."
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder duration() {
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder max() {
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder min() {
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder average() {
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder amount() {
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Override
        @Nonnull
        public String toString() {
            // This name appears in the exception messages, in the transition debug log and in the
            // outer class's toString.
            return "DISPOSED";
        }
    }

    /**
     * Initialized access state.
     */
    private static final class InitializedState implements AccessState {

        /**
         * The builder that receives every request while the access is not disposed; once the state
         * is swapped out, the outer object no longer refers to it.
         */
        @Nonnull
        private final DataProviderConfigurationBuilder dataProviderBuilder;

        /**
         * Instantiates a new InitializedState.
         *
         * @param dataProviderBuilder {@link DataProviderConfigurationBuilder} to delegate to
         */
        private InitializedState(@Nonnull final DataProviderConfigurationBuilder dataProviderBuilder) {
            super();

            this.dataProviderBuilder = dataProviderBuilder;
        }

        @Override
        public void dispose(@Nonnull final DisposeableDataAnalyticsServiceAccess context) {
            // The switch is one-way, because no code path ever installs an InitializedState again.
            // This runs inside the synchronized dispose(), and setState takes the same monitor
            // again, which Java allows because monitors are reentrant.
            context.setState(new DisposedState());
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder integral() {
            // Pure delegation: the returned builder comes straight from the wrapped configuration
            // builder, and the other five requests work the same way.
            return dataProviderBuilder.integral();
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder duration() {
            return dataProviderBuilder.duration();
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder max() {
            return dataProviderBuilder.max();
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder min() {
            return dataProviderBuilder.min();
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder average() {
            return dataProviderBuilder.average();
        }

        @Nonnull
        @Override
        public DataProviderConfigurationBuilder.DataProviderBuilder amount() {
            return dataProviderBuilder.amount();
        }

        @Override
        @Nonnull
        public String toString() {
            return "INITIALIZED";
        }
    }

    /**
     * Reference to class {@link Logger}.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DisposeableDataAnalyticsServiceAccess.class);

    /**
     * Holds current {@link AccessState} of this service access.
     */
    @Nonnull
    private AccessState state;

    /**
     * Instantiates a new DisposeableDataAnalyticsServiceAccess.
     *
     * @param dataProviderBuilder Builder to build {@link de.syrazo.api.analytics.DataProvider} with
     */
    public DisposeableDataAnalyticsServiceAccess(@Nonnull final DataProviderConfigurationBuilder dataProviderBuilder) {

        // check arguments
        super();
        // The null check comes before the state is built, so the state field holds a usable
        // InitializedState from construction on.
        Objects.requireNonNull(dataProviderBuilder, "'dataProviderBuilder' must not be null");

        // store fields
        this.state = new InitializedState(dataProviderBuilder);
    }

    /**
     * Sets new {@link AccessState}.
     *
     * @param newState new {@link AccessState} of this service access
     */
    private synchronized void setState(@Nonnull final AccessState newState) {
        // The states' toString values make the log read, for example, "Switching from state
        // 'INITIALIZED' to 'DISPOSED'".
        DisposeableDataAnalyticsServiceAccess.LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    @Override
    public final synchronized void dispose() {
        // The current state decides what disposing means: an initialized access switches to
        // DISPOSED, and a disposed one only warns.
        state.dispose(this);
    }

    @Override
    public final synchronized boolean isDisposed() {
        // Answered by the state object: true only after dispose has replaced the initialized
        // state.
        return state.isDisposed();
    }

    @Nonnull
    @Override
    public final synchronized DataProviderConfigurationBuilder.DataProviderBuilder integral() {
        // Reads the state under the same lock that dispose holds. A builder request therefore sees
        // either the initialized state or the disposed one, and so throws after disposal.
        return state.integral();
    }

    @Nonnull
    @Override
    public final synchronized DataProviderConfigurationBuilder.DataProviderBuilder duration() {
        return state.duration();
    }

    @Nonnull
    @Override
    public final synchronized DataProviderConfigurationBuilder.DataProviderBuilder max() {
        return state.max();
    }

    @Nonnull
    @Override
    public final synchronized DataProviderConfigurationBuilder.DataProviderBuilder min() {
        return state.min();
    }

    @Nonnull
    @Override
    public final synchronized DataProviderConfigurationBuilder.DataProviderBuilder average() {
        return state.average();
    }

    @Nonnull
    @Override
    public final synchronized DataProviderConfigurationBuilder.DataProviderBuilder amount() {
        return state.amount();
    }

    @Override
    public final String toString() {
        // getSimpleName reports the runtime class, so a subclass prints its own name, for example
        // "DisposeableDataAnalyticsServiceAccess{state=INITIALIZED}".
        return String.format("%s{state=%s}", this.getClass().getSimpleName(), state);
    }

}
