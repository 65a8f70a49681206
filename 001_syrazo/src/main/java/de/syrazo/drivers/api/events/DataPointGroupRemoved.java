package de.syrazo.drivers.api.events;

import de.syrazo.drivers.api.DataPointGroupIdentifier;

/**
 * This event gets published whenever a data point group was removed at the SYRAZO system.
 */
public final class DataPointGroupRemoved extends DataPointGroupEvent {

	/**
	 * Carries the identifier of the group that was removed.
	 */
	public DataPointGroupRemoved(DataPointGroupIdentifier identifier) {
		super(identifier);
	}

}
