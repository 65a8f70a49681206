/*
 * Publishes driver data streams through an HTTP service. add creates a session token for each
 * known user, registers a request handler for the stream under a path built from its identifier,
 * and records that path. It then tells listeners the stream's URI. remove looks up the recorded
 * path, unregisters it and tells listeners the stream is gone. The stream-to-path map is the
 * shared state, and both methods lock on it, so remove finds a path only for a stream that add
 * registered earlier.
 */
package de.syrazo.runtime.service.drivermanagement.impl.stream;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.drivers.api.stream.DataStream;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamRegistered;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamUnregistered;
import de.syrazo.runtime.service.drivermanagement.stream.impl.DataStreamNotifierControl;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserSetProvider;

import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HTTPServiceBasedDataStreamManagement implements DataStreamManagement {
	
	@Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(HTTPServiceBasedDataStreamManagement.class);
	
	@Nonnull private final IOLITEHTTPServiceAccess httpService;
	/**
	 * Holds the path each registered stream was mapped under. remove needs it to know what to
	 * unregister. It is read and changed only inside synchronized blocks on itself.
	 */
	@Nonnull private final Map<DataStream, String> streamMappings = new HashMap<>();
	@Nonnull private final SYRAZOUserSetProvider users;
	@Nonnull private final DataStreamNotifierControl streamEventNotifier;
	
	public HTTPServiceBasedDataStreamManagement(@Nonnull IOLITEHTTPServiceAccess httpServiceAccess, @Nonnull SYRAZOUserSetProvider usersOfDataStreams, @Nonnull DataStreamNotifierControl dataStreamNotifierControl) {
		httpService = Validate.notNull(httpServiceAccess, "'httpServiceAccess' must not be null");
		users = Validate.notNull(usersOfDataStreams, "'usersOfDataStreams' must not be null");
		streamEventNotifier = Validate.notNull(dataStreamNotifierControl, "'dataStreamNotifierControl' must not be null");
	}

	@Nonnull
	@Override
	public String add(@Nonnull DataStream stream) {
		Validate.notNull(stream, "'stream' must not be null");
		
		synchronized (streamMappings) {
			
			// get user identifiers for which there exists a session token
			final Set<EntityIdentifier> usersWithSessionToken = new HashSet<>();
			// A user whose token cannot be generated is left out of the handler's user set, and
			// registration goes on for the rest.
			for (SYRAZOUser user : users.getUserSet()) {
				final UserIdentifier userIdentifier = user.getIdentifier();
				if (generateSessionToken(userIdentifier)) {
					usersWithSessionToken.add(userIdentifier);
				}
			}
			
			// register a request handlers for the data stream
			final String streamPath = String.format("stream_%s", stream.getIdentifier());
			
			try {
				// The path is "stream_" plus the stream identifier, so identifier 42 gives
				// "stream_42".
				final URI dataStreamURI = httpService.registerHandler(new DriverDataStreamRequestHandler(stream, streamEventNotifier), streamPath, usersWithSessionToken);
				LOGGER.debug("Registered data stream '{}' request handler under URI '{}'.", stream.getName(), dataStreamURI);
				// The entry is stored only after registerHandler succeeds. If registration fails,
				// no entry exists, and a later remove for that stream only logs a warning.
				streamMappings.put(stream, streamPath);
				streamEventNotifier.notify(new DriverDataStreamRegistered(stream.getIdentifier(), dataStreamURI.toString()));
				return dataStreamURI.toString();
			} catch (IOLITEHTTPServiceException e) {
				// The checked HTTP failure is rethrown as an unchecked exception with the cause
				// attached, so add has no checked exceptions in its signature.
				throw new IllegalStateException(String.format("Failed to register driver data stream request handler due to error in HTTP service: %s", e.getMessage()), e); 
			}
		}
	}

	@Override
	public void remove(@Nonnull DataStream stream) {
		Validate.notNull(stream, "'stream' must not be null");
		
		synchronized (streamMappings) {	
			// Removing the entry first returns the stored path. A null result means the stream was
			// never added or was already removed.
			final String streamMapping = streamMappings.remove(stream);
			if (streamMapping == null) {
				LOGGER.warn("Got remove call for stream '{}', for which no request handler mapping exists", stream.getName());
				return;
			}
			
			try {
				httpService.unregisterMapping(streamMapping);
				LOGGER.trace("Remove request handler mapping for stream '{}'", stream.getName());
			} catch (IOLITEHTTPServiceException e) {
				LOGGER.warn("Failed to remove request handler mapping '{}' for stream '{}' due to an error in HTTP service: {}", streamMapping, stream.getName(), e.getMessage());
			}
			// The unregistered event is sent even when unregisterMapping failed, because the map
			// entry is already gone and the stream counts as removed.
			streamEventNotifier.notify(new DriverDataStreamUnregistered(stream.getIdentifier(), streamMapping));
		}
		LOGGER.debug("Removed driver data stream '{}'", stream.getName());
	}
	
	private boolean generateSessionToken(UserIdentifier userIdentifier) {
		try {
			// Returns true on success. On failure it logs and returns false, so one user's failure
			// does not stop the loop in add.
			httpService.generateSessionToken(userIdentifier, Long.MAX_VALUE);
			return true;
		} catch (SessionTokenGenerationException e) {
			LOGGER.error("Failed to generate session token for '{}'", userIdentifier, e);
			return false;
		}
	}
}
