/*
 * Keeps the data points of one group, each stored under its identifier with its configuration, and
 * tells registered observers when one is added or removed. The group itself only offers reads and
 * observer registration; adding and removing go through the private methods, which the nested
 * manager returned by create calls. Those writes lock the configuration map, reject duplicates,
 * swap in a fresh read-only copy of the identifier set and fire the event, all inside the same
 * lock. Readers therefore get either a single configuration or a set snapshot that no later change
 * alters.
 */
package de.syrazo.drivers.api;

import de.syrazo.drivers.api.events.DataPointAdded;
import de.syrazo.drivers.api.events.DataPointEvent;
import de.syrazo.drivers.api.events.DataPointRemoved;
import de.syrazo.utilities.observer.Notifier;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * A data point group represents an access layer to a device or sensor that
 * hosts a specific number of data points.
 */
public final class DataPointGroup {

    /**
     * The write handle for a group; create hands it out, so whoever creates a group can change it
     * while getGroup gives others the read side. Each call checks its argument and delegates to
     * the group's private methods.
     */
    private static final class DataPointGroupManager implements DataPointGroupControl {
        private final DataPointGroup group;

        DataPointGroupManager(DataPointGroup dataPointGroup) {
            if (dataPointGroup == null) {
                throw new IllegalArgumentException("dataPointGroup argument must not be null");
            }
            this.group = dataPointGroup;
        }

        /**
         * The configuration is stored under the identifier it reports itself; a duplicate
         * identifier makes the group throw IllegalArgumentException.
         */
        @Override
        public void addDataPoint(DataPointConfiguration configuration) {
            if (configuration == null) {
                throw new IllegalArgumentException("'configuration' argument must not be null");
            }
            this.group.addDataPoint(configuration);
        }

        /**
         * The identifier is built from this group's identifier and the name, so the new point
         * always sits in this group. Immutable.create throws IllegalArgumentException when neither
         * readable nor writeable is set and drops entries with a null key or value. A duplicate
         * name throws from the group, so the configuration is returned only once it is stored.
         */
        @Override
        public DataPointConfiguration addDataPoint(String dataPointName, boolean readable, boolean writeable,
                StringEntry... entries) {
            if (dataPointName == null) {
                throw new IllegalArgumentException("dataPointName argument must not be null");
            }

            DataPointIdentifier dataPointIdentifier = DataPointIdentifier.create(getGroup().getIdentifier(),
                    dataPointName);

            DataPointConfiguration configuration = DataPointConfiguration.Immutable.create(dataPointIdentifier,
                    readable, writeable, entries);
            this.group.addDataPoint(configuration);

            return configuration;
        }

        @Override
        public DataPointGroup getGroup() {
            return this.group;
        }

        @Override
        public void removeDataPoint(DataPointIdentifier identifier) {
            if (identifier == null) {
                throw new IllegalArgumentException("identifier argument must not be null");
            }

            this.group.removeDataPoint(identifier);
        }
    }

    /**
     * Serves both as the store and as the lock for every add and remove. Hashtable takes no null
     * keys or values.
     */
    @Nonnull
    private final Map<DataPointIdentifier, DataPointConfiguration> dataPointConfigurations = new Hashtable<>();

    @Nonnull
    private final DataPointGroupIdentifier identifier;

    @Nonnull
    private final Notifier<DataPointEvent> notifier = new Notifier<>();

    /**
     * Replaced by a new unmodifiable set on each change and never modified in place, so a set
     * handed out earlier stays as it was.
     */
    @Nonnull
    private Set<DataPointIdentifier> unmodifiableDataPointIdentifiers = Collections.emptySet();

    /**
     * Package-private; outside the package a group comes into being only through create, which
     * pairs it with its manager.
     */
    DataPointGroup(DataPointGroupIdentifier dataPointGroupIdentifier) {
        if (dataPointGroupIdentifier == null) {
            throw new IllegalArgumentException("dataPointGroupIdentifier argument must not be null");
        }

        this.identifier = dataPointGroupIdentifier;
    }

