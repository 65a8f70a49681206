package de.syrazo.common.lifecycle;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;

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

/**
 * Abstract base implementation of {@link ComponentWithLifecycle}.
 *
 * Implementations provide the respective hooks:
 * <ul>
 * <li>{@link #initializeHook()}</li>
 * <li>{@link #startHook(Object)}</li>
 * <li>{@link #stopHook()}</li>
 * <li>{@link #cleanUpHook()}</li>
 * </ul>
 * Runnables registered by {@link #runAfterStart(Runnable)} are executed after the next successful start,
 * runnables registered by {@link #runOnStop(Runnable)} are executed after the next stop hook has run.
 *
 * @param <C> the component context type
 */
public abstract class AbstractComponentWithLifecycle<C> implements ComponentWithLifecycle<C> {
	private static final Logger LOG = LoggerFactory.getLogger(AbstractComponentWithLifecycle.class);
	/**
	 * Synchronizively moves the runnables and copies them into a set.
	 * Afterwards the original set is cleared.
	 *
	 * @param <E> set's item type
	 * @param collection set that sould be moved
	 * @return a new set containing all elements previously present in <code>collection</code>
	 */
	@Nonnull
	private static <E> Set<E> synchronizedMove(
			@Nonnull final Collection<E> collection) {
		final Set<E> set;
		// Locks the same object as runAfterStart and runOnStop. A concurrent add therefore lands
		// either in this copy or in the emptied set for the next run, and is never lost.
		synchronized(collection) {
			// The runnables run on this copy outside the lock, so a runnable may register further
			// runnables; those wait for the next start or stop. Because this is a HashSet, order
			// is unspecified and equal runnables run once.
			set = new HashSet<>(collection);
			collection.clear();
		}
		return set;
	}

	/**
	 * Run all runnables and catches throwables.
	 * The method swallows all throwables but logs
	 * them.
	 *
	 * @param runnables to run
	 * @return <code>false</code> if at least one runnable threw a throwable.
	 */
	private static boolean runAll(
			@Nonnull final Collection<Runnable> runnables) {
		boolean noError = true;
		// Every runnable runs even if an earlier one fails. Any Throwable, Error included, is
		// caught, and only its message is logged.
		for (final Runnable runnable : runnables) {
			try {
				runnable.run();
			} catch (final Throwable e) {
				AbstractComponentWithLifecycle.LOG.warn("Runnable '{}' cause an unexpected error: '{}'", runnable,
						e.getMessage());
				noError = false;
			}
		}
		return noError;
	}

	@Nonnull
	@GuardedBy("stopRunnables")
	private final Set<Runnable> stopRunnables = new HashSet<>();
	@Nonnull
	@GuardedBy("afterStartRunnables")
	private final Set<Runnable> afterStartRunnables = new HashSet<>();
	@Nonnull
	private final Callable<Void> cleanUpHookCallable = new Callable<Void>() {
		@Override
		public Void call() throws CleanUpFailedException {
			AbstractComponentWithLifecycle.this.cleanUpHook();
			return null;
		}
	};

	@Nonnull
	private final Callable<Void> initializeHookCallable = new Callable<Void>() {
		@Override
		public Void call() throws InitializeFailedException {
			AbstractComponentWithLifecycle.this.initializeHook();
			return null;
		}

	};

	/**
	 * Set and cleared by the transition callables and read by getContext on any thread; volatile
	 * makes the latest value visible.
	 */
	@Nullable
	private volatile C componentContext = null;

	@Nonnull
	private final Callable<Void> stopHookCallable = new Callable<Void>() {
		@Override
		@Nullable
		public Void call() throws StopFailedException {
			// The runnables and the context reset sit in finally, so they happen even when
			// stopHook throws. That exception still propagates and the state becomes ERROR.
			try {
				AbstractComponentWithLifecycle.this.stopHook();
			} finally {
				final Set<Runnable> runnables = synchronizedMove(AbstractComponentWithLifecycle.this.stopRunnables);
				if (!runAll(runnables)) {
					AbstractComponentWithLifecycle.LOG.warn("Not all 'stop runnables' executed correctly.");
				}
				// Cleared only after the stop runnables, so they can still call getContext.
				AbstractComponentWithLifecycle.this.componentContext = null;
			}
			return null;
		}
	};

