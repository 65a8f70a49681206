package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.SlicingRowVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * Representation of a column inside a database table.
 * <p/>
 * <p>Columns can be used in the API in different places: As a selection device for selecting a column in a database query
 * (e.g. to retrieve the data for it), as an abstraction of a real database table column and lastly as a target for a
 * {@code ResultModifier} (e.g. to order by the values of the column via
 * {@link de.syrazo.utilities.time.series.database.Column#orderByAscending()} and
 * {@link de.syrazo.utilities.time.series.database.Column#orderByDescending()}).</p>
 * <p/>
 * <p>Each concrete {@code Column} has a database value type.
 * This information is provided by the implementations of the {@code Column} class, like
 * {@link de.syrazo.utilities.time.series.database.BooleanColumn}</p>
 */
public abstract class Column {

    /** The name of the column. */
    private final String name;

    /**
     * Creates a new {@code Column} with the given column name. The {@code name} must not be {@code null} or empty.<br>
     * The {@code static} implementations of {@link Columns} should be preferred to instantiate a column.
     *
     * @param columnName the name of the column
     */
    Column(final String columnName) {
        Validate.notNull(columnName, "columnName must not be null");
        // The null check runs first so a null name gets its own message instead of the empty one.
        Validate.notEmpty(columnName, "columnName must not be empty");

        this.name = columnName;
    }

    /**
     * Returns the name of the column.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Method which takes a single {@code ColumnVisitor} in double-dispatch fashion. This method performs the necessary
     * state changes and provides the proper value, depending on the type of the column, to the given {@code visitor}.
     *
     * @param visitor the visitor to visit
     */
    public abstract void accept(ColumnVisitor visitor);

    /**
     * Creates a {@link de.syrazo.utilities.time.series.database.ResultAggregator} which calculates the <i>sum</i> of
     * all values in a column with {@code numeric} values.
     *
     * @param slicingRowVisitor the {@link de.syrazo.utilities.time.series.SlicingRowVisitor} defining the number of slices in the result and what data points of the filtered data to use.
     * @return a {@code ResultAggregator} for this column
     * @throws UnsupportedAggregationException if {@code numeric} values are not supported for this column type.
     */
    public abstract ResultAggregator createSumAggregator(SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException;

    /**
     * Creates a {@link de.syrazo.utilities.time.series.database.ResultAggregator} which calculates the <i>arithmetic
     * mean</i> of all values in a column with {@code numeric} values.
     *
     * @param slicingRowVisitor a {@link de.syrazo.utilities.time.series.SlicingRowVisitor} defining the number of slices in the result and what data points of the filtered data to use.
     * @param valueFilter       a {@link de.syrazo.utilities.time.series.database.Column.ValueFilter} used to decide whether a {@code numeric} value should be included in the computation or not.
     * @return a {@code ResultAggregator} for this column
     * @throws UnsupportedAggregationException if {@code numeric} values are not supported for this column type.
     */
    public abstract ResultAggregator createAverageAggregator(SlicingRowVisitor slicingRowVisitor, final Column.ValueFilter valueFilter) throws UnsupportedAggregationException;

    /**
     * Creates a {@link de.syrazo.utilities.time.series.database.ResultAggregator} which calculates the <i>number</i> of
     * rows visited in a column.
     *
     * @param slicingRowVisitor a {@link de.syrazo.utilities.time.series.SlicingRowVisitor} defining the number of slices in the result and what data points of the filtered data to use.
     * @return a {@code ResultAggregator} for this column
     * @throws UnsupportedAggregationException if this aggregation is not supported for this column type.
     */
    public abstract ResultAggregator createCountAggregator(SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException;

    /**
     * Creates a {@link de.syrazo.utilities.time.series.database.ResultAggregator} which calculates the <i>minimum</i> of
     * all values in a column.
     *
     * @param slicingRowVisitor a {@link de.syrazo.utilities.time.series.SlicingRowVisitor} defining the number of slices in the result and what data points of the filtered data to use.
     * @return a {@code ResultAggregator} for this column
     * @throws UnsupportedAggregationException if this aggregation is not supported for this column type.
     */
    public abstract ResultAggregator createMinimumAggregator(SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException;

    /**
     * Creates a {@link de.syrazo.utilities.time.series.database.ResultAggregator} which calculates the <i>maximum</i> of
     * all values in a column.
     *
     * @param slicingRowVisitor a {@link de.syrazo.utilities.time.series.SlicingRowVisitor} defining the number of slices in the result and what data points of the filtered data to use.
     * @return a {@code ResultAggregator} for this column
     * @throws UnsupportedAggregationException if this aggregation is not supported for this column type.
     */
    public abstract ResultAggregator createMaximumAggregator(SlicingRowVisitor slicingRowVisitor) throws UnsupportedAggregationException;

    /**
     * Creates a new aggregation {@link de.syrazo.utilities.time.series.database.Selector} which selects the number of
     * entries for this column.
     *
     * @return the <i>count</i> aggregation {@code Selector} for this column.
     */
    public final Selector count() {
        return new Selector.CountSelector(this, this.name);
    }

    /**
     * Creates a new aggregation {@link de.syrazo.utilities.time.series.database.Selector} which selects the maximum
     * value for this column.
     *
     * @return the <i>max</i> aggregation {@code Selector} for this column.
     */
    public final Selector max() {
        return new Selector.MaxSelector(this, this.name);
    }

    /**
     * Creates a new aggregation {@link de.syrazo.utilities.time.series.database.Selector} which selects the minimum
     * value for this column.
     *
     * @return the <i>min</i> aggregation {@code Selector} for this column.
     */
    public final Selector min() {
        return new Selector.MinSelector(this, this.name);
    }

    /**
     * Orders the results of a query in ascending order.
     */
    public final ResultModifier orderByAscending() {
        return new ResultModifier.OrderByModifier(this, ResultModifier.OrderByModifier.Order.ASC);
    }

    /**
     * Orders the results of a query in descending order.
     */
    public final ResultModifier orderByDescending() {
        return new ResultModifier.OrderByModifier(this, ResultModifier.OrderByModifier.Order.DESC);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        // Exact class match is required, so an IntColumn and a LongColumn with the same name are
        // different columns.
        if (obj == null || !(obj.getClass().equals(this.getClass()))) {
            return false;
        }

        Column other = this.getClass().cast(obj);
        return this.name.equals(other.name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
        // The class name is mixed in to agree with equals, which treats same-named columns of
        // different types as unequal.
        return 31 * this.name.hashCode() + this.getClass().getName().hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        return this.name;
    }

    /**
     * Abstraction of a particular aggregation operation which supports aggregation on a per slice basis. The entries
     * are aggregated individually for each slice. This class provides a default implementation for the
     * {@link de.syrazo.utilities.time.series.database.ResultAggregator} interface and uses a given
     * {@link de.syrazo.utilities.time.series.SlicingRowVisitor} to split the entries found. Concrete implementations
     * are responsible for providing implementations of the methods {@code computeAggregatedValue} and
     * {@code resetInternalState} to suite different aggregation operations as necessary.
     * <p>
     * Slices remaining after the last visited row result in {@code Double.NaN} values.
     * </p>
     */
    abstract static class AbstractAggregator implements ResultAggregator {

        /** The list of aggregated entries so far. */
        private final Collection<DataEntries.AggregatedEntry> aggregatedEntries = new ArrayList<DataEntries.AggregatedEntry>();
        /** The {@code SlicingRowVisitor} used to iterate through the data for splitting the entries. */
        private final SlicingRowVisitor slicingRowVisitor;

        /**
         * Creates a new {@code AbstractAggregator} which computes one aggregated value per slice.
         *
         * @param visitor the visitor used to determine what entries should be used to aggregate the value
         */
        public AbstractAggregator(final SlicingRowVisitor visitor) {
            super();

            this.slicingRowVisitor = Validate.notNull(visitor, "visitor must not be null");
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void visit(final Row row) {
            assert row != null : "row must not be null";
            // Make sure we are in the correct slice
            row.accept(this.slicingRowVisitor);

            // A row may lie several slices past the current one; each skipped slice is closed with
            // the value of its contents, which is the empty-set value for slices that saw no rows.
            while (!this.slicingRowVisitor.isInSlice()) {
                // Each slice's result is emitted before the state is reset so the value belongs to
                // the slice just left.
                this.aggregatedEntries.add(this.slicingRowVisitor.createSliceResult(this.computeAggregatedValue()));
                this.resetInternalState();

                this.slicingRowVisitor.nextSlice();
            }
            // Perform the actual aggregation on the row.
            row.accept(this);
        }

        /**
         * Returns the aggregated value of all entries seen since the last state reset or the creation of the
         * implementation of this class.
         *
         * @return the computed aggregated value from the values seen
         */
        abstract double computeAggregatedValue();

        /**
         * Resets the internal state of the implementation of this aggregator, i.e. any variables used to compute the
         * aggregated value. This method should set the state of the new implementation to the aggregated value of an
         * empty set.
         */
        abstract void resetInternalState();

        /**
         * {@inheritDoc}
         */
        @Override
        public final List<DataEntries.AggregatedEntry> getAggregatedResults() {
            // Account for any remaining entries that should be returned, but would have been skipped.
            final List<DataEntries.AggregatedEntry> remainingResults = this.slicingRowVisitor.createRemainingResults(Double.NaN);

            // Capacity covers the closed slices, the one open slice and the trailing empty slices,
            // so no resize happens.
            List<DataEntries.AggregatedEntry> resultList = new ArrayList<DataEntries.AggregatedEntry>(this.aggregatedEntries.size() + remainingResults.size() + 1);
            resultList.addAll(this.aggregatedEntries);
            // Account for the current entry
            resultList.add(this.slicingRowVisitor.createSliceResult(this.computeAggregatedValue()));
            // Slices after the last visited row are filled with NaN, so trailing empty slices
            // never show 0 even for sum or count.
            resultList.addAll(remainingResults);

            return resultList;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void visitBooleanType(final Column column, final boolean value) {
        } // Default implementation of Boolean

        /**
         * {@inheritDoc}
         */
        @Override
        public void visitIntType(final Column column, final int value) {
        } // Default implementation of Integer

        /**
         * {@inheritDoc}
         */
        @Override
        public void visitDoubleType(final Column column, final double value) {
        } // Default implementation of Double

        /**
         * {@inheritDoc}
         */
        @Override
        public void visitStringType(final Column column, final String value) {
        } // Default implementation of String

        /**
         * {@inheritDoc}
         */
        @Override
        public void visitLongType(final Column column, final long value) {
        } // Default implementation of Long
    }

    /**
     * Abstraction of a {@code DataType}-visitor for a {@link de.syrazo.utilities.time.series.database.Column}.
     * The visitor is able to take the value of a table column, if desired, and perform an operation on it and the column
     * itself. Note that this value might also be {@code null}, so a database implementation also needs to take that
     * into account.
     */
    public interface ColumnVisitor {

        /**
         * Visits the given {@code BooleanColumn} and performs an operation with the column and (if present) its value.
         */
        void visit(BooleanColumn column);

        /**
         * Visits the given {@code IntColumn} and performs an operation with the column and (if present) its value.
         */
        void visit(IntColumn column);

        /**
         * Visits the given {@code DoubleColumn} and performs an operation with the column and (if present) its value.
         */
        void visit(DoubleColumn column);

        /**
         * Visits the given {@code LongColumn} and performs an operation with the column and (if present) its value.
         */
        void visit(LongColumn column);

        /**
         * Visits the given {@code StringColumn} and performs an operation with the column and (if present) its value.
         */
        void visit(StringColumn column);
    }

    /**
     * Interface for a value filter, which is used to decide if a value should be processed or not.
     */
    public interface ValueFilter {

        /**
         * Returns {@code true} if the value should be included in the current aggregator, {@code false} otherwise.
         *
         * @param value the value to decide upon
         * @return {@code true} if the value should be included in the current aggregator, {@code false} otherwise
         */
        boolean accept(final boolean value);

        /**
         * Returns {@code true} if the value should be included in the current aggregator, {@code false} otherwise.
         * Implementations can, but must not provide a lower/upper exclusive/inclusive interval in which a value is
         * considered legal.
         *
         * @param value the value to decide upon
         * @return {@code true} if the value should be included in the current aggregator, {@code false} otherwise
         */
        boolean accept(final int value);

        /**
         * Returns {@code true} if the value should be included in the current aggregator, {@code false} otherwise.
         * Implementations can, but must not provide a lower/upper exclusive/inclusive interval in which a value is
         * considered legal.
         *
         * @param value the value to decide upon
         * @return {@code true} if the value should be included in the current aggregator, {@code false} otherwise
         */
        boolean accept(final long value);

        /**
         * Returns {@code true} if the value should be included in the current aggregator, {@code false} otherwise.
         * Implementations can, but must not provide a lower/upper exclusive/inclusive interval in which a value is
         * considered legal.
         *
         * @param value the value to decide upon
         * @return {@code true} if the value should be included in the current aggregator, {@code false} otherwise
         */
        boolean accept(final double value);

        /**
         * Returns {@code true} if the value should be included in the current aggregator, {@code false} otherwise.
         * Implementations can, but must not provide a lower/upper exclusive/inclusive interval in which a value is
         * considered legal.
         *
         * @param value the value to decide upon
         * @return {@code true} if the value should be included in the current aggregator, {@code false} otherwise
         */
        boolean accept(final String value);
    }
}
