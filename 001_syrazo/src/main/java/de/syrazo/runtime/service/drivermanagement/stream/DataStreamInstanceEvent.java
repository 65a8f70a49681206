package de.syrazo.runtime.service.drivermanagement.stream;

/**
 * An event related to the usage of a data stream
 */
public abstract class DataStreamInstanceEvent extends DriverDataStreamEvent {
	/**
	 * Both identifiers are never null, as enforced by the constructor.
	 */
	private final String callerIdentifier;
	private final String streamInstanceIdentifier;

	/**
	 * Instantiates a new data stream instance event.
	 * 
	 * @param driverStreamIdentifier
	 *            The identifier of the data stream to which this event is related
	 * @param streamCallerIdentifier
	 *            The identifier of the caller that opened the data stream
	 * @param instanceIdentifier
	 *            The identifier of the instance that opened the data stream (may be driver instance identifier or pseudo instance identifier)
	 */
	DataStreamInstanceEvent(String driverStreamIdentifier, String streamCallerIdentifier, String instanceIdentifier) {
		// The stream identifier is checked by the superclass first, so a null there is reported
		// before a null caller or instance identifier.
		super(driverStreamIdentifier);

		// The constructor is package-private, so only the opened and closed events in this package
		// can extend this class.
		if (streamCallerIdentifier == null)
			throw new IllegalArgumentException("'streamCallerIdentifier' argument must not be null");
		if (instanceIdentifier == null)
			throw new IllegalArgumentException("'instanceIdentifier' argument must not be null");

		this.callerIdentifier = streamCallerIdentifier;
		this.streamInstanceIdentifier = instanceIdentifier;
	}

	/**
	 * Returns the identifier of the caller that opened the data stream.
	 * 
	 * @return The identifier of the caller that opened the data stream
	 */
	public final String getCallerIdentifier() {
		return this.callerIdentifier;
	}

	/**
	 * Returns the identifier of the instance that opened the data stream.
	 * 
	 * @return The identifier of the instance that opened the data stream
	 */
	public final String getStreamInstanceIdentifier() {
		return this.streamInstanceIdentifier;
	}
}
