package de.syrazo.drivers.api.events;

import de.syrazo.drivers.api.DataPointIdentifier;

/**
 * {@link DataPointEvent} is the abstract base class of all data point events. Events are published when the data point manager operates on data points.
 */
public abstract class DataPointEvent extends SYRAZODriverEvent {

	private final DataPointIdentifier identifier;

	protected DataPointEvent(DataPointIdentifier dataPointIdentifier) {
		// The identifier is stored as given and is not checked, so it may be null.
		this.identifier = dataPointIdentifier;
	}

	/**
	 * Returns the data point identifier of the event.
	 * 
	 * @return the {@link DataPointIdentifier}.
	 */
	public final DataPointIdentifier getDataPointIdentifier() {
		// Final, so no subclass can report an identifier other than the one it was constructed
		// with.
		return identifier;
	}
}
