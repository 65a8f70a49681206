/*
 * Checked exception for a failed backup copy, keeping the underlying cause.
 */
package de.syrazo.runtime.service.storage.database.restorable;

public class CreateBackupException extends Exception {

    public CreateBackupException(String message, Throwable cause) {
        super(message, cause);
    }

}
