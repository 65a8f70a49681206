/*
 * Signals a column cannot build the requested aggregator, as StringColumn does for sum.
 */
package de.syrazo.utilities.time.series.database;

public class UnsupportedAggregationException extends QueryException {
	private static final long serialVersionUID = -5106713659333196726L;

	UnsupportedAggregationException(String message) {
		super(message);
	}
}
