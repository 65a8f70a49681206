package de.syrazo.utilities.slf4j.encoder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.commons.lang3.Validate;

/**
 * Enqueues overall log message in bytes, abstracted in the method {@link #addContent}.
 * <p/>
 * By calling {@link #writeContent()} the data is written to the {@link OutputStream} in {@link #outputStream}.
 */
class WritingBuffer implements LogBuffer {
    /**
     * Thread-safe; logging threads add while the writer thread polls during a write.
     */
    private final Queue<byte[]> eventQueue = new ConcurrentLinkedQueue<byte[]>();
    private final OutputStream outputStream;

    /**
     * Creates a buffer which queues messages until they are be written to {@code out}.
     *
     * @param out The {@link OutputStream} to which the data is written; must not be empty.
     */
    public WritingBuffer(OutputStream out) {
        this.outputStream = Validate.notNull(out, "out must not be null");
    }

    public final void addContent(byte[] content) {
        assert content != null : "data must not be null";
        this.eventQueue.add(content);
    }

    public final void writeContent() throws IOException {
        // Drains until the queue is empty, so entries added during the write are written too; an
        // empty queue writes nothing.
        byte[] entry = this.eventQueue.poll();
        while (entry != null) {
            // An IOException stops draining; the failed entry is already removed, the rest stay
            // queued.
            this.outputStream.write(entry);
            entry = this.eventQueue.poll();
        }
    }

    public final void flush() throws IOException {
        this.outputStream.flush();
    }

    @Override
    public final String toString() {
        return String.format("WritingBuffer having %d messages int the queue", this.eventQueue.size());
    }
}
