/*
 * Base for data streams that hand out input streams made by a subclass's open(), keep track of the
 * raw streams still open, and tell observers when one opens or closes. openInputStream wraps each
 * new stream. When the wrapper is closed, reaches its end or hits a read error, it reports back
 * through streamClosed, which drops the stream from the open set and sends a closed event.
 * Disposing closes every tracked stream and removes all observers. After that, openInputStream and
 * addObserver refuse to work.
 */
package de.syrazo.drivers.api.stream;

import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.observer.Notifier;
import de.syrazo.utilities.observer.Observer;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractDataStream extends AbstractDisposeable implements DataStream {
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractDataStream.class);
	@Nonnull
	private final String identifier;
	@Nonnull
	private final String name;
	@Nonnull
	private final Notifier<DataInputStreamEvent> notifier = new Notifier<DataInputStreamEvent>();
	/**
	 * Holds the raw streams returned by open(), not their wrappers, and is only touched inside
	 * synchronized methods.
	 */
	@Nonnull
	private final Set<InputStream> openStreams = new HashSet<InputStream>();

	protected AbstractDataStream(final String dataStreamName) {
		// Each call makes a fresh random UUID string, so streams built this way get distinct
		// identifiers.
		this(generateIdentifier(), dataStreamName);
	}

	protected AbstractDataStream(final String dataStreamIdentifier, final String dataStreamName) {
		if (dataStreamIdentifier == null) {
			throw new IllegalArgumentException("'dataStreamIdentifier' argument must not be null");
		} else if (dataStreamName == null) {
			throw new IllegalArgumentException("'dataStreamName' argument must not be null");
		}
		this.identifier = dataStreamIdentifier;
		this.name = dataStreamName;
	}

	private static @Nonnull String generateIdentifier() {
		return UUID.randomUUID().toString();
	}

	@Override
	public final @Nonnull Disposeable addObserver(final @Nonnull Observer<DataInputStreamEvent> observer) {
		if (observer == null) {
			throw new IllegalArgumentException("'observer' argument must not be null");
		} else {

			this.assertNotDisposed();
			this.notifier.addObserver(observer);
			final Notifier<DataInputStreamEvent> finalNotifier = this.notifier;
			// Disposing the returned handle detaches only this one observer; it captures the
			// notifier, not the data stream.
			return new AbstractDisposeable() {
				@Override
				protected void disposeHook() {
					finalNotifier.removeObserver(observer);
				}
			};
		}
	}

	@Override
	public final @Nonnull String getIdentifier() {
		return this.identifier;
	}

	@Override
	public final @Nonnull String getName() {
		return this.name;
	}

	@Override
	@SuppressFBWarnings(value = "RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE", justification = "Protection against external driver code")
	public final synchronized @Nonnull InputStream openInputStream() throws IOException {
		this.assertNotDisposed();
		final InputStream newOpenStream;

		// Any failure other than IOException, including runtime errors from subclass code, is
		// logged and rethrown as an IOException, so callers face one checked exception type.
		try {
			newOpenStream = this.open();
		} catch (final IOException ex) {
			LOGGER.error("Failed to open input stream for data stream '{}' due to I/O error.", this.name, ex);
			throw ex;
		} catch (final Throwable ex) {
			LOGGER.error("Failed to open input stream for data stream '{}' due to an unexpected error.", this.name, ex);
			throw new IOException(String.format("Failed to open input stream due to unexpected exception: %s",
			        ex.getMessage()));
		}

		// Subclass code may still return null despite the annotation, so the result is checked
		// rather than trusted.
		if (newOpenStream == null) {
			final String errorMessage = String.format(
			        "Failed to open input stream for data stream '%s'. This is caused by wrong implementation of the %s behavior in '%s', which returned null.",
			        this.name, DataStream.class.getSimpleName(), this.getClass().getName());
			LOGGER.error(errorMessage);
			throw new IOException(errorMessage);
		}

		LOGGER.debug("Opened a new input stream for data stream '{}'", this.name);
		// The raw stream is tracked before observers are told, so a later dispose closes it; the
		// event and the caller both get the wrapper.
		this.openStreams.add(newOpenStream);
		final InputStreamWrapper inputStreamWrapper = new InputStreamWrapper(newOpenStream);
		this.notifier.notifyObservers(new DataInputStreamOpened(this, inputStreamWrapper));
		return inputStreamWrapper;
	}

	@Override
	protected final synchronized void disposeHook() {

		// A close failure on one stream is logged and the loop goes on, so the remaining streams
		// still get closed.
		for (final InputStream openStream : this.openStreams) {
			try {
				openStream.close();
			} catch (final IOException ex) {
				LOGGER.warn("Ignoring I/O error while closing one of the input streams of data stream '{}'", this.name,
				        ex);
			}
		}

		this.notifier.removeAllObservers();
		LOGGER.debug("All input streams closed, data stream '{}' disposed", this.name);
	}

	protected abstract @Nonnull InputStream open() throws java.io.IOException;

	/**
	 * Reached from a wrapper's close, end of stream or read error; it holds the same lock as
	 * openInputStream and disposal.
	 */
	private synchronized void streamClosed(final InputStreamWrapper inputStreamWrapper, final InputStream inputStream) {
		this.openStreams.remove(inputStream);
		this.notifier.notifyObservers(new DataInputStreamClosed(this, inputStreamWrapper));
		LOGGER.debug("Input stream of data stream '{}' closed", this.name);

	}

	private final class InputStreamWrapper extends InputStream {

		private final InputStream stream;

		InputStreamWrapper(final InputStream inputStream) {
			if (inputStream == null) {
				throw new IllegalArgumentException("'inputStream' argument must not be null");
			} else {
				this.stream = inputStream;
			}
		}

		/**
		 * The closed report sits in finally, so it happens even when the underlying close throws.
		 */
		@Override
		public void close() throws IOException {
			try {
				this.stream.close();
			} finally {
				AbstractDataStream.this.streamClosed(this, this.stream);
			}
		}

		@Override
		public int read() throws IOException {
			try {
				final int nextByte = this.stream.read();

				// A negative value means end of stream, which is reported as the stream being
				// closed.
				if (nextByte < 0) {
					AbstractDataStream.this.streamClosed(this, this.stream);
				}

				return nextByte;
			} catch (final IOException ex) {
				AbstractDataStream.this.streamClosed(this, this.stream);
				throw ex;
			}
		}
	}
}
