package de.syrazo.models.properties;

import javax.annotation.Nullable;

/**
 * Checked exception raised when a value or element does not fit the properties model, e.g. by
 * requestValueUpdate.
 */
public class PropertiesModelException extends Exception {
  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 6760786350114255514L;


  /**
   * Creates a new {@link PropertiesModelException} with
   * the specified message.
   *
   * @param message
   *        The message of the exception
   */
  public PropertiesModelException(@Nullable final String message) {
    // A null message is allowed and passed to Exception unchanged.
    super(message);
  }


  /**
   * Creates a new {@link PropertiesModelException} with
   * the specified message and cause
   *
   * @param message
   *        The message of the exception
   * @param cause
   *        The cause of the exception
   */
  public PropertiesModelException(@Nullable final String message, @Nullable final Throwable cause) {
    // Keeps the cause so the underlying failure stays in the stack trace; message and cause may
    // each be null.
    super(message, cause);
  }

}
