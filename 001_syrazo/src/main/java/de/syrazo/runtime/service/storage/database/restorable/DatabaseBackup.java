/*
 * One saved copy of a database that can be restored, deleted, dated and ordered.
 */
package de.syrazo.runtime.service.storage.database.restorable;

import java.util.Date;

public interface DatabaseBackup extends Comparable<DatabaseBackup> {

    void restore() throws RestoreBackupException;

    void delete() throws DeleteBackupException;

    Date lastModified();

}
