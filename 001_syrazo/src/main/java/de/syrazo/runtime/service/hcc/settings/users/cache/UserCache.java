/*
 * Keeps a map of user objects that mirrors the service accounts passing a filter, and lets callers
 * create accounts or replace passwords through it. UserCache hands each call to its current state:
 * CachingState does the work until dispose, then DisposedState rejects further use. CachingState
 * fills its map from the service when built, then subscribes as service observer so add, update
 * and delete notifications keep the map current. Entries added or removed after construction are
 * reported to the observer given at construction; user objects come from the supplied factory.
 */
package de.syrazo.runtime.service.hcc.settings.users.cache;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException.NlsKey;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementObserver;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.runtime.service.usermanagement.PasswordTooLongException;
import de.syrazo.runtime.service.usermanagement.PasswordTooShortException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"CallToNotifyInsteadOfNotifyAll", "AccessToStaticFieldLockedOnInstance", "StaticVariableMayNotBeInitialized", "LockedOnBoxedPrimitive", "LockOnGuardedField", "NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
public class UserCache implements Disposeable {
	// Live state that owns the filtered map and receives service notifications; its callbacks and
	// getAllUsers lock on this state object, not on the enclosing UserCache.
	private static final class CachingState implements DisposalState, SYRAZOUserManagementServiceObserver {
		@Nonnull
		private static final String ERROR_MSG_CREATION_FAILED = "Unable to create user '%s': %s";
		@Nonnull
		private final Predicate<SYRAZOUser> cachePredicate;
		@Nonnull
		private final Function<SYRAZOUser, DisposableUser> userFactory;
		@Nonnull
		private final SYRAZOUserManagementServiceAccess serviceAccess;
		@Nonnull
		private final UserManagementObserver existenceSubject;
		/**
		 * Keyed by UserIdentifier.value; holds only users put here by readUsers or
		 * createCorrespondingUserObject.
		 */
		@Nonnull
		private final Map<String, DisposableUser> cachedUsers;

		private CachingState(@Nonnull final SYRAZOUserManagementServiceAccess access, @Nonnull final UserManagementObserver subject,
		                     @Nonnull final Predicate<SYRAZOUser> userFilter, @Nonnull final Function<SYRAZOUser, DisposableUser> factory) {
			serviceAccess = access;
			existenceSubject = subject;
			cachePredicate = userFilter;
			userFactory = factory;
			// The map is filled before subscribing, so service notifications reach this state only
			// after the initial read is done.
			cachedUsers = readUsers();

			serviceAccess.subscribeObserver(this);
		}

		@Nonnull
		@Override
		public User create(@Nonnull final String username, @Nonnull final char[] password) throws UserManagementException {
			// A name already in getAllUsernames gets its password replaced instead of a second
			// account; for example, create("anna", pw) when anna exists runs updatePassword and
			// returns her cached object.
			return exists(username) ? updateUser(username, password) : createUser(username, password);
		}

		@Override
		public void dispose(@Nonnull final UserCache context) {
			// Unsubscribing first means later service notifications no longer reach this state
			// while its users are disposed and the context switches to DISPOSED.
			serviceAccess.unsubscribeObserver(this);
			cachedUsers.values().forEach(Disposeable::dispose);
			context.setState(DisposedState.INSTANCE);
		}

		@Nonnull
		@Override
		public synchronized Collection<User> getAllUsers() {
			// A copy, so callers can iterate it while notifications change the map.
			return new ArrayList<>(cachedUsers.values());
		}

		@Override
		public boolean isDisposed() {
			return false;
		}

		@Override
		public synchronized void onUserAdded(final SYRAZOUser syrazoUser) {
			Validate.notNull(syrazoUser, "'syrazoUser' must not be null");

			// Users rejected by the predicate are ignored and never enter the map.
			if (cachePredicate.test(syrazoUser)) {
				createCorrespondingUserObject(syrazoUser);
			}
		}

		@Override
		public synchronized void onUserDeleted(final UserIdentifier userIdentifier) {
			Validate.notNull(userIdentifier, "'userIdentifier' must not be null");

			final User removedUser = cachedUsers.remove(userIdentifier.value);

			if (removedUser == null) {
				return; // Removed user isn't part of the cache anyway
			}

			// Only users that were actually cached are announced as removed.
			existenceSubject.onRemoved(removedUser);
		}

