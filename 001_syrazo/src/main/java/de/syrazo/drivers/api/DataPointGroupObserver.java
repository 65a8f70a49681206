package de.syrazo.drivers.api;

import de.syrazo.drivers.api.events.DataPointEvent;
import de.syrazo.utilities.observer.Observer;

/**
 * The observer interface for the data point group.
 */
public interface DataPointGroupObserver extends Observer<DataPointEvent> {
}
