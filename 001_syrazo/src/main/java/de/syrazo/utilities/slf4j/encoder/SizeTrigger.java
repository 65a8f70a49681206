package de.syrazo.utilities.slf4j.encoder;

import ch.qos.logback.classic.spi.ILoggingEvent;

import org.apache.commons.lang3.Validate;

/**
 * Is raised if enqueued messages are {@code >= maxBufferSize}. If {@code maxBufferSize} is 0, messages will be
 * directly written, as the buffered message count will always be greater.
 *
 * @see BufferingEncoder#setBufferLineLimit(int)
 */
public class SizeTrigger implements BufferMediator.WriteTrigger {
    private final int maxBufferSize;

    /**
     * A long counter, so it will not overflow before the int limit is reached even if writes
     * stall.
     */
    private long addedMessages = 0;

    /**
     * Creates a {@link BufferMediator.WriteTrigger} with the {@link #maxBufferSize},
     * that fires if {@code >= maxBufferSize} messages were enqueued.
     *
     * @param maximalBufferSize The {@code maxBufferSize} in which a trigger write is raised; must be >= 0.
     */
    public SizeTrigger(int maximalBufferSize) {
        Validate.isTrue(maximalBufferSize >= 0, "maximalBufferSize must be >= 0");
        this.maxBufferSize = maximalBufferSize;
    }

    public final boolean isFiring(ILoggingEvent event) {
        assert event != null : "event must not be null";
        this.addedMessages++;
        // Example: limit 5000 fires on the 5000th message since the last write and on every
        // message after until notifyWrite resets the count.
        return this.addedMessages >= this.maxBufferSize;
    }

    public final void notifyWrite() {
        // Reset only after a completed write, so messages added meanwhile by other states are not
        // counted.
        this.addedMessages = 0;
    }

    @Override
    public final String toString() {
        return String.format("SizeTrigger fires %d messages in buffer (currently %d).", this.maxBufferSize, this.addedMessages);
    }
}
