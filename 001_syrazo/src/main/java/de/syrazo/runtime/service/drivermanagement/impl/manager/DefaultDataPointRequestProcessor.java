/*
 * Routes data point requests to the registered driver that owns the data point, and keeps the base
 * class's set of available data points in step with those drivers. observe registers a driver once
 * per identifier, wraps it in an InternalDriverDataPointObserver whose added and removed callbacks
 * become dataPointAvailable and dataPointUnavailable, and replays the driver's current data
 * points. removeDriver drops both map entries and marks that driver's data points unavailable
 * under the lock, then disposes the observer. Both maps share the same keys and are guarded by
 * this instance's monitor.
 */
package de.syrazo.runtime.service.drivermanagement.impl.manager;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.DriverUnavailableException;
import de.syrazo.drivers.api.SYRAZODriver;
import de.syrazo.drivers.api.SYRAZODriverException;
import de.syrazo.drivers.api.events.DataPointEvent;
import de.syrazo.drivers.drivermodel.AbstractDataPointRequestProcessor;
import de.syrazo.utilities.disposeable.Disposeable;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Specialized {@link AbstractDataPointRequestProcessor} to route requests to
 * the appropriate {@link SYRAZODriver}.
 * 
 */
public final class DefaultDataPointRequestProcessor extends
        AbstractDataPointRequestProcessor {

    /**
     * Forwards data point additions and removals reported by one driver to the enclosing
     * processor; unknown events are dropped.
     */
    private final class InternalDriverDataPointObserver extends
            DriverDataPointObserver {

        /**
         * The super constructor registers this observer with the driver, so events may arrive as
         * soon as construction finishes.
         */
        InternalDriverDataPointObserver(DriverIdentifier driverIdentifier,
                SYRAZODriver syrazoDriver) {
            super(driverIdentifier, syrazoDriver);
        }

        @Override
        protected void unknownNotify(DataPointEvent event) {
            // nothing to do
        }

        @Override
        protected void added(DataPointIdentifier dataPointIdentifier) {
            // The qualified this is required; an unqualified call would resolve to this inner
            // method and recurse.
            DefaultDataPointRequestProcessor.this.added(dataPointIdentifier);
        }

        @Override
        protected void removed(DataPointIdentifier dataPointIdentifier) {
            DefaultDataPointRequestProcessor.this.removed(dataPointIdentifier);
        }
    }

    private static final Logger LOG = LoggerFactory.getLogger(DefaultDataPointRequestProcessor.class);

    /**
     * Holds one observer per observed driver; presence of a key is what observe checks to skip
     * duplicates.
     */
    private final Map<DriverIdentifier, Disposeable> driverObserverDisposeables = new HashMap<DriverIdentifier, Disposeable>();

    private final Map<DriverIdentifier, SYRAZODriver> drivers = new HashMap<DriverIdentifier, SYRAZODriver>();

    /**
     * Iterates over a copy of the keys because removeDriver removes entries from this map during
     * the loop.
     */
    public synchronized void disposeAllObservers() {
        for (DriverIdentifier driverObserverDisposeable : new HashSet<DriverIdentifier>(
                driverObserverDisposeables.keySet())) {
            removeDriver(driverObserverDisposeable);
        }
        driverObserverDisposeables.clear();

        LOG.trace("Disposed all driver observers");
    }

    @Override
    protected synchronized DataPoint getDataPointHook(
            DataPointIdentifier dataPointIdentifier)
            throws SYRAZODriverException {
        if (dataPointIdentifier == null) {
            throw new IllegalArgumentException(
                    "dataPointIdentifier argument must not be null");
        }

        // The owning driver is derived from the data point's group identifier, not looked up per
        // data point.
        DriverIdentifier driverIdentifier = dataPointIdentifier
                .getDataPointGroupIdentifier().getDriverIdentifier();
        SYRAZODriver syrazoDriver = drivers.get(driverIdentifier);
        // Raised when the driver was never observed or has already been removed.
        if (syrazoDriver == null) {
            throw new DriverUnavailableException(
                    MessageFormat
                            .format("Received request for data point ''{0}'' but the driver ''{1}'' is not available",
                                    dataPointIdentifier, driverIdentifier));
        }

        return syrazoDriver.getDataPoint(dataPointIdentifier);
    }

    synchronized void observe(DriverIdentifier driverIdentifier,
            SYRAZODriver driver) {
        if (driverIdentifier == null) {
            throw new IllegalArgumentException(
                    "driverIdentifier argument must not be null");
        }
        if (driver == null) {
            throw new IllegalArgumentException("driver argument must not be null");
        }

        // A second observe for an already observed identifier is ignored, even with a different
        // driver instance; the first driver stays registered.
        if (driverObserverDisposeables.containsKey(driverIdentifier)) {
            return;
        }

        // Constructing the observer registers it with the driver while this monitor is held, so
        // callbacks from other threads into the synchronized added and removed wait until observe
        // returns.
        InternalDriverDataPointObserver dataPointObserver = new InternalDriverDataPointObserver(
                driverIdentifier, driver);
        driverObserverDisposeables.put(driverIdentifier, dataPointObserver);
        drivers.put(driverIdentifier, driver);

        // Replays data points that existed before registration; these calls go straight to
        // dataPointAvailable.
        for (DataPointIdentifier dataPointIdentifier : driver
                .getDataPointIdentifiers()) {
            dataPointObserver.added(dataPointIdentifier);
        }

        LOG.trace("Observing driver {} and its data points", driverIdentifier);
    }

    /**
     * Not synchronized as a whole so that the observer can be disposed after the monitor is
     * released.
     */
    void removeDriver(DriverIdentifier driverIdentifier) {
        if (driverIdentifier == null) {
            throw new IllegalArgumentException(
                    "driverIdentifier argument must not be null");
        }

        Disposeable disposeable;
        synchronized (this) {
            disposeable = driverObserverDisposeables.remove(driverIdentifier);
            drivers.remove(driverIdentifier);
            // Scans every data point the base class knows and marks only those of this driver
            // unavailable; for an unknown driver nothing matches.
            for (DataPointIdentifier dataPointIdentifier : getDataPointIdentifiers()) {
                if (dataPointIdentifier.isOfDriver(driverIdentifier)) {
                    dataPointUnavailable(dataPointIdentifier);
                }
            }
            LOG.trace("No longer observing driver {}", driverIdentifier);
        }

        // Null when the driver was never observed or was already removed, which makes a repeated
        // removal do nothing beyond the scan.
        if (disposeable != null) {
            disposeable.dispose();
        }
    }

    /**
     * Synchronized so that availability updates from driver callbacks are serialized with observe
     * and removeDriver.
     */
    private synchronized void added(DataPointIdentifier dataPointIdentifier) {
        dataPointAvailable(dataPointIdentifier);
    }

    private synchronized void removed(DataPointIdentifier dataPointIdentifier) {
        dataPointUnavailable(dataPointIdentifier);
    }
}
