package de.syrazo.common.binary.repository.service;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Storage addressed by a list of path segments plus a file name.
 */
public interface StorageAccessor {
    /**
     * Loads resources from the given path.
     *
     * @param path Path to read.
     * @return A set of StorageResources for the given path.
     * @throws IOException Is thrown if an I/O error occurs.
     */
    Set<StorageResource> load(List<String> path) throws IOException;

    /**
     * Removes a resource from the given path.
     *
     * @param path     Path to remove
     * @param fileName Filename to remove from the given path.
     * @throws IOException Is thrown if an I/O error occurs.
     */
    void remove(List<String> path, String fileName) throws IOException;

    /**
     * Saves data to a resource in a given path.
     *
     * @param path     Path to save data in
     * @param fileName Filename to store resource in.
     * @param data     Data for the resource.
     * @throws IOException Is thrown if an I/O error occurs.
     */
    void save(List<String> path, String fileName, byte[] data) throws IOException;
}
