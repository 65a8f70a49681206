/*
 * Turns the driver's group and data point events into add and remove calls on the inherited
 * availability subject, passing each data point identifier's value as a string. The constructor
 * builds an ObservingStarted state. That state registers a group observer on the driver, then
 * walks the groups the driver already lists, attaching one data point observer to each and
 * reporting every data point it already holds. Later group events attach or detach that data point
 * observer, and data point events go to the add or remove consumer. dispose detaches everything
 * and moves to Disposed, where further dispose calls only log a warning.
 */
package de.syrazo.runtime.service.drivermanagement.impl.adapter;

import de.syrazo.drivers.api.DataPointGroup;
import de.syrazo.drivers.api.DataPointGroupIdentifier;
import de.syrazo.drivers.api.DataPointGroupObserver;
import de.syrazo.drivers.api.SYRAZODriver;
import de.syrazo.drivers.api.SYRAZODriverObserver;
import de.syrazo.drivers.api.events.DataPointAdded;
import de.syrazo.drivers.api.events.DataPointEvent;
import de.syrazo.drivers.api.events.DataPointGroupAdded;
import de.syrazo.drivers.api.events.DataPointGroupEvent;
import de.syrazo.drivers.api.events.DataPointGroupRemoved;
import de.syrazo.drivers.api.events.DataPointRemoved;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset.AbstractDataPointAvailabilitySubject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converter of data point available calls from {@link de.syrazo.drivers.api} into {@link AbstractDataPointAvailabilitySubject}
 */
final class DataPointSetAdapter extends AbstractDataPointAvailabilitySubject {

    /**
     * Implemented by ObservingStarted while the driver is observed and by Disposed afterwards;
     * dispose is the only transition between them.
     */
    private interface State {
        public void dispose(@Nonnull DataPointSetAdapter context);
    }

    private static final class Disposed implements State {
        @Nonnull
        private static final State INSTANCE = new Disposed();

        @Override
        public void dispose(@Nonnull DataPointSetAdapter context) {
            // A repeated dispose detaches nothing twice and leaves the state at Disposed.
            LOGGER.warn("Already stopped observing data points, ignoring subsequent stopObserving request.");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }


    private static final class ObservingStarted implements State {
        @Nonnull
        private final SYRAZODriver driver;
        @Nonnull
        private final Consumer<String> addConsumer;
        @Nonnull
        private final Consumer<String> removeConsumer;
        /**
         * Groups that currently carry the data point observer, keyed by identifier; removed()
         * takes the group object from here instead of asking the driver for it.
         */
        @Nonnull
        private final Map<DataPointGroupIdentifier, DataPointGroup> observedGroups;
        // Each method reference is a new object, so the registered observers are kept to remove
        // the same objects again.
        @Nonnull
        private final SYRAZODriverObserver groupObserver = this::processDataPointGroupEvent;
        @Nonnull
        private final DataPointGroupObserver dataPointObserver = this::processDataPointEvent;

        private ObservingStarted(@Nonnull final SYRAZODriver syrazoDriver, @Nonnull final Consumer<String> dataPointAdd,
                                 @Nonnull final Consumer<String> dataPointRemoved) {
            observedGroups = new HashMap<>();
            driver = syrazoDriver;
            addConsumer = dataPointAdd;
            removeConsumer = dataPointRemoved;
            // The group observer is registered before existing groups are listed, so a group added
            // in between is still seen. If that group is seen twice, added() finds its identifier
            // already in observedGroups and logs an overwrite.
            driver.addObserver(groupObserver);
            driver.getDataPointGroupIdentifiers().stream().forEach(this::added);
        }

        @Override
        public void dispose(@Nonnull final DataPointSetAdapter context) {
            driver.removeObserver(groupObserver);
            // The group observer is removed first so later group events no longer trigger added().
            // Data point observers are then detached from the groups the driver lists now, not
            // from observedGroups, before the state switches to Disposed.
            driver.getDataPointGroupIdentifiers().stream().map(driver::getDataPointGroup).forEach(group -> group.removeObserver(dataPointObserver));
            context.setState(Disposed.INSTANCE);

            LOGGER.trace("Stopped observing data points");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        private void added(@Nonnull final DataPointGroupIdentifier groupIdentifier) {
            final DataPointGroup dataPointGroup = driver.getDataPointGroup(groupIdentifier);

            if (dataPointGroup == null) {
                LOGGER.warn("Cannot process new data point group '{}' because SYRAZODriver returned null", groupIdentifier);
                return;
            }
            // The observer is attached before the current data points are reported, so a data
            // point added meanwhile still arrives through an event instead of being missed.
            dataPointGroup.addObserver(dataPointObserver);
            dataPointGroup.getDataPointIdentifiers().stream().map(id -> id.value).forEach(addConsumer);
            // put returns the group previously stored for this identifier; a non-null result means
            // the group was already observed, for example when added() ran for it twice.
            if (observedGroups.put(dataPointGroup.getIdentifier(), dataPointGroup) == null) {
                LOGGER.debug("Started observing data point group '{}'", groupIdentifier);
            } else {
                LOGGER.warn("Overwritten observer of data point group '{}'", groupIdentifier);
            }
        }

        /**
         * Only DataPointAdded and DataPointRemoved are acted on; other event types are logged and
         * dropped, and the consumers receive the identifier's value string.
         */
        private void processDataPointEvent(@Nonnull final DataPointEvent event) {
            if (event instanceof DataPointAdded) {
                addConsumer.accept(event.getDataPointIdentifier().value);
            } else if (event instanceof DataPointRemoved) {
                removeConsumer.accept(event.getDataPointIdentifier().value);
            } else {
                LOGGER.warn("Ignoring DataPointEvent of unknown type: {}", event.getClass().getName());
            }
        }

        private void processDataPointGroupEvent(final DataPointGroupEvent event) {
            Validate.notNull(event, "'event' must not be null");
            if (event instanceof DataPointGroupAdded) {
                added(event.getGroupIdentifier());
            } else if (event instanceof DataPointGroupRemoved) {
                removed(event.getGroupIdentifier());
            } else {
                LOGGER.warn("Ignoring DataPointGroupEvent of unknown type: {}", event.getClass().getName());
            }
        }

        /**
         * Returns false and logs a warning when added() never recorded the group, for example
         * because the driver returned null for it.
         */
        private boolean removed(@Nonnull final DataPointGroupIdentifier groupIdentifier) {
            final DataPointGroup dataPointGroup = observedGroups.remove(groupIdentifier);

            if (dataPointGroup == null) {
                LOGGER.warn("Removed data point group '{}' had no observer", groupIdentifier);
                return false;
            }
            dataPointGroup.removeObserver(dataPointObserver);
            LOGGER.debug("Stopped observing removed data point group '{}'", groupIdentifier);

            return true;
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DataPointSetAdapter.class);
    @Nonnull
    private State state;

    DataPointSetAdapter(@Nonnull final SYRAZODriver syrazoDriver) {
        Validate.notNull(syrazoDriver, "'syrazoDriver' must not be null");
        // this::add and this::remove become the consumers, so every data point change the state
        // sees reaches the inherited subject; observing starts here, before the constructor
        // returns.
        this.state = new ObservingStarted(syrazoDriver, this::add, this::remove);
    }

    @Override
    public String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), state);
    }

    /**
     * Synchronized so that a dispose and the state change it makes cannot interleave with another
     * dispose.
     */
    synchronized void dispose() { state.dispose(this); }

    private synchronized void setState(@Nonnull final State newState) {
        LOGGER.debug("Changing state: '{}' -> '{}'", state, newState);
        state = newState;
    }

}
