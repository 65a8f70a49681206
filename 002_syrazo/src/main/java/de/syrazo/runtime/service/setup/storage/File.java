package de.syrazo.runtime.service.setup.storage;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Abstraction of a line-oriented text file in a storage. Implementations may hold state, so a
 * single instance reflects whether the file existed when it was last resolved, created or deleted.
 */
public interface File {
    /**
     * Reads the entire File.
     * @return An <code>Optional</code> containing the data contained in the storage if the file exists, otherwise <code>Optional.empty()</code>
     * @throws IOException
     *             If any underlying IO Error occurs
     */
    @Nonnull
    Optional<List<String>> read() throws IOException;

    /**
     * Appends the given data to the file in the storage. The {@link List} is interpreted as lines, consequently the lines are separated by a newline during the write. (No EOF is written at the end of the data)
     * @param data The data to be written
     * @throws IOException
     *             If any underlying IO Error occurs
     */
    void append(@Nonnull List<String> data) throws IOException;

    /**
     * Overwrites the file in the storage with the given data. The {@link List} is interpreted as lines, consequently the lines are separated by a newline during the write. (No EOF is written at the end of the data)
     * @param data The data to be written
     * @throws IOException
     *             If any underlying IO Error occurs
     */
    void replace(@Nonnull List<String> data) throws IOException;

    /**
     * Deletes the file from the storage.
     * @return <code>true</code> if the file was successfully deleted, otherwise <code>false</code> if the file did not exists prior deletion
     * @throws IOException If any underlying IO Error occurs
     */
    boolean delete() throws IOException;

    /**
     * @return Indicates if the file exists or not.
     */
    boolean exists();

    /**
     * Creates the file with no data if it does not exist
     * @return <code>true</code>, if the file was created by this operation, otherwise <code>false</code> if it did already exist
     * @throws IOException If any underlying IO Error occurs
     */
    boolean create() throws IOException;
}
