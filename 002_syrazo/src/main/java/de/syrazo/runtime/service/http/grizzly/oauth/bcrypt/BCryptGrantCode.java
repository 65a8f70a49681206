/*
 * Short-lived, single-use grant code stored only as a BCrypt hash, using the same valid/expired
 * state pattern as the access token. A new code starts valid for one minute; exchanging it through
 * createAccessToken first moves it to the expired state and then, if its time has not passed, asks
 * the AccessTokenFactory for a token valid thirty days. Once expired, verification and exchange
 * always fail, so the owning BCryptTokenFactory drops it on its next cleanup.
 */
package de.syrazo.runtime.service.http.grizzly.oauth.bcrypt;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessToken;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessTokenFactory;
import de.syrazo.runtime.service.http.grizzly.oauth.GrantCode;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.TemporalAmount;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.mindrot.jbcrypt.BCrypt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This grant code is checked using {@link org.mindrot.jbcrypt.BCrypt}
 */
class BCryptGrantCode implements GrantCode {
	/**
	 * Time and exchange operations; methods that change the code receive the owning
	 * BCryptGrantCode so they can call setState.
	 */
	private interface GrantCodeState {
		boolean isExpired();
		boolean isExpiredAt(@Nonnull Instant time);
		boolean expire(@Nonnull BCryptGrantCode context);
		@Nonnull
		Optional<AccessToken> createAccessToken(@Nonnull BCryptGrantCode context, @Nonnull String accessToken);
		boolean verify(@Nonnull String code);
		@Nonnull
		Instant getExpirationTime();
	}

	/**
	 * Usable state holding the user and token factory needed for the one exchange it allows.
	 */
	private static final class ValidState implements GrantCodeState {
		@Nonnull
		private final AccessTokenFactory accessTokenFactory;
		@Nonnull
		private final EntityIdentifier correspondingUser;
		@Nonnull
		private final Instant expireTime;
		@Nonnull
		private final String value;

		private ValidState(@Nonnull AccessTokenFactory accessTokenFactory, @Nonnull EntityIdentifier correspondingUser,
				@Nonnull Instant expireTime, @Nonnull String value) {
			this.accessTokenFactory = accessTokenFactory;
			this.correspondingUser = correspondingUser;
			this.expireTime = expireTime;
			this.value = value;
		}

		@Override
		public boolean isExpired() {
			return isExpiredAt(Instant.now());
		}

		@Override
		public boolean isExpiredAt(@Nonnull Instant time) {
			// Strict comparison: the code is still valid at exactly its expiry instant.
			return expireTime.isBefore(time);
		}

		@Override
		public boolean expire(@Nonnull BCryptGrantCode context) {
			// Only the expiry time survives the switch; user, value and factory are dropped, which
			// is why an expired code can neither verify nor be exchanged.
			context.setState(new ExpiredState(expireTime));
			return true;
		}

		@Nonnull
		@Override
		public Optional<AccessToken> createAccessToken(@Nonnull BCryptGrantCode context, @Nonnull String accessToken) {
			// Expires first so the code is consumed by this call even when the time check below
			// fails; a second exchange then reaches ExpiredState and returns empty.
			expire(context);
			// This is the ValidState's own time check, not the new state's, so it fails only when
			// the one-minute window has passed.
			if (isExpired()) {
				return Optional.empty();
			}
			// The token's expiry counts from the exchange, not from the code: a code made at
			// 12:00:00 and exchanged at 12:00:40 gives a token ending 30 days after 12:00:40.
			return Optional.of(accessTokenFactory.create(correspondingUser, accessToken, Instant.now().plus(DEFAULT_TOKEN_VALIDITY_DURATION)));
		}

		@Override
		public boolean verify(@Nonnull String clearGrantCode) {
			// value is a BCrypt hash made with a fresh salt per code, so checkpw is the only way
			// to match a clear code.
			return BCrypt.checkpw(clearGrantCode, value);
		}

		@Nonnull
		@Override
		public Instant getExpirationTime() {
			return expireTime;
		}

		@Nonnull
		@Override
		public String toString() {
			return "VALID";
		}
	}

	/**
	 * Terminal state that keeps only the expiry instant.
	 */
	private static final class ExpiredState implements GrantCodeState {
		@Nonnull
		private final Instant expireTime;

		private ExpiredState(@Nonnull Instant expireTime) {
			this.expireTime = expireTime;
		}

		@Override
		public boolean isExpired() {
			return true;
		}

		@Override
		public boolean isExpiredAt(@Nonnull Instant time) {
			return expireTime.isBefore(time);
		}

		@Override
		public boolean expire(@Nonnull BCryptGrantCode context) {
			return false;
		}

		@Nonnull
		@Override
		public Optional<AccessToken> createAccessToken(@Nonnull BCryptGrantCode context, @Nonnull String accessToken) {
			return Optional.empty();
		}

		@Override
		public boolean verify(@Nonnull String hash) {
			return false;
		}

		@Nonnull
		@Override
		public Instant getExpirationTime() {
			return expireTime;
		}

		@Nonnull
		@Override
		public String toString() {
			return "EXPIRED";
		}
	}

	/**
	 * Validity of issued access tokens, counted from the exchange.
	 */
	@Nonnull
	private static final TemporalAmount DEFAULT_TOKEN_VALIDITY_DURATION = Duration.ofDays(30);
	/**
	 * Lifetime of a grant code, counted from construction.
	 */
	@Nonnull
	private static final TemporalAmount DEFAULT_GRANT_CODE_EXPIRE_TIME = Duration.ofMinutes(1);
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(BCryptGrantCode.class);

	@Nonnull
	private GrantCodeState state;

	BCryptGrantCode(@Nonnull AccessTokenFactory tokenFactory,
			@Nonnull EntityIdentifier user, String value) {
		// No argument is validated; the code is valid for one minute from now, e.g. built at
		// 12:00:00 it expires after 12:01:00.
		this.state = new ValidState(tokenFactory, user,
				Instant.now().plus(DEFAULT_GRANT_CODE_EXPIRE_TIME), value);
	}


	/**
	 * Reached from a state's expire while a synchronized public method already holds this
	 * reentrant monitor.
	 */
	private synchronized void setState(@Nonnull GrantCodeState state) {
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
	public final synchronized Optional<AccessToken> createAccessToken(@Nonnull String accessToken) {
		// Passing this lets the valid state consume the code before building the token.
		Validate.notNull(accessToken, "'value' must not be null");

		return state.createAccessToken(this, accessToken);
	}

	@Override
	public final String toString() {
		return String.format("%s{state=%s}", this.getClass().getSimpleName(), state);
	}
}
