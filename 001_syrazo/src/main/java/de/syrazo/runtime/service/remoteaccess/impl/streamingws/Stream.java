/*
 * Holds one registered driver stream and the WebSocket streamer that relays its HTTP body to the
 * remote access server. It tracks the driver's open stream instances by keeping their opened
 * events, and stops the streamer once the last one is closed. The public mutators synchronize on
 * the instance, so starting, stopping and open/close bookkeeping run one at a time. toString
 * yields the driver stream URI, which is also the manager's key and part of the sender's log
 * prefix.
 */
package de.syrazo.runtime.service.remoteaccess.impl.streamingws;

import com.neovisionaries.ws.client.WebSocketException;

import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamClosed;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamOpened;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamRegistered;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Stream {
	private static final Logger LOGGER = LoggerFactory.getLogger(Stream.class);
	private final WebSocketStreamer streamer;
	private final DriverDataStreamRegistered driverData;
	private final Collection<DriverDataStreamOpened> openedStreams = new ArrayList<DriverDataStreamOpened>();

	public Stream(DriverDataStreamRegistered driverData, SSLContext sslContext) {
		this.driverData = Validate.notNull(driverData, "driverData must not be null");
		this.streamer = new WebSocketStreamer(this.driverData.getURI(), sslContext);
	}

	/**
	 * Allows one streaming session per stream: while the streamer is streaming, a further request
	 * throws instead of opening a second WebSocket. Otherwise the streamer connects to the given
	 * URL first and only then consumes the input.
	 */
	public synchronized void startStreaming(InputStream inputStream, String wsStreamUrl)
			throws RemoteAccessStreamingException, IOException, WebSocketException {
		if (this.streamer != null) {
			if (streamer.isStreaming()) {
				throw new RemoteAccessStreamingException("Streaming already in progress.");
			} else {
				streamer.connect(wsStreamUrl);
				streamer.stream(inputStream);
			}
		} else {
			throw new RemoteAccessStreamingException("No streamer initalized");
		}
	}

	public final synchronized void stopStreaming() {
		streamer.stop();
	}

	/**
	 * Adds provided DriverDataStreamOpened event to the collection of opened streams.
	 * 
	 * @param eventOpened
	 */
	public final synchronized void onDriverStreamOpenedEvent(DriverDataStreamOpened eventOpened) {
		openedStreams.add(eventOpened);
	}

	/**
	 * Returns the corresponding DriverDataStreamOpened event from the collection of opened streams.
	 * 
	 * @param eventClosed
	 * @return DriverDataStreamOpened or null if not corresponding DriverDataStreamOpened exists.
	 */
	private DriverDataStreamOpened getCorrespondingOpenedEvent(DriverDataStreamClosed eventClosed) {
		DriverDataStreamOpened res = null;

		for (DriverDataStreamOpened eventOpened : openedStreams) {
			if (eventOpened.getStreamInstanceIdentifier().equals(eventClosed.getStreamInstanceIdentifier())) {
				res = eventOpened;
				break;
			}
		}

		return res;
	}

	/**
	 * Removes corresponding DriverDataStreamOpened event according to DriverDataStreamClosed event and stops streaming
	 * if its the last event.
	 * 
	 * @param eventClosed
	 */
	public final synchronized void onDriverStreamClosedEvent(DriverDataStreamClosed eventClosed) {
		DriverDataStreamOpened eventOpened = getCorrespondingOpenedEvent(eventClosed);

		// An unmatched closed event is only logged; the empty check below still runs and may stop
		// streaming.
		if (eventOpened == null) {
			LOGGER.error("Could not found corresponding DriverDataStreamOpened event for : {}/{}",
					eventClosed.getStreamIdentifier(), eventClosed.getStreamInstanceIdentifier());
		}

		openedStreams.remove(eventOpened);

		if (openedStreams.isEmpty()) {
			LOGGER.debug("0 opened streams for : {} - terminating streaming to server ...", driverData.getURI());
			stopStreaming();
		}
	}

	@Override
	public final String toString() {
		return driverData.getURI();
	}
}
