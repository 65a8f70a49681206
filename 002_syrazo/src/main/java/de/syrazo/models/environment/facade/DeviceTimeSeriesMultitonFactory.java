package de.syrazo.models.environment.facade;

import javax.annotation.Nonnull;

/**
 * A factory to provide {@link DeviceTimeSeriesMultiton multiton objects}.
 */
@FunctionalInterface
public interface DeviceTimeSeriesMultitonFactory {

    /**
     * Creates a new {@link DeviceTimeSeriesMultiton multiton} for querying time series
     * of the device identified by the given identifier.
     *
     * @param deviceIdentifier the identifier of the device to query data series of
     * @return the non-{@code null} multiton which can be used to query time series
     */
    @Nonnull
    DeviceTimeSeriesMultiton create(@Nonnull String deviceIdentifier);
}
