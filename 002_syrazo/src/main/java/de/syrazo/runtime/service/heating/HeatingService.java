/*
 * Runtime service that, once started, serves a heating user interface over HTTP. The interface is
 * wired to the bus environment, to the user management service and to a JSON configuration held in
 * storage. The lifecycle is a state machine: initialize moves UNINITIALIZED to STOPPED, start
 * moves STOPPED to STARTED, and stop moves STARTED back to STOPPED. Any call made out of that
 * order throws the matching lifecycle exception. The lifecycle hooks synchronize on the service
 * and delegate to the current state, which advances itself through setState. StartedState's
 * constructor acquires the service accesses and starts the controller, and the state only changes
 * once that constructor returns.
 */
package de.syrazo.runtime.service.heating;

import de.syrazo.api.EmptyIOLITEAPI;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.heating.bus.BusServiceFacade;
import de.syrazo.runtime.service.heating.controller.ControllerStartException;
import de.syrazo.runtime.service.heating.controller.UserInterfaceController;
import de.syrazo.runtime.service.heating.http.HTTPServiceFacade;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingController;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.DefaultContentResourceDecorator;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfigurationResource;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.LoadFallbackResourceDecorator;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.StringResource;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson.EmptyConfigurationFactory;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson.JacksonBasedConfigurationResource;
import de.syrazo.runtime.service.heating.storage.StorageServiceAccessFacade;
import de.syrazo.runtime.service.heating.storage.StorageServiceResource;
import de.syrazo.runtime.service.heating.user.UserManagementFacade;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeatingService extends AbstractSYRAZORuntimeService<EmptyIOLITEAPI> implements SYRAZOHeatingService {
    @Nonnull
    private static final Path HEATING_CONFIGURATION_PATH = Paths.get("heating-model-configuration.json");

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(HeatingService.class);

    @Nonnull
    private ServiceState state = new UninitializedState();

    @SuppressWarnings("WeakerAccess")
    public HeatingService() {
        super(SYRAZOHeatingService.IDENTIFIER, EmptyIOLITEAPI.class);
    }

    private synchronized void setState(@Nonnull final ServiceState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    @Override
    protected final EmptyIOLITEAPI createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
        return new EmptyIOLITEAPI();
    }

    @Override
    protected final synchronized void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
        Objects.requireNonNull(configuration, "'configuration' must not be null");

        state.initialize(this, configuration);
    }

    @Override
    protected final void validateConfiguration(@Nonnull final Map<String, String> configuration) {
        // Only null is rejected; any map, including an empty one, is accepted.
        Objects.requireNonNull(configuration, "'configuration' must not be null");
    }

    @Override
    protected final synchronized void startHook(@Nonnull final SYRAZORuntime context) {
        Objects.requireNonNull(context, "'context' must not be null");

        state.start(this, context);
    }

    @Override
    protected final synchronized void stopHook() {
        state.stop(this);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    private interface ServiceState {
        void initialize(@Nonnull HeatingService context, @Nonnull Map<String, String> configuration);

        void start(@Nonnull HeatingService context, @Nonnull SYRAZORuntime runtime);

        void stop(@Nonnull HeatingService context);
    }

    /**
     * Ignores the configuration and always moves to STOPPED.
     */
    private static final class UninitializedState implements ServiceState {
        @Override
        public void initialize(@Nonnull final HeatingService context, @Nonnull final Map<String, String> configuration) {
            context.setState(new StoppedState());
        }

        @Override
        @Nonnull
        public String toString() {
            return "UNINITIALIZED";
        }

        @Override
        public void start(@Nonnull final HeatingService context, @Nonnull final SYRAZORuntime runtime) {
            throw new StartFailedException("Failed to start service: Uninitialized.");
        }

        @Override
        public void stop(@Nonnull final HeatingService context) {
            throw new StopFailedException("Failed to stop service: Uninitialized.");
        }
    }

    private static final class StoppedState implements ServiceState {

        @Override
        public void initialize(@Nonnull final HeatingService context, @Nonnull final Map<String, String> configuration) {
            throw new InitializeFailedException("Failed to initialized service: Already initialized.");
        }

        @Override
        public void start(@Nonnull final HeatingService context, @Nonnull final SYRAZORuntime runtime) {
            try {
                // StartedState is fully constructed before setState runs, so if construction
                // throws, the state stays STOPPED and start can be retried. Only the listed
                // checked exceptions are wrapped; unchecked ones propagate unchanged.
                context.setState(new StartedState(runtime));
            } catch (final ServiceAccessNotFoundException
                    | IOLITEHTTPServiceException
                    | ControllerStartException
                    | SYRAZOBusException
                    | SYRAZOUserManagementServiceException e) {
                throw new StartFailedException(e.getMessage(), e);
            }
        }

        @Override
        public void stop(@Nonnull final HeatingService context) {
            throw new StopFailedException("Failed to stop service: Service already stopped.");
        }

        @Override
        @Nonnull
        public String toString() {
            return "STOPPED";
        }
    }

    /**
     * Holds the facades and the controller for one run; every stop creates a fresh StoppedState,
     * and the next start builds a new StartedState.
     */
    private static final class StartedState implements ServiceState {
        @Nonnull
        private final static String ROOT_PATH = "heating";
        @Nonnull
        private final static String EMPTY_JSON_OBJECT = "{}";

        @Nonnull
        private final SYRAZOUserManagementServiceObserver controllerAdapter;
        @Nonnull
        private final UserManagementFacade userManagementFacade;
        @Nonnull
        private final UserInterfaceController userInterfaceController;

        @Nonnull
        private final BusServiceFacade busServiceFacade;

        private StartedState(@Nonnull final SYRAZORuntime runtime) throws
                ServiceAccessNotFoundException,
                SYRAZOBusException,
                IOLITEHTTPServiceException,
                SYRAZOUserManagementServiceException,
                ControllerStartException {
            // The HTTP, bus and user management accesses are looked up before anything starts; a
            // missing one throws ServiceAccessNotFoundException. The storage access is looked up
            // later, after HTTP has started.
            final HTTPServiceFacade httpServiceFacade = new HTTPServiceFacade(runtime.getServiceAccess(IOLITEHTTPServiceAccess.class));

            final SYRAZOBusServiceAccess busAccess = runtime.getServiceAccess(SYRAZOBusServiceAccess.class);

            final SYRAZOUserManagementServiceAccess userAccess = runtime.getServiceAccess(SYRAZOUserManagementServiceAccess.class);

            // HTTP is started before the controller is built, and the controller receives this
            // facade.
            httpServiceFacade.start(ROOT_PATH);

            this.userManagementFacade = new UserManagementFacade(userAccess);
            this.busServiceFacade = new BusServiceFacade(busAccess);

            final StorageServiceAccessFacade storageFacade =
                    new StorageServiceAccessFacade(runtime.getServiceAccess(SYRAZOStorageServiceAccess.class));
            // The configuration is layered: the storage resource is wrapped with EMPTY_JSON_OBJECT
            // as default content, then parsed by Jackson, then wrapped with a load fallback that
            // uses EmptyConfigurationFactory.
            final StorageServiceResource delegateResource = new StorageServiceResource(storageFacade, HEATING_CONFIGURATION_PATH);
            final StringResource resource = new DefaultContentResourceDecorator(delegateResource, EMPTY_JSON_OBJECT);
            final JacksonBasedConfigurationResource jacksonResource = new JacksonBasedConfigurationResource(resource);
            final HeatingModelConfigurationResource configurationResource = new LoadFallbackResourceDecorator(jacksonResource, EmptyConfigurationFactory.INSTANCE);

            this.userInterfaceController =
                    new HeatingController(
                            httpServiceFacade,
                            busServiceFacade.getEnvironment(),
                            configurationResource);

            // The controller starts with the current user list. The adapter is attached
            // afterwards, and later user changes reach the controller through it.
            this.userInterfaceController.start(runtime.getScheduler(), userManagementFacade.getUsers());

            this.controllerAdapter = new UserManagementObserverAdapter(userInterfaceController);
            this.userManagementFacade.attach(controllerAdapter);
        }

        @Override
        public void initialize(@Nonnull final HeatingService context, @Nonnull final Map<String, String> configuration) {
            throw new InitializeFailedException("Failed to initialized service: Already started.");
        }

        @Override
        public void start(@Nonnull final HeatingService context, @Nonnull final SYRAZORuntime runtime) {
            throw new StartFailedException("Failed to start service: Service already started.");
        }

        @Override
        public void stop(@Nonnull final HeatingService context) {
            // The state becomes STOPPED before teardown, so even if a later step throws, the
            // service is left stopped and can be started again. The adapter is detached first so
            // that no user events reach the controller while it is stopping; the bus facade is
            // closed last.
            context.setState(new StoppedState());

            this.userManagementFacade.detach(this.controllerAdapter);

            this.userInterfaceController.stop();

            this.busServiceFacade.close();
        }

        @Override
        @Nonnull
        public String toString() {
            return "STARTED";
        }
    }
}
