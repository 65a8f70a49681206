package de.syrazo.models.hccui.controller.widget.util;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements {@link AutoCloseable} and can be given a list of other {@link AutoCloseable}s, which will
 * be closed together this one. Closing it a second time throws an {@link IllegalStateException}.
 *
 */
public class MutableAutoCloseable implements AutoCloseable {
    // -----------------------------------------------------------------------------------------------------------------
    // ATTRIBUTES
    // -----------------------------------------------------------------------------------------------------------------

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(MutableAutoCloseable.class);

    /**
     * The open state.
     */
    private static final class OpenState implements CloseableState {
        // -------------------------------------------------------------------------------------------------------------
        // ATTRIBUTES
        // -------------------------------------------------------------------------------------------------------------

        @Nonnull
        private final Collection<AutoCloseable> closeables = new HashSet<>();

        // -------------------------------------------------------------------------------------------------------------
        // OPERATION METHODS
        // -------------------------------------------------------------------------------------------------------------

        @Override
        public boolean addCloseable(@Nonnull final AutoCloseable closeable) {
            // The HashSet ignores duplicates; false means the closeable was already registered.
            return this.closeables.add(closeable);
        }

        @Override
        public boolean removeCloseable(@Nonnull final AutoCloseable closeable) {
            // False when the closeable was never registered.
            return this.closeables.remove(closeable);
        }

        /**
         * The state switches to closed before the children are closed, so a second close throws
         * even if a child fails here.
         */
        @Override
        public void close(@Nonnull final MutableAutoCloseable context) throws Exception {
            // Close "open" state
            context.setState(ClosedState.INSTANCE);

            // Close subclosables
            Exception exception = null;
            for (final AutoCloseable containedCloseable : this.closeables) {
                // All children are closed even when one fails; the first exception is thrown and
                // later ones are attached to it as suppressed.
                try {
                    containedCloseable.close();
                } catch (final Exception e) {
                    if (exception == null) {
                        exception = e;
                    } else {
                        exception.addSuppressed(e);
                    }
                }
            }

            if (exception != null) {
                throw exception;
            }
        }
    }

    /**
     * The closed state.
     */
    private enum ClosedState implements CloseableState {
        // -------------------------------------------------------------------------------------------------------------
        // ENUM CONSTANTS
        // -------------------------------------------------------------------------------------------------------------

        INSTANCE;

        // -------------------------------------------------------------------------------------------------------------
        // OPERATION METHODS
        // -------------------------------------------------------------------------------------------------------------

        @Override
        public boolean addCloseable(@Nonnull final AutoCloseable closeable) {
            // After closing, new closeables are rejected rather than kept, since they would never
            // be closed.
            return false;
        }

        @Override
        public boolean removeCloseable(@Nonnull final AutoCloseable closeable) {
            return false;
        }

        @Override
        public void close(@Nonnull final MutableAutoCloseable context) {
            // Closing twice throws rather than being ignored silently.
            throw new IllegalStateException("Already closed");
        }
    }

    /**
     * Starts open; open state owns the registered closeables and moves to closed exactly once.
     */
    @Nonnull
    private CloseableState state = new OpenState();

    /**
     * Sets {@link #state} to {@code newState}. Call only once per {@link CloseableState}.
     *
     * @param newState New state.
     */
    private synchronized void setState(@Nonnull final CloseableState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    @Nonnull
    private final Collection<AutoCloseable> closeables = new HashSet<>();

    // -----------------------------------------------------------------------------------------------------------------
    // OPERATION METHODS
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Registers {@code closeable} to be closed when this collection is closed.
     *
     * @param closeable The closeable. Must not be {@code null}.
     * @return {@code true} if added, {@code false} if already added.
     */
    public final boolean addCloseable(@Nonnull final AutoCloseable closeable) {
        Objects.requireNonNull(closeable, "'closeable' must not be null");

        // Delegates to the current state, so behaviour flips once close has run.
        return this.state.addCloseable(closeable);
    }

    /**
     * Unregisters {@code closeable} from being closed when this collection is closed.
     *
     * @param closeable The closeable. Must not be {@code null}.
     * @return {@code true} if removed, {@code false} if not found.
     */
    public final boolean removeCloseable(@Nonnull final AutoCloseable closeable) {
        Objects.requireNonNull(closeable, "'closeable' must not be null");

        return this.state.removeCloseable(closeable);
    }

    @Override
    public final void close() throws Exception {
        // Not synchronized, so two threads closing at the same moment can both reach the open
        // state's close.
        this.state.close(this);
    }

    /**
     * Closes each of the given closeables; a close failure is attached to {@code failure} as
     * suppressed, so one failing closeable does not keep the others open.
     */
    public static void closeAll(@Nonnull final Iterable<? extends AutoCloseable> closeables, @Nonnull final Throwable failure) {
        for (final AutoCloseable closeable : closeables) {
            try {
                closeable.close();
            } catch (final Exception e) {
                failure.addSuppressed(e);
            }
        }
    }

    /**
     * Simple interface to define different states.
     */
    private interface CloseableState {
        // -------------------------------------------------------------------------------------------------------------
        // OPERATION METHODS
        // -------------------------------------------------------------------------------------------------------------

        boolean addCloseable(@Nonnull final AutoCloseable closeable);

        boolean removeCloseable(@Nonnull final AutoCloseable closeable);

        void close(@Nonnull final MutableAutoCloseable context) throws Exception;
    }
}
