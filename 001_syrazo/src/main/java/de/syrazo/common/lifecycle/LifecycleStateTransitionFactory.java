package de.syrazo.common.lifecycle;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

/**
 * Provides the tasks associated with state transitions.
 *
 * The tasks represent the methods <code>initialize()</code>, <code>start()</code>, <code>stop()</code> and <code>cleanUp()</code>.
 */
interface LifecycleStateTransitionFactory<C> {

	/**
	 * Supplies a callable containing cleaning tasks.
	 * @return the callable to execute clean up.
	 */
	@Nonnull
	Callable<Void> getCleaningTransition();

	/**
	 * Supplies a callable containing initialization tasks.
	 * @return the callable to execute initialization.
	 */
	@Nonnull
	Callable<Void> getInitializingTransition();

	/**
	 * Supplies a callable containing start tasks.
	 * @param componentContext context set on to the component, must not be <code>null</code>.
	 * @return the callable to execute the start.
	 */
	@Nonnull
	Callable<Void> getStartingTransition(
			final C componentContext);

	/**
	 * Supplies a callable containing stopping tasks.
	 * @return the callable to stop components.
	 */
	@Nonnull
	Callable<Void> getStoppingTransition();
}
