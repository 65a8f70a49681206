package de.syrazo.common.lifecycle;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.LifecycleChangeException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores the state of the component and delegates state transitions to the current state.
 *
 * @param <C> the context's type
 */
@ThreadSafe
final class ConcurrentLifecycleStateContext<C> implements LifecycleStateContext<C> {
	@Nonnull
	private final static Logger LOGGER = LoggerFactory.getLogger(ConcurrentLifecycleStateContext.class);
	/**
	 * Current state.
	 * Use enumeration to enforce transitions.
	 */
	@Nonnull
	private volatile LifecycleState state = LifecycleState.UNINITIALIZED;
	/**
	 * State tasks for getting transition behaviour for different states.
	 */
	@Nonnull
	private final LifecycleStateTransitionFactory<C> transitionTasks;

	/**
	 * Constructor.
	 *
	 * @param stateTransitionTasks tasks for state transitions.
	 */
	ConcurrentLifecycleStateContext(
			@Nonnull final LifecycleStateTransitionFactory<C> stateTransitionTasks) {
		this.transitionTasks = Validate.notNull(stateTransitionTasks, "'stateTransitions' must not be null");
	}

	/**
	 * Calls the transition code and handles further transition execution
	 * for different returns. The <code>transitionState</code> will always
	 * be set, whether the <code>transition</code> succeeds or fails.
	 *
	 * @param transition transition task, must not be <code>null</code>.
	 * @param transitionState the state to set during the transition.
	 * @param successState the state to set if the <code>transition</code> succeeds.
	 * @param errorState state to set when the <code>transition</code> fails.
	 * @throws LifecycleChangeException if the <code>transition</code> fails.
	 */
	@Override
	public void call(
			@Nonnull final Callable<Void> transition,
			@Nonnull final LifecycleState transitionState,
			@Nonnull final LifecycleState successState,
			@Nonnull final LifecycleState errorState) throws LifecycleChangeException {
		// Set before the hook runs, so getLifecycleState reports, for example, STARTING meanwhile.
		// Transition states reject every operation, so calling stop() from inside startHook fails
		// with StopFailedException.
		this.setState(transitionState);
		try {
			transition.call();
		} catch (final Throwable t) {
			this.setState(errorState);
			final String message = String.format(
					"Transition from state '%s' to '%s' failed: %s",
					transitionState,
					successState,
					t.getMessage());
			throw new LifecycleChangeException(message, t);
		}
		// Only reached when the transition returned normally.
		this.setState(successState);
	}

	/**
	 * Clean up, using the specific transition tasks of the current state.
	 *
	 * @throws CleanUpFailedException whenever the clean up fails.
	 */
	@Override
	public synchronized void cleanUp() throws CleanUpFailedException {
		// Dispatches to the current state. An operation that state does not allow throws the
		// matching *FailedException without changing the state.
		this.state.cleanUp(this);
	}

	@Override
	@Nonnull
	public Callable<Void> getCleaningTransition() {
		return this.transitionTasks.getCleaningTransition();
	}

	@Override
	@Nonnull
	public Callable<Void> getInitializingTransition() {
		return this.transitionTasks.getInitializingTransition();
	}

	@Override
	public LifecycleState getLifecycleState() {
		return this.state;
	}

	@Override
	@Nonnull
	public Callable<Void> getStartingTransition(
			final C componentContext) {
		return this.transitionTasks.getStartingTransition(componentContext);
	}

	@Override
	@Nonnull
	public Callable<Void> getStoppingTransition() {
		return this.transitionTasks.getStoppingTransition();
	}

	@Override
	public synchronized void initialize() throws InitializeFailedException {
		this.state.initialize(this);
	}

	@Override
	public boolean isStarted() {
		return this.state == LifecycleState.STARTED;
	}

	/**
	 * Sets the current state.
	 * @param newState the new state
	 */
	private void setState(
			@Nonnull final LifecycleState newState) {
		this.state = newState;
		LOGGER.trace("Switched to {}", newState);
	}

	/**
	 * Starts the component, using the specific transition tasks of the current state.
	 *
	 * @param context component's context.
	 */
	@Override
	public synchronized void start(
			@Nonnull final C context) throws StartFailedException {
		this.state.start(context, this);
	}

	/**
	 * Stops the component, using the specific transition tasks of the current state.
	 */
	@Override
	public synchronized void stop() throws StopFailedException {
		this.state.stop(this);
	}
}
