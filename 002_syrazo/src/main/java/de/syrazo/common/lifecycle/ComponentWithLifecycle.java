package de.syrazo.common.lifecycle;

import javax.annotation.Nonnull;

/**
 * A component with a lifecycle of initialization, start, stop and clean up. The parameter 'C' specifies the type of
 * the context required to start the component.
 */
public interface ComponentWithLifecycle<C> {

	/**
	 * Releases what initialize set up; allowed from INACTIVE, ERROR and EMERGENCY_CLEAN_UP.
	 */
	void cleanUp();

	/**
	 * Current state; may already be an in-progress state such as STARTING while a hook runs.
	 */
	@Nonnull
	LifecycleState getLifecycleState();

	/**
	 * Initializes the internal structures of the component.
	 */
	void initialize();

	/**
	 * Returns <code>true</code> if the component has successfully executed the start method, otherwise <code>false
	 * </code>.
	 * 
	 * @return if the component has successfully executed the start method
	 */
	boolean isStarted();

	/**
	 * Starts the component with the given context.
	 */
	void start(@Nonnull C context);

	/**
	 * Stops the component.
	 */
	void stop();
}
