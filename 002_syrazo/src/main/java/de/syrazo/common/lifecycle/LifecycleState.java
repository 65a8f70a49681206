/*
 * Enum of lifecycle states. Each constant forwards the four transition requests to a private
 * per-state object, which by default throws the matching unchecked failed-exception naming the
 * state. Five states override something: UNINITIALIZED allows initialize, INACTIVE allows start
 * and cleanUp, STARTED allows stop, and ERROR and EMERGENCY_CLEAN_UP allow cleanUp. A permitted
 * transition calls stateContext.call with an intermediate, a success and an error state, and it
 * wraps any LifecycleChangeException in the request's failed-exception. The normal path is
 * UNINITIALIZED, then INACTIVE, then STARTED, then INACTIVE, and back to UNINITIALIZED.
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
 * State of the startup/shutdown transitions. This class will switch the state before any transition happens.
 */
public enum LifecycleState implements LifecycleStateTransitions {

	UNINITIALIZED(new Uninitialized()),

	INITIALIZING(new Initializing()),

	INACTIVE(new Inactive()),

	STARTING(new Starting()),

	STARTED(new Started()),

	STOPPING(new Stopping()),

	ERROR(new Error()),

	CLEANING(new Cleaning()),

	EMERGENCY_CLEAN_UP(new EmergencyCleanUp());

	/**
	 * Default for every request is rejection. The message uses the subclass's toString, so it
	 * names the state that refused, e.g. "Transition 'start' not available in state 'STOPPING'".
	 */
	@Immutable
	private static abstract class AbstractStateContextTransitions implements SerializableLifecycleStateContext {

		private static final long serialVersionUID = -1879760865028603011L;

		@Override
		public <C> void cleanUp(@Nonnull final LifecycleStateContext<C> stateContext) {
			throw new CleanUpFailedException(String.format("Transition 'cleanUp' not available in state '%s'", toString()));
		}

		@Override
		public <C> void initialize(@Nonnull final LifecycleStateContext<C> stateContext) {
			throw new InitializeFailedException(String.format("Transition 'initialize' not available in state '%s'", toString()));
		}

		@Override
		public <C> void start(@Nonnull final C context, @Nonnull final LifecycleStateContext<C> stateContext) {
			throw new StartFailedException(String.format("Transition 'start' not available in state '%s'", toString()));
		}

		@Override
		public <C> void stop(@Nonnull final LifecycleStateContext<C> stateContext) {
			throw new StopFailedException(String.format("Transition 'stop' not available in state '%s'", toString()));
		}
	}

	@Immutable
	private static final class Cleaning extends AbstractStateContextTransitions {

		private static final long serialVersionUID = -4619725242733523039L;

		private Cleaning() {
			super();
		}

		@Override
		public String toString() {
			// The enum does not override toString, so this yields the constant name, here
			// "CLEANING".
			return LifecycleState.CLEANING.toString();
		}
	}

	/**
	 * Reached when a cleanUp from ERROR fails, or when an earlier emergency cleanUp fails. Calling
	 * cleanUp again retries the cleaning hook.
	 */
	private static final class EmergencyCleanUp extends AbstractStateContextTransitions {

		private static final long serialVersionUID = -4357313964447848422L;

		private EmergencyCleanUp() {
			super();
		}

		@Override
		public <C> void cleanUp(@Nonnull final LifecycleStateContext<C> stateContext) {
			try {
				// The error state is EMERGENCY_CLEAN_UP itself, so repeated failures stay here
				// rather than going back to ERROR.
				stateContext.call(stateContext.getCleaningTransition(), CLEANING, UNINITIALIZED, EMERGENCY_CLEAN_UP);
			} catch (final LifecycleChangeException e) {
				throw new CleanUpFailedException("Failed clean up", e);
			}
		}

		@Override
		public String toString() {
			return LifecycleState.EMERGENCY_CLEAN_UP.toString();
		}
	}

	/**
	 * Reached when initialize, start, stop or a cleanUp from INACTIVE fails. cleanUp is the only
	 * request that leaves this state.
	 */
	@Immutable
	private static final class Error extends AbstractStateContextTransitions {

		private static final long serialVersionUID = -6150601206347785513L;

		private Error() {
			super();
		}

		@Override
		public <C> void cleanUp(@Nonnull final LifecycleStateContext<C> stateContext) {
			try {
				// A failed clean up from ERROR escalates to EMERGENCY_CLEAN_UP instead of staying
				// in ERROR.
				stateContext.call(stateContext.getCleaningTransition(), CLEANING, UNINITIALIZED, EMERGENCY_CLEAN_UP);
			} catch (final LifecycleChangeException e) {
				throw new CleanUpFailedException("Failed to execute state transition", e);
			}
		}

		@Override
		public String toString() {
			return LifecycleState.ERROR.toString();
		}
	}

