package de.syrazo.runtime.service.drivermanagement.impl.stream;

import de.syrazo.drivers.api.stream.DataStream;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A wrapper for a data stream management which removes all added streams at disposal.
 * 
 */
public final class DataStreamManagementDisposeableWrapper implements DataStreamManagement {

    static final Logger LOGGER = LoggerFactory.getLogger(DataStreamManagementDisposeableWrapper.class);

    private final DataStreamManagement wrappedManagement;

    /**
     * Streams added through this wrapper; only these are removed from the wrapped management when
     * the wrapper is disposed.
     */
    private final Set<DataStream> streams = new HashSet<DataStream>();

    /**
     * Create a new instance of a data stream management which wraps the passed stream management which removes all
     * added streams at disposal, and gives access to the instance over the returned disposeable reference.
     * 
     * @param dataStreamManagement
     *            data stream management to be wrapped.
     * @return disposeable reference to the data stream management.
     */
    @Nonnull
    public static DisposeableReference<DataStreamManagement> create(@Nonnull final DataStreamManagement dataStreamManagement) {
        if (dataStreamManagement == null) {
            throw new IllegalArgumentException("'dataStreamManagement' argument must not be null");
        }

        // create disposeable instance
        DataStreamManagementDisposeableWrapper wrapper = new DataStreamManagementDisposeableWrapper(dataStreamManagement);
        // Captured in a local because the anonymous disposeable does not hold the wrapper itself.
        final Set<DataStream> streams = wrapper.streams;

        return new DisposeableReference<DataStreamManagement>(wrapper, new AbstractDisposeable() {
            @Override
            protected void disposeHook() {
                LOGGER.trace("Disposing all data streams");
                // Locks the same set that add and remove lock, so no stream can be added or
                // removed while disposal walks it.
                synchronized (streams) {
                    for (DataStream stream : streams) {
                        // remove streams by passing them to the wrapped management
                        try {
                            // Each stream is removed and disposed on its own; a failure on one is
                            // logged and does not stop cleanup of the rest.
                            dataStreamManagement.remove(stream);
                        } catch (RuntimeException e) {
                            LOGGER.warn("Ignoring unexpected error while removing data stream '{}'", stream.getName(), e);
                        }
                        // dispose stream
                        if (!stream.isDisposed()) {
                            try {
                                stream.dispose();
                            } catch (RuntimeException e) {
                                LOGGER.warn("Ignoring unexpected error while disposing data stream '{}'", stream.getName(), e);
                            }
                        }
                    }
                    // Clearing the set after the loop keeps it from being changed during
                    // iteration.
                    streams.clear();
                }
                LOGGER.trace("Disposed all data streams");
            }
        });
    }

    private DataStreamManagementDisposeableWrapper(@Nonnull DataStreamManagement dataStreamManagement) {
        if (dataStreamManagement == null) {
            throw new IllegalArgumentException("'dataStreamManagement' argument must not be null");
        }
        this.wrappedManagement = dataStreamManagement;
    }

    @Override
    public final String add(DataStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("'stream' argument must not be null");
        }

        synchronized (this.streams) {
            // The stream is recorded before delegating. If the wrapped add throws, the stream
            // stays tracked and will still be removed at disposal.
            this.streams.add(stream);
            return this.wrappedManagement.add(stream);
        }
    }

    @Override
    public final void remove(DataStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("'stream' argument must not be null");
        }

        synchronized (this.streams) {
            // Only streams added through this wrapper are forwarded, so streams it never added
            // can't be removed through it.
            if (this.streams.remove(stream)) {
                this.wrappedManagement.remove(stream);
            }
        }
    }
}
