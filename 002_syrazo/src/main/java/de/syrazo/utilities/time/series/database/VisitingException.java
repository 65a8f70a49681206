package de.syrazo.utilities.time.series.database;

import javax.annotation.Nullable;

/**
 * A {@link Row} visiting({@link Row#accept} is aborted for some reason. All the reasons
 * should subclass this class.
 */
public class VisitingException extends Exception {
  /**
   * Serial version UID fo Java serialization.
   */
  private static final long serialVersionUID = -6812080689294769411L;

  /**
   * Creates an {@link VisitingException} with the given message.
   * @param message The message describing the exception.
   */
  public VisitingException(@Nullable String message){
    // All three constructors are public so that subclasses and visitor code can abort a row visit
    // with or without a cause.
    super(message);
  }

  /**
   * Creates an {@link VisitingException} wrapping the given exception.
   * @param wrapped The wrapped exception.
   */
  public VisitingException(@Nullable Throwable wrapped){
    super(wrapped);
  }

  /**
   * Creates an {@link VisitingException} with the given message wrapping the given exception.
   * @param message The message describing the exception.
   * @param wrapped The wrapped exception.
   */
  public VisitingException(@Nullable String message, @Nullable Throwable wrapped){
    super(message,wrapped);
  }
}