	@Immutable
	private static final class Inactive extends AbstractStateContextTransitions {

		private static final long serialVersionUID = 4545501627043496179L;

		private Inactive() {
			super();
		}

		@Override
		public <C> void cleanUp(@Nonnull final LifecycleStateContext<C> stateContext) {
			try {
				// Unlike cleanup from ERROR, a failure here goes to ERROR, so the next cleanUp
				// goes through Error's handler.
				stateContext.call(stateContext.getCleaningTransition(), CLEANING, UNINITIALIZED, ERROR);
			} catch (final LifecycleChangeException e) {
				throw new CleanUpFailedException("Failed to execute state transition", e);
			}
		}

		@Override
		public <C> void start(@Nonnull final C context, @Nonnull final LifecycleStateContext<C> stateContext) {
			try {
				// The state reads STARTING while startHook runs, and only becomes STARTED once the
				// hook returns.
				stateContext.call(stateContext.getStartingTransition(context), STARTING, STARTED, ERROR);
			} catch (final LifecycleChangeException e) {
				throw new StartFailedException("Failed to execute state transition", e);
			}
		}

		@Override
		public String toString() {
			return LifecycleState.INACTIVE.toString();
		}
	}

	@Immutable
	private static final class Initializing extends AbstractStateContextTransitions {

		private static final long serialVersionUID = -7243288152138984791L;

		private Initializing() {
			super();
		}

		@Override
		public String toString() {
			return LifecycleState.INITIALIZING.toString();
		}
	}

	@Immutable
	private static final class Started extends AbstractStateContextTransitions {

		private static final long serialVersionUID = -616345317319900429L;

		private Started() {
			super();
		}

		@Override
		public <C> void stop(@Nonnull final LifecycleStateContext<C> stateContext) {
			try {
				// Success goes back to INACTIVE, so the component can be started again without
				// reinitializing.
				stateContext.call(stateContext.getStoppingTransition(), STOPPING, INACTIVE, ERROR);
			} catch (final LifecycleChangeException e) {
				throw new StopFailedException("Failed to execute state transition", e);
			}
		}

		@Override
		public String toString() {
			return LifecycleState.STARTED.toString();
		}
	}

	@Immutable
	private static final class Starting extends AbstractStateContextTransitions {

		private static final long serialVersionUID = -4535915834953219471L;

		private Starting() {
			super();
		}

		@Override
		public String toString() {
			return LifecycleState.STARTING.toString();
		}
	}

	@Immutable
	private static final class Stopping extends AbstractStateContextTransitions {

		private static final long serialVersionUID = 7318075915864554239L;

		private Stopping() {
			super();
		}

		@Override
		public String toString() {
			return LifecycleState.STOPPING.toString();
		}
	}

	@Immutable
	private static final class Uninitialized extends AbstractStateContextTransitions {

		private static final long serialVersionUID = 3039503727070147048L;

		private Uninitialized() {
			super();
		}

		@Override
		public <C> void initialize(@Nonnull final LifecycleStateContext<C> stateContext) {
			try {
				// A failed initialize goes to ERROR, and only cleanUp can leave that state.
				stateContext.call(stateContext.getInitializingTransition(), INITIALIZING, INACTIVE, ERROR);
			} catch (final LifecycleChangeException e) {
				throw new InitializeFailedException("Failed to execute state transition", e);
			}
		}

		@Override
		public String toString() {
			return LifecycleState.UNINITIALIZED.toString();
		}
	}

	/**
	 * The per-state object that decides which requests this constant accepts.
	 */
	@Nonnull
	private final SerializableLifecycleStateContext transitions;

	private LifecycleState(@Nonnull final SerializableLifecycleStateContext componentState) {
		this.transitions = componentState;
	}

	/**
	 * All four request methods forward to the per-state object, so a constant's behaviour lives
	 * entirely in its inner class.
	 */
	@Override
	public <C> void cleanUp(@Nonnull final LifecycleStateContext<C> stateContext) {
		this.transitions.cleanUp(stateContext);
	}

	@Override
	public <C> void initialize(@Nonnull final LifecycleStateContext<C> stateContext) {
		this.transitions.initialize(stateContext);
	}

	@Override
	public <C> void start(@Nonnull final C componentWithLifecycleContext, @Nonnull final LifecycleStateContext<C> stateContext) {
		this.transitions.start(componentWithLifecycleContext, stateContext);
	}

	@Override
	public <C> void stop(@Nonnull final LifecycleStateContext<C> stateContext) {
		this.transitions.stop(stateContext);
	}

	/**
	 * Combines the transition methods with Serializable to type the per-state objects held by each
	 * constant.
	 */
	private interface SerializableLifecycleStateContext extends LifecycleStateTransitions, Serializable {
		// nothing to do
	}
}
