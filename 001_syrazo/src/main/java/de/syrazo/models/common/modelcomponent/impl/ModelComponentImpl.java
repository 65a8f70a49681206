package de.syrazo.models.common.modelcomponent.impl;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation that can be extended to create a model component.
 */
public abstract class ModelComponentImpl extends ConcurrentEObjectImpl implements ModelComponent {
	/** The current lifecycle state. */
	private LifecycleState lifecycleState = LifecycleState.UNINITIALIZED;
	/** Lock to synchronize access to {@link #lifecycleState}. */
	private final transient ReadWriteLock lifecycleStateLock = new ReentrantReadWriteLock();
	/** The model group context as passed into {@link #start(ModelGroup)}. */
	private ModelGroup<Object> modelGroupContext;

	/**
	 * Default constructor of {@link ModelComponentImpl}.
	 */
	protected ModelComponentImpl() {
		// Starts in UNINITIALIZED with no context; the lifecycle methods below only advance from
		// there.
		super();
	}

	@Override
	public final void cleanUp() throws CleanUpFailedException {
		// The write lock is held for the whole transition, hook included, so concurrent lifecycle
		// calls and state reads wait until it finishes.
		this.lifecycleStateLock.writeLock().lock();
		try {
			// Cleaning an uninitialized component is a no-op, so repeated cleanUp calls are
			// harmless.
			if (this.lifecycleState == LifecycleState.UNINITIALIZED) {
				return;
			}

			// Only INACTIVE or ERROR may be cleaned, so a started component must be stopped first.
			if ((this.lifecycleState != LifecycleState.ERROR) && (this.lifecycleState != LifecycleState.INACTIVE)) {
				throw new CleanUpFailedException("Cannot clean up from state: " + this.lifecycleState);
			}
			// Hooks run while the state is already CLEANING, so they see this state if they query
			// it.
			this.lifecycleState = LifecycleState.CLEANING;
			try {
				// Perform cleanup
				this.cleanUpHook();
				// Arrive in state 'UNINITIALIZED'
				this.lifecycleState = LifecycleState.UNINITIALIZED;
			} catch (final CleanUpFailedException e) {
				// Arrive in state 'ERROR'
				this.lifecycleState = LifecycleState.ERROR;
				// A failed cleanup leaves the component in ERROR, from which cleanUp may be
				// retried.
				throw e;
			} catch (final Exception e) {
				// Arrive in state 'ERROR'
				this.lifecycleState = LifecycleState.ERROR;
				// Wrap any other exception
				throw new CleanUpFailedException("Clean up failed due to an unexpected error: " + e.getMessage(), e);
			}
		} finally {
			// Unlocking in finally keeps the lock released even when the hook throws.
			this.lifecycleStateLock.writeLock().unlock();
		}
	}

	/**
	 * Performs the component specific clean up. Called by {@link #cleanUp()} while in state {@link LifecycleState#CLEANING}.
	 *
	 * @throws CleanUpFailedException The clean up failed
	 */
	protected abstract void cleanUpHook() throws CleanUpFailedException;

	@Override
	public final LifecycleState getLifecycleState() {
		// The read lock makes readers wait for any transition in progress, so they only see the
		// state before or after it.
		this.lifecycleStateLock.readLock().lock();
		try {
			return this.lifecycleState;
		} finally {
			this.lifecycleStateLock.readLock().unlock();
		}
	}

	@Override
	public final void initialize() throws InitializeFailedException {
		// Same locking and ERROR-on-failure pattern as cleanUp; initializing an INACTIVE component
		// is a no-op.
		this.lifecycleStateLock.writeLock().lock();
		try {
			if (this.lifecycleState == LifecycleState.INACTIVE) {
				return;
			}
			// ERROR is rejected here, so a failed component must go through cleanUp before it can
			// be initialized again.
			if (this.lifecycleState != LifecycleState.UNINITIALIZED) {
				throw new InitializeFailedException("Cannot initialize from state: " + this.lifecycleState);
			}

			// The state is INITIALIZING while initializeHook runs.
			this.lifecycleState = LifecycleState.INITIALIZING;
			try {
				// Perform initialization
				this.initializeHook();
				// Arrive in state 'INACTIVE'
				this.lifecycleState = LifecycleState.INACTIVE;
			} catch (final InitializeFailedException e) {
				// Arrive in state 'ERROR'
				this.lifecycleState = LifecycleState.ERROR;
				// Any failure, checked or not, leaves the component in ERROR; unexpected ones are
				// wrapped so callers only handle InitializeFailedException.
				throw e;
			} catch (final Exception e) {
				// Arrive in state 'ERROR'
				this.lifecycleState = LifecycleState.ERROR;
				// Wrap any other exception
				throw new InitializeFailedException("Initialization failed due to an unexpected error: " + e.getMessage(), e);
			}
		} finally {
			// Unlocking in finally keeps the lock released even when the hook throws.
			this.lifecycleStateLock.writeLock().unlock();
		}
	}

	/**
	 * Performs the component specific initialization. Called by {@link #initialize()} while in state {@link LifecycleState#INITIALIZING}.
	 *
	 * @throws InitializeFailedException The initialization failed
	 */
	protected abstract void initializeHook() throws InitializeFailedException;

	@Override
	public final boolean isStarted() {
		// Goes through the read locked getter, so it waits for an in-progress transition.
		return this.getLifecycleState() == LifecycleState.STARTED;
	}

