package de.syrazo.drivers.api;

import de.syrazo.common.lifecycle.AbstractComponentWithLifecycle;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.drivers.api.events.DataPointGroupAdded;
import de.syrazo.drivers.api.events.DataPointGroupEvent;
import de.syrazo.drivers.api.events.DataPointGroupRemoved;
import de.syrazo.drivers.api.storage.DataPointConfigurationNullException;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorage;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorageException;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableRunnable;
import de.syrazo.utilities.observer.Notifier;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides basic functionality for concrete implementations of the {@link SYRAZODriver} interface.
 * 
 * @see SYRAZODriver
 */
public abstract class AbstractSYRAZODriver extends AbstractComponentWithLifecycle<SYRAZODriverManagement> implements
		SYRAZODriver {

	/**
	 * Wraps a group control so that every add or remove also updates the driver's configuration
	 * map and clears the cached identifier set; a remove also drops the cached data point.
	 */
	private final class DriverDataPointGroupControl implements DataPointGroupControl {

		private final DataPointGroupControl control;

		DriverDataPointGroupControl(DataPointGroupControl wrappedControl) {
			if (null == wrappedControl) {
				throw new IllegalArgumentException("'wrappedControl' argument must not be null");
			}
			this.control = wrappedControl;
		}

		@Override
		public void addDataPoint(DataPointConfiguration dataPointConfiguration) {
			// Unlike the other overload, this does not lock the wrapped control, so the driver is
			// updated before the group.
			AbstractSYRAZODriver.this.dataPointAdded(dataPointConfiguration);
			this.control.addDataPoint(dataPointConfiguration);
		}

		@Override
		public DataPointConfiguration addDataPoint(String dataPointName, boolean readable, boolean writable,
				StringEntry... configurationEntries) {
			DataPointConfiguration dataPointConfiguration;
			// Locking the wrapped control keeps building the identifier, recording the
			// configuration and adding to the group as one step with respect to other adds and
			// removes on this group.
			synchronized (this.control) {
				DataPointIdentifier dataPointIdentifier = DataPointIdentifier.create(getGroup().getIdentifier(),
						dataPointName);
				dataPointConfiguration = DataPointConfiguration.Immutable.create(dataPointIdentifier, readable,
						writable, configurationEntries);
				AbstractSYRAZODriver.this.dataPointAdded(dataPointConfiguration);
				this.control.addDataPoint(dataPointConfiguration);
			}
			return dataPointConfiguration;
		}

		@Override
		public DataPointGroup getGroup() {
			return this.control.getGroup();
		}

		@Override
		public void removeDataPoint(DataPointIdentifier dataPointIdentifier) {
			synchronized (this.control) {
				// The group is changed first and the driver's record is dropped after it, the
				// reverse of the add order.
				this.control.removeDataPoint(dataPointIdentifier);
				AbstractSYRAZODriver.this.dataPointRemoved(dataPointIdentifier);
			}
		}
	}

	/**
	 * The three sets below are lazily built read-only snapshots; null means stale and the next
	 * getter call rebuilds them.
	 */
	private static final transient Logger LOG = LoggerFactory.getLogger(AbstractSYRAZODriver.class);

	private final Map<DataPointIdentifier, DataPoint> dataPointCache;

	private final Map<DataPointIdentifier, DataPointConfiguration> dataPointConfigurations;

	private final Map<DataPointGroupIdentifier, DataPointGroupControl> dataPointGroupControls;

	private final Notifier<DataPointGroupEvent> notifier;

	private Set<DataPointGroupIdentifier> unmodifiableDataPointGroupIdentifiers;

	private Set<String> unmodifiableDataPointGroupNames;

	private Set<DataPointIdentifier> unmodifiableDataPointIdentifiers;

	/**
	 * Default ctor
	 */
	protected AbstractSYRAZODriver() {
		super();
		this.dataPointCache = new HashMap<DataPointIdentifier, DataPoint>();
		this.dataPointConfigurations = new HashMap<DataPointIdentifier, DataPointConfiguration>();
		this.dataPointGroupControls = new HashMap<DataPointGroupIdentifier, DataPointGroupControl>();
		this.notifier = new Notifier<DataPointGroupEvent>();
		// They start as empty sets rather than null, so the getters return empty until a group or
		// data point change clears them.
		this.unmodifiableDataPointGroupIdentifiers = Collections.emptySet();
		this.unmodifiableDataPointGroupNames = Collections.emptySet();
		this.unmodifiableDataPointIdentifiers = Collections.emptySet();
	}

	@Override
	public final synchronized void addObserver(SYRAZODriverObserver observer) {
		assertState(LifecycleState.INACTIVE, LifecycleState.STARTING, LifecycleState.STARTED, LifecycleState.STOPPING);
		this.notifier.addObserver(observer);
	}

	@Override
	public final synchronized DataPoint getDataPoint(DataPointIdentifier dataPointIdentifier) {
		assertState(LifecycleState.STARTING, LifecycleState.STARTED);
		if (null == dataPointIdentifier) {
			throw new IllegalArgumentException("dataPointIdentifier argument must not be null");
		}
		DataPointGroupIdentifier dataPointGroupIdentifier = dataPointIdentifier.getDataPointGroupIdentifier();
		// An identifier whose group is not registered gives null and a warning, not an exception.
		if (!this.dataPointGroupControls.containsKey(dataPointGroupIdentifier)) {
			LOG.warn("Data point '{}' of an unavailable group has been requested", dataPointIdentifier);
			return null;
		}
		DriverIdentifier driverIdentifier = dataPointGroupIdentifier.getDriverIdentifier();
		// An identifier belonging to another driver is a caller error and throws; this is checked
		// only after the group lookup.
		if (!getContext().getDriverIdentifier().equals(driverIdentifier)) {
			throw new IllegalArgumentException(MessageFormat.format("Group identifier has wrong driver identifier ''{0}''", //$NON-NLS-1$
					driverIdentifier));
		}
		// Data points are created once per identifier and reused until their removal from the
		// group, removeDatapoint or stop clears the cache.
		DataPoint dataPoint = this.dataPointCache.get(dataPointIdentifier);
		if (null != dataPoint) {
			return dataPoint;
		}
		DataPointConfiguration dataPointConfiguration = this.dataPointConfigurations.get(dataPointIdentifier);
		if (null == dataPointConfiguration) {
			LOG.warn("Unknown data point '{}' has been requested", dataPointIdentifier);
			return null;
		}
		try {
			dataPoint = instantiateDataPoint(dataPointConfiguration);
			// A null from instantiateDataPoint is not cached, so the next request tries to create
			// it again.
			if (null == dataPoint) {
				return null;
			}
			this.dataPointCache.put(dataPointIdentifier, dataPoint);
			// Every created data point is disposed when the driver stops.
			runOnStop(DisposeableRunnable.create(dataPoint));
			return dataPoint;
		} catch (Exception e) {
			LOG.error(
					"Failed to instantiate data point '{}' with configuration '{}' due to an unexpected error: {}", //$NON-NLS-1$
					dataPointIdentifier, dataPointConfiguration, e.getMessage(), e);
		}
		return null;
	}

	@Override
	public final synchronized DataPoint getDataPoint(String groupName, String dataPointName) {
		assertState(LifecycleState.STARTING, LifecycleState.STARTED);
		if (null == groupName) {
			throw new IllegalArgumentException("dataPointGroupName argument must not be null");
		}
		if (null == dataPointName) {
			throw new IllegalArgumentException("dataPointName argument must not be null");
		}
		// Checking the cached name set first avoids building an identifier for a group that does
		// not exist.
		if (!getDataPointGroupNames().contains(groupName)) {
			LOG.warn("Unavailable data point group '{}' has been requested", groupName);
			return null;
		}
		return getDataPoint(DataPointIdentifier.create(DataPointGroupIdentifier.create(getDriverIdentifier(),
				groupName), dataPointName));
	}

	@Override
	public final synchronized DataPointGroup getDataPointGroup(DataPointGroupIdentifier identifier) {
		assertState(LifecycleState.STARTING, LifecycleState.STARTED);
		if (null == identifier) {
			throw new IllegalArgumentException("identifier argument must not be null");
		}
		DriverIdentifier driverIdentifier = identifier.getDriverIdentifier();
		if (!getContext().getDriverIdentifier().equals(driverIdentifier)) {
			throw new IllegalArgumentException(MessageFormat.format("Group identifier has wrong driver identifier ''{0}''", //$NON-NLS-1$
					driverIdentifier));
		}
		DataPointGroupControl dataPointGroupControl = this.dataPointGroupControls.get(identifier);
		if (null == dataPointGroupControl) {
			LOG.warn("Unavailable data point group '{}' has been requested", identifier);
			return null;
		}
		return dataPointGroupControl.getGroup();
	}

	@Override
	public final synchronized DataPointGroup getDataPointGroup(String groupName) {
		assertState(LifecycleState.STARTING, LifecycleState.STARTED);
		if (null == groupName) {
			throw new IllegalArgumentException("dataPointGroupName argument must not be null");
		}
		if (!getDataPointGroupNames().contains(groupName)) {
			LOG.warn("Unavailable data point group '{}' has been requested", groupName);
			return null;
		}
		// Linear scan over the groups; group names are unique per driver because identifiers are
		// created from this driver's identifier and the name.
		for (Map.Entry<DataPointGroupIdentifier, DataPointGroupControl> dataPointGroupEntry : this.dataPointGroupControls
				.entrySet()) {
			if (groupName.equals(dataPointGroupEntry.getKey().getGroupName())) {
				return dataPointGroupEntry.getValue().getGroup();
			}
		}
		// Only reached if the name set and the control map disagree.
		LOG.warn(
				"Although data point group names set contains the group name '{}', the data point was not found in the data point groups map", //$NON-NLS-1$
				groupName);
		return null;
	}

	@Override
	public final synchronized Set<DataPointGroupIdentifier> getDataPointGroupIdentifiers() {
		assertState(LifecycleState.STARTED, LifecycleState.STOPPING, LifecycleState.STARTING);
		// The snapshot is rebuilt only after a group add or remove cleared it, so repeated calls
		// return the same set object.
		if (null == this.unmodifiableDataPointGroupIdentifiers) {
			this.unmodifiableDataPointGroupIdentifiers = Collections.unmodifiableSet(new HashSet<DataPointGroupIdentifier>(
					this.dataPointGroupControls.keySet()));
		}
		return this.unmodifiableDataPointGroupIdentifiers;
	}

	@Override
	public final synchronized Set<String> getDataPointGroupNames() {
		assertState(LifecycleState.STARTED, LifecycleState.STOPPING, LifecycleState.STARTING);
		if (null == this.unmodifiableDataPointGroupNames) {
			Set<String> dataPointGroupNames = new HashSet<String>();
			for (DataPointGroupIdentifier dataPointGroupIdentifier : this.dataPointGroupControls.keySet()) {
				dataPointGroupNames.add(dataPointGroupIdentifier.getGroupName());
			}
			this.unmodifiableDataPointGroupNames = Collections.unmodifiableSet(dataPointGroupNames);
		}
		return this.unmodifiableDataPointGroupNames;
	}

	@Override
	public final synchronized Set<DataPointIdentifier> getDataPointIdentifiers() {
		// Unlike the other getters this has no state check, and the snapshot is cleared by data
		// point adds and removes through the wrapper and by group removal.
		if (null == this.unmodifiableDataPointIdentifiers) {
			Set<DataPointIdentifier> newDataPointIdentifiers = new HashSet<DataPointIdentifier>();
			for (DataPointGroupControl control : this.dataPointGroupControls.values()) {
				newDataPointIdentifiers.addAll(control.getGroup().getDataPointIdentifiers());
			}
			this.unmodifiableDataPointIdentifiers = Collections.unmodifiableSet(newDataPointIdentifiers);
		}
		return this.unmodifiableDataPointIdentifiers;
	}

	@Override
	public final synchronized void removeObserver(SYRAZODriverObserver observer) {
		this.notifier.removeObserver(observer);
	}

	/**
	 * Removes the data point group and notifies the observers that it became unavailable.
	 * 
	 * @param groupIdentifier the identifier of the unavailable data point group
	 */
	protected final synchronized void dataPointGroupUnavailable(DataPointGroupIdentifier groupIdentifier) {
		if (null == groupIdentifier) {
			throw new IllegalArgumentException("identifier argument must not be null");
		}
		// Observers are notified and the snapshots cleared only if the group was really present,
		// so repeated calls are harmless.
		if (null != this.dataPointGroupControls.remove(groupIdentifier)) {
			this.notifier.notifyObservers(new DataPointGroupRemoved(groupIdentifier));
			this.unmodifiableDataPointGroupIdentifiers = null;
			this.unmodifiableDataPointGroupNames = null;
			this.unmodifiableDataPointIdentifiers = null;
		}
	}

	/**
	 * Registers a disposeable which will be disposed on stop.
	 * 
	 * @param disposeable the disposeable to dispose (must not be <code>null</code>)
	 */
	protected final void disposeOnStop(Disposeable disposeable) {
		// Unlike getDataPoint's registration, this takes any disposeable chosen by the subclass.
		if (null == disposeable) {
			throw new IllegalArgumentException("'disposeable' argument must not be null");
		}
		runOnStop(DisposeableRunnable.create(disposeable));
	}

	/**
	 * Returns the identifier of this driver.
	 * 
	 * @return the identifier of this driver
	 */
	@Nonnull
	protected final DriverIdentifier getDriverIdentifier() {
		return getContext().getDriverIdentifier();
	}

	/**
	 * Returns the data point group identified by the group name. If the data point group does not exist, it will be created.
	 * 
	 * @param groupName the name of the group
	 * @return the data point group handle
	 */
	@Nonnull
	protected final synchronized DataPointGroupControl getOrCreateDataPointGroup(String groupName) {
		if (null == groupName) {
			throw new IllegalArgumentException("'groupName' argument must not be null");
		}
		DataPointGroupIdentifier groupIdentifier = DataPointGroupIdentifier.create(getDriverIdentifier(), groupName);
		DataPointGroupControl groupControl = this.dataPointGroupControls.get(groupIdentifier);
		if (null != groupControl) {
			return groupControl;
		}
		// A new group is wrapped so that later adds and removes keep the driver's maps in step.
		groupControl = new DriverDataPointGroupControl(DataPointGroup.create(groupIdentifier));
		this.dataPointGroupControls.put(groupIdentifier, groupControl);
		this.unmodifiableDataPointGroupIdentifiers = null;
		this.unmodifiableDataPointGroupNames = null;
		// Observers are notified after the map and snapshots are updated, so a getter called from
		// an observer already sees the new group.
		this.notifier.notifyObservers(new DataPointGroupAdded(groupIdentifier));
		return groupControl;
	}

	/**
	 * Creates a new instance of the {@link DataPoint} concretization described by the given {@link DataPointConfiguration}.
	 * 
	 * @param dataPointConfiguration the configuration of the new {@link DataPoint}
	 * @return the new {@link DataPoint} instance or <code>null</code> in case the {@link DataPoint} could not be created
	 */
	@Nullable
	protected abstract DataPoint instantiateDataPoint(@Nonnull DataPointConfiguration dataPointConfiguration);

	/**
	 * Reads the data point configurations pertaining to this driver from the configuration storage and adds them to the data point groups.
	 * 
	 * @param overwriteExistingDataPoints whether to overwrite existing data points (<code>true</code>) or to only add new data points (<code>false</code>)
	 * @throws DataPointConfigurationStorageException in case reading the configurations fails
	 */
	protected final void loadDataPointConfigurations(boolean overwriteExistingDataPoints)
			throws DataPointConfigurationStorageException {
		// This method is not synchronized; each group lookup and add locks on its own.
		assertState(LifecycleState.STARTING, LifecycleState.STARTED);
		LOG.debug("Loading data point configuration of driver '{}' from storage.", getDriverIdentifier()); //$NON-NLS-1$
		DataPointConfigurationStorage dataPointConfigurationStorage = getContext().getDataPointConfigurationStorage();
		Set<DataPointConfiguration> externalIdentifiers = dataPointConfigurationStorage.getAll();
		if (externalIdentifiers.isEmpty()) {
			LOG.debug("No data point configurations in storage of driver '{}'", getDriverIdentifier());//$NON-NLS-1$
			return;
		}
		int externalDataPointsCounter = 0;
		for (DataPointConfiguration externalIdentifier : externalIdentifiers) {
			// A null entry aborts the whole load; entries handled earlier stay added.
			if (null == externalIdentifier) {
				throw new DataPointConfigurationNullException(
						"List of data point configurations from storage contained null element"); //$NON-NLS-1$
			}
			DataPointIdentifier dataPointIdentifier = externalIdentifier.getIdentifier();
			// Missing groups are created on demand, which also notifies observers of the new
			// group.
			DataPointGroupControl groupControl = getOrCreateDataPointGroup(dataPointIdentifier
					.getDataPointGroupIdentifier().getGroupName());
			if (groupControl.getGroup().getDataPointIdentifiers().contains(dataPointIdentifier)) {
				if (!overwriteExistingDataPoints) {
					LOG.debug("Data point '{}' already exists, skipping configuration from storage", //$NON-NLS-1$
							dataPointIdentifier);
					continue;
				}
				LOG.debug("Data point '{}' already exists and will be overwritten with configuration from storage", //$NON-NLS-1$
						dataPointIdentifier);
				// Overwriting removes the old data point first so that the add does not meet a
				// duplicate.
				groupControl.removeDataPoint(dataPointIdentifier);
			}
			groupControl.addDataPoint(externalIdentifier);
			LOG.debug("Added data point '{}' from storage configuration", dataPointIdentifier);//$NON-NLS-1$
			// Counts only added or overwritten entries, not skipped ones.
			externalDataPointsCounter++;
		}
		LOG.debug("Added {} data points from data point configuration storage of driver '{}'", //$NON-NLS-1$
				externalDataPointsCounter, getDriverIdentifier());
	}

	/**
	 * Passes the given event to all registered {@link SYRAZODriverObserver}s.
	 * 
	 * @param event the event to send
	 */
	protected final void notifyObservers(DataPointGroupEvent event) {
		if (null == event) {
			throw new IllegalArgumentException("event argument must not be null");
		}
		this.notifier.notifyObservers(event);
	}

	/**
	 * Removes the {@link DataPoint} identified by <code>dataPointIdentifier</code> from the cache.
	 * <p/>
	 * Call this method from the {@link DataPointGroup} implementation whenever a client shall be enabled to create new instances of a previously removed data point.
	 * 
	 * @param dataPointIdentifier the identifier of the {@link DataPoint} to remove
	 */
	protected final synchronized void removeDatapoint(DataPointIdentifier dataPointIdentifier) {
		if (null == dataPointIdentifier) {
			throw new IllegalArgumentException("dataPointIdentifier must be not null");
		}
		// Only the cached instance is dropped; the configuration remains, so the next getDataPoint
		// builds a fresh instance.
		this.dataPointCache.remove(dataPointIdentifier);
	}

	/**
	 * Saves the configurations of the data points contained in the given data point group into the data point configuration storage.
	 * 
	 * @param group the data point group for which the configurations shall be saved in the data point configuration storage
	 * @throws DataPointConfigurationStorageException in case saving the configurations fails
	 */
	protected final synchronized void saveDataPointConfigurations(DataPointGroup group)
			throws DataPointConfigurationStorageException {
		if (null == group) {
			throw new IllegalArgumentException("'dataPointGroup' argument must not be null");
		}
		List<DataPointConfiguration> collectedDataPointConfigurations = new LinkedList<DataPointConfiguration>();
		for (DataPointIdentifier dataPointIdentifier : group.getDataPointIdentifiers()) {
			DataPointConfiguration configuration = group.getDataPointConfiguration(dataPointIdentifier);
			// Data points without a configuration are left out and saving goes on with the rest.
			if (null == configuration) {
				LOG.warn(
						"Received null configuration of data point '{}' from data point group. Data point configuration will not be saved in storage.", //$NON-NLS-1$
						dataPointIdentifier);
				continue;
			}
			collectedDataPointConfigurations.add(configuration);
		}
		DataPointConfiguration[] dataPointConfigurationArray = new DataPointConfiguration[collectedDataPointConfigurations
				.size()];
		collectedDataPointConfigurations.toArray(dataPointConfigurationArray);
		// An empty group still calls the storage with an empty array.
		getContext().getDataPointConfigurationStorage().add(dataPointConfigurationArray);
	}

	@Override
	protected final synchronized void stopHook() {
		// The identifier set is an unmodifiable copy, so removing groups while looping over it is
		// allowed; each removal notifies observers before they are removed below.
		for (DataPointGroupIdentifier groupIdentifier : getDataPointGroupIdentifiers()) {
			dataPointGroupUnavailable(groupIdentifier);
		}
		this.dataPointGroupControls.clear();
		this.dataPointCache.clear();
		this.dataPointConfigurations.clear();
		// Reset to empty sets rather than null so getters return empty instead of rebuilding from
		// the cleared maps.
		this.unmodifiableDataPointGroupIdentifiers = Collections.emptySet();
		this.unmodifiableDataPointGroupNames = Collections.emptySet();
		this.unmodifiableDataPointIdentifiers = Collections.emptySet();
		// Observers are dropped only after they have received every group removal.
		this.notifier.removeAllObservers();
		stopped();
	}

	/**
	 * Hook method called at the end of stopping this {@link AbstractSYRAZODriver}.
	 */
	protected abstract void stopped();

	/**
	 * Adding the same identifier again replaces the stored configuration.
	 */
	private synchronized void dataPointAdded(DataPointConfiguration dataPointConfiguration) {
		this.dataPointConfigurations.put(dataPointConfiguration.getIdentifier(), dataPointConfiguration);
		this.unmodifiableDataPointIdentifiers = null;
	}

	private synchronized void dataPointRemoved(DataPointIdentifier identifier) {
		this.dataPointConfigurations.remove(identifier);
		// The instance built from the removed configuration is no longer handed out.
		this.dataPointCache.remove(identifier);
		this.unmodifiableDataPointIdentifiers = null;
	}
}
