package de.syrazo.drivers.api;

import de.syrazo.utilities.observer.Observer;

/**
 * The observer interface for the data point
 */
public interface DataPointObserver extends Observer<DataPointValue> {

    /**
     * Will be invoked if the data point is disposed. This means, the point was
     * deleted physically or programmatically and it will not be available
     * anymore.
     */
    public void dataPointDisposed();
}
