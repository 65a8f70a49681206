/*
 * Controls the lifetime of the login HTTP handler through a two-state machine. The controller
 * hands start and stop to its current state object. The stopped state builds a started state,
 * whose constructor registers a new login request handler under the login context path. The
 * started state removes that registration on stop and swaps in a fresh stopped state. Both states
 * carry the two facades so each transition can build the next state. start and stop are
 * synchronized, so transitions run one at a time, and starting twice or stopping twice throws
 * IllegalStateException. User events are accepted but change nothing.
 */
package de.syrazo.runtime.service.resident.ui.login;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.resident.ui.controller.ControllerStartException;
import de.syrazo.runtime.service.resident.ui.controller.UserInterfaceController;
import de.syrazo.runtime.service.resident.ui.http.HTTPServiceFacade;
import de.syrazo.runtime.service.resident.ui.user.UserManagementFacade;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Collection;

import static java.lang.String.format;
import static java.util.Objects.requireNonNull;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @see de.syrazo.runtime.service.resident.ui.controller.UserInterfaceController
 */
public class LoginUserInterfaceController implements UserInterfaceController {

    /**
     * Each state performs its own transition by calling setState on the controller it is given;
     * the calling state object is then dropped.
     */
    private interface ControllerState {
        void start(final @Nonnull LoginUserInterfaceController controller) throws ControllerStartException;

        void stop(final @Nonnull LoginUserInterfaceController controller);
    }

    private static final class StoppedState implements ControllerState {

        private final @Nonnull HTTPServiceFacade httpServiceFacade;
        private final @Nonnull UserManagementFacade userManagementFacade;

        private StoppedState(final @Nonnull HTTPServiceFacade httpServiceFacade,
                             final @Nonnull UserManagementFacade userManagementFacade) {
            this.httpServiceFacade = httpServiceFacade;
            this.userManagementFacade = userManagementFacade;
        }

        @Override
        public void start(final @Nonnull LoginUserInterfaceController controller) throws ControllerStartException {
            try {
                // The started state is fully built before setState runs. If registering the
                // handler throws, the controller stays in this stopped state, and the service
                // exception is rethrown wrapped in a ControllerStartException carrying the same
                // message.
                controller.setState(new StartedState(this.httpServiceFacade, this.userManagementFacade));
            } catch(final IOLITEHTTPServiceException serviceExc) {
                throw new ControllerStartException(serviceExc.getMessage(), serviceExc);
            }
        }

        @Override
        public void stop(final @Nonnull LoginUserInterfaceController controller) {
            // Stopping twice is rejected rather than ignored, so callers must not call stop on a
            // controller that is not running.
            throw new IllegalStateException("Already stopped.");
        }

        @Override
        public @Nonnull String toString() {
            return "STOPPED";
        }
    }

    private static final class StartedState implements ControllerState {

        private final @Nonnull HTTPServiceFacade httpServiceFacade;
        private final @Nonnull UserManagementFacade userManagementFacade;
        /**
         * Handle returned by the registration; stop uses it to remove exactly the handler this
         * state registered.
         */
        private final @Nonnull HTTPServiceFacade.URLHandle loginHandle;

        private StartedState(final @Nonnull HTTPServiceFacade httpServiceFacade,
                             final @Nonnull UserManagementFacade userManagementFacade)
                throws IOLITEHTTPServiceException {
            //Save the facades
            this.httpServiceFacade = httpServiceFacade;
            this.userManagementFacade = userManagementFacade;

            //Register the login request handler.
            this.loginHandle = this.httpServiceFacade.handle(LoginUIHTTPRequestHandler.CONTEXT_PATH).with(new LoginUIHTTPRequestHandler(this.httpServiceFacade,
                                                                                                              userManagementFacade,
                                                                                                              "homeos2.html"));
        }

        @Override
        public void start(final @Nonnull LoginUserInterfaceController controller) {
            throw new IllegalStateException("Already started.");
        }

        @Override
        public void stop(final @Nonnull LoginUserInterfaceController controller) {
            // The login handler registered on start is removed, so a later start registers it
            // again.
            this.loginHandle.remove();
            // The same facades are passed on, so a later start registers the handler against the
            // same services.
            controller.setState(new StoppedState(this.httpServiceFacade, this.userManagementFacade));
        }

        @Override
        public @Nonnull String toString() {
            return "STARTED";
        }
    }

    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(LoginUserInterfaceController.class);

    /**
     * Always one of the two state objects; it begins as STOPPED and only setState replaces it.
     */
    private @Nonnull ControllerState state;

    /**
     * Constructor
     *
     * @param httpServiceFacade needed to register the login request handler
     * @param userManagementFacade needed to check the authenication credentials
     */
    public LoginUserInterfaceController(final @Nonnull HTTPServiceFacade httpServiceFacade,
                                        final UserManagementFacade userManagementFacade) {
        requireNonNull(httpServiceFacade, "'httpServiceFacade' must not be null");
        requireNonNull(userManagementFacade, "'userManagementFacade' must not be null");

        // The facades are stored in the stopped state, which hands them to every later started
        // state.
        this.state = new StoppedState(httpServiceFacade, userManagementFacade);
    }

    @Override
    public final synchronized void start(final @Nonnull Scheduler scheduler,
                                         final @Nonnull Collection<SYRAZOUser> initialUsers)
            throws ControllerStartException {
        requireNonNull(scheduler, "'scheduler' must not be null");
        requireNonNull(initialUsers, "'initialUsers' must not be null");

        // The scheduler and initial users must be non-null; the transition itself depends only on
        // the current state.
        this.state.start(this);
    }

    @Override
    public final synchronized void stop() {
        this.state.stop(this);
    }

    @Override
    public final String toString() {
        return format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
    }

    /**
     * {@inheritDoc}
     *
     * @param user that was created
     */
    @Override
    public void userCreated(final @Nonnull SYRAZOUser user) {
        //No special behavior needed.
    }

    /**
     * {@inheritDoc}
     *
     * @param changedUserInfo that changed
     */
    @Override
    public void userChanged(final @Nonnull SYRAZOUser changedUserInfo) {
        //No special behavior needed.
    }

    /**
     * {@inheritDoc}
     *
     * @param user that was removed
     */
    @Override
    public void userRemoved(final @Nonnull UserIdentifier user) {
        //No special behavior needed.
    }

    /**
     * Synchronized like start and stop, which already hold this lock when a state calls back here.
     * Java monitors are reentrant, so the nested call does not block. The log line names both the
     * outgoing and the incoming state.
     */
    private synchronized void setState(final @Nonnull ControllerState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);

        this.state = newState;
    }
}
