package de.syrazo.runtime.service.update.impl;

import de.syrazo.runtime.service.update.Update;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@link RunnableUpdateChecker} schedules an update check at start-up and
 * afterwards in the specified time period.
 *
 */
public class RunnableUpdateChecker implements Runnable {

	/**
	 * A scheduler to schedule the update checks.
	 */
	private final Scheduler sharedScheduler;

	/** Standard logger for this class. */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(RunnableUpdateChecker.class);

	/**
	 * The time to wait after the update checker started before performing the
	 * first check in seconds.
	 */
	private static final int INITIAL_DELAY = 5;

	/**
	 * The update client retrieve the latest version.
	 */
	private final UpdateClient updateClient;

	/**
	 * To notify the main application about new updates.
	 */
	private final UpdateNotifier notifier;

	/** Holds the current update version of the system. */
	private Update currentVersion = null;

	/**
	 * A facade to control the asynchronous execution.
	 */
	private ScheduledFuture<?> checkFuture = null;

	/**
	 * Constructor for an update checker. Does _NOT_ start automatic update check, call
	 * {@link #startPeriodicCheck(long, Update)} to schedule automatic checks and {@link #stopPeriodicCheck()}
	 * to stop them.
	 * 
	 * @param scheduler the scheduler to use for periodic checks.
	 * @param client for communication with the update server.
	 * @param notifier to notify other UI parts about new versions.
	 */
	public RunnableUpdateChecker(final Scheduler scheduler, final UpdateClient client,
			final UpdateNotifier notifier) {
		this.sharedScheduler = Validate.notNull(scheduler, "scheduler must not be null");
		this.updateClient = Validate.notNull(client, "client must not be null");
		this.notifier = Validate.notNull(notifier, "notifier must not be null");
	}

	/**
	 * Invoked periodically to check for updates.
	 */
	@Override
	public final void run() {
		LOGGER.debug("Executing update check");

		try {
			final Update remoteVersion = updateClient.retrieveLatestRemoteVersion();

			LOGGER.debug("Local version : '{}'", (currentVersion != null ? currentVersion.getId()
					: null));
			LOGGER.debug("Remote version : '{}'", (remoteVersion != null ? remoteVersion.getId()
					: null));

			// A null remote version means no update. The cast requires every Update from the
			// client to be an AbstractUpdate, or a ClassCastException is logged below.
			// currentVersion may be null here.
			final boolean updateAvailable = remoteVersion == null ? false : (
					(AbstractUpdate) remoteVersion).isMoreCurrentThan(currentVersion);

			if (!updateAvailable) {
				LOGGER.debug("No update available.");
				return;
			}

			notifier.notifyObserversOnUpdate(remoteVersion);
		} catch (final Exception ex) {
			LOGGER.error("Caught exception while checking/retrieving remote update versions: ", ex);
		}
	}

	/**
	 * Starts a periodic update check for updates every PERIOD seconds. An initial delay of
	 * {@value #INITIAL_DELAY} seconds for the first check applies.
	 *
	 * @param period
	 *            The time period in seconds to wait between two update
	 *            checks.
	 * @param update current version 
	 */
	public final void startPeriodicCheck(final long period, final Update update) {
		Validate.isTrue(period > 0, "period must be > 0");

		// Restarting replaces the schedule, so only one periodic check is active per checker.
		if (checkFuture != null) {
			stopPeriodicCheck();
		}
		// Set before scheduling so the first run compares against the new version.
		currentVersion = update;
		// Fixed delay means each check begins `period` seconds after the previous one finished.
		// For example, with period 3600 the first check runs after 5 s and then about hourly.
		checkFuture = sharedScheduler.scheduleWithFixedDelay(this, RunnableUpdateChecker.INITIAL_DELAY, period,
				TimeUnit.SECONDS);

		LOGGER.debug("Periodic update check started with interval '{}'.",
				period);
	}

	/**
	 * Stops the periodic update check if active.
	 */
	public final void stopPeriodicCheck() {
		if (checkFuture == null) {
			return;
		}

		// Passing true interrupts a check that is in progress.
		checkFuture.cancel(true);
		checkFuture = null;

		LOGGER.debug("Stopped update check.");
	}
}
