package de.syrazo.runtime.service.drivermanagement.stream;

/**
 * An event related to the registration or unregistration of a data stream by a driver instance
 */
public abstract class DataStreamRegistrationEvent extends DriverDataStreamEvent {
	/**
	 * Never null; it may differ from the stream identifier when the URI was requested in relative
	 * form.
	 */
	private final String uri;

	/**
	 * Instantiates a new event.
	 * 
	 * @param driverStreamIdentifier
	 *            The identifier of the data stream to which this event is related
	 * @param streamURI
	 *            The identifier of the data stream to which this event is related (may not be equal to "driverStreamIdentifier" if the data stream URI is requested relative)
	 */
	DataStreamRegistrationEvent(String driverStreamIdentifier, String streamURI) {
		// The stream identifier is checked first by the superclass, then the URI.
		super(driverStreamIdentifier);

		if (streamURI == null)
			throw new IllegalArgumentException("'streamURI' argument must not be null");

		this.uri = streamURI;
	}

	/**
	 * Returns the URI of the data stream for which this event occurred.
	 * If this is an event from a driver instance in a driver manager, the
	 * URI can be interpreted by its local stream controller.
	 * 
	 * @return The URI of the data stream for which this event occurred
	 */
	public final String getURI() {
		return this.uri;
	}
}
