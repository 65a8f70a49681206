/*
 * Implements the component lifecycle as a state machine in which each enum constant hands its four
 * transitions (initialize, start, stop, cleanUp) to its own private strategy object. The state
 * context keeps the current constant and calls, for example, state.start(context, this). The
 * strategy then either rejects the request with the matching failure exception or runs
 * stateContext.call with a transition task, an in-progress state, a success state and an error
 * state. The permitted moves are UNINITIALIZED to INACTIVE, INACTIVE to STARTED or UNINITIALIZED,
 * STARTED to INACTIVE, and ERROR or EMERGENCY_CLEAN_UP to UNINITIALIZED; every other request is
 * refused.
 */
package de.syrazo.common.lifecycle;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.LifecycleChangeException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * Possible lifecycle states of a component with an lifecycle.
 */
public enum LifecycleState implements LifecycleStateTransitions {
	/**
	 * Initial state. The component is considered uninitialized until
	 * it is initialized, which then transits to
	 * {@link LifecycleState#INITIALIZING}.
	 */
	UNINITIALIZED(new Uninitialized()),
	/**
	 * Transition state during initialization.
	 */
	INITIALIZING(new Initializing()),
	/**
	 * State after {@link LifecycleState#INITIALIZING} or {@link LifecycleState#STOPPING} was
	 * successful.
	 */
	INACTIVE(new Inactive()),
	/**
	 * Transition state during start.
	 */
	STARTING(new Starting()),
	/**
	 * State after {@link LifecycleState#STARTING} was successful.
	 */
	STARTED(new Started()),
	/**
	 * Transition state during stop.
	 */
	STOPPING(new Stopping()),
	/**
	 * Indicates that a state transition failed.
	 * In order to return to {@link LifecycleState#UNINITIALIZED} state
	 * the component must be cleaned up. If that fails, the component will be
	 * moved to {@link LifecycleState#EMERGENCY_CLEAN_UP}.
	 */
	ERROR(new Error()),
	/**
	 * Transition state during clean up.
	 */
	CLEANING(new Cleaning()),
	/**
	 * State after a clean up from {@link LifecycleState#ERROR} or
	 * {@link LifecycleState#EMERGENCY_CLEAN_UP} failed.
	 */
	EMERGENCY_CLEAN_UP(new EmergencyCleanUp());

	/**
	 * Joins the transition methods with Serializable; it is the type of each constant's strategy
	 * field.
	 */
	private interface SerializableLifecycleStateContext extends LifecycleStateTransitions, Serializable {
	}

	/**
	 * Default strategy that rejects all four transitions, so subclasses override only the moves
	 * their state permits. For example, stop() while INACTIVE throws StopFailedException with
	 * "Transition 'stop' not available in state 'INACTIVE'". Because stateContext.call is never
	 * reached, the current state stays unchanged.
	 */
	@Immutable
	private abstract static class AbstractStateContextTransitions implements SerializableLifecycleStateContext {
		private static final long serialVersionUID = -1879760865028603011L;

