package de.syrazo.runtime.service.drivermanagement.stream;

import de.syrazo.utilities.observer.Observer;

/**
 * An observer for {@link DriverDataStreamEvent}s
 */
public interface DriverDataStreamObserver extends Observer<DriverDataStreamEvent> {
}
