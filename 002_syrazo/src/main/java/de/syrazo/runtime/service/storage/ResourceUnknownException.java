package de.syrazo.runtime.service.storage;

import javax.annotation.Nullable;

/**
 * This exception is thrown whenever a resource is unknown that
 * should exist.
 */
public final class ResourceUnknownException extends SYRAZOStorageServiceException {

   /**
    * The serial version UID.
    */
   private static final long serialVersionUID = 333441858269182917L;

   /**
    * Constructor taking an exception message.
    *
    * @param message The message
    */
   public ResourceUnknownException(@Nullable final String message) {
      // The message is passed through unchanged and may be null.
      super(message);
   }

}
