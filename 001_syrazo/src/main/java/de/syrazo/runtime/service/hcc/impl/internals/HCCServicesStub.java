/*
 * Declares the user, app, session token and box operations that the HCC code calls, plus two
 * shared string constants. ThisHCCServicesStub implements it by forwarding to HCC2Service and its
 * user-management, app-management and HTTP service accesses.
 */
package de.syrazo.runtime.service.hcc.impl.internals;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.ServiceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.ControllerNotFoundException;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.http.NoSuchSessionTokenException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.util.Collection;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 
 * Stub that abstracts the core functionality of the HCC service.
 * 
 */

public interface HCCServicesStub {

	public boolean hasUser(String username);

	/**
	 * Checks a password for the named user; in ThisHCCServicesStub an unknown name throws
	 * UserNotFoundException rather than returning false.
	 */
	public boolean authenticate(String username, char[] hash) throws UserNotFoundException;

	/**
	 * Checks a value that is not tied to any user; ThisHCCServicesStub compares it against the
	 * super PIN.
	 */
	public boolean authenticate(char[] ssha);

	/**
	 * With no states given, ThisHCCServicesStub returns the started apps.
	 */
	public Collection<AppInstanceIdentifier> getAppInstances(UserIdentifier userID, AppState... states)
			throws UnknownIdentifierException;

	public AppConfiguration getAppConfiguration(AppInstanceIdentifier appInstanceIdentifier) throws UnknownIdentifierException;

	public AppDescription getAppDescription(final AppInstanceIdentifier appIdentifier) throws UnknownIdentifierException;

	public AppDescription getAppDescription(AppIdentifier appId, AppStoreIdentifier storeId) throws UnknownIdentifierException;

	/**
	 * Hands the purchase data to app management and returns the app instance that results.
	 */
	public AppInstanceIdentifier handleAppPurchaseResult(final JSONObject appPurchaseData) throws UnknownIdentifierException,
			InstallationException;

	/**
	 * ThisHCCServicesStub reports an unknown app instance as ControllerNotFoundException.
	 */
	public ComponentIdentifier getFrontendControllerId(AppInstanceIdentifier appInstanceId) throws ControllerNotFoundException;

	public String generateSessionToken(EntityIdentifier entity) throws SessionTokenGenerationException;

	public UserIdentifier getUserByName(String username) throws UserNotFoundException;

	/**
	 * In ThisHCCServicesStub the locale is applied after the user is created, on a best-effort
	 * basis; if that step fails, the created user is still returned.
	 */
	public UserIdentifier createUser(final String username, final char[] credentials, final Locale locale)
			throws UserAlreadyExistsException, InconsistentUserInformationException;

	public void removeSessionToken(String sessionToken) throws NoSuchSessionTokenException;

	public String registerBox(String boxname);

	public Collection<UserIdentifier> getUsers();

	/**
	 * ThisHCCServicesStub forwards this to HCC2Service.onShutdownInProgress.
	 */
	public void onShutdownInProgress();

	/**
	 * ThisHCCServicesStub answers with SESSION_TOKEN_PARAMETER_NAME.
	 */
	public String getSessionTokenURLParameterName();

	public ServiceIdentifier getServiceIdentifier();

	/** static members */

	public static final String SESSION_TOKEN_PARAMETER_NAME = "SID";
	/**
	 * Like SESSION_TOKEN_PARAMETER_NAME above, this field is implicitly public, static and final,
	 * as all interface fields are.
	 */
	public static final String ROOT_CONTEXT_PATH = "hcc";
}
