/*
 * Declares the package-private contract for tracking which app instances each user has, along with
 * their state, version, owner, store and installed description. Lookups by user or instance
 * declare UnknownIdentifierException for ids the registry does not know. isUserRegistered and
 * isInstantiated answer with a boolean instead.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;

import java.util.Map;
import java.util.Set;

interface AppRegistry {

	public boolean isUserRegistered(final UserIdentifier user);

	public boolean isInstalledForUser(final UserIdentifier user,
			final AppIdentifier app) throws UnknownIdentifierException;

	public AppInstanceIdentifier getUserAppInstance(final UserIdentifier user,
			final AppIdentifier app) throws UnknownIdentifierException;

	public Set<AppIdentifier> getApps(final UserIdentifier user)
			throws UnknownIdentifierException;

	/**
	 * The states are varargs, so callers may list several states or none; which instances an empty
	 * list matches is left to the implementing class.
	 */
	public Set<AppInstanceIdentifier> getAppsWithState(
			final UserIdentifier user, final AppState... states)
			throws UnknownIdentifierException;

	public AppState getAppInstanceState(
			final AppInstanceIdentifier appInstanceId)
			throws UnknownIdentifierException;

	public UserIdentifier getOwner(final AppInstanceIdentifier appInstance)
			throws UnknownIdentifierException;

	public AppIdentifier identifyApp(final AppInstanceIdentifier appInstance)
			throws UnknownIdentifierException;

	public AppVersion getAppVersion(final AppInstanceIdentifier appInstance)
			throws UnknownIdentifierException;

	/**
	 * Takes the values AppRegistryEntry's first constructor needs, plus the app the instance
	 * belongs to.
	 */
	public void registerAppInstance(final AppIdentifier app,
			final UserIdentifier user,
			final AppInstanceIdentifier appInstanceId, final AppState state,
			final AppVersion appVersion, final AppDescription appDescription)
			throws UnknownIdentifierException;

	public void unregisterAppInstance(final AppInstanceIdentifier appInstance)
			throws UnknownIdentifierException;

	public boolean isInstantiated(final AppIdentifier app);

	public AppStoreIdentifier getAppStore(
			final AppInstanceIdentifier appInstance)
			throws UnknownIdentifierException;

	/**
	 * The nested map shape allows at most one instance per user and app in the returned view.
	 */
	public Map<UserIdentifier, Map<AppIdentifier, AppInstanceIdentifier>> getRegisteredApps();

	/**
	 * Returns the package type InstalledAppDescription rather than the public AppDescription.
	 */
	public InstalledAppDescription getAppDescription(
			final AppInstanceIdentifier appInstance)
			throws UnknownIdentifierException;
}
