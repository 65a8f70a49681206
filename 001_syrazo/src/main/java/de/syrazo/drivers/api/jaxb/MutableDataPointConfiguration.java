package de.syrazo.drivers.api.jaxb;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.DataPointGroupIdentifier;
import de.syrazo.drivers.api.DataPointIdentifier;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * This entity represents a configuration for one data point.
 *
 * <p>
 * Note that an instance of this class is not immutable.
 * </p>
 */
@XmlType(name = "dataPoint")
public final class MutableDataPointConfiguration implements DataPointConfiguration {

    /**
     * The data point configuration, which is represented by a Map containing a string key per
     * string value entry.
     */
    @Nonnull
    private Map<String, String> configuration = new HashMap<>();

    /**
     * The name of the data point group, is only nullable if {@link #MutableDataPointConfiguration()} is used.
     */
    private String dataPointGroupName;

    /**
     * The name of the data point, is only nullable if {@link #MutableDataPointConfiguration()} is used.
     */
    private String dataPointName;

    /**
     * The identifier of the driver, is only nullable if {@link #MutableDataPointConfiguration()} is used.
     */
    private String driverIdentifier;

    /**
     * A primitive field, so a default-constructed or unmarshalled instance without the attribute
     * is neither readable nor writable.
     */
    private boolean readable;

    private boolean writable;

    /**
     * Constructs the instance.
     */
    public MutableDataPointConfiguration() {
        // Nothing to do.
    }

    /**
     * Constructs the instance based on a specified data point configuration.
     *
     * @param dataPointConfiguration The data point configuration to be used, must not be
     *            <code>null</code>.
     * @throws IllegalArgumentException If argument <code>dataPointConfiguration</code> is <code>null</code>.
     */
    public MutableDataPointConfiguration(final DataPointConfiguration dataPointConfiguration) {
        if (dataPointConfiguration == null) {
            throw new IllegalArgumentException("configuration argument must not be null");
        }

        // Flags are copied unconditionally, while the names remain null when the source has no
        // identifier.
        setReadable(dataPointConfiguration.isReadable());
        setWritable(dataPointConfiguration.isWritable());

        final DataPointIdentifier dataPointIdentifier = dataPointConfiguration.getIdentifier();
        if (dataPointIdentifier != null) {
            // Only the driver identifier's value field is stored, so the XML keeps just that
            // string and getIdentifier rebuilds the identifier object from it.
            setDriverIdentifier(dataPointIdentifier.getDataPointGroupIdentifier()
                .getDriverIdentifier().value);
            setDataPointGroupName(dataPointIdentifier.getDataPointGroupIdentifier().getGroupName());
            setDataPointName(dataPointIdentifier.getDataPointName());
        }

        final Set<String> configurationKeys = dataPointConfiguration.getConfigurationKeys();
        // If the source has null keys, the map created by the field initialiser is kept, so
        // getConfiguration never returns null.
        if (configurationKeys != null) {
            setConfiguration(new HashMap<String, String>());

            for (final String configurationKey : configurationKeys) {
                // Null keys are dropped; null values are kept as entries whose key maps to null.
                if (configurationKey != null) {
                    getConfiguration().put(configurationKey,
                        dataPointConfiguration.getConfigurationValue(configurationKey));
                }
            }
        }
    }

    /**
     * Returns the data point configuration, which is represented by a Map containing a string key
     * per string value entry. This method never returns null.
     *
     * @return The data point configuration is returned.
     */
    public Map<String, String> getConfiguration() {
        // Returns the live map, so changes made through it modify this instance directly.
        return this.configuration;
    }

    /**
     * Returns the keys of this data point configuration, this is the set of keys of the underlying
     * map.
     *
     * @return The keys of this data point configuration is returned.
     */
    @SuppressWarnings("null")
    @Override
    @Nonnull
    public Set<String> getConfigurationKeys() {
        // The key set is a view of the map, so it reflects later puts and removals.
        return this.configuration.keySet();
    }

    /**
     * Returns a specified value of this data point configuration.
     *
     * @param key The key of the configuration value to be returned.
     * @return The configured configuration value is returned. This method may return
     *         <code>null</code>.
     */
    @Override
    public String getConfigurationValue(final String key) {
        return this.configuration.get(key);
    }

