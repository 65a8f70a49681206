package de.syrazo.runtime.service.appmanagement;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * This interface can be used to control individual app instances. It serves as
 * an interface between the {@link SYRAZOAppManagementService} and the component
 * that actually manages the lifecycle of individual app instances, keeping the
 * two loosely coupled.
 */
public interface LifecycleExecutor {

	/**
	 * Generates all references needed to run the specified application instance.
	 * Use {@link #changeLifecycleState(AppInstanceIdentifier, LifecycleState)} to
	 * change the instance's state afterwards.
	 * 
	 * @param instanceIdentifier
	 *            a {@link AppInstanceIdentifier} that uniquely identifies the
	 *            new app instance
	 * @param config
	 *            the app's configuration
	 * @throws AppStateChangeException
	 *             if the app instance could not be created
	 * @see #destroyAppInstance(AppInstanceIdentifier)
	 */
	void createAppInstance(@Nonnull AppInstanceIdentifier instanceIdentifier, @Nonnull AppConfiguration config)
			throws AppStateChangeException;

	/**
	 * This method removes the reference to the given app instance.
	 * 
	 * @param instanceIdentifier
	 *            the {@link AppInstanceIdentifier} of the app instance to be
	 *            destroyed
	 */
	void destroyAppInstance(@Nonnull AppInstanceIdentifier instanceIdentifier);

	/**
	 * Change the instance's lifecycle state. The specified target state must be
	 * a valid transition from the app instance's current state.
	 * 
	 * @param instanceIdentifier
	 *            a {@link AppInstanceIdentifier} that uniquely identifies the
	 *            app instance
	 * @param targetState
	 *            the instance's new lifecycle state
	 * @throws AppStateChangeException
	 *             if the app instance transition to this state is not allowed
	 * @see #createAppInstance(AppInstanceIdentifier, AppConfiguration)
	 */
	void changeLifecycleState(@Nonnull AppInstanceIdentifier instanceIdentifier, @Nonnull LifecycleState targetState)
			throws AppStateChangeException;

	/**
	 * Registers a {@link StateChangeCallback} that is notified about state
	 * changes.
	 * 
	 * @param callback
	 *            The callback to register. Must not be null.
	 */
	void registerStateChangeCallback(@Nonnull StateChangeCallback callback);

	/**
	 * Unregisters a previously registered {@link StateChangeCallback}.
	 * 
	 * @param callback
	 *            The callback to unregister. Must not be null.
	 */
	void unregisterStateChangeCallback(@Nonnull StateChangeCallback callback);

	/**
	 * Gets the {@link IOLITEAPIController} and their respective
	 * {@link AppAPIControllerInstanceIdentifier} for an app instance.
	 * 
	 * @param instanceIdentifier
	 *            An {@link AppInstanceIdentifier} identifying the app instance.
	 *            Must not be <code>null</code>.
	 * @return A map mapping {@link IOLITEAPIController} to their
	 *         {@link AppAPIControllerInstanceIdentifier}. Never
	 *         <code>null</code>.
	 * @throws UnknownIdentifierException
	 *             If no app instance identified by
	 *             <code>instanceIdentifier</code> is currently known.
	 */
	@Nonnull
	Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getAppAPIController(
			@Nonnull AppInstanceIdentifier instanceIdentifier) throws UnknownIdentifierException;
}
