package de.syrazo.runtime.service.appmanagement.impl.store;

import de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException;
import de.syrazo.common.binary.store.BinStore;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.appmanagement.UnknownVersionException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;

import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Interface for stores which can contain apps (depending on their implementation).
 *
 */
public interface AppStore  extends BinStore<AppStoreIdentifier, AppStoreCategoryIdentifier, AppIdentifier> {
	/**
     * Returns the {@link AppDescription} object for the app with the given identifier.
     *
     * @param appIdentifier
     *            the app identifier.
     * @return the corresponding app description.
     * @throws UnknownIdentifierException
     *             if there is no app for the given identifier.
     */
	public AppDescription getAppDescription(AppIdentifier appIdentifier) throws UnknownIdentifierException;
	/**
     * Downloads an app's binary.
     *
     * @param owner
     *            the user who installs the app
     * @param appIdentifier
     *            the app's identifier.
     * @param version
     *            the app's version.
     * @return the app's binary.
     * @throws UnknownEntityIdentifierException
     *             if the app's identifier is unknown.
     * @throws IOException
     *             if an I/O error occurs.
     * @throws UnknownVersionException
     *             if no app with the given version is available
     */
    byte[] download(final SYRAZOUser owner, final AppIdentifier appIdentifier, final AppVersion version)
            throws UnknownEntityIdentifierException, IOException, UnknownVersionException;
    
    /**
     * Starts a remote installation from the given source. The returned JSON carries what
     * requestInstallAppStatus needs to poll the operation.
     */
    public JSONObject initiateInstallApp(AppIdentifier identifier, URL source) throws IOException;

    /**
     * Polls an installation started by initiateInstallApp. The app identifier is passed as a plain
     * string, together with the operation identifier returned earlier.
     */
    public JSONObject requestInstallAppStatus(String identifier, String operationIdentifier) throws IOException;
    
    /**
     * Takes the installed apps with their versions and returns those the store offers an update
     * for. Apps unknown to the store raise UnknownIdentifierException.
     */
    public Set<AppIdentifier> searchUpdates(Map<AppIdentifier, AppVersion> installed)
            throws UnknownIdentifierException;
}
