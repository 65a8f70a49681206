/*
 * Follows one driver's data points through two levels of observers and reports each data point
 * once when it appears and once when it disappears. The constructor registers an
 * InternalSYRAZODriverObserver on the driver. When a data point group is added, that observer
 * fetches the group, attaches a DataPointGroupObserver to it and replays the group's current data
 * points. Each group observer keeps the set of identifiers it has reported, so repeated additions,
 * and removals of unknown identifiers, never reach the abstract added and removed. Events carrying
 * another driver's identifier are logged and dropped at both levels.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.drivers.api.AbstractDataPointGroupObserver;
import de.syrazo.drivers.api.AbstractSYRAZODriverObserver;
import de.syrazo.drivers.api.DataPointGroup;
import de.syrazo.drivers.api.DataPointGroupIdentifier;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.SYRAZODriver;
import de.syrazo.drivers.api.events.DataPointEvent;
import de.syrazo.drivers.api.events.DataPointGroupEvent;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class DriverDataPointObserver
        extends AbstractDisposeable {

    private static final Logger LOG = LoggerFactory.getLogger(DriverDataPointObserver.class);

    private final InternalSYRAZODriverObserver driverDataPointObserver;
    private final DriverIdentifier identifier;

    /**
     * Both overloads check ownership with isOfDriver against the identifier given at construction;
     * a null argument throws rather than counting as a mismatch.
     */
    boolean hasCorrectDriverIdentifier(DataPointGroupIdentifier dataPointGroupIdentifier) {
        if (dataPointGroupIdentifier == null) {
            throw new IllegalArgumentException("dataPointGroupIdentifier argument must not be null");
        }
        return dataPointGroupIdentifier.isOfDriver(identifier);
    }

    boolean hasCorrectDriverIdentifier(DataPointIdentifier dataPointIdentifier) {
        if (dataPointIdentifier == null) {
            throw new IllegalArgumentException("dataPointIdentifier argument must not be null");
        }
        return dataPointIdentifier.isOfDriver(identifier);
    }

    private final class DataPointGroupObserver
            extends AbstractDataPointGroupObserver
            implements Disposeable {

        /**
         * Identifiers already forwarded to the enclosing added. The code synchronizes on the set
         * itself, so additions, removals and copies do not interleave.
         */
        private final Set<DataPointIdentifier> dataPointIdentifiers
                = new HashSet<DataPointIdentifier>();
        /**
         * Once set, events are ignored; getAndSet lets the body of dispose run a single time.
         */
        private final AtomicBoolean disposed = new AtomicBoolean(false);

        /**
         * Returns a copy so that callers can iterate it, and call removed while doing so, without
         * holding the lock.
         */
        Set<DataPointIdentifier> getDataPointIdentifiers() {
            synchronized (dataPointIdentifiers) {
                return new HashSet<DataPointIdentifier>(dataPointIdentifiers);
            }
        }

        DataPointGroupObserver() {
        }

        @Override
        protected void added(DataPointIdentifier dataPointIdentifier) {
            if (isDisposed()) {
                return;
            } else if (!hasCorrectDriverIdentifier(dataPointIdentifier)) {
                LOG.error("Received event for data point identifier '{}' from driver '{}'. "
                        + "Driver identifiers don't match, ignoring event",
                        dataPointIdentifier, identifier);
                return;
            }
            synchronized (dataPointIdentifiers) {
                // Set.add returns false for an identifier already present, for example when both
                // the replay in InternalSYRAZODriverObserver.added and a live event deliver it, so
                // only the first delivery goes on.
                if (!dataPointIdentifiers.add(dataPointIdentifier)) {
                    return;
                }
            }
            // Called outside the lock, so the subclass callback never runs while the set's monitor
            // is held.
            DriverDataPointObserver.this.added(dataPointIdentifier);
        }

        /**
         * Clears the tracked identifiers without reporting them as removed;
         * InternalSYRAZODriverObserver.removed reports them itself before calling this.
         */
        public void dispose() {
            if (disposed.getAndSet(true)) {
                return;
            }
            synchronized (dataPointIdentifiers) {
                dataPointIdentifiers.clear();
            }
        }

        public boolean isDisposed() {
            return disposed.get();
        }

        @Override
        protected void removed(DataPointIdentifier dataPointIdentifier) {
            if (isDisposed()) {
                return;
            } else if (!hasCorrectDriverIdentifier(dataPointIdentifier)) {
                LOG.error("Received event for data point identifier '{}' from driver '{}'. "
                        + "Driver identifiers don't match, ignoring event",
                        dataPointIdentifier, identifier);
                return;
            }
            synchronized (dataPointIdentifiers) {
                // An identifier that was never reported as added is not reported as removed.
                if (!dataPointIdentifiers.remove(dataPointIdentifier)) {
                    return;
                }
            }
            DriverDataPointObserver.this.removed(dataPointIdentifier);
        }

        @Override
        protected void unknownNotify(DataPointEvent event) {
            if (isDisposed()) {
                return;
            }
            // Other data point events pass on only if they carry an identifier of this driver; an
            // event with a null identifier throws.
            DataPointIdentifier dataPointIdentifier = event.getDataPointIdentifier();
            if (dataPointIdentifier == null) {
                throw new IllegalArgumentException(MessageFormat.format(
                        "dataPointIdentifier is null in event ''{0}''", event));
            } else if (!hasCorrectDriverIdentifier(dataPointIdentifier)) {
                LOG.error("Received event for data point identifier '{}' from driver '{}'. "
                        + "Driver identifiers don't match, ignoring event",
                        dataPointIdentifier, identifier);
                return;
            }
            DriverDataPointObserver.this.unknownNotify(event);
        }
    }

    private final class InternalSYRAZODriverObserver
            extends AbstractSYRAZODriverObserver
            implements Disposeable {

        /**
         * One observer per group identifier; this map also stops a second added for the same group
         * from attaching another observer.
         */
        private final Map<DataPointGroupIdentifier, DataPointGroupObserver> dataPointGroupObservers
                = new HashMap<DataPointGroupIdentifier, DataPointGroupObserver>();
        private final SYRAZODriver driver;
        private final AtomicBoolean disposed = new AtomicBoolean(false);

        InternalSYRAZODriverObserver(SYRAZODriver syrazoDriver) {
            if (syrazoDriver == null) {
                throw new IllegalArgumentException("syrazoDriver argument must not be null");
            }
            driver = syrazoDriver;
        }

        @Override
        protected void added(DataPointGroupIdentifier groupIdentifier) {
            if (isDisposed()) {
                LOG.warn("Ignoring data point group '{}' because this observer is disposed",
                        groupIdentifier);
                return;
            } else if (!hasCorrectDriverIdentifier(groupIdentifier)) {
                LOG.error("Received event for data point group identifier '{}' from driver '{}'. "
                        + "Driver identifiers don't match, ignoring event",
                        groupIdentifier, identifier);
                return;
            }
            DataPointGroup dataPointGroup = driver.getDataPointGroup(groupIdentifier);
            // If the driver returns no group for the identifier, nothing is attached.
            if (dataPointGroup == null) {
                return;
            }

            DataPointGroupObserver dataPointGroupObserver;

            // Lookup, attach and put happen under one lock, so two additions of the same group
            // attach only one observer.
            synchronized (dataPointGroupObservers) {
                dataPointGroupObserver = dataPointGroupObservers.get(groupIdentifier);
                if (dataPointGroupObserver != null) {
                    return;
                }
                dataPointGroupObserver = new DataPointGroupObserver();
                dataPointGroup.addObserver(dataPointGroupObserver);
                dataPointGroupObservers.put(groupIdentifier, dataPointGroupObserver);
            }

            // Replays the identifiers already in the group, outside the lock; the set inside the
            // group observer makes any overlap with live events harmless.
            for (DataPointIdentifier dataPointIdentifier : dataPointGroup.getDataPointIdentifiers()) {
                dataPointGroupObserver.added(dataPointIdentifier);
            }
        }

        @Override
        protected void removed(DataPointGroupIdentifier groupIdentifier) {
            if (isDisposed()) {
                LOG.warn("Ignoring data point group '{}' because this observer is disposed",
                        groupIdentifier);
                return;
            } else if (!hasCorrectDriverIdentifier(groupIdentifier)) {
                LOG.error("Received event for data point group identifier '{}' from driver '{}'. "
                        + "Driver identifiers don't match, ignoring event",
                        groupIdentifier, identifier);
                return;
            }

            DataPointGroupObserver dataPointGroupObserver;

            synchronized (dataPointGroupObservers) {
                // Taking the entry out first means a later added for the same group starts fresh
                // with a new observer.
                dataPointGroupObserver = dataPointGroupObservers.remove(groupIdentifier);
            }

            if (dataPointGroupObserver == null) {
                return;
            }

            // Removals are reported before dispose because, after dispose, the observer ignores
            // events and its set is empty, so nothing would be reported.
            for (DataPointIdentifier dataPointIdentifier : dataPointGroupObserver.getDataPointIdentifiers()) {
                dataPointGroupObserver.removed(dataPointIdentifier);
            }

            dataPointGroupObserver.dispose();
        }

        @Override
        protected void unknownNotify(DataPointGroupEvent event) {
        }

        public void dispose() {
            if (disposed.getAndSet(true)) {
                return;
            }
            synchronized (dataPointGroupObservers) {
                // A failure in one group observer is logged, so the rest are still disposed and
                // the map is cleared.
                for (Disposeable observerDisposeable : dataPointGroupObservers.values()) {
                    try {
                        observerDisposeable.dispose();
                    } catch (Throwable e) {
                        LOG.warn("Unexpected error '{}' when disposing observer, ignoring it",
                                e.getMessage(), e);
                    }
                }
                dataPointGroupObservers.clear();
            }
            // Detaches from the driver last; the disposed flag set above already makes any late
            // event a no-op.
            driver.removeObserver(this);
        }

        public boolean isDisposed() {
            return disposed.get();
        }
    }

    DriverDataPointObserver(DriverIdentifier driverIdentifier, SYRAZODriver syrazoDriver) {
        if (syrazoDriver == null) {
            throw new IllegalArgumentException("syrazoDriver argument must not be null");
        }
        identifier = driverIdentifier;
        driverDataPointObserver = new InternalSYRAZODriverObserver(syrazoDriver);
        // Observation starts as soon as the object is constructed; disposeHook ends it.
        syrazoDriver.addObserver(driverDataPointObserver);
    }

    /**
     * Called by group observers at most once per identifier until that identifier is removed
     * again.
     */
    protected abstract void added(DataPointIdentifier dataPointIdentifier);

    protected abstract void removed(DataPointIdentifier dataPointIdentifier);

    protected abstract void unknownNotify(DataPointEvent event);

    /**
     * Delegates to the driver observer, whose own flag keeps a repeated disposal from running
     * twice.
     */
    @Override
    protected final synchronized void disposeHook() {
        driverDataPointObserver.dispose();
    }
}
