/*
 * Checked exception for a failed replacement of the database file by a backup, carrying the
 * underlying cause.
 */
package de.syrazo.runtime.service.storage.database.backup;

import javax.annotation.Nullable;

public class RestoreBackupException extends Exception {

  private static final long serialVersionUID = -2801113878255725186L;

  public RestoreBackupException(@Nullable String message, @Nullable Throwable cause) {
    super(message, cause);
  }
}
