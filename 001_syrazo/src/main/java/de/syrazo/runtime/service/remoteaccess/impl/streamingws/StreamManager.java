/*
 * Observes driver stream lifecycle events and keeps two tables: streams keyed by local stream URI,
 * and stream identifiers mapped to those URIs, since open and close events are looked up by
 * identifier. Registration creates the stream and announces it to the remote access server over
 * REST; unregistration stops it, drops both entries and releases it there. Open and close events
 * are routed to the matching stream, which stops its streamer when no instance remains open. Each
 * reconnect to the server re-announces every registered stream.
 */
package de.syrazo.runtime.service.remoteaccess.impl.streamingws;

import de.syrazo.runtime.service.drivermanagement.SYRAZODriverManagementServiceAccess;
import de.syrazo.runtime.service.drivermanagement.stream.AbstractDriverDataStreamObserver;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamClosed;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamOpened;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamRegistered;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamUnregistered;
import de.syrazo.runtime.service.remoteaccess.impl.HccSessionIdListener;
import de.syrazo.runtime.service.remoteaccess.impl.ServerConnectionListener;

import java.util.Hashtable;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The StreamManager tracks available streams and their open and closed events in order to initiate or to stop streams
 * to remote access server.
 * 
 */
public class StreamManager extends AbstractDriverDataStreamObserver implements ServerConnectionListener,
		HccSessionIdListener {
	private static final Logger LOGGER = LoggerFactory.getLogger(StreamManager.class);
	private final RemoteAccessServerRestClient remoteAccessApiClient;
	private final SYRAZODriverManagementServiceAccess driverManagmentServiceAccess;
	/**
	 * Keyed by local stream URI, the same string getStreamForLocalUrl receives after the query is
	 * stripped.
	 */
	private final Map<String, Stream> streams = new Hashtable<>();
	/**
	 * Open and close events reach their stream through this table, so both tables are updated
	 * together.
	 */
	private final Map<String, String> streamIdsToUrl = new Hashtable<>();
	private final SSLContext sslContextStreaming;

	public StreamManager(SYRAZODriverManagementServiceAccess driverManagmentServiceAccess,
			SSLContext sslContextStreaming, String boxId, String remoteAccessServerApiUrl, SSLContext sslContextStreamApi) {
		this.driverManagmentServiceAccess = Validate.notNull(driverManagmentServiceAccess,
				"driverManagmentServiceAccess must not be null");
		// null for a plain ws: stream URL (SSLContextFactory); the streamers then connect without TLS
		this.sslContextStreaming = sslContextStreaming;
		remoteAccessApiClient = new RemoteAccessServerRestClient(boxId, remoteAccessServerApiUrl, sslContextStreamApi);
	}

	private synchronized void addStream(DriverDataStreamRegistered event) {
		// A repeated registration for a known URI keeps the existing Stream and leaves the
		// identifier mapping untouched.
		if (!streams.containsKey(event.getURI())) {
			String streamIdentifier = event.getStreamIdentifier();
			streamIdsToUrl.put(streamIdentifier, event.getURI());
			streams.put(event.getURI(), new Stream(event, this.sslContextStreaming));
		}
	}

	private synchronized void removeStream(DriverDataStreamUnregistered event) {
		streams.remove(event.getURI());
		streamIdsToUrl.remove(event.getStreamIdentifier());
	}

	/**
	 * Returns corresponding stream for given local stream URL. E.g. /drivers/stream/192.168.1.100
	 * 
	 * @param localStreamUrl
	 * @return Stream
	 * @throws RemoteAccessStreamingException
	 *             if no stream exists for local stream URL.
	 */
	public final synchronized Stream getStreamForLocalUrl(String localStreamUrl) throws RemoteAccessStreamingException {
		Stream stream = streams.get(localStreamUrl);

		if (stream == null) {
			throw new RemoteAccessStreamingException("Stream does not exist for : " + localStreamUrl);
		}

		return stream;
	}

	@Override
	protected final void registered(DriverDataStreamRegistered event) {
		LOGGER.debug("Registered stream : {} {}", event.getStreamIdentifier(), event.getURI());
		addStream(event);
		// Called even for a repeated registration; REST failures are only logged inside the
		// client, so registration goes on when the server is unreachable.
		remoteAccessApiClient.enableStreamingOnServer(event.getURI());
		super.registered(event);
	}

	@Override
	protected final void unregistered(DriverDataStreamUnregistered event) {
		LOGGER.debug("Unregistered stream : {} {}", event.getStreamIdentifier(), event.getURI());
		// Must run before removeStream, because it looks the stream up in the table that
		// removeStream clears; in reverse order the streamer would not be stopped here.
		stopStreaming(event.getURI());
		removeStream(event);
		remoteAccessApiClient.releaseStreamingOnServer(event.getURI());
		super.unregistered(event);
	}

	@Override
	protected final void opened(DriverDataStreamOpened event) {
		super.opened(event);
		LOGGER.debug("Got DriverDataStreamOpened for stream : {}, instance : {}", event.getStreamIdentifier(),
				event.getStreamInstanceIdentifier());
		String streamIdentifier = event.getStreamIdentifier();
		// An event for an identifier that was never registered, or already unregistered, is logged
		// and ignored.
		String localStreamUrl = streamIdsToUrl.get(streamIdentifier);

		if (localStreamUrl == null) {
			LOGGER.error("No localStreamUrl for identifier : {}", streamIdentifier);
			return;
		}

		Stream stream = streams.get(localStreamUrl);

		if (stream == null) {
			LOGGER.error("No stream for local URL : {}", localStreamUrl);
			return;
		}

		stream.onDriverStreamOpenedEvent(event);
	}

	@Override
	protected final void closed(DriverDataStreamClosed event) {
		super.closed(event);
		LOGGER.debug("Got DriverDataStreamClosed for stream : {}, instance : {}", event.getStreamIdentifier(),
				event.getStreamInstanceIdentifier());
		String streamIdentifier = event.getStreamIdentifier();
		String localStreamUrl = streamIdsToUrl.get(streamIdentifier);

		if (localStreamUrl == null) {
			LOGGER.error("No localStreamUrl for identifier : {}", streamIdentifier);
			return;
		}

		Stream stream = streams.get(localStreamUrl);

		if (stream == null) {
			LOGGER.error("No stream for local URL : {}", localStreamUrl);
			return;
		}

		// The stream decides whether this was the last open instance and stops streaming if so.
		stream.onDriverStreamClosedEvent(event);
	}

	/**
	 * Stops streaming for specific local endpoint.
	 * 
	 * @param localStreamUrl
	 */
	private synchronized void stopStreaming(String localStreamUrl) {
		Stream stream = streams.get(localStreamUrl);

		if (stream != null) {
			stream.stopStreaming();
		} else {
			LOGGER.error("Did not found a stream for local URL : {}", localStreamUrl);
		}
	}

	@Override
	public final synchronized void onConnectedToRemoteAccessServer() {
		// Re-enables every registered stream URI after each connection; a failure for one URI is
		// logged by the client and the loop goes on.
		for (String streamUrl : streams.keySet()) {
			remoteAccessApiClient.enableStreamingOnServer(streamUrl);
		}
	}

	@Override
	public final void onNewHccSessionIdInUse(String sid) {
		Validate.notNull(sid, "sid must not be null");
		// Subscribes this manager as a driver data stream observer under the given session id.
		driverManagmentServiceAccess.addDriverDataStreamObserver(this, sid);
		LOGGER.debug("Registered DriverDataStreamObserver for SID : {}", sid);
	}

}
