/*
 * Routes each data point group event to a subclass hook: added or removed for the two known event
 * types, unknownNotify for anything else. Because notify is final and synchronized on the
 * observer, calls to notify on one instance run one at a time. A subclass cannot bypass the null
 * checks.
 */
package de.syrazo.drivers.api;

import de.syrazo.drivers.api.events.DataPointGroupAdded;
import de.syrazo.drivers.api.events.DataPointGroupEvent;
import de.syrazo.drivers.api.events.DataPointGroupRemoved;

public abstract class AbstractSYRAZODriverObserver implements SYRAZODriverObserver {

    @Override
    public final synchronized void notify(DataPointGroupEvent event) {
        if (null == event) {
            throw new IllegalArgumentException("event argument must not be null");
        }
        DataPointGroupIdentifier groupIdentifier = event.getGroupIdentifier();
        // Checked before dispatch so that added and removed can rely on a non-null identifier; an
        // event without one fails with IllegalArgumentException.
        if (null == groupIdentifier) {
            throw new IllegalArgumentException("groupIdentifier must not be null");
        }
        if (event instanceof DataPointGroupAdded) {
            added(groupIdentifier);
        } else if (event instanceof DataPointGroupRemoved) {
            removed(groupIdentifier);
        } else {
            unknownNotify(event);
        }
    }

    /**
     *
     * @param identifier the identifier of the added {@link DataPointGroup}
     */
    protected abstract void added(DataPointGroupIdentifier identifier);

    /**
     *
     * @param identifier the identifier of the removed {@link DataPointGroup}
     */
    protected abstract void removed(DataPointGroupIdentifier identifier);

    /**
     *
     * @param event the unknown event
     */
    protected abstract void unknownNotify(DataPointGroupEvent event);
}
