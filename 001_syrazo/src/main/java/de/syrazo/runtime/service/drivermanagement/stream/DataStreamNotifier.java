package de.syrazo.runtime.service.drivermanagement.stream;

import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.observer.Observer;

import javax.annotation.Nonnull;

/**
 * Common interface for entities that notify others about {@link DriverDataStreamEvent}s
 *
 */
@FunctionalInterface
public interface DataStreamNotifier {
    /**
     * 
     * @param observer
     *            The observer that shall be notified upon data stream activity for a certain URI
     * @param streamIdentifier
     *            The URI for which activity shall be notified
     * @return A disposeable controlling the subscription
     */
    @Nonnull
    public Disposeable addDriverDataStreamObserver(@Nonnull final Observer<DriverDataStreamEvent> observer,
            @Nonnull final String streamIdentifier);

}