		/**
		 * Default: clean up is not available in this state.
		 * @throws CleanUpFailedException always
		 */
		@Override
		public <C> void cleanUp(
				@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
				throws CleanUpFailedException {
			// this.toString() is overridden in every subclass to return its enum constant's name,
			// so the message names the state that refused the request.
			throw new CleanUpFailedException(String.format("Transition 'cleanUp' not available in state '%s'", this.toString()));
		}

		/**
		 * Default: initialization is not available in this state.
		 * @throws InitializeFailedException always
		 */
		@Override
		public <C> void initialize(
				@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
				throws InitializeFailedException {
			throw new InitializeFailedException(String.format("Transition 'initialize' not available in state '%s'", this.toString()));
		}

		/**
		 * Default: start is not available in this state.
		 * @throws StartFailedException always
		 */
		@Override
		public <C> void start(
				@Nonnull final C context,
				@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
				throws StartFailedException {
			throw new StartFailedException(String.format("Transition 'start' not available in state '%s'", this.toString()));
		}

		/**
		 * Default: stop is not available in this state.
		 * @throws StopFailedException always
		 */
		@Override
		public <C> void stop(
				@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
				throws StopFailedException {
			throw new StopFailedException(String.format("Transition 'stop' not available in state '%s'", this.toString()));
		}
	}

	/**
	 * Transient state used while the cleaning task runs; it overrides no transition, so every
	 * request made in this state is rejected by the defaults.
	 */
	@Immutable
	private final static class Cleaning extends AbstractStateContextTransitions {
		private static final long serialVersionUID = -4619725242733523039L;

		/**
		 * Constructor.
		 */
		private Cleaning() {
			super();
		}

		@Override
		public String toString() {
			return LifecycleState.CLEANING.toString();
		}
	}

	/**
	 * Reached only when a clean up from ERROR or EMERGENCY_CLEAN_UP fails; cleanUp is the only
	 * transition it accepts.
	 */
	private final static class EmergencyCleanUp extends AbstractStateContextTransitions {
		private static final long serialVersionUID = -4357313964447848422L;

		/**
		 * Constructor.
		 */
		private EmergencyCleanUp() {
			super();
		}

		/**
		 * Retries the clean up; stays in {@link LifecycleState#EMERGENCY_CLEAN_UP} if it fails again.
		 */
		@Override
		public <C> void cleanUp(
				@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
				throws CleanUpFailedException {
			try {
				// The error state passed here is this same state, so each further failure leaves
				// the component in EMERGENCY_CLEAN_UP and cleanUp can be retried any number of
				// times.
				stateContext.call(
						stateContext.getCleaningTransition(),
						LifecycleState.CLEANING,
						LifecycleState.UNINITIALIZED,
						LifecycleState.EMERGENCY_CLEAN_UP);
			} catch (final LifecycleChangeException e) {
				// By this point stateContext.call has already set the error state; the change
				// exception is wrapped so that callers receive the cleanUp-specific failure type
				// with the cause kept.
				throw new CleanUpFailedException("Failed clean up", e);
			}

		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String toString() {
			return LifecycleState.EMERGENCY_CLEAN_UP.toString();
		}
	}

	/**
	 * Entered when initialize, start, stop or a clean up from INACTIVE fails; cleanUp is the only
	 * way out.
	 */
	@Immutable
	private final static class Error extends AbstractStateContextTransitions {
		private static final long serialVersionUID = -6150601206347785513L;

		/**
		 * Constructor.
		 */
		private Error() {
			super();
		}

		/**
		 * Cleans up; moves to {@link LifecycleState#EMERGENCY_CLEAN_UP} if it fails.
		 * {@inheritDoc}
		 */
		@Override
		public <C> void cleanUp(
				@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
				throws CleanUpFailedException {
			try {
				// A failed recovery moves to EMERGENCY_CLEAN_UP rather than back to ERROR, which
				// keeps a failed first attempt distinguishable from the original failure.
				stateContext.call(
						stateContext.getCleaningTransition(),
						LifecycleState.CLEANING,
						LifecycleState.UNINITIALIZED,
						LifecycleState.EMERGENCY_CLEAN_UP);
			} catch (final LifecycleChangeException e) {
				throw new CleanUpFailedException("Failed to execute state transition", e);
			}
		}

		@Override
		public String toString() {
			return LifecycleState.ERROR.toString();
		}
	}

	/**
	 * Resting state after a successful initialize or stop; it accepts both start and cleanUp.
	 */
	@Immutable
	private final static class Inactive extends AbstractStateContextTransitions {
		private static final long serialVersionUID = 4545501627043496179L;

		/**
		 * Constructor.
		 */
		private Inactive() {
			super();
		}

		/**
		 * Cleans up; moves to {@link LifecycleState#ERROR} if it fails.
		 * {@inheritDoc}
		 */
		@Override
		public <C> void cleanUp(
				@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
				throws CleanUpFailedException {
			try {
				// A failing clean up from here goes to ERROR, not EMERGENCY_CLEAN_UP, so the next
				// cleanUp call follows the ERROR path.
				stateContext.call(
						stateContext.getCleaningTransition(),
						LifecycleState.CLEANING,
						LifecycleState.UNINITIALIZED,
						LifecycleState.ERROR);
			} catch (final LifecycleChangeException e) {
				throw new CleanUpFailedException("Failed to execute state transition", e);
			}
		}

		@Override
		public String toString() {
			return LifecycleState.INACTIVE.toString();
		}

		/**
		 * Overrides start only for this state; starting from UNINITIALIZED or STARTED falls
		 * through to the default rejection.
		 */
		@Override
		public <C> void start(
				@Nonnull final C context,
				@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
				throws StartFailedException {
			try {
				// The starting task is built on each call with the given context bound into it. A
				// failure sets ERROR, so a component that fails to start must be cleaned up and
				// initialized again before it can be restarted.
				stateContext.call(
						stateContext.getStartingTransition(context),
						LifecycleState.STARTING,
						LifecycleState.STARTED,
						LifecycleState.ERROR);
			} catch (final LifecycleChangeException e) {
				throw new StartFailedException("Failed to execute state transition", e);
			}
		}
	}

	/**
	 * Transient state while the initializing task runs; every request made in this state is
	 * rejected.
	 */
	@Immutable
	private final static class Initializing extends AbstractStateContextTransitions {
		private static final long serialVersionUID = -7243288152138984791L;

		/**
		 * Constructor.
		 */
		private Initializing() {
			super();
		}

		@Override
		public String toString() {
			return LifecycleState.INITIALIZING.toString();
		}
	}

	/**
	 * Running state; stop is the only transition it accepts, so cleanUp requires stopping first.
	 */
	@Immutable
	private final static class Started extends AbstractStateContextTransitions {
		private static final long serialVersionUID = -616345317319900429L;

		/**
		 * Constructor.
		 */
		private Started() {
			super();
		}

		@Override
		public String toString() {
			return LifecycleState.STARTED.toString();
		}

		@Override
		public <C> void stop(
				@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
				throws StopFailedException {
			try {
				// A failing stop task moves to ERROR instead of INACTIVE, so the only way forward
				// is cleanUp.
				stateContext.call(
						stateContext.getStoppingTransition(),
						LifecycleState.STOPPING,
						LifecycleState.INACTIVE,
						LifecycleState.ERROR);
			} catch (final LifecycleChangeException e) {
				throw new StopFailedException("Failed to execute state transition", e);
			}
		}
	}

	/**
	 * Transient state while the starting task runs; every request made in this state is rejected.
	 */
	@Immutable
	private final static class Starting extends AbstractStateContextTransitions {
		private static final long serialVersionUID = -4535915834953219471L;

		/**
		 * Constructor.
		 */
		private Starting() {
			super();
		}

		@Override
		public String toString() {
			return LifecycleState.STARTING.toString();
		}
	}

	/**
	 * Transient state while the stopping task runs; every request made in this state is rejected.
	 */
	@Immutable
	private final static class Stopping extends AbstractStateContextTransitions {
		private static final long serialVersionUID = 7318075915864554239L;

		/**
		 * Constructor.
		 */
		private Stopping() {
			super();
		}

		@Override
		public String toString() {
			return LifecycleState.STOPPING.toString();
		}
	}

	/**
	 * Initial state and the target of every successful clean up; initialize is the only transition
	 * it accepts.
	 */
	@Immutable
	private final static class Uninitialized extends AbstractStateContextTransitions {
		private static final long serialVersionUID = 3039503727070147048L;

		/**
		 * Constructor.
		 */
		private Uninitialized() {
			super();
		}

		@Override
		public String toString() {
			return LifecycleState.UNINITIALIZED.toString();
		}

		/**
		 * @see ComponentWithLifecycle#initialize()
		 */
		@Override
		public <C> void initialize(
				@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
				throws InitializeFailedException {
			try {
				// Success leads to INACTIVE, where the component can be started; failure leads to
				// ERROR.
				stateContext.call(
						stateContext.getInitializingTransition(),
						LifecycleState.INITIALIZING,
						LifecycleState.INACTIVE,
						LifecycleState.ERROR);
			} catch (final LifecycleChangeException e) {
				throw new InitializeFailedException("Failed to execute state transition", e);
			}
		}
	}

	/**
	 * State specific transition logic.
	 */
	@Nonnull
	private final SerializableLifecycleStateContext transitions;

	/**
	 * Constructor.
	 * @param componentState component state transition logic.
	 */
	LifecycleState(
			@Nonnull final SerializableLifecycleStateContext componentState) {
		// Each constant receives its own strategy instance, created during enum initialization in
		// declaration order.
		this.transitions = componentState;
	}

	/**
	 * The public transition methods forward to the strategy, so the context can call them directly
	 * on the current constant without knowing which states permit which moves.
	 */
	@Override
	public <C> void cleanUp(
			@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
			throws CleanUpFailedException {
		this.transitions.cleanUp(stateContext);
	}

	@Override
	public <C> void initialize(
			@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
			throws InitializeFailedException {
		this.transitions.initialize(stateContext);
	}

	@Override
	public <C> void start(
			@Nonnull final C componentWithLifecycleContext,
			@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
			throws StartFailedException {
		this.transitions.start(componentWithLifecycleContext, stateContext);
	}

	@Override
	public <C> void stop(
			@Nonnull final de.syrazo.common.lifecycle.LifecycleStateContext<C> stateContext)
			throws StopFailedException {
		this.transitions.stop(stateContext);
	}
}
