/*
 * Throttles and serialises event delivery to one observer. Subclasses call notify, which stores
 * the newest response in a single slot, replacing any undelivered one. It then schedules run on
 * the executor, delayed so that deliveries are at least the minimum interval apart. An atomic flag
 * keeps at most one task pending. run empties the slot, calls the observer, records the finish
 * time, and reschedules if a newer event arrived in the meantime. An observer that throws or runs
 * past the timeout is closed, and close runs the subclass's disposeHook once.
 */
package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.ModelEvent;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.runtime.service.bus.request.ModelEventResponse;

import java.io.Closeable;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for Model Observer closing. Provide suitable access to wrapped
 * model Observer instance
 */
abstract class ModelObserverWrapper implements Closeable, Runnable {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ModelObserverWrapper.class);

	/**
	 * This is 10 seconds, measured with currentTimeMillis around the observer's notify call.
	 */
	private static final long MAXIMUM_NOTIFY_TIMEOUT = 10000L;

	@Nonnull
	private final ScheduledExecutorService threadPool;

	private final long minimumUpdateInterval;

	/**
	 * Starts at 0, so the first event is delayed by at most a non-positive amount and runs at
	 * once.
	 */
	@Nonnull
	private final AtomicLong lastUpdateTimestamp = new AtomicLong();

	/**
	 * Stays true from scheduling until run has finished one delivery attempt.
	 */
	@Nonnull
	private final AtomicBoolean isNotificationScheduled = new AtomicBoolean(false);

	/**
	 * Holds only the latest undelivered event. Events it replaces are never sent.
	 */
	@Nonnull
	private final AtomicReference<ModelEventResponse> eventToSend = new AtomicReference<>();

	/**
	 * Set once by close and never reset.
	 */
	private boolean disposed = false;

	// +------------+---------------------------------------------------------------------------
	// | Constructor |
	// +------------+---------------------------------------------------------------------------

	ModelObserverWrapper(@Nonnull ScheduledExecutorService executorService, long updateInterval) {
		this.threadPool = Objects.requireNonNull(executorService, "'executorService' must not be null");
		// Zero or a negative interval becomes 0, meaning events are sent without delay.
		this.minimumUpdateInterval = (updateInterval < 1) ? 0 : updateInterval;
	}

	// +----------+-------------------------------------------------------------------------------
	// | Closeable |
	// +----------+-------------------------------------------------------------------------------

	/**
	 * Close wrapper and all subscriptions for notifications
	 */
	@Override
	public final synchronized void close() {
		if (disposed) {
			return;
		}
		this.disposed = true;
		// disposed is set before the hook runs, so any notify triggered during disposal is
		// dropped.
		this.disposeHook();
	}

	public final long getMinimumUpdateInterval() {
		return minimumUpdateInterval;
	}

	@Override
	public final void run() {
		if (this.isDisposed()) {
			LOGGER.debug("Skipping notification because observer has already been disposed");
			return;
		}
		long startTime = System.currentTimeMillis();
		try {
			// Taking and clearing in one atomic step means an event stored after this point stays
			// in the slot and is picked up by the check at the end.
			ModelEventResponse event = eventToSend.getAndSet(null);
			if (event == null) {
				LOGGER.warn("Notification task has been scheduled, but at the moment of execution there is no event for the observer. Skipping execution.");
				return;
			}
			this.getModelObserver()
				.notify(new ModelEvent(event.requestID, event.newValues));
			long endTime = System.currentTimeMillis();
			this.lastUpdateTimestamp.set(endTime);
			// A slow observer still receives this event and is closed afterwards. For example, a
			// call taking 12000 ms exceeds 10000 and removes it.
			if ((endTime - startTime) > MAXIMUM_NOTIFY_TIMEOUT) {
				LOGGER.warn("Model observer took too much time for notify and will be removed, observer: {}", this.getModelObserver());
				removeModelObserver();
			}
		} catch (Exception e) {
			LOGGER.warn("ModelObserver thrown an unexpected exception and will be removed, error: {}", e.getMessage(), e);
			removeModelObserver();
			// Returning here skips rescheduling, but finally still clears the flag.
			return;
		} finally {
			isNotificationScheduled.set(false);
		}
		// An event that notify stored while the flag was still set was not scheduled at that
		// moment; this catches it. If a concurrent notify already scheduled after the flag
		// cleared, compareAndSet fails and no duplicate task is created.
		if (eventToSend.get() != null && !this.isDisposed()) {
			this.scheduleNotifyTask();
		}
	}

	// +------------------------------+--------------------------------------------------------------
	// | internal abstract interface |
	// +------------------------------+--------------------------------------------------------------

	/**
	 * Provide wrapped Model observer instance
	 *
	 * @return Wrapped Instance
	 */
	@Nonnull
	abstract ModelObserver getModelObserver();

	abstract void disposeHook();

	// ====================================================================
	// internal functions
	final boolean isDisposed() {
		return disposed;
	}

	/**
	 * Called from adapter callbacks, typically on the thread that changed the model. Only storing
	 * and scheduling happen here; the observer runs on the executor.
	 */
	final void notify(ModelEventResponse event) {
		if (this.isDisposed()) {
			LOGGER.debug("Skipping notification because observer has already been disposed");
			return;
		}
		this.eventToSend.set(event);
		scheduleNotifyTask();
	}

	private void removeModelObserver() {
		LOGGER.warn("Removing model observer, observer: {}", this.getModelObserver());
		close();
	}

	/**
	 * Synchronised on the same lock as close.
	 */
	private synchronized void scheduleNotifyTask() {
		if (isNotificationScheduled.compareAndSet(false, true)) {
			long timeSinceLastUpdate = System.currentTimeMillis() - lastUpdateTimestamp.get();
			// For example, with a 500 ms interval and a last update 200 ms ago, the delay is 300
			// ms. If the last update was 600 ms ago, the result is -100 and the task runs
			// immediately.
			long timeToNextUpdate = getMinimumUpdateInterval() - timeSinceLastUpdate;
			if (timeToNextUpdate > 0) {
				threadPool.schedule(this, timeToNextUpdate, TimeUnit.MILLISECONDS);
			} else {
				threadPool.execute(this);
			}
		}
	}

}
