package de.syrazo.common.lifecycle;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;

import javax.annotation.Nonnull;

/**
 * Methods to change the lifecycle state of a component.
 */
interface LifecycleStateTransitions {

	/**
	 * Cleans up the component.
	 * @throws CleanUpFailedException if execution of the state transition task fails.
	 */
	<C> void cleanUp(
			@Nonnull final LifecycleStateContext<C> stateContext) throws CleanUpFailedException;

	/**
	 * Initializes the component.
	 * @throws InitializeFailedException if execution of the state transition task fails.
	 */
	<C> void initialize(
			@Nonnull final LifecycleStateContext<C> stateContext) throws InitializeFailedException;

	/**
	 * Starts the component.
	 *
	 * @param componentWithLifecycleContext context for starting up the component.
	 * @throws StartFailedException if execution of the state transition task fails.
	 */
	<C> void start(
			@Nonnull final C componentWithLifecycleContext,
			@Nonnull final LifecycleStateContext<C> stateContext) throws StartFailedException;

	/**
	 * Stops the component.
	 * @throws StopFailedException
	 */
	<C> void stop(
			@Nonnull final LifecycleStateContext<C> stateContext) throws StopFailedException;
}
