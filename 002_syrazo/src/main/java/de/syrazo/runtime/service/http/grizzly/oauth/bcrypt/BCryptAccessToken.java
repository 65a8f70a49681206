/*
 * Access token whose behaviour is delegated to a swappable state object: a valid state that checks
 * clear tokens with BCrypt and passes session requests to the SessionFactory, and an expired state
 * that refuses both. The constructor picks the starting state from the expiry instant, and
 * expire() moves a valid token to the expired state through setState, after which it never returns
 * to valid. Every interface method is synchronized on the token, so a state switch and the reads
 * that follow it are seen atomically by other threads.
 */
package de.syrazo.runtime.service.http.grizzly.oauth.bcrypt;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessToken;
import de.syrazo.runtime.service.http.grizzly.oauth.SessionFactory;

import java.time.Instant;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.mindrot.jbcrypt.BCrypt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BCryptAccessToken implements AccessToken {
	/**
	 * Operations whose outcome depends on whether the token is still usable; expire receives the
	 * owning token so a state can replace itself.
	 */
	private interface TokenState {
		boolean isExpired();
		boolean isExpiredAt(@Nonnull Instant time);
		boolean expire(@Nonnull BCryptAccessToken context);
		@Nonnull
		Optional<String> createSessionIdentifier();
		boolean verify(@Nonnull String hash);
		@Nonnull
		String getValue();
		@Nonnull
		EntityIdentifier getUser();
		@Nonnull
		Instant getExpirationTime();
	}

	/**
	 * Usable state; it alone keeps the session factory, since only this state can create sessions.
	 */
	private static final class ValidState implements TokenState {

		@Nonnull
		private final SessionFactory sessionFactory;
		@Nonnull
		private final Instant expiryDate;
		@Nonnull
		private final EntityIdentifier correspondingUser;
		@Nonnull
		private final String value;

		private ValidState(@Nonnull SessionFactory sessionFactory, @Nonnull Instant expiryDate,
				@Nonnull EntityIdentifier correspondingUser, @Nonnull String value) {
			this.sessionFactory = sessionFactory;
			this.expiryDate = expiryDate;
			this.correspondingUser = correspondingUser;
			this.value = value;
		}

		@Override
		public boolean isExpired() {
			return isExpiredAt(Instant.now());
		}

		@Override
		public boolean isExpiredAt(@Nonnull Instant time) {
			// Strict comparison: at exactly the expiry instant the token still counts as valid,
			// e.g. expiry 10:00 checked at 10:00 gives false.
			return expiryDate.isBefore(time);
		}

		@Override
		public boolean expire(@Nonnull BCryptAccessToken context) {
			// Copies user, value and expiry into the expired state so the getters keep answering
			// after the switch; the session factory is dropped.
			context.setState(new ExpiredState(expiryDate, correspondingUser, value));
			return true;
		}

		@Nonnull
		@Override
		public Optional<String> createSessionIdentifier() {
			// Re-reads the clock on each call, so a token past its expiry yields no session even
			// though its state object has not been switched yet.
			if (isExpired()) {
				return Optional.empty();
			}
			return sessionFactory.createSessionIdentifier(correspondingUser);
		}

		@Override
		public boolean verify(@Nonnull String hash) {
			// value holds the BCrypt hash; checkpw hashes the clear candidate with the salt
			// embedded in that hash and compares the results.
			return BCrypt.checkpw(hash, value);
		}

		@Nonnull
		@Override
		public String getValue() {
			return value;
		}

		@Nonnull
		@Override
		public EntityIdentifier getUser() {
			return correspondingUser;
		}

		@Nonnull
		@Override
		public Instant getExpirationTime() {
			return expiryDate;
		}

		@Nonnull
		@Override
		public String toString() {
			return "VALID";
		}
	}

	/**
	 * Terminal state: verification and session creation always fail, and expire reports false
	 * because nothing changes.
	 */
	private static final class ExpiredState implements TokenState {
		@Nonnull
		private final Instant expiryDate;
		@Nonnull
		private final String value;
		@Nonnull
		private final EntityIdentifier correspondingUser;

		private ExpiredState(@Nonnull Instant expiryDate, @Nonnull EntityIdentifier correspondingUser, @Nonnull String value) {
			this.expiryDate = expiryDate;
			this.correspondingUser = correspondingUser;
			this.value = value;
		}

		@Override
		public boolean isExpired() {
			// Reports expired regardless of the clock, unlike isExpiredAt below, which still
			// compares against the original expiry; a token expired early is isExpired yet not
			// isExpiredAt an earlier instant.
			return true;
		}

		@Override
		public boolean isExpiredAt(@Nonnull Instant time) {
			return expiryDate.isBefore(time);
		}

		@Override
		public boolean expire(@Nonnull BCryptAccessToken context) {
			return false;
		}

		@Nonnull
		@Override
		public Optional<String> createSessionIdentifier() {
			return Optional.empty();
		}

		@Override
		public boolean verify(@Nonnull String hash) {
			return false;
		}

		@Nonnull
		@Override
		public String getValue() {
			return value;
		}

		@Nonnull
		@Override
		public EntityIdentifier getUser() {
			return correspondingUser;
		}

		@Nonnull
		@Override
		public Instant getExpirationTime() {
			return expiryDate;
		}

		@Nonnull
		@Override
		public String toString() {
			return "EXPIRED";
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(BCryptAccessToken.class);

	/**
	 * Current state; replaced only through setState and read under the token's monitor everywhere
	 * except toString.
	 */
	@Nonnull
	private TokenState state;

	BCryptAccessToken(@Nonnull SessionFactory sessionFactory, @Nonnull EntityIdentifier correspondingUser,
			@Nonnull Instant expiryDate, @Nonnull String value) {
		Validate.notNull(sessionFactory, "'sessionFactory' must not be null");
		Validate.notNull(correspondingUser, "'userIdentifier' must not be null");
		Validate.notNull(expiryDate, "'expireTime' must not be null");
		Validate.notNull(value, "'token' must not be null");

		// A token whose expiry is not strictly after now starts expired; e.g. an expiry equal to
		// the construction instant gives ExpiredState.
		if (expiryDate.isAfter(Instant.now())) {
			this.state = new ValidState(sessionFactory, expiryDate, correspondingUser, value);
		} else {
			this.state = new ExpiredState(expiryDate, correspondingUser, value);
		}
	}

	/**
	 * Reached from a state's expire while expire() already holds this monitor; Java monitors are
	 * reentrant, so the nested synchronized call does not block.
	 */
	private synchronized void setState(@Nonnull TokenState state) {
		LOGGER.debug("Switching from state '{}' to '{}'", this.state, state);
		this.state = state;
	}

	@Override
	public final synchronized boolean isExpired() {
		return state.isExpired();
	}

	@Override
	public final synchronized boolean isExpiredAt(@Nonnull Instant time) {
		Validate.notNull(time, "'time' must not be null");
		return state.isExpiredAt(time);
	}

	@Override
	public final synchronized boolean expire() {
		// The state performs the transition and returns true only for the single valid-to-expired
		// switch.
		return state.expire(this);
	}

	@Nonnull
	@Override
	public final synchronized Instant getExpirationTime() {
		return state.getExpirationTime();
	}

	@Override
	public final synchronized boolean verify(@Nonnull String clearGrantCode) {
		Validate.notNull(clearGrantCode, "'hash' must not be null");
		return state.verify(clearGrantCode);
	}

	@Nonnull
	@Override
	public final synchronized EntityIdentifier getUser() {
		return state.getUser();
	}

	@Nonnull
	@Override
	public final synchronized String getValue() {
		return state.getValue();
	}

	@Nonnull
	@Override
	public final synchronized Optional<String> createSessionIdentifier() {
		return state.createSessionIdentifier();
	}

	@Override
	public final String toString() {
		// Shows only the state name, VALID or EXPIRED, never the user or value.
		return String.format("%s{state=%s}", this.getClass().getSimpleName(), state);
	}
}
