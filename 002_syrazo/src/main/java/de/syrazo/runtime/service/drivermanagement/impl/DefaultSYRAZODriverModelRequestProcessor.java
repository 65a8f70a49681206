/*
 * Tracks which data points of registered drivers are available and answers data point requests by
 * forwarding them to the owning driver. observe registers a driver and attaches a
 * DriverDataPointObserver whose added and removed callbacks feed the base class's
 * dataPointAvailable and dataPointUnavailable. removeDriver undoes this and marks that driver's
 * data points unavailable. Both maps are keyed by driver identifier and are changed only while
 * holding this object's lock, and getDataPointHook reads the driver map under the same lock.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.DriverUnavailableException;
import de.syrazo.drivers.api.SYRAZODriver;
import de.syrazo.drivers.api.SYRAZODriverException;
import de.syrazo.drivers.api.events.DataPointEvent;
import de.syrazo.drivers.drivermodel.AbstractSYRAZODriverModelRequestProcessor;
import de.syrazo.utilities.disposeable.Disposeable;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class DefaultSYRAZODriverModelRequestProcessor
        extends AbstractSYRAZODriverModelRequestProcessor {

    /**
     * Bridges the observer's callbacks to the enclosing processor; events other than add and
     * remove are dropped.
     */
    private final class InternalDriverDataPointObserver
            extends DriverDataPointObserver {

        InternalDriverDataPointObserver(DriverIdentifier driverIdentifier, SYRAZODriver syrazoDriver) {
            super(driverIdentifier, syrazoDriver);
        }

        @Override
        protected void added(DataPointIdentifier dataPointIdentifier) {
            DefaultSYRAZODriverModelRequestProcessor.this.added(dataPointIdentifier);
        }

        @Override
        protected void removed(DataPointIdentifier dataPointIdentifier) {
            DefaultSYRAZODriverModelRequestProcessor.this.removed(dataPointIdentifier);
        }

        @Override
        protected void unknownNotify(DataPointEvent event) {
        }
    }
    /**
     * One observer per driver; its keys decide whether observe has already seen a driver.
     */
    private final Map<DriverIdentifier, Disposeable> driverObserverDisposeables = new HashMap<DriverIdentifier, Disposeable>();
    /**
     * Driver lookup for getDataPointHook, kept in step with driverObserverDisposeables by observe
     * and removeDriver.
     */
    private final Map<DriverIdentifier, SYRAZODriver> drivers = new HashMap<DriverIdentifier, SYRAZODriver>();

    private synchronized void added(DataPointIdentifier dataPointIdentifier) {
        dataPointAvailable(dataPointIdentifier);
    }

    private synchronized void removed(DataPointIdentifier dataPointIdentifier) {
        dataPointUnavailable(dataPointIdentifier);
    }

    synchronized void observe(DriverIdentifier driverIdentifier, SYRAZODriver driver) {
        if (driverIdentifier == null) {
            throw new IllegalArgumentException("driverIdentifier argument must not be null");
        }
        if (driver == null) {
            throw new IllegalArgumentException("driver argument must not be null");
        }
        // A second observe for the same identifier is ignored even when a different driver object
        // is passed, so the first registration stays in place.
        if (driverObserverDisposeables.containsKey(driverIdentifier)) {
            return;
        }
        InternalDriverDataPointObserver dataPointObserver =
                new InternalDriverDataPointObserver(driverIdentifier, driver);
        driverObserverDisposeables.put(driverIdentifier, dataPointObserver);
        drivers.put(driverIdentifier, driver);
        // Data points the driver already exposes are passed to this observer's added, which sends
        // them straight to dataPointAvailable without going through the per-group tracking in
        // DriverDataPointObserver.
        for (DataPointIdentifier dataPointIdentifier : driver.getDataPointIdentifiers()) {
            dataPointObserver.added(dataPointIdentifier);
        }
        LOG.trace("Observing driver {} and its data points", driverIdentifier);
    }

    void removeDriver(DriverIdentifier driverIdentifier) {
        if (driverIdentifier == null) {
            throw new IllegalArgumentException("driverIdentifier argument must not be null");
        }
        Disposeable disposeable;
        // Map changes and the unavailability marks happen under the lock. Disposal of the observer
        // runs after the lock is released, unless the caller already holds it, as
        // disposeAllObservers does.
        synchronized (this) {
            disposeable = driverObserverDisposeables.remove(driverIdentifier);
            drivers.remove(driverIdentifier);
            // Each data point of this driver is marked unavailable here because disposing the
            // observer clears its tracking without reporting removals.
            for (DataPointIdentifier dataPointIdentifier : getDataPointIdentifiers()) {
                if (dataPointIdentifier.isOfDriver(driverIdentifier)) {
                    dataPointUnavailable(dataPointIdentifier);
                }
            }
            LOG.trace("No longer observing driver {}", driverIdentifier);
        }
        if (disposeable != null) {
            disposeable.dispose();
        }
    }

    @Override
    protected synchronized DataPoint getDataPointHook(DataPointIdentifier dataPointIdentifier)
            throws SYRAZODriverException {
        if (dataPointIdentifier == null) {
            throw new IllegalArgumentException("dataPointIdentifier argument must not be null");
        }

        // The driver is found through the data point's group identifier. A driver that was never
        // observed, or has been removed, leads to DriverUnavailableException rather than a null
        // result.
        DriverIdentifier driverIdentifier = dataPointIdentifier.getDataPointGroupIdentifier().getDriverIdentifier();
        SYRAZODriver syrazoDriver = drivers.get(driverIdentifier);
        if (syrazoDriver == null) {
            throw new DriverUnavailableException(MessageFormat.format(
                    "Received request for data point ''{0}'' but the driver ''{1}'' is not available",
                    dataPointIdentifier, driverIdentifier));
        }
        return syrazoDriver.getDataPoint(dataPointIdentifier);
    }
    private static final Logger LOG = LoggerFactory.getLogger(DefaultSYRAZODriverModelRequestProcessor.class);

    synchronized void disposeAllObservers() {
        // Iterates over a copy of the keys because removeDriver removes entries during the loop;
        // changing the live key set while iterating it would throw
        // ConcurrentModificationException.
        for (DriverIdentifier driverObserverDisposeable : new HashSet<DriverIdentifier>(driverObserverDisposeables.keySet())) {
            removeDriver(driverObserverDisposeable);
        }
        driverObserverDisposeables.clear();
        LOG.trace("Disposed all driver observers");
    }
}
