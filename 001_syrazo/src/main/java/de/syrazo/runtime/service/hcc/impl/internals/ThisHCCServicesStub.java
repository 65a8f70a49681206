/*
 * Implements HCCServicesStub by forwarding each call to HCC2Service. User lookups, credentials and
 * user creation go to its user-management access, app queries and purchases go to its
 * app-management access, and session tokens go to its HTTP service access. The service accesses
 * are fetched again on every call rather than cached. Beyond forwarding, the class supplies a
 * default app state filter, maps an unknown app identifier to ControllerNotFoundException and sets
 * a new user's locale.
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
import de.syrazo.runtime.service.hcc.impl.HCC2Service;
import de.syrazo.runtime.service.http.NoSuchSessionTokenException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ThisHCCServicesStub implements HCCServicesStub {

	private static final Logger LOGGER = LoggerFactory.getLogger(ThisHCCServicesStub.class);

	/**
	 * Not null-checked in the constructor; every method dereferences it, so it must be non-null.
	 */
	private final HCC2Service hccService;

	public ThisHCCServicesStub(final HCC2Service hccService) {
		this.hccService = hccService;
	}

	@Override
	public Set<UserIdentifier> getUsers() {
		return hccService.getUserManagementServiceAccess().getUsers();
	}

	/**
	 * Example: getAppInstances(user) becomes getAppsWithState(user, {STARTED}), while any
	 * non-empty states array is passed through unchanged.
	 */
	@Override
	public Collection<AppInstanceIdentifier> getAppInstances(final UserIdentifier userID, final AppState... states) throws UnknownIdentifierException {
		// Only apps in one of the given states are returned; with none given, the started ones.
		return hccService.getAppManagementServiceAccess().getAppsWithState(userID, states.length == 0 ? new AppState[] {AppState.STARTED} : states);
	}

	@Override
	public AppInstanceIdentifier handleAppPurchaseResult(final JSONObject appPurchaseData) throws UnknownIdentifierException, InstallationException {
		return hccService.getAppManagementServiceAccess().handleAppPurchaseResult(appPurchaseData);
	}

	@Override
	public String generateSessionToken(final EntityIdentifier entity) throws SessionTokenGenerationException {
		// The lifetime is read from hccService on every call, the same value HCCServiceAccess
		// exposes, so each new token follows the current setting.
		return hccService.getHttpServiceAccess().generateSessionToken(entity, hccService.getSessionTokenExpirationDuration());
	}

	@Override
	public ServiceIdentifier getServiceIdentifier() {
		return hccService.getServiceIdentifier();
	}

	@Override
	public boolean authenticate(final String username, final char[] ssha) throws UserNotFoundException {
		// The username is resolved first, so an unknown name throws UserNotFoundException from
		// getUserByName instead of returning false.
		return hccService.getUserManagementServiceAccess().isPasswordCorrect(getUserByName(username), ssha);
	}

	@Override
	public boolean authenticate(final char[] ssha) {
		// No username is involved; the value is checked as the super PIN.
		return hccService.getUserManagementServiceAccess().isSuperPinCorrect(ssha);
	}

	@Override
	public UserIdentifier getUserByName(final String username) throws UserNotFoundException {
		return hccService.getUserManagementServiceAccess().getUserByUsername(username);
	}

	@Override
	public UserIdentifier createUser(final String username, final char[] credentials, final Locale locale)
			throws UserAlreadyExistsException, InconsistentUserInformationException {
		final SYRAZOUserManagementServiceAccess userManagementServiceAccess = hccService
				.getUserManagementServiceAccess();
		// The user exists from this point on, and a failure in the locale step below does not undo
		// it.
		final UserIdentifier user = userManagementServiceAccess.createUser(username, credentials);

		/*
		 * Try to set the user locale
		 */
		try {
			// Reads the stored info, sets the locale on it and writes it back. Either failure type
			// is logged as a warning and the created user is still returned, so callers cannot
			// tell whether the locale was saved.
			SYRAZOUser userInfo = userManagementServiceAccess.getUserInfo(user);
			userInfo.setUserLocale(locale);
			userManagementServiceAccess.updateUser(userInfo);
		} catch (UserNotFoundException e) {
			LOGGER.warn("Unable to set language for newly crated user: {}", e.getMessage(), e);
		} catch (SYRAZOUserManagementServiceException e) {
			LOGGER.warn("Unable to set language for newly crated user: {}", e.getMessage(), e);
		}

		return user;
	}

	@Override
	public String registerBox(final String boxname) {
		return hccService.getUserManagementServiceAccess().registerBoxGlobal(boxname);
	}

	@Override
	public void removeSessionToken(final String sessionToken) throws NoSuchSessionTokenException {
		hccService.getHttpServiceAccess().deleteSessionToken(sessionToken);
	}

	@Override
	public String getSessionTokenURLParameterName() {
	    // Answers from the interface constant, not from the HTTP service.
	    return HCCServicesStub.SESSION_TOKEN_PARAMETER_NAME;
	}

	@Override
	public AppConfiguration getAppConfiguration(final AppInstanceIdentifier appInstanceIdentifier)
			throws UnknownIdentifierException {
		return hccService.getAppManagementServiceAccess().getAppConfiguration(appInstanceIdentifier);
	}

	@Override
	public AppDescription getAppDescription(final AppInstanceIdentifier appIdentifier) throws UnknownIdentifierException {
		return hccService.getAppManagementServiceAccess().getAppDescription(appIdentifier);
	}

	@Override
	public AppDescription getAppDescription(final AppIdentifier appId, final AppStoreIdentifier storeId)
			throws UnknownIdentifierException {
		return hccService.getAppManagementServiceAccess().getAppDescription(appId, storeId);
	}

	@Override
	public ComponentIdentifier getFrontendControllerId(final AppInstanceIdentifier appInstanceId)
			throws ControllerNotFoundException {
		// Turns app management's UnknownIdentifierException into the ControllerNotFoundException
		// that the interface declares, keeping the original as the cause.
		try {
			return hccService.getAppManagementServiceAccess().getFrontedAPIControllerIdentifier(appInstanceId);
		} catch (UnknownIdentifierException e) {
			throw new ControllerNotFoundException("Could not find controller: unknown identifier", e);
		}
	}

	@Override
	public boolean hasUser(final String username) {
		// Validate.notNull throws NullPointerException for a null username.
		Validate.notNull(username, "username must not be null");

		// Fetches the full username list on every call and checks whether it contains the name.
		return hccService.getUserManagementServiceAccess().getAllUsernames().contains(username);
	}

	@Override
	public void onShutdownInProgress() {
		hccService.onShutdownInProgress();
	}
}
