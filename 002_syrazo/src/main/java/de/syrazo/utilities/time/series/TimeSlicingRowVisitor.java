/*
 * Splits visited rows into consecutive time windows: the last timestamp-column value seen is
 * tested against the current window by isInSlice. The caller advances with nextSlice, builds an
 * AggregatedEntry for the window with createSliceResult, and finally fills the later windows
 * inside the domain with createRemainingResults. Values of other types are ignored.
 */
package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.DataEntries.AggregatedEntry;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.LongColumn;
import de.syrazo.utilities.time.series.time.Timespan;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class TimeSlicingRowVisitor implements SlicingRowVisitor {
    @Nonnull
    private final LongColumn timeColumn;
    @Nonnull
    private final Timespan timeDomain;
    /**
     * Only mutable window; both result methods read its bounds at call time.
     */
    @Nonnull
    private Timespan window;
    /**
     * Starts at 0, so isInSlice before any timestamp is seen tests time 0.
     */
    private long lastSeenTime = 0;

    public TimeSlicingRowVisitor(LongColumn timestampColumn, Timespan timespan, Timespan domain) {
        this.timeColumn = Validate.notNull(timestampColumn, "timestampColumn must not be null");
        this.window = Validate.notNull(timespan, "timespan must not be null");
        this.timeDomain = Validate.notNull(domain, "domain must not be null");
    }

    @Override
    public final void visitBooleanType(@Nonnull Column column, boolean value) {
    }

    @Override
    public final void visitIntType(@Nonnull Column column, int value) {
    }

    @Override
    public final void visitDoubleType(@Nonnull Column column, double value) {
    }

    @Override
    public final void visitStringType(@Nonnull Column column, @Nonnull String value) {
    }

    @Override
    public void onRowVisited() {
    }

    @Override
    public final void visitLongType(@Nonnull Column column, long value) {
        // Long values from other columns are skipped.
        if (column.equals(timeColumn)) {
            lastSeenTime = value;
        }
    }

    @Override
    public final boolean isInSlice() {
        return window.covers(lastSeenTime);
    }

    @Override
    public final void nextSlice() {
        window = window.moveForward();
    }

    @Nonnull
    @Override
    public final AggregatedEntry createSliceResult(double value) {
        return new AggregatedEntry(window.getStart(), window.getEnd(), value);
    }

    @Nonnull
    @Override
    public final List<AggregatedEntry> createRemainingResults(double value) {
        List<AggregatedEntry> remainingResults = new ArrayList<>();

        // Starts one step past the current window and stops at the first span the domain does not
        // cover, so the list may be empty; if two later spans are covered and the third is not,
        // two entries result.
        for (Timespan current = window.moveForward(); timeDomain.covers(current); current = current.moveForward()) {
            remainingResults.add(new AggregatedEntry(current.getStart(), current.getEnd(), value));
        }

        return remainingResults;
    }
}
