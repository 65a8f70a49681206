package de.syrazo.utilities.concurrency.scheduler;

import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Executes in {@link #add(Runnable)} tasks in FIFO order using an instance of {@link Scheduler}.
 */
public final class ScheduledFIFOTaskQueue extends AbstractDisposeable { // NOPMD not a data class

    @Nonnull
    private static final Logger LOG = LoggerFactory.getLogger(ScheduledFIFOTaskQueue.class);

    @Nonnull
    private final Scheduler taskScheduler;

    @Nonnull
    private final List<Runnable> queue = new LinkedList<>();

    /**
     * Non-null while a worker is scheduled or running; add uses null to decide whether a new
     * worker is needed.
     */
    @Nullable
    private Future<?> workerFuture;

    /**
     * Constructs a new instance.
     *
     * @param scheduler instance which schedules all tasks added via {@link #add(Runnable)}
     */
    public ScheduledFIFOTaskQueue(final Scheduler scheduler) {
        if (scheduler == null) {
            throw new IllegalArgumentException("'scheduler' argument must not be null");
        }
        taskScheduler = scheduler;
    }

    /**
     * Adds a new task to the queue, schedules a worker for later execution if none is active.
     * <p>
     * <strong>Attention:</strong> The returned future yields <code>null</code> as its result. Tasks still waiting in
     * the queue when {@link #dispose()} is called are dropped and their futures never complete.
     * <p>
     * <strong>Hint:</strong> Throws if {@link #dispose()} was already called.
     *
     * @param task a runnable to add to this queue
     * @return a future that can be used to wait for the completion of the task
     */
    public synchronized Future<?> add(final Runnable task) {
        if (task == null) {
            throw new IllegalArgumentException("'task' argument must not be null");
        }
        assertNotDisposed();
        // Wrapping in a FutureTask lets the caller wait on completion and means the task's own
        // exceptions stay inside its future.
        final FutureTask<?> future = new FutureTask<>(task, null);
        queue.add(future);
        // At most one worker exists at a time, which keeps tasks in order; a running worker picks
        // up new tasks through workerFinished.
        if (workerFuture == null) {
            scheduleWorker();
        }
        return future;
    }

    @Override
    protected synchronized void disposeHook() {
        final Future<?> nonNullworkerFuture = workerFuture;
        if (nonNullworkerFuture != null) {
            if (!nonNullworkerFuture.isDone()) {
                // Interrupts a running worker; it stops before its next task and its remaining
                // tasks' futures never complete.
                nonNullworkerFuture.cancel(true);
            }
        }
        queue.clear(); //Free memory
    }

    private synchronized void scheduleWorker() { //Always called in synchronized section
        // The worker owns this batch; later adds go to the emptied queue and run in a following
        // batch, keeping FIFO order.
        final List<Runnable> tasksForWorker = new ArrayList<>(queue); //Copy because worker will execute in a different thread
        queue.clear();
        final Logger logger = LOG;
        workerFuture = taskScheduler.schedule(new Runnable() {

            @Override
            public void run() {
                for (final Runnable runnable: tasksForWorker) {
                    // Thread.interrupted clears the flag, so the interrupt from dispose is
                    // consumed here.
                    if (Thread.interrupted() && isWorkerCancelled()) { //Cancel forced by dispose()
                        logger.warn("Interrupted, stopping execution immediately. Remaining worker tasks taken from the queue will be forgotten.");
                        return;
                    }
                    try {
                        runnable.run(); //Log and continue with the next task
                    } catch (final Exception e) {
                        logger.warn("Execution of scheduled task '{}' failed due to error: {}. Proceeding to next task.", runnable, e.getMessage(), e);
                    }
                }
                // Reached only when the whole batch ran; an interrupted worker leaves workerFuture
                // set, so no further worker starts.
                workerFinished();
            }

        }, 0, TimeUnit.SECONDS);
    }

    private synchronized boolean isWorkerCancelled() {
        final Future<?> current = workerFuture;
        return current != null && current.isCancelled();
    }

    /**
     * Called by the worker after it has run all of its tasks.
     */
    private synchronized void workerFinished() {
        // Runs under the queue's lock, so no add can slip between this check and clearing
        // workerFuture.
        if (!queue.isEmpty()) { //New tasks added during worker execution
            scheduleWorker();
        } else {
            workerFuture = null;
        }
    }

}
