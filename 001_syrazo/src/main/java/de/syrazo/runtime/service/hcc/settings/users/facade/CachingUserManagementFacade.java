/*
 * Implements the user management facade on top of a UserCache, adding observer registration and a
 * one-way switch to a disposed state. Calls go to the current state: NormalState owns a
 * UserExistenceSubject and the cache, and hands that subject to the cache as its observer, so
 * users the cache adds or removes are reported to the same subject that observers attach to here.
 * Dispose disposes the cache and moves to DisposedState, after which additions and listings fail
 * with UserManagementException and attach or detach return false.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException.NlsKey;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementFacade;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;
import de.syrazo.runtime.service.hcc.settings.users.cache.DisposableUser;
import de.syrazo.runtime.service.hcc.settings.users.cache.UserCache;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;

import java.util.Collection;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("LockOnGuardedField")
class CachingUserManagementFacade implements UserManagementFacade {
	/**
	 * Unlike the cache's disposed state, additions and listings fail with a checked
	 * UserManagementException keyed INTERNAL_ERROR, and attach and detach just return false; only
	 * a repeated dispose throws IllegalStateException.
	 */
	private enum DisposedState implements DisposalState {
		INSTANCE;

		@Nonnull
		@Override
		public User addUser(@Nonnull final String userId, @Nonnull final char[] password) throws UserManagementException {
			throw new UserManagementException("Already disposed.", NlsKey.INTERNAL_ERROR);
		}

		@Override
		public boolean attach(@Nonnull final UserManagementObserver observer) {
			return false;
		}

		@Override
		public boolean detach(@Nonnull final UserManagementObserver observer) {
			return false;
		}

		@Override
		public void dispose(@Nonnull final CachingUserManagementFacade context) {
			throw new IllegalStateException("Already disposed");
		}

		@Nonnull
		@Override
		public Collection<User> getUsers() throws UserManagementException {
			throw new UserManagementException("Already disposed.", NlsKey.INTERNAL_ERROR);
		}

		@Override
		public boolean isDisposed() {
			return true;
		}

		@Nonnull
		@Override
		public String toString() {
			return "DISPOSED";
		}
	}

	private static final class NormalState implements DisposalState {
		@Nonnull
		private final UserExistenceSubject existenceSubject = new UserExistenceSubject();
		@Nonnull
		private final UserCache userCache;

		private NormalState(@Nonnull final SYRAZOUserManagementServiceAccess access,
		                    final Predicate<SYRAZOUser> cachePredicate, @Nonnull final Function<SYRAZOUser, DisposableUser> factory) {
			// Building the cache reads all users from the service and subscribes to it, so the
			// facade is live as soon as it is constructed.
			userCache = new UserCache(access, existenceSubject, cachePredicate, factory);
		}

		@Nonnull
		@Override
		public User addUser(@Nonnull final String userName, @Nonnull final char[] password) throws UserManagementException {
			// The cache replaces the password when the name already exists, so this can return an
			// existing user rather than a new one.
			return userCache.create(userName, password);
		}

		@Override
		public boolean attach(@Nonnull final UserManagementObserver observer) {
			return existenceSubject.attach(observer);
		}

		@Override
		public boolean detach(@Nonnull final UserManagementObserver observer) {
			return existenceSubject.detach(observer);
		}

		@Override
		public void dispose(@Nonnull final CachingUserManagementFacade context) {
			// Disposes the cache first, which unsubscribes it from the service and disposes its
			// users, then switches the facade to DISPOSED.
			userCache.dispose();
			context.setState(DisposedState.INSTANCE);
		}

		@Nonnull
		@Override
		public Collection<User> getUsers() {
			return userCache.getAllUsers();
		}

		@Override
		public boolean isDisposed() {
			return false;
		}

		@Nonnull
		@Override
		public String toString() {
			return "NORMAL";
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(CachingUserManagementFacade.class);

	@Nonnull
	private DisposalState state;

	CachingUserManagementFacade(@Nonnull final SYRAZOUserManagementServiceAccess access,
	                            final Predicate<SYRAZOUser> cachePredicate, @Nonnull final Function<SYRAZOUser, DisposableUser> factory) {
		Validate.notNull(access, "'access' must not be null");
		Validate.notNull(cachePredicate, "'cachePredicate' must not be null");
		Validate.notNull(factory, "'factory' must not be null");

		// The subject is not checked here; NormalState creates it itself, and the cache validates
		// all four of its arguments again.
		state = new NormalState(access, cachePredicate, factory);
	}

	@Nonnull
	@Override
	public final User addUser(@Nonnull final String username, @Nonnull final char[] password) throws UserManagementException {
		Validate.notNull(username, "'username' must not be null");
		Validate.notNull(password, "'password' must not be null");
		// Empty values are rejected before the state is consulted, so a disposed facade reports
		// them as IllegalArgumentException rather than UserManagementException.
		if (username.isEmpty()) {
			throw new IllegalArgumentException("Username must not be empty");
		}
		if (password.length == 0) {
			throw new IllegalArgumentException("Password must not be empty");
		}
		return state.addUser(username, password);
	}

	@Override
	public final boolean attach(@Nonnull final UserManagementObserver observer) {
		// Null is rejected here even when disposed, where attach would otherwise just return
		// false.
		Validate.notNull(observer, "'observer' must not be null");
		return state.attach(observer);
	}

	@Override
	public final boolean detach(@Nonnull final UserManagementObserver observer) {
		Validate.notNull(observer, "'observer' must not be null");
		return state.detach(observer);
	}

	@Override
	public final void dispose() {
		state.dispose(this);
	}

	@Nonnull
	@Override
	public final Collection<User> getUsers() throws UserManagementException {
		return state.getUsers();
	}

	@Override
	public final boolean isDisposed() {
		return state.isDisposed();
	}

	@Override
	public final String toString() {
		return String.format("%s{state=%s}", getClass().getSimpleName(), state);
	}

	/**
	 * Only called by NormalState.dispose; DISPOSED never switches back.
	 */
	private synchronized void setState(@Nonnull final DisposalState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
		state = newState;
	}

	/**
	 * State contract mirroring the facade's operations; dispose gets the facade so the state can
	 * replace itself.
	 */
	private interface DisposalState {
		@Nonnull
		User addUser(@Nonnull String username, @Nonnull char[] password) throws UserManagementException;

		boolean attach(@Nonnull UserManagementObserver observer);

		boolean detach(@Nonnull UserManagementObserver observer);

		void dispose(@Nonnull CachingUserManagementFacade context);

		@Nonnull
		Collection<User> getUsers() throws UserManagementException;

		boolean isDisposed();
	}
}
