/*
 * Wraps an HTTP URL handle and a rebindable data provider delegator behind the RESTHandle
 * interface, using a two-state machine to decide what rebind and close do. Construction starts in
 * the serving state, where rebind forwards the new provider to the delegator while the HTTP
 * handler stays registered under the same path. The first close switches to the closed state and
 * removes the URL handle. From then on both rebind and close throw IllegalStateException. rebind
 * and close are synchronized on the handle, so a state switch and the calls that depend on it do
 * not interleave.
 */
package de.syrazo.runtime.service.data.analytics;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.runtime.service.data.analytics.http.HTTPServiceFacade;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Supports changing the underlying {@link DataProvider} without removing the HTTP handler for the
 * current path. For that purpose a state machine is used.
 */
class RebindingRESTHandle implements RESTHandle {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RebindingRESTHandle.class);

    @Nonnull
    private final String urlPath;

    /**
     * Current state, replaced only through setState, and only once, from serving to closed.
     */
    @Nonnull
    private HandleState state;

    RebindingRESTHandle(@Nonnull RebindableDataProviderDelegator dataProvider, @Nonnull String path,
            @Nonnull HTTPServiceFacade.URLHandle handle) {
        Objects.requireNonNull(dataProvider, "'dataProvider' must not be null");
        Objects.requireNonNull(path, "'path' must not be null");
        Objects.requireNonNull(handle, "'handle' must not be null");

        urlPath = path;

        state = new ServingState(dataProvider, handle);
    }

    /**
     * Also called from ServingState.close while close already holds this monitor; the lock is
     * re-entrant, so this does not block.
     */
    private synchronized void setState(@Nonnull HandleState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);

        state = newState;
    }

    @Override
    @Nonnull
    public final String getPath() {
        return urlPath;
    }

    @Override
    public final synchronized void rebind(@Nonnull DataProvider dataProvider) {
        // Checked here so that a null provider fails even in the closed state, before the state
        // gets a chance to throw IllegalStateException.
        Objects.requireNonNull(dataProvider, "'dataProvider' must not be null");

        state.rebind(dataProvider);
    }

    @Override
    public final synchronized void close() {
        state.close(this);
    }

    @Override
    public final String toString() {
        return String.format("%s{urlPath=%s, state=%s}", getClass().getSimpleName(), urlPath, state);
    }

    private interface HandleState {
        void rebind(@Nonnull DataProvider dataProvider);

        void close(@Nonnull RebindingRESTHandle context);
    }

    /**
     * The initial state which rebinds the underlying {@link DataProvider} as long as the
     * class is not closed.
     */
    private static final class ServingState implements HandleState {
        @Nonnull
        private final RebindableDataProviderDelegator dataProvider;

        @Nonnull
        private final HTTPServiceFacade.URLHandle handle;

        private ServingState(@Nonnull RebindableDataProviderDelegator provider,
                @Nonnull HTTPServiceFacade.URLHandle httpServiceHandle) {
            dataProvider = provider;
            handle = httpServiceHandle;
        }

        @Override
        public void rebind(@Nonnull DataProvider provider) {
            dataProvider.rebind(provider);
        }

        @Override
        @Nonnull
        public String toString() {
            return "SERVING";
        }

        @Override
        public void close(@Nonnull RebindingRESTHandle context) {
            // The state switches to CLOSED before the URL handle is removed, so even if remove
            // throws, the handle counts as closed and a second close throws instead of removing
            // again.
            context.setState(ClosedState.INSTANCE);
            handle.remove();
        }
    }

    /**
     * Rejects further requests as the {@link RebindingRESTHandle} has been closed already.
     */
    private enum ClosedState implements HandleState {
        INSTANCE;

        @Override
        public void rebind(@Nonnull DataProvider dataProvider) {
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Override
        public void close(@Nonnull RebindingRESTHandle context) {
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Override
        @Nonnull
        public String toString() {
            return "CLOSED";
        }
    }
}
