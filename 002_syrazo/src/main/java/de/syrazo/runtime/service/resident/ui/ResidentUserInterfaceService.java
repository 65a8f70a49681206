/*
 * Runs the resident user interface as a runtime service whose lifecycle is a small state machine:
 * UNINITIALIZED moves to STOPPED on initialize, STOPPED moves to STARTED on start, and STARTED
 * moves back to STOPPED on stop. Every other call in a given state throws a lifecycle exception.
 * The synchronized lifecycle hooks delegate to the current ServiceState, which either does the
 * work and swaps in the next state through setState or rejects the call. Starting gathers the
 * HTTP, bus, user management and storage service accesses from the runtime. It wires them into UI
 * controllers, an MQTT data creator and a features handler, and StartedState keeps what stop later
 * tears down.
 */
package de.syrazo.runtime.service.resident.ui;

import de.syrazo.api.EmptyIOLITEAPI;
import de.syrazo.api.device.client.DeviceApiClient;
import de.syrazo.api.device.client.environment.EnvironmentAdapter;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.resident.SYRAZOResidentUserInterfaceService;
import de.syrazo.runtime.service.resident.ui.asset.StaticAssetController;
import de.syrazo.runtime.service.resident.ui.asset.oauth.OAuthUserInterfaceController;
import de.syrazo.runtime.service.resident.ui.bus.BusServiceFacade;
import de.syrazo.runtime.service.resident.ui.bus.EnvironmentModelPublishingUserInterfaceController;
import de.syrazo.runtime.service.resident.ui.controller.ControllerStartException;
import de.syrazo.runtime.service.resident.ui.controller.UserInterfaceController;
import de.syrazo.runtime.service.resident.ui.controller.UserInterfaceControllerAggregate;
import de.syrazo.runtime.service.resident.ui.http.CommonRequestHandlerController;
import de.syrazo.runtime.service.resident.ui.http.FeaturesRequestHandler;
import de.syrazo.runtime.service.resident.ui.http.HTTPServiceFacade;
import de.syrazo.runtime.service.resident.ui.login.LoginUserInterfaceController;
import de.syrazo.runtime.service.resident.ui.mqtt.DevicesStatusDataCreator;
import de.syrazo.runtime.service.resident.ui.mqtt.MqttDataCreator;
import de.syrazo.runtime.service.resident.ui.user.UserManagementFacade;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides the resident user interface service.
 */
