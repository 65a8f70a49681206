/*
 * Common data for input stream events: the identifier of the data stream that raised the event,
 * the input stream itself and an identifier for it. All of these are fixed at construction, and
 * null arguments are rejected.
 */
package de.syrazo.drivers.api.stream;

import java.io.InputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class DataInputStreamEvent {

	@Nonnull
	private final String dataStreamIdentifier;
	@Nonnull
	private final InputStream inputStream;
	@Nonnull
	private final String inputStreamIdentifier;

	DataInputStreamEvent(final DataStream dataStream, final InputStream stream) {
		this.dataStreamIdentifier = getNonNullIdentifier(dataStream);

		if (stream == null) {
			throw new IllegalArgumentException("'stream' argument must not be null");
		}
		this.inputStream = stream;
		this.inputStreamIdentifier = getIdentifier(stream);
	}

	/**
	 * The identifier is the stream's hash code as decimal text, so distinct streams may share one.
	 * For AbstractDataStream the stream is the wrapper, so a stream's opened and closed events
	 * carry the same identifier.
	 */
	private static @Nonnull String getIdentifier(final @Nonnull InputStream inputStream) {
		return Integer.toString(inputStream.hashCode());
	}

	private static @Nonnull String getNonNullIdentifier(final @Nullable DataStream dataStream) {
		if (dataStream == null) {
			throw new IllegalArgumentException("'dataStream' argument must not be null");
		}
		return dataStream.getIdentifier();
	}

	public final @Nonnull String getDataStreamIdentifier() {
		return this.dataStreamIdentifier;
	}

	public final @Nonnull InputStream getInputStream() {
		return this.inputStream;
	}

	public final @Nonnull String getInputStreamIdentifier() {
		return this.inputStreamIdentifier;
	}
}
