/*
 * Keeps a set of driver files in one directory in step with a driver handler, using a directory
 * watchdog to learn of files being added and removed. The constructor makes sure the directory
 * exists, and nothing is watched until connect() starts the watchdog. The watchdog's add and
 * remove callbacks update two matching maps under the write lock and install or uninstall the
 * driver through the handler. Lookups read the maps under the read lock and read driver bytes
 * straight from the recorded file.
 */
package de.syrazo.runtime.service.drivermanagement.impl.store;

import de.syrazo.common.binary.watchdog.ContentChangeCallback;
import de.syrazo.common.binary.watchdog.DirectoryWatchdog;
import de.syrazo.drivers.api.DriverIdentifier;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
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
 * Driver repository whose storage is backed by a filesystem directory.
 *
 */
class DirectoryDriverRepository implements ContentChangeCallback {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(DirectoryDriverRepository.class);

	/**
	 * Maps identifier to file for lookups, while pathIdentifierMap maps file to identifier for
	 * removal; both are only touched while readWriteLock is held.
	 */
	private final Map<DriverIdentifier, Path> identifierPathMap = new HashMap<DriverIdentifier, Path>();
	private final Map<Path, DriverIdentifier> pathIdentifierMap = new HashMap<Path, DriverIdentifier>();
	private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
	private final DirectoryWatchdog watchdog;
	private final DriverFileHandler fileHandler;

	/**
	 * Constructs a new instance of this class.
	 *
	 * @param directoryPath
	 *            path to the directory serving as repository
	 * @throws IOException
	 *             if invoking {@link Files#createDirectories} on passed
	 *             directoryPath fails
	 * @throws IllegalArgumentException
	 *             if parameter passed as directoryPath references a regular
	 *             file
	 * @throws NullPointerException
	 *             if parameter passed as directoryPath is null
	 */
	DirectoryDriverRepository(final Path directoryPath,
			final DriverFileHandler handler) throws IOException {
		Validate.notNull(directoryPath, "directoryPath must not be null");
		Validate.notNull(handler, "handler must not be null");
		// An existing directory passes this check; an existing regular file is rejected before
		// anything is created.
		if (Files.exists(directoryPath) && Files.isRegularFile(directoryPath)) {
			throw new IllegalArgumentException("Passed directoryPath points to "
					+ "a regular file.");
		}

		// Creates any missing parent directories too, so a nested path that does not exist yet is
		// accepted.
		if (Files.notExists(directoryPath)) {
			Files.createDirectories(directoryPath);
		}
		this.fileHandler = handler;
		// Passing this registers the repository as the watchdog's change callback, but events only
		// arrive after connect() starts it.
		this.watchdog = new DirectoryWatchdog(directoryPath, this,
				Duration.ofSeconds(1));
	}

	public final void connect() {
		this.watchdog.start();
		LOGGER.debug("Started watchdog.");
	}

	public final void disconnect() {
		this.watchdog.stop();
		LOGGER.debug("Stopped watchdog because disconnect was requested.");
	}

	public final Set<DriverIdentifier> getAvailableDrivers() {
		Lock readLock = this.readWriteLock.readLock();
		readLock.lock();
		try {
			// Returns a copy, so callers can iterate it without holding the lock and see no later
			// changes.
			return new HashSet<DriverIdentifier>(
					this.identifierPathMap.keySet());
		} finally {
			readLock.unlock();
		}
	}

	public final byte[] getDriverBinary(final DriverIdentifier identifier)
			throws IOException {
		Validate.notNull(identifier, "identifier must not be null");
		Lock readLock = this.readWriteLock.readLock();
		readLock.lock();
		try {
			// Only files already reported by the watchdog are known, so an unknown identifier
			// fails with IOException instead of returning null.
			Path path = this.identifierPathMap.get(identifier);
			if (path == null) {
				throw new IOException(
						"Identifier " + identifier.value + " unknown");
			}
			// The file is read while the read lock is held, so a concurrent add or remove waits
			// until the read ends.
			return Files.readAllBytes(path);
		} finally {
			readLock.unlock();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void processFileAdded(final Path resolvedPath) {
		Validate.notNull(resolvedPath, "resolvedPath must not be null");
		Lock writeLock = this.readWriteLock.writeLock();
		// getDriverBinary is called below while this lock is still held; ReentrantReadWriteLock
		// lets the thread holding the write lock also take the read lock, so this does not
		// deadlock.
		writeLock.lock();
		try {
			// The identifier depends only on the file name, so a second file with the same name
			// replaces the forward entry, while the reverse map keeps both paths.
			DriverIdentifier driverIdentifier = DriverIdentifier
					.create(resolvedPath.getFileName().toString());
			this.identifierPathMap.put(driverIdentifier, resolvedPath);
			this.pathIdentifierMap.put(resolvedPath, driverIdentifier);
			// A failed read or install is only logged; the mapping stays, so the driver is still
			// listed and its bytes can still be read.
			try {
				fileHandler.install(driverIdentifier,
						getDriverBinary(driverIdentifier));
			} catch (IOException e) {
				LOGGER.warn("Failed to install driver '{}': '{}'",
						driverIdentifier.value, e.getMessage(), e);
			}
			LOGGER.debug("Added new file '{}' to DirectoryAppRepository.",
					resolvedPath);
		} finally {
			writeLock.unlock();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void processFileRemoved(final Path resolvedPath) {
		Validate.notNull(resolvedPath, "resolvedPath must not be null");
		Lock writeLock = this.readWriteLock.writeLock();
		writeLock.lock();
		try {
			// Removal is looked up by path, so a path never reported as added is ignored silently,
			// and so is one whose identifier now maps to a later file of the same name.
			DriverIdentifier identifier = this.pathIdentifierMap.remove(resolvedPath);
			if (identifier == null || !resolvedPath.equals(this.identifierPathMap.get(identifier))) {
				return;
			}
			// The handler uninstalls while the forward entry still exists, and only then is it
			// dropped from the map.
			fileHandler.uninstall(identifier);
			this.identifierPathMap.remove(identifier);
		} finally {
			writeLock.unlock();
		}
		// Logged after the lock is released, so lock hold time stays short.
		LOGGER.debug("Removed file '{}' from DirectoryAppRepository.",
				resolvedPath);
	}
}
