/*
 * Declares how state-change callbacks are registered per user for chosen target states, in
 * separate pre-change and post-change groups. It also declares how a state change of one app
 * instance is handed to the registry.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.StateChangeCallback;

interface CallbackRegistry {

	public void processStateChange(final UserIdentifier user,
			final AppInstanceIdentifier appInstance, final AppState state);

	/**
	 * Target states are varargs, so one call can tie a callback to several states.
	 */
	public void addPreChangeCallback(final UserIdentifier user,
			final StateChangeCallback callback, final AppState... targetStates);

	public void removePreChangeCallback(final UserIdentifier user,
			final StateChangeCallback callback, final AppState... targetStates);

	public void addPostChangeCallback(final UserIdentifier user,
			final StateChangeCallback callback, final AppState... targetStates);

	public void removePostChangeCallback(final UserIdentifier user,
			final StateChangeCallback callback, final AppState... targetStates);

}
