package de.syrazo.runtime.service.storage;

import javax.annotation.Nullable;

/**
 * This exception is thrown whenever a name is given to a resource, that cannot 
 * be used as name.
 */
public final class ResourceNameInvalidException extends SYRAZOStorageServiceException {

   /**
    * The serial version UID.
    */
   private static final long serialVersionUID = 5468962260534506242L;

   /**
    * Constructor providing the name of the invalid resource name chosen.
    *
    * @param wrongName Invalid name.
    */
   public ResourceNameInvalidException(@Nullable final String wrongName) {
      // A null name throws IllegalArgumentException from inside this constructor, so callers never
      // receive a ResourceNameInvalidException for null.
      super(constructErrorMessage(wrongName));
   }

   /**
    * Produces "'x' cannot be used as resource name" for a name x; null is rejected rather than
    * rendered as "null".
    */
   private static String constructErrorMessage(final String wrongName) {
      if (wrongName == null) {
         throw new IllegalArgumentException("wrongName argument must not be null");
      }
      final StringBuilder message = new StringBuilder();
      message.append('\'');
      message.append(wrongName);
      message.append("' cannot be used as resource name");
      return message.toString();
   }

}
