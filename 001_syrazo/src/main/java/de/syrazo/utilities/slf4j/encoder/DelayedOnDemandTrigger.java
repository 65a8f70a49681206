package de.syrazo.utilities.slf4j.encoder;

import ch.qos.logback.classic.spi.ILoggingEvent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.Validate;

/**
 * A {@link BufferMediator.WriteTrigger} which never fires directly, but delays the write while it waits for
 * additional log entries.
 * On the first message since the last write, a write of the buffer is scheduled after the configured delay.
 * If there are no log messages, nothing is scheduled.
 * <p/>
 * Parameters are the number for {@code writeDelay} together with the {@link TimeUnit} to be interpreted as its second
 * parameter, {@code writeDelayUnit}.
 */
public class DelayedOnDemandTrigger implements BufferMediator.WriteTrigger, Runnable {
    private final ScheduledExecutorService scheduledExecutorService;
    /**
     * Positive only; a zero delay is refused by the constructor.
     */
    private final long delay;
    private final TimeUnit delayUnit;
    private final BufferMediator bufferMediator;
    /**
     * Volatile; it is read in isFiring on the logging thread and cleared in notifyWrite on the
     * executor thread.
     */
    private volatile ScheduledFuture<?> writerFuture = null;

    /**
     * Creates an {@link DelayedOnDemandTrigger} instance with the given {@link BufferMediator} and
     * {@link #delay}.
     *
     * @param mediator         The {@link BufferMediator} for the trigger; must not be {@code null}
     * @param executorService  The {@link ScheduledExecutorService} used for scheduling the write times;
     *                         must not be {@code null}
     * @param writeDelay       The delay after which the buffer is written; must be positive
     * @param writeDelayUnit   The {@link TimeUnit} of the {@code writeDelay}; must not be {@code null}
     */
    public DelayedOnDemandTrigger(final BufferMediator mediator,
                                  final ScheduledExecutorService executorService,
                                  long writeDelay,
                                  TimeUnit writeDelayUnit) {

        Validate.isTrue(writeDelay > 0, "writeDelay must be > 0");

        this.delay = writeDelay;
        this.scheduledExecutorService = Validate.notNull(executorService,
                "executorService must not be null");
        this.delayUnit = Validate.notNull(writeDelayUnit,
                "writeDelayUnit must not be empty");
        this.bufferMediator = Validate.notNull(mediator,
                "mediator must not be empty");
    }

    public final synchronized boolean isFiring(ILoggingEvent event) {
        assert event != null : "event must not be null";
        // If the task has already run, remove existing scheduled future
        if (this.writerFuture != null && this.writerFuture.isDone()) {
            this.writerFuture = null;
        }

        // Do not interfere with current task
        if (this.writerFuture != null) {
            return false;
        }

        // First message since last run, create a new writer task
        this.writerFuture = this.scheduledExecutorService.schedule(this, this.delay, this.delayUnit);

        // Never fires directly; writing only happens through the scheduled run().
        return false;
    }

    public final void run() {
        // If the mediator is already writing this call does nothing and the buffered messages wait
        // for a later trigger.
        notifyWrite();
        this.bufferMediator.writeBuffer();
    }

    public final synchronized void notifyWrite() {
        if (this.writerFuture == null) {
            // nothing is scheduled
            return;
        }

        if (!this.writerFuture.isDone()) {
            // Cancel task since it is not finished yet.
            this.writerFuture.cancel(false);
        }

        this.writerFuture = null;
    }

    @Override
    public final String toString() {
        String scheduled = this.writerFuture == null
                ? "Writing is not scheduled."
                : "Writing is scheduled."
                ;
        return String.format("DelayedOnDemandTrigger with a delay of %d %s. %s", this.delay, this.delayUnit, scheduled);
    }
}
