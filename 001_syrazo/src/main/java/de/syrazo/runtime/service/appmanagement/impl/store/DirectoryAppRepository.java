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
import java.util.Collection;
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
 * A repository where the binaries of the available apps are collected in one directory, which is watched for added
 * and removed files.
 * 
 */
class DirectoryAppRepository implements ContentChangeCallback {

    /**
     * Class-wide logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DirectoryAppRepository.class);

    /**
     * Maps app identifiers to respective description.
     */
    private final Map<AppIdentifier, UninstalledAppDescription> identifierDescriptionMap = new HashMap<>();

    /**
     * Maps app descriptions to file paths.
     */
    private final Map<UninstalledAppDescription, Path> identifierPathMap = new HashMap<>();

    /**
     * Inverted fileName to application description map.
     */
    private final Map<Path, UninstalledAppDescription> pathIdentifierMap = new HashMap<>();

    /**
     * Read-write lock for modifying {@link #identifierDescriptionMap}, {@link #identifierPathMap} and
     * {@link #pathIdentifierMap}.
     */
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * The internal watchdog service used by this {@link DirectoryAppRepository}.
     */
    private final DirectoryWatchdog watchdog;

    /**
     * The {@link AppStoreIdentifier} of the {@link AppStore} this repository is used in.
     */
    private final AppStoreIdentifier storeIdentifier;

    /**
     * Contains the apps store category identifiers in scope for this repository.
     */
    private final Collection<AppStoreCategoryIdentifier> categoryIdentifiers;

    /**
     * Contains mapping to AppIcon.
     */
    private final AppIconCache<File> appIconCache = new AppIconCache<>(new FileBasedAppIconFactory());

