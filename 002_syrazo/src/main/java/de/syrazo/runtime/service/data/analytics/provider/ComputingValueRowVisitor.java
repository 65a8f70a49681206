package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Row;

import java.time.Instant;
import java.util.OptionalDouble;

import javax.annotation.Nonnull;

/**
 * A visitor for a {@link de.syrazo.utilities.time.series.database.Row}.
 * This visitor computes double values from some of the processed rows.
 */
public interface ComputingValueRowVisitor extends Row.RowVisitor {

    /**
     * Obtains the computed value of the single row the visitor found as relevant.
     *
     * @param row The row the computation value corresponds to. Must not be {@code null}.
     * The row may be ignored by the implementation.
     * @return The computation value. Never {@code null}.
     */
    @Nonnull
    OptionalDouble getComputedValue(@Nonnull Instant row);
}
