package de.syrazo.drivers.api.events;

import de.syrazo.drivers.api.DataPointIdentifier;

/**
 * This event gets published whenever a data point was removed at the SYRAZO system.
 */
public final class DataPointRemoved extends DataPointEvent {

	/**
	 * Creates a new instance of this class using the provided data point identifier. 
	 * 
	 * @param dataPointIdentifier the identifier of the data point.
	 */
	public DataPointRemoved(DataPointIdentifier dataPointIdentifier) {
		// The identifier is passed through without a check, so getDataPointIdentifier may return
		// null.
		super(dataPointIdentifier);
	}
}
