/*
 * Subclass of InconsistentUserInformationException that only passes its message on, so handlers of
 * that type catch it.
 */
package de.syrazo.runtime.service.usermanagement;

import javax.annotation.Nullable;

public class PasswordTooShortException extends InconsistentUserInformationException {
  private static final long serialVersionUID = -2137480923651639268L;
  
  public PasswordTooShortException(@Nullable String message) {
    super(message);
  }
}
