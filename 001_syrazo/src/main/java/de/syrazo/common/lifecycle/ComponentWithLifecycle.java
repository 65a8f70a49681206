package de.syrazo.common.lifecycle;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;

import javax.annotation.Nonnull;

/**
 * Component with a lifecycle.
 *
 * The component undergoes several states:
 * <ul>
 * <li>{@link LifecycleState#UNINITIALIZED} - initial state</li>
 * <li>{@link LifecycleState#INITIALIZING} - Once {@link #initialize()} is called, the component is initialized.</li>
 * <li>{@link LifecycleState#INACTIVE} - When initialization was successful, the component switches to the {@link LifecycleState#INACTIVE inactive} state. In this state it is ready to be started.</li>
 * <li>{@link LifecycleState#STARTING} - When {@link #start(Object)} is called, the component switches to this transition state.</li>
 * <li>{@link LifecycleState#STARTED} - Once the start succeeds, the component is {@link LifecycleState#STARTED running}.</li>
 * <li>{@link LifecycleState#STOPPING} - When {@link #stop()} is called, the component switches to this transition state and afterwards to {@link LifecycleState#INACTIVE inactive}.</li>
 * <li>{@link LifecycleState#ERROR} - When a state transition did not execute properly, the component switches to the error state. The error state is resolved by {@link #cleanUp()} which returns the component to the {@link LifecycleState#UNINITIALIZED} state if no error occurred during clean up and to {@link LifecycleState#EMERGENCY_CLEAN_UP} if an error occurred during clean up.</li>
 * <li>{@link LifecycleState#EMERGENCY_CLEAN_UP} - When the clean up from the error state failed. {@link #cleanUp()} may be called again from this state.</li>
 * </ul>
 *
 * @param <C> component context. Pass <i>this</i> if you don't need a component like that
 */
public interface ComponentWithLifecycle<C> {
	/**
	 * Cleans up all temporary data and moves the component to
	 * the initial state.
	 *
	 * @throws CleanUpFailedException if the clean up fails for some reason.
	 */
	void cleanUp() throws CleanUpFailedException;

	/**
	 * Gets the current lifecycle state.
	 *
	 * @return the current lifecycle state.
	 */
	LifecycleState getLifecycleState();

	/**
	 * Initializes this component.
	 *
	 * @throws InitializeFailedException if initialization fails for some reason.
	 */
	void initialize() throws InitializeFailedException;

	/**
	 * @return <code>True</code> if this component is currently started.
	 */
	boolean isStarted();

	/**
	 * Starts the component.
	 *
	 * @throws StartFailedException if the component cannot be properly started.
	 */
	void start(
			@Nonnull final C context) throws StartFailedException;

	/**
	 * Stops the component.
	 *
	 * @throws StopFailedException if the component cannot be properly stopped.
	 */
	void stop() throws StopFailedException;
}
