package de.syrazo.runtime.service.heating.rest.api.heating;

import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.heating.controller.UserInterfaceController;
import de.syrazo.runtime.service.heating.http.HTTPServiceFacade;
import de.syrazo.runtime.service.heating.model.apartment.Apartment;
import de.syrazo.runtime.service.heating.model.apartment.ApartmentObserver;
import de.syrazo.runtime.service.heating.model.apartment.adapter.EnvironmentBasedApartmentFactory;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfigurationResource;
import de.syrazo.runtime.service.heating.rest.api.heating.http.ConfigurationRestoringRoomFactoryProxy;
import de.syrazo.runtime.service.heating.rest.api.heating.http.HeatingModelUpdatingApartmentObserver;
import de.syrazo.runtime.service.heating.rest.api.heating.http.InitialHeatingScheduleGeneratingFactoryDecorator;
import de.syrazo.runtime.service.heating.websocket.HeatingWebSocketApplication;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.io.IOException;
import java.net.URI;
import java.util.Collection;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@link HeatingController} manages the {@link HeatingModel} for a specified
 * {@link Apartment} depending on its current state.
 */
public class HeatingController implements UserInterfaceController {

    /**
     * Represents the states used by the {@link HeatingController} to execute the callbacks
     * invoked by the {@link #start(Scheduler, Collection)} and {@link #stop()} methods.
     */
    private interface ControllerState {

        /**
         * Starts the {@link HeatingController} using the provided {@link Scheduler} for model execution and
         * existing user objects to register corresponding handlers.
         *
         * @param context   The {@link HeatingController} for which context the state must switch.
         * @param scheduler The {@link Scheduler} used to run the {@link HeatingModel}.
         * @param users     The {@link Collection} of {@link SYRAZOUser}s for which handlers are registered.
         * @throws IllegalStateException Thrown if the {@link HeatingController} is already started.
         */
        void start(
                @Nonnull HeatingController context,
                @Nonnull Scheduler scheduler,
                @Nonnull Collection<SYRAZOUser> users);

        /**
         * Stops the {@link HeatingController} and removes the registered handlers.
         *
         * @param context The {@link HeatingController} for which context the state must switch.
         * @throws IllegalStateException Thrown, if the {@link HeatingController} is already stopped.
         */
        void stop(@Nonnull HeatingController context);

        /**
         * Invoked when a {@link SYRAZOUser user} has been created.
         * @param user The newly created {@link SYRAZOUser user}.
         */
        void onUserCreated(@Nonnull SYRAZOUser user);

        /**
         * Invoked when a {@link UserIdentifier user} has been removed.
         * @param user The identifier of the removed {@link SYRAZOUser user}.
         */
        void onUserRemoved(@Nonnull UserIdentifier user);
    }

    /**
     * Represents the {@link #state} the {@link HeatingController} is in after having successfully {@link #start(Scheduler, Collection) started}.
     */
    private static final class StartedState implements ControllerState {

        /**
         * The path under which the web socket application is registered.
         */
        @Nonnull
        private static final String API_WEBSOCKET_PATH = "ws";

        /**
         * The {@link HTTPServiceFacade} used to register the web socket application.
         */
        @Nonnull
        private final HTTPServiceFacade serviceFacade;

        /**
         * The {@link ApartmentObserver} that observes updates performed by the {@link #apartment}.
         * The observer updates the {@link #heatingModel} based on the changes in {@link #apartment}.
         */
        @Nonnull
        private final ApartmentObserver modelUpdatingHeatingObserver;

        /**
         * The {@link Apartment} that provides the physical world features.
         */
        @Nonnull
        private final Apartment apartment;

        /**
         * The {@link HeatingModel} built for the {@link #apartment}.
         */
        @Nonnull
        private final HeatingModel heatingModel;

        /**
         * The {@link RoomHandleObserver} that registers handlers for the rooms of the {@link #heatingModel} per user.
         */
        @Nonnull
        private final RoomHandleObserver roomHandleObserver;

        /**
         * The {@link ConfigurationSavingObserver} that persists the {@link #heatingModel heating model's}
         * configuration to a resource.
         */
        @Nonnull
        private final ConfigurationSavingObserver configurationSavingObserver;

        /**
         * The web socket application registered for each user.
         */
        @Nonnull
        private final HeatingWebSocketApplication webSocketApplication;

