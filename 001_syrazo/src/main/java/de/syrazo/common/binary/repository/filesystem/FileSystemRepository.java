/*
 * Keeps installed jars in one directory, plus an in-memory map from identifier to configuration
 * guarded by a read-write lock. The constructor rebuilds that map from the .binInfo file, which
 * pairs absolute jar paths with identifier text, by configuring each listed jar found in the
 * directory. install writes the bytes to a jar, configures it, stores the entry and rewrites
 * .binInfo. uninstall drops the entry, deletes the jar and rewrites .binInfo. Lookups take the
 * read lock and changes take the write lock.
 */
package de.syrazo.common.binary.repository.filesystem;

import de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException;
import de.syrazo.common.binary.repository.BinaryConfiguration;
import de.syrazo.common.binary.repository.BinaryRepository;
import de.syrazo.common.binary.repository.EntityConfigurator;
import de.syrazo.common.identifier.EntityIdentifier;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileSystemRepository<Identifier extends EntityIdentifier, Configuration extends BinaryConfiguration<Identifier>>
		implements BinaryRepository<Identifier, Configuration> {

	private static final Logger LOGGER = LoggerFactory.getLogger(FileSystemRepository.class);

	private static final String INFO_FILE_NAME = ".binInfo";

	/**
	 * A plain HashMap, so concurrent access relies on readLock and writeLock.
	 */
	private final Map<Identifier, Configuration> installedBinaries;
	private final ReentrantReadWriteLock.ReadLock readLock;
	private final ReentrantReadWriteLock.WriteLock writeLock;
	private final Path contentPath;

	private final EntityConfigurator<Configuration, Identifier> entityConfigurator;

	/**
	 * Creates the directory if missing and throws IOException unless it is a writable directory; a
	 * relative path such as repo is first made absolute.
	 */
	public FileSystemRepository(final Path directory, final EntityConfigurator<Configuration, Identifier> configurator) throws IOException {
		Validate.notNull(directory, "path must not be null");
		Validate.notNull(configurator, "configurator must not be null");

		final Path absoluteDirectory = directory.toAbsolutePath();

		if (Files.notExists(absoluteDirectory)) {
			Files.createDirectories(absoluteDirectory);
		}

		if (!Files.isDirectory(absoluteDirectory)) {
			throw new IOException("Not a directory: " + absoluteDirectory);
		}
		if (!Files.isWritable(absoluteDirectory)) {
			throw new IOException("Unable to write into directory " + absoluteDirectory);
		}

		// Both fields must be set before readIdentifiers and getAvailableConfigurations run, since
		// those read them.
		this.entityConfigurator = configurator;
		this.contentPath = absoluteDirectory;
		this.installedBinaries = this.getAvailableConfigurations(this.readIdentifiers());

		final ReentrantReadWriteLock mutex = new ReentrantReadWriteLock();
		this.readLock = mutex.readLock();
		this.writeLock = mutex.writeLock();
	}

	@Override
	public final Configuration getConfiguration(final Identifier identifier) throws UnknownEntityIdentifierException {
		Validate.notNull(identifier, "identifier must not be null");

		this.readLock.lock();
		try {
			final Configuration tmpIdentifier = this.installedBinaries.get(identifier);
			if (tmpIdentifier == null) {
				throw new UnknownEntityIdentifierException(identifier.value);
			}
			return tmpIdentifier;
		} finally {
			this.readLock.unlock();
		}
	}

	@Override
	public final Configuration install(final Identifier identifier, final byte[] binary) throws IOException {
		Validate.notNull(identifier, "identifier must not be null");
		Validate.notNull(binary, "jar must not be null");

		this.writeLock.lock();
		try {
			final Path newFile = Files.createTempFile("newBinary", "binary");

			// The jar name comes from the identifier's hash code, so two identifiers with equal
			// hash codes map to the same file, and the move replaces that file if it already exists.
			final Path filePath = this.contentPath.resolve(identifier.hashCode() + ".jar");

			// The bytes go to a temp file in the default temp directory first and are then moved
			// onto the jar name.
			Files.write(newFile, binary);
			Files.move(newFile, filePath, StandardCopyOption.REPLACE_EXISTING);

			// If configure throws, the moved jar stays on disk while the map and .binInfo stay
			// unchanged, and the IOException reaches the caller after the lock is released.
			final Configuration configuration = entityConfigurator.configure(filePath, identifier);

			this.installedBinaries.put(identifier, configuration);

			this.writeIdentifiers();

			return configuration;
		} finally {
			this.writeLock.unlock();
		}
	}

	@Override
	public final boolean isInstalled(final Identifier identifier) {
		Validate.notNull(identifier, "identifier must not be null");

		this.readLock.lock();
		try {
			return this.installedBinaries.containsKey(identifier);
		} finally {
			this.readLock.unlock();
		}
	}

	@Override
	public final void uninstall(final Identifier identifier) {
		Validate.notNull(identifier, "identifier must not be null");

		final Configuration configuration = this.installedBinaries.remove(identifier);

		if (configuration == null) {
			LOGGER.debug("Attempted to uninstall unknown identifier '{}'", identifier);
			return;
		}

		this.writeLock.lock();
		try {
			// A jar URL that cannot convert to a URI is logged and .binInfo is not rewritten.
			final Path path = Paths.get(configuration.getJarURL().toURI());
			// If the jar is already gone the method returns here without rewriting .binInfo,
			// although the map entry was already removed above.
			if (!Files.deleteIfExists(path)) {
				LOGGER.debug("Unable to delete file '{}': File does not exist", configuration.getJarURL());
				return;
			}
			LOGGER.debug("Deleted file '{}'", configuration.getJarURL());
			this.writeIdentifiers();
		} catch (final IOException ex) {
			LOGGER.warn(ex.getMessage(), ex);
		} catch (final URISyntaxException ex) {
			LOGGER.warn(ex.getMessage(), ex);
		} finally {
			this.writeLock.unlock();
		}
	}

	/**
	 * Only jars whose path string exactly matches a key read from .binInfo get a configuration;
	 * others are logged and skipped. Keys match because the listed paths are resolved against the
	 * absolute contentPath and writeEntityIdentifiers stores absolute paths. A jar whose configure
	 * call fails is skipped, and a failure to list the directory yields an empty map.
	 */
	private Map<Identifier, Configuration> getAvailableConfigurations(final Map<String, Identifier> identifierMap) {
		assert identifierMap != null : "identifierMap must not be null";

		final Map<Identifier, Configuration> newConfigurations = new HashMap<>();

		try {
			DirectoryStream<Path> stream = Files.newDirectoryStream(this.contentPath, "*.jar");

			try {
				for (final Path path : stream) {
					try {
						LOGGER.trace("Found jar: {}", path);

						final Identifier identifier = identifierMap.get(path.toString());

						if (identifier == null) {
							LOGGER.warn("Jar found in '{}' is unknown.", path);
							continue;
						}

						newConfigurations.put(identifier, this.entityConfigurator.configure(path, identifier));
					} catch (final IOException ef) {
						LOGGER.warn("Unable to create configuration for path '{}': {}", path, ef.getMessage(), ef);
					}
				}
			} finally {
				stream.close();
			}
		} catch (final IOException ex) {
			LOGGER.warn(ex.getMessage(), ex);
		}

		return newConfigurations;
	}

	/**
	 * A missing .binInfo is created empty and yields an empty map, so a new directory starts with
	 * nothing installed.
	 */
	private Map<String, Identifier> readIdentifiers() throws IOException {
		final Path identifiers = this.contentPath.resolve(INFO_FILE_NAME);

		if (!Files.exists(identifiers)) {
			Files.createFile(identifiers);
			return Collections.emptyMap();
		}

		return FileSystemRepositoryUtils.readEntityIdentifiers(new FileInputStream(identifiers.toFile()), this.entityConfigurator);
	}

	private void writeIdentifiers() throws IOException {
		final Path identifiers = this.contentPath.resolve(INFO_FILE_NAME);

		// This works while install or uninstall already hold the write lock, because
		// ReentrantReadWriteLock lets the write-lock holder also take the read lock.
		this.readLock.lock();
		try {

			if (!Files.exists(identifiers)) {
				Files.createFile(identifiers);
			}

			// FileOutputStream truncates the file, so .binInfo is replaced with one line per
			// current entry rather than appended to.
			FileSystemRepositoryUtils.writeEntityIdentifiers(new FileOutputStream(identifiers.toFile()), this.installedBinaries.values());
		} finally {
			this.readLock.unlock();
		}
	}
}
