package de.syrazo.runtime.service.drivermanagement.impl.store;

import de.syrazo.common.binary.watchdog.ContentChangeCallback;
import de.syrazo.common.binary.watchdog.DirectoryWatchdog;
import de.syrazo.drivers.api.DriverIdentifier;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DirectoryDriverRepository stores driver binaries from a filesystem directory.
 */
class DirectoryDriverRepository implements ContentChangeCallback {

    private static final Logger LOGGER = LoggerFactory.getLogger(DirectoryDriverRepository.class);

    /**
     * Map of DriverIdentifier and the path to the driver file.
     */
    private final Map<DriverIdentifier, Path> identifierPathMap = new HashMap<DriverIdentifier, Path>();

    /**
     * Map of driver file path and DriverIdentifier.
     */
    private final Map<Path, DriverIdentifier> pathIdentifierMap = new HashMap<Path, DriverIdentifier>();

    /**
     * Lock protecting maps.
     */
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    private final DirectoryWatchdog watchdog;

    private final DriverFileHandler fileHandler;

    /**
     * Creates the repository from a directoryPath and adds a watchdog for modifications
     * on the contents of that directoryPath.
     *
     * @param directoryPath
     *            Path we want to store in the repository.
     * @param handler
     *            the command handler we use to install/uninstall drivers.
     * @throws IOException
     *             if the directory can not be created in the filesystem.
     */
    public DirectoryDriverRepository(final Path directoryPath, final DriverFileHandler handler) throws IOException {
        Validate.notNull(directoryPath, "directoryPath must not be null");
        Validate.notNull(handler, "handler must not be null");

        // Rejects a path to an existing regular file up front, because createDirectories below
        // would otherwise fail with a less clear error.
        if (Files.exists(directoryPath) && Files.isRegularFile(directoryPath)) {
            throw new IllegalArgumentException("Passed directoryPath points to a regular file.");
        }

        // Missing directories, parents included, are created so the watchdog always has a
        // directory to observe.
        if (Files.notExists(directoryPath)) {
            Files.createDirectories(directoryPath);
        }

        this.fileHandler = handler;
        // The watchdog gets this instance as its callback, but it reports nothing until connect()
        // starts it.
        this.watchdog = new DirectoryWatchdog(directoryPath, this);
    }

    /**
     * Connect.
     */
    public final void connect() {
        // Once started, the watchdog reports changes through processFileAdded and
        // processFileRemoved, which run under the write lock.
        this.watchdog.start();
        LOGGER.debug("Started watchdog.");
    }

    /**
     * Disconnect.
     */
    public final void disconnect() {
        this.watchdog.stop();
        LOGGER.debug("Stopped watchdog because disconnect was requested.");
    }

    /**
     * Retrieves all the DriverIdentifiers stored in the DirectoryDriverRepository.
     *
     * @return a set of DriverIdentifiers currently stored in the DirectoryDriverRepository.
     */
    public final Set<DriverIdentifier> getAvailableDrivers() {
        Lock readLock = readWriteLock.readLock();
        readLock.lock();
        try {
            // Returns a copy so callers can iterate without holding the lock and never see later
            // map changes.
            return new HashSet<DriverIdentifier>(this.identifierPathMap.keySet());
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Obtain the binary of a driver based on the passed identifier.
     *
     * @param identifier
     *            the DriverIdentifier of the driver we want to download.
     * @return a byte array containing the binary.
     */
    public final byte[] getDriverBinary(final DriverIdentifier identifier) throws IOException {
        Validate.notNull(identifier, "identifier must not be null");
        // Protect against modifying the map while reading on.
        Lock readLock = readWriteLock.readLock();
        readLock.lock();
        try {
            Path path = this.identifierPathMap.get(identifier);
            if (path == null) {
                throw new IOException("Identifier " + identifier.value + " unknown");
            }
            // The file is read while the read lock is held, so a concurrent remove cannot drop the
            // mapping halfway through the read.
            return Files.readAllBytes(path);
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final void processFileAdded(final Path resolvedPath) {
        Validate.notNull(resolvedPath, "resolvedPath must not be null");
        Lock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        try {
            // The identifier is the bare file name, so files with the same name in different
            // subdirectories map to the same identifier and the later one replaces the earlier.
            DriverIdentifier driverIdentifier = DriverIdentifier.create(resolvedPath.getFileName().toString());
            // Both maps are updated together under the write lock; they must stay exact inverses
            // for removal to work.
            this.identifierPathMap.put(driverIdentifier, resolvedPath);
            this.pathIdentifierMap.put(resolvedPath, driverIdentifier);
            try {
                // Reading the binary takes the read lock while this thread holds the write lock;
                // the reentrant lock allows that downgrade. A failed read only logs, and the file
                // stays registered.
                fileHandler.install(driverIdentifier, this.getDriverBinary(driverIdentifier));
            } catch (IOException e) {
                LOGGER.warn("Failed to install driver '{}': '{}'", driverIdentifier.value, e.getMessage(), e);
            }
            LOGGER.debug("Added new file '{}' to DirectoryAppRepository.", resolvedPath);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public final void processFileRemoved(final Path resolvedPath) {
        Validate.notNull(resolvedPath, "resolvedPath must not be null");
        Lock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        try {
            // The reverse map is the only way to find the identifier from a removed path, since
            // the file can no longer be read.
            DriverIdentifier identifier = this.pathIdentifierMap.remove(resolvedPath);
            if (identifier == null || !resolvedPath.equals(this.identifierPathMap.get(identifier))) {
                // An unknown path, such as one already removed, or one whose identifier now maps to
                // a later file of the same name, is a no-op and is not logged.
                return;
            }

            // Uninstall runs before the forward map entry is cleared. If it throws, the path is
            // already gone but the identifier still lists as available.
            this.fileHandler.uninstall(identifier);

            this.identifierPathMap.remove(identifier);
        } finally {
            writeLock.unlock();
        }
        LOGGER.debug("Removed file '{}' from DirectoryAppRepository.", resolvedPath);
    }
}
