/*
 * Collects disposeable driver resources and disposes them together, delegating each call to a
 * state object that starts as NotDisposed and moves once to the Disposed singleton. The
 * synchronized add and dispose pass the set itself as context so the state can replace itself
 * through setState. After disposal, add and dispose only log a warning, so a resource added late
 * is neither kept nor disposed.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.utilities.disposeable.Disposeable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ThreadSafe
public final class DriverResourceSet implements DriverResources {

	private enum Disposed implements State {

		INSTANCE;


		@Override
		public void add(@Nonnull DriverResourceSet context, @Nonnull Disposeable disposeableResource) {
			LOGGER.warn("Ignoring add call with '{}', '{}' already disposed", disposeableResource, context);
		}

		@Override
		public void dispose(@Nonnull DriverResourceSet context) {
			LOGGER.warn("Ignoring dispose call, '{}' already disposed", context);
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}

	}


	/**
	 * Resources live in a HashSet, so one added twice (equal by equals) is stored and disposed
	 * once.
	 */
	private static final class NotDisposed implements State {

		@Nonnull
		private final Set<Disposeable> resources = new HashSet<>();


		@Override
		public void add(@Nonnull DriverResourceSet context, @Nonnull Disposeable disposeableResource) {
			resources.add(disposeableResource);
		}

		@Override
		public void dispose(@Nonnull DriverResourceSet context) {
			Iterator<Disposeable> i = resources.iterator();

			// Each resource is removed only after its dispose returns; if one throws, the loop
			// stops, that resource and the rest stay in the set and the state is not switched, so
			// a later dispose call tries them again.
			while (i.hasNext()) {
				i.next().dispose();
				i.remove();
			}

			LOGGER.debug("Disposed all resources of '{}'", context);
			context.setState(Disposed.INSTANCE);
		}

		@Override
		public String toString() {
			return String.format("%s[resources='%s']", getClass().getSimpleName(), resources);
		}

	}


	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DriverResourceSet.class);
	@Nonnull
	private State state = new NotDisposed();


	@Override
	public synchronized void add(@Nonnull Disposeable disposeableResource) {
		Validate.notNull(disposeableResource, "'disposeableResource' must not be null");
		state.add(this, disposeableResource);
	}

	@Override
	public synchronized void dispose() {
		state.dispose(this);
	}

	@Override
	public String toString() {
		return String.format("%s[state='%s']", getClass().getSimpleName(), state);
	}

	/**
	 * Reached from dispose while the lock is already held; Java monitors are reentrant, so this
	 * does not block.
	 */
	private synchronized void setState(@Nonnull State newState) {
		LOGGER.debug("Changing state: '{}' -> '{}'", state, newState);
		this.state = newState;
	}


	private interface State {

		void add(@Nonnull DriverResourceSet context, @Nonnull Disposeable disposeableResource);

		void dispose(@Nonnull DriverResourceSet context);

	}

}
