/*
 * Event sent to a data stream's observers when one of its input streams is closed.
 */
package de.syrazo.drivers.api.stream;

import java.io.InputStream;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class DataInputStreamClosed extends DataInputStreamEvent {

	public DataInputStreamClosed(final DataStream dataStream, final InputStream stream) {
		super(dataStream, stream);
	}
}
