/*
 * Runs the web setup wizard as a runtime service whose lifecycle is a two-state machine. The
 * runtime's startHook and stopHook calls go to the current ServiceState, which does the work and
 * replaces itself through setState. A start from StoppedState builds a StartedState, whose
 * constructor does all the wiring: it ensures a "demo" user, opens storage and the completion-flag
 * persister, publishes the Environment model on the bus, and registers static assets plus the
 * login, finish, validation, dcu and log HTTP handles. Finishing the wizard switches the HTTP
 * facade to redirect to the UI and records completion, so later starts redirect at once.
 * StartedState.stop releases these resources and returns to StoppedState, and a repeated start or
 * stop throws IllegalStateException.
 */
package de.syrazo.runtime.service.setup;

import de.syrazo.api.EmptyIOLITEAPI;
import de.syrazo.models.common.Model;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.facade.adapter.EnvironmentAdapter;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.http.CrossOriginRequestHandler;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.handler.RedirectionHandler;
import de.syrazo.runtime.service.network.SYRAZONetworkServiceAccess;
import de.syrazo.runtime.service.setup.api.DeviceDistributingObserver;
import de.syrazo.runtime.service.setup.api.DigitalConceptsApiFacade;
import de.syrazo.runtime.service.setup.api.dc.DigitalConceptsAdminApiFactory;
import de.syrazo.runtime.service.setup.dcu.DcuInformationHandler;
import de.syrazo.runtime.service.setup.http.HTTPServiceFacade;
import de.syrazo.runtime.service.setup.http.access.HTTPServiceAccessFacade;
import de.syrazo.runtime.service.setup.http.asset.StaticAssetProvider;
import de.syrazo.runtime.service.setup.http.login.SessionTokenCreationRequestHandler;
import de.syrazo.runtime.service.setup.http.redirection.ObservableRequestHandlerDecorator;
import de.syrazo.runtime.service.setup.http.redirection.RedirectionHTTPServiceFacade;
import de.syrazo.runtime.service.setup.network.NetworkHttpRequestProvider;
import de.syrazo.runtime.service.setup.state.SetupStatePersister;
import de.syrazo.runtime.service.setup.storage.access.FileStorageServiceFacade;
import de.syrazo.runtime.service.setup.validate.DeviceLoggingPlacesObserver;
import de.syrazo.runtime.service.setup.validate.DeviceSignalStrengthValidator;
import de.syrazo.runtime.service.setup.validate.EvaluationLog;
import de.syrazo.runtime.service.setup.validate.LogUploader;
import de.syrazo.runtime.service.setup.validate.LoggingHttpRequestHandler;
import de.syrazo.runtime.service.setup.validate.PropertyChangedValidator;
import de.syrazo.runtime.service.setup.validate.Slf4jEvaluationLog;
import de.syrazo.runtime.service.setup.validate.ValidatingRequestHandler;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@link SetupService} service provides SYRAZO's web-based setup wizard, which allows
 * a user to customize an SYRAZO installation (including network settings).
 * <p>
 * As soon as the setup has been completed, requests are redirected to the UI.
 */
public class SetupService extends AbstractSYRAZORuntimeService<EmptyIOLITEAPI> implements SYRAZOSetupService {
    /**
     * Shared by the nested state classes, which log through it because they are static members of
     * this class.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SetupService.class);

    /**
     * The internal state as far as the finite state machine (FSM) is concerned
     */
    @Nonnull
    private ServiceState state = new StoppedState();

    public SetupService() {
        // Registers under IDENTIFIER with the empty API type, matching createServiceAccessHook,
        // which hands every component an EmptyIOLITEAPI.
        super(IDENTIFIER, EmptyIOLITEAPI.class);
    }

