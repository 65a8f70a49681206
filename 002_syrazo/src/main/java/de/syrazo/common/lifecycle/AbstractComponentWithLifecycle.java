/*
 * Base class that ties a component's four abstract hooks to a lifecycle state machine. Every
 * public lifecycle call is passed to a ConcurrentLifecycleStateContext, which asks the anonymous
 * transition factory below for a Callable that runs the matching hook. Starting stores the context
 * before startHook runs, so getContext works inside the hook, and clears it again if the hook
 * throws. Stopping runs stopHook and then, in a finally block, drains and runs the runnables
 * registered through runOnStop and clears the context, so both happen even when stopHook fails.
 */
package de.syrazo.common.lifecycle;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractComponentWithLifecycle<C> implements ComponentWithLifecycle<C> {

	private static final Logger LOG = LoggerFactory.getLogger(AbstractComponentWithLifecycle.class);

	/**
	 * Catches any Throwable per runnable so one failure does not skip the rest. Returns false if
	 * at least one threw, and true for an empty collection.
	 */
	private static boolean runAll(@Nonnull final Collection<Runnable> runnables) {
		boolean noError = true;

		for (final Runnable runnable : runnables) {
			try {
				runnable.run();
			} catch (final Throwable e) {
				AbstractComponentWithLifecycle.LOG.warn("Runnable '{}' cause an unexpected error: '{}'", runnable, e.getMessage());
				noError = false;
			}
		}
		return noError;
	}

	/**
	 * Copies and clears under the collection's own monitor, which is the lock runOnStop takes. A
	 * runnable added concurrently therefore either lands in the returned set or stays in the
	 * emptied collection; it is never lost between copy and clear.
	 */
	@Nonnull
	private static <E> Set<E> synchronizedMove(@Nonnull final Collection<E> collection) {
		final Set<E> set;

		synchronized (collection) {
			set = new HashSet<>(collection);
			collection.clear();
		}
		return set;
	}

	/**
	 * Filled by runOnStop and emptied on each stop. Being a HashSet, the same instance registered
	 * twice runs once.
	 */
	@Nonnull
	@GuardedBy("stopRunnables")
	private final Set<Runnable> stopRunnables = new HashSet<>();

	@Nonnull
	private final Callable<Void> cleanUpHookCallable = new Callable<Void>() {

		@Override
		public Void call() {
			AbstractComponentWithLifecycle.this.cleanUpHook();
			return null;
		}
	};

	@Nonnull
	private final Callable<Void> initializeHookCallable = new Callable<Void>() {

		@Override
		public Void call() {
			AbstractComponentWithLifecycle.this.initializeHook();
			return null;
		}
	};

	/**
	 * Volatile so a getContext call on another thread sees the value written by the starting or
	 * stopping transition. It is null before start and after stop.
	 */
	@Nullable
	private volatile C componentContext = null;

	@Nonnull
	private final Callable<Void> stopHookCallable = new Callable<Void>() {

		@Override
		@Nullable
		public Void call() {
			try {
				AbstractComponentWithLifecycle.this.stopHook();

			} finally {
				// The runnables run after the lock is released, so one of them may call runOnStop.
				// A runnable added that way waits for the next stop.
				final Set<Runnable> runnables = synchronizedMove(AbstractComponentWithLifecycle.this.stopRunnables);

				if (!runAll(runnables)) {
					AbstractComponentWithLifecycle.LOG.warn("Not all 'stop runnables' executed correctly.");
				}
				// Cleared only after the runnables, so they can still call getContext.
				AbstractComponentWithLifecycle.this.componentContext = null;
			}
			return null;
		}
	};

	private final LifecycleStateContext<C> stateContext = new ConcurrentLifecycleStateContext<>(
			new LifecycleStateTransitionFactory<C>() {

		@Override
		@Nonnull
		public Callable<Void> getCleaningTransition() {
			return AbstractComponentWithLifecycle.this.cleanUpHookCallable;
		}

		@Override
		@Nonnull
		public Callable<Void> getInitializingTransition() {
			return AbstractComponentWithLifecycle.this.initializeHookCallable;
		}

		@Override
		@Nonnull
		public Callable<Void> getStartingTransition(final C context) {
			return new Callable<Void>() {

				@Override
				@Nullable
				public Void call() throws Exception {
					// Set before startHook so the hook can use getContext. It is reset on failure
					// so getContext throws again, and the exception is rethrown so the state
					// context records ERROR.
					AbstractComponentWithLifecycle.this.componentContext = context;
					try {
						AbstractComponentWithLifecycle.this.startHook(context);

					} catch (final Exception e) {
						AbstractComponentWithLifecycle.this.componentContext = null;
						throw e;
					}
					return null;
				}
			};
		}

		@Override
		@Nonnull
		public Callable<Void> getStoppingTransition() {
			return AbstractComponentWithLifecycle.this.stopHookCallable;
		}
	});

	public final void assertStarted() {
		assertState(LifecycleState.STARTED);
	}

	@Override
	public final void cleanUp() {
		this.stateContext.cleanUp();
	}

	@Override
	@Nonnull
	public final LifecycleState getLifecycleState() {
		return this.stateContext.getLifecycleState();
	}

	@Override
	public final void initialize() {
		this.stateContext.initialize();
	}

	@Override
	public final boolean isStarted() {
		return this.stateContext.isStarted();
	}

	@Override
	public final void start(@Nonnull final C context) {
		this.stateContext.start(context);
	}

	@Override
	public final void stop() {
		this.stateContext.stop();
	}

	@SuppressWarnings("boxing")
	protected final void assertState(final LifecycleState... states) {
		if (states == null) {
			throw new IllegalArgumentException("states argument must not be null");
		}
		final LifecycleState state = getLifecycleState();

		for (final LifecycleState expectedState : states) {
			if (state == expectedState) {
				return;
			}
		}
		throw new IllegalStateException(MessageFormat.format("{0} is {1}", this, state.toString()));
	}

	protected abstract void cleanUpHook();

	@Nonnull
	protected final C getContext() {
		final C context = this.componentContext;

		if (context == null) {
			throw new IllegalStateException("Context not initialized, component not started yet");
		}
		return context;
	}

	protected abstract void initializeHook();

	/**
	 * Stop runnables are meant for releasing what startHook acquired.
	 */
	protected final void runOnStop(final Runnable runnable) {
		if (runnable == null) {
			throw new IllegalArgumentException("runnable argument must not be null");
		}

		synchronized (this.stopRunnables) {
			this.stopRunnables.add(runnable);
		}
	}

	protected abstract void startHook(@Nonnull C context);

	protected abstract void stopHook();
}
