package de.syrazo.runtime.service.storage;

import javax.annotation.Nullable;

/**
 * This exception is thrown whenever a resource can not be modified.
 */
public final class ResourceNotModifiableException extends SYRAZOStorageServiceException {

   /**
    * The serial version UID.
    */
   private static final long serialVersionUID = 5146524524224721645L;

   /**
    * Constructor taking an exception message.
    *
    * @param message The message
    * @param cause Cause
    */
   public ResourceNotModifiableException(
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
   public ResourceNotModifiableException(@Nullable final String message) {
      // No cause is attached; the message may be null.
      super(message);
   }

}
