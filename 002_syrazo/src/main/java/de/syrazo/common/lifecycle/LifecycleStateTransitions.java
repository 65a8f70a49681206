package de.syrazo.common.lifecycle;

import javax.annotation.Nonnull;

/**
 * Transitions that can be requested from a lifecycle state.
 */
interface LifecycleStateTransitions {

	<C> void cleanUp(@Nonnull LifecycleStateContext<C> stateContext);

	<C> void initialize(@Nonnull LifecycleStateContext<C> stateContext);

	<C> void start(@Nonnull C componentWithLifecycleContext, @Nonnull LifecycleStateContext<C> stateContext);

	<C> void stop(@Nonnull LifecycleStateContext<C> stateContext);

}
