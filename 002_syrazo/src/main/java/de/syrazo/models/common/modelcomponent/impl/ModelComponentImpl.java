/*
 * Drives a component through a locked lifecycle: initialize moves UNINITIALIZED to INACTIVE, start
 * moves INACTIVE to STARTED, stop returns to INACTIVE, cleanUp returns to UNINITIALIZED, each via
 * a transient state while its abstract hook runs. Each transition holds the write lock throughout,
 * hook included, so transitions are serialized and readers wait. A hook failure leaves ERROR,
 * which only cleanUp leaves. The group context exists only from start until stop or a failed
 * start.
 */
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
 * Base class for all model components.
 */
public abstract class ModelComponentImpl extends ConcurrentEObjectImpl implements ModelComponent {
	
	/**
	 * Written only under the write lock; other code reads it through getLifecycleState.
	 */
	private LifecycleState lifecycleState = LifecycleState.UNINITIALIZED;
	private final ReadWriteLock lifecycleStateLock = new ReentrantReadWriteLock();
	
	/**
	 * Set by start and cleared by a failed start or any stop; getContext hands it out only in
	 * STARTING, STARTED or STOPPING.
	 */
	private ModelGroup<Object> modelGroupContext;
	
	protected ModelComponentImpl() {
		super();
	}
	
	protected final void assertStarted() {
		// Every state but STARTED throws, STARTING included, so a startHook calling this fails.
		if (!this.isStarted()) {
			throw new IllegalStateException("Not started");
		}
	}
	
	@Override
	public final void cleanUp() {
		this.lifecycleStateLock.writeLock().lock();
		try {
			// Cleaning an uninitialized component is a no-op, so repeated cleanUp calls succeed.
			if (this.lifecycleState == LifecycleState.UNINITIALIZED) {
				return;
			}
			
			// Only INACTIVE or ERROR may be cleaned, so a started component must be stopped first;
			// this is the only exit from ERROR.
			if (this.lifecycleState != LifecycleState.ERROR && this.lifecycleState != LifecycleState.INACTIVE) {
				throw new CleanUpFailedException("Cannot clean up from state: " + this.lifecycleState);
			}
			
			this.lifecycleState = LifecycleState.CLEANING;
			
			try {
				this.cleanUpHook();
				this.lifecycleState = LifecycleState.UNINITIALIZED;
			} catch (CleanUpFailedException e) {
				this.lifecycleState = LifecycleState.ERROR;
				throw e;
			} catch (Exception e) {
				this.lifecycleState = LifecycleState.ERROR;
				throw new CleanUpFailedException("Clean up failed due to an unexpected error: " + e.getMessage(), e);
			}
		} finally {
			this.lifecycleStateLock.writeLock().unlock();
		}
	}
	
	protected abstract void cleanUpHook();
	
	@Override
	protected EClass eStaticClass() {
		return ModelComponentPackage.Literals.MODEL_COMPONENT;
	}
	
	@Override
	@Nonnull
	public final LifecycleState getLifecycleState() {
		this.lifecycleStateLock.readLock().lock();
		try {
			return this.lifecycleState;
		} finally {
			this.lifecycleStateLock.readLock().unlock();
		}
	}

	protected final ModelGroup<Object> getContext() {
		this.lifecycleStateLock.readLock().lock();
		try {
			// The nested read lock works because the lock is reentrant, and a thread holding the
			// write lock, such as a hook inside start or stop, may also take it.
			LifecycleState lifecycleState = this.getLifecycleState();
			// STARTING and STOPPING are accepted so startHook and stopHook can use the context.
			if (lifecycleState == LifecycleState.STARTING || lifecycleState == LifecycleState.STARTED || lifecycleState == LifecycleState.STOPPING) {
				return this.modelGroupContext;
			} else {
				throw new IllegalStateException(String.format("Cannot access context in state %s of component '%s'", lifecycleState, this.toString()));
			}
		} finally {
			this.lifecycleStateLock.readLock().unlock();
		}
	}
	
