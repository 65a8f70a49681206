package de.syrazo.drivers.framework.device;

import de.syrazo.drivers.framework.exception.DataPointConfigurationException;

import javax.annotation.Nonnull;

/**
 * Collects configuration entries, then applies them to all data points of the device or to one data
 * point type. The and methods return the builder itself for chaining.
 */
public interface DataPointConfigurationBuilder {

    /**
     * Each overload adds one typed entry and returns this builder, so entries chain before the
     * terminal call.
     */
    @Nonnull
    public DataPointConfigurationBuilder and(@Nonnull String key, boolean value) throws DataPointConfigurationException;

    @Nonnull
    public DataPointConfigurationBuilder and(@Nonnull String key, double value) throws DataPointConfigurationException;

    @Nonnull
    public DataPointConfigurationBuilder and(@Nonnull String key, int value) throws DataPointConfigurationException;

    @Nonnull
    public DataPointConfigurationBuilder and(@Nonnull String key, @Nonnull String value) throws DataPointConfigurationException;

    /**
     * Terminal step that applies the collected entries to every data point of the device.
     */
    public void forAllDataPoints() throws DataPointConfigurationException;

    /**
     * Targets one data point type; the chain is only complete once ofProperty is called on the
     * result.
     */
    @Nonnull
    public PropertyConfigurationBuilder forDataPoint(@Nonnull String dataPointType) throws DataPointConfigurationException;
}
