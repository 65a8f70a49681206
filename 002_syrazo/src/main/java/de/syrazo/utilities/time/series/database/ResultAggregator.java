package de.syrazo.utilities.time.series.database;

import de.syrazo.utilities.time.series.DataEntries;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Interface for aggregating the results of a query.
 *
 * A result aggregator can be fed with the rows from a query and is responsible to
 * combine the single values of the columns of the rows into a combined aggregated value.
 */
public interface ResultAggregator extends Row.RowVisitor {

	/**
	 * Visits a row from the result.
	 * @param row The row to visit.
	 */
	void visit(@Nonnull Row row);

	/**
	 * Returns a list containing the results of aggregating the given rows.
	 * @return list containing the aggregated results.
	 */
	@Nonnull
	List<DataEntries.AggregatedEntry> getAggregatedResults();

}
