/*
 * Keeps at most one data stream registered with a DataStreamManagement on behalf of a data point,
 * and reports the URI it was given to a value callback. The public add, remove and destroy methods
 * each check their argument, then hand the call to the current State object. They pass this
 * instance along so the state can replace itself through setState. NoStreamRegistered moves to
 * StreamRegistered on add. StreamRegistered moves back on remove, or to a fresh StreamRegistered
 * on another add. Either of them moves to the shared Destroyed singleton on destroy, after which
 * add throws.
 */
package de.syrazo.drivers.api.stream;

import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.IllegalValueException;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StreamUriDataPoint implements DataStreamManagement, DataPoint {

	/**
	 * Each method takes the owning data point as context so a state can replace itself through
	 * setState, since the states hold no reference back to it.
	 */
	private interface State {

		@Nonnull
		String add(@Nonnull StreamUriDataPoint context, @Nonnull DataStream dataStream);

		void destroy(@Nonnull StreamUriDataPoint context);

		void remove(@Nonnull StreamUriDataPoint context, @Nonnull DataStream dataStream);
	}

	private enum Destroyed implements State {

		INSTANCE;

		@Nonnull
		@Override
		public String add(@Nonnull StreamUriDataPoint context, @Nonnull DataStream dataStream) {
			// Adding after destroy is refused with an unchecked exception whose message is this
			// state's simple name.
			throw new IllegalStateException(toString());
		}

		@Override
		public void destroy(@Nonnull StreamUriDataPoint context) {
			// Repeated destroy and remove calls are accepted and only logged, so shutdown code may
			// call them more than once.
			LOGGER.debug("Already destroyed");
		}

		@Override
		public void remove(@Nonnull StreamUriDataPoint context, @Nonnull DataStream dataStream) {
			LOGGER.debug("Already destroyed");
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	private static final class NoStreamRegistered implements State {

		@Nonnull
		private final DataPointValueCallback callback;

		@Nonnull
		private final DataStreamManagement streamManagement;

		private NoStreamRegistered(@Nonnull DataPointValueCallback valueCallback,
					@Nonnull DataStreamManagement dataStreamManagement) {
			this.callback = valueCallback;
			this.streamManagement = dataStreamManagement;
		}

		@Nonnull
		@Override
		public String add(@Nonnull StreamUriDataPoint context, @Nonnull DataStream dataStream) {
			// Registration happens inside the StreamRegistered constructor, so by the time the
			// state is swapped the stream already has a URI and the callback has been told about
			// it.
			StreamRegistered streamRegistered = new StreamRegistered(callback, streamManagement, dataStream);
			context.setState(streamRegistered);
			return streamRegistered.streamUri;
		}

		@Override
		public void destroy(@Nonnull StreamUriDataPoint context) {
			context.setState(Destroyed.INSTANCE);
		}

		@Override
		public void remove(@Nonnull StreamUriDataPoint context, @Nonnull DataStream dataStream) {
			LOGGER.debug("Already no stream registered");
		}

		@Override
		public String toString() {
			return String.format("%s[callback='%s',streamManagement='%s']", getClass().getSimpleName(), callback,
					streamManagement);
		}
	}

	private static final class StreamRegistered implements State {

		@Nonnull
		private final DataPointValueCallback callback;

		@Nonnull
		private final DataStreamManagement streamManagement;

		@Nonnull
		private final DataStream stream;

		@Nonnull
		private final String streamUri;

		private StreamRegistered(@Nonnull DataPointValueCallback valueCallback,
				@Nonnull DataStreamManagement dataStreamManagement, @Nonnull DataStream dataStream) {
			this.callback = valueCallback;
			this.streamManagement = dataStreamManagement;
			this.stream = dataStream;
			// The URI comes from the management; it is kept so add can return it and toString can
			// show it.
			this.streamUri = streamManagement.add(stream);
			LOGGER.trace("Registered data stream '{}' under '{}'", stream, streamUri);
			// A URI rejected by the callback is only logged, so the constructor still completes
			// and the caller's state change goes ahead.
			try {
				callback.newStringValue(streamUri);
			} catch (IllegalValueException e) {
				LOGGER.error("Failed to report stream URI '{}' to callback '{}' due to unexpected error: {}", streamUri,
						callback, e.getMessage());
			}
		}

		@Nonnull
		@Override
		public String add(@Nonnull StreamUriDataPoint context, @Nonnull DataStream dataStream) {
			// The previous stream is unregistered before the new one is registered, so the old and
			// new streams are never held together through this data point.
			streamManagement.remove(stream);
			LOGGER.trace("Unregistered data stream '{}' before registering new stream", stream);
			StreamRegistered streamRegistered = new StreamRegistered(callback, streamManagement, dataStream);
			context.setState(streamRegistered);
			return streamRegistered.streamUri;
		}

		@Override
		public void destroy(@Nonnull StreamUriDataPoint context) {
			// The state is switched to Destroyed before unregistering, so a call that reads the
			// state during the removal already finds Destroyed.
			context.setState(Destroyed.INSTANCE);
			streamManagement.remove(stream);
			LOGGER.trace("Unregistered data stream '{}'", stream);
		}

		@Override
		public void remove(@Nonnull StreamUriDataPoint context, @Nonnull DataStream dataStream) {
			// A new NoStreamRegistered carries over the callback and management so a later add can
			// register again.
			context.setState(new NoStreamRegistered(callback, streamManagement));
			streamManagement.remove(stream);
			LOGGER.trace("Unregistered data stream '{}'", stream);
		}

		@Override
		public String toString() {
			return String.format("%s[streamUri='%s',stream='%s']", getClass().getSimpleName(), streamUri, stream);
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(StreamUriDataPoint.class);

	/**
	 * Volatile, so a state written by setState on one thread is seen by later reads on others; all
	 * behaviour depends on which State this holds.
	 */
	@Nonnull
	private volatile State state;

	public StreamUriDataPoint(@Nonnull DataPointValueCallback valueCallback,
			@Nonnull DataStreamManagement dataStreamManagement) {
		Objects.requireNonNull(valueCallback, "'valueCallback' must not be null");
		Objects.requireNonNull(dataStreamManagement, "'dataStreamManagement' must not be null");

		// Every data point starts with no stream registered; nothing is reported to the callback
		// until the first add.
		state = new NoStreamRegistered(valueCallback, dataStreamManagement);
	}

	@Nonnull
	@Override
	public final String add(@Nonnull DataStream stream) {
		Objects.requireNonNull(stream, "'stream' must not be null");

		return state.add(this, stream);
	}

	@Override
	public final void destroy() {
		state.destroy(this);
	}

	@Override
	public final void remove(@Nonnull DataStream stream) {
		Objects.requireNonNull(stream, "'stream' must not be null");

		state.remove(this, stream);
	}

	@Override
	public final String toString() {
		return String.format("%s[state='%s']", getClass().getSimpleName(), state);
	}

	/**
	 * Called only by the State implementations, which pass the state that should handle the next
	 * call.
	 */
	private void setState(@Nonnull State newState) {
		this.state = newState;
		LOGGER.trace("Changed state to: '{}'", newState);
	}
}
