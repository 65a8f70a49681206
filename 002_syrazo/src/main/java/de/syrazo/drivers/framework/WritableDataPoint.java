package de.syrazo.drivers.framework;

import de.syrazo.drivers.api.WriteFailedException;

import javax.annotation.Nonnull;

/**
 * A data point that also takes new values, given in their string form.
 */
public interface WritableDataPoint extends DataPoint {

    /**
     * Takes the value in its string form; a failed write raises WriteFailedException.
     */
    public void write(@Nonnull String newValue) throws WriteFailedException;
}
