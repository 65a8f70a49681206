package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Observable interface for data point availability events.
 */
public interface DataPointAvailabilitySubject {

    /**
     * Adds an observer which will be notified on changes of the state until it is removed.
     * @param requiredDataPointIdentifiers The identifiers of the required data points.
     * @param callback The observer to inform.
     * @return <code>True</code> if the given callback had not been attached before, <code>false</code> otherwise.
     */
    boolean attach(@Nonnull final Set<String> requiredDataPointIdentifiers, @Nonnull final DataPointAvailabilityObserver callback);

    /**
     * Removes an observer which will no longer be informed on availability changes.
     * @param callback The observer to remove.
     * @return <code>True</code> if the given callback had previously been registered, <code>false</code> otherwise.
     */
    boolean detach(@Nonnull final DataPointAvailabilityObserver callback);

}
