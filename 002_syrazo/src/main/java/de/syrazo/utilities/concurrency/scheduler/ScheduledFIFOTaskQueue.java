package de.syrazo.utilities.concurrency.scheduler;

import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of a FIFO task queue based on a {@link Scheduler}.
 * <p/>
 * Once tasks are added to this queue, they will be executed one after another without any delay in between.
 * Tasks that are running inside this queue have a relaxed *happens before* relation ship between each other.
 * Nevertheless, visibility of data is not guaranteed ensured and one should use mechanisms such as the
 * {@link Future#get()} method for that.
 * <p/>
 * As soon all enqueued tasks are finished, the worker task will exit and the scheduler can schedule another
 * activity. As soon as new tasks are added to this queue, the queue will re-submit a new worker task.
 * <p/>
 * When an instance of this class is disposed, it drops all pending tasks and cancels the running worker task.
 */
public final class ScheduledFIFOTaskQueue extends AbstractDisposeable implements TaskQueue {

    /**
     * The implementation of the internal state of this queue. This implementation is following the State Pattern.
     */
    private interface QueueState {

        /**
         * Adds a new task to this queue.
         *
         * @param context the context of this queue. Is able to give hints of how to change tasks.
         * @param task    a new task to add to this queue.
         * @return A future from the task that can be used to wait for the task to complete.
         * @see de.syrazo.utilities.concurrency.scheduler.TaskQueue#add(Runnable)
         */
        @Nonnull
        Future<?> add(@Nonnull final ScheduledFIFOTaskQueue context, @Nonnull final Runnable task);

        /**
         * Disposes the given queue with all pending tasks.
         *
         * @param context the queue to dispose
         */
        void dispose(@Nonnull final ScheduledFIFOTaskQueue context);

        /**
         * Notifies this internal state that a worker task has finished and that this state should perform
         * whatever cleanup is needed to do.
         *
         * @param context the context of this queue. Is able to give hints of how to change tasks.
         */
        void workerFinished(@Nonnull final ScheduledFIFOTaskQueue context);

    }

    /**
     * This state is used when this queue is disposed and therefore refuses to accept new tasks.
     * <p/>
     * This state is reached by disposing the queue and is never left.
     */
    private static enum Disposed implements QueueState {
        /**
         * Terminal state: adds throw and further dispose or worker callbacks only log a warning.
         */
        INSTANCE;

        @Override
        @Nonnull
        public Future<?> add(@Nonnull final ScheduledFIFOTaskQueue context, @Nonnull final Runnable task) {
            throw new IllegalStateException(String.format("Already disposed, cannot accept task '%s'", task));
        }

        @Override
        public void dispose(@Nonnull final ScheduledFIFOTaskQueue context) {
            // A repeated dispose is tolerated and only logged.
            ScheduledFIFOTaskQueue.LOG.warn("Already disposed");
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        @Override
        public void workerFinished(@Nonnull final ScheduledFIFOTaskQueue context) {
            // A worker still running when the queue was disposed ends up here.
            ScheduledFIFOTaskQueue.LOG.warn("Already disposed");
        }

    }

    /**
     * This state is used when the queue has no more enqueued tasks.
     * <p/>
     * As soon as a task is scheduled, this queue switches to a Working state and returns to the empty state
     * as soon as there are no more tasks enqueued.
     */
    private static final class Empty implements QueueState {

        /**
         * The scheduler used to run this queue. Used to instantiate the {@link Working} state.
         */
        @Nonnull
        private final Scheduler taskScheduler;

        private Empty(@Nonnull final Scheduler scheduler) {
            this.taskScheduler = scheduler;
        }

        @Override
        @Nonnull
        public Future<?> add(@Nonnull final ScheduledFIFOTaskQueue context, @Nonnull final Runnable task) {
            // Tasks are wrapped in FutureTask so a failure is kept in the returned future instead
            // of reaching the worker.
            final FutureTask<Object> futureTask = new FutureTask<>(task, null);
            // The first task starts a worker at once; the Working constructor schedules it with no
            // delay.
            context.setState(new Working(this.taskScheduler, new WorkerTask(futureTask, context::workerFinished)));
            return futureTask;
        }


        @Override
        public void dispose(@Nonnull final ScheduledFIFOTaskQueue context) {
            context.setState(Disposed.INSTANCE);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        @Override
        public void workerFinished(@Nonnull final ScheduledFIFOTaskQueue context) {
            // Nothing to do here.
        }

    }

    /**
     * This is the actual worker task that executes submitted tasks.
     * <p/>
     * This class implements a light-weight worker task that only executes tasks delivered by this queue.
     * <p/>
     * In case that one task fails with {@link Throwable}, the worker will exit and forward the throwable
     * to the underlying implementation.
     * In case that a task fails with {@link RuntimeException} or one of its subtypes the WorkerTask will
     * log this event, but continue with the next task that is enqueued.
     */
    private static final class WorkerTask implements Runnable {

        /**
         * Callback for this worker task when thus task has finished.
         */
        @Nonnull
        private final Runnable finished;

        /**
         * List of tasks to excute.
         */
        @Nonnull
        private final List<Runnable> queueTasks;

        private WorkerTask(@Nonnull final Runnable finishedCallback, @Nonnull final List<? extends Runnable> tasks) {
            this.finished = finishedCallback;
            // Copies the pending tasks, so tasks added afterwards go to the next Working state's
            // list, not to this worker.
            this.queueTasks = new ArrayList<>(tasks);
        }

        private WorkerTask(@Nonnull final Runnable task, @Nonnull final Runnable finishedCallback) {
            this.finished = finishedCallback;
            this.queueTasks = Collections.singletonList(task);
        }

        @Override
        public void run() {
            try {
                for (final Runnable task : this.queueTasks) {
                    // Thread.interrupted clears the flag; cancelling the worker future with
                    // interruption stops the batch before the next task.
                    if (Thread.interrupted()) {
                        LOG.error("Got interrupted, aborting execution of '{}'", task);
                        return;
                    } else {
                        try {
                            LOG.trace("Starting execution of '{}'", task);
                            task.run();
                            LOG.trace("Finished execution of '{}'", task);
                        } catch (final RuntimeException e) {
                            LOG.error("Execution of '{}' failed due to unexpected error: {}. Proceeding with the rest of tasks", task, e.getMessage(), e);
                        } catch (final Throwable t) {
                            // Log a message and forward this error to the underlying thread.
                            // This closes current worker thread.
                            LOG.error("Aborting execution after task '{}' failed with fatal error: {}", task, t.getMessage(), t);
                            // Errors end this worker early; finally still reports completion, so
                            // the remaining batch is lost, but later tasks start a new worker.
                            throw t;
                        }
                    }
                }
            } finally {
                // Always runs, on normal end, interrupt or fatal error, so the queue leaves
                // Working even on failure.
                this.finished.run();
            }
        }

        @Override
        public String toString() {
            return String.format("%s[queueTasks='%s']",
                                 this.getClass().getSimpleName(),
                                 this.queueTasks);
        }

    }

    /**
     * This state is used when this queue is still working on enqueued tasks.
     */
    private static final class Working implements QueueState {

        /**
         * The scheduler used to run this queue. Used to instantiate the {@link Working} state.
         */
        @Nonnull
        private final Scheduler taskScheduler;
        @Nonnull
        private final List<FutureTask<?>> pendingTasks = new CopyOnWriteArrayList<>();
        @Nonnull
        private final Future<?> workerFuture;
        @Nonnull
        private final WorkerTask worker;

        private Working(@Nonnull final Scheduler scheduler, @Nonnull final WorkerTask task) {
            this.taskScheduler = scheduler;
            this.worker = task;
            // Scheduling happens inside the constructor, so building a Working state starts a
            // worker; a RejectedExecutionException from the scheduler propagates out of add.
            this.workerFuture = scheduler.schedule(task, 0, TimeUnit.SECONDS);
        }

        @Override
        @Nonnull
        public Future<?> add(@Nonnull final ScheduledFIFOTaskQueue context, @Nonnull final Runnable task) {
            final FutureTask<?> future = new FutureTask<Object>(task, null);
            // Only queued here; these run after the current worker finishes, keeping FIFO order.
            this.pendingTasks.add(future);
            return future;
        }

        @Override
        public void dispose(@Nonnull final ScheduledFIFOTaskQueue context) {
            // The state is switched first, so any workerFinished call arriving later goes to
            // Disposed.
            context.setState(Disposed.INSTANCE);

            for (final FutureTask<?> pending : this.pendingTasks) {
                pending.cancel(false);
            }
            this.pendingTasks.clear();
            // The worker's own batch is cancelled too, as a worker cancelled before or while it
            // runs leaves its remaining tasks unrun.
            for (final Runnable queued : this.worker.queueTasks) {
                ((Future<?>) queued).cancel(false);
            }
            // Interrupts the running worker; queued futures that were dropped are cancelled above.
            this.workerFuture.cancel(true);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        @Override
        public void workerFinished(@Nonnull final ScheduledFIFOTaskQueue context) {
            // Called under the queue lock, so no add can slip between the empty check and the
            // state change.
            if (this.pendingTasks.isEmpty()) {
                context.setState(new Empty(this.taskScheduler));
            } else {
                // Argument order differs from the single-task constructor: the callback comes
                // first here.
                context.setState(new Working(this.taskScheduler, new WorkerTask(context::workerFinished, pendingTasks)));
            }
        }

    }

    @Nonnull
    private static final Logger LOG = LoggerFactory.getLogger(ScheduledFIFOTaskQueue.class);

    @Nonnull
    private volatile QueueState state;

    @Nonnull
    private final String name;

    @Deprecated
    public ScheduledFIFOTaskQueue(@Nonnull final Scheduler scheduler) {
        this(Validate.notNull(scheduler, "'scheduler' must not be null"), "Unnamed queue");
    }

    public ScheduledFIFOTaskQueue(@Nonnull final Scheduler scheduler, @Nonnull final String queueName) {
        this.state = new Empty(Validate.notNull(scheduler, "'scheduler' must not be null"));
        this.name = Validate.notNull(queueName, "'queueName' must not be null");
    }

    @Override
    @Nonnull
    public synchronized Future<?> add(@Nonnull final Runnable task) {
        Validate.notNull(task, "'task' must not be null");
        return this.state.add(this, task);
    }

    @Override
    protected synchronized void disposeHook() {
        this.state.dispose(this);
    }

    private void setState(@Nonnull final QueueState newState) {
        this.state = newState;
    }

    @Override
    public String toString() {
        return String.format("%s[name='%s',state='%s']", this.getClass().getSimpleName(), this.name, this.state);
    }

    /**
     * Passed as a method reference callback; it runs on the worker thread at the end of every
     * batch.
     */
    private synchronized void workerFinished() {
        this.state.workerFinished(this);
    }

}
