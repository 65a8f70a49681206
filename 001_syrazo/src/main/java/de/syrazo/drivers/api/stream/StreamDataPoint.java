/*
 * Read-only data point whose value is the text returned when its stream is registered with a
 * DataStreamManagement. Every write is refused. Disposing the point unregisters its stream and
 * then disposes it.
 */
package de.syrazo.drivers.api.stream;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.NotWritableException;
import de.syrazo.drivers.api.WriteFailedException;

public abstract class StreamDataPoint extends DataPoint {

	private final DataStream stream;
	private final DataStreamManagement streamManagement;

	protected StreamDataPoint(final DataPointConfiguration dataPointConfiguration,
	        final DataStreamManagement dataStreamManagement, final DataStream dataStream) {

		super(dataPointConfiguration);

		if (dataStreamManagement == null) {
			throw new IllegalArgumentException("'dataStreamManagement' argument must not be null");
		} else if (dataStream == null) {
			throw new IllegalArgumentException("'stream' argument must not be null");
		}

		this.streamManagement = dataStreamManagement;
		this.stream = dataStream;

		// Registration happens in the constructor, so the stream is registered as soon as the
		// point exists, and the returned text becomes the point's first value.
		final String dataStreamURI = this.streamManagement.add(this.stream);
		this.valueUpdate(dataStreamURI);
	}

	@Override
	public final void write(final String value) throws NotWritableException, WriteFailedException {
		throw new NotWritableException(this.getIdentifier().value);
	}

	@Override
	protected final void disposeHook() {
		// The stream is unregistered first and then disposed, which for an AbstractDataStream
		// closes its open input streams.
		this.streamManagement.remove(this.stream);
		this.stream.dispose();
	}

}
