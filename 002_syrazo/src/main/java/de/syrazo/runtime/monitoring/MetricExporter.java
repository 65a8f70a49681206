package de.syrazo.runtime.monitoring;

import java.io.IOException;

/**
 * The export of metrics.
 */
public interface MetricExporter {

    /**
     * Exports the collected metrics to the provided destination.
     *
     * @throws IOException in case of an IO error during the export
     */
    void export() throws IOException;

}
