package de.syrazo.runtime.service.appmanagement.impl.store;

import de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AppStore implementation that uses a local directory as a store.
 */
class PathAppStore implements AppStore {
	
	/**
	 * Store backed by a local directory with exactly one fixed category, "Home".
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(PathAppStore.class);
	
	/**
	 * The name of the app category supported by this kind of app store.
	 */
	private static final String APP_STORE_CATEGORY_NAME = "Home";
	
	/**
	 * Error message indicating that an unkown identifier for an app has been passed to the App Store.
	 */
	private static final String MSG_ERR_UNKNOWN_APP = "AppIdentifier '%s' unknown to store '%s'";
	
	/**
	 * Error message indicating a problem when loading the binary of an app.
	 */
	private static final String MSG_ERROR_DOWNLOAD_FAILED = "Unable to download binary: %s";
	
	/**
	 * Identifier for this app store.
	 */
	private final AppStoreIdentifier storeIdentifier;
	
	/**
	 * The name of this app store.
	 */
	private final String storeName;
	
	/**
	 * A set of categories supported by this app store.
	 */
	private final Set<AppStoreCategoryIdentifier> categoryIdentifiers = new HashSet<>();
	
	/**
	 * DirectoryAppRepository holding all the apps known to this store.
	 */
	private final DirectoryAppRepository appRepository;
	
	/**
	 * Creates a new app store using the passed in directory as a repository.
	 * @param name The name of this app store. Must not be null or empty.
	 * @param storePath The path to the directory containing SYRAZO application files.
	 * @throws IOException If something goes wrong scanning for applications in the passed in directory.
	 */
	public PathAppStore(final String name, final Path storePath) throws IOException {
		
		Validate.notNull(storePath, "storePath must not be null");
		Validate.notNull(name, "name must not be null");
		Validate.notEmpty(name, "name must not be empty");
		
		this.storeName = name;
		// The store identifier is derived from the name, so two stores with the same name share an
		// identifier.
		this.storeIdentifier = AppStoreIdentifier.create(this.storeName);
		
		// Must be filled before the repository is built, because the same set instance is handed
		// to DirectoryAppRepository.
		this.categoryIdentifiers.add(AppStoreCategoryIdentifier.create(APP_STORE_CATEGORY_NAME));
		
		// The path is made absolute here so the repository does not depend on the working
		// directory changing later.
		this.appRepository = new DirectoryAppRepository(storePath.toAbsolutePath(), storeIdentifier, categoryIdentifiers);
	}
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public final AppStoreIdentifier getIdentifier() {
		return this.storeIdentifier;
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public final String getName() {
		return this.storeName;
	}
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public final Set<AppStoreCategoryIdentifier> getCategoryIdentifiers() {
		return Collections.unmodifiableSet(this.categoryIdentifiers);
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public final Set<AppIdentifier> getAvailableBinaries(final AppStoreCategoryIdentifier... categoryIdentifier) {
		
		Validate.notNull(categoryIdentifier, "categoryIdentifier must not be null");
		
		// An empty varargs call gives an empty list, and containsAll of an empty list is true, so
		// it returns all apps.
		final Collection<AppStoreCategoryIdentifier> searchedIdentifiers = Arrays.asList(categoryIdentifier);
		
		// All apps live in the single category; any requested category other than "Home" yields an
		// empty set, for example ("Home", "Games") gives none.
		return this.categoryIdentifiers.containsAll(searchedIdentifiers) ? appRepository.getAvailableApps() : Collections.<AppIdentifier>emptySet();
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public final AppDescription getAppDescription(final AppIdentifier appIdentifier) throws UnknownIdentifierException {
		
		Validate.notNull(appIdentifier, "appIdentifier must not be null");
		
		return appRepository.getAppDescription(appIdentifier);
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public final byte[] download(final String globalUserIdentifier, final AppIdentifier appIdentifier, final AppVersion version) throws UnknownEntityIdentifierException, IOException {
		
		Validate.notNull(globalUserIdentifier, "globalUserIdentifier must not be null");
		Validate.notNull(appIdentifier, "appIdentifier must not be null");
		Validate.notNull(version, "version must not be null");

		try {
			// Repository exceptions are translated into the types this interface declares; the
			// user identifier is validated but plays no part in the lookup.
			return appRepository.getAppBinary(appIdentifier, version);
		} catch (UnknownIdentifierException e) {
			throw new UnknownEntityIdentifierException(String.format(MSG_ERR_UNKNOWN_APP, appIdentifier, this.storeName), e);
		} catch (InstallationException e) {
			throw new IOException(String.format(MSG_ERROR_DOWNLOAD_FAILED, e.getMessage()), e);
		}
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public final JSONObject initiateInstallApp(final AppIdentifier appIdentifier, final URL redirectUrl) {
		// Not supported by this app store
		return null;
	}
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public final JSONObject requestInstallAppStatus(final String appStoreInstallIdentifier, final String appStoreAuthIdentifier) {
		// Not supported by this app store
		return null;
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public final Set<AppIdentifier> searchUpdates(final Map<AppIdentifier, AppVersion> installedApps) throws UnknownIdentifierException {

        Validate.notNull(installedApps, "installedApps must not be null");

        final Set<AppIdentifier> appsWithNewVersions = new HashSet<>();

        for (final Map.Entry<AppIdentifier, AppVersion> entry : installedApps.entrySet()) {
            // An installed app unknown to this store throws UnknownIdentifierException and aborts
            // the whole search, instead of being skipped.
            final AppDescription appDescription = appRepository.getAppDescription(entry.getKey());
            
            if (this.isNewerInstallableVersionAvailable(appDescription, entry.getValue())) {
                appsWithNewVersions.add(entry.getKey());
            }
        }

        return appsWithNewVersions;
	}
	
    /**
     * Checks, if a new, installable version is available for the app with the given AppIdentifier.
     * 
     * @param appDescription
     *            the app to check
     * @param installedVersion
     *            the version that is installed or should currently be installed for the given app.
     * @return true, if a new, <i>installable</i> version is available
     */
    private boolean isNewerInstallableVersionAvailable(final AppDescription appDescription, final AppVersion installedVersion) {

    	assert appDescription != null : "appDescription must not be null";
    	assert installedVersion != null : "installedVersion must not be null";

        for (AppVersion appVersion : appDescription.getVersions()) {
            // A version must be both strictly newer per AppVersion ordering and installable; an
            // equal version never counts as an update.
            final boolean isNewerThanInstalled = appVersion.compareTo(installedVersion) > 0;
            final boolean isInstallable = appVersion.isInstallable();

            if (isNewerThanInstalled && isInstallable) {
                LOGGER.debug("Found new version ({}) identified by '{}", appVersion, appDescription.getAppIdentifier());
                // Stops at the first qualifying version; which one gets logged depends on the
                // iteration order of getVersions.
                return true;
            }
        }

        return false;
    }
    
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public final void connect() {
		// Both the connection lifecycle and its state are handled entirely by the repository.
		appRepository.connect();
		LOGGER.debug("Connected PathAppStore.");
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public final void disconnect() {
		appRepository.disconnect();
		LOGGER.debug("Disconnected PathAppStore.");
	}
}
