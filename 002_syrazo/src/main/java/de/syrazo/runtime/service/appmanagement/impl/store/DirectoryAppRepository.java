/*
 * Keeps an in-memory catalog of the app packages found in one directory, updated by a
 * DirectoryWatchdog that reports added and removed files to processFileAdded and
 * processFileRemoved. Each added file is recorded under an AppIdentifier made from its file name,
 * and three maps link identifier, description and path so lookups can start from any of them.
 * Reads in getAppDescription, getAvailableApps and getAppBinary take the read lock while the file
 * callbacks take the write lock, so the maps are changed by one thread at a time and never while
 * being read. connect and disconnect start and stop the watchdog that delivers these callbacks.
 */
package de.syrazo.runtime.service.appmanagement.impl.store;

import de.syrazo.common.binary.watchdog.ContentChangeCallback;
import de.syrazo.common.binary.watchdog.DirectoryWatchdog;
import de.syrazo.runtime.app.xml.configuration.AppXMLConfiguration;
import de.syrazo.runtime.app.xml.configuration.AppXMLConfigurationUtils;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppIcon;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.appmanagement.Version;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;
import de.syrazo.runtime.service.appmanagement.impl.icons.JarBasedAppIcon;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Directory-based {@link DirectoryAppRepository} implementation. Whenever a new file (the app) is added to the directory,
 * the {@link AppDescription} is read from the app's package.
 */
class DirectoryAppRepository implements ContentChangeCallback {

    /**
     * Builds icons for the repository's AppIconCache, keyed by the app's package file: it reads
     * the icon URL from the SYRAZOApp.xml configuration inside the package and returns the
     * caller's fallback icon when that configuration cannot be read.
     */
    private static class FileBasedAppIconFactory implements AppIconCache.AppIconFactory<File> {

        private static final Logger FACTORY_LOGGER = LoggerFactory.getLogger(FileBasedAppIconFactory.class);

        public FileBasedAppIconFactory() {
        }

