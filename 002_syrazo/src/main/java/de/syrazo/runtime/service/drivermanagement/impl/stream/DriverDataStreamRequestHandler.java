/*
 * Serves one driver data stream over HTTP and reports to a notifier when its input streams are
 * taken up by a caller and when they are closed again. Each request gets a response object that
 * opens a fresh input stream from the data stream when its content stream is fetched. An observer
 * on the data stream turns opened and closed events into moves of a small per-input-stream state
 * machine (closed, opened, requested), which is kept in a map keyed by the InputStream instance.
 * Notifications are sent only on the move from opened to requested and on closing from requested.
 */
package de.syrazo.runtime.service.drivermanagement.impl.stream;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.AbstractHTTPRequestHandler;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStreamResponse;
import de.syrazo.drivers.api.stream.DataInputStreamClosed;
import de.syrazo.drivers.api.stream.DataInputStreamEvent;
import de.syrazo.drivers.api.stream.DataInputStreamOpened;
import de.syrazo.drivers.api.stream.DataStream;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamClosed;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamOpened;
import de.syrazo.runtime.service.drivermanagement.stream.impl.DataStreamNotifierControl;
import de.syrazo.utilities.observer.Observer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class DriverDataStreamRequestHandler extends AbstractHTTPRequestHandler {

    /**
     * Response whose body is only ever delivered as a stream; it keeps the request so the session
     * token can be copied into the response headers.
     */
    private final static class DriverDataStreamResponse implements
		    IOLITEHTTPStreamResponse {

		private static final Logger LOG = LoggerFactory
				.getLogger(DriverDataStreamResponse.class);
	
		private final DataStream stream;
		private final IOLITEHTTPRequest request;
	
		DriverDataStreamResponse(final DataStream dataStream,
				final IOLITEHTTPRequest httpRequest) {
		    this.stream = dataStream;
		    this.request = httpRequest;
		}
	
		@Override
		public byte[] getContent() {
		    // The byte-array form is refused outright, so any caller must use getContentStream().
		    LOG.error("getContent() called but getContentStream() should have been called.");
		    throw new UnsupportedOperationException("getContent() called but getContentStream() should have been called");
		}
	
		@Override
		public InputStream getContentStream() throws IOException {
		    // Every call opens a new input stream on the data stream; the data stream's opened and
		    // closed events for it then reach the observer in the constructor.
		    return this.stream.openInputStream();
		}
	
		@Override 
		public String getContentType() {
		    return this.stream.getContentType();
		}
	
		@Override
		public Map<String, String> getCookies() {
		    return Collections.emptyMap();
		}
	
		@Override
		public Map<String, String> getHeaderKeyValuePairs() {
		    Map<String, String> header = new HashMap<>();
		    header.put("Content-Type", this.getContentType());
		    // Without a session token the Authorization header is left out and only an error is
		    // logged; the response is still sent.
		    if (this.request.getSessionToken() != null) {
		    	header.put("Authorization",
		    			this.request.getSessionToken());
		    } else {
				LOG.error("No session token in camera request");
			}
	
		    return header;
		}
	
		@Override
		public int getHTTPStatus() {
		    return HTTPStatus.OK.code;
		}
	
	}

    /**
     * Start and end state, shared as one instance because it holds no data.
     */
    private static final class ClosedInputStream implements StatefulInputStream {

	static final StatefulInputStream INSTANCE = new ClosedInputStream();

	@Override
	public StatefulInputStream close() {
	    // Closing an already closed stream keeps it closed, so a repeated close does nothing.
	    return this;
	}

	@Override
	public StatefulInputStream open(final DataInputStreamOpened event,
			final DataStreamNotifierControl notifierControl) {
	    return new OpenedInputStream(event, notifierControl);
	}

	@Override
	public StatefulInputStream requested(final String callerIdentifier, final String sessionToken) {
	    // Unlike the other refusals this is an unchecked exception, so code that only catches
	    // InputStreamException will not catch it.
	    throw new IllegalStateException("Input stream is closed");
	}
    }

    private static final class InputStreamException extends Exception {

	private static final long serialVersionUID = 9164721942716353562L;

	InputStreamException(final @Nullable String message) {
	    super(message);
	}
    }

    /**
     * State after the data stream reports an input stream as opened but before a caller has taken
     * it up.
     */
    private static final class OpenedInputStream implements StatefulInputStream {

	private final DataInputStreamOpened openedEvent;
	private final DataStreamNotifierControl notifier;

	OpenedInputStream(final DataInputStreamOpened event,
			final DataStreamNotifierControl notifierControl) {
	    if (event == null) {
		throw new IllegalArgumentException("'event' argument must not be null");
	    }
	    if (notifierControl == null) {
		throw new IllegalArgumentException("'notifierControl' argument must not be null");
	    }
	    this.openedEvent = event;
	    this.notifier = notifierControl;
	}

	@Override
	public StatefulInputStream close() {
	    // No closed notification is sent here, because no opened notification was sent for this
	    // stream either.
	    return ClosedInputStream.INSTANCE;
	}

	@Override
	public StatefulInputStream open(final DataInputStreamOpened event,
			final DataStreamNotifierControl notifierControl) 
		throws InputStreamException {
	    throw new InputStreamException("Input stream already open");
	}

	@Override
	public StatefulInputStream requested(final String callerIdentifier, final String sessionToken) {
	    // Combines the data stream's identifiers from the opened event with the identifier of the
	    // caller.
	    DriverDataStreamOpened driverDataStreamOpened = new DriverDataStreamOpened(
		    this.openedEvent.getDataStreamIdentifier(),
		    callerIdentifier,
		    this.openedEvent.getInputStreamIdentifier());
	    // The next state is built first, so a rejected session token stops the opened notification.
	    StatefulInputStream requestedState = new RequestedInputStream(driverDataStreamOpened, this.notifier, sessionToken);
	    this.notifier.notify(driverDataStreamOpened, sessionToken);
	    return requestedState;
	}
    }

    /**
     * State after a caller has taken up the stream; it holds what is needed to send the matching
     * closed notification.
     */
    private static final class RequestedInputStream implements StatefulInputStream {

	private final DriverDataStreamOpened openedEvent;
	private final DataStreamNotifierControl notifier;
	private final String sessionIdentifier;

	RequestedInputStream(final DriverDataStreamOpened event,
			final DataStreamNotifierControl notifierControl, 
			final String sessionToken) {
	    if (event == null) {
		throw new IllegalArgumentException("'event' argument must not be null");
	    }
	    if (notifierControl == null) {
		throw new IllegalArgumentException("'notifierControl' argument must not be null");
	    }
	    if (sessionToken == null) {
		throw new IllegalArgumentException("'sessionToken' argument must not be null");
	    }
	    this.openedEvent = event;
	    this.notifier = notifierControl;
	    this.sessionIdentifier = sessionToken;
	}

	@Override
	public StatefulInputStream close() {
	    // The closed notification reuses the stream, caller and instance identifiers and the
	    // session token of the earlier opened notification, so both notifications describe the
	    // same stream.
	    this.notifier.notify(new DriverDataStreamClosed(
		    this.openedEvent.getStreamIdentifier(),
		    this.openedEvent.getCallerIdentifier(),
		    this.openedEvent.getStreamInstanceIdentifier()),
		    this.sessionIdentifier);
	    return ClosedInputStream.INSTANCE;
	}

	@Override
	public StatefulInputStream open(final DataInputStreamOpened event, final DataStreamNotifierControl notifierControl)
		throws InputStreamException {
	    // A second open or request while requested is refused; close() is the only way out of this
	    // state.
	    throw new InputStreamException("Input stream is already requested");
	}

	@Override
	public StatefulInputStream requested(final String callerIdentifier, final String sessionToken) throws InputStreamException {
	    throw new InputStreamException("Input stream is already requested");
	}
    }

    /**
     * State of an input stream: closed, opened or requested.
     */
    private interface StatefulInputStream {

	StatefulInputStream close() throws InputStreamException;

	StatefulInputStream open(final DataInputStreamOpened event, final DataStreamNotifierControl notifierControl)
		throws InputStreamException;

	StatefulInputStream requested(final String callerIdentifier, final String sessionToken) throws InputStreamException;

    }

    /**
     * Holds the current state of one input stream and replaces it with what each transition
     * returns, with the methods synchronized so transitions on one stream happen one at a time.
     */
    private static final class StatefulInputStreamContext implements StatefulInputStream {

	private StatefulInputStream state = ClosedInputStream.INSTANCE;

	StatefulInputStreamContext() {
	    // NO-OP
	}

	@Override
	public synchronized StatefulInputStream close() throws InputStreamException {
	    // If the transition throws, the assignment is skipped and the previous state stays in
	    // place.
	    this.state = this.state.close();
	    return this.state;
	}

	@Override
	public synchronized StatefulInputStream open(final DataInputStreamOpened event, final DataStreamNotifierControl notifierControl)
		throws InputStreamException {
	    this.state = this.state.open(event, notifierControl);
	    return this.state;
	}

	@Override
	public synchronized StatefulInputStream requested(final String callerIdentifier, final String sessionToken) throws InputStreamException {
	    this.state = this.state.requested(callerIdentifier, sessionToken);
	    return this.state;
	}

    }

    private static final Logger LOGGER = LoggerFactory
				.getLogger(DriverDataStreamRequestHandler.class);

    private final DataStream driverDataStream;
    private final DataStreamNotifierControl notifier;
    /**
     * One state context per InputStream instance, created on its opened event and removed on its
     * closed event.
     */
    private final Map<InputStream, StatefulInputStream> streams;


    /**
     * Constructs a new instance of this class.
     *
     * @param dataStream
     *            {@link DataStream}
     * 
     * @param notifierControl
     * 		  Notification of opened / closed input streams
     * 
     * @throws NullPointerException
     *             if dataStream is null
     */
    DriverDataStreamRequestHandler(@Nonnull final DataStream dataStream, 
    							   @Nonnull final DataStreamNotifierControl notifierControl) {
		Validate.notNull(dataStream, "'dataStream' must not be null");
		Validate.notNull(notifierControl, "'notifierControl' must not be null");
		this.streams = new Hashtable<>();
		this.driverDataStream = dataStream;
		this.notifier = notifierControl;
		// Events other than opened and closed are ignored.
		this.driverDataStream.addObserver(new Observer<DataInputStreamEvent>() {

		    @Override
		    public void notify(final DataInputStreamEvent event) {
				if (event instanceof DataInputStreamClosed) {
				    DriverDataStreamRequestHandler.this.process((DataInputStreamClosed) event);
				}
				else if (event instanceof DataInputStreamOpened) {
				    DriverDataStreamRequestHandler.this.process((DataInputStreamOpened) event);
				}
		    }
	    });
    }

    @Override
    public void handlerRemoved(@Nonnull final String mapping,
		    final EntityIdentifier callerEntityID) {
		// explicitly ignored
    }

    @Override
    protected IOLITEHTTPResponse handleRequestHook(
	    final IOLITEHTTPRequest request,
	    final EntityIdentifier callerEntityID, final String subPath) {
		return new DriverDataStreamResponse(this.driverDataStream, request);
    }

    /**
     * Returns the existing context for this input stream, or creates and stores a closed one, so
     * the first opened event always finds a state to move.
     */
    private StatefulInputStream getState(final InputStream inputStream) {
		if (inputStream == null) {
		    throw new IllegalArgumentException("'inputStream' argument must not be null");
		}
		StatefulInputStream stream;
		// The lookup and insert must happen together; otherwise two threads could each create a
		// context for the same stream and one would be lost.
		synchronized (this.streams) {
			StatefulInputStream inputStreamState = streams.get(inputStream);
			if (inputStreamState == null) {
			    inputStreamState = new StatefulInputStreamContext();
			    this.streams.put(inputStream, inputStreamState);
			}
			stream = inputStreamState;
		}
		return stream;
    }

    private void process(@Nonnull final DataInputStreamClosed event) {
		try {
			// The entry is removed before closing, so even if the close transition fails the
			// stream is no longer tracked.
			final StatefulInputStream state = this.streams.remove(event.getInputStream());
			if (state == null) {
				LOGGER.error("Received {} for unknown input stream instance of data stream '{}'",
						DataInputStreamClosed.class.getSimpleName(),
						this.driverDataStream.getName());
			    return;
			}
			// From requested this sends the closed notification; from opened or closed it sends
			// nothing.
			state.close();
			LOGGER.debug("Processed close event of input stream for '{}'", this.driverDataStream.getName());
		} catch (InputStreamException e) {
			LOGGER.error("Failed to process {} of input stream for '{}' due to error: {}",
					event.getClass().getSimpleName(),
					this.driverDataStream.getName(), e.getMessage(), e);
		}
    }

    private void process(@Nonnull final DataInputStreamOpened event) {
		try {
			// A second opened event for the same input stream is refused by the opened or
			// requested state and only logged below.
			getState(event.getInputStream()).open(event, this.notifier);
		} catch (InputStreamException e) {
			LOGGER.error("Failed to process {} of input stream for '{}' due to error: {}",
					event.getClass().getSimpleName(),
					this.driverDataStream.getName(), e.getMessage(), e);
		}
    }
}