		@Override
		public synchronized void onUserUpdated(final SYRAZOUser syrazoUser) {
			Validate.notNull(syrazoUser, "'syrazoUser' must not be null");
			final User cachedUser = cachedUsers.get(syrazoUser.getIdentifier().value);
			// An update for an uncached user is treated as an addition, so a user that now passes
			// the predicate enters the cache.
			if (cachedUser == null) {
				onUserAdded(syrazoUser);
				return;
			}
			// A cached user that no longer passes is dropped as if deleted; one that still passes
			// keeps its existing object.
			if (!cachePredicate.test(syrazoUser)) {
				onUserDeleted(syrazoUser.getIdentifier());
			}
		}

		@Nonnull
		@Override
		public String toString() {
			return "CACHING";
		}

		/**
		 * Returns the cached object if present, else builds one with the factory, stores it and
		 * announces it via onAdded. The predicate is not consulted here, so the create paths cache
		 * whatever user the service returns.
		 */
		@Nonnull
		private synchronized User createCorrespondingUserObject(@Nonnull final SYRAZOUser syrazoUser) {
			final UserIdentifier identifier = syrazoUser.getIdentifier();

			@Nullable
			final DisposableUser user = cachedUsers.get(identifier.value);
			if (user != null) {
				return user;
			}

			final DisposableUser newUser = userFactory.apply(syrazoUser);
			// A null from the factory fails here, before anything is stored or announced.
			Validate.notNull(newUser, "'newUser' must not be null");
			cachedUsers.put(identifier.value, newUser);
			existenceSubject.onAdded(newUser);
			return newUser;
		}

		/**
		 * If the service also fires onUserAdded for the new account, whichever path runs second
		 * finds the entry present, so the user is stored and announced once.
		 */
		private User createUser(@Nonnull final String username, @Nonnull final char[] password) throws UserManagementException {
			try {
				final UserIdentifier user = serviceAccess.createUser(username, password);
				final SYRAZOUser userInfo = serviceAccess.getUserInfo(user);
				return createCorrespondingUserObject(userInfo);
			} catch (final PasswordTooShortException e) {
				throw new UserManagementException(String.format(ERROR_MSG_CREATION_FAILED, username, e.getMessage()), NlsKey.TOO_SHORT_PASSWORD, e);
			} catch (final PasswordTooLongException e) {
				throw new UserManagementException(String.format(ERROR_MSG_CREATION_FAILED, username, e.getMessage()), NlsKey.TOO_LONG_PASSWORD, e);
			} catch (final UserAlreadyExistsException e) {
				throw new UserManagementException(String.format(ERROR_MSG_CREATION_FAILED, username, e.getMessage()), NlsKey.LOGIN_NAME_EXISTS, e);
			} catch (final SYRAZOUserManagementServiceException e) {
				throw new UserManagementException(String.format(ERROR_MSG_CREATION_FAILED, username, e.getMessage()), NlsKey.INTERNAL_ERROR, e);
			}
		}

		private boolean exists(@Nonnull final String username) {
			// Asks the service for all names, not the cache, so filtered-out accounts also count
			// as existing.
			return serviceAccess.getAllUsernames().contains(username);
		}

		@Nonnull
		private Map<String, DisposableUser> readUsers() {
			// A null set from the service fails construction with a NullPointerException.
			final Set<UserIdentifier> userIdentifiers = Validate.notNull(serviceAccess.getUsers(),
					"user management service access returns NULL users!");
			final Map<String, DisposableUser> users = new HashMap<>(userIdentifiers.size());
			for (final UserIdentifier identifier : userIdentifiers) {
				try {
					final SYRAZOUser userInfo = serviceAccess.getUserInfo(identifier);
					if (cachePredicate.test(userInfo)) {
						// Initial users are stored without a null check and are not announced via
						// onAdded.
						users.put(identifier.value, userFactory.apply(userInfo));
					}
				} catch (final SYRAZOUserManagementServiceException e) {
					// An identifier whose lookup fails is logged and skipped, so one bad entry
					// does not stop construction.
					LOGGER.error("User '{}' is unknown to the user management service although it was returned previously by getUsers()",
							identifier, e);
				}
			}
			return users;
		}

