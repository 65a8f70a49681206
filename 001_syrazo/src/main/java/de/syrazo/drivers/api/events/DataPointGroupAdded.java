package de.syrazo.drivers.api.events;

import de.syrazo.drivers.api.DataPointGroupIdentifier;

/**
 * This event gets published whenever a data point group was added.
 */
public final class DataPointGroupAdded extends DataPointGroupEvent {

	/**
	 * Carries the identifier of the group that was added.
	 */
	public DataPointGroupAdded(DataPointGroupIdentifier identifier) {
		super(identifier);
	}

}
