/*
 * Runtime service whose lifecycle is a small state machine held in the state field. CLEAN goes to
 * STOPPED on initialize, STOPPED to STARTED on start, STARTED back to STOPPED on stop, and STOPPED
 * back to CLEAN on cleanup. Every lifecycle hook and the access factory hand the call to the
 * current state. Each state throws the matching lifecycle exception for any call that is not a
 * legal transition from it. Access objects are created only while STARTED; each one wraps a data
 * provider factory built from the runtime's bus environment and HTTP facade.
 */
package de.syrazo.runtime.service.data.analytics;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.analytics.DataAnalyticsService;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;
import de.syrazo.runtime.service.data.analytics.access.DataProviderFactoryDelegatingConfigurationBuilder;
import de.syrazo.runtime.service.data.analytics.access.DisposeableDataAnalyticsServiceAccess;
import de.syrazo.runtime.service.data.analytics.access.EnvironmentBasedDataProviderFactory;
import de.syrazo.runtime.service.data.analytics.runtime.RuntimeFacade;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link DataAnalyticsService} implementation that enables agents to expose data providers.
 *
 * <p>
 * To provide data providers to other agents a combination of the {@link HTTPService} and the {@link BusService} is
 * used to provide access to the process data provider.
 * </p>
 */
public class DataHostingAnalyticsService extends AbstractSYRAZORuntimeService<DataAnalyticsServiceAccess> implements DataAnalyticsService {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DataHostingAnalyticsService.class);

    /**
     * The default constructor for this service.
     */
    public DataHostingAnalyticsService() {
        super(IDENTIFIER, DataAnalyticsServiceAccess.class);
    }

// Access objects

    @Nonnull
    @Override
    protected final synchronized DataAnalyticsServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
        // Synchronized like the lifecycle hooks and setState, so it reads a state that no hook is
        // replacing at the same moment.
        return this.state.createServiceAccessHook();
    }

// Service lifecycle

    @Override
    protected final void validateConfiguration(@Nonnull final Map<String, String> configuration) {
    }

    /**
     * The configuration itself is not used; only the state transition happens, and that throws if
     * the service is already initialized.
     */
    @Override
    protected final synchronized void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
        this.state.initialize(this);
    }

    @Override
    protected final synchronized void startHook(@Nonnull final SYRAZORuntime context) {
        Objects.requireNonNull(context, "'context' must not be null");
        // A null context is rejected here before the state sees it, because StoppedState passes it
        // straight into a new RuntimeFacade.
        this.state.start(this, context);
    }

    @Override
    protected final synchronized void stopHook() {
        this.state.stop(this);
    }

    @Override
    protected final synchronized void cleanUpHookHook() {
        this.state.cleanup(this);
    }

// internals

    @Nonnull
    private ServiceState state = new CleanState();

    /**
     * Called by the state objects while the calling hook already holds the service's lock. Java
     * monitors are reentrant, so this nested synchronized call does not block.
     */
    private synchronized void setState(@Nonnull final ServiceState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}",
                this.getClass().getSimpleName(),
                this.state);
    }

    /**
     * One implementation per lifecycle phase. Each method either makes the transition by calling
     * setState on the passed service or throws.
     */
    private interface ServiceState {

        void initialize(@Nonnull DataHostingAnalyticsService context);

        void start(@Nonnull DataHostingAnalyticsService context, SYRAZORuntime syrazoRuntime);

        void stop(@Nonnull DataHostingAnalyticsService context);

        void cleanup(@Nonnull DataHostingAnalyticsService context);

        @Nonnull
        DataAnalyticsServiceAccess createServiceAccessHook();
    }

    /**
     * Initial state, and reached again after cleanup; only initialize is accepted.
     */
    private static final class CleanState implements ServiceState {

        @Override
        public void initialize(@Nonnull final DataHostingAnalyticsService context) {
            context.setState(new StoppedState());
        }

        @Override
        public void start(@Nonnull final DataHostingAnalyticsService context, final SYRAZORuntime syrazoRuntime) {
            throw new StartFailedException("Service uninitialized.");
        }

        @Override
        public void stop(@Nonnull final DataHostingAnalyticsService context) {
            throw new StopFailedException("Service uninitialized.");
        }

        @Override
        public void cleanup(@Nonnull final DataHostingAnalyticsService context) {
            throw new CleanUpFailedException("Service uninitialized.");
        }

        @Nonnull
        @Override
        public String toString() {
            return "CLEAN";
        }

        @Nonnull
        @Override
        public DataAnalyticsServiceAccess createServiceAccessHook() {
            throw new CleanUpFailedException("Service uninitialized.");
        }
    }

    /**
     * Reached after initialize or stop; accepts start and cleanup. start wraps the runtime in a
     * new RuntimeFacade that the next state owns.
     */
    private static final class StoppedState implements ServiceState {

        @Override
        public void initialize(@Nonnull final DataHostingAnalyticsService context) {
            throw new InitializeFailedException("Service already initialized.");
        }

        @Override
        public void start(@Nonnull final DataHostingAnalyticsService context, final SYRAZORuntime runtime) {
            context.setState(new StartedState(new RuntimeFacade(runtime)));
        }

        @Override
        public void stop(@Nonnull final DataHostingAnalyticsService context) {
            throw new StopFailedException("Service already stopped.");
        }

        @Override
        public void cleanup(@Nonnull final DataHostingAnalyticsService context) {
            context.setState(new CleanState());
        }

        @Nonnull
        @Override
        public String toString() {
            return "STOPPED";
        }

        @Nonnull
        @Override
        public DataAnalyticsServiceAccess createServiceAccessHook() {
            throw new StopFailedException("Service already stopped.");
        }
    }

    /**
     * Holds the RuntimeFacade created on start for as long as the service runs.
     */
    private static final class StartedState implements ServiceState {

        @Nonnull
        private final RuntimeFacade runtime;

        private StartedState(@Nonnull final RuntimeFacade runtimeFacade) {
            this.runtime = runtimeFacade;
        }

        @Override
        public void initialize(@Nonnull final DataHostingAnalyticsService context) {
            throw new InitializeFailedException("Service started.");
        }

        @Override
        public void start(@Nonnull final DataHostingAnalyticsService context, final SYRAZORuntime syrazoRuntime) {
            throw new StartFailedException("Service already started.");
        }

        @Override
        public void stop(@Nonnull final DataHostingAnalyticsService context) {
            // The facade is closed before switching to STOPPED; a later start builds a new one
            // from the runtime passed in then.
            this.runtime.close();
            context.setState(new StoppedState());
        }

        @Override
        public void cleanup(@Nonnull final DataHostingAnalyticsService context) {
            // Cleanup is refused here; stop must run first.
            throw new CleanUpFailedException("Service started. Stop required.");
        }

        @Nonnull
        @Override
        public String toString() {
            return "STARTED";
        }

        @Nonnull
        @Override
        public DataAnalyticsServiceAccess createServiceAccessHook() {
            // Each call builds a new factory and access object, reading the bus environment and
            // HTTP facade at that moment.
            final EnvironmentBasedDataProviderFactory factory = new EnvironmentBasedDataProviderFactory(this.runtime.getBusServiceFacade().getEnvironment(), this.runtime.getHTTPServiceFacade());
            return new DisposeableDataAnalyticsServiceAccess(new DataProviderFactoryDelegatingConfigurationBuilder(factory));
        }
    }
}
