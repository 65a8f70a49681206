package de.syrazo.runtime.service.drivermanagement.stream;

/**
 * An event indicating that a data stream is registered
 */
public final class DriverDataStreamRegistered extends DataStreamRegistrationEvent {
	/**
	 * Instantiates a new data stream registered event.
	 * 
	 * @param driverStreamIdentifier
	 *            The identifier of the data stream to which this event is related
	 * @param streamURI
	 *            The URI of the data stream that was registered
	 */
	public DriverDataStreamRegistered(String driverStreamIdentifier, String streamURI) {
		// Both arguments must be non-null, or IllegalArgumentException is thrown.
		super(driverStreamIdentifier, streamURI);
	}
}
