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

import javax.annotation.Nonnull;

/**
 * The common super class for all data point implementations. This class is not thread safe except for its notifier
 * which might be or might be not used (depends on implementation). It's recommended however (but not mandatory) to
 * update the value after initialization and retrieve the value in {@link #addObserver(DataPointObserver)} method.
 */
public abstract class DataPoint extends AbstractDisposeable {

	private static final StringEntry[] EMPTY_ARRAY = new StringEntry[0];

	private final DataPointConfiguration configuration;
	/**
	 * last value
	 */
	@Nonnull
	private volatile DataPointValue lastValue = DataPointValue.createNullValue();

	/**
	 * notifier
	 */
	private final Notifier<DataPointValue> notifier = new Notifier<DataPointValue>();

	/**
	 * The configuration is rebuilt from the validated map, so later reads see only what the
	 * validator returned, frozen in an immutable copy.
	 */
	protected DataPoint(DataPointConfiguration dataPointConfiguration) {
		if (dataPointConfiguration == null) {
			throw new IllegalArgumentException("dataPointConfiguration argument must not be null");
		}

		// validate syntax
		Set<String> configurationKeys = dataPointConfiguration.getConfigurationKeys();
		// The map is sized to the key count so copying does not trigger a rehash.
		Map<String, String> configurationMap = new HashMap<String, String>(configurationKeys.size());
		for (String configurationKey : configurationKeys) {
			configurationMap.put(configurationKey, dataPointConfiguration.getConfigurationValue(configurationKey));
		}
		try {
			// The validator checks the entries against rules tied to the concrete subclass, and
			// its result replaces the raw map.
			configurationMap = ConfigurationSyntaxValidator.validateSyntax(this.getClass(), configurationMap);
		} catch (ConfigurationEntryMissingException e) {
			// A missing entry or a bad value is rethrown as IllegalArgumentException, so
			// construction fails and no half-configured data point exists.
			throw new IllegalArgumentException(MessageFormat.format(
					"DataPointConfiguration ''{0}'' is missing the configuration entry ''{1}''", dataPointConfiguration,
					e.getEntryKey()), e);
		} catch (ConfigurationEntryValueException e) {
			throw new IllegalArgumentException(MessageFormat.format("DataPointConfiguration ''{0}'' has an error: {1}",
					dataPointConfiguration, e.getMessage()), e);
		}
		this.configuration = DataPointConfiguration.Immutable.create(dataPointConfiguration.getIdentifier(),
				dataPointConfiguration.isReadable(), dataPointConfiguration.isWritable(), convert(configurationMap));
	}

	/**
	 * This returns one shared empty array for a null or empty map, so callers must not write into
	 * the result.
	 */
	private static StringEntry[] convert(Map<String, String> entryMap) {
		if (entryMap == null) {
			return EMPTY_ARRAY;
		}

		// Locking the map guards the size read and the iteration together against callers that
		// synchronize on the same map.
		synchronized (entryMap) {
			if (entryMap.isEmpty()) {
				return EMPTY_ARRAY;
			}

			// The array length equals the entry count, so two entries give indices 0 and 1 and
			// every slot is filled.
			StringEntry[] entries = new StringEntry[entryMap.size()];
			int i = 0;
			for (Map.Entry<String, String> entry : entryMap.entrySet()) {
				entries[i++] = StringEntry.entry(entry.getKey(), entry.getValue());
			}
			return entries;
		}
	}

	/**
	 * Add a new observer to this data point. The new observer will immediately receive notification calls on new value
	 * updates. In addition, this method returns the last value of this data point at the time of the observer
	 * registration (method returns immediately).
	 * <p>
	 * In case that this data point is not readable, a <code>NotReadableException</code> is thrown.
	 * 
	 * @return latest value of the data point at the time of the observer registration.
	 * @throws NotReadableException
	 *             If the data point is not readable.
	 */
	@Nonnull
	public final DataPointValue addObserver(DataPointObserver observer) throws NotReadableException {
		// Readability is checked before registering, so a non-readable point never gains
		// observers.
		if (!this.isReadable()) {
			throw new NotReadableException(this.getIdentifier());
		}

		// The observer is registered before the last value is read, so an update racing with this
		// call is either returned here or delivered to the observer.
		this.notifier.addObserver(observer);
		return this.lastValue;
	}

	public final DataPointIdentifier getIdentifier() {
		return this.configuration.getIdentifier();
	}

	public final boolean isReadable() {
		return this.configuration.isReadable();
	}

	public final boolean isWritable() {
		return this.configuration.isWritable();
	}

	/**
	 * Remove a previously added DataPointObserver instance.
	 */
	public final void removeObserver(DataPointObserver observer) {
		this.notifier.removeObserver(observer);
	}

	/**
	 * Write a new value to the data point. The data point is designed to accept string values only, and its
	 * implementations need to handle the string-representation themselves.
	 * <p>
	 * In case that the data point is not writable, an <code>NotWritableException</code> must be thrown. In case that
	 * the written value was successfully accepted by the data point (e.g. no further error occured), this method must
	 * return normally.
	 * 
	 * @param value
	 *            The new value of the data point.
	 * @throws NotWritableException
	 *             If the data point is not writeable.
	 * @throws WriteFailedException
	 *             If a write error occurred.
	 */
	public abstract void write(String value) throws NotWritableException, WriteFailedException;

	/**
	 * Subclasses call this at the start of write to raise the NotWritableException that write's
	 * contract requires.
	 */
	protected final void assertWritable() throws NotWritableException {
		if (!this.isWritable()) {
			throw new NotWritableException(this.getIdentifier().toString());
		}
	}

	/**
	 * {@inheritDoc} Implementors may override this method to implement custom dispose handling.
	 */
	@Override
	protected void disposeHook() {
		// default implementation is empty!
	}

	protected final DataPointConfiguration getConfiguration() {
		return this.configuration;
	}

	protected final void valueUpdate(boolean value) {
		this.valueUpdate(DataPointValue.create(value));
	}

	/**
	 * Update the data point value. This method also notifies all registered observers.
	 * 
	 * @param value
	 *            The new value of the data point.
	 */
	protected final void valueUpdate(DataPointValue value) {
		// Null is rejected, which keeps lastValue non-null; the initial null value object stands
		// for "no value yet".
		if (value == null) {
			throw new IllegalArgumentException("value argument must not be null");
		}

		// lastValue is set before notifying, so an observer added during notification already gets
		// the new value back.
		this.lastValue = value;
		this.notifier.notifyObservers(value);
	}

	protected final void valueUpdate(double value) {
		this.valueUpdate(DataPointValue.create(value));
	}

	protected final void valueUpdate(int value) {
		this.valueUpdate(DataPointValue.create(value));
	}

	protected final void valueUpdate(String value) {
		this.valueUpdate(DataPointValue.create(value));
	}
}
