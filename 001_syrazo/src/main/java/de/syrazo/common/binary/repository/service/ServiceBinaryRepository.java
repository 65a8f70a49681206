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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link ServiceBinaryRepository} provides access to installed SYRAZO services and SYRAZO Apps.
 */
public class ServiceBinaryRepository<Identifier extends EntityIdentifier, Configuration extends BinaryConfiguration<Identifier>> implements BinaryRepository<Identifier, Configuration> {
    private static final String TMP_DIRECTORY_NAME = "syrazoBinaries";
    private static final String BINARY_CONTAINER_NAME = "binaries";
    private static final String JAR_FILE_SUFFIX = ".jar";
    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceBinaryRepository.class);

    /**
     * Computed once when the class is loaded, so a leftover directory from an earlier run is
     * deleted before any temp jar is created; this throws if that directory is not writable, which
     * fails class initialization.
     */
    private static final Path TEMP_DIRECTORY = pruneDirectory(createBinaryRepositoryPath());

    private final StorageAccessor storageAccessor;
    private final Map<Identifier, Configuration> installedBinaries;
    private final EntityConfigurator<Configuration, Identifier> entityConfigurator;

    public ServiceBinaryRepository(StorageAccessor serviceAccess, EntityConfigurator<Configuration, Identifier> configurator) throws IOException {
        Validate.notNull(serviceAccess, "serviceAccess must not be null");
        Validate.notNull(configurator, "configurator must not be null");

        this.storageAccessor = serviceAccess;
        // Runs in the constructor, so every binary already in storage is copied to a temp jar and
        // configured before the repository can be used; the first load or copy failure aborts
        // construction.
        this.installedBinaries = this.readIdentifiers(configurator);
        this.entityConfigurator = configurator;
    }

    /**
     * Copies the content from a {@link StorageResource} to a file.
     *
     * @param resource the resource from which to copy data
     * @param tempFile the file into which to copy data
     */
    private static void copyResourceToFile(StorageResource resource, Path tempFile) throws IOException {
        assert resource != null : "resource must not be null";
        assert tempFile != null : "tempFile must not be null";

        // The caller closes the stream in the finally block; the copy replaces the file, which
        // createTempFile has already created empty.
        InputStream inputStream = resource.openInputStream();
        try {
            Files.copy(inputStream, tempFile, StandardCopyOption.REPLACE_EXISTING);
        } finally {
            inputStream.close();
        }
    }

    private static Path createBinaryRepositoryPath() {
        return org.apache.commons.io.FileUtils.getTempDirectory().toPath().resolve(TMP_DIRECTORY_NAME);
    }

    /**
     * Returns a new, empty, uniquely named jar file in the shared temp directory, created on first
     * use and removed at JVM exit.
     */
    private static Path createTempFile() throws IOException {
        // create a temporary directory to store temp files in if it does not already exist
        File tempDirectory = TEMP_DIRECTORY.toFile();
        if (!tempDirectory.exists()) {
            if (!tempDirectory.mkdir()) {
                throw new IOException(String.format("Unable to create the temporary directory '%s'", TEMP_DIRECTORY));
            }
            // Registered only when this call creates the directory, so a directory that already
            // exists is not scheduled for deletion.
            org.apache.commons.io.FileUtils.forceDeleteOnExit(tempDirectory);
            LOGGER.debug("Created temporary directory '{}'.", tempDirectory);
        }
        if (tempDirectory.isFile()) {
            throw new IOException(String.format("'%s' must be a directory!", tempDirectory));
        }
        if (!tempDirectory.canWrite()) {
            throw new IOException(String.format("Unable to write into temporary directory '%s'.", tempDirectory));
        }

        // create temporary jar file
        while (true) {
            String fileName = UUID.randomUUID().toString();
            // A UUID string has no jar suffix, so in practice the suffix is always appended, for
            // example "<uuid>.jar".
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

            // Files are removed at JVM exit in reverse order of registration, so each file goes
            // before the directory registered earlier.
            tempFile.deleteOnExit();
            return tempFilePath;
        }
    }

    /**
     * Deletes the directory recursively and returns the same path; a delete failure is only
     * logged, so the returned path may still hold old files.
     */
    private static Path pruneDirectory(Path path) {
        assert path != null : "path must not be null";

        File tempFile = path.toFile();
        if (!tempFile.exists()) {
            return path;
        }

        // A plain file here is only logged; the deleteDirectory call below then fails and that
        // failure is logged too.
        if (tempFile.isFile()) {
            LOGGER.warn("{} points to a file and not to a directory!", tempFile);
        }

        if (!tempFile.canWrite()) {
            throw new IllegalStateException("Failed to delete stale temporary directory: No write permission");
        }

        try {
            FileUtils.deleteDirectory(tempFile);
            LOGGER.info("Removed stale temporary directory '{}' from previous run.", tempFile);
        } catch (IOException e) {
            LOGGER.warn("Unable to delete stale temporary directory: {}", e.getMessage());
        }

        return path;
    }

    /**
     * Returns the {@link BinaryConfiguration} corresponding to the given {@link Identifier}.
     *
     * @param identifier The {@link Identifier} for which a {@link BinaryConfiguration} has to be returned.
     * @return The {@link BinaryConfiguration} corresponding to the given {@link Identifier}.
     * @throws UnknownEntityIdentifierException Is thrown if the given {@link Identifier} is unknown.
     */
    @Override
    public final synchronized Configuration getConfiguration(Identifier identifier) throws UnknownEntityIdentifierException {
        Validate.notNull(identifier, "identifier must not be null");

        Configuration configuration = this.installedBinaries.get(identifier);

        if (configuration != null) {
            LOGGER.trace("Configuration for binary identified by '{}' returned as it was installed.", identifier);
            return configuration;
        } else {
            throw new UnknownEntityIdentifierException(identifier.value);
        }
    }

    /**
     * Installs a binary (SYRAZO App/service) on top of the SYRAZO core. Stores information to make the app/service able to be reloaded easily.
     *
     * @param identifier {@link Identifier} to create
     * @param jar        jar to use
     * @return The {@link BinaryConfiguration} for the service/app.
     * @throws IOException Is thrown if an I/O error occurs.
     */
    @Override
    public final synchronized Configuration install(Identifier identifier, byte[] jar) throws IOException {
        Validate.notNull(identifier, "appIdentifier must not be null");
        Validate.notNull(jar, "jar must not be null");

        // Persists the jar before configuring it, so if writing the temp file or configuring
        // fails, the binary stays in storage without a map entry and is picked up again on the
        // next construction.
        this.saveToStorage(identifier.value, jar);

        Path tempFile = createTempFile();
        Files.write(tempFile, jar);

        Configuration configuration = this.entityConfigurator.configure(tempFile, identifier);
        // Installing an identifier that is already present replaces its configuration; the earlier
        // temp jar is not deleted here and is left for exit-time cleanup.
        this.installedBinaries.put(identifier, configuration);

        LOGGER.debug("Installed binary identified by '{}'", identifier);
        return configuration;
    }

    /**
     * Returns true if an app/service with given {@link Identifier} is installed on top of the SYRAZO core.
     *
     * @param identifier The corresponding {@link Identifier}
     * @return True if an app/service with given {@link Identifier} is installed on top of the SYRAZO core.
     */
    @Override
    public final synchronized boolean isInstalled(Identifier identifier) {
        Validate.notNull(identifier, "appIdentifier must not be null");

        boolean isInstalled = this.installedBinaries.containsKey(identifier);
        // For an installed binary the empty string leaves a double space, as in "is  installed".
        LOGGER.trace("Binary identified by '{}' is {} installed.", identifier, isInstalled ? "" : "not");
        return isInstalled;
    }

    /**
     * Uninstalls a binary (SYRAZO App/service) matching the given {@link Identifier} from the SYRAZO core.
     *
     * @param identifier the {@link Identifier} to use during uninstallation
     * @throws IOException Is thrown if an I/O error occurs.
     */
    @Override
    public final synchronized void uninstall(Identifier identifier) throws IOException {
        Validate.notNull(identifier, "appIdentifier must not be null");

        // Removed from the map first, so storage removal or file deletion failing still leaves the
        // binary reported as not installed.
        Configuration appConfigurationToRemove = this.installedBinaries.remove(identifier);
        if (appConfigurationToRemove == null) {
            LOGGER.debug("Binary identifier '{}' unknown. Uninstallation aborted.", identifier);
            return;
        }

        this.storageAccessor.remove(Collections.singletonList(BINARY_CONTAINER_NAME), identifier.value);
        try {
            // getJarURL is assumed to point to a local file; a URL that is not a valid URI is only
            // logged.
            File file = new File(appConfigurationToRemove.getJarURL().toURI());
            boolean deletionFailed = !file.delete();
            if (deletionFailed) {
                // The file was registered with deleteOnExit when it was created, so it is still
                // removed at JVM exit.
                LOGGER.warn("Deletion of temp jar was not successful. It will be deleted on a gracefully shutdown.");
            }
        } catch (URISyntaxException e) {
            LOGGER.warn("Unable to delete file. The jar's URL could not be transformed to an URI: {}", e.getMessage());
        }
    }

    /**
     * Reads identifiers from binaries directory.
     */
    private Map<Identifier, Configuration> readIdentifiers(EntityConfigurator<Configuration, Identifier> configurator) throws IOException {
        assert configurator != null : "configurator must not be null";

        Map<Identifier, Configuration> identifierMap = new HashMap<>();

        List<String> pathsToRead = Collections.singletonList(BINARY_CONTAINER_NAME);
        Set<StorageResource> resources = this.storageAccessor.load(pathsToRead);

        LOGGER.trace("Found {} resources in paths '{}'", resources.size(), pathsToRead);

        for (StorageResource resource : resources) {
            LOGGER.trace("Processing resource '{}'", resource.getName());

            Path tempFile = createTempFile();
            copyResourceToFile(resource, tempFile);

            // The resource name is used as the identifier, matching the file name that
            // saveToStorage writes from identifier.value.
            Identifier identifier = configurator.createIdentifier(resource.getName());
            Configuration config = configurator.configure(tempFile, identifier);

            // Resources that yield equal identifiers keep only the last one processed; the set's
            // iteration order decides which.
            identifierMap.put(identifier, config);

            LOGGER.debug("Created temporary file '{}' for binary corresponding to identifier '{}'", config.getJarURL(), identifier.value);
        }

        return identifierMap;
    }

    /**
     * Saves a binary to the binary store.
     *
     * @param fileName The file name of the binary.
     * @param jar      The jar as a byte array.
     * @throws IOException Is thrown if an I/O error occurs.
     */
    private void saveToStorage(String fileName, byte[] jar) throws IOException {
        assert fileName != null : "fileName must not be null";
        assert jar != null : "jar must not be null";

        // Every binary is stored under the single container path "binaries".
        this.storageAccessor.save(Collections.singletonList(BINARY_CONTAINER_NAME), fileName, jar);
    }
}
