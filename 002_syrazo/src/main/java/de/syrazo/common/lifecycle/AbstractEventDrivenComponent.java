/*
 * Lets subclasses attach runnables to events and fire them through a scheduler. Each event maps to
 * a collection that is replaced, never changed in place, under the write lock, so fireEvent can
 * iterate it under the read lock. Each registration returns a handle that removes it, and the same
 * handle is passed to runOnStop so the registration goes away when the component stops.
 */
package de.syrazo.common.lifecycle;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableRunnable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractEventDrivenComponent<Context, Event> extends AbstractComponentWithLifecycle<Context> {

	final Map<Event, Collection<Runnable>> runnables = new HashMap<Event, Collection<Runnable>>();
	final ReadWriteLock runnableLock = new ReentrantReadWriteLock();

	protected final Disposeable runOnEvent(Event event, Runnable runnable) {
		if (event == null) {
			throw new IllegalArgumentException("'event' argument must not be null");
		}
		if (runnable == null) {
			throw new IllegalArgumentException("'runnable' argument must not be null");
		}

		this.runnableLock.writeLock().lock();
		try {
			Collection<Runnable> set = this.runnables.get(event);
			if (set == null || set.isEmpty()) {
				// A lone runnable is stored as an immutable singleton, and adding a second copies
				// it into a HashSet. Registering the same runnable twice for one event keeps one
				// entry but still returns a second handle.
				this.runnables.put(event, Collections.singleton(runnable));
			} else if (!set.contains(runnable)) {
				set = new HashSet<Runnable>(set);
				set.add(runnable);
				this.runnables.put(event, set);
			}

			AbstractDisposeable disposeable = new AbstractDisposeable() {

				@Override
				protected void disposeHook() {
					runnableLock.writeLock().lock();
					try {
						Collection<Runnable> runnableSet = runnables.get(event);
						// Disposing a handle whose runnable is already gone does nothing.
						if (runnableSet == null || runnableSet.isEmpty() || !runnableSet.contains(runnable)) {
							return;
						}
						runnableSet = new HashSet<Runnable>(runnableSet);
						runnableSet.remove(runnable);
						// An emptied set stays in the map; the next runOnEvent treats it like a
						// missing entry.
						runnables.put(event, runnableSet);
					} finally {
						runnableLock.writeLock().unlock();
					}
				}

			};
			runOnStop(DisposeableRunnable.create(disposeable));

			return disposeable;
		} finally {
			this.runnableLock.writeLock().unlock();
		}
	}

	protected final void fireEvent(Event event) {
		if (event == null) {
			throw new IllegalArgumentException("'event' argument must not be null");
		}

		this.runnableLock.readLock().lock();
		try {
			Collection<Runnable> runnableSet = this.runnables.get(event);
			if (runnableSet == null || runnableSet.isEmpty()) {
				return;
			}
			for (Runnable runnable : runnableSet) {
				// Runnables are handed to the scheduler, not run here, so the read lock is held
				// only while submitting. With several runnables, submission order follows HashSet
				// iteration and is not fixed.
				getScheduler().execute(runnable);
			}
		} finally {
			this.runnableLock.readLock().unlock();
		}
	}

	protected abstract Scheduler getScheduler();

}