        @Override
        public final AppIcon create(final File key, final AppIcon fallback) {
            try {
                final AppXMLConfiguration xmlConfig = AppXMLConfigurationUtils.loadConfiguration(key, "SYRAZOApp.xml");
                final String iconUrl = xmlConfig.getIconUrl();
                return new JarBasedAppIcon(key, iconUrl, fallback);
            } catch (IOException e) {
                FACTORY_LOGGER.error("Unable to read XML configuration from file '{}': {}", key, e.getMessage(), e);
                return fallback;
            }
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(DirectoryAppRepository.class);
    /**
     * Identifier to description; an entry is created for the first file with a given identifier
     * and reused for later files with the same identifier.
     */
    private final Map<AppIdentifier, UninstalledAppDescription> identifierDescriptionMap = new HashMap<>();
    /**
     * Description to the path most recently added for it; a later file with the same identifier
     * overwrites the earlier path here.
     */
    private final Map<UninstalledAppDescription, Path> identifierPathMap = new HashMap<>();
    /**
     * Path to description, the index processFileRemoved starts from; unlike identifierPathMap it
     * keeps one entry per added path.
     */
    private final Map<Path, UninstalledAppDescription> pathIdentifierMap = new HashMap<>();
    /**
     * Guards all three maps together, so they are always read and updated as one consistent set.
     */
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    private final DirectoryWatchdog watchdog;
    private final AppStoreIdentifier storeIdentifier;
    private final Collection<AppStoreCategoryIdentifier> categoryIdentifiers;
    /**
     * One icon cache per repository, handed to every description this repository creates.
     */
    private final AppIconCache<File> appIconCache = new AppIconCache<>(new FileBasedAppIconFactory());

    /**
     * Construct a new {@link DirectoryAppRepository} instance for the given {@code directoryPath}. For every
     * file added to the directory an {@link AppDescription} will be parsed.
     *
     * @param directoryPath          the path to the directory that will be observed
     * @param appStoreIdentifier     the {@link AppStoreIdentifier} identifying the own store
     * @param categoryIdentifiers    the {@link AppStoreCategoryIdentifier}s of all categories in the own store
     * @param directoryCheckInterval the interval in which the directory is checked for changes
     * @throws IOException if an I/O error occurs when accessing the directory
     */
    DirectoryAppRepository(final @Nonnull Path directoryPath, final @Nonnull AppStoreIdentifier appStoreIdentifier,
            final @Nonnull Collection<AppStoreCategoryIdentifier> categoryIdentifiers,
            final @Nonnull Duration directoryCheckInterval)
            throws IOException {
        super();
        this.storeIdentifier = Objects.requireNonNull(appStoreIdentifier, "appStoreIdentifier must not be null");
        this.categoryIdentifiers = Objects.requireNonNull(categoryIdentifiers, "categoryIdentifiers must not be null");
        Objects.requireNonNull(directoryPath, "directoryPath must not be null");
        Objects.requireNonNull(directoryCheckInterval, "'directoryCheckInterval' must not be null");
        if (directoryCheckInterval.isNegative() || directoryCheckInterval.isNegative()) {
            throw new IllegalArgumentException(
                    String.format("Directory check interval '%s' must not be negative", directoryCheckInterval));
        }
        // Registers this object as the watchdog's callback, so file events arrive through
        // processFileAdded and processFileRemoved once connect has started it.
        this.watchdog = new DirectoryWatchdog(directoryPath, this, directoryCheckInterval);
    }

    public final void connect() {
        this.watchdog.start();
        LOGGER.debug("Started watchdog.");
    }

    public final void disconnect() {
        this.watchdog.stop();
        LOGGER.debug("Stopped watchdog because disconnect was requested.");
    }

    public final byte[] getAppBinary(final AppIdentifier identifier, final Version version)
            throws UnknownIdentifierException, InstallationException {
        Objects.requireNonNull(identifier, "identifier must not be null");
        Objects.requireNonNull(version, "version must not be null");
        // The description found for the identifier is the key into identifierPathMap; the
        // assertion below relies on processFileAdded writing both mappings for every stored
        // description.
        final Lock readLock = this.readWriteLock.readLock();
        readLock.lock();
        try {
            final AppDescription appDescription = this.identifierDescriptionMap.get(identifier);
            if (appDescription == null) {
                throw new UnknownIdentifierException(identifier.value);
            }
            final Path path = this.identifierPathMap.get(appDescription);
            assert path != null : "identifierPathMap contains mapping to null";
            // Reads the whole package into memory; an I/O failure is logged and rethrown as
            // InstallationException, while UnknownIdentifierException passes through untouched
            // because only IOException is caught.
            return Files.readAllBytes(path);
        } catch (IOException e) {
            LOGGER.warn(e.getMessage(), e);
            throw new InstallationException(e.getMessage(), e);
        } finally {
            readLock.unlock();
        }
    }

    public final AppDescription getAppDescription(final AppIdentifier identifier) throws UnknownIdentifierException {
        Objects.requireNonNull(identifier, "identifier must not be null");
        final Lock readLock = this.readWriteLock.readLock();
        readLock.lock();
        try {
            final AppDescription appDescription = this.identifierDescriptionMap.get(identifier);
            if (appDescription == null) {
                throw new UnknownIdentifierException("App unknown: " + identifier.value);
            }
            return appDescription;
        } finally {
            readLock.unlock();
        }
    }

    public final Set<AppIdentifier> getAvailableApps() {
        final Lock readLock = this.readWriteLock.readLock();
        readLock.lock();
        try {
            // Copies the identifiers into a new set while the read lock is held, so callers get a
            // snapshot that later file events do not alter; an empty directory yields an empty
            // set.
            final Set<AppIdentifier> availableApps = new HashSet<>(this.identifierPathMap.keySet().size());
            for (AppDescription description : this.identifierPathMap.keySet()) {
                availableApps.add(description.getAppIdentifier());
            }
            return availableApps;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final void processFileAdded(final Path resolvedPath) {
        Objects.requireNonNull(resolvedPath, "resolvedPath must not be null");
        final Lock writeLock = this.readWriteLock.writeLock();
        writeLock.lock();
        try {
            // The identifier is derived from the file name alone, before anything in the file is
            // read.
            final AppIdentifier appIdentifier = AppIdentifier.create(resolvedPath.getFileName().toString());
            UninstalledAppDescription appDescription = this.identifierDescriptionMap.get(appIdentifier);
            if (appDescription == null) {
                // Should this construction throw IOException, none of the three puts below have
                // run for this file.
                appDescription = new UninstalledAppDescription(appIdentifier, this.storeIdentifier, resolvedPath.toFile(),
                        this.categoryIdentifiers, this.appIconCache);
                this.identifierDescriptionMap.put(appIdentifier, appDescription);
            }

            // Both reverse mappings are written together so getAppBinary and processFileRemoved
            // can find this file; for a reused description the previous path is replaced in
            // identifierPathMap but stays in pathIdentifierMap.
            this.identifierPathMap.put(appDescription, resolvedPath);
            this.pathIdentifierMap.put(resolvedPath, appDescription);
            LOGGER.debug("Added new file '{}' to DirectoryAppRepository ({} versions available).", resolvedPath,
                    appDescription.getVersions().size());
        } catch (IOException e) {
            // The IOException is logged rather than propagated to the watchdog, and the write lock
            // is still released by the finally block.
            LOGGER.warn("Unable to read app configuration: " + e.getMessage(), e);
            return;
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Removes the {@link UninstalledAppDescription} associated to the given {@code resolvedPath}.
     *
     * @param resolvedPath the {@link Path} to be removed
     */
    @Override
    public final void processFileRemoved(final Path resolvedPath) {
        Objects.requireNonNull(resolvedPath, "resolvedPath must not be null");
        final Lock writeLock = this.readWriteLock.writeLock();
        writeLock.lock();
        try {
            // Removing by path returns the description to tear down; a path that was never
            // recorded, such as one whose description failed to build, is only logged.
            final UninstalledAppDescription appDescription = this.pathIdentifierMap.remove(resolvedPath);
            if (appDescription == null) {
                LOGGER.warn("Received file removal notification for the unknown file '{}' from DirectoryAppRepository.",
                        resolvedPath);
                return;
            }
            // Clearing the versions empties the description object itself, which earlier callers
            // of getAppDescription may still hold.
            for (AppVersion appVersion : appDescription.getVersions()) {
                appDescription.removeVersion(appVersion);
            }
            // With the description and its identifier gone from the other two maps,
            // getAppDescription and getAppBinary report the app as unknown.
            this.identifierPathMap.remove(appDescription);
            this.identifierDescriptionMap.remove(appDescription.getAppIdentifier());
            LOGGER.debug("Removed version '{}' of app '{}'", appDescription.getVersions(), appDescription.getAppName());
        } finally {
            writeLock.unlock();
        }
        // Logged after the finally block, so the lock is not held while logging.
        LOGGER.debug("Removed file '{}' from DirectoryAppRepository.", resolvedPath);
    }
}
