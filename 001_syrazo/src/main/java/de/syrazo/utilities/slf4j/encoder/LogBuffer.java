package de.syrazo.utilities.slf4j.encoder;

import java.io.IOException;

/**
 * Wraps the functionality required for a {@link LogBuffer}, which can be used within an
 * {@link BufferingEncoder} to provide a similar interface for enqueuing or directly writing the data.
 */
interface LogBuffer {
    /**
     * Content is buffered in call order and written in that order.
     */
    void addContent(byte[] content);

    /**
     * Writes the buffered content.
     *
     * @throws IOException In case of an {@code IOException}
     */
    void writeContent() throws IOException;

    /**
     * Flushes only the underlying stream; buffered content is not written by this.
     */
    void flush() throws IOException;
}
