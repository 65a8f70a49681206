/*
 * Checked exception that createUser and updatePassword declare for rejected user information; two
 * password exceptions extend it.
 */
package de.syrazo.runtime.service.usermanagement;

import javax.annotation.Nullable;

public class InconsistentUserInformationException extends SYRAZOUserManagementServiceException {
  private static final long serialVersionUID = -757837646247912169L;
  
  public InconsistentUserInformationException(@Nullable String message) {
    super(message);
  }
}
