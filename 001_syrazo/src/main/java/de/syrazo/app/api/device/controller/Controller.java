package de.syrazo.app.api.device.controller;

import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.access.ImmutableAccessContext;
import de.syrazo.app.api.device.DeviceAPIRequestProcessor;
import de.syrazo.app.api.device.access.DeviceAPI;
import de.syrazo.app.api.device.access.impl.DeviceTransformationRegistryFactory;
import de.syrazo.common.lifecycle.AbstractComponentWithLifecycle;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.permissions.PermissionManager;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * The DeviceAPI controller of the runtime.
 * <p>
 * It is responsible for setting up the DeviceAPI.
 * </p>
 */
public class Controller extends AbstractComponentWithLifecycle<SYRAZORuntime> implements IOLITEAPIController<DeviceAPI> {
    private interface ControllerState {
        void start(@Nonnull Controller context, @Nonnull RuntimeFacade runtime);
        void stop(@Nonnull Controller context);

        /**
         * Gets the API access instance of the device API.
         * @return access instance of the device API.
         */
        @Nonnull DeviceAPI getAPI();

        /**
         * Gets the API for the syrazo bus.
         * @return API instance for the syrazo service bus.
         */
        @Nonnull Object getAPIObjectForBus();
    }

    private static final class ControllerStoppedState implements ControllerState {
        @Override
        public void start(@Nonnull Controller context, @Nonnull RuntimeFacade runtime) {
            try {
                // The started state is built before the switch, so an SYRAZOBusException or
                // failure while observing leaves the controller STOPPED; the bus exception is
                // rethrown as the lifecycle's start failure.
                context.setState(new ControllerStartedState(runtime));
            } catch (SYRAZOBusException e) {
                throw new StartFailedException(e.getMessage(), e);
            }
        }

        @Override
        public void stop(@Nonnull Controller context) {
        }

        @Override
        public @Nonnull DeviceAPI getAPI() {
            throw new IllegalStateException("DeviceAPI unavailable in state STOPPED.");
        }

        @Override
        public @Nonnull Object getAPIObjectForBus() {
            throw new IllegalStateException("API object for bus unavailable in state STOPPED.");
        }

        @Override
        public String toString() {
            return "STOPPED";
        }
    }

    /**
     * Holds everything created by a successful start; all fields are set in the constructor and
     * never change afterwards.
     */
    private static final class ControllerStartedState implements ControllerState {
        /** See _getAPIObjectForBus()_. */
        @Nonnull private final de.syrazo.app.api.device.DeviceAPI busDeviceAPI;

        /** See _getAPI()_. */
        @Nonnull private final DeviceAPI deviceAPIAccess;

        /** Disposed when the controller is stopped. */
        @Nonnull private final Disposeable deviceListObserverDisposable;

        public ControllerStartedState(@Nonnull RuntimeFacade runtimeFacade) throws SYRAZOBusException {
            Environment environment = runtimeFacade.getEnvironmentModel();

            // The request processor is used to receive property profile and property type information.
            DeviceAPIRequestProcessor apiRequestProcessor = new DeviceAPIPropertyProfileRequestProcessor(environment);

            // Create api implementation instance.
            busDeviceAPI = de.syrazo.app.api.device.DeviceAPI.Factory.create(apiRequestProcessor);

            // Create adapter factory.
            AdapterFactory adapterFactory = new SynchronizingAdapterFactory(runtimeFacade);

            // Observe the device list in the model.
            // Any changes to this list are reflected in the DeviceAPI's device list.
            DeviceListObserver deviceListObserver = new DeviceListObserver(busDeviceAPI, adapterFactory);
            // The observer is registered before the access object is built, so the exposed device
            // list already follows the model when getAPI becomes usable.
            deviceListObserverDisposable = ListAdapterUtility.observe(
                    environment, EnvironmentPackage.Literals.ENVIRONMENT__DEVICES, Device.class, deviceListObserver);

            // Privileged access with all permissions.
            AccessContext accessContext = new ImmutableAccessContext(PermissionManager.ALL_PERMITTED, new DeviceTransformationRegistryFactory());
            // Wraps the bus API object with every permission granted; getAPI hands out this
            // wrapped view, while the bus gets the unwrapped object.
            deviceAPIAccess = accessContext.getTransformationRegistry().transform(busDeviceAPI, DeviceAPI.class);
        }

        @Override
        public void start(@Nonnull Controller context, @Nonnull RuntimeFacade runtime) {
        }

        @Override
        public void stop(@Nonnull Controller context) {
            // Disposing the observer registration comes before the switch, so no model changes
            // reach the device list after the controller reports STOPPED.
            deviceListObserverDisposable.dispose();
            context.setState(new ControllerStoppedState());
        }

        @Override
        public @Nonnull DeviceAPI getAPI() {
            return deviceAPIAccess;
        }

        @Override
        public @Nonnull Object getAPIObjectForBus() {
            return busDeviceAPI;
        }

        @Override
        public String toString() {
            return "STARTED";
        }
    }

    /**
     * Volatile, since state changes in the lifecycle hooks must be seen by threads that call
     * getAPI or getAPIObjectForBus; those throw IllegalStateException while STOPPED.
     */
    @Nonnull private volatile ControllerState state = new ControllerStoppedState();

    /**
     * Creates the controller.
     *
     * @param appInstance the app instance associated to this controller
     */
    public Controller(@Nonnull AppInstanceIdentifier appInstance) {
        // The app instance is only checked for null and is not kept.
        Validate.notNull(appInstance, "appInstance must not be null");
    }

    @Override protected final void cleanUpHook() {
    }

    @Override
    protected void initializeHook() {
    }

    @Override
    protected final void startHook(SYRAZORuntime context) {
        Validate.notNull(context, "context must not be null");
        try {
            // A new RuntimeFacade is built on every start; a missing service access is reported as
            // the lifecycle's start failure.
            state.start(this, new RuntimeFacade(context));
        } catch (ServiceAccessNotFoundException e) {
            throw new StartFailedException(e.getMessage(), e);
        }
    }

    @Override
    protected final void stopHook() {
        state.stop(this);
    }

    private void setState(@Nonnull ControllerState newState) {
        assert newState != null : "newState must not be null";
        this.state = newState;
    }

    @Override
    public final @Nonnull DeviceAPI getAPI() {
        return state.getAPI();
    }

    @Override
    public final @Nonnull Object getAPIObjectForBus() {
        return state.getAPIObjectForBus();
    }

    @Override
    public final boolean shouldBePublishedOnBus() {
        return true;
    }

    @Override public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }
}