        /**
         * The order matters. The handle observer must be attached before any room is added so it
         * sees every room. Rooms are restored before the saving observer exists so restoring does
         * not immediately overwrite the stored configuration. The model starts only after users
         * are registered.
         */
        private StartedState(
                @Nonnull Scheduler scheduler,
                @Nonnull HTTPServiceFacade httpServiceFacade,
                @Nonnull Apartment correspondingApartment,
                @Nonnull Iterable<SYRAZOUser> users,
                @Nonnull HeatingModelConfigurationResource resource) {
            this.serviceFacade = httpServiceFacade;
            this.apartment = correspondingApartment;
            this.heatingModel = new HeatingModel();
            this.roomHandleObserver = new RoomHandleObserver(this.heatingModel, this.serviceFacade);
            this.heatingModel.attach(this.roomHandleObserver);

            // Decorator chain: Room::new is wrapped by the configuration restorer, which is then
            // wrapped by the schedule generator, so the schedule generator is the outermost layer.
            RoomFactory roomFactory = Room::new;
            try {
                // The configuration is loaded once at start; a load failure aborts the whole start
                // with an IllegalStateException, and the controller stays stopped.
                roomFactory = new ConfigurationRestoringRoomFactoryProxy(roomFactory, resource.load());
            } catch (IOException e) {
                throw new IllegalStateException(
                        String.format("Failed to load heating model configuration from resource '%s'", resource),
                        e);
            }
            roomFactory = new InitialHeatingScheduleGeneratingFactoryDecorator(roomFactory);

            this.modelUpdatingHeatingObserver = new HeatingModelUpdatingApartmentObserver(
                    this.heatingModel, roomFactory);

            // Attaching first and then replaying the existing rooms covers both rooms already in
            // the apartment and rooms added later.
            this.apartment.attach(this.modelUpdatingHeatingObserver);
            this.apartment.getRooms().forEach(this.modelUpdatingHeatingObserver::onRoomAdded);

            this.configurationSavingObserver = new ConfigurationSavingObserver(this.heatingModel, resource);

            users.forEach(this.roomHandleObserver::onUserCreated);

            this.heatingModel.start(scheduler);

            this.webSocketApplication = new HeatingWebSocketApplication(this.heatingModel);
            // Registration failures are logged per user and do not abort the start.
            users.forEach(this::registerWebSocketApp);
        }

        private void registerWebSocketApp(@Nonnull SYRAZOUser user) {
            try {
                final URI webSocketAppUri = this.serviceFacade.registerWebSocketApplication(
                        this.webSocketApplication,
                        API_WEBSOCKET_PATH,
                        user.getIdentifier());
                LOGGER.debug("Registered WebSocketApplication {} for user: {}", webSocketAppUri, user.getUsername());

            } catch (IOLITEHTTPServiceException e) {
                LOGGER.error("Could not register WebSocketApplication: {}", e.getMessage(), e);
            }
        }

        private void unregisterWebSocketApp() {
            try {
                this.serviceFacade.unregisterWebSocketApplication(this.webSocketApplication);
            } catch (IOLITEHTTPServiceException e) {
                LOGGER.error("Could not unregister WebSocketApplication: {}", e.getMessage(), e);
            }
        }

        @Override
        public void start(
                @Nonnull HeatingController context,
                @Nonnull Scheduler scheduler,
                @Nonnull Collection<SYRAZOUser> users) {
            // A second start is rejected instead of building a second model.
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Override
        public void stop(@Nonnull HeatingController context) {
            // The state is switched first, so if any later teardown step throws, the controller is
            // still considered stopped.
            context.setState(new StoppedState(this.serviceFacade));

            // The model started in the constructor stops its rooms' schedules; a later start builds
            // and starts a new one.
            this.heatingModel.stop();

            // The observer is detached before its handlers are removed, so no new room can
            // register a handler in between.
            this.heatingModel.detach(this.roomHandleObserver);
            this.roomHandleObserver.removeAllHandlers();

            this.configurationSavingObserver.dispose();

            // Throws if the observer was not attached; the web socket application is then left
            // registered.
            if (!this.apartment.detach(this.modelUpdatingHeatingObserver)) {
                String errorMessage =
                        String.format("Failed to attach observer '%s' to apartment '%s': The observer was already attached.",
                                this.modelUpdatingHeatingObserver,
                                this.apartment);
                throw new IllegalStateException(errorMessage);
            }

            this.unregisterWebSocketApp();
        }

        @Override
        public void onUserCreated(@Nonnull SYRAZOUser user) {
            this.roomHandleObserver.onUserCreated(user);
            this.registerWebSocketApp(user);
        }

        @Override
        public void onUserRemoved(@Nonnull UserIdentifier user) {
            this.roomHandleObserver.onUserRemoved(user);
        }

        @Override
        @Nonnull
        @SuppressWarnings("squid:S1192")
        public String toString() {
            return "STARTED";
        }
    }

