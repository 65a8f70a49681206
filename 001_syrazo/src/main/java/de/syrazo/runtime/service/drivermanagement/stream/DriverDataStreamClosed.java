package de.syrazo.runtime.service.drivermanagement.stream;

/**
 * An event indicating that a data stream is no longer used
 */
public final class DriverDataStreamClosed extends DataStreamInstanceEvent {
	/**
	 * Instantiates a new data stream closed event.
	 * 
	 * @param driverStreamIdentifier
	 *            The identifier of the data stream to which this event is related
	 * @param streamCallerIdentifier
	 *            The identifier of the caller that closed the data stream
	 * @param instanceIdentifier
	 *            The identifier of the instance that closed the data stream (may be "friendly name/element path" or driver instance identifier)
	 */
	public DriverDataStreamClosed(String driverStreamIdentifier, String streamCallerIdentifier, String instanceIdentifier) {
		// All three identifiers must be non-null; otherwise the superclass constructors throw
		// IllegalArgumentException.
		super(driverStreamIdentifier, streamCallerIdentifier, instanceIdentifier);
	}
}
