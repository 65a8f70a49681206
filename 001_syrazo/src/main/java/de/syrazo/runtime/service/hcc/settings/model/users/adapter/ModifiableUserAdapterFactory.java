/*
 * Creates a user setting facade for a given user, rejecting a null user and logging a trace
 * message naming the user.
 */
package de.syrazo.runtime.service.hcc.settings.model.users.adapter;

import de.syrazo.runtime.service.hcc.settings.model.users.UserSettingFacade;
import de.syrazo.runtime.service.hcc.settings.users.User;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ModifiableUserAdapterFactory implements UserAdapterFactory {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ModifiableUserAdapterFactory.class);

	@Nonnull
	@Override
	public UserSettingFacade create(@Nonnull final User user) {

		Validate.notNull(user, "'user' must not be null");

		ModifiableUserAdapterFactory.LOGGER.trace("Creating modifiable setting for user '{}'", user.getUsername());

		// A new adapter is built on every call, so two calls for the same user return two separate
		// instances.
		return new UserAdapter(user);
	}
}
