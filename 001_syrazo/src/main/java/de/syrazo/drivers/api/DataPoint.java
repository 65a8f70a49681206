package de.syrazo.drivers.api;

import de.syrazo.utilities.configurationentry.ConfigurationEntryMissingException;
import de.syrazo.utilities.configurationentry.ConfigurationEntryValueException;
import de.syrazo.utilities.configurationentry.ConfigurationSyntaxValidator;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.observer.Notifier;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This is the base class for all concretizations of a data point.
 * 
 * @see SYRAZODriver
 */
public abstract class DataPoint extends AbstractDisposeable {

	private static final StringEntry[] EMPTY_ARRAY = new StringEntry[0];

	private final DataPointConfiguration configuration;

	/**
	 * Volatile so addObserver, which is unlocked, sees the latest value written by valueUpdate
	 * from any thread.
	 */
	private volatile DataPointValue lastValue;

	private final Notifier<DataPointValue> notifier;

	/**
	 * Creates a data point with a syntax-validated copy of the given configuration.
	 * 
	 * @param dataPointConfiguration the configuration of this data point
	 */
	protected DataPoint(DataPointConfiguration dataPointConfiguration) {
		super();
		if (null == dataPointConfiguration) {
			throw new IllegalArgumentException("dataPointConfiguration argument must not be null");
		}
		// Starts as a null value, so observers added before any update receive it as the initial
		// value.
		this.lastValue = DataPointValue.createNullValue();
		this.notifier = new Notifier<DataPointValue>();
		Set<String> configurationEntriesKeys = dataPointConfiguration.getConfigurationKeys();
		Map<String, String> configuration = new HashMap<String, String>(configurationEntriesKeys.size());
		for (String key : configurationEntriesKeys) {
			configuration.put(key, dataPointConfiguration.getConfigurationValue(key));
		}
		try {
			// The validator may return a different map, which then replaces the copied entries in
			// the stored configuration.
			configuration = ConfigurationSyntaxValidator.validateSyntax(getClass(), configuration);
		} catch (ConfigurationEntryMissingException e) {
			throw new IllegalArgumentException(
					MessageFormat
							.format("DataPointConfiguration ''{0}'' is missing the configuration entry ''{1}''", dataPointConfiguration, e.getEntryKey()), e); //$NON-NLS-1$
		} catch (ConfigurationEntryValueException e) {
			throw new IllegalArgumentException(MessageFormat.format(
					"DataPointConfiguration ''{0}'' has an error: {1}", dataPointConfiguration, e.getMessage()), e); //$NON-NLS-1$
		}
		// The stored configuration is a new immutable one, so later changes to the argument do not
		// affect this data point.
		this.configuration = DataPointConfiguration.Immutable.create(dataPointConfiguration.getIdentifier(),
				dataPointConfiguration.isReadable(), dataPointConfiguration.isWritable(), convert(configuration));
	}

	/**
	 * Adds the passed observer and returns the initial value of this data point.
	 * 
	 * @param observer the observer to add to the data point.
	 * @return initial data point value
	 * @throws NotReadableException if the data point is not readable
	 */
	public final DataPointValue addObserver(DataPointObserver observer) throws NotReadableException {
		// Observers are accepted only for readable data points; writability is checked separately
		// on write.
		if (!isReadable()) {
			throw new NotReadableException(getIdentifier());
		}
		this.notifier.addObserver(observer);
		return this.lastValue;
	}

	/**
	 * Returns the identifier instance identifying this data point.
	 * 
	 * @return the identifier of the data point
	 */
	public final DataPointIdentifier getIdentifier() {
		return this.configuration.getIdentifier();
	}

	/**
	 * Returns whether it is possible to get notified about changes of this data point's value.
	 * 
	 * @return <code>true</code> if the data point is readable, <code>false</code> otherwise
	 */
	public final boolean isReadable() {
		return this.configuration.isReadable();
	}

	/**
	 * Returns whether it is possible to write values into this data point.
	 * 
	 * @return <code>true</code> if the data point is writable, <code>false</code> otherwise
	 */
	public final boolean isWritable() {
		return this.configuration.isWritable();
	}

	/**
	 * Removes the passed observer from this data point.
	 * 
	 * @param observer the observer to remove from the data point.
	 */
	public final void removeObserver(DataPointObserver observer) {
		this.notifier.removeObserver(observer);
	}

	/**
	 * Writes the value represented by the passed string to the data point.
	 * 
	 * @param valueAsString the written value, represented as a string
	 * @throws NotWritableException if the data point is not writable
	 * @throws WriteFailedException if the write process fails due to another reason
	 */
	public abstract void write(String valueAsString) throws NotWritableException, WriteFailedException;

	/**
	 * Checks whether this data point is writable.
	 * 
	 * @throws NotWritableException if the data point can not be written
	 */
	protected final void assertWritable() throws NotWritableException {
		if (!isWritable()) {
			throw new NotWritableException(getIdentifier().toString());
		}
	}

	@Override
	protected void disposeHook() {
		// nothing to do
	}

	/**
	 * Returns the configuration.
	 * 
	 * @return the configuration of this {@link DataPoint}
	 */
	protected final DataPointConfiguration getConfiguration() {
		return this.configuration;
	}

	/**
	 * Use this method to notify all registered data point observers about a new value that became available for this data point.
	 * 
	 * @param value the new value
	 */
	protected final void valueUpdate(boolean value) {
		valueUpdate(DataPointValue.create(value));
	}

	/**
	 * Use this method to notify all registered data point observers about a new value of this data point.
	 * 
	 * @param dataPointValue the new value to set
	 */
	protected final void valueUpdate(DataPointValue dataPointValue) {
		if (null == dataPointValue) {
			throw new IllegalArgumentException("value argument must not be null");
		}
		// The value is stored before notifying, so an observer added during notification gets this
		// value as its initial one.
		this.lastValue = dataPointValue;
		this.notifier.notifyObservers(dataPointValue);
	}

	/**
	 * Use this method to notify all registered data point observers about a new value that became available for this data point.
	 * 
	 * @param value the new value
	 */
	protected final void valueUpdate(double value) {
		valueUpdate(DataPointValue.create(value));
	}

	/**
	 * Use this method to notify all registered data point observers about a new value that became available for this data point.
	 * 
	 * @param value the new value
	 */
	protected final void valueUpdate(int value) {
		valueUpdate(DataPointValue.create(value));
	}

	/**
	 * Use this method to notify all registered data point observers about a new value that became available for this data point.
	 * 
	 * @param value the new value
	 */
	protected final void valueUpdate(String value) {
		valueUpdate(DataPointValue.create(value));
	}

	private static StringEntry[] convert(Map<String, String> configuration) {
		if (null == configuration) {
			return EMPTY_ARRAY;
		}
		// The map is always a local one here, so the lock only matters if the method is reused
		// elsewhere.
		synchronized (configuration) {
			// An empty or null map gives the shared empty array, so no new array is made.
			if (configuration.isEmpty()) {
				return EMPTY_ARRAY;
			}
			StringEntry[] configurationEntries = new StringEntry[configuration.size()];
			int i = 0;
			for (Map.Entry<String, String> entry : configuration.entrySet()) {
				configurationEntries[i++] = StringEntry.entry(entry.getKey(), entry.getValue());
			}
			return configurationEntries;
		}
	}

}