    /**
     * Returns the control, not the group; the group is reached through getGroup.
     */
    public static DataPointGroupControl create(DataPointGroupIdentifier dataPointGroupIdentifier) {
        if (dataPointGroupIdentifier == null) {
            throw new IllegalArgumentException("dataPointGroupIdentifier argument must not be null");
        }

        return new DataPointGroupManager(new DataPointGroup(dataPointGroupIdentifier));
    }

    public void addObserver(DataPointGroupObserver observer) {
        this.notifier.addObserver(observer);
    }

    /**
     * Returns null when no data point with that identifier is stored.
     */
    public DataPointConfiguration getDataPointConfiguration(DataPointIdentifier dataPointIdentifier) {
        if (dataPointIdentifier == null) {
            throw new IllegalArgumentException("dataPointIdentifier argument must not be null");
        }

        return this.dataPointConfigurations.get(dataPointIdentifier);
    }

    /**
     * Looks up an identifier built from this group's identifier and the name, so only data points
     * of this group can match.
     */
    public DataPointConfiguration getDataPointConfiguration(String dataPointName) {
        if (dataPointName == null) {
            throw new IllegalArgumentException("dataPointName argument must not be null");
        }

        return this.getDataPointConfiguration(DataPointIdentifier.create(this.identifier, dataPointName));
    }

    /**
     * The current snapshot; data points added or removed later do not show up in it.
     */
    public Set<DataPointIdentifier> getDataPointIdentifiers() {
        return this.unmodifiableDataPointIdentifiers;
    }

    /**
     * Returns the data point group identifier
     *
     * @return The identifier for this data point group
     */
    @Nonnull
    public DataPointGroupIdentifier getIdentifier() {
        return this.identifier;
    }

    /**
     * Returns the name of this data point group
     *
     * @return The group name
     */
    @Nonnull
    public String getName() {
        return this.identifier.getGroupName();
    }

    /**
     * Removes the given observer from this data point group.
     *
     * @param observer
     *            The observer that shall be removed.
     */
    public void removeObserver(DataPointGroupObserver observer) {
        this.notifier.removeObserver(observer);
    }

    /**
     * The check and the put share the lock, so two concurrent adds of one identifier cannot both
     * succeed. In MessageFormat the doubled quotes print as single quotes around the identifier.
     */
    private void addDataPoint(DataPointConfiguration dataPointConfiguration) {
        if (dataPointConfiguration == null) {
            throw new IllegalArgumentException("dataPointConfiguration argument must not be null");
        }

        DataPointIdentifier dataPointIdentifier = dataPointConfiguration.getIdentifier();
        synchronized (this.dataPointConfigurations) {
            if (this.dataPointConfigurations.containsKey(dataPointIdentifier)) {
                throw new IllegalArgumentException(
                        MessageFormat.format("Data point ''{0}'' already exists", dataPointIdentifier));
            }

            this.dataPointConfigurations.put(dataPointIdentifier, dataPointConfiguration);

            Set<DataPointIdentifier> modifiableDataPointIdentifiers = new HashSet<>(
                    this.unmodifiableDataPointIdentifiers);
            modifiableDataPointIdentifiers.add(dataPointIdentifier);
            this.unmodifiableDataPointIdentifiers = Collections.unmodifiableSet(modifiableDataPointIdentifiers);

            // Observers run while the lock is held, so events arrive in the order of the changes,
            // but a slow observer holds up other adds and removes.
            this.notifier.notifyObservers(new DataPointAdded(dataPointIdentifier));
        }
    }

    /**
     * Removing an identifier that is not stored changes nothing and fires no event.
     */
    private void removeDataPoint(DataPointIdentifier dataPointIdentifier) {
        if (dataPointIdentifier == null) {
            throw new IllegalArgumentException("identifier argument must not be null");
        }

        synchronized (this.dataPointConfigurations) {
            if (this.dataPointConfigurations.remove(dataPointIdentifier) != null) {
                Set<DataPointIdentifier> modifiableDataPointIdentifiers = new HashSet<>(
                        this.unmodifiableDataPointIdentifiers);
                modifiableDataPointIdentifiers.remove(dataPointIdentifier);
                this.unmodifiableDataPointIdentifiers = Collections.unmodifiableSet(modifiableDataPointIdentifiers);

                this.notifier.notifyObservers(new DataPointRemoved(dataPointIdentifier));
            }
        }
    }
}
