package de.syrazo.runtime.service.drivermanagement.device.environment.adapter.timeseries;

import de.syrazo.models.properties.Field;

import javax.annotation.Nonnull;

/**
 * Implementations must map each distinct field to a distinct, stable identifier, since the
 * identifier selects which stored series is read or written.
 */
@FunctionalInterface
public interface FieldTimeSeriesIdentifierFunction {

    /**
     * Gets the unique time series identifier storing the specified field's data.
     *
     * @param field the field whose time series identifier is returned. Must not be {@code null}.
     *
     * @return the time series identifier. Will never be {@code null}.
     *
     * @throws NullPointerException if the specified {@code field} is {@code null}.
     */
    @Nonnull
    String getSeriesIdentifier(@Nonnull Field<?, ?> field);
}
