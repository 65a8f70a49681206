package de.syrazo.drivers.framework;

/**
 * A writable data point that never reports values, so its property is not readable.
 */
public interface WriteOnlyDataPoint extends WritableDataPoint {
}
