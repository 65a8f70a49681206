/*
 * Checks RecurringTaskWithMinimumInterval on a scheduler with two threads. The first run blocks on
 * a latch while three more executions are requested, and is then released. The test checks that
 * exactly one more run follows, and that it starts at least the minimum interval after the first
 * run ended.
 */
package de.syrazo.utilities.concurrency.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The recurring save task of the storage, notification and driver management: requests while a run is going on merge
 * into one follow-up run, which waits for the minimum interval after the end of the run.
 */
class RecurringTaskWithMinimumIntervalTest {

	/**
	 * The minimum interval; the test also waits three of them, 600 ms, to be sure that no third
	 * run comes.
	 */
	private static final long INTERVAL_MILLIS = 200;

	private final ScheduledExecutorServiceScheduler scheduler = new ScheduledExecutorServiceScheduler(Executors.newScheduledThreadPool(2));

	@AfterEach
	void dispose() {
		// Disposing after each test shuts down the scheduler's threads, including one left blocked
		// by a failed test.
		scheduler.dispose();
	}

	@Test
	void requestsDuringARunMergeIntoOneRunAfterTheInterval() throws InterruptedException {
		final List<Long> starts = new CopyOnWriteArrayList<>();
		final List<Long> ends = new CopyOnWriteArrayList<>();
		final CountDownLatch firstRunGoing = new CountDownLatch(1);
		final CountDownLatch releaseFirstRun = new CountDownLatch(1);
		final CountDownLatch secondRunDone = new CountDownLatch(1);
		// Each run records its start and end time; the first run blocks until released and the
		// second one signals that it has finished.
		final RecurringTaskWithMinimumInterval task = new RecurringTaskWithMinimumInterval(() -> {
			starts.add(System.nanoTime());
			if (starts.size() == 1) {
				firstRunGoing.countDown();
				await(releaseFirstRun);
			}
			ends.add(System.nanoTime());
			if (starts.size() == 2) {
				secondRunDone.countDown();
			}
		}, INTERVAL_MILLIS, scheduler);

		// The first request on an idle task returns true.
		assertTrue(task.scheduleExecution());
		// The three requests below are only made once the first run has really started.
		assertTrue(firstRunGoing.await(5, TimeUnit.SECONDS));
		// Three requests while the first run is still going; their return values are not checked.
		task.scheduleExecution();
		task.scheduleExecution();
		task.scheduleExecution();
		releaseFirstRun.countDown();

		assertTrue(secondRunDone.await(5, TimeUnit.SECONDS));
		Thread.sleep(3 * INTERVAL_MILLIS);
		// Exactly two runs: the three requests made during the first run merged into a single
		// follow-up run.
		assertEquals(2, starts.size());
		// The bound allows one millisecond less than the interval; toMillis truncates, so a
		// measured gap of 199.6 ms counts as 199 and still passes.
		assertTrue(TimeUnit.NANOSECONDS.toMillis(starts.get(1) - ends.get(0)) >= INTERVAL_MILLIS - 1);
	}

	private static void await(final CountDownLatch latch) {
		// A timeout is ignored here and only the interrupt flag is restored, so a stuck release
		// shows up as a failed assertion in the test method instead.
		try {
			latch.await(5, TimeUnit.SECONDS);
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
