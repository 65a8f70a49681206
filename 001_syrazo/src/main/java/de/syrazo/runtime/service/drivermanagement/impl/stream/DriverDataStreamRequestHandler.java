package de.syrazo.runtime.service.drivermanagement.impl.stream;

import de.syrazo.backport.java.util.Collections;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The DriverDataStreamRequestHandler implements the HTTP request handler for {@link DataStream} objects.
 * 
 */
public class DriverDataStreamRequestHandler extends AbstractHTTPRequestHandler {

    /**
     * Initial and final state, shared by all streams. Only an open event leaves it, and a request
     * while closed is a programming error.
     */
    private static final class ClosedInputStream implements StatefulInputStream {

        static final StatefulInputStream INSTANCE = new ClosedInputStream();

        @Override
        public StatefulInputStream close() {
            return this;
        }

        @Override
        public StatefulInputStream open(DataInputStreamOpened event, DataStreamNotifierControl notifierControl) throws InputStreamException {
            return new OpenedInputStream(event, notifierControl);
        }

        @Override
        public StatefulInputStream requested(String callerIdentifier, String sessionToken) {
            // Thrown unchecked instead of as an InputStreamException, so it is not caught by
            // requested() in the handler and reaches the caller.
            throw new IllegalStateException("Input stream is closed");
        }
    }

    /**
     * HTTP response which returns an input stream. It gets data by taking them directly from a {@link DataStream}
     * object.
     * 
     */
    private static final class DriverDataStreamResponse implements IOLITEHTTPStreamResponse {

        /**
         * The logger instance.
         */
        private static final Logger LOG = LoggerFactory.getLogger(DriverDataStreamResponse.class);

        /**
         * Data stream to be serialized as response.
         */
        private final DataStream stream;

        /**
         * Kept so the response can pass the request's session token on as the Authorization
         * header.
         */
        private final IOLITEHTTPRequest request;

        /**
         * Creates a new response instance for the specified stream.
         * 
         * @param dataStream
         *            data stream to be serialized
         * @param httpRequest HTTP request providing the session token of the response
         */
        DriverDataStreamResponse(DataStream dataStream, IOLITEHTTPRequest httpRequest) {
            this.stream = dataStream;
            this.request = httpRequest;
        }

        @Override
        public byte[] getContent() {
            LOG.error("getContent() called but getContentStream() should have been called.");
            // Stream responses must be read through getContentStream(); returning a buffered copy
            // is not supported.
            throw new UnsupportedOperationException("getContent() called but getContentStream() should have been called");
        }

