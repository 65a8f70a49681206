/*
 * Checked exception for a failed restore from a backup, keeping the underlying cause.
 */
package de.syrazo.runtime.service.storage.database.restorable;

public class RestoreBackupException extends Exception {

    public RestoreBackupException(String message, Throwable cause) {
        super(message, cause);
    }

}
