package de.syrazo.models.hccui.controller.widget.util.dataseries;

import javax.annotation.Nonnull;

/**
 * Factory for resources exposing data series.
 * <br><br>
 * The factory itself is a resource and may be closed.
 *
 */
public interface DataSeriesResourceFactory extends AutoCloseable {
    /**
     * Exposes a data series with the given identifier.
     *
     * @param seriesIdentifier Identifier of the series.
     * @return Closeable resource
     */
    AutoCloseable exposeDataSeries(@Nonnull String seriesIdentifier);
}
