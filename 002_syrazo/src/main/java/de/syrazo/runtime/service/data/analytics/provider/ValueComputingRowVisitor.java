/*
 * Row visitor that, once the rows are visited, reports one computed number, or empty without one.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Row;

import java.util.OptionalDouble;

import javax.annotation.Nonnull;

public interface ValueComputingRowVisitor extends Row.RowVisitor {
    @Nonnull
    OptionalDouble getComputedValue();
}
