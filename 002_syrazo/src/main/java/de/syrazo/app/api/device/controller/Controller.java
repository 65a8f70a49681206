/*
 * Lifecycle component that publishes the device API on the bus and exposes an access-side view of
 * it. startHook and stopHook forward to a state object that swaps itself between STOPPED and
 * STARTED through setState. Entering STARTED builds, in this order, the profile request processor
 * over the environment model, the bus API on that processor, an observer of the environment's
 * device list that feeds DeviceListObserver with a SynchronizingAdapterFactory, and the access API
 * transformed from the bus API with all permissions granted. Leaving STARTED disposes the list
 * observer and the processor. While stopped, both API getters throw IllegalStateException.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.access.ImmutableAccessContext;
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

public class Controller extends AbstractComponentWithLifecycle<SYRAZORuntime> implements IOLITEAPIController<DeviceAPI> {

	/**
	 * Holds what start built; stop disposes the list observer and the processor, and the getters
	 * return the two API objects.
	 */
	private static final class ControllerStartedState implements ControllerState {

		@Nonnull
		private final de.syrazo.app.api.device.DeviceAPI busDeviceAPI;
		@Nonnull
		private final DeviceAPI deviceAPIAccess;
		@Nonnull
		private final Disposeable deviceListObserverDisposable;
		@Nonnull
		private final DeviceAPIPropertyProfileRequestProcessor processor;

		/**
		 * The processor must exist before the bus API, which is created from it, and the access
		 * API is transformed from the bus API, so these steps cannot be reordered; a
		 * SYRAZOBusException leaves the controller STOPPED because setState runs only after this
		 * constructor returns.
		 */
		public ControllerStartedState(@Nonnull final RuntimeFacade runtimeFacade) throws SYRAZOBusException {
			final Environment environment = runtimeFacade.getEnvironmentModel();
			this.processor = new DeviceAPIPropertyProfileRequestProcessor(environment);
			this.busDeviceAPI = de.syrazo.app.api.device.DeviceAPI.Factory.create(this.processor);
			this.deviceListObserverDisposable = ListAdapterUtility.observe(environment, EnvironmentPackage.Literals.ENVIRONMENT__DEVICES, Device.class, new DeviceListObserver(this.busDeviceAPI, new SynchronizingAdapterFactory(runtimeFacade)));
			final AccessContext accessContext = new ImmutableAccessContext(PermissionManager.ALL_PERMITTED, new DeviceTransformationRegistryFactory());
			this.deviceAPIAccess = accessContext.getTransformationRegistry().transform(this.busDeviceAPI, DeviceAPI.class);
		}

		@Override
		@Nonnull
		public DeviceAPI getAPI() {
			return this.deviceAPIAccess;
		}

		@Override
		@Nonnull
		public Object getAPIObjectForBus() {
			return this.busDeviceAPI;
		}

		/**
		 * Starting again while started keeps the existing objects instead of building a second
		 * set.
		 */
		@Override
		public void start(@Nonnull final Controller context, @Nonnull final RuntimeFacade runtime) {
			/* controller is already started => do nothing */
		}

		@Override
		public void stop(@Nonnull final Controller context) {
			// Both are disposed before the state switches, so getAPI still returns the old API
			// until STOPPED is set.
			this.deviceListObserverDisposable.dispose();
			this.processor.dispose();
			context.setState(new ControllerStoppedState());
		}

		@Override
		public String toString() {
			return "STARTED";
		}
	}

	private static final class ControllerStoppedState implements ControllerState {

		@Override
		@Nonnull
		public DeviceAPI getAPI() {
			throw new IllegalStateException("DeviceAPI unavailable in state STOPPED.");
		}

		@Override
		@Nonnull
		public Object getAPIObjectForBus() {
			throw new IllegalStateException("API object for bus unavailable in state STOPPED.");
		}

		@Override
		public void start(@Nonnull final Controller context, @Nonnull final RuntimeFacade runtime) {
			try {
				context.setState(new ControllerStartedState(runtime));
			} catch (final SYRAZOBusException busException) {
				throw new StartFailedException(busException.getMessage(), busException);
			}
		}

		@Override
		public void stop(@Nonnull final Controller context) {
			/* already stopped => do nothing */
		}

		@Override
		public String toString() {
			return "STOPPED";
		}
	}

	/**
	 * volatile so getAPI callers on other threads see the state last set by start or stop; every
	 * controller begins STOPPED.
	 */
	@Nonnull
	private volatile ControllerState state = new ControllerStoppedState();

	/**
	 * The app instance is only checked for null and is not stored.
	 */
	public Controller(@Nonnull final AppInstanceIdentifier appInstance) {
		Validate.notNull(appInstance, "appInstance must not be null");
	}

	@Override
	@Nonnull
	public final DeviceAPI getAPI() {
		return this.state.getAPI();
	}

	@Override
	@Nonnull
	public final Object getAPIObjectForBus() {
		return this.state.getAPIObjectForBus();
	}

	@Override
	public final boolean shouldBePublishedOnBus() {
		return true;
	}

	@Override
	public final String toString() {
		return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
	}

	@Override
	protected final void cleanUpHook() {
		/* do nothing */
	}

	@Override
	protected void initializeHook() {
		/* do nothing */
	}

	@Override
	protected final void startHook(final SYRAZORuntime context) {
		Validate.notNull(context, "context must not be null");

		// A ServiceAccessNotFoundException from building the RuntimeFacade or from starting is
		// rethrown as StartFailedException with the same message.
		try {
			this.state.start(this, new RuntimeFacade(context));
		} catch (final ServiceAccessNotFoundException serviceNotFound) {
			throw new StartFailedException(serviceNotFound.getMessage(), serviceNotFound);
		}
	}

	@Override
	protected final void stopHook() {
		this.state.stop(this);
	}

	private void setState(@Nonnull final ControllerState newState) {
		// The assert only runs when assertions are enabled; callers pass newly built states.
		assert (newState != null) : "newState must not be null";
		this.state = newState;
	}

	/**
	 * Each state gets the controller as context so its start and stop can replace the controller's
	 * state.
	 */
	private interface ControllerState {

		@Nonnull
		DeviceAPI getAPI();

		@Nonnull
		Object getAPIObjectForBus();

		void start(@Nonnull Controller context, @Nonnull RuntimeFacade runtime);

		void stop(@Nonnull Controller context);
	}
}
