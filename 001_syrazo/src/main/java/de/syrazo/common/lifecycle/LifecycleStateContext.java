package de.syrazo.common.lifecycle;

import de.syrazo.common.lifecycle.exception.LifecycleChangeException;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;

/**
 * Spepcifies lifecycle change tasks and state transitions.
 *
 * This interface is used for declaring transition tasks and for getting custom task executions.
 */
interface LifecycleStateContext<C> extends ComponentWithLifecycle<C>, LifecycleStateTransitionFactory<C> {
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
	void call(
			@Nonnull final Callable<Void> transition,
			@Nonnull final LifecycleState transitionState,
			@Nonnull final LifecycleState successState,
			@Nonnull final LifecycleState errorState)
			throws LifecycleChangeException;
}
