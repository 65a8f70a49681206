/*
 * Classifies a user as ADMIN or NO_ADMIN from the user's isAdmin flag; a null user fails
 * validation.
 */
package de.syrazo.runtime.service.hcc.settings.model.users;

import de.syrazo.runtime.service.hcc.settings.users.User;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public enum UserType {
	ADMIN, NO_ADMIN;

	@Nonnull
	public static UserType getType(@Nonnull final User user) {

		Validate.notNull(user, "'user' must not be null");

		return user.isAdmin() ? UserType.ADMIN : UserType.NO_ADMIN;
	}
}
