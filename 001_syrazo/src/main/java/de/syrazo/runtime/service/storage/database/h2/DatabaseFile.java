/*
 * Wraps one H2 store file path and provides the file operations that backups need: finding the
 * live file by name, listing store files in a directory, copying one file over another, and
 * deleting. A backup is made by choosing an unused UUID-based name in the directory and copying
 * the source into it. Backups therefore sit next to the live file with the same suffix. Equality
 * follows the wrapped File path, which lets callers tell the live file apart from listed copies.
 */
package de.syrazo.runtime.service.storage.database.h2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.Validate;

class DatabaseFile {

    /**
     * Given to FileUtils.listFiles, which matches names ending in ".mv.db", the same ending that
     * the name pattern produces.
     */
    private static final String DATABASE_FILE_SUFFIX = "mv.db";
    private static final String DATABASE_FILE_NAME_PATTERN = "%s.mv.db";

    private final File databaseFile;

    /**
     * The path may not exist yet, so a copy target can be wrapped before it is created; only an
     * existing non-file, such as a directory, is rejected.
     */
    public DatabaseFile(File dbFile) {
        Validate.notNull(dbFile, "dbFile must not be null");
        Validate.isTrue(!dbFile.exists() || dbFile.isFile(), "dbFile must point to a file or nowhere");

        databaseFile = dbFile;
    }

    /**
     * File.delete signals failure by returning false; turning that into an IOException lets
     * callers wrap it in their own checked exceptions.
     */
    public final void delete() throws IOException {
        if (!databaseFile.delete()) {
            throw new IOException(String.format("Unable to delete file '%s'.", databaseFile));
        }
    }

    public final long lastModified() {
        return databaseFile.lastModified();
    }

    /**
     * Copies the other file's bytes onto this path, creating it if absent and overwriting it
     * otherwise; the other file is left as it was.
     */
    public final void replace(DatabaseFile other) throws IOException {
        Validate.notNull(other, "other must not be null");

        FileUtils.copyFile(other.databaseFile, databaseFile);
    }

    /**
     * The listing is not recursive and includes the live database file as well as any backups, so
     * callers filter the live file out by equality.
     */
    public static List<DatabaseFile> find(File directory) {
        Validate.notNull(directory, "directory must not be null");
        Validate.isTrue(directory.isDirectory(), "directory must point to a directory");
        Validate.isTrue(directory.canRead(), "directory must be readable");

        Collection<File> rawDatabasesFiles = FileUtils.listFiles(directory, new String[]{DATABASE_FILE_SUFFIX}, false);
        List<DatabaseFile> databaseFiles = new ArrayList<>(rawDatabasesFiles.size());
        for (File file : rawDatabasesFiles) {
            databaseFiles.add(new DatabaseFile(file));
        }

        return databaseFiles;
    }

    /**
     * For the name "db" this builds "<directory>/db.mv.db"; the file does not have to exist.
     */
    public static DatabaseFile find(File directory, String databaseName) {
        Validate.notNull(directory, "directory must not be null");
        Validate.isTrue(directory.isDirectory(), "directory must point to a directory");
        Validate.isTrue(directory.canRead(), "directory must be readable");
        Validate.notNull(databaseName, "databaseName must not be null");
        Validate.notEmpty(databaseName, "databaseName must not be empty");

        return new DatabaseFile(new File(directory, String.format(DATABASE_FILE_NAME_PATTERN, databaseName)));
    }

    public static DatabaseFile copyToRandomNewDatabaseFile(File baseDirectory, DatabaseFile source) throws IOException {
        Validate.notNull(baseDirectory, "baseDirectory must not be null");
        Validate.notNull(source, "source must not be null");

        File notExistingFile = createNotExistingFile(baseDirectory);
        DatabaseFile databaseFile = new DatabaseFile(notExistingFile);
        databaseFile.replace(source);

        return databaseFile;
    }

    /**
     * Draws fresh random UUIDs until it finds a name that no file in baseDirectory has.
     */
    private static File createNotExistingFile(File baseDirectory) {
        File notExistingFile;

        do {
            notExistingFile = new File(baseDirectory, String.format(DATABASE_FILE_NAME_PATTERN, UUID.randomUUID()));
        } while (notExistingFile.exists());

        return notExistingFile;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DatabaseFile otherDatabaseFile = (DatabaseFile)o;

        return databaseFile.equals(otherDatabaseFile.databaseFile);
    }

    @Override
    public final int hashCode() {
        return databaseFile.hashCode();
    }

    @Override
    public final String toString() {
        return String.format("DatabaseFile %s", databaseFile.getAbsoluteFile());
    }

}
