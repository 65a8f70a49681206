package de.syrazo.utilities.time.series.database;

import javax.annotation.Nullable;

/**
 * An exception thrown when an operation is requested by a query that is not supported by the database.
 */
public class UnsupportedAggregationException extends QueryException {
  /**
   * Serial version UID fo Java serialization.
   */
  private static final long serialVersionUID = -5106713659333196726L;

  /**
   * Creates an exception indicating an unsupported aggregation operator.
   * @param message The message describing the exception.
   */
  UnsupportedAggregationException(@Nullable String message){
    // The constructor is package-private, so only classes in this package can raise this
    // exception.
    super(message);
  }
}
