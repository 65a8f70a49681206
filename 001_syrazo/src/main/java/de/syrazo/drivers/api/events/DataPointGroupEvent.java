package de.syrazo.drivers.api.events;

import de.syrazo.drivers.api.DataPointGroupIdentifier;

/**
 * {@link DataPointGroupEvent} is the abstract base class of all group events. Group events are published when the data point manager operates on data point groups.
 */
public abstract class DataPointGroupEvent extends SYRAZODriverEvent {

	private final DataPointGroupIdentifier groupIdentifier;

	protected DataPointGroupEvent(DataPointGroupIdentifier identifier) {
		// The identifier is stored without any null check.
		this.groupIdentifier = identifier;
	}

	/**
	 * Returns the group identifier of the event.
	 * 
	 * @return the group identifier.
	 */
	public final DataPointGroupIdentifier getGroupIdentifier() {
		// Final, so every group event reports the identifier it was constructed with.
		return groupIdentifier;
	}
}
