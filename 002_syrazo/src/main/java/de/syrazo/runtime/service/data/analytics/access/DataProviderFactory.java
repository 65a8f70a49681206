package de.syrazo.runtime.service.data.analytics.access;

import de.syrazo.api.analytics.DataProvider;

import javax.annotation.Nonnull;

/**
 * Each call returns a new provider; existing providers are left unchanged.
 */
public interface DataProviderFactory {
    /**
     * Creates an additional <code>DataProvider</code> with the given profile configuration.
     *
     * @param profileConfiguration the configuration of the <code>DataProvider</code> to create
     * @return a <code>DataProvider</code> with the specified configuration
     */
    @Nonnull
    DataProvider create(@Nonnull ProfileDataProviderConfiguration profileConfiguration);

    /**
     * Creates an additional <code>DataProvider</code> with the given device configuration.
     *
     * @param deviceConfiguration the configuration of the <code>DataProvider</code> to create
     * @return a <code>DataProvider</code> with the specified configuration
     */
    @Nonnull
    DataProvider create(@Nonnull DeviceDataProviderConfiguration deviceConfiguration);
}
