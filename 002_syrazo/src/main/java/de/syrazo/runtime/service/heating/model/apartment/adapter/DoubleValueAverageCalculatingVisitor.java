/*
 * Accumulates a count and a sum of the double values it visits and reports their mean. Each query
 * uses a fresh instance, so results never mix between calls.
 */
package de.syrazo.runtime.service.heating.model.apartment.adapter;

import de.syrazo.models.properties.FieldVisitor;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Auxiliary visitor to collect some double values and calculate their average.
 */
class DoubleValueAverageCalculatingVisitor implements FieldVisitor {

    private int visits = 0;
    private double sum = 0.0;

    @Override
    public final void visit(@Nonnull String fieldIdentifier, double value) {
        visits++;
        sum += value;
    }

    @Nonnull
    final Optional<Double> getAverage() {
        // With no visits the result is empty instead of 0.0 / 0 = NaN. For example, visits of 20.0
        // and 22.0 give 42.0 / 2 = 21.0.
        if (visits == 0) {
            return Optional.empty();
        }
        return Optional.of(sum / visits);
    }

    @Override
    public final String toString() {
        return String.format("%s{visits=%s, sum=%s}", getClass().getSimpleName(), visits, sum);
    }
}