    /**
     * Synchronized method to switch the internal state. This method should be used for
     * all state changes.
     *
     * @param newState State to be set.
     */
    private synchronized void setState(@Nonnull final ServiceState newState) {
        // Synchronized on this service, the same monitor that startHook and stopHook hold. A
        // state's start or stop and the switch it makes therefore run without another lifecycle
        // call interleaving, and because the lock is reentrant, calling here from inside those
        // hooks does not block.
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    @Override
    protected final EmptyIOLITEAPI createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
        // Each component gets a fresh empty API object, since this service offers callers nothing.
        return new EmptyIOLITEAPI();
    }

    /**
     * Left empty because the service reads no configuration keys, so every map, including an empty
     * one, is accepted.
     */
    @Override
    protected final void validateConfiguration(@Nonnull final Map<String, String> configuration) {
    }

    @Override
    protected final void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
    }

    /**
     * Delegating to the state means a second start without a stop throws from StartedState, and
     * checked failures while building StartedState reach the runtime as IllegalStateException.
     */
    @Override
    protected final synchronized void startHook(@Nonnull final SYRAZORuntime runtime) {
        Objects.requireNonNull(runtime, "'runtime' must not be null");

        // Delegate start call to current state
        state.start(this, runtime);
    }

    @Override
    protected final synchronized void stopHook() {
        // On the initial StoppedState this throws; on StartedState it tears everything down and
        // switches back.
        state.stop(this);
    }

    @Override
    public final String toString() {
        // For a plain instance that is running, this yields "SetupService{state=StartedState}".
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    // ----------------------------------------------- States -----------------------------------------------

    /**
     * Description of a finite state machine state.
     */
    private interface ServiceState {
        /**
         * Handles a start request.
         */
        void start(@Nonnull final SetupService context, @Nonnull final SYRAZORuntime runtime);

        /**
         * Handles a stop request.
         */
        void stop(@Nonnull final SetupService context);
    }

    /**
     * Stopped state: Initial state of this service and the state reached after a stop
     * request occurred (after processing the stop request).
     */
    private static final class StoppedState implements ServiceState {
        @Override
        public void start(@Nonnull final SetupService context, @Nonnull final SYRAZORuntime runtime) {
            try {
                // All setup happens in the StartedState constructor. If it throws, setState is
                // never reached and the service stays in StoppedState, with the checked exceptions
                // wrapped by the catches below.
                context.setState(new StartedState(runtime));
            } catch (final ServiceAccessNotFoundException ex) {
                // Raised when the storage, bus, HTTP or network service access is absent; a
                // missing user-management access is caught and logged inside the constructor
                // instead.
                throw new IllegalStateException("Unable to obtain HTTPServiceAccess: " + ex.getMessage(), ex);
            } catch (final IOLITEHTTPServiceException ex) {
                throw new IllegalStateException("Unable to host static resources: " + ex.getMessage(), ex);
            } catch (final SYRAZOBusException ex) {
                throw new IllegalStateException("Unable to publish environment model: " + ex.getMessage(), ex);
            } catch (final IOException ex) {
                // The message attributes any IOException from the constructor to reading whether
                // setup is complete.
                throw new IllegalStateException("Unable to obtain setup requirement state: " + ex.getMessage(), ex);
            }
        }

        @Override
        public void stop(@Nonnull final SetupService context) {
            // A stop without a preceding successful start is rejected rather than ignored.
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Override
        public String toString() {
            // This name appears in setState's debug log and in SetupService.toString.
            return getClass().getSimpleName();
        }
    }

    /**
     * Started state: The initial state as soon as the setup service is started.
     */
    private static final class StartedState implements ServiceState {

        /**
         * "Redirect" URL used once the setup has been completed.
         */
        @Nonnull
        private static final String SETUP_COMPLETION_URL = "/ui/";

        /**
         * Facade removing complexity from SYRAZO's HTTP service.
         */
        @Nonnull
        private final RedirectionHTTPServiceFacade httpService;

        /**
         * Provider of static assets (javascript files, images...).
         */
        @Nonnull
        private final StaticAssetProvider staticAssetProvider;

        /**
         * Dynamic URL handle that realizes the login process.
         */
        @Nonnull
        private final HTTPServiceFacade.URLHandle loginHandlerHandle;

        /**
         * Dynamic URL handle realizing the SYRAZO setup success handler.
         */
        @Nonnull
        private final HTTPServiceFacade.URLHandle successHandler;

        /**
         * Access point for the 'Environment' model, making it available on the SYRAZO bus.
         */
        @Nonnull
        private final SYRAZOBusServiceAccess.ModelAccessPoint environmentModelAccessPoint;

        /**
         * Reads and records the completion flag kept in the storage entry resolved as
         * "setup_complete".
         */
        @Nonnull
        private final SetupStatePersister setupStatePersister;

        /**
         * Serves network-related requests over the setup HTTP facade; it is started in the
         * constructor and stopped in stop.
         */
        @Nonnull
        private final NetworkHttpRequestProvider networkHttpRequestProvider;

        /**
         * Handle for "dcu", answered by a DcuInformationHandler built from the wireless network
         * interfaces and the API facade, behind a cross-origin wrapper.
         */
        @Nonnull
        private final HTTPServiceFacade.URLHandle dcuHandler;

        /**
         * The three validators share one environment adapter and evaluation log, and each is given
         * one property identifier; all three are removed in stop.
         */
        @Nonnull
        private final PropertyChangedValidator heatingTemperatureChangedValidator;
        @Nonnull
        private final PropertyChangedValidator propertyOnChangedValidator;
        @Nonnull
        private final PropertyChangedValidator pushButtonStateChangedValidator;

        /**
         * Owns the storage resource that the persister's entry was resolved from; it is closed in
         * stop.
         */
        @Nonnull
        private final FileStorageServiceFacade storageServiceFacade;

        /**
         * Writes device placement events to the shared evaluation log; it is closed at the very
         * start of stop.
         */
        @Nonnull
        private final DeviceLoggingPlacesObserver deviceLoggingPlacesObserver;
        @Nonnull
        private final HTTPServiceFacade.URLHandle loggingHandler;
        @Nonnull
        private final HTTPServiceFacade.URLHandle validationHandler;

        /**
         * Created first in the constructor and exposed locally right away, and exposed again when
         * the finish handler fires.
         */
        @Nonnull
        private final DigitalConceptsApiFacade digitalConceptsApiFacade;
        /**
         * Built on the Environment instance; it is the last resource closed before switching back
         * to StoppedState.
         */
        @Nonnull
        private final DeviceDistributingObserver deviceDistributingObserver;

        private StartedState(@Nonnull final SYRAZORuntime runtime)
                throws IOLITEHTTPServiceException, ServiceAccessNotFoundException, SYRAZOBusException, IOException {
            Objects.requireNonNull(runtime, "'runtime' must not be null");

            // Receives the runtime's scheduler together with an admin API created by a fresh
            // factory.
            digitalConceptsApiFacade = new DigitalConceptsApiFacade(runtime.getScheduler(), new DigitalConceptsAdminApiFactory().create());
            digitalConceptsApiFacade.exposeLocally();

            // Failures in user setup are only logged and do not abort startup, unlike the service
            // lookups that follow, which propagate ServiceAccessNotFoundException to
            // StoppedState.start.
            try {
                final SYRAZOUserManagementServiceAccess userManagementServiceAccess = runtime.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
                try {
                    // Used only as an existence test, so the result is discarded; createUser runs
                    // only when this throws UserNotFoundException.
                    userManagementServiceAccess.getUserByUsername("demo");
                } catch (final UserNotFoundException unfe) {
                    userManagementServiceAccess.createUser("demo", "test1234".toCharArray());
                    LOGGER.info("Demo user created.");
                }
            } catch (final ServiceAccessNotFoundException | UserAlreadyExistsException | InconsistentUserInformationException ex) {
                // Also covers createUser reporting the user as already existing or inconsistent;
                // in every such case startup continues without the user.
                LOGGER.error("Failed to create user '{}': {}", "demo", ex.getMessage());
            }

            // Prepare storage and setup persister
            storageServiceFacade = new FileStorageServiceFacade(runtime.getServiceAccess(SYRAZOStorageServiceAccess.class));
            // Must come before the HTTP facade setup, which asks this persister whether setup is
            // complete.
            setupStatePersister = new SetupStatePersister(storageServiceFacade.resolve("setup_complete"));

            // Obtain access to the environment model
            final SYRAZOBusServiceAccess serviceAccess = runtime.getServiceAccess(SYRAZOBusServiceAccess.class);
            final Model<Object> environmentModel = serviceAccess.getGlobalGroup().getModel(Environment.IDENTIFIER);
            // A missing model aborts startup with an unchecked exception, which StoppedState.start
            // does not wrap.
            if (environmentModel == null) {
                throw new IllegalStateException(String.format("Model '%s' in model group has null value", Environment.IDENTIFIER));
            }
            // Published under this service's IDENTIFIER with "ws" and a JSON content type;
            // disposed in stop.
            environmentModelAccessPoint = serviceAccess.publish(environmentModel, IDENTIFIER, "ws", "application/json");

            // Create an observable (also called distribution observer) for distributing devices which have been added/removed

            final Object modelValue = environmentModel.getValue();
            // Both the null check and the type check below throw unchecked exceptions, which
            // StoppedState.start passes through unwrapped.
            Objects.requireNonNull(modelValue, "'modelValue' must not be null");
            if (!(modelValue instanceof Environment)) {
                throw new IllegalStateException(String.format(
                        "Model '%s' in model group does not hold '%s' value but '%s'",
                        Environment.IDENTIFIER,
                        Environment.class.getName(),
                        modelValue.getClass().getName()));
            }
            // This one Environment instance feeds the distributing observer, the adapter used by
            // the validators, and the signal strength validator.
            final Environment environment = (Environment) modelValue;
            deviceDistributingObserver = new DeviceDistributingObserver(environment);

            // Create and initialize HTTP service facade for setup
            final IOLITEHTTPServiceAccess httpServiceAccess = runtime.getServiceAccess(IOLITEHTTPServiceAccess.class);
            httpService = new RedirectionHTTPServiceFacade(new HTTPServiceAccessFacade(httpServiceAccess), SETUP_COMPLETION_URL);
            // Chosen once per start from the persisted flag. After a completed setup, the service
            // starts already redirecting to "/ui/"; otherwise the wizard stays reachable until the
            // finish handler enables redirection.
            if (setupStatePersister.isSetupComplete()) {
                httpService.enableRedirection();
            } else {
                httpService.disableRedirection();
            }

            // Serve static resources
            staticAssetProvider = new StaticAssetProvider(httpService, "setup/assets");
            // The asset provider is built before the facade starts, but its own start call comes
            // only after the handlers are registered.
            httpService.start("setup");

            /* Register (dynamic) URLHandles */

            // Login handler; manages a setup-session
            final SessionTokenCreationRequestHandler sessionTokenHandler = new SessionTokenCreationRequestHandler(IDENTIFIER, httpService);
            // The session-token handler is wrapped so that the "login" handle also answers
            // cross-origin requests.
            loginHandlerHandle = httpService.handle("login").with(new CrossOriginRequestHandler(sessionTokenHandler));

            // Finish handler
            final ObservableRequestHandlerDecorator setupStateHandler = new ObservableRequestHandlerDecorator(new RedirectionHandler(SETUP_COMPLETION_URL));
            // The decorator wraps a redirect to "/ui/". Observers are attached in this order:
            // enabling redirection, persisting completion, uploading logs, and exposing the API
            // facade locally.
            setupStateHandler.attach(httpService::enableRedirection);
            setupStateHandler.attach(setupStatePersister::persistCompletion);
            setupStateHandler.attach(LogUploader::uploadLogs);
            setupStateHandler.attach(digitalConceptsApiFacade::exposeLocally);

            // Registered under "finish"; this is the only handle that marks setup as complete.
            successHandler = httpService.handle("finish").with(setupStateHandler);

            // Validation handler and validators
            final EnvironmentAdapter environmentAdapter = new EnvironmentAdapter(environment);
            // A single log instance is handed to the validators, the validating handler, the
            // places observer and the "log" handler.
            final EvaluationLog evaluationLog = new Slf4jEvaluationLog();
            final ValidatingRequestHandler validatingRequestHandler = new ValidatingRequestHandler(evaluationLog);
            // Each PropertyChangedValidator is tied to the shared adapter and log and watches the
            // property named by its identifier string.
            heatingTemperatureChangedValidator = new PropertyChangedValidator(environmentAdapter, evaluationLog, "http://syrazo.de#heatingTemperatureSetting");
            propertyOnChangedValidator = new PropertyChangedValidator(environmentAdapter, evaluationLog, "http://syrazo.de#on");
            pushButtonStateChangedValidator = new PropertyChangedValidator(environmentAdapter, evaluationLog, "http://syrazo.de#pushButtonState");
            // Register the validators to perform
            validatingRequestHandler.addValidator(heatingTemperatureChangedValidator);
            // The signal strength validator reads the Environment directly rather than going
            // through the adapter.
            validatingRequestHandler.addValidator(new DeviceSignalStrengthValidator(environment, evaluationLog));
            validationHandler = httpService.handle("validation").with(validatingRequestHandler);

            // Logging of new devices at places
            deviceLoggingPlacesObserver = new DeviceLoggingPlacesObserver(evaluationLog, environmentAdapter);

            // Start up static asset provider.
            staticAssetProvider.start();

            // Get network service access and initialize network http request provider.
            final SYRAZONetworkServiceAccess networkServiceAccess = runtime.getServiceAccess(SYRAZONetworkServiceAccess.class);
            // Shares the HTTP facade with the other handlers; the same network access is used
            // again below for the dcu handler.
            networkHttpRequestProvider = new NetworkHttpRequestProvider(httpService, networkServiceAccess);
            networkHttpRequestProvider.start();

            // DCU information exposure
            dcuHandler = httpService.handle("dcu").with(new CrossOriginRequestHandler(new DcuInformationHandler(networkServiceAccess.getWirelessNetworkInterfaces(), digitalConceptsApiFacade)));

            // Logging handler
            loggingHandler = httpService.handle("log").with(new LoggingHttpRequestHandler(evaluationLog));
        }

        /**
         * A second start without an intervening stop is rejected.
         */
        @Override
        public void start(@Nonnull final SetupService context, @Nonnull final SYRAZORuntime runtime) {
            // Cannot start an already started service
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        /**
         * Release order: logging first, then the HTTP handles and providers, then the facade, then
         * the bus access point, storage and validators, and the distributing observer last. If any
         * of these calls throws, setState is not reached and the service remains in StartedState.
         */
        @Override
        public void stop(@Nonnull final SetupService context) {
            // Stop logging
            loggingHandler.remove();
            deviceLoggingPlacesObserver.close();

            // Remove everything from HTTP service
            successHandler.remove();
            validationHandler.remove();
            loginHandlerHandle.remove();
            staticAssetProvider.stop();
            networkHttpRequestProvider.stop();
            // Stops the facade after its handles and providers have been removed.
            httpService.stop();

            // Unregister model access point from SYRAZO bus
            environmentModelAccessPoint.dispose();
            dcuHandler.remove();
            heatingTemperatureChangedValidator.remove();
            // Closes the storage behind the setup completion flag; the persister is not used after
            // this point.
            storageServiceFacade.close();
            propertyOnChangedValidator.remove();
            pushButtonStateChangedValidator.remove();

            // Dispose distributing observer
            deviceDistributingObserver.close();

            // Switch back to stopped state
            context.setState(new StoppedState());
        }

        @Override
        public String toString() {
            // Same naming scheme as StoppedState, so logs show only the state's class name.
            return getClass().getSimpleName();
        }
    }
}
