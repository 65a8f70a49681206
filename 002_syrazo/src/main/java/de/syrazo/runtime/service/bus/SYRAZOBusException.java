package de.syrazo.runtime.service.bus;

import javax.annotation.Nullable;

/**
 * Abstract Exception class for all exceptions that may occur in the execution of a query.
 */
public abstract class SYRAZOBusException extends Exception
{

  /**
   * Fixed serial version so serialized forms stay compatible while the class shape is unchanged.
   */
  private static final long serialVersionUID = 8948440026971506167L;

  /**
   * Constructs a new exception with the specified detail message.
   *
   * @param pMessage the detail message.
   */
  protected SYRAZOBusException(@Nullable final String pMessage)
  {
    super(pMessage);
  }

  protected SYRAZOBusException(@Nullable final String pMessage, @Nullable final Throwable pCause)
  {
    super(pMessage, pCause);
  }

  /**
   * With only a cause, Throwable derives the message from cause.toString().
   */
  protected SYRAZOBusException(final Throwable pCause) {
    super(pCause);
  }
}
