package de.syrazo.common.binary.repository.service;

import de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException;
import de.syrazo.common.binary.repository.BinaryConfiguration;
import de.syrazo.common.binary.repository.BinaryRepository;
import de.syrazo.common.binary.repository.EntityConfigurator;
import de.syrazo.common.identifier.EntityIdentifier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nonnull;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Binary repository based on the I/OLITE storage service.
 * 
 *
 * @param <Identifier> The identifier of a binary (app/provisioner)
 * @param <Configuration> The configuration of such a binary
 */

public class ServiceBinaryRepository<Identifier extends EntityIdentifier, Configuration extends BinaryConfiguration<Identifier>>
		implements BinaryRepository<Identifier, Configuration> {

	// This repository's temporary directory
	private static final String TMP_DIRECTORY_NAME = "syrazoBinaries";

	// Storage container where the binaries are located
	private static final String BINARY_CONTAINER_NAME = "binaries";

	private static final String JAR_FILE_SUFFIX = ".jar";

	private static final Logger LOGGER = LoggerFactory.getLogger(ServiceBinaryRepository.class);

	/**
	 * Computed once at class load: any directory left from a previous run is deleted. An existing
	 * directory that cannot be written fails class initialization with IllegalStateException.
	 */
	private static final Path TEMP_DIRECTORY = pruneDirectory(createBinaryRepositoryPath());

	private final StorageAccessor storageAccessor;

	private final Map<Identifier, Configuration> installedBinaries;

	private final EntityConfigurator<Configuration, Identifier> entityConfigurator;

	/**
	 * Creates a new instance of this binary repository using the storage service.
	 * 
	 * @param serviceAccess      The storage service access. Must not be
	 *                           <code>null</code>.
	 * @param entityConfigurator The entity configurator which must be applied
	 *                           whenever a new entity instance is created.
	 * @throws IOException if this repository could not be initialized.
	 */

	public ServiceBinaryRepository(final @Nonnull StorageAccessor serviceAccess,
			final @Nonnull EntityConfigurator<Configuration, Identifier> entityConfigurator) throws IOException {

		Validate.notNull(serviceAccess, "serviceAccess must not be null");
		Validate.notNull(entityConfigurator, "configurator must not be null");

		this.storageAccessor = serviceAccess;
		// Reads and materializes every stored binary while the repository is being constructed, so
		// construction costs one copy per stored resource.
		this.installedBinaries = readIdentifiers(entityConfigurator);
		this.entityConfigurator = entityConfigurator;

	}

	/**
	 * Reads all binary identifiers from the storage service.
	 * 
	 * @return a map containing all identifiers of available binaries
	 * @param entityConfigurator The entity configurator which must be applied
	 *                           whenever a new entity instance is created.
	 * @throws IOException if the listing of binary identifiers failed.
	 */

	private Map<Identifier, Configuration> readIdentifiers(
			final @Nonnull EntityConfigurator<Configuration, Identifier> entityConfigurator) throws IOException {

		final Map<Identifier, Configuration> identifierMap = new HashMap<>();
		final List<String> pathsToRead = Collections.singletonList(BINARY_CONTAINER_NAME);

		final Set<StorageResource> resources = storageAccessor.load(pathsToRead);

		LOGGER.trace("Found {} resources in paths '{}'", resources.size(), pathsToRead);

		for (final StorageResource resource : resources) {

			LOGGER.trace("Processing resource '{}'", resource.getName());

			// Each stored resource is copied to a fresh local jar file, since configure works on a
			// path on the file system.
			final Path tempFile = createTempFile();

			try {
				copyResourceToFile(resource, tempFile);

			} catch (final IOException e) {

				LOGGER.error("Unable to copy binary from storage resource '{}': {}", resource.getName(), e.getMessage(),
						e);
				deleteFile(tempFile);
				// A resource that cannot be copied is skipped so that one bad binary does not stop
				// the rest from loading.
				continue;
			}

			// The storage resource name is used as the identifier, matching saveToStorage, which
			// stores under identifier.value.
			final Identifier identifier = entityConfigurator.createIdentifier(resource.getName());

			try {
				final Configuration configuration = entityConfigurator.configure(tempFile, identifier);

				identifierMap.put(identifier, configuration);
				LOGGER.trace("Created temporary file '{}' for binary corresponding to identifier '{}'",
						configuration.getJarURL(), identifier.value);

			} catch (final IOException e) {
				LOGGER.error("Unable to load binary from storage resource '{}': {}", resource.getName(),
						e.getMessage());
				deleteFile(tempFile);
			}
		}

		return identifierMap;
	}

	/**
	 * Copies the content of the storage resource to the temporary repository file.
	 * 
	 * @param resource the storage resource
	 * @param tempFile the temporary repository file
	 * @throws IOException if reading the resource or writing the file failed
	 */

	private static void copyResourceToFile(final @Nonnull StorageResource resource, final @Nonnull Path tempFile)
			throws IOException {
		try (final InputStream inputStream = resource.openInputStream()) {
			Files.copy(inputStream, tempFile, StandardCopyOption.REPLACE_EXISTING);
		}

	}

	/**
	 * Removes the file from the file system
	 * 
	 * @param tempFile the file to delete
	 */
	private static void deleteFile(final @Nonnull Path tempFile) {
		try {
			Files.delete(tempFile);
		} catch (IOException e) {
			LOGGER.error("Failed to delete file '{}': {} ", tempFile, e.getMessage());
		}
	}

	/**
	 * Creates a new temporary file in the repository directory.
	 * <p>
	 * The repository directory is created automatically if it does not exist.
	 * </p>
	 * 
	 * @return the path to the new temporary file
	 * @throws IOException if the file cannot be created because of a missing
	 *                     directory or file system issues
	 */

	private static @Nonnull Path createTempFile() throws IOException {

		File tempDirectory = TEMP_DIRECTORY.toFile();
		// The directory is created lazily because pruneDirectory may have deleted it at startup.
		if (!tempDirectory.exists()) {
			if (tempDirectory.mkdir()) {
				FileUtils.forceDeleteOnExit(tempDirectory);
				LOGGER.debug("Created temporary directory '{}'.", tempDirectory);
			} else {
				throw new IOException(String.format("Unable to create the temporary directory '%s'", TEMP_DIRECTORY));
			}
		}

		if (tempDirectory.isFile()) {
			throw new IOException(String.format("'%s' must be a directory!", tempDirectory));
		}

		if (!tempDirectory.canWrite()) {
			throw new IOException(String.format("Unable to write into temporary directory '%s'.", tempDirectory));
		}

		// loop until a valid temp file has been created
		while (true) {
			String fileName = UUID.randomUUID().toString();
			// A random UUID never ends in ".jar", so the suffix is always appended, giving names
			// like "<uuid>.jar".
			Path tempFilePath = TEMP_DIRECTORY.resolve(fileName.endsWith(JAR_FILE_SUFFIX) ? fileName : fileName + JAR_FILE_SUFFIX);
			File tempFile = tempFilePath.toFile();
			try {
				if (!tempFile.createNewFile()) {
					LOGGER.warn("Unable to create temporary file '{}': File already exists.", tempFile);
					continue;
				}
			} catch (IOException e) {
				LOGGER.warn("Unable to create temporary file '{}': {}", tempFile, e.getMessage(), e);
				throw e;
			}

			// Files left over from install are also removed when the JVM exits normally.
			tempFile.deleteOnExit();
			return tempFilePath;
		}
	}

	/**
	 * Creates the path to this repositories temporary directory
	 * 
	 * @return the path to this repositories temporary directory
	 */

	private static @Nonnull Path createBinaryRepositoryPath() {
		return FileUtils.getTempDirectory().toPath().resolve(TMP_DIRECTORY_NAME);
	}

	/**
	 * Tries to delete the directory given by the path and all of its contents.
	 * <p>
	 * In case the directory cannot be deleted an exception is logged.
	 * </p>
	 * 
	 * @param path the repositories temporary directory
	 * @return the {@code path} parameter
	 */

	private static @Nonnull Path pruneDirectory(final @Nonnull Path path) {

		File tempFile = path.toFile();
		if (!tempFile.exists()) {
			return path;
		}

		if (tempFile.isFile()) {
			LOGGER.warn("{} points to a file and not to a directory!", tempFile);
		}

		// An existing path that cannot be written is treated as a permission problem and fails
		// hard rather than reusing stale binaries.
		if (!tempFile.canWrite()) {
			// throw an IllegalStateException in case the existing temporary directory cannot
			// be handled. If there is a stale temporary directory that cannot be deleted
			// there should be a general access permission issue.

			throw new IllegalStateException("Failed to delete stale temporary directory: No write permission");
		}

		try {
			// Deletion failure is only logged; later writes go into the remaining directory.
			FileUtils.deleteDirectory(tempFile);
			LOGGER.debug("Removed stale temporary directory '{}' from previous run.", tempFile);
		} catch (IOException e) {
			LOGGER.warn("Unable to delete stale temporary directory: {}", e.getMessage());
		}

		return path;
	}

	@Override
	public @Nonnull final synchronized Configuration getConfiguration(@Nonnull final Identifier identifier)
			throws UnknownEntityIdentifierException {
		Validate.notNull(identifier, "identifier must not be null");
		Configuration configuration = installedBinaries.get(identifier);

		if (configuration != null) {
			LOGGER.trace("Configuration for binary identified by '{}' returned as it was installed.", identifier);
			return configuration;
		} else {
			throw new UnknownEntityIdentifierException(identifier.value);
		}
	}

	@Override
	public @Nonnull final synchronized Configuration install(@Nonnull final Identifier identifier,
			@Nonnull final byte[] jar) throws IOException {

		Validate.notNull(identifier, "appIdentifier must not be null");
		Validate.notNull(jar, "jar must not be null");

		// The jar is written locally before configure and before storage. On an IOException the
		// local copy is removed and nothing is stored or registered.
		final Path tempFile = createTempFile();
		Files.write(tempFile, jar);

		try {
			final Configuration configuration = this.entityConfigurator.configure(tempFile, identifier);

			// Storage is updated before the in-memory map, so a failed save never leaves an
			// installed entry without a stored binary. Installing an existing identifier replaces
			// its map entry without deleting the previous local jar.
			saveToStorage(identifier.value, jar);
			installedBinaries.put(identifier, configuration);

			LOGGER.debug("Installed binary identified by '{}'", identifier);
			return configuration;
		} catch (final IOException e) {
			LOGGER.error("Installation of binary for identifier '{}' failed: {}", identifier, e.getMessage());
			deleteFile(tempFile);
			throw e;
		}

	}

	@Override
	public final synchronized boolean isInstalled(@Nonnull final Identifier identifier) {

		Validate.notNull(identifier, "appIdentifier must not be null");
		final boolean isInstalled = installedBinaries.containsKey(identifier);

		LOGGER.trace("Binary identified by '{}' is {} installed.", identifier, isInstalled ? "" : "not");
		return isInstalled;
	}

	@Override
	public final synchronized void uninstall(@Nonnull final Identifier identifier) throws IOException {
		Validate.notNull(identifier, "appIdentifier must not be null");
		// Removing from the map first makes uninstalling an unknown identifier a no-op. If the
		// storage removal then fails, the entry is already gone from memory.
		final Configuration appConfigurationToRemove = installedBinaries.remove(identifier);

		if (appConfigurationToRemove == null) {
			LOGGER.debug("Binary identifier '{}' unknown. Uninstallation aborted.", identifier);
			return;
		}

		// remove the binary
		storageAccessor.remove(Collections.singletonList(BINARY_CONTAINER_NAME), identifier.value);

		// try to delete the temporary jarFile

		final URL jarUrl = appConfigurationToRemove.getJarURL();
		try {
			final File file = new File(jarUrl.toURI());
			// If deletion fails, the file is still removed at JVM exit because createTempFile
			// registered it with deleteOnExit.
			final boolean deletionFailed = !file.delete();

			if (deletionFailed) {
				LOGGER.warn("Deletion of temp jar was not successful. It will be deleted on a gracefully shutdown.");
			}
		} catch (final URISyntaxException e) {
			LOGGER.warn("Unable to delete file. The jar's URL could not be transformed to an URI: {}", e.getMessage());
		}

	}

	/**
	 * Persists the jar file on the storage service.
	 * 
	 * @param fileName The file name
	 * @param jar      The binary
	 * @throws IOException if the save operation to the storage service failed
	 */

	private void saveToStorage(final @Nonnull String fileName, final @Nonnull byte[] jar) throws IOException {
		storageAccessor.save(Collections.singletonList(BINARY_CONTAINER_NAME), fileName, jar);
	}
}
