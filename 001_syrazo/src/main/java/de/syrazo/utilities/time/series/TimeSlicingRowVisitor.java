package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.LongColumn;
import de.syrazo.utilities.time.series.time.Timespan;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * time-dependent implementation of the {@link SlicingRowVisitor}.
 * The time slicing row visitor will monitor the data stream using a 
 * single time column and create timestamps from the mono-incremental 
 * time values.
 */
public class TimeSlicingRowVisitor implements SlicingRowVisitor {

	/** the timestamp column. */
	private final LongColumn timeColumn;
	
	/** the time domain for all calculations. */
	private final Timespan timeDomain;
	
	/** the current slice. */
	private Timespan window;
	
	/** the timestamp of the last visited row. */
	private long lastSeenTime = 0;

	/**
	 * Creates a new {@link TimeSlicingRowVisitor}. No {@link #nextSlice()} calls 
	 * are required for initial filling.
	 * 
	 * @param timestampColumn The <tt>timestamp</tt> column.
	 * @param timespan The first time span.
	 * @param domain The timespan which spans all slices.
	 */
	public TimeSlicingRowVisitor(final LongColumn timestampColumn, final Timespan timespan, final Timespan domain) {
		// The time column is compared with equals on every long value, so it must be the same
		// column the query selects.
		this.timeColumn = Validate.notNull(timestampColumn, "timestampColumn must not be null"); //$NON-NLS-1$
		this.window = Validate.notNull(timespan, "timespan must not be null"); //$NON-NLS-1$
		this.timeDomain = Validate.notNull(domain, "domain must not be null"); //$NON-NLS-1$
	}
	
	// ------------------------------------------------------------------------
	// AGGREGATED ENTRY CREATION
	// ------------------------------------------------------------------------
	
	@Override
	public final void visitBooleanType(Column column, boolean value) {
	}

	@Override
	public final void visitIntType(Column column, int value) {
	}

	@Override
	public final void visitDoubleType(Column column, double value) {
	}

	@Override
	public final void visitStringType(Column column, String value) {
	}

	@Override
	public final void visitLongType(Column column, long value) {
		// we take the time value of the row as lastSeenTime.
		if (column.equals(this.timeColumn)) {
			// Only the time column updates the last seen time; values in other long columns are
			// ignored.
			this.lastSeenTime = value;
		}
	}
	
	@Override
	public final boolean isInSlice() {
		// Before any row has been visited the last seen time is 0, so the first check tests
		// whether 0 lies in the window.
		return this.window.covers(this.lastSeenTime);
	}

	@Override
	public final void nextSlice() {
		// Windows move by one slice at a time, so a gap of several slices takes several calls.
		this.window = this.window.moveForward();
	}

	@Override
	public final DataEntries.AggregatedEntry createSliceResult(final double value) {
		return new DataEntries.AggregatedEntry(this.window.getStart(), this.window.getEnd(), value);
	}
	
	@Override
	public final List<DataEntries.AggregatedEntry> createRemainingResults(final double value) {
		final List<DataEntries.AggregatedEntry> remainingResults = new ArrayList<DataEntries.AggregatedEntry>();
		// The loop starts after the current window and stops at the first slice the domain does
		// not fully cover, so a partial last slice is left out.
		for (Timespan current = this.window.moveForward(); (this.timeDomain.covers(current)); current = current.moveForward()) {
			remainingResults.add(new DataEntries.AggregatedEntry(current.getStart(), current.getEnd(), value));
		}
		return remainingResults;
	}
}
