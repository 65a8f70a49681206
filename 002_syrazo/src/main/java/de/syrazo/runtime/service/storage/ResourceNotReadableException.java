package de.syrazo.runtime.service.storage;

import javax.annotation.Nullable;

/**
 * This exception is thrown whenever a resource can not be read, even though it
 * was expected to be accessible.
 */
public final class ResourceNotReadableException extends SYRAZOStorageServiceException {

   /**
    * The serial version UID.
    */
   private static final long serialVersionUID = -6141050295779747166L;

   /**
    * Constructor taking an exception message.
    *
    * @param message The message
    * @param cause Cause
    */
   public ResourceNotReadableException(
      @Nullable final String message,
      @Nullable final Throwable cause) {
      // Message and cause are passed through unchanged; either may be null.
      super(message, cause);
   }

   /**
    * Constructor taking an exception message.
    *
    * @param message The message
    */
   public ResourceNotReadableException(@Nullable final String message) {
      // No cause is attached; the message may be null.
      super(message);
   }

}
