package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.DataEntries;

import java.util.List;

/**
 * Receives every typed value of a row through the RowVisitor callbacks and combines the values it
 * is bound to.
 */
public interface ResultAggregator extends Row.RowVisitor {

    /**
     * Updates the internal state of this aggregator with the data in the given row.
     * 
     * @param row
     *            to read data from
     */
    public void visit(Row row);

    /**
     * Returns the aggregated results.
     * 
     * @return the aggregated results
     */
    public List<DataEntries.AggregatedEntry> getAggregatedResults();

}