    /**
     * Represents the default but less powerful {@link #state} of the {@link HeatingController}.
     */
    private static final class StoppedState implements ControllerState {

        /**
         * The {@link HTTPServiceFacade} used by the controller.
         */
        @Nonnull
        private final HTTPServiceFacade serviceFacade;

        private StoppedState(@Nonnull HTTPServiceFacade httpServiceFacade) {
            this.serviceFacade = httpServiceFacade;
        }

        @Override
        public void start(
                @Nonnull HeatingController context,
                @Nonnull Scheduler scheduler,
                @Nonnull Collection<SYRAZOUser> users) {
            // A StartedState constructor that throws leaves the controller in this stopped state.
            context.setState(
                    new StartedState(scheduler, this.serviceFacade, context.apartment, users, context.configurationResource));
        }

        @Override
        public void stop(@Nonnull HeatingController context) {
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Override
        public void onUserCreated(@Nonnull SYRAZOUser user) {
            LOGGER.trace("The user '{}' was created, but no handlers have been registered: The {} is stopped.",
                    user.getIdentifier(), HeatingController.class.getSimpleName());
        }

        @Override
        public void onUserRemoved(@Nonnull UserIdentifier user) {
            LOGGER.trace("The user '{}' was removed, but no handlers have been removed: The {} is stopped.",
                    user, HeatingController.class.getSimpleName());
        }

        @Override
        @Nonnull
        @SuppressWarnings("squid:S1192")
        public String toString() {
            return "STOPPED";
        }
    }

    /**
     * The logger for the {@link HeatingController}.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(HeatingController.class);

    /**
     * The {@link Apartment apartment} that contains all {@link Room rooms} the {@link HeatingController} heats.
     */
    @Nonnull
    private final Apartment apartment;

    /**
     * The current {@link #setState(ControllerState) state} of the {@link HeatingController}.
     */
    @Nonnull
    private ControllerState state;

    /**
     * The {@link HeatingModelConfigurationResource} that stores persisted settings for the
     * managed heating model and its rooms.
     */
    @Nonnull
    private final HeatingModelConfigurationResource configurationResource;

    public HeatingController(
            @Nonnull HTTPServiceFacade httpServiceFacade,
            @Nonnull Environment environment,
            @Nonnull HeatingModelConfigurationResource configuration) {
        this.configurationResource = Objects.requireNonNull(configuration, "'configuration' must not be null");

        // The apartment is built once from the environment and reused across every start and stop
        // cycle.
        this.apartment = new EnvironmentBasedApartmentFactory.Builder(environment)
                .build()
                .create();

        this.state = new StoppedState(Objects.requireNonNull(httpServiceFacade, "'httpServiceFacade' must not be null"));
    }

    /**
     * Called while holding the controller lock from start or stop, so the transition is atomic
     * with the callback.
     */
    private synchronized void setState(@Nonnull ControllerState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    @Override
    public final synchronized void start(
            @Nonnull Scheduler scheduler,
            @Nonnull Collection<SYRAZOUser> initialUsers) {
        Objects.requireNonNull(scheduler, "'scheduler' must not be null");
        Objects.requireNonNull(initialUsers, "'initialUsers' must not be null");

        this.state.start(this, scheduler, initialUsers);
    }

    @Override
    public final synchronized void stop() {
        this.state.stop(this);
    }

    @Override
    public final synchronized void userCreated(@Nonnull SYRAZOUser user) {
        this.state.onUserCreated(user);
    }

    @Override
    public final synchronized void userRemoved(@Nonnull UserIdentifier user) {
        this.state.onUserRemoved(user);
    }

    @Override
    public void userChanged(@Nonnull SYRAZOUser userInfo) {
        // Changes of user data are not handled.
    }

    @Override
    public final String toString() {
        return String.format("%s{apartment=%s, state=%s, configurationResource='%s'}",
                getClass().getSimpleName(), this.apartment, this.state, this.configurationResource);
    }
}
