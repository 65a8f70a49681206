package de.syrazo.runtime.service.data.analytics.provider;

import java.time.Duration;
import java.time.Instant;

import javax.annotation.Nonnull;

/**
 * A row visitor that computes single double values for rows. In addition to the values it
 * can also return the time duration a row corresponds to (e.g. for power sums: power * processed duration = energy).
 */
public interface ComputingRowVisitor extends ComputingValueRowVisitor {

    /**
     * Obtains the time duration corresponding to a row's computation. For example, for energy computations this returns the
     * time duration of valid non-empty samples within a row.
     *
     * @param row The row the returned duration corresponds to. Must not be {@code null}.
     * The row may be ignored by the implementation.
     * @return The time duration that corresponds to the row. Never {@code null}. Might be of zero-length.
     */
    @Nonnull
    Duration getProcessedTime(@Nonnull Instant row);
}
