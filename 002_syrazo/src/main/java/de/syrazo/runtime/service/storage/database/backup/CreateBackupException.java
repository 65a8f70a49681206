/*
 * Checked exception for a backup file that could not be created or written, carrying the
 * underlying cause.
 */
package de.syrazo.runtime.service.storage.database.backup;

import javax.annotation.Nullable;

public class CreateBackupException extends Exception {

  private static final long serialVersionUID = 1424655901852560443L;

  public CreateBackupException(@Nullable String message, @Nullable Throwable cause) {
    super(message, cause);
  }
}
