/*
 * Publishes the environment model through a BusServiceFacade for each user while the controller is
 * started. A state object does the work. The stopped state ignores user events; on start it
 * switches to a new started state and feeds it every initial user. The started state publishes on
 * userCreated and disposes on userRemoved; on stop it disposes all its access points and hands the
 * facade to a fresh stopped state. Public methods other than userChanged are synchronized and
 * delegate to the current state. Starting twice or stopping twice throws IllegalStateException,
 * and user changes are ignored in both states.
 */
package de.syrazo.runtime.service.resident.ui.bus;

import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.resident.ui.controller.UserInterfaceController;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the publication of the {@link Environment}-model.
 * <p />
 * Publishes the {@link Environment}-model for each known user while started.
 */
public class EnvironmentModelPublishingUserInterfaceController implements UserInterfaceController {

    /**
     * State definition for an {@link EnvironmentModelPublishingUserInterfaceController}.
     */
    private interface ControllerState {

        /**
         * The initial users are published only when this call moves a stopped controller into the
         * started state.
         */
        void start(@Nonnull EnvironmentModelPublishingUserInterfaceController context, final Collection<SYRAZOUser> initialUsers);

        void stop(@Nonnull EnvironmentModelPublishingUserInterfaceController context);

        void userCreated(@Nonnull SYRAZOUser user);

        void userRemoved(@Nonnull UserIdentifier user);

    }

    /**
     * Started-state for an {@link EnvironmentModelPublishingUserInterfaceController}.
     */
    private static final class StartedState implements ControllerState {

        /**
         * Holds one access point per user identifier; a second userCreated for the same identifier
         * publishes again and replaces the earlier entry in this map.
         */
        @Nonnull
        private final Map<UserIdentifier, SYRAZOBusServiceAccess.ModelAccessPoint> publishedModels = new HashMap<>();

        @Nonnull
        private final BusServiceFacade busServiceFacade;


        private StartedState(@Nonnull final BusServiceFacade serviceFacade) {
            this.busServiceFacade = serviceFacade;
        }


        @Override
        public void start(@Nonnull final EnvironmentModelPublishingUserInterfaceController context,
                          final Collection<SYRAZOUser> initialUsers) {
            // A started controller has to be stopped before it can be started again.
            throw new IllegalStateException("Already started.");
        }

        @Override
        public void stop(@Nonnull final EnvironmentModelPublishingUserInterfaceController context) {
            // The new stopped state keeps the facade; the published models' access points are
            // disposed before the map is dropped.
            this.publishedModels.values().forEach(SYRAZOBusServiceAccess.ModelAccessPoint::dispose);
            this.publishedModels.clear();
            // The new StoppedState reuses the same facade, which stays open, so a later start
            // publishes through it again.
            context.setState(new StoppedState(this.busServiceFacade));
        }

        @Nonnull
        @Override
        public String toString() {
            return "STARTED";
        }

        @Override
        public void userCreated(@Nonnull final SYRAZOUser user) {
            try {
                // The facade records this access point as well, so closing the facade later also
                // reaches it.
                final SYRAZOBusServiceAccess.ModelAccessPoint modelAccessPoint =
                    this.busServiceFacade.publishModel(Environment.IDENTIFIER, user.getIdentifier());
                this.publishedModels.put(user.getIdentifier(), modelAccessPoint);
            } catch (SYRAZOBusException e) {
                // A bus failure only skips this user: nothing is stored, so a later userRemoved
                // for them just logs the unknown-user warning.
                LOGGER.warn("Unable to publish environment model for user '{}': {}", user.getIdentifier(), e.getMessage());
            }
        }

        @Override
        public void userRemoved(@Nonnull final UserIdentifier user) {
            // remove both fetches and drops the entry, so a repeated userRemoved for the same user
            // finds null and only logs.
            final SYRAZOBusServiceAccess.ModelAccessPoint accessPoint = this.publishedModels.remove(user);
            if (accessPoint == null) {
                LOGGER.warn("Unable to dispose model for user '{}': The user was unknown.", user);
            } else {
                accessPoint.dispose();
            }
        }
    }


    /**
     * Stopped-state for an {@link EnvironmentModelPublishingUserInterfaceController}.
     */
    private static final class StoppedState implements ControllerState {

        @Nonnull
        private final BusServiceFacade busServiceFacade;


        private StoppedState(@Nonnull final BusServiceFacade serviceFacade) {
            this.busServiceFacade = serviceFacade;
        }


        @Override
        public void start(@Nonnull final EnvironmentModelPublishingUserInterfaceController context,
                          final Collection<SYRAZOUser> initialUsers) {
            // Switch to the started state first, so the initial users are published through it.
            context.setState(new StartedState(this.busServiceFacade));
            // context::userCreated re-enters the synchronized method on the same thread and is
            // routed to the new StartedState; an empty collection leaves the controller started
            // with nothing published.
            initialUsers.forEach(context::userCreated);
        }

        @Override
        public void stop(@Nonnull final EnvironmentModelPublishingUserInterfaceController context) {
            // Stopping twice is rejected in the same way as starting twice.
            throw new IllegalStateException("Already stopped.");
        }

        @Nonnull
        @Override
        public String toString() {
            return "STOPPED";
        }

        /**
         * Users created while stopped are not remembered; they are published only if they appear
         * in the initialUsers of a later start.
         */
        @Override
        public void userCreated(@Nonnull final SYRAZOUser user) {
            // No-op
        }

        @Override
        public void userRemoved(@Nonnull final UserIdentifier user) {
            // No-op
        }
    }


    /** Logger of {@link EnvironmentModelPublishingUserInterfaceController}. */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentModelPublishingUserInterfaceController.class);


    /** Current state of this {@link EnvironmentModelPublishingUserInterfaceController}. */
    @Nonnull
    private ControllerState state;


    public EnvironmentModelPublishingUserInterfaceController(@Nonnull final BusServiceFacade facade) {
        Objects.requireNonNull(facade, "'facade' must not be null");
        // A new controller starts out stopped, holding the facade that every later started state
        // will use.
        this.state = new StoppedState(facade);
    }


    @Override
    public final synchronized void start(@Nonnull final Scheduler scheduler, @Nonnull final Collection<SYRAZOUser> initialUsers) {
        Objects.requireNonNull(scheduler, "'scheduler' must not be null");
        // Must not be null, because StoppedState.start iterates over it.
        Objects.requireNonNull(initialUsers, "'initialUsers' must not be null");
        this.state.start(this, initialUsers);
    }

    @Override
    public final synchronized void stop() {
        this.state.stop(this);
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    }

    /**
     * {@inheritDoc}
     * Does nothing.
     */
    @Override
    public void userChanged(@Nonnull final SYRAZOUser userInfo) {
        // No-op
    }

    @Override
    public final synchronized void userCreated(@Nonnull final SYRAZOUser user) {
        // A null user fails here in either state, before the stopped state's no-op can let it pass
        // unnoticed.
        Objects.requireNonNull(user, "'user' must not be null");
        this.state.userCreated(user);
    }

    @Override
    public final synchronized void userRemoved(@Nonnull final UserIdentifier user) {
        Objects.requireNonNull(user, "'user' must not be null");
        this.state.userRemoved(user);
    }

    /**
     * Called by the states from within start or stop, which already hold this lock.
     */
    private synchronized void setState(@Nonnull final ControllerState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

}
