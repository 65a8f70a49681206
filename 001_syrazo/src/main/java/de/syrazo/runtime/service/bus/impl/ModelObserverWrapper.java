package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.ModelEvent;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.runtime.service.bus.request.ModelEventResponse;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This abstract class serves as the base class for the wrapper classes of the
 * model observers. We use this wrapper class to manage model observers in an
 * easy way. Furthermore it helps to manage notifications of each observer,
 * which are throttled if requested.
 */
abstract class ModelObserverWrapper implements Closeable, Runnable {

	/**
	 * Base wrapper that coalesces updates. Only the latest pending event is kept, and at most one
	 * delivery task is queued at a time.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(ModelObserverWrapper.class);
	/**
	 * The maximum amount of time in milliseconds a notification can take before
	 * the model observer has been removed.
	 */
	private static final long MAXIMUM_NOTIFY_TIMEOUT = 10000;
	/** The JXPath bus engine instance that stores this wrapper. */
	private final JXPathBusEngine jxPathBusEngine;
	/**
	 * The minimum amount of time in milliseconds between model updates which
	 * are sent to the model observer. This value may be 0 in which case no
	 * limitation applies.
	 */
	private final long minimumUpdateInterval;
	/** The time when the last update has been sent to the model observer. */
	private final AtomicLong lastUpdateTimestamp = new AtomicLong();
	/** A flag indicating whether a notification has been scheduled. */
	private final AtomicBoolean isNotificationScheduled = new AtomicBoolean(
			false);
	/** The event to be sent to the model observer. */
	private final AtomicReference<ModelEventResponse> eventToSend = new AtomicReference<>();
	/** A flag indicating whether this observer has already been disposed. */
	private transient boolean disposed = false;

	/**
	 * Creates a new wrapper instance.
	 * 
	 * @param busEngine
	 *            The bus engine instance that stores this wrapper. Must not be
	 *            <b>null</b>.
	 * @param updateInterval
	 *            The amount of time in milliseconds that must at least elapse
	 *            before two subsequent updates are sent to the observer.
	 */
	ModelObserverWrapper(final JXPathBusEngine busEngine,
			final long updateInterval) {
		// Any interval below 1, such as -5 or 0, is stored as 0, meaning no throttling.
		this.jxPathBusEngine = Validate.notNull(busEngine,
				"busEngine must not be null");
		// No negative intervals
		this.minimumUpdateInterval = updateInterval < 1 ? 0 : updateInterval;
	}

	/**
	 * Must overridden to dispose observer specific resources if a model
	 * observer has been removed. This method is called only once.
	 */
	abstract void disposeHook();

	/**
	 * Returns the model observer instance managed by this wrapper.
	 * 
	 * @return The model observer instance.
	 */
	abstract ModelObserver getModelObserver();

	/**
	 * Returns <b>true</b> if this wrapper has already been disposed.
	 * 
	 * @return <b>true</b> if this observer has been disposed, <b>false</b>
	 *         otherwise.
	 */
	final boolean isDisposed() {
		return this.disposed;
	}

