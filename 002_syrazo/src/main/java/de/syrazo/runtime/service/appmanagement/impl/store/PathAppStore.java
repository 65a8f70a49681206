/*
 * Serves apps from a local directory through the AppStore interface by delegating to a
 * DirectoryAppRepository built in the constructor. The repository gets the absolute store path, a
 * store identifier created from the name, a one-element category set and the directory check
 * interval. connect and disconnect are passed straight to the repository, and download,
 * description lookup and the update search all read from it. Repository exceptions are translated
 * into the exception types that the interface methods declare. Remote installation is not offered,
 * so both install methods return null.
 */
package de.syrazo.runtime.service.appmanagement.impl.store;

import de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads all available apps from a given local folder.
 *
 */
class PathAppStore implements AppStore {
    private static final Logger LOGGER = LoggerFactory.getLogger(PathAppStore.class);

    /**
     * Name of the only category this store reports; the set built from it is given to the
     * repository and also filters getAvailableBinaries.
     */
    private static final String APP_STORE_CATEGORY_NAME = "Home";
    private static final String MSG_ERR_UNKNOWN_APP = "AppIdentifier '%s' unknown to store '%s'";
    private static final String MSG_ERROR_DOWNLOAD_FAILED = "Unable to download binary: %s";

    /**
     * Holds exactly one identifier once construction ends; the same set object is passed to the
     * repository and exposed read-only by getCategoryIdentifiers.
     */
    private final Set<AppStoreCategoryIdentifier> categoryIdentifiers = new HashSet<>();
    private final DirectoryAppRepository appRepository;
    private final AppStoreIdentifier storeIdentifier;
    private final String storeName;

    /**
     * See {@link #PathAppStore(String, Path, Duration)}, using 1 second as interval.
     */
    PathAppStore(@Nonnull String name, @Nonnull Path storePath) throws IOException {
        // Delegates with a fixed check interval of one second.
        this(name, storePath, Duration.ofSeconds(1));
    }

    /**
     * Create a new PathAppStore.
     *
     * @param name                   The store's name.
     * @param storePath              The path containing app binaries.
     * @param directoryCheckInterval A Duration which specifies the interval between updates on the stored apps due to directory changes.
     * @throws IOException if an I/O error occurs.
     */
    PathAppStore(@Nonnull String name, @Nonnull Path storePath, @Nonnull Duration directoryCheckInterval)
            throws IOException {
        Objects.requireNonNull(storePath, "storePath must not be null");
        Objects.requireNonNull(name, "name must not be null");
        Validate.notEmpty(name, "name must not be empty");
        Objects.requireNonNull(directoryCheckInterval, "'directoryCheckInterval' must not be null");
        // A zero duration passes this check; only a negative one is rejected, before any field is
        // assigned.
        if (directoryCheckInterval.isNegative() || directoryCheckInterval.isNegative()) {
            throw new IllegalArgumentException(
                    String.format("Directory check interval '%s' must not be negative", directoryCheckInterval));
        }

        storeName = name;
        // The identifier is created from the store name, so it cannot change while the store
        // exists.
        storeIdentifier = AppStoreIdentifier.create(this.storeName);
        // The category must be in the set before the repository is created, because the repository
        // receives this set.
        categoryIdentifiers.add(AppStoreCategoryIdentifier.create(APP_STORE_CATEGORY_NAME));

        // toAbsolutePath resolves a relative storePath against the current working directory once,
        // here, so the repository always works with an absolute path.
        appRepository = new DirectoryAppRepository(storePath.toAbsolutePath(), storeIdentifier,
                categoryIdentifiers, directoryCheckInterval);
    }

    @Override
    public final void connect() {
        appRepository.connect();
        LOGGER.debug("Connected PathAppStore.");
    }

    @Override
    public final void disconnect() {
        appRepository.disconnect();
        LOGGER.debug("Disconnected PathAppStore.");
    }

    /**
     * owner is neither checked nor used, so every caller gets the same bytes for the same app and
     * version.
     */
    @Override
    public final byte[] download(final SYRAZOUser owner, final AppIdentifier appIdentifier,
                           final AppVersion version) throws UnknownEntityIdentifierException, IOException {
        Objects.requireNonNull(appIdentifier, "appIdentifier must not be null");
        Objects.requireNonNull(version, "version must not be null");
        try {
            return appRepository.getAppBinary(appIdentifier, version);
        } catch (UnknownIdentifierException e) {
            // An unknown app becomes UnknownEntityIdentifierException naming both the app and this
            // store; an InstallationException is rethrown as IOException with the cause kept.
            throw new UnknownEntityIdentifierException(String.format(MSG_ERR_UNKNOWN_APP, appIdentifier, storeName), e);
        } catch (InstallationException e) {
            throw new IOException(String.format(MSG_ERROR_DOWNLOAD_FAILED, e.getMessage()), e);
        }
    }

