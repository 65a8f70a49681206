package de.syrazo.drivers.api.events;

import de.syrazo.drivers.api.DataPointIdentifier;

/**
 * This event gets published whenever a data point was added.
 */
public final class DataPointAdded extends DataPointEvent {

	/**
	 * Carries the identifier of the data point that was added.
	 */
	public DataPointAdded(DataPointIdentifier dataPointIdentifier) {
		super(dataPointIdentifier);
	}
}
