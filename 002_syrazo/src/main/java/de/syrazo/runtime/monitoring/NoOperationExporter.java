package de.syrazo.runtime.monitoring;

/**
 * No operation {@link MetricExporter }.
 *
 * <p>
 * The export methods do nothing.
 */
public class NoOperationExporter
        implements MetricExporter {

    /**
     * Used where metrics are collected but must not be written anywhere; it never throws.
     */
    @Override
    public final void export() {
        // NOP
    }
}