	@Override
	public final void initialize() {
		this.lifecycleStateLock.writeLock().lock();
		try {
			// An initialized component is left as is; every other state except UNINITIALIZED,
			// ERROR included, throws below.
			if (this.lifecycleState == LifecycleState.INACTIVE) {
				return;
			}
			
			if (this.lifecycleState != LifecycleState.UNINITIALIZED) {
				throw new InitializeFailedException("Cannot initialize from state: " + this.lifecycleState);
			}
			
			this.lifecycleState = LifecycleState.INITIALIZING;
			
			try {
				this.initializeHook();
				this.lifecycleState = LifecycleState.INACTIVE;
			} catch (InitializeFailedException e) {
				this.lifecycleState = LifecycleState.ERROR;
				throw e;
			} catch (Exception e) {
				this.lifecycleState = LifecycleState.ERROR;
				throw new InitializeFailedException("Initialization failed due to an unexpected error: " + e.getMessage(), e);
			}
		} finally {
			this.lifecycleStateLock.writeLock().unlock();
		}
	}
	
	protected abstract void initializeHook();

	@Override
	public final boolean isStarted() {
		return this.getLifecycleState() == LifecycleState.STARTED;
	}

	@Override
	public final void start(@Nonnull ModelGroup<Object> context) {
		// Checked before locking, so a null context throws NullPointerException and leaves the
		// state untouched.
		Validate.notNull(context, "'context' must not be null");
		
		this.lifecycleStateLock.writeLock().lock();
		try {
			// Starting twice is a no-op and keeps the first context.
			if (this.lifecycleState == LifecycleState.STARTED) {
				return;
			}
			
			if (this.lifecycleState != LifecycleState.INACTIVE) {
				throw new StartFailedException("Cannot start from state: " + this.lifecycleState);
			}

			this.lifecycleState = LifecycleState.STARTING;
			
			try {
				// Stored before the hook so startHook can already read it through getContext.
				this.modelGroupContext = context;
				this.startHook(context);
				this.lifecycleState = LifecycleState.STARTED;
			} catch (StartFailedException e) {
				this.modelGroupContext = null;
				this.lifecycleState = LifecycleState.ERROR;
				throw e;
			} catch (Exception e) {
				this.modelGroupContext = null;
				this.lifecycleState = LifecycleState.ERROR;
				throw new StartFailedException("Start failed due to an unexpected error: " + e.getMessage(), e);
			}
		} finally {
			this.lifecycleStateLock.writeLock().unlock();
		}
	}
	
	protected abstract void startHook(@Nonnull ModelGroup<Object> context);
	
	@Override
	public final void stop() {
		this.lifecycleStateLock.writeLock().lock();
		try {
			// Stopping an inactive component is a no-op; any state but STARTED throws below.
			if (this.lifecycleState == LifecycleState.INACTIVE) {
				return;
			}
			
			if (this.lifecycleState != LifecycleState.STARTED) {
				throw new StopFailedException("Cannot stop from state: " + this.lifecycleState);
			}

			this.lifecycleState = LifecycleState.STOPPING;

			try {
				// If stopHook fails, the component ends in ERROR and needs cleanUp before it can
				// be initialized again.
				this.stopHook();
				this.lifecycleState = LifecycleState.INACTIVE;
			} catch (StopFailedException e) {
				this.lifecycleState = LifecycleState.ERROR;
				throw e;
			} catch (Exception e) {
				this.lifecycleState = LifecycleState.ERROR;
				throw new StopFailedException("Stop failed due to an unexpected error: " + e.getMessage(), e);
			}
		} finally {
			// Runs on every exit, including the early return and a failed stop, before the write
			// lock is released, so a start that follows keeps its new context.
			this.modelGroupContext = null;
			this.lifecycleStateLock.writeLock().unlock();
		}
	}
	
	protected abstract void stopHook();

}
