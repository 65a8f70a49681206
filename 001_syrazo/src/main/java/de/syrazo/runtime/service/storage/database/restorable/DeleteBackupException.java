/*
 * Checked exception for a failed file deletion, keeping the underlying cause.
 */
package de.syrazo.runtime.service.storage.database.restorable;

public class DeleteBackupException extends Exception {

    public DeleteBackupException(String message, Throwable cause) {
        super(message, cause);
    }

}
