package de.syrazo.runtime.service.drivermanagement.stream;

/**
 * The superclass for all events concerning driver data streams
 */
public abstract class DriverDataStreamEvent {
	/**
	 * Never null, and immutable for the life of the event.
	 */
	private final String streamIdentifier;

	/**
	 * Instantiates a new event.
	 * 
	 * @param driverStreamIdentifier
	 *            The identifier of the data stream to which this event is related
	 */
	DriverDataStreamEvent(String driverStreamIdentifier) {
		// Every event subtype goes through this check, so getStreamIdentifier never returns null.
		if (driverStreamIdentifier == null)
			throw new IllegalArgumentException("'driverStreamIdentifier' argument must not be null");

		this.streamIdentifier = driverStreamIdentifier;
	}

	/**
	 * Returns the identifier of the data stream to which this event is related.
	 * 
	 * @return The identifier of the data stream to which this event is related
	 */
	public final String getStreamIdentifier() {
		return this.streamIdentifier;
	}
}
