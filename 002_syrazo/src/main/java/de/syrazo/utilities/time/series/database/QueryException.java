package de.syrazo.utilities.time.series.database;

import javax.annotation.Nullable;

/**
 * A query on a time series table failed, e.g. because of a connection or SQL error.
 */
public class QueryException extends Exception {
  /**
   * Serial version UID fo Java serialization.
   */
  private static final long serialVersionUID = 2961357262958164207L;

  /**
   * Creates a {@link QueryException} with the given message.
   * @param message The message describing the exception.
   */
  public QueryException(@Nullable String message) {
    super(message);
  }

  /**
   * Creates a {@link QueryException} wrapping the given exception.
   * @param wrapped The wrapped exception.
   */
  public QueryException(@Nullable Throwable wrapped) {
    // As with Throwable(Throwable), the message is the cause's toString, or null when there is no
    // cause.
    super(wrapped);
  }

  /**
   * Creates a {@link QueryException} with the given message wrapping the given exception.
   * @param message The message describing the exception.
   * @param wrapped The wrapped exception.
   */
  public QueryException(@Nullable String message, @Nullable Throwable wrapped) {
    // Both arguments may be null. The message is kept as given and is not taken from the cause.
    super(message, wrapped);
  }
}
