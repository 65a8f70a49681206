/*
 * Passes every visit callback unchanged to a wrapped row visitor and also remembers the last
 * double value seen, across all columns and rows. After a traversal, getLastValue gives that
 * value, or empty if no double was visited.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.Row;

import java.util.Objects;
import java.util.OptionalDouble;

import javax.annotation.Nonnull;

class DoubleValueStoringRowVisitorDecorator implements Row.RowVisitor {

    /**
     * Distinguishes "no double seen" from a real last value of 0.0, which lastValue alone could
     * not.
     */
    private boolean valueSeen = false;
    private double lastValue = 0.0D;

    @Nonnull
    private final Row.RowVisitor delegate;

    DoubleValueStoringRowVisitorDecorator(@Nonnull final Row.RowVisitor delegateVisitor) {
        this.delegate = Objects.requireNonNull(delegateVisitor, "'delegateVisitor' must not be null");
    }

    @Override
    public final void visitBooleanType(@Nonnull final Column column,
                                       final boolean value) {
        this.delegate.visitBooleanType(column, value);
    }

    @Override
    public final void visitIntType(@Nonnull final Column column,
                                   final int value) {
        this.delegate.visitIntType(column, value);
    }

    @Override
    public final void visitDoubleType(@Nonnull final Column column,
                                      final double value) {
        // Overwrites on every call, so the value kept is the last one in visit order, not the
        // largest.
        this.lastValue = value;
        this.valueSeen = true;
        this.delegate.visitDoubleType(column, value);
    }

    @Override
    public final void visitStringType(@Nonnull final Column column,
                                      @Nonnull final String value) {
        this.delegate.visitStringType(column, value);
    }

    @Override
    public final void visitLongType(@Nonnull final Column column,
                                    final long value) {
        this.delegate.visitLongType(column, value);
    }

    @Override
    public final void onRowVisited() {
        this.delegate.onRowVisited();
    }

    @Nonnull
    public final OptionalDouble getLastValue() {
        // Example: visiting 1.5 and then 2.0 yields OptionalDouble.of(2.0), and a traversal with
        // no double columns yields empty. Nothing resets the state, so reusing the instance for a
        // second traversal can report a value from the first.
        return this.valueSeen ? OptionalDouble.of(this.lastValue) : OptionalDouble.empty();
    }

    @Override
    public final String toString() {
        return String.format("%s{valueSeen=%s, lastValue=%s, delegate=%s}", this.getClass().getSimpleName(),
                this.valueSeen, this.lastValue, this.delegate);
    }
}
