/*
 * Provides the base for typed table columns: a non-empty name, a primary-key flag, equality by
 * concrete class and name, and factories for selectors, ordering modifiers and per-slice result
 * aggregators. AbstractAggregator holds the slicing loop that all aggregators share. Each row is
 * first shown to a SlicingRowVisitor, and any finished slices are closed with the subclass's
 * computed value followed by a state reset. Only then is the row visited for its values.
 * Subclasses supply computeAggregatedValue and resetInternalState and override the visit methods
 * for the value types they aggregate; the other visit methods do nothing.
 */
package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.SlicingRowVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@code Column} represents an abstract database column.
 */
public abstract class Column {

    /**
     * Has one overload for each value type a column can hold; an aggregator calls the one matching
     * the value it passes, so aggregators that widen numbers to double reach only the double
     * overload.
     */
    public interface ValueFilter {

        boolean accept(boolean value);

        boolean accept(double value);

        boolean accept(int value);

        boolean accept(long value);

        boolean accept(@Nonnull String value);

    }

    public static interface ColumnVisitor {

        void visit(@Nonnull BooleanColumn booleanColumn);

        void visit(@Nonnull IntColumn intColumn);

        void visit(@Nonnull DoubleColumn doubleColumn);

        void visit(@Nonnull LongColumn longColumn);

        void visit(@Nonnull StringColumn stringColumn);

    }

    /**
     * Collects one AggregatedEntry per closed slice, in visiting order; the slicing visitor
     * decides where slices end and builds the entries.
     */
    abstract static class AbstractAggregator implements ResultAggregator {

        @Nonnull
        private final Collection<DataEntries.AggregatedEntry> aggregatedEntries = new ArrayList<>();

        @Nonnull
        private final SlicingRowVisitor slicingRowVisitor;

        AbstractAggregator(@Nonnull SlicingRowVisitor visitor) {
            this.slicingRowVisitor = Validate.notNull(visitor, "visitor must not be null");
        }


        @Override
        public final void visit(@Nonnull Row row) {
            // The slicing visitor sees the row before its values are aggregated, so a row that
            // starts a new slice is counted in that new slice rather than the old one.
            row.accept(slicingRowVisitor);

            /* Check if slicing has finished with respect to the given row */
            while (!slicingRowVisitor.isInSlice()) {
                // The loop can run several times for one row. If the row skips over empty slices,
                // the first pass closes the slice that holds data, and each further pass closes an
                // empty slice after the reset, giving for example NaN for an average or 0 for a
                // boolean sum.
                aggregatedEntries.add(slicingRowVisitor.createSliceResult(computeAggregatedValue()));
                /*
                 *  Slicing has been finished and the current row belongs to the next slice.
                 *  The slicing visitor will move to the next slice.
                 */
                resetInternalState();
                slicingRowVisitor.nextSlice();
            }

            // Passing the aggregator itself sends each value of the row to the matching visitXType
            // method.
            row.accept(this);
        }

        /**
         * This method computes the resulting value which is the aggregated result
         */
        abstract double computeAggregatedValue();

        /**
         * Resets this aggregator to its initial state.
         */
        abstract void resetInternalState();

        /**
         * Does not close or reset the current slice, so calling it again without new rows repeats
         * the same list; the still-open slice is reported with its value so far and every later
         * slice with NaN.
         */
        @Override
        @Nonnull
        public final List<DataEntries.AggregatedEntry> getAggregatedResults() {
            /* Results for the slices following the current one */
            List<DataEntries.AggregatedEntry> remainingResults = slicingRowVisitor.createRemainingResults(
                    Double.NaN);
            /* Resulting list is aggregatedEntries + result for current slice + remainingResults */
            List<DataEntries.AggregatedEntry> resultList = new ArrayList<>(aggregatedEntries.size()
                    + remainingResults.size() + 1);
            resultList.addAll(aggregatedEntries);
            resultList.add(slicingRowVisitor.createSliceResult(computeAggregatedValue()));
            resultList.addAll(remainingResults);
            return resultList;
        }

        /**
         * These default no-ops let each aggregator override only the value types it handles and
         * ignore the rest.
         */
        @Override
        public void visitBooleanType(@Nonnull Column column, boolean value) {
            // nop
        }

        @Override
        public void visitIntType(@Nonnull Column column, int value) {
            // nop
        }

        @Override
        public void visitDoubleType(@Nonnull Column column, double value) {
            // nop
        }

        @Override
        public void visitStringType(@Nonnull Column column, @Nonnull String value) {
            // nop
        }

        @Override
        public void visitLongType(@Nonnull Column column, long value) {
            // nop !
        }

        @Override
        public void onRowVisited() {
            // nop
        }

    }

    @Nonnull
    private final String name;

    private boolean primaryKey;

    Column(@Nonnull String columnName) {
        Validate.notNull(columnName, "columnName must not be null");
        // Validate.notEmpty only checks the length, so a name made of blanks passes.
        Validate.notEmpty(columnName, "columnName must not be empty");
        this.name = columnName;
    }

    @Nonnull
    public final String getName() {
        return name;
    }

    public abstract void accept(@Nonnull ColumnVisitor visitor);

    @Nonnull
    public abstract ResultAggregator createSumAggregator(
            @Nonnull SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException;

    @Nonnull
    public abstract ResultAggregator createAverageAggregator(
            @Nonnull SlicingRowVisitor slicingRowVisitor, @Nonnull ValueFilter filter)
            throws UnsupportedAggregationException;

    @Nonnull
    public abstract ResultAggregator createCountAggregator(
            @Nonnull SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException;

    @Nonnull
    public abstract ResultAggregator createMinimumAggregator(
            @Nonnull SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException;

    @Nonnull
    public abstract ResultAggregator createMaximumAggregator(
            @Nonnull SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException;

    /**
     * Creates a {@link Selector} for this column instance, i.e. {@code COUNT(columnName)}.
     */
    @Nonnull
    public final Selector count() {
        return new Selector.CountSelector(this, name);
    }

    /**
     * Creates a {@link Selector} for this column instance, i.e. {@code MAX(columnName)}.
     */
    @Nonnull
    public final Selector max() {
        return new Selector.MaxSelector(this, name);
    }

    /**
     * Creates a {@link Selector} for this column instance, i.e. {@code MIN(columnName)}.
     */
    @Nonnull
    public final Selector min() {
        return new Selector.MinSelector(this, name);
    }

    @Nonnull
    public final ResultModifier orderByAscending() {
        return new ResultModifier.OrderByModifier(this, ResultModifier.OrderByModifier.Order.ASC);
    }

    @Nonnull
    public final ResultModifier orderByDescending() {
        return new ResultModifier.OrderByModifier(this, ResultModifier.OrderByModifier.Order.DESC);
    }

    @Override
    public final int hashCode() {
        // Mixes in the class name so that equally named columns of different types, which equals
        // treats as unequal, also tend to hash differently.
        return 31 * name.hashCode() + getClass().getName().hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Requires the exact same runtime class, so columns of different types never compare equal
        // even with the same name; the primary-key flag is not compared.
        if (obj == null || !obj.getClass().equals(this.getClass())) {
            return false;
        }

        Column other = getClass().cast(obj);
        return name.equals(other.name);
    }


    public final void setPrimaryKey() {
        this.primaryKey = true;
    }

    public final void unsetPrimaryKey() {
        this.primaryKey = false;
    }

    public final boolean isPrimaryKey() {
        return this.primaryKey;
    }

    @Override
    @Nonnull
    public final String toString() {
        return name;
    }

}
