/*
 * Asks an update client for the latest remote update and notifies observers when that update is
 * newer than the installed one. startPeriodicCheck stores the installed version and schedules this
 * runnable on the shared scheduler with a fixed delay, counted in seconds. stopPeriodicCheck
 * cancels that task. Each run logs any exception instead of throwing it.
 */
package de.syrazo.runtime.service.update.impl;

import de.syrazo.runtime.service.update.Update;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Optional;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RunnableUpdateChecker implements Runnable {

	private static final Logger LOGGER = LoggerFactory.getLogger(RunnableUpdateChecker.class);

	/**
	 * Delay before the first check, in seconds, because the scheduling call passes
	 * TimeUnit.SECONDS.
	 */
	private static final int INITIAL_DELAY = 5;

	private final Scheduler sharedScheduler;

	private final UpdateClient updateClient;

	private final UpdateNotifier notifier;

	/**
	 * Installed version set by startPeriodicCheck; it may be null, and run passes it unchanged to
	 * isMoreCurrentThan.
	 */
	private Update currentVersion;

	/**
	 * Handle of the scheduled task; it is null while no check is scheduled.
	 */
	private ScheduledFuture<?> checkFuture = null;

	RunnableUpdateChecker(final Scheduler scheduler, final UpdateClient client, final UpdateNotifier notifier) {
		this.sharedScheduler = Validate.notNull(scheduler, "scheduler must not be null");
		this.updateClient = Validate.notNull(client, "client must not be null");
		this.notifier = Validate.notNull(notifier, "notifier must not be null");
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		LOGGER.debug("Executing update check");

		try {
			// Get the latest available and valid update
			final Optional<Update> remoteVersionOpt = this.updateClient.retrieveLatestRemoteVersion();

			LOGGER.debug("Local version : '{}'", this.currentVersion != null ? this.currentVersion.getId() : null);
			LOGGER.debug("Remote version : '{}'", remoteVersionOpt.isPresent() ? remoteVersionOpt.get().getId() : null);

			// Update if available
			if (!remoteVersionOpt.isPresent()) {
				LOGGER.debug("No update available.");
				return;
			}

			// Casts to AbstractUpdate to compare versions, so a remote Update of any other type
			// throws ClassCastException, which the catch below logs.
			if (!((AbstractUpdate) remoteVersionOpt.get()).isMoreCurrentThan(this.currentVersion)) {
				LOGGER.debug("No update available.");
				return;
			}
			this.notifier.notifyObserversOnUpdate(remoteVersionOpt.get());
		} catch (final Exception ex) {
			LOGGER.error("Caught exception while checking/retrieving remote update versions: ", ex);
		}
	}

	/**
	 * Starts the periodic version check.
	 *
	 * @param period to perform update check
	 * @param update current installed version
	 */
	final void startPeriodicCheck(final long period, final Update update) {
		Validate.isTrue(period > 0L, "period must be > 0");

		// A restart first cancels the earlier task, so repeated starts do not leave an old task
		// scheduled.
		if (this.checkFuture != null) {
			this.stopPeriodicCheck();
		}
		this.currentVersion = update;
		// With period 3600 the task is scheduled with initial delay 5 and period 3600, both in
		// seconds.
		this.checkFuture = this.sharedScheduler.scheduleWithFixedDelay(this, INITIAL_DELAY, period, TimeUnit.SECONDS);
		LOGGER.debug("Periodic update check started with interval '{}'.", period);
	}

	/**
	 * Stops the periodic version check.
	 */
	final void stopPeriodicCheck() {
		if (this.checkFuture == null) {
			return;
		}
		// Cancels with interruption allowed, so a check already running may be interrupted;
		// clearing the field lets a later start schedule a new task.
		this.checkFuture.cancel(true);
		this.checkFuture = null;
		LOGGER.debug("Stopped update check.");
	}

}