    /**
     * Initializes a new {@link DirectoryAppRepository}.
     * 
     * @param directoryPath
     *            the check path definition.
     * @param appStoreIdentifier
     *            the store identifier.
     * @param categoryIdentifiers
     *            the categories this app repository is used in.
     * @throws IOException
     *             if an I/O error occurs
     */
    public DirectoryAppRepository(final Path directoryPath, final AppStoreIdentifier appStoreIdentifier, Collection<AppStoreCategoryIdentifier> categoryIdentifiers)
            throws IOException {
        // Validate.notNull returns its argument, so checking and assigning happen in one step.
        this.storeIdentifier = Validate.notNull(appStoreIdentifier, "appStoreIdentifier must not be null");
        this.categoryIdentifiers = Validate.notNull(categoryIdentifiers, "categoryIdentifiers must not be null");

        Validate.notNull(directoryPath, "directoryPath must not be null");

        // The watchdog is only created here. Nothing is scanned until connect starts it.
        this.watchdog = new DirectoryWatchdog(directoryPath, this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.syrazo.common.binary.watchdog.ContentChangeCallback#processFileAdded(java.nio.file.Path)
     */
    @Override
    public final void processFileAdded(Path resolvedPath) {
        // Called from the watchdog, so all three maps are changed under the write lock to keep
        // them consistent for readers.
        Validate.notNull(resolvedPath, "resolvedPath must not be null");

        Lock writeLock = readWriteLock.writeLock();

        writeLock.lock();
        try {

            // The file name itself is the app identifier. Two files with the same name in
            // different places map to one app.
            AppIdentifier appIdentifier = AppIdentifier.create(resolvedPath.getFileName().toString());

            UninstalledAppDescription appDescription = identifierDescriptionMap.get(appIdentifier);

            // An existing description is reused, so a second file for a known identifier replaces
            // its path mapping. The old path stays in pathIdentifierMap.
            if (appDescription == null) {
                // Building the description reads the file and can throw IOException. In that case
                // no map is touched and the file is only logged.
                appDescription = new UninstalledAppDescription(appIdentifier, storeIdentifier, resolvedPath.toFile(), categoryIdentifiers, appIconCache);

                identifierDescriptionMap.put(appIdentifier, appDescription);
            }

            identifierPathMap.put(appDescription, resolvedPath);
            pathIdentifierMap.put(resolvedPath, appDescription);

            LOGGER.debug("Added new file '{}' to DirectoryAppRepository ({} versions available).", resolvedPath, appDescription.getVersions().size());

        } catch (IOException e) {
            LOGGER.warn("Unable to read app configuration: " + e.getMessage(), e);
        } finally {
            writeLock.unlock();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.syrazo.common.binary.watchdog.ContentChangeCallback#processFileRemoved(java.nio.file.Path)
     */
    @Override
    public final void processFileRemoved(Path resolvedPath) {
        Validate.notNull(resolvedPath, "resolvedPath must not be null");

        Lock writeLock = readWriteLock.writeLock();
        writeLock.lock();

        try {

            UninstalledAppDescription appDescription = pathIdentifierMap.remove(resolvedPath);
            // Duplicate or unknown removal events are ignored after a warning, so removal is
            // idempotent.
            if (appDescription == null) {
                LOGGER.warn("Received file removal notification for the unknown file '{}' from DirectoryAppRepository.", resolvedPath);
                return;
            }

            // Clears every version before the description is dropped. This also covers holders
            // that keep a reference to the description.
            for (AppVersion appVersion : appDescription.getVersions())
                appDescription.removeVersion(appVersion);

            identifierPathMap.remove(appDescription);
            identifierDescriptionMap.remove(appDescription.getAppIdentifier());

            LOGGER.debug("Removed version '{}' of app '{}'", appDescription.getVersions(), appDescription.getAppName());

        } finally {
            writeLock.unlock();
        }

        // Logged after the lock is released, so other callers are not held up by logging.
        LOGGER.debug("Removed file '{}' from DirectoryAppRepository.", resolvedPath);

    }

    /**
     * Connects the repository to the internal watchdog service and starts it.
     */
    public final void connect() {
        // Starts delivering file events to processFileAdded and processFileRemoved.
        watchdog.start();

        LOGGER.debug("Started watchdog.");
    }

    /**
     * Disconnects the repository from the watchdog and stops it.
     */
    public final void disconnect() {
        // After stop, the maps keep their last state. Nothing is cleared here.
        watchdog.stop();

        LOGGER.debug("Stopped watchdog because disconnect was requested.");
    }

    /**
     * Returns a set of unique identifiers of available apps.
     * 
     * @return a set of available app identifiers.
     */
    public final Set<AppIdentifier> getAvailableApps() {
        Lock readLock = readWriteLock.readLock();
        readLock.lock();

        try {
            // Built from identifierPathMap, so only apps with a known file are listed. The
            // returned set is a fresh copy, safe to use without the lock.
            Set<AppIdentifier> availableApps = new HashSet<>(identifierPathMap.keySet().size());

            for (AppDescription description : identifierPathMap.keySet())
                availableApps.add(description.getAppIdentifier());

            return availableApps;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Reads the binary file of the given app. The version is not used for the lookup.
     */
    public final byte[] getAppBinary(AppIdentifier identifier, Version version) throws UnknownIdentifierException, InstallationException {
        // The version is checked for null but never used for the lookup. Whatever file is mapped
        // is returned.
        Validate.notNull(identifier, "identifier must not be null");
        Validate.notNull(version, "version must not be null");

        Lock readLock = readWriteLock.readLock();
        readLock.lock();

        try {

            AppDescription appDescription = identifierDescriptionMap.get(identifier);
            if (appDescription == null)
                throw new UnknownIdentifierException(identifier.value);

            Path path = identifierPathMap.get(appDescription);
            // Holds because add and remove always update the identifier and path maps together
            // under the write lock.
            assert path != null : "identifierPathMap contains mapping to null";

            // The read happens while holding the read lock, so a concurrent removal cannot swap
            // the path mid-lookup.
            return Files.readAllBytes(path);

        } catch (IOException e) {
            LOGGER.warn(e.getMessage(), e);

            // I/O failures are reported as installation failures, wrapping the cause.
            throw new InstallationException(e.getMessage(), e);
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Returns the description of the app with the given identifier.
     */
    public final AppDescription getAppDescription(AppIdentifier identifier) throws UnknownIdentifierException {
        Validate.notNull(identifier, "identifier must not be null");

        Lock readLock = readWriteLock.readLock();
        readLock.lock();

        try {

            AppDescription appDescription = identifierDescriptionMap.get(identifier);
            if (appDescription == null)
                throw new UnknownIdentifierException("App unknown: " + identifier.value);

            // Returns the shared, live description, not a copy. Its versions can change after the
            // lock is released.
            return appDescription;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Factory which creates new {@link JarBasedAppIcon} instances based on {@link File} keys.
     */
    private static class FileBasedAppIconFactory implements AppIconCache.AppIconFactory<File> {

        /**
         * Logger.
         */
        private static final Logger FACTORY_LOGGER = LoggerFactory.getLogger(FileBasedAppIconFactory.class);

        public FileBasedAppIconFactory() {}

        /*
         * (non-Javadoc)
         * 
         * @see de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache.AppIconFactory#create(java
         * .lang.Object, de.syrazo.runtime.service.appmanagement.AppIcon)
         */
        @Override
        public final AppIcon create(final File key, final AppIcon fallback) {
            try {
                // Reads the icon location from the app's own XML configuration inside the file.
                AppXMLConfiguration xmlConfig = AppXMLConfigurationUtils.loadConfiguration(key, "SYRAZOApp.xml");
                String iconUrl = xmlConfig.getIconUrl();
                return new JarBasedAppIcon(key, iconUrl, fallback);
            } catch (IOException ioe) {
                FACTORY_LOGGER.error("Unable to read XML configuration from file '{}': {}", key, ioe.getMessage(), ioe);
                // A file with an unreadable configuration still gets the fallback icon instead of
                // failing the whole cache lookup.
                return fallback;
            }
        }

    }

}
