/*
 * Checked exception for a failed deletion of a backup or database file, carrying the underlying
 * cause.
 */
package de.syrazo.runtime.service.storage.database.backup;

import javax.annotation.Nullable;

public class DeleteBackupException extends Exception {

  private static final long serialVersionUID = 2084828964043151861L;

  public DeleteBackupException(@Nullable String message, @Nullable Throwable cause) {
    super(message, cause);
  }
}
