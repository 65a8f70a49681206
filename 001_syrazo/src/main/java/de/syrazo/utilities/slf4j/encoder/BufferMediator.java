package de.syrazo.utilities.slf4j.encoder;

import ch.qos.logback.classic.spi.ILoggingEvent;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.lang3.Validate;

/**
 * Mediates between a {@link LogBuffer} that enqueues logback events represented as {@code byte[]}s and the
 * {@link WriteTrigger}s deciding when the buffer is written.
 */
class BufferMediator {
    /**
     * HashSet relies on the triggers' equals and hashCode, so two equal triggers count as a
     * duplicate. Iteration order is unspecified, so no trigger may depend on being asked before
     * another.
     */
    private final Collection<WriteTrigger> writeTrigger = new HashSet<>();
    /**
     * Volatile because the writer task on the executor thread sets it back to the buffering state
     * while logging threads read it to pick how a message is handled.
     */
    private volatile MediatorState state;

    /**
     * Creates an instance with a {@link LogBuffer}.
     *
     * @param executorService The {@link ScheduledExecutorService} to be used for writing;
     *                        must not be {@code null}
     * @param buffer          The {@link LogBuffer} which queues data to be written;
     *                        must not be {@code null}
     */
    public BufferMediator(ScheduledExecutorService executorService, LogBuffer buffer) {
        // The buffering state is the only starting state; the writing state is created inside it
        // and shares the same buffer.
        this.state = new BufferingState(executorService, Validate.notNull(buffer, "buffer must not be empty"));
    }

    /**
     * Adds a {@link WriteTrigger}, which is notified about events added to the {@link LogBuffer}.
     *
     * @param trigger The added {@link WriteTrigger}; must not be {@code null}
     */
    public final void addTrigger(WriteTrigger trigger) {
        Validate.notNull(trigger, "trigger must not be null");

        // Set.add returns false for a trigger already present, which is turned into an exception
        // rather than silently ignored.
        boolean triggerAdded = this.writeTrigger.add(trigger);
        if (triggerAdded) {
            return;
        } else {
            throw new IllegalArgumentException("Trigger already added.");
        }
    }

    /**
     * Removes a {@link WriteTrigger}, which had been notified about events added to the {@link LogBuffer}.
     * An exception is raised, if an not added trigger is removed.
     *
     * @param trigger The removed {@link WriteTrigger}; must not be {@code null}
     */
    public final void removeTrigger(WriteTrigger trigger) {
        Validate.notNull(trigger, "trigger must not be null");
        // Set.remove returns false for an unknown trigger, which is reported instead of ignored.
        boolean triggerRemoved = this.writeTrigger.remove(trigger);
        if (triggerRemoved) {
            return;
        } else {
            throw new IllegalArgumentException("The trigger to be removed was not registered: " + trigger);
        }
    }

    /**
     * Uses all registered {@link #writeTrigger} to check whether the encoder's buffer shall be written.
     *
     * @param event The {@link ILoggingEvent} added to the buffer; must not be {@code null}
     * @return Whether the buffer shall be written; is {@code true}, if any {@link WriteTrigger} returns {@code true}
     */
    final boolean isTriggerFiring(ILoggingEvent event) {
        assert event != null : "event must not be null";
        boolean writeRequired = false;
        // With no triggers registered this returns false, so messages only accumulate until
        // writeBuffer is called explicitly.
        for (WriteTrigger trigger : this.writeTrigger) {
            // Do NOT skip calling writeTrigger#isFiring if writeRequired is already true
            // Some triggers might rely on all messages to be send to them
            writeRequired |= trigger.isFiring(event);
        }
        return writeRequired;
    }

    /**
     * Sets the new {@link #state}.
     *
     * @param newState The new state; must not be {@code null}
     */
    final void setState(MediatorState newState) {
        assert newState != null : "newState must not be null";
        this.state = newState;
    }

    /**
     * Adds the {@code event} to the buffer and performs a write if any {@link #writeTrigger} is firing.
     * <p/>
     * Method might return before the {@code write} method is called, if writing is delayed due to ongoing writes
     * on the buffer or the {@link #writeTrigger}.
     *
     * @param event The {@link ILoggingEvent} to be enqueued and checked against triggers; must not be {@code null}
     * @param data  The {@code byte[]} data to be written in case of firing triggers; must not be {@code null}
     */
    public final void addMessage(ILoggingEvent event, byte[] data) {
        assert event != null : "event must not be null";
        assert data != null : "data must not be null";
        // Reads the volatile state once; a message arriving while a write runs is only enqueued
        // and goes out with the next write.
        this.state.addMessage(this, event, data);
    }

    /**
     * Writes all buffered data.
     * In general, does nothing, if no data is currently buffered.
     */
    public final void writeBuffer() {
        // In the writing state this does nothing, so a second write request during an ongoing
        // write is dropped, not queued.
        this.state.writeBuffer(this);
    }

    /**
     * Calls {@code notifyWrite} on all {@link #writeTrigger}.
     */
    final void notifyTrigger() {
        // Called by the writer task after writeContent, so counters and scheduled delays are reset
        // only once the data has reached the buffer's output.
        for (WriteTrigger trigger : this.writeTrigger) {
            trigger.notifyWrite();
        }
    }

    @Override
    public final String toString() {
        return String.format("BufferMediator in state %s", this.state);
    }

