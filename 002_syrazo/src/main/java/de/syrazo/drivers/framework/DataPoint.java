package de.syrazo.drivers.framework;

/**
 * A data point created by a {@link DataPointFactory} for one property of a device. It reports new
 * values through the {@link DataPointValueCallback} it was created with, until it is destroyed.
 */
public interface DataPoint {

    /**
     * Releases the data point; no values are reported afterwards.
     */
    public void destroy();
}
