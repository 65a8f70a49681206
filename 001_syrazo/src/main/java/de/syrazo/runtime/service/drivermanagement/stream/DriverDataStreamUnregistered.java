package de.syrazo.runtime.service.drivermanagement.stream;

/**
 * An event indicating that a data stream is no more registered
 */
public final class DriverDataStreamUnregistered extends DataStreamRegistrationEvent {
	/**
	 * Instantiates a new data stream unregistered event.
	 * 
	 * @param driverStreamIdentifier
	 *            The identifier of the data stream to which this event is related
	 * @param streamURI
	 *            The URI of the data stream that was unregistered
	 */
	public DriverDataStreamUnregistered(String driverStreamIdentifier, String streamURI) {
		// Both arguments must be non-null, or IllegalArgumentException is thrown by the
		// superclasses.
		super(driverStreamIdentifier, streamURI);
	}
}
