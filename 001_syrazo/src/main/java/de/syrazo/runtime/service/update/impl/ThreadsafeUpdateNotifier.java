/*
 * Passes new, failed and successful update events on to a set of observers, and remembers the last
 * update of each kind so that an observer registered later is shown the current state at once.
 * Every public method is synchronized on the instance, so notifying, registering and removing
 * happen one at a time, and observers are called while that lock is held. Each observer call goes
 * through a static helper that logs and swallows any exception, so one failing observer does not
 * stop the others from being notified.
 */
package de.syrazo.runtime.service.update.impl;

import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.UpdateObserver;

import java.util.Collection;
import java.util.HashSet;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Threadsafe implementation of update notifier.
 *
 */
class ThreadsafeUpdateNotifier implements UpdateNotifier {
	/** Standard logger for this class. */
	private static final Logger LOGGER = LoggerFactory.getLogger(ThreadsafeUpdateNotifier.class);

	/** All currently registered update observers. */
	private final Collection<UpdateObserver> registeredObservers = new HashSet<UpdateObserver>();

	/**
	 * Last update announced as available; it is kept after later failure or success events and is
	 * replayed to each newly registered observer.
	 */
	private Update updateVersion = null;

	/**
	 * Last update reported as failed; it is only ever overwritten, never reset, and is replayed on
	 * registration.
	 */
	private Update failedVersion = null;

	/**
	 * Last update reported as installed; it is replayed on registration after the new and failed
	 * ones.
	 */
	private Update successVersion = null;

	/** {@inheritDoc} */
	@Override
	public final synchronized void notifyObserversOnUpdate(final Update update) {
		Validate.notNull(update, "update must not be null");

		// Stored before the loop so that an observer registering after this call releases the lock
		// still learns of this update.
		updateVersion = update;
		LOGGER.debug("Notifying {} observers ({}) about new update ...", registeredObservers.size(),
				registeredObservers);
		// HashSet iteration order is unspecified, so observers are not notified in registration
		// order.
		for (final UpdateObserver updateObserver : registeredObservers) {
			notifyOnNewUpdate(updateObserver, update);
		}
	}

	/** {@inheritDoc} */
	@Override
	public final synchronized void notifyObserversOnFailedUpdate(final Update failedUpdate) {
		Validate.notNull(failedUpdate, "failedUpdate must not be null");

		failedVersion = failedUpdate;

		LOGGER.debug("Notifying {} observers ({}) about failed update ...",
				registeredObservers.size(),
				registeredObservers);
		for (final UpdateObserver updateObserver : registeredObservers) {
			notifyOnFailedUpdate(updateObserver, failedUpdate);
		}
	}

	/** {@inheritDoc} */
	@Override
	public final synchronized void notifyObserversOnSuccessfulUpdate(final Update update) {
		Validate.notNull(update, "update must not be null");
		successVersion = update;
		LOGGER.debug("Notifying {} observers ({}) about successful update ...",
				registeredObservers.size(), registeredObservers);
		for (final UpdateObserver updateObserver : registeredObservers) {
			notifyOnSuccessfulUpdate(updateObserver, update);
		}
	}

	/** {@inheritDoc} */
	@Override
	public final synchronized void registerObserver(final UpdateObserver updateObserver) {
		Validate.notNull(updateObserver, "updateObserver must not be null");

		// HashSet.add returns false for an observer equal to one already present, so a duplicate
		// is rejected with an exception and receives no replay.
		if (!registeredObservers.add(updateObserver)) {
			throw new IllegalArgumentException(String.format(
					"Observer '%s' already registered.", updateObserver));
		}

		LOGGER.debug("Registered new update observer '{}'.", updateObserver);

		// The replay runs after the add and still under the lock, so no event can fall between
		// registration and replay. Example: after a new update A and then a failure of A, a new
		// observer receives onNewUpdateAvailable(A) and then onFailedUpdate(A).
		notifyCurrentState(updateObserver);
	}

	/**
	 * Notifies the update observer about the currently known new, failed and successful updates.
	 *
	 * @param updateObserver
	 *            The observer to notify.
	 */
	private final void notifyCurrentState(final UpdateObserver updateObserver) {
		assert updateObserver != null : "updateObserver must not be null";

		if (updateVersion != null) {
			notifyOnNewUpdate(updateObserver, updateVersion);
		}

		if (failedVersion != null) {
			notifyOnFailedUpdate(updateObserver, failedVersion);
		}

		if (successVersion != null) {
			notifyOnSuccessfulUpdate(updateObserver, successVersion);
		}
	}

	/**
	 * Notifies the update observer about a new available update.
	 *
	 * @param updateObserver
	 *            The observer to notify.
	 * @param update
	 *            The available update.
	 */
	private static void notifyOnNewUpdate(final UpdateObserver updateObserver, final Update update) {
		assert updateObserver != null : "updateObserver must not be null";
		assert update != null : "update must not be null";

		try {
			updateObserver.onNewUpdateAvailable(update);
			LOGGER.debug("Notified update : {}", updateObserver);
		} catch (final Exception ex) {
			// The exception is only logged at debug level, and the caller's loop goes on with the
			// next observer.
			LOGGER.debug("Caught exception : ", ex);
		}
	}

	/**
	 * Notifies the update observer about a failed update.
	 *
	 * @param updateObserver
	 *            The observer to notify.
	 * @param update
	 *            The update that failed.
	 */
	private static void notifyOnFailedUpdate(final UpdateObserver updateObserver,
			final Update update) {
		assert updateObserver != null : "updateObserver must not be null";
		assert update != null : "update must not be null";

		try {
			updateObserver.onFailedUpdate(update);
			LOGGER.debug("Notified failure : {}", updateObserver);
		} catch (final Exception ex) {
			LOGGER.debug("Caught exception : ", ex);
		}
	}

	/**
	 * Notifies the update observer about a successful update.
	 *
	 * @param updateObserver
	 *            The observer to notify.
	 * @param update
	 *            The update that succeeded.
	 */
	private static void notifyOnSuccessfulUpdate(final UpdateObserver updateObserver,
			final Update update) {
		assert updateObserver != null : "updateObserver must not be null";
		assert update != null : "update must not be null";

		try {
			updateObserver.onSuccessfulUpdate(update);
			LOGGER.debug("Notified success : {}", updateObserver);
		} catch (final Exception ex) {
			LOGGER.debug("Caught exception : ", ex);
		}
	}

	/** {@inheritDoc} */
	@Override
	public final synchronized void removeObserver(final UpdateObserver updateObserver) {
		Validate.notNull(updateObserver, "updateObserver must not be null");

		// Removing an observer that is not in the set, including one already removed, throws; the
		// stored versions are left unchanged.
		if (!registeredObservers.remove(updateObserver)) {
			throw new IllegalArgumentException(String.format(
					"Observer '%s' is not registered.", updateObserver));
		}

		LOGGER.debug("Removed update observer '{}'.", updateObserver);
	}
}
