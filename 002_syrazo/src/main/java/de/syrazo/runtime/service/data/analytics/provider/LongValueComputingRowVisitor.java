package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Row;

import java.time.Instant;
import java.util.OptionalLong;

import javax.annotation.Nonnull;

/**
 * The LongValueComputingRowVisitor is an interface that defines a RowVisitor used
 * to compute long values from rows.
 */
public interface LongValueComputingRowVisitor extends Row.RowVisitor {

    /**
     * Returns the result of the computation as a long value or empty if result does
     * not exist. The computation result at the specified instant is returned.
     *
     * @param expandUntil The instant until which the computation shall be expanded.
     * @return an OptionalLong with the computed value or empty if there is none.
     */
    @Nonnull
    OptionalLong getComputedValue(
        @Nonnull Instant expandUntil
    );

}