    @Override
    public final AppDescription getAppDescription(final AppIdentifier appIdentifier) throws UnknownIdentifierException {
        Objects.requireNonNull(appIdentifier, "appIdentifier must not be null");
        return appRepository.getAppDescription(appIdentifier);
    }

    @Override
    @Nonnull
    public final Set<AppIdentifier> getAvailableBinaries(@Nonnull final AppStoreCategoryIdentifier... categoryIdentifier) {
        Objects.requireNonNull(categoryIdentifier, "categoryIdentifier must not be null");
        final Collection<AppStoreCategoryIdentifier> searchedIdentifiers = Arrays.asList(categoryIdentifier);
        // With no arguments the list is empty and containsAll is true, so all apps are returned.
        // With "Home" alone all apps are returned, while "Home" plus any other category gives an
        // empty set.
        return this.categoryIdentifiers.containsAll(searchedIdentifiers)
                ? appRepository.getAvailableApps() : Collections.<AppIdentifier>emptySet();
    }

    @Override
    @Nonnull
    public final Set<AppStoreCategoryIdentifier> getCategoryIdentifiers() {
        // A read-only view of the live set, not a copy.
        return Collections.unmodifiableSet(categoryIdentifiers);
    }

    @Override
    @Nonnull
    public final AppStoreIdentifier getIdentifier() {
        return storeIdentifier;
    }

    @Override
    @Nonnull
    public final String getName() {
        return storeName;
    }

    /**
     * Installation of apps from local repository is not supported.
     *
     * @param appIdentifier This parameter will be ignored.
     * @param redirectUrl   This parameter will be ignored.
     * @return Always null.
     */
    @Override
    public final JSONObject initiateInstallApp(AppIdentifier appIdentifier, URL redirectUrl) {
        // Apps from a local repository cannot be installed remotely.
        return null;
    }

    /**
     * Installation of apps from local repository is not supported.
     *
     * @param appStoreInstallIdentifier This parameter will be ignored.
     * @param appStoreAuthIdentifier    This parameter will be ignored.
     * @return Always null.
     */
    @Override
    public final JSONObject requestInstallAppStatus(String appStoreInstallIdentifier, String appStoreAuthIdentifier) {
        // Apps from a local repository cannot be installed remotely.
        return null;
    }

    @Override
    public final Set<AppIdentifier> searchUpdates(final Map<AppIdentifier, AppVersion> installedApps)
            throws UnknownIdentifierException {
        Objects.requireNonNull(installedApps, "installedApps must not be null");
        Set<AppIdentifier> appsWithNewVersions = new HashSet<>();

        for (Map.Entry<AppIdentifier, AppVersion> entry : installedApps.entrySet()) {
            // An app the repository does not know throws UnknownIdentifierException out of the
            // loop, so the whole search fails and no partial result is returned.
            final AppDescription appDescription = appRepository.getAppDescription(entry.getKey());
            if (isNewerInstallableVersionAvailable(appDescription, entry.getValue())) {
                appsWithNewVersions.add(entry.getKey());
            }
        }

        return appsWithNewVersions;
    }

    private boolean isNewerInstallableVersionAvailable(final AppDescription appDescription,
                                                       final AppVersion installedVersion) {
        assert appDescription != null : "appDescription must not be null";
        assert installedVersion != null : "installedVersion must not be null";
        // Stops at the first version that compares greater than the installed one and is
        // installable. A greater version that is not installable is skipped, so the result can
        // still be true because of a smaller installable version later in the list.
        for (AppVersion appVersion : appDescription.getVersions()) {
            final boolean isNewerThanInstalled = appVersion.compareTo(installedVersion) > 0;
            final boolean isInstallable = appVersion.isInstallable();
            if (isNewerThanInstalled && isInstallable) {
                LOGGER.debug("Found new version ({}) identified by '{}", appVersion, appDescription.getAppIdentifier());
                return true;
            }
        }

        return false;
    }
}
