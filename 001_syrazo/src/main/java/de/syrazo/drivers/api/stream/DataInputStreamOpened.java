/*
 * Event sent to a data stream's observers when a new input stream is opened on it.
 */
package de.syrazo.drivers.api.stream;

import java.io.InputStream;

import javax.annotation.concurrent.Immutable;

@Immutable
public final class DataInputStreamOpened extends DataInputStreamEvent {

	public DataInputStreamOpened(final DataStream dataStream, final InputStream stream) {
		super(dataStream, stream);
	}
}
