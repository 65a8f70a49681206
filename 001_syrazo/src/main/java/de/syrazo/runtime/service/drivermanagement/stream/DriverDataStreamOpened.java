package de.syrazo.runtime.service.drivermanagement.stream;

/**
 * An event indicating that a data stream is opened
 */
public final class DriverDataStreamOpened extends DataStreamInstanceEvent {
	/**
	 * Instantiates a new data stream opened event.
	 * 
	 * @param driverStreamIdentifier
	 *            The identifier of the data stream to which this event is related
	 * @param streamCallerIdentifier
	 *            The identifier of the caller that opened the data stream
	 * @param instanceIdentifier
	 *            The identifier of the instance that opened the data stream (may be "friendly name/element path" or driver instance identifier)
	 */
	public DriverDataStreamOpened(String driverStreamIdentifier, String streamCallerIdentifier, String instanceIdentifier) {
		// All three identifiers must be non-null; otherwise the superclass constructors throw
		// IllegalArgumentException.
		super(driverStreamIdentifier, streamCallerIdentifier, instanceIdentifier);
	}
}
