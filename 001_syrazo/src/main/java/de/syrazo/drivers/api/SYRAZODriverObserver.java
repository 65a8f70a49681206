package de.syrazo.drivers.api;

import de.syrazo.drivers.api.events.DataPointGroupEvent;
import de.syrazo.utilities.observer.Observer;

/**
 * Observer for {@link DataPointGroupEvent}s of an {@link SYRAZODriver}.
 */
public interface SYRAZODriverObserver extends Observer<DataPointGroupEvent> {

}