	/**
	 * Notifies this observer of a model update. This method must be invoked in
	 * order to make the observer work, i.e. to send model updates to the model
	 * observer of this wrapper.
	 * 
	 * @param event
	 *            The model update to be sent to the model observer.
	 */
	final void notify(final ModelEventResponse event) {
		// The flag is read without locking, so an event may still be stored shortly after a
		// concurrent close; run checks the flag again.
		if (isDisposed()) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Skipping notification because observer has already been disposed");
			}
			return;
		}

		// A newer event overwrites one that has not been sent yet, so intermediate updates are
		// dropped.
		this.eventToSend.set(event);
		scheduleNotifyTask();
	}

	/**
	 * Disposes this observer and cleans up other resources.
	 */
	@Override
	public final synchronized void close() {
		// Synchronized together with the flag, so disposeHook runs at most once even when close is
		// called from several threads.
		if (this.disposed) {
			return;
		}
		this.disposed = true;
		disposeHook();
	}

	/**
	 * Returns the minimum interval of time in milliseconds that has to elapse
	 * between two subsequent updates.
	 * 
	 * @return The time in milliseconds that has to elapse between two
	 *         subsequent updates. A value smaller than 1 means that no such
	 *         interval will be applied to this observer.
	 */
	public final long getMinimumUpdateInterval() {
		return this.minimumUpdateInterval;
	}

	/**
	 * Removes a model observer that blocks the model observers of other
	 * plugins. In order to fulfill that, e.g. a maximum amount of time for
	 * model observer callbacks is defined, in case the model observer exceeds
	 * this time, it is removed.
	 */
	private void removeModelObserver() {
		LOGGER.warn("Removing model observer, observer: {}",
				getModelObserver());
		close();
	}

	/**
	 * Invoke the callback of the model observer.
	 */
	@Override
	public final void run() {
		if (isDisposed()) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Skipping notification because observer has already been disposed");
			}
			return;
		}

		// The duration includes the whole observer callback. A callback longer than ten seconds is
		// still finished, and the observer is removed only afterwards.
		final long startTime = System.currentTimeMillis();

		try {
			// Remove event
			ModelEventResponse event = this.eventToSend.getAndSet(null);
			if (event == null) {
				// This can happen when the event was already taken by a delivery that ran just
				// before this one.
				LOGGER.warn("Notification task has been scheduled, but at the "
						+ "moment of execution there is no event for the "
						+ "observer. Skipping execution.");
				return;
			}

			// Convert internal model event response to the one specified by the
			// API
			getModelObserver().notify(
					new ModelEvent(event.requestID, event.newValues));
			final long endTime = System.currentTimeMillis();
			// The end of delivery is the reference point for throttling. With an interval of 500
			// ms and an end at time 1000, the next delivery runs no earlier than 1500.
			this.lastUpdateTimestamp.set(endTime);
			if (endTime - startTime > MAXIMUM_NOTIFY_TIMEOUT) {
				// Remove model observer that takes too long for callback
				LOGGER.warn(
						"Model observer took too much time for notify"
								+ " and will be removed, observer: {}",
						getModelObserver());
				removeModelObserver();
			}
		} catch (Exception e) {
			LOGGER.warn(
					"ModelObserver thrown an unexpected exception and will be removed, error: {}",
					e.getMessage(), e);
			removeModelObserver();
			return;
		} finally {
			// The flag is cleared on every path, so one failed delivery cannot block later
			// scheduling.
			this.isNotificationScheduled.set(false);
		}

		// Check whether new notifications have come in meanwhile
		if (this.eventToSend.get() != null && !isDisposed()) {
			// An event that arrived while the callback ran would otherwise wait until another
			// notify call, because scheduling was blocked during delivery.
			scheduleNotifyTask();
		}
	}

	/**
	 * Schedules the sending of model updates..
	 */
	private synchronized void scheduleNotifyTask() {
		// The compare-and-set ensures only one task is queued; calls made while a task is pending
		// only replace the event.
		if (this.isNotificationScheduled.compareAndSet(false, true)) {
			// First check when the next update can be sent
			// Calculate time elapsed since the last update
			final long timeSinceLastUpdate = System.currentTimeMillis()
					- this.lastUpdateTimestamp.get();
			// Time to wait until next update is allowed
			final long timeToNextUpdate = getMinimumUpdateInterval()
					- timeSinceLastUpdate;
			/*
			 * If the value is larger than 0 the update must be delayed, if it
			 * is equal to 0 the minimum update interval has been completed and
			 * the update can be scheduled for immediate execution. 0+ is
			 * allowed because the user might not have wanted any minimal update
			 * interval at all.
			 */
			if (timeToNextUpdate > 0) {
				// Schedule the update task with a certain delay
				this.jxPathBusEngine.getThreadPool().schedule(this,
						timeToNextUpdate, TimeUnit.MILLISECONDS);
			} else {
				// With no interval, or when the interval has already passed, the task runs at once
				// on the bus engine's pool.
				this.jxPathBusEngine.getThreadPool().execute(this);
			}
		}
	}
}
