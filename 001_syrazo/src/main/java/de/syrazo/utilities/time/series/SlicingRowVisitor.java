package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.Row;

import java.util.List;

/**
 * Internal use only, must be public for {@link Column#createAverageAggregator(SlicingRowVisitor, ValueFilter)} signature.
 */

public interface SlicingRowVisitor extends Row.RowVisitor {
	
	/**
	 * 
	 * @return <code>true</code> until all rows / data entries of the current slice have been visited. 
	 * 		   After finishing a slice the first next timestamp should return <code>false</code>.
	 */
	boolean isInSlice();
	
	/**
	 * Visits the timestamp of the next data entry (row) set the internal time slot of the slice.
	 */
	void nextSlice();
	
	/**
	 * Creates the current slice result and must reset itself for the next data entry (row).
	 * @param value
	 */
	DataEntries.AggregatedEntry createSliceResult(double value);
	
	/**
	 * Computes the remaining aggregations if the query range end timestamp has not been reached (constant result)
	 * or the last computed slice end timestamp has been reached or exceeded.
	 * @param currentValue
	 */
	List<DataEntries.AggregatedEntry> createRemainingResults(double currentValue);
}
