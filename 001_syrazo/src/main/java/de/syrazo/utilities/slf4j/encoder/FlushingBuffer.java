package de.syrazo.utilities.slf4j.encoder;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

/**
 * A {@link LogBuffer} implementation which is flushed after each write.
 *
 * @see WritingBuffer
 */
class FlushingBuffer implements LogBuffer {
    private final LogBuffer logBuffer;

    /**
     * Creates a new {@link FlushingBuffer}.
     *
     * @param buffer The encapsulated {@link LogBuffer}; must not be {@code null}.
     */
    public FlushingBuffer(LogBuffer buffer) {
        this.logBuffer = Validate.notNull(buffer, "buffer must not be null");
    }

    public final void addContent(byte[] data) {
        assert data != null : "data must not be null";
        this.logBuffer.addContent(data);
    }

    /**
     * The flush follows the write so all data from this write reaches the underlying stream.
     */
    public final void writeContent() throws IOException {
        this.logBuffer.writeContent();
        this.logBuffer.flush();
    }

    public final void flush() throws IOException {
        this.logBuffer.flush();
    }
}
