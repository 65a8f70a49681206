/*
 * Passes every row visitor callback unchanged to a wrapped visitor, while remembering the boolean
 * most recently passed through, so a caller can read it once the visit ends.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.Row;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * {@link Row.RowVisitor} implementation which decorates another row visitor and stores the last
 * visited boolean value.
 */
class BooleanValueStoringRowVisitorDecorator implements Row.RowVisitor {
    
    /**
     * Separates "no boolean visited yet" from a stored false, since lastValue also starts as
     * false.
     */
    private boolean valueSeen = false;
    private boolean lastValue = false;
    
    @Nonnull
    private final Row.RowVisitor delegate;
    
    BooleanValueStoringRowVisitorDecorator(@Nonnull Row.RowVisitor delegateVisitor) {
        this.delegate = Objects.requireNonNull(delegateVisitor, "'delegateVisitor' must not be null");
    }
    
    @Override
    public final void visitBooleanType(@Nonnull Column column, boolean value) {
        // The value is stored before delegating, whatever the column, so a later boolean from any
        // column overwrites an earlier one.
        lastValue = value;
        valueSeen = true;
        delegate.visitBooleanType(column, value);
    }
    
    @Override
    public final void visitIntType(@Nonnull Column column, int value) {
        // Do not interpret integer values
        delegate.visitIntType(column, value);
    }
    
    @Override
    public final void visitDoubleType(@Nonnull Column column, double value) {
        // Do not interpret double values
        delegate.visitDoubleType(column, value);
    }
    
    @Override
    public final void visitStringType(@Nonnull Column column, @Nonnull String value) {
        // Do not interpret string values
        delegate.visitStringType(column, value);
    }
    
    @Override
    public final void visitLongType(@Nonnull Column column, long value) {
        delegate.visitLongType(column, value);
    }
    
    @Override
    public final void onRowVisited() {
        delegate.onRowVisited();
    }
    
    @Nonnull
    public final Optional<Boolean> getLastValue() {
        // Stays empty until visitBooleanType has run at least once; afterwards it holds the last
        // value, e.g. rows true then false give false.
        return valueSeen ? Optional.of(lastValue) : Optional.empty();
    }
    
    @Override
    public final String toString(){
        return String.format("%s{valueSeen=%s, lastValue=%s, delegate=%s}",
                getClass().getSimpleName(),
                valueSeen,
                lastValue,
                delegate);
    }
}
