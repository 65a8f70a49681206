package de.syrazo.runtime.service.storage.file.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An observable {@link OutputStream} that notifies an {@link OutputStreamObserver observer} about certain events. If the delegate stream was
 * closed successfully its observer is notified that the stream is being closed right before the method call returns.
 *
 * Writing into the stream after it was closed once throws an {@link IOException}; closing it again only logs a warning.
 *
 */
class ObservableOutputStreamProxy extends OutputStream {
	//
	// Private classes
	//
	private enum Closed implements State {
		/**
		 * Single stateless instance; every proxy that reaches this state shares it.
		 */
		INSTANCE;

		@Override
		public void close(@Nonnull final ObservableOutputStreamProxy context) throws IOException {
			// A repeated close is harmless, so it only logs and never notifies the observer a
			// second time.
			LOGGER.warn(name());
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}

		@Override
		public void write(@Nonnull final ObservableOutputStreamProxy context, final byte[] b) throws IOException {
			// Writing after close or after a failed write always throws; the observer has already
			// been told once.
			throw new IOException(name());
		}

		@Override
		public void write(@Nonnull final ObservableOutputStreamProxy context, final byte[] b, final int off, final int len) throws IOException {
			throw new IOException(name());
		}

		@Override
		public void write(@Nonnull final ObservableOutputStreamProxy context, final int b) throws IOException {
			throw new IOException(name());
		}
	}

	private static final class Open implements State {
		@Nonnull
		private final OutputStream		delegate;
		@Nonnull
		private final OutputStreamObserver observer;

		private Open(@Nonnull final OutputStream delegate, @Nonnull final OutputStreamObserver observer) {
			this.delegate = delegate;
			this.observer = observer;
		}

		@Override
		public void close(@Nonnull final ObservableOutputStreamProxy context) throws IOException {
			// The state switches before the delegate closes, so even if close throws, the stream
			// is closed for good and is never notified twice.
			context.setState(Closed.INSTANCE);
			try {
				delegate.close();
			}
			catch (IOException e) {
				// A failed close counts as a failed write, because buffered data may not have
				// reached the file.
				observer.onWriteFailed();

				throw e;
			}
			// Runs only after the delegate closed cleanly; if it throws, close() throws and the
			// stream stays Closed.
			observer.onStreamClosing();
		}

		@Override
		public String toString() {
			return String.format("%s[delegate='%s']", getClass().getSimpleName(), delegate);
		}

		@Override
		public void write(@Nonnull final ObservableOutputStreamProxy context, final byte[] b) throws IOException {
			try {
				delegate.write(b);
			}
			catch (IOException e) {
				// After the first failed write the stream becomes Closed, so later writes throw
				// and a later close only logs.
				context.setState(Closed.INSTANCE);
				observer.onWriteFailed();

				throw e;
			}
		}

		@Override
		public void write(@Nonnull final ObservableOutputStreamProxy context, final byte[] b, final int off, final int len) throws IOException {
			try {
				delegate.write(b, off, len);
			}
			catch (IOException e) {
				context.setState(Closed.INSTANCE);
				observer.onWriteFailed();

				throw e;
			}
		}

		@Override
		public void write(@Nonnull final ObservableOutputStreamProxy context, final int b) throws IOException {
			try {
				delegate.write(b);
			}
			catch (IOException e) {
				context.setState(Closed.INSTANCE);
				observer.onWriteFailed();

				throw e;
			}
		}
	}

	//
	// Friendly classes
	//
	interface OutputStreamObserver {
		/**
		 * Called after the stream was closed successfully but before the call to the proxy's {@code close()} returns. If this method throws an
		 * {@link IOException}, the caller can tell he did not close the stream properly and react accordingly.
		 *
		 * @throws IOException writing data into the stream failed, data lost
		 */
		void onStreamClosing() throws IOException;

		/**
		 * Called if writing to the stream failed with an {@link IOException}.
		 */
		void onWriteFailed();
	}

	//
	// Private variables
	//
	@Nonnull
	private final static Logger	LOGGER	= LoggerFactory.getLogger(ObservableOutputStreamProxy.class);

	//
	// Variables
	//
	@Nonnull
	private State				state;

	//
	// Constructors
	//

	/**
	 * Creates a new {@link ObservableOutputStreamProxy}.
	 *
	 * @param delegateStream the delegate {@link OutputStream}
	 * @param observer an {@link OutputStreamObserver} to be notified when the delegate stream is being closed
	 */
	ObservableOutputStreamProxy(@Nonnull final OutputStream delegateStream, @Nonnull final OutputStreamObserver observer) {
		Objects.requireNonNull(delegateStream, "'delegateStream' must not be null");
		Objects.requireNonNull(observer, "'observer' must not be null");
		this.state = new Open(delegateStream, observer);
	}

	//
	// Overridden methods
	//
	@Override
	public final synchronized void close() throws IOException {
		// All state changes go through synchronized methods, so a concurrent write and close
		// cannot both notify the observer.
		state.close(this);
	}

	@Override
	public final String toString() {
		// Not synchronized, so it may show a state that another thread is changing at that moment.
		return String.format("%s[state='%s']", getClass().getSimpleName(), state);
	}

	@Override
	public final synchronized void write(final byte[] b) throws IOException {
		state.write(this, b);
	}

	@Override
	public final synchronized void write(final byte[] b, final int off, final int len) throws IOException {
		state.write(this, b, off, len);
	}

	@Override
	public final synchronized void write(final int b) throws IOException {
		state.write(this, b);
	}

	//
	// Private methods
	//
	private void setState(@Nonnull final State state) {
		this.state = state;
		LOGGER.trace("Changed state to: '{}'", state);
	}

	//
	// Private classes
	//
	private interface State {
		void close(@Nonnull final ObservableOutputStreamProxy context) throws IOException;

		void write(@Nonnull final ObservableOutputStreamProxy context, final byte[] b) throws IOException;

		void write(@Nonnull final ObservableOutputStreamProxy context, final byte[] b, final int off, final int len) throws IOException;

		void write(@Nonnull final ObservableOutputStreamProxy context, final int b) throws IOException;
	}
}
