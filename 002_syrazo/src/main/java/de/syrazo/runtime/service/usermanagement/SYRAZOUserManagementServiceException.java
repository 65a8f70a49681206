/*
 * Abstract checked base of the user management exceptions. Its constructors are protected, so only
 * subclasses create instances, and each instance carries a message, a cause, or both.
 */
package de.syrazo.runtime.service.usermanagement;

import javax.annotation.Nullable;

public abstract class SYRAZOUserManagementServiceException extends Exception {
  private static final long serialVersionUID = -7340534183279783036L;

  protected SYRAZOUserManagementServiceException(@Nullable String message) {
    super(message);
  }

  protected SYRAZOUserManagementServiceException(@Nullable String message, @Nullable Throwable cause) {
    super(message, cause);
  }

  protected SYRAZOUserManagementServiceException(Throwable cause) {
    super(cause);
  }
}
