/*
 * Subclass of InconsistentUserInformationException that only passes its message on, so handlers of
 * that type catch it.
 */
package de.syrazo.runtime.service.usermanagement;

import javax.annotation.Nullable;

public class PasswordTooLongException extends InconsistentUserInformationException {

  private static final long serialVersionUID = -6343174171368932965L;
  
  public PasswordTooLongException(@Nullable String message) {
    super(message);
  }
}
