package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset;

/**
 * Observer interface for data point availability events.
 */
public interface DataPointAvailabilityObserver {

    /**
     * Callback called to indicate that the observed data points became available.
     */
    void dataPointsAvailable();

    /**
     * Callback called to indicate that the observed data points are no longer available.
     */
    void dataPointsNotAvailable();

}
