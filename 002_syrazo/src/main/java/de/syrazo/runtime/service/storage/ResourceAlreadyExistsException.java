package de.syrazo.runtime.service.storage;

import javax.annotation.Nullable;

/**
 * This exception is thrown whenever a resource already exists 
 * and it should not.
 */
public final class ResourceAlreadyExistsException extends SYRAZOStorageServiceException {

   /**
    * The serial version UID.
    */
   private static final long serialVersionUID = -885173396369324726L;

   /**
    * Constructor providing the name of the resource that already exists.
    *
    * @param resourceName Name of the resource that alread exists.
    */
   public ResourceAlreadyExistsException(@Nullable final String resourceName) {
      // The message is built before the superclass constructor runs, so a null name fails here
      // with IllegalArgumentException instead of producing an exception, despite the @Nullable
      // marker on the parameter.
      super(constructErrorMessage(resourceName));
   }

   /**
    * Produces "Resource with name 'x' already exists" for a name x; null is rejected rather than
    * rendered as "null".
    */
   private static String constructErrorMessage(final String resourceName) {
      if (resourceName == null) {
         throw new IllegalArgumentException("resourceName argument must not be null");
      }
      final StringBuilder message = new StringBuilder("Resource with name '");
      message.append(resourceName);
      message.append("' already exists");
      return message.toString();
   }

}
