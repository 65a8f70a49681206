/*
 * Drives the lifecycle state machine for one component. Each transition request is synchronized,
 * so only one runs at a time, and it asks the current state to handle it. That state either throws
 * or calls back into call with the Callable taken from the factory. isStarted and
 * getLifecycleState read the volatile field without locking, so while a transition runs they can
 * see an intermediate state such as STARTING.
 */
package de.syrazo.common.lifecycle;

import de.syrazo.common.lifecycle.exception.LifecycleChangeException;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Context in which the current state performs the requested transition; the volatile state keeps
 * reads current across threads, and concurrent requests are serialized against each other.
 */
@ThreadSafe
final class ConcurrentLifecycleStateContext<C> implements LifecycleStateContext<C> {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ConcurrentLifecycleStateContext.class);

	@Nonnull
	private volatile LifecycleState state = LifecycleState.UNINITIALIZED;

	/**
	 * Supplies the hook callables. Each get*Transition method here only forwards to it.
	 */
	@Nonnull
	private final LifecycleStateTransitionFactory<C> transitionTasks;

	ConcurrentLifecycleStateContext(@Nonnull final LifecycleStateTransitionFactory<C> stateTransitionTasks) {
		this.transitionTasks = Validate.notNull(stateTransitionTasks, "'stateTransitions' must not be null");
	}

	/**
	 * Example: Inactive.start passes STARTING, STARTED and ERROR. The state reads STARTING while
	 * the callable runs, then STARTED, or ERROR if the callable throws anything, including an
	 * Error. A failure is wrapped in a LifecycleChangeException whose message names the
	 * intermediate and target states.
	 */
	@Override
	public void call(@Nonnull final Callable<Void> callable,
			@Nonnull final LifecycleState transitionState,
			@Nonnull final LifecycleState successState,
			@Nonnull final LifecycleState errorState) throws LifecycleChangeException {
		setState(transitionState);
		try {
			callable.call();
		} catch (final Throwable t) {
			setState(errorState);
			final String message = String.format("Transition from state '%s' to '%s' failed: %s", transitionState, successState, t.getMessage());
			throw new LifecycleChangeException(message, t);
		}
		setState(successState);
	}

	@Override
	public synchronized void cleanUp() {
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
	@Nonnull
	public LifecycleState getLifecycleState() {
		return this.state;
	}

	@Override
	@Nonnull
	public Callable<Void> getStartingTransition(final C componentContext) {
		return this.transitionTasks.getStartingTransition(componentContext);
	}

	@Override
	@Nonnull
	public Callable<Void> getStoppingTransition() {
		return this.transitionTasks.getStoppingTransition();
	}

	@Override
	public synchronized void initialize() {
		this.state.initialize(this);
	}

	@Override
	public boolean isStarted() {
		// Unsynchronized read. It stays false during STARTING and turns true only once the start
		// callable has returned.
		return this.state == LifecycleState.STARTED;
	}

	@Override
	public synchronized void start(@Nonnull final C context) {
		this.state.start(context, this);
	}

	@Override
	public synchronized void stop() {
		this.state.stop(this);
	}

	/**
	 * Each change is logged at trace level, so enabling that level shows every step of a
	 * transition.
	 */
	private void setState(@Nonnull final LifecycleState newState) {
		this.state = newState;
		ConcurrentLifecycleStateContext.LOGGER.trace("Switched to {}", newState);
	}
}