	/**
	 * Asserts the component is in the state {@link LifecycleState#STARTED}.
	 *
	 * @throws IllegalStateException The component is not in the state {@link LifecycleState#STARTED}
	 */
	protected final void assertStarted() {
		// Subclasses call this at the top of operations that need a running component; it throws
		// unchecked, not a lifecycle exception.
		if (!this.isStarted()) {
			throw new IllegalStateException("Not started");
		}
	}

	@Override
	protected EClass eStaticClass() {
		// Ties instances to the abstract ModelComponent meta class registered by
		// ModelComponentPackageImpl.
		return ModelComponentPackage.Literals.MODEL_COMPONENT;
	}

	/**
	 * Returns the context passed into {@link #start(ModelGroup)}. Only accessible while the component is starting, started or stopping.
	 *
	 * @return The context the {@code ModelComponent} is working with.
	 * @throws IllegalStateException The component is in a state that does not allow accessing the context
	 */
	protected final ModelGroup<Object> getContext() {
		// ReentrantReadWriteLock allows the nested read lock in getLifecycleState, and a thread
		// holding the write lock can also take it, so startHook and stopHook can call getContext.
		this.lifecycleStateLock.readLock().lock();
		try {
			final LifecycleState state = this.getLifecycleState();
			// Only STARTING, STARTED and STOPPING have a context; every other state throws instead
			// of returning null.
			if (!((state == LifecycleState.STARTING) || (state == LifecycleState.STARTED) || (state == LifecycleState.STOPPING))) {
				throw new IllegalStateException("Cannot access component context in state " + state);
			}
			return this.modelGroupContext;
		} finally {
			this.lifecycleStateLock.readLock().unlock();
		}
	}

	@Override
	public final void start(@Nonnull final ModelGroup<Object> context) throws StartFailedException {
		// Checked before locking, so a null context throws NullPointerException without touching
		// the state.
		Validate.notNull(context, "'context' must not be null");
		this.lifecycleStateLock.writeLock().lock();
		try {
			// Starting a started component is a no-op and keeps the original context, even if a
			// different one is passed.
			if (this.lifecycleState == LifecycleState.STARTED) {
				return;
			}
			// Only INACTIVE can be started, so initialize must have succeeded first.
			if (this.lifecycleState != LifecycleState.INACTIVE) {
				throw new StartFailedException("Cannot start from state: " + this.lifecycleState);
			}

			this.lifecycleState = LifecycleState.STARTING;
			try {
				// Assigned before startHook so the hook can reach it through getContext.
				this.modelGroupContext = context;
				// Perform start
				this.startHook(context);
				// Arrive in state 'STARTED'
				this.lifecycleState = LifecycleState.STARTED;
			} catch (final StartFailedException e) {
				// Cleared on failure so an ERROR component holds no context.
				this.modelGroupContext = null;
				// Arrive in state 'ERROR'
				this.lifecycleState = LifecycleState.ERROR;
				// A failed start leaves the component in ERROR.
				throw e;
			} catch (final Exception e) {
				this.modelGroupContext = null;
				// Arrive in state 'ERROR'
				this.lifecycleState = LifecycleState.ERROR;
				// Wrap any other exception
				throw new StartFailedException("Start failed due to an unexpected error: " + e.getMessage(), e);
			}
		} finally {
			// Unlocking in finally keeps the lock released even when the hook throws.
			this.lifecycleStateLock.writeLock().unlock();
		}
	}

	/**
	 * Performs the component specific start. Called by {@link #start(ModelGroup)} while in state {@link LifecycleState#STARTING}.
	 *
	 * @param context The context the component is started with
	 * @throws StartFailedException The start failed
	 */
	protected abstract void startHook(@Nonnull ModelGroup<Object> context) throws StartFailedException;

	@Override
	public final void stop() throws StopFailedException {
		// Stopping an INACTIVE component is a no-op, so repeated stop calls are harmless.
		this.lifecycleStateLock.writeLock().lock();
		try {
			if (this.lifecycleState == LifecycleState.INACTIVE) {
				return;
			}
			// Only STARTED can be stopped; STARTING or ERROR are rejected.
			if (this.lifecycleState != LifecycleState.STARTED) {
				throw new StopFailedException("Cannot stop from state: " + this.lifecycleState);
			}
			// The state is STOPPING while stopHook runs, so getContext stays usable inside the
			// hook.
			this.lifecycleState = LifecycleState.STOPPING;
			try {
				// Perform stop
				this.stopHook();
				// Arrive in state 'INACTIVE'
				this.lifecycleState = LifecycleState.INACTIVE;
			} catch (final StopFailedException e) {
				// Arrive in state 'ERROR'
				this.lifecycleState = LifecycleState.ERROR;
				// A failed stop leaves the component in ERROR.
				throw e;
			} catch (final Exception e) {
				// Arrive in state 'ERROR'
				this.lifecycleState = LifecycleState.ERROR;
				// Wrap any other exception
				throw new StopFailedException("Stop failed due to an unexpected error: " + e.getMessage(), e);

			}
		} finally {
			// The context is cleared before the unlock, so a start that follows keeps its new
			// context; the finally block also runs on the no-op and rejected paths, so an
			// INACTIVE component keeps no context afterwards.
			this.modelGroupContext = null;
			this.lifecycleStateLock.writeLock().unlock();
		}
	}

	/**
	 * Performs the component specific stop. Called by {@link #stop()} while in state {@link LifecycleState#STOPPING}.
	 *
	 * @throws StopFailedException The stop failed
	 */
	protected abstract void stopHook() throws StopFailedException;
} // ModelComponentImpl