	/**
	 * Supplies the transition tasks for every state change, i.e.:
	 * <ul>
	 * <li>Transition to the initialized state is represented by {@link #initializeHook()}</li>
	 * <li>Transition to the started state is represented by {@link #startHook(Object)}</li>
	 * <li>Transition to the stopped state is represented by {@link #stopHook()}</li>
	 * <li>Transition to the uninitialized state is represented by {@link #cleanUpHook()}</li>
	 * </ul>
	 */
	private final LifecycleStateContext<C> stateContext = new ConcurrentLifecycleStateContext<C>(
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
				public Callable<Void> getStartingTransition(
						final C context) {
					return new Callable<Void>() {
						@Override
						@Nullable
						public Void call() throws Exception {
							// Set before startHook so that the hook can call getContext. It is
							// reset on failure, so getContext throws after a failed start.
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

	/**
	 * Asserts that the component is currently started.
	 *
	 * @throws IllegalStateException if the component is not started.
	 */
	public final void assertStarted() {
		this.assertState(LifecycleState.STARTED);
	}

	/**
	 * Asserts that the component is in one of the states provided by <code>states</code>.
	 *
	 * @param states states that are allowed. An empty array will produce an exception.
	 * @throws IllegalStateException if the component is in none of the given states.
	 */
	protected final void assertState(
			final LifecycleState... states) {
		if (states == null) {
			throw new IllegalArgumentException("states argument must not be null");
		}
		// The state is read once. An empty states array matches nothing and throws.
		final LifecycleState state = this.getLifecycleState();
		for (final LifecycleState expectedState : states) {
			if (state == expectedState) {
				return;
			}
		}
		throw new IllegalStateException(MessageFormat.format("{0} is {1}", this, state.toString()));
	}

	@Override
	public final void cleanUp() throws CleanUpFailedException {
		this.stateContext.cleanUp();
	}

	@Override
	public final LifecycleState getLifecycleState() {
		return this.stateContext.getLifecycleState();
	}

	/**
	 * Basic initialization of this instance.
	 *
	 * @throws InitializeFailedException if the initialization fails.
	 */
	@Override
	public final void initialize() throws InitializeFailedException {
		this.stateContext.initialize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isStarted() {
		return this.stateContext.isStarted();
	}

	/**
	 * Starts the component and afterwards runs the runnables
	 * registered by {@link #runAfterStart(Runnable)}, emptying the list.
	 */
	@Override
	public final void start(
			@Nonnull final C context) throws StartFailedException {
		this.stateContext.start(context);

		// Reached only when start succeeded. If start throws, including when called from a state
		// that does not allow it, registered runnables stay queued for the next successful start.
		// They run after the state is already STARTED.
		final Set<Runnable> runnables = synchronizedMove(this.afterStartRunnables);
		if (!runAll(runnables)) {
			AbstractComponentWithLifecycle.LOG.warn("Not all 'after start runnables' executed correctly.");
		}
	}

	/**
	 * Stop component's work and run the stop runnables.
	 * @throws StopFailedException
	 */
	@Override
	public final void stop() throws StopFailedException {
		this.stateContext.stop();
	}

	/**
	 * Hook method implemented by subclasses to run custom clean up code.
	 */
	protected abstract void cleanUpHook() throws CleanUpFailedException;

	/**
	 * Gets the current context.
	 *
	 * @return the current context.
	 * @throws IllegalStateException if the context has not been set
	 * or has been unset again.
	 */
	@Nonnull
	protected final C getContext() {
		// The volatile field is read once so that the null check and the return see the same
		// value.
		final C context = this.componentContext;
		if (context == null) {
			throw new IllegalStateException("Context not initialized, component not started yet");
		}
		return context;
	}

	/**
	 * Hook method that is extended by subclasses if this component runs custom initialization code.
	 * @throws InitializeFailedException
	 */
	protected abstract void initializeHook() throws InitializeFailedException;

	/**
	 * Adds a runnable that is run after the next successful start.
	 *
	 * @param runnable the runnable that is executed.
	 */
	protected final void runAfterStart(
			final Runnable runnable) {
		if (runnable == null) {
			throw new IllegalArgumentException("runnable argument must not be null");
		}
		synchronized (this.afterStartRunnables) {
			this.afterStartRunnables.add(runnable);
		}
	}

	/**
	 * Adds a runnable that is run after the next stop hook,
	 * even if the stop hook fails.
	 *
	 * @param runnable the runnable that is executed.
	 */
	protected final void runOnStop(
			final Runnable runnable) {
		if (runnable == null) {
			throw new IllegalArgumentException("runnable argument must not be null");
		}
		synchronized (this.stopRunnables) {
			this.stopRunnables.add(runnable);
		}
	}

	/**
	 * Hook method that is extended by subclasses if this component runs custom start code.
	 * @throws StartFailedException
	 */
	protected abstract void startHook(
			@Nonnull final C context) throws StartFailedException;

	/**
	 * Hook method that is extended by subclasses if this component runs custom stop code.
	 * @throws StopFailedException
	 */
	protected abstract void stopHook() throws StopFailedException;
}
