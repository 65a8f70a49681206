/*
 * Keeps one environment-model access point per user on a shared BusServiceFacade while the
 * controller is started. Every public entry point except userChanged and toString is synchronized
 * and handed to the current state. The stopped state ignores user events and refuses a second
 * stop. The started state owns the map from user to access point. start swaps in a fresh started
 * state and then replays the initial users through userCreated. stop disposes every mapped access
 * point and returns to a stopped state that holds the same facade, so the controller can be
 * started again.
 */
package de.syrazo.runtime.service.heating.bus;

import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.heating.controller.UserInterfaceController;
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
 * Publishes the environment model for each user while started and disposes it when the user is
 * removed or the controller stops; stop keeps the facade.
 */
public class EnvironmentModelPublishingUserInterfaceController implements UserInterfaceController {
    /**
     * Holds only the facade so that a later start can build a started state around it; user events
     * that arrive while stopped are dropped without logging.
     */
    private static final class StoppedState implements ControllerState {

        @Nonnull
        private final BusServiceFacade busServiceFacade;

        private StoppedState(@Nonnull final BusServiceFacade serviceFacade) {
            this.busServiceFacade = serviceFacade;
        }

        @Override
        public void start(
            @Nonnull EnvironmentModelPublishingUserInterfaceController context,
            Collection<SYRAZOUser> initialUsers) {
            // The state is switched before the initial users are replayed, so context.userCreated
            // reaches the started state; in the reverse order every initial user would hit the
            // stopped state and be silently ignored.
            context.setState(new StartedState(this.busServiceFacade));
            // Re-enters the controller's synchronized userCreated, whose lock the calling thread
            // already holds through start, so it cannot block.
            initialUsers.forEach(context::userCreated);
        }

        @Override
        public void stop(@Nonnull EnvironmentModelPublishingUserInterfaceController context) {
            throw new IllegalStateException("Already stopped.");
        }

        @Override
        public void userCreated(@Nonnull SYRAZOUser user) {
        }

        @Override
        public void userRemoved(@Nonnull UserIdentifier user) {
        }

        @Override
        @Nonnull
        public String toString() {
            return "STOPPED";
        }
    }

    private static final class StartedState implements ControllerState {
        
        /**
         * Created empty with each started state, so a restart begins with no users even if the
         * previous run had some.
         */
        @Nonnull private final Map<UserIdentifier, SYRAZOBusServiceAccess.ModelAccessPoint> publishedModels = new HashMap<>();

        @Nonnull
        private final BusServiceFacade busServiceFacade;

        private StartedState(@Nonnull final BusServiceFacade serviceFacade) {
            this.busServiceFacade = serviceFacade;
        }

        @Override
        public void start(@Nonnull EnvironmentModelPublishingUserInterfaceController context, Collection<SYRAZOUser> initialUsers) {
            throw new IllegalStateException("Already started.");
        }

        /**
         * Stopping disposes the published models' access points before the map is dropped.
         */
        @Override
        public void stop(@Nonnull EnvironmentModelPublishingUserInterfaceController context) {
            this.publishedModels.values().forEach(SYRAZOBusServiceAccess.ModelAccessPoint::dispose);
            this.publishedModels.clear();
            context.setState(new StoppedState(this.busServiceFacade));
        }

        @Override
        public void userCreated(@Nonnull final SYRAZOUser user) {
            try {
                // Publishing goes through the facade, so a closed facade throws
                // IllegalStateException and a global group without the environment model throws
                // IllegalArgumentException; neither is caught here, unlike the bus exception
                // below.
                final SYRAZOBusServiceAccess.ModelAccessPoint modelAccessPoint = this.busServiceFacade.publishModel(Environment.IDENTIFIER, user.getIdentifier());
                this.publishedModels.put(user.getIdentifier(), modelAccessPoint);
            }
            catch (SYRAZOBusException e) {
                // A bus failure leaves the user out of the map, so a later userRemoved for that
                // user only logs a warning.
                LOGGER.warn("Unable to publish environment model for user '{}': {}", user.getIdentifier(), e.getMessage());
            }
        }

        @Override
        public void userRemoved(@Nonnull final UserIdentifier user) {
            // Removing before disposing means a second userRemoved for the same user finds nothing
            // and logs a warning instead of disposing twice.
            final SYRAZOBusServiceAccess.ModelAccessPoint accessPoint = this.publishedModels.remove(user);
            if (accessPoint == null) {
                LOGGER.warn("Unable to dispose model for user '{}': The user was unknown.", user);
                return;
            }
            accessPoint.dispose();
        }

        @Override
        @Nonnull
        public String toString() {
            return "STARTED";
        }
    }



    private interface ControllerState {
        void start(@Nonnull final EnvironmentModelPublishingUserInterfaceController context, Collection<SYRAZOUser> initialUsers);

        void stop(@Nonnull final EnvironmentModelPublishingUserInterfaceController context);

        void userCreated(@Nonnull final SYRAZOUser user);

        void userRemoved(@Nonnull final UserIdentifier user);
    }

    private synchronized void setState(@Nonnull final ControllerState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    @Nonnull
    private final static Logger LOGGER = LoggerFactory.getLogger(EnvironmentModelPublishingUserInterfaceController.class);



    @Nonnull
    private ControllerState state;

    public EnvironmentModelPublishingUserInterfaceController(@Nonnull final BusServiceFacade facade) {
        Objects.requireNonNull(facade, "'facade' must not be null");

        // A new controller is stopped; nothing is published until start is called.
        this.state = new StoppedState(facade);
    }

    @Override
    public final synchronized void start(@Nonnull final Scheduler scheduler, @Nonnull final Collection<SYRAZOUser> initialUsers) {
        Objects.requireNonNull(scheduler, "'scheduler' must not be null");
        Objects.requireNonNull(initialUsers, "'initialUsers' must not be null");

        this.state.start(this, initialUsers);
    }

    @Override
    public final synchronized void stop() {
        this.state.stop(this);
    }

    @Override
    public final synchronized void userCreated(@Nonnull SYRAZOUser user) {
        Objects.requireNonNull(user, "'user' must not be null");
        this.state.userCreated(user);
    }

    @Override
    public final synchronized void userRemoved(@Nonnull UserIdentifier user) {
        Objects.requireNonNull(user, "'user' must not be null");
        this.state.userRemoved(user);
    }

    /**
     * A no-op whatever the state; it is not synchronized because it touches no state.
     */
    @Override
    public void userChanged(@Nonnull SYRAZOUser userInfo) {
    }

    @Override
    public final String toString() {
        // Unlike the facade, this reports only the class name and not the current state.
        return this.getClass().getSimpleName();
    }
}