    /**
     * Returns the name of the data point group, is only nullable if {@link #MutableDataPointConfiguration()} is used.
     *
     * @return The name of the data point group is returned.
     */
    @XmlAttribute
    public String getDataPointGroupName() {
        return this.dataPointGroupName;
    }

    /**
     * Returns the name of the data point, is only nullable if {@link #MutableDataPointConfiguration()} is used.
     *
     * @return The name of the data point is returned.
     */
    @XmlAttribute
    public String getDataPointName() {
        return this.dataPointName;
    }

    /**
     * Returns the identifier of the driver, is only nullable if {@link #MutableDataPointConfiguration()} is used.
     *
     * @return The identifier of the driver is returned.
     */
    @XmlAttribute
    public String getDriverIdentifier() {
        return this.driverIdentifier;
    }

    /**
     * Returns the identifier of the configured data point. This method never returns
     * <code>null</code>.
     *
     * @return The identifier of the configured data point is returned.
     */
    @SuppressWarnings("null")
    @Override
    @Nonnull
    public DataPointIdentifier getIdentifier() {
        // A new identifier is built on every call from the three strings, so they must be set
        // before this is called on an instance created with the no-argument constructor.
        return DataPointIdentifier.create(DataPointGroupIdentifier.create(this.driverIdentifier,
            this.dataPointGroupName), this.dataPointName);
    }

    /**
     * A configured data point is allowed to be readable.
     *
     * @return A configured data point is allowed to be readable if <code>readable</code> is (
     *         <code>true</code>). A data point is not allowed to be readable if the result is (
     *         <code>false</code>).
     */
    @Override
    @XmlAttribute
    public boolean isReadable() {
        return this.readable;
    }

    /**
     * A configured data point is allowed to be writable.
     *
     * @return A configured data point is allowed to be writable if <code>writable</code> is (
     *         <code>true</code>). A data point is not allowed to be writable if the result is (
     *         <code>false</code>).
     */
    @Override
    @XmlAttribute
    public boolean isWritable() {
        return this.writable;
    }

    /**
     * Sets the data point configuration, which is represented by a Map containing a string key per
     * string value entry. Null is treated as empty configuration.
     *
     * @param newConfiguration The data point configuration to use.
     */
    public void setConfiguration(final Map<String, String> newConfiguration) {
        // Normalising null here keeps the invariant that configuration is never null, which
        // getConfigurationKeys and getConfigurationValue rely on.
        if (newConfiguration == null) {
            this.configuration = new HashMap<>();
        } else {
            // The map is stored by reference, not copied, so later changes the caller makes to it
            // show up in this instance.
            this.configuration = newConfiguration;
        }
    }

    /**
     * Sets the name of the data point group
     *
     * @param newDataPointGroupName The name of the data point group.
     */
    public void setDataPointGroupName(final String newDataPointGroupName) {
        this.dataPointGroupName = newDataPointGroupName;
    }

    /**
     * Sets the name of the data point.
     *
     * @param newDataPointName The name of the data point.
     */
    public void setDataPointName(final String newDataPointName) {
        this.dataPointName = newDataPointName;
    }

    /**
     * Sets the identifier of the driver.
     *
     * @param newDriverIdentifier The identifier of the driver.
     */
    public void setDriverIdentifier(final String newDriverIdentifier) {
        this.driverIdentifier = newDriverIdentifier;
    }

    /**
     * A configured data point is allowed to be readable.
     *
     * @param newReadable The new readable value to be set. A configured data point is allowed to be
     *            readable if <code>readable</code> is ( <code>true</code>). A data point is not
     *            allowed to be readable if <code>readable</code> is ( <code>false</code>).
     */
    public void setReadable(final boolean newReadable) {
        this.readable = newReadable;
    }

    /**
     * A configured data point is allowed to be writable.
     *
     * @param newWritable The new writable value to be set. A configured data point is allowed to be
     *            writable if <code>writable</code> is ( <code>true</code>). A data point is not
     *            allowed to be writable if <code>writable</code> is ( <code>false</code>).
     */
    public void setWritable(final boolean newWritable) {
        this.writable = newWritable;
    }

}
