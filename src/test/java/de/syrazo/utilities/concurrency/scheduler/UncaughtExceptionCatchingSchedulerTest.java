/*
 * Checks UncaughtExceptionCatchingScheduler wrapped around a ScheduledExecutorServiceScheduler on
 * one thread: the result of a task passes through unchanged. A task that throws fails its future
 * with that same exception as the cause and also hands it to the handler's handleException. After
 * the wrapped scheduler is disposed, the wrapper refuses new tasks with DisposedException.
 */
package de.syrazo.utilities.concurrency.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.utilities.disposeable.DisposedException;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The scheduler that the runtime hands to services, apps and drivers: tasks run on the executor, their failures reach
 * the handler, and disposal stops the executor.
 */
class UncaughtExceptionCatchingSchedulerTest {

	@Test
	void failureOfATaskReachesTheHandlerAndDisposalRefusesNewTasks() throws Exception {
		final ScheduledExecutorServiceScheduler base = new ScheduledExecutorServiceScheduler(Executors.newSingleThreadScheduledExecutor());
		final CompletableFuture<Exception> handled = new CompletableFuture<>();
		// The handler completes a future so the test can wait for it; handleError completes it
		// exceptionally, so a reported Error would make handled.get fail.
		final Scheduler scheduler = new UncaughtExceptionCatchingScheduler(new UncaughtExceptionHandler() {
			@Override
			public void handleException(final Exception e) {
				handled.complete(e);
			}

			@Override
			public void handleError(final Error e) {
				handled.completeExceptionally(e);
			}
		}, base);

		assertEquals("done", scheduler.schedule(() -> "done", 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));

		final IllegalStateException failure = new IllegalStateException("task failed");
		final ExecutionException thrown = assertThrows(ExecutionException.class, () -> scheduler.schedule(() -> {
			throw failure;
		}, 0, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
		// Both the future and the handler receive the very same exception instance, not a wrapped
		// copy.
		assertSame(failure, thrown.getCause());
		assertSame(failure, handled.get(5, TimeUnit.SECONDS));

		// Only the wrapped scheduler is disposed, yet execute on the wrapper throws
		// DisposedException.
		base.dispose();
		assertTrue(base.isDisposed());
		assertThrows(DisposedException.class, () -> scheduler.execute(() -> { }));
	}
}