    /**
     * Represents a state in which the {@link BufferMediator} is.
     */
    private interface MediatorState {
        /**
         * Called, whenever a log message is added to the encoder.
         *
         * @param context Encapsulating {@link BufferMediator}; must not be {@code null}
         * @param event   {@link ILoggingEvent} to be added; must not be {@code null}
         * @param data    Associated data to be written; must not be {@code null}
         */
        void addMessage(BufferMediator context, ILoggingEvent event, byte[] data);

        /**
         * Writes the buffer to the encapsulated {@link java.io.OutputStream}.
         */
        void writeBuffer(BufferMediator context);
    }

    /**
     * The regular state, in which {@link #addMessage} buffers the event and writes the buffer if permitted.
     */
    private static class BufferingState implements MediatorState {
        private final ScheduledExecutorService executorService;
        private final LogBuffer logBuffer;
        private final MediatorState writeState;

        /**
         * Creates a {@link BufferingState}.
         *
         * @param service The {@link ScheduledExecutorService} to be used for writing; must be not {@code null}
         * @param buffer  The {@link LogBuffer} to which messages are written; must be not {@code null}
         */
        public BufferingState(ScheduledExecutorService service, LogBuffer buffer) {
            assert service != null : "service must not be null";
            assert buffer != null : "buffer must not be null";
            this.executorService = service;
            this.logBuffer = buffer;
            this.writeState = new WritingState(this.logBuffer);
        }

        /**
         * Adds the {@code event} to the {@link #logBuffer} and performs a write if permitted.
         *
         * @param context Encapsulating {@link BufferMediator}; must not be {@code null}
         * @param event   The {@link ILoggingEvent} to be enqueued and checked against triggers; must not be {@code null}
         * @param data    The {@code byte[]} data to be written in case of firing triggers; must not be {@code null}
         */
        public final void addMessage(BufferMediator context, ILoggingEvent event, byte[] data) {
            assert context != null : "context must not be null";
            assert event != null : "event must not be null";
            assert data != null : "data must not be null";
            // The data is enqueued before the triggers are asked, so the firing message itself is
            // part of the write it triggers.
            this.logBuffer.addContent(data);
            if (context.isTriggerFiring(event)) {
                writeBuffer(context);
            }
        }

        public final void writeBuffer(BufferMediator context) {
            assert context != null : "mediatorContext must not be null";
            // The state switches before the task is submitted so that later messages take the
            // writing path and cannot start a second concurrent write.
            context.setState(this.writeState);
            // Runs on the executor passed to the constructor; the encoder builds a single-thread
            // executor, so writes and delayed triggers run one at a time on that thread.
            this.executorService.execute(new RunnableBufferWriter(context, this, this.logBuffer));
        }

        @Override
        public final String toString() {
            return "BUFFERING";
        }

        /**
         * Simple {@link Runnable} encapsulating the write operation.
         */
        private static class RunnableBufferWriter implements Runnable {
            // encapsulating context to call functions on the mediator
            private final BufferMediator mediatorContext;
            // the state in which the mediator shall chance in the end
            private final MediatorState stateOnComplete;
            private final LogBuffer bufferToWrite;

            /**
             * Creates a new {@link RunnableBufferWriter}.
             */
            public RunnableBufferWriter(BufferMediator context, MediatorState postWriteState, LogBuffer buffer) {
                this.mediatorContext = context;
                this.stateOnComplete = postWriteState;
                this.bufferToWrite = buffer;
            }

            public final void run() {
                try {
                    // If the write fails, the buffering state is restored before the exception
                    // leaves run(), so later messages can trigger another write.
                    this.bufferToWrite.writeContent();
                } catch (IOException e) {
                    this.mediatorContext.setState(this.stateOnComplete);
                    throw new IllegalStateException(e.getMessage(), e);
                }
                this.mediatorContext.notifyTrigger();
                // Restores the buffering state only after the triggers were notified, so no new
                // write starts before the counters are reset.
                this.mediatorContext.setState(this.stateOnComplete);
            }

            @Override
            public final String toString() {
                return String.format("RunnableBufferWriter in thread %s", Thread.currentThread().getName());
            }
        }
    }

    /**
     * Writing state in which the buffer is currently written.
     */
    private static class WritingState implements MediatorState {
        private final LogBuffer logBuffer;

        public WritingState(LogBuffer buffer) {
            this.logBuffer = Validate.notNull(buffer, "buffer must not be empty");
        }

        /**
         * Just adds the messages to the buffer, one cannot write data as it is written asynchronously.
         *
         * @param context Not used
         * @param event   Not used
         * @param data    The {@code byte[]} data to be written in case of firing triggers; must not be {@code null}
         */
        public final void addMessage(BufferMediator context, ILoggingEvent event, byte[] data) {
            // Only enqueues; triggers are not consulted, so a SizeTrigger does not count messages
            // added during a write.
            this.logBuffer.addContent(data);
        }

        @Override
        public final String toString() {
            return "WRITING";
        }

        /**
         * Does nothing a flush is taken care of by the {@link LogBuffer} configuration.
         *
         * @param context Not used
         */
        public final void writeBuffer(BufferMediator context) {
        }
    }

    /**
     * {@code WriteTrigger}s are used to indicate that the content shall be written to the log file.
     */
    public interface WriteTrigger {
        /**
         * Checks whether the trigger should fire on the passed {@link ILoggingEvent}.
         *
         * @param event The {@link ILoggingEvent} to be enqueued and checked against triggers; must not be {@code null}
         * @return Whether data should be written, {@code true} if it should.
         */
        boolean isFiring(ILoggingEvent event);

        /**
         * Notifies the trigger that the content is written.
         */
        void notifyWrite();
    }
}
