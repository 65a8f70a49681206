/*
 * Wraps a user-management service access in a two-state lifecycle. While initialized, user queries
 * go straight to the access. Close disposes the access and switches to a closed state, in which
 * both queries and a further close throw IllegalStateException. The public methods are
 * synchronized and delegate to the current state object, which receives the facade as context so
 * it can replace itself.
 */
package de.syrazo.runtime.service.data.analytics.user;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;

import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserManagementServiceFacade implements AutoCloseable {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(UserManagementServiceFacade.class);

    /**
     * Starts as InitializedState and only ever moves to ClosedState; no path leads back.
     */
    @Nonnull
    private FacadeState state;

    public UserManagementServiceFacade(@Nonnull SYRAZOUserManagementServiceAccess userManagementAccess) {
        Objects.requireNonNull(userManagementAccess, "'userManagementAccess' must not be null");
        this.state = new InitializedState(userManagementAccess);
    }

    /**
     * Called from a state's close while close already holds the facade's lock; Java monitors are
     * reentrant, so this does not block.
     */
    private synchronized void setState(@Nonnull FacadeState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    @Nonnull
    public final synchronized Set<UserIdentifier> getUsers() {
        return this.state.getUsers();
    }

    @Override
    public final synchronized void close() {
        this.state.close(this);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), this.state);
    }

    private static final class InitializedState implements FacadeState {
        @Nonnull
        private final SYRAZOUserManagementServiceAccess serviceAccess;

        private InitializedState(@Nonnull SYRAZOUserManagementServiceAccess access) {
            this.serviceAccess = access;
        }

        @Override
        @Nonnull
        public Set<UserIdentifier> getUsers() {
            return this.serviceAccess.getUsers();
        }

        @Override
        public void close(@Nonnull UserManagementServiceFacade context) {
            // Dispose runs before the state switch, so if it throws, the facade stays initialized
            // and close can be attempted again.
            this.serviceAccess.dispose();
            context.setState(new ClosedState());
        }

        @Override
        @Nonnull
        public String toString() {
            return "INITIALIZED";
        }
    }

    private static final class ClosedState implements FacadeState {
        @Override
        @Nonnull
        public Set<UserIdentifier> getUsers() {
            // Closed is terminal: queries after close fail here instead of reaching the disposed
            // access.
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Override
        public void close(@Nonnull UserManagementServiceFacade context) {
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Override
        @Nonnull
        public String toString() {
            return "CLOSED";
        }
    }

    private interface FacadeState {
        @Nonnull
        Set<UserIdentifier> getUsers();

        void close(@Nonnull UserManagementServiceFacade context);
    }
}
