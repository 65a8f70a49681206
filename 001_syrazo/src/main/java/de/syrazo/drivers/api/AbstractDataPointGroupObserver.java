/*
 * Turns a data point event into a call on one of three subclass hooks: added or removed for the
 * two known event types, unknownNotify for any other. Since notify is final, every hook call has
 * passed both null checks first.
 */
package de.syrazo.drivers.api;

import de.syrazo.drivers.api.events.DataPointAdded;
import de.syrazo.drivers.api.events.DataPointEvent;
import de.syrazo.drivers.api.events.DataPointRemoved;

public abstract class AbstractDataPointGroupObserver implements DataPointGroupObserver {

    @Override
    public final void notify(DataPointEvent event) {
        if (null == event) {
            throw new IllegalArgumentException("event argument must not be null");
        }
        DataPointIdentifier dataPointIdentifier = event.getDataPointIdentifier();
        // Rejected here so that added and removed never receive a null identifier.
        if (null == dataPointIdentifier) {
            throw new IllegalArgumentException("groupIdentifier must not be null");
        }
        if (event instanceof DataPointAdded) {
            added(dataPointIdentifier);
        } else if (event instanceof DataPointRemoved) {
            removed(dataPointIdentifier);
        } else {
            // Other event types get the whole event rather than just the identifier, so the
            // subclass can inspect it.
            unknownNotify(event);
        }
    }

    /**
     *
     * @param identifier the identifier of the added {@link DataPoint}
     */
    protected abstract void added(DataPointIdentifier identifier);

    /**
     *
     * @param identifier the identifier of the removed {@link DataPoint}
     */
    protected abstract void removed(DataPointIdentifier identifier);

    /**
     *
     * @param event the unknown event to process
     */
    protected abstract void unknownNotify(DataPointEvent event);
}
