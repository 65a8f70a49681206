package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset;

import javax.annotation.Nonnull;

/**
 * Observable interface for device availability events.
 */
public interface DeviceAvailabilitySubject extends DataPointAvailabilitySubject {

    /**
     * Adds an observer which will be notified on changes of the state until it is removed.
     * @param deviceIdentifier The identifier of the device for which to inform about availability state changes.
     * @param callback The observer to inform.
     * @return <code>True</code> if the given callback had not been attached before, <code>false</code> otherwise.
     */
    boolean attach(@Nonnull final String deviceIdentifier, @Nonnull final DataPointAvailabilityObserver callback);

}