public class ResidentUserInterfaceService extends AbstractSYRAZORuntimeService<EmptyIOLITEAPI> implements SYRAZOResidentUserInterfaceService {
    @Nonnull
    private static final Path HEATING_CONFIGURATION_PATH = Paths.get("heating-model-configuration.json");

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ResidentUserInterfaceService.class);

    /**
     * Current service state.
     */
    @Nonnull
    private ServiceState state = new UninitializedState();

    /**
     * Constructor.
     */
    public ResidentUserInterfaceService() {
        // Registers under the IDENTIFIER declared on SYRAZOResidentUserInterfaceService, with
        // EmptyIOLITEAPI as the access type handed to components.
        super(IDENTIFIER, EmptyIOLITEAPI.class);
    }

    @Override
    protected final EmptyIOLITEAPI createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
        // Each requesting component gets its own new EmptyIOLITEAPI, and nothing about the
        // component is kept.
        return new EmptyIOLITEAPI();
    }

    @Override
    public final String toString() {
        // The state objects print plain labels, so a started service reads as
        // ResidentUserInterfaceService{state=STARTED}.
        return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
    }

    @Override
    protected final void validateConfiguration(@Nonnull final Map<String, String> configuration) {
        // Any non-null map passes, including an empty one.
        Objects.requireNonNull(configuration, "'configuration' must not be null");

        // No configuration required at the moment
    }

    @Override
    protected synchronized final void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
        Objects.requireNonNull(configuration, "'configuration' must not be null");

        // Only UninitializedState accepts this; it ignores the map and moves to STOPPED.
        this.state.initialize(this, configuration);
    }

    @Override
    protected synchronized final void startHook(@Nonnull final SYRAZORuntime context) {
        Objects.requireNonNull(context, "'context' must not be null");

        // Only StoppedState accepts this, so start must follow initialize or a previous stop.
        this.state.start(this, context);
    }

    @Override
    protected synchronized final void stopHook() {
        // Only StartedState accepts this; in every other state the call throws
        // StopFailedException.
        this.state.stop(this);
    }

    /**
     * Defines a state object for the resident UI service.
     */
    private interface ServiceState {
        /**
         * Each implementation either performs the transition and calls context.setState, or throws
         * without changing the state; the outer class calls these only from its synchronized
         * hooks.
         */
        void initialize(@Nonnull ResidentUserInterfaceService context, @Nonnull Map<String, String> configuration);

        void start(@Nonnull ResidentUserInterfaceService context, @Nonnull SYRAZORuntime runtime);

        void stop(@Nonnull ResidentUserInterfaceService context);
    }

    private synchronized void setState(@Nonnull final ServiceState newState) {
        // setState is reached from inside the synchronized hooks on the same object, so the
        // reentrant monitor is already held here.
        ResidentUserInterfaceService.LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    /**
     * State for a stopped service; start() is allowed.
     */
    private final static class StoppedState implements ServiceState {

        @Override
        public void initialize(@Nonnull final ResidentUserInterfaceService context, @Nonnull final Map<String, String> configuration) {
            // A second initialize after the first is rejected; only UNINITIALIZED may initialize.
            throw new InitializeFailedException("Failed to initialized service: Already initialized.");
        }

        @Override
        public void start(@Nonnull final ResidentUserInterfaceService context, @Nonnull final SYRAZORuntime runtime) {
            // Warning: temporary state STARTING appears here

            try {
                // The HTTP access is wrapped at once because every controller below and the
                // features handler work through this facade rather than the raw access.
                final HTTPServiceFacade httpServiceFacade = new HTTPServiceFacade(
                    runtime.getServiceAccess(IOLITEHTTPServiceAccess.class));
                final SYRAZOBusServiceAccess busAccess = runtime.getServiceAccess(SYRAZOBusServiceAccess.class);
                final SYRAZOUserManagementServiceAccess userAccess = runtime.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
                final SYRAZOStorageServiceAccess storageAccess = runtime.getServiceAccess(SYRAZOStorageServiceAccess.class);

                // The facade is started under the name "ui" before any controller is built on it.
                httpServiceFacade.start("ui");
                final UserManagementFacade userManagementFacade = new UserManagementFacade(userAccess);
                final UserInterfaceController staticAssetController = new StaticAssetController(httpServiceFacade);
                // One BusServiceFacade is shared: the model publishing controller uses it, and its
                // environment also backs the device API client.
                final BusServiceFacade busServiceFacade = new BusServiceFacade(busAccess);
                final UserInterfaceController modelHostingController =
                    new EnvironmentModelPublishingUserInterfaceController(busServiceFacade);
                final UserInterfaceController oauthController = new OAuthUserInterfaceController(httpServiceFacade);
                final UserInterfaceController loginController =
                    new LoginUserInterfaceController(httpServiceFacade, userManagementFacade);
                final UserInterfaceController miscController = new CommonRequestHandlerController(httpServiceFacade);

                // Bundling the five controllers lets StartedState start, notify and stop them as
                // one controller.
                final UserInterfaceController aggregate = new UserInterfaceControllerAggregate(
                    staticAssetController, modelHostingController, oauthController, loginController, miscController);

                // The device client reads from the bus facade's environment and is only handed to
                // the MQTT data creator.
                final DeviceApiClient deviceApiClient = new EnvironmentAdapter(busServiceFacade.getEnvironment());

                // The StartedState constructor does the remaining start work: it starts the
                // controllers, attaches the user observer and starts the MQTT provider. If it
                // throws, setState is never reached and the service stays STOPPED.
                context.setState(new StartedState(
                    runtime.getScheduler(),
                    httpServiceFacade,
                    userManagementFacade,
                    aggregate,
                    deviceApiClient,
                    storageAccess.getLocalStorage()));
                // Warning: temporary state STARTING disappears here

                httpServiceFacade.handle("features").with(new FeaturesRequestHandler());
            } catch (final ServiceAccessNotFoundException | IOLITEHTTPServiceException | ControllerStartException
                    | SYRAZOBusException | SYRAZOUserManagementServiceException | SYRAZOStorageServiceException e) {
                // Any listed exception is rethrown as StartFailedException with the same message
                // and the original as cause. When it comes from the steps before setState, the
                // state is still STOPPED, so start can be retried.
                throw new StartFailedException(e.getMessage(), e);
            }
        }

        @Override
        public void stop(@Nonnull final ResidentUserInterfaceService context) {
            // A stop while already STOPPED is rejected rather than ignored.
            throw new StopFailedException("Failed to stop service: Service already stopped.");
        }

        @Override
        @Nonnull
        public String toString() {
            // Besides toString of the service, this label appears in setState's debug log.
            return "STOPPED";
        }
    }

    /**
     * State for an uninitialized service; initialize() is allowed.
     */
    private final static class UninitializedState implements ServiceState {

        @Override
        public void initialize(@Nonnull final ResidentUserInterfaceService context, @Nonnull final Map<String, String> configuration) {
            // The configuration is not read; initializing only enables the first start.
            context.setState(new StoppedState());
        }

        @Override
        public void start(@Nonnull final ResidentUserInterfaceService context, @Nonnull final SYRAZORuntime runtime) {
            // Starting needs initialize first.
            throw new StartFailedException("Failed to start service: Uninitialized.");
        }

        @Override
        public void stop(@Nonnull final ResidentUserInterfaceService context) {
            throw new StopFailedException("Failed to stop service: Uninitialized.");
        }

        @Override
        @Nonnull
        public String toString() {
            // UNINITIALIZED is the state a new service begins in.
            return "UNINITIALIZED";
        }
    }

    /**
     * State for a started service; initialize() and start() are not allowed.
     */
    private final static class StartedState implements ServiceState {
        /**
         * Adapter for the user management service.
         */
        @Nonnull
        private final SYRAZOUserManagementServiceObserver controllerAdapter;

        /**
         * Facade for the HTTP service, started by the service's start.
         */
        @Nonnull
        private final HTTPServiceFacade httpServiceFacade;

        /**
         * Facade for the user management service.
         */
        @Nonnull
        private final UserManagementFacade userManagementFacade;

        /**
         * Controller for the aggregated user interface.
         */
        @Nonnull
        private final UserInterfaceController userInterfaceController;

        /**
         * The Mqtt data provider.
         */
        @Nonnull
        private final DevicesStatusDataCreator mqttDataProvider;

        /**
         * Constructor.
         *
         * @param scheduler the scheduler to use
         * @param httpFacade the started HTTP service facade, stopped on stop
         * @param userFacade the user management facade
         * @param interfaceController the controller for the aggregated user interface
         * @param deviceApiClient the device API client
         * @param storage use to access the localStorage
         *
         * @throws ControllerStartException when starting the UI controllers failed
         * @throws SYRAZOUserManagementServiceException when accessing the user management facade failed
         * @throws SYRAZOStorageServiceException when starting the MQTT data provider failed
         */
        private StartedState(@Nonnull final Scheduler scheduler,
                             @Nonnull final HTTPServiceFacade httpFacade,
                             @Nonnull final UserManagementFacade userFacade,
                             @Nonnull final UserInterfaceController interfaceController,
                             @Nonnull final DeviceApiClient deviceApiClient,
                             @Nonnull final SYRAZOStorageServiceAccess.Storage storage)
                 throws ControllerStartException, SYRAZOUserManagementServiceException, SYRAZOStorageServiceException {
            this.httpServiceFacade = httpFacade;
            this.userManagementFacade = userFacade;
            this.userInterfaceController = interfaceController;
            // The aggregate starts with the current user list, so it knows existing users before
            // any change events arrive.
            this.userInterfaceController.start(scheduler, this.userManagementFacade.getUsers());

            // Later user additions, updates and deletions reach the aggregate only through this
            // adapter.
            this.controllerAdapter = new UserManagementObserverAdapter(interfaceController);
            this.userManagementFacade.attach(this.controllerAdapter);

            this.mqttDataProvider = new MqttDataCreator();
            // MQTT data starts last, after the controllers are running; a
            // SYRAZOStorageServiceException here aborts the start.
            this.mqttDataProvider.start(deviceApiClient, storage);
        }

        @Override
        public void initialize(@Nonnull final ResidentUserInterfaceService context, @Nonnull final Map<String, String> configuration) {
            // Initialize is accepted only once, before the first start.
            throw new InitializeFailedException("Failed to initialized service: Already started.");
        }

        @Override
        public void start(@Nonnull final ResidentUserInterfaceService context, @Nonnull final SYRAZORuntime runtime) {
            // A second start is rejected; the service must be stopped first.
            throw new StopFailedException("Failed to start service: Service already started.");
        }

        @Override
        public void stop(@Nonnull final ResidentUserInterfaceService context) {
            // Warning: temporary state STOPPING appears here
            context.setState(new StoppedState());
            // Detaching before stopping the controller keeps user change events from reaching a
            // stopped controller.
            this.userManagementFacade.detach(this.controllerAdapter);
            // Stops all five aggregated controllers together.
            this.userInterfaceController.stop();
            // The facade unregisters what is left on it (the features handler), so a later start
            // starts a new one on the same paths.
            this.httpServiceFacade.stop();

            // The MQTT provider stops after the HTTP facade, mirroring its late start.
            this.mqttDataProvider.stop();
            // Warning: temporary state STOPPING disappears here
        }

        @Override
        @Nonnull
        public String toString() {
            // Used by toString and by the state switch log.
            return "STARTED";
        }
    }
}