		/**
		 * Unlike createUser, errors here carry the cause message unchanged; an uncached user is
		 * cached and announced on the way out.
		 */
		private User updateUser(@Nonnull final String username, @Nonnull final char[] password) throws UserManagementException {
			try {
				final UserIdentifier userIdentifier = serviceAccess.getUserByUsername(username);
				serviceAccess.updatePassword(userIdentifier, password);
				return createCorrespondingUserObject(serviceAccess.getUserInfo(userIdentifier));
			} catch (final PasswordTooShortException e) {
				throw new UserManagementException(e.getMessage(), NlsKey.TOO_SHORT_PASSWORD, e);
			} catch (final PasswordTooLongException e) {
				throw new UserManagementException(e.getMessage(), NlsKey.TOO_LONG_PASSWORD, e);
			} catch (final UserAlreadyExistsException e) {
				throw new UserManagementException(e.getMessage(), NlsKey.LOGIN_NAME_EXISTS, e);
			} catch (final SYRAZOUserManagementServiceException e) {
				throw new UserManagementException(e.getMessage(), NlsKey.INTERNAL_ERROR, e);
			}
		}
	}

	// Terminal state: every operation except isDisposed and toString throws IllegalStateException,
	// including a second dispose.
	private enum DisposedState implements DisposalState {
		INSTANCE;

		@Nonnull
		private static final String ERROR_MSG_ALREADY_DISPOSED = "Already disposed";

		@Nonnull
		@Override
		public User create(@Nonnull final String username, @Nonnull final char[] password) {
			throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
		}

		@Override
		public void dispose(@Nonnull final UserCache context) {
			throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
		}

		@Nonnull
		@Override
		public Collection<User> getAllUsers() {
			throw new IllegalStateException(ERROR_MSG_ALREADY_DISPOSED);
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

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(UserCache.class);

	@Nonnull
	private DisposalState state;

	// All four arguments are checked before the caching state is built, because building it
	// already reads every user from the service and subscribes to it.
	public UserCache(@Nonnull final SYRAZOUserManagementServiceAccess access, @Nonnull final UserManagementObserver subject,
	                 final Predicate<SYRAZOUser> cachePredicate, @Nonnull final Function<SYRAZOUser, DisposableUser> factory) {
		Validate.notNull(access, "'access' must not be null");
		Validate.notNull(subject, "'subject' must not be null");
		Validate.notNull(cachePredicate, "'cachePredicate' must not be null");
		Validate.notNull(factory, "'factory' must not be null");

		state = new CachingState(access, subject, cachePredicate, factory);
	}

	@Nonnull
	public final synchronized User create(@Nonnull final String username, final char[] password) throws UserManagementException {
		Validate.notNull(username, "'username' must not be null");
		Validate.notNull(password, "'password' must not be null");
		// Empty values are rejected before the state is consulted, so even a disposed cache
		// reports them as IllegalArgumentException.
		if (username.isEmpty()) {
			throw new IllegalArgumentException("Username must not be empty");
		}
		if (password.length == 0) {
			throw new IllegalArgumentException("Password must not be empty");
		}
		return state.create(username, password);
	}

	@Override
	public final synchronized void dispose() {
		state.dispose(this);
	}

	@Nonnull
	public final synchronized Collection<User> getAllUsers() {
		return state.getAllUsers();
	}

	@Override
	public final synchronized boolean isDisposed() {
		return state.isDisposed();
	}

	@Override
	public final String toString() {
		return String.format("%s{state=%s}", getClass().getSimpleName(), state);
	}

	// Reached from CachingState.dispose while dispose() already holds this lock; the lock is
	// reentrant.
	private synchronized void setState(@Nonnull final DisposalState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
		state = newState;
	}

	// State contract mirroring the public operations; dispose receives the owning cache so a state
	// can replace itself.
	private interface DisposalState {
		@Nonnull
		User create(@Nonnull String username, @Nonnull char[] password) throws UserManagementException;

		void dispose(@Nonnull UserCache context);

		@Nonnull
		Collection<User> getAllUsers();

		boolean isDisposed();
	}
}
