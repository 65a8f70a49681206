/*
 * Wraps a DataStreamManagement so that each stream added through it is tracked, and on disposal
 * every tracked stream is removed from the delegate and disposed. Behaviour is chosen by a state
 * object: Running holds the delegate and the tracked set, and Disposed rejects add and remove with
 * IllegalStateException. The public methods and disposeHook are synchronized on the decorator and
 * forward to the current state, passing the decorator itself so Running can switch it to Disposed
 * via setNewState.
 */
package de.syrazo.runtime.service.drivermanagement.impl.stream;

import de.syrazo.drivers.api.stream.DataStream;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DisposeableDataStreamManagementDecorator extends AbstractDisposeable implements DataStreamManagement {

	/**
	 * Terminal state; dispose does nothing here, so disposing a second time is harmless.
	 */
	private static final class Disposed implements State {

		@Nonnull
		private static final State INSTANCE = new Disposed();

		@Override
		@Nonnull
		public String add(
				@Nonnull final DisposeableDataStreamManagementDecorator context,
				@Nonnull final DataStream stream
		) {
			throw new IllegalStateException("Disposed");
		}

		@Override
		public void dispose(
				@SuppressWarnings("unused") @Nonnull final DisposeableDataStreamManagementDecorator context
		) {
			// intentionally left empty
		}

		@Override
		public void remove(
				@Nonnull final DisposeableDataStreamManagementDecorator context,
				@Nonnull final DataStream stream
		) {
			throw new IllegalStateException("Disposed");
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	private static final class Running implements State {

		@Nonnull
		private final DataStreamManagement delegate;

		@Nonnull
		private final Set<DataStream> streams = new HashSet<>();

		private Running(
				@Nonnull final DataStreamManagement dataStreamManagement
		) {
			this.delegate = dataStreamManagement;
		}

		@Override
		@Nonnull
		public String add(
				@Nonnull final DisposeableDataStreamManagementDecorator context,
				@Nonnull final DataStream stream
		) {
			synchronized (this.streams) {
				// The stream is recorded before the delegate call, so if delegate.add throws, it
				// stays tracked and is still removed and disposed at disposal.
				this.streams.add(stream);
				return this.delegate.add(stream);
			}
		}

		@Override
		public void dispose(
				@Nonnull final DisposeableDataStreamManagementDecorator context
		) {
			LOGGER.trace("Disposing all data streams");
			synchronized (this.streams) {
				// Each stream is handled on its own: a RuntimeException from remove or dispose is
				// logged and the loop continues, so one failing stream does not stop the rest.
				for (final DataStream stream : this.streams) {
					try {
						this.delegate.remove(stream);
					} catch (final RuntimeException e) {
						LOGGER.warn("Ignoring unexpected error while removing data stream '{}'", stream.getName(), e);
					}
					// skip streams that are already disposed
					if (!stream.isDisposed()) {
						try {
							stream.dispose();
						} catch (final RuntimeException e) {
							LOGGER.warn("Ignoring unexpected error while disposing data stream '{}'", stream.getName(), e);
						}
					}
				}
				// Cleared after the loop rather than inside it, since removing from a HashSet
				// while iterating it would throw ConcurrentModificationException.
				this.streams.clear();
			}
			LOGGER.trace("Disposed all data streams");
			// The state changes only after every stream was processed; later add or remove calls
			// then throw.
			context.setNewState(Disposed.INSTANCE);
		}

		@Override
		public void remove(
				@Nonnull final DisposeableDataStreamManagementDecorator context,
				@Nonnull final DataStream stream
		) {
			synchronized (this.streams) {
				// Unknown or already removed streams are ignored, so the delegate sees at most one
				// remove per tracked add.
				if (this.streams.remove(stream)) {
					this.delegate.remove(stream);
				}
			}
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	/**
	 * Each operation gets the decorator as context so a state can replace itself.
	 */
	private interface State {

		@Nonnull
		String add(
				@Nonnull DisposeableDataStreamManagementDecorator context,
				@Nonnull DataStream stream
		);

		void dispose(
				@Nonnull DisposeableDataStreamManagementDecorator context
		);

		void remove(
				@Nonnull DisposeableDataStreamManagementDecorator context,
				@Nonnull DataStream stream
		);
	}

	@Nonnull
	private static final Logger LOGGER =
			LoggerFactory.getLogger(DisposeableDataStreamManagementDecorator.class);

	@Nonnull
	private State state;

	public DisposeableDataStreamManagementDecorator(
			@Nonnull final DataStreamManagement delegate
	) {
		Validate.notNull(delegate, "'delegate' must not be null");
		this.state = new Running(delegate);
	}

	@Override
	@Nonnull
	public synchronized String add(
			@Nonnull final DataStream stream
	) {
		Validate.notNull(stream, "'stream' must not be null");
		return this.state.add(this, stream);
	}

	@Override
	public synchronized void remove(
			@Nonnull final DataStream stream
	) {
		Validate.notNull(stream, "'stream' must not be null");
		this.state.remove(this, stream);
	}

	@Override
	protected synchronized void disposeHook() {
		this.state.dispose(this);
	}

	/**
	 * Called from Running.dispose while disposeHook already holds this monitor; the lock is
	 * reentrant, so this does not block.
	 */
	private synchronized void setNewState(
			@Nonnull final State newState

	) {
		LOGGER.trace("Changing state: '{}' -> '{}'", this.state, newState);
		this.state = newState;
	}
}
