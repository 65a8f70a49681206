/*
 * Wraps another user management facade so that adding a user first requires the name to be a known
 * global user and afterwards grants that user global access. addUser checks the name with the
 * service, lets the delegate create the user, then adds the name to the global access list,
 * removing the user again if that step fails. Every other operation is passed straight to the
 * delegate.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException.NlsKey;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementFacade;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;
import de.syrazo.runtime.service.usermanagement.IDServerException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;

import java.util.Collection;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class GlobalAccessGrantingUserManagementFacade implements UserManagementFacade {
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(GlobalAccessGrantingUserManagementFacade.class);

	@Nonnull
	private final UserManagementFacade delegate;
	@Nonnull
	private final SYRAZOUserManagementServiceAccess serviceAccess;

	GlobalAccessGrantingUserManagementFacade(@Nonnull final SYRAZOUserManagementServiceAccess access, @Nonnull final UserManagementFacade facade) {
		serviceAccess = Validate.notNull(access, "'access' must not be null");
		delegate = Validate.notNull(facade, "'facade' must not be null");
	}

	@Nonnull
	@Override
	public final User addUser(@Nonnull final String username, @Nonnull final char[] password) throws UserManagementException {
		Validate.notNull(username, "'username' must not be null");
		Validate.notNull(password, "'password' must not be null");
		if (username.isEmpty()) {
			throw new IllegalArgumentException("Username must not be empty");
		}
		if (password.length == 0) {
			throw new IllegalArgumentException("Password must not be empty");
		}
		try {
			// The check runs before the delegate, so no local user is created for a name the
			// service does not know as global; for example, an unknown "anna" gives "No such
			// global user 'anna'" with BAD_GLOBAL_LOGIN_NAME.
			if (!serviceAccess.isGlobalUser(username)) {
				throw new UserManagementException(String.format("No such global user '%s'", username), NlsKey.BAD_GLOBAL_LOGIN_NAME);
			}
		} catch (final IDServerException e) {
			throw new UserManagementException(e.getMessage(), NlsKey.INTERNAL_ERROR, e);
		}
		// If the delegate throws, its exception propagates and the global access list is left
		// unchanged.
		final User user = delegate.addUser(username, password);
		try {
			LOGGER.trace("Adding global access for user '{}'.", username);
			serviceAccess.addUserToGlobalAccessList(username);
			LOGGER.debug("Added global access for user '{}'.", username);
			return user;
		} catch (final IDServerException e) {
			// Rolls back the user the delegate returned, so a failed grant does not leave it
			// behind, then reports INTERNAL_ERROR.
			user.remove();
			throw new UserManagementException(e.getMessage(), NlsKey.INTERNAL_ERROR, e);
		}
	}

	@Override
	public final boolean attach(@Nonnull final UserManagementObserver observer) {
		Validate.notNull(observer, "'observer' must not be null");
		return delegate.attach(observer);
	}

	@Override
	public final boolean detach(@Nonnull final UserManagementObserver observer) {
		Validate.notNull(observer, "'observer' must not be null");
		return delegate.detach(observer);
	}

	@Override
	public final void dispose() {
		// Only the delegate is disposed; serviceAccess is left as is.
		delegate.dispose();
	}

	@Nonnull
	@Override
	public final Collection<User> getUsers() throws UserManagementException {
		return delegate.getUsers();
	}

	@Override
	public final boolean isDisposed() {
		return delegate.isDisposed();
	}

	@Override
	public final String toString() {
		return String.format("%s{delegate=%s, serviceAccess=%s}", getClass().getSimpleName(), delegate, serviceAccess);
	}
}