        @Override
        public InputStream getContentStream() throws IOException {
            // Each call opens a new input stream on the data stream, which in turn triggers an
            // open event on the handler's observer.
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
            final Map<String, String> header = new HashMap<String, String>();
            // set the correct content type (e.g., image/jpeg)
            header.put("Content-Type", this.getContentType());
            // A missing session token only logs; the response is still sent without an
            // Authorization header.
            if (this.request.getSessionToken() != null) {
                header.put("Authorization", this.request.getSessionToken());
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
     * Exception in case an invalid state transition occurs.
     * 
     */
    private static final class InputStreamException extends Exception {

        private static final long serialVersionUID = 9164721942716353562L;

        InputStreamException(String message) {
            super(message);
        }
    }

    /**
     * State after the driver reports an opened input stream but before any caller has requested
     * it. Closing from here sends no close notification, because no open notification was sent.
     */
    private static final class OpenedInputStream implements StatefulInputStream {

        private final DataInputStreamOpened openedEvent;

        private final DataStreamNotifierControl notifier;

        OpenedInputStream(DataInputStreamOpened event, DataStreamNotifierControl notifierControl) {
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
            return ClosedInputStream.INSTANCE;
        }

        @Override
        public StatefulInputStream open(DataInputStreamOpened event, DataStreamNotifierControl notifierControl) throws InputStreamException {
            throw new InputStreamException("Input stream already open");
        }

        @Override
        public StatefulInputStream requested(String callerIdentifier, String sessionToken) {
            // pass open event and trigger respective notifications
            DriverDataStreamOpened driverDataStreamOpened = new DriverDataStreamOpened(
                    this.openedEvent.getDataStreamIdentifier(),
                    callerIdentifier,
                    this.openedEvent.getInputStreamIdentifier());
            // The opened notification goes out only once a caller is known, and it is scoped to
            // the caller's session token.
            StatefulInputStream requestedState = new RequestedInputStream(driverDataStreamOpened, this.notifier, sessionToken);
            this.notifier.notify(driverDataStreamOpened, sessionToken);

            return requestedState;
        }
    }

    /**
     * State after a caller requested the stream. Only here does close notify observers, so every
     * opened notification gets exactly one matching closed notification.
     */
    private static final class RequestedInputStream implements StatefulInputStream {

        private final DriverDataStreamOpened openedEvent;

        private final DataStreamNotifierControl notifier;

        private final String sessionIdentifier;

        RequestedInputStream(DriverDataStreamOpened event, DataStreamNotifierControl notifierControl, String sessionToken) {
            if (event == null) {
                throw new IllegalArgumentException("'event' argument must not be null");
            }
            if (notifierControl == null) {
                throw new IllegalArgumentException("'notifierControl' argument must not be null");
            }
            if (sessionToken == null) {
                // The session token is required because the closed notification must be sent to
                // the same session as the opened one.
                throw new IllegalArgumentException("'sessionToken' argument must not be null");
            }

            this.openedEvent = event;
            this.notifier = notifierControl;
            this.sessionIdentifier = sessionToken;
        }

        @Override
        public StatefulInputStream close() {
            // pass close event and trigger respective notifications
            this.notifier.notify(
                    new DriverDataStreamClosed(
                            this.openedEvent.getStreamIdentifier(),
                            this.openedEvent.getCallerIdentifier(),
                            this.openedEvent.getStreamInstanceIdentifier()),
                    this.sessionIdentifier);

            return ClosedInputStream.INSTANCE;
        }

        @Override
        public StatefulInputStream open(DataInputStreamOpened event, DataStreamNotifierControl notifierControl) throws InputStreamException {
            throw new InputStreamException("Input stream is already requested");
        }

        @Override
        public StatefulInputStream requested(String callerIdentifier, String sessionToken) throws InputStreamException {
            throw new InputStreamException("Input stream is already requested");
        }
    }

    /**
     * Lock controlling access to the state of an (opened / closed) {@link InputStream}.
     * 
     */
    private static final class StatefulInputStreamContext implements StatefulInputStream {

        /**
         * Holds the current state and swaps it on each transition. Methods are synchronized so
         * events from the driver and from HTTP requests cannot interleave for one stream.
         */
        private StatefulInputStream state = ClosedInputStream.INSTANCE;

        StatefulInputStreamContext() {
            super();
        }

        @Override
        public synchronized StatefulInputStream close() throws InputStreamException {
            // If the transition throws, the field is not reassigned and the old state stays in
            // place.
            this.state = this.state.close();
            return this.state;
        }

        @Override
        public synchronized StatefulInputStream open(DataInputStreamOpened event, DataStreamNotifierControl notifierControl) throws InputStreamException {
            this.state = this.state.open(event, notifierControl);
            return this.state;
        }

        @Override
        public synchronized StatefulInputStream requested(String callerIdentifier, String sessionToken) throws InputStreamException {
            this.state = this.state.requested(callerIdentifier, sessionToken);
            return this.state;
        }
    }

    /**
     * The logger instance.
     */
    static final Logger LOGGER = LoggerFactory.getLogger(DriverDataStreamRequestHandler.class);

    /**
     * Data stream instance for which this request handler is created.
     */
    private final DataStream driverDataStream;

    /**
     * Component for notifying observers registered to the runtime.
     */
    private final DataStreamNotifierControl notifier;

    /**
     * Map for tracking the current state of a stream.
     */
    private final Map<InputStream, StatefulInputStream> streams = new Hashtable<InputStream, StatefulInputStream>();

    /**
     * Creates a new request handler instance for the specified data stream, and registers an observer for input
     * stream events with the passed data stream.
     * 
     * @param dataStream
     *            data stream to be handled
     * @param notifierControl
     *            component for notifying observers registered to the runtime
     */
    public DriverDataStreamRequestHandler(DataStream dataStream,
            DataStreamNotifierControl notifierControl) {
        super();

        if (dataStream == null) {
            throw new IllegalArgumentException("'dataStream' argument must not be null");
        }
        if (notifierControl == null) {
            throw new IllegalArgumentException("'notifierControl' argument must not be null");
        }

        this.driverDataStream = dataStream;
        this.notifier = notifierControl;
        // Translates the data stream's input stream events into state transitions; other event
        // types are ignored.
        this.driverDataStream.addObserver(new Observer<DataInputStreamEvent>() {
            @Override
            public void notify(DataInputStreamEvent event) {
                if (event instanceof DataInputStreamClosed) {
                    DriverDataStreamRequestHandler.this.process((DataInputStreamClosed) event);
                } else if (event instanceof DataInputStreamOpened) {
                    DriverDataStreamRequestHandler.this.process((DataInputStreamOpened) event);
                }
            }
        });
    }

    @Override
    public void handlerRemoved(String mapping, EntityIdentifier callerEntityID) {
    }

    @Override
    protected IOLITEHTTPResponse handleRequestHook(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
        // create new instance for the current request
        return new DriverDataStreamResponse(this.driverDataStream, request);
    }

    /**
     * Process close event received for an input stream.
     * 
     * @param event close event of the input stream
     */
    void process(DataInputStreamClosed event) {
        try {
            // The entry is removed before the transition, so a stream's state is dropped even if
            // closing fails.
            StatefulInputStream state = this.streams.remove(event.getInputStream());
            if (state == null) {
                LOGGER.error("Received {} for unknown input stream instance of data stream '{}'", DataInputStreamClosed.class.getSimpleName(),
                        this.driverDataStream.getName());
                return;
            }

            // A closed notification is sent only if the stream had been requested.
            state.close();
            LOGGER.debug("Processed close event of input stream for '{}'", this.driverDataStream.getName());
        } catch (InputStreamException e) {
            LOGGER.error("Failed to process {} of input stream for '{}' due to error: {}", event.getClass().getSimpleName(), this.driverDataStream
                    .getName(), e.getMessage(), e);
        }
    }

    /**
     * Process open event received for an input stream.
     * 
     * @param event open event of the input stream
     */
    void process(DataInputStreamOpened event) {
        try {
            // getState creates an entry if none exists, so an open event for an unseen stream
            // starts it in the closed state.
            StatefulInputStream state = this.getState(event.getInputStream());
            // A second open for the same stream throws InputStreamException, which is logged and
            // leaves the state unchanged.
            state.open(event, this.notifier);
        } catch (InputStreamException e) {
            LOGGER.error("Failed to process {} of input stream for '{}' due to error: {}", event.getClass().getSimpleName(), this.driverDataStream
                    .getName(), e.getMessage(), e);
        }
    }

    /**
     * Process opened request event received for an input stream.
     * 
     * @param inputStream requested input stream
     * @param callerIdentifier identifier of the caller of the request
     * @param sessionToken session token of the request
     */
    void requested(InputStream inputStream, String callerIdentifier, String sessionToken) {
        try {
            // If a request comes for a stream that has no state yet, getState creates a closed
            // one, and requested() then throws IllegalStateException, which is not caught here.
            StatefulInputStream state = this.getState(inputStream); 
            state.requested(callerIdentifier, sessionToken);
            LOGGER.debug("Input stream for '{}' has been requested", this.driverDataStream.getName());
        } catch (InputStreamException e) {
            LOGGER.error("Failed to process request of input stream for '{}' due to error: {}", this.driverDataStream.getName(), e.getMessage(),
                    e);
        }
    }

    private StatefulInputStream getState(InputStream inputStream) {
        if (inputStream == null) {
            throw new IllegalArgumentException("'inputStream' argument must not be null");
        }

        // Keeps get and put atomic, so two threads cannot each create a separate context for the
        // same stream.
        synchronized (this.streams) {
            StatefulInputStream inputStreamState = this.streams.get(inputStream);
            if (inputStreamState == null) {
                inputStreamState = new StatefulInputStreamContext();
                this.streams.put(inputStream, inputStreamState);
            }
            return inputStreamState;
        }
    }

    /**
     * State of an (opened / requested / closed) {@link InputStream}.
     * 
     */
    private static interface StatefulInputStream {

        /**
         * Closes the input stream, causing a state transition, or throws an {@link InputStreamException} if this
         * operation is not possible for the current state.
         * 
         * @return new state of the closable input stream.
         * @throws InputStreamException
         *             in case an invalid state transition occurs.
         */
        StatefulInputStream close() throws InputStreamException;

        /**
         * Opens the input stream, causing a state transition, or throws an {@link InputStreamException} if this
         * operation is not possible for the current state.
         * 
         * @return new state of the closable input stream
         * @throws InputStreamException
         *             in case an invalid state transition occurs.
         */
        StatefulInputStream open(DataInputStreamOpened event, DataStreamNotifierControl notifierControl) throws InputStreamException;
        
        /**
         * Requests the input stream, causing a state transition, or throws an {@link InputStreamException} if this
         * operation is not possible for the current state.
         * 
         * @return new state of the closable input stream
         * @throws InputStreamException
         *             in case an invalid state transition occurs.
         */
        StatefulInputStream requested(String callerIdentifier, String sessionToken) throws InputStreamException;

    }
}
