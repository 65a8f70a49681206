/*
 * Issues and redeems grant codes and access tokens, keeping both only as BCrypt hashes.
 * createGrantCode hands out a random clear code and stores its hash; createAccessToken matches a
 * clear code against the stored ones, consumes it, and returns a clear access token whose
 * box-salted hash keys the in-memory map and is persisted through AccessTokenStorage;
 * createSessionIdentifier re-hashes a clear token to find it and asks it for a session. Expired
 * entries are pruned at the start of these calls, and the create methods synchronize on the
 * factory, which guards the unsynchronized set and map.
 */
package de.syrazo.runtime.service.http.grizzly.oauth.bcrypt;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessToken;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessTokenStorage;
import de.syrazo.runtime.service.http.grizzly.oauth.ExpirableValue;
import de.syrazo.runtime.service.http.grizzly.oauth.GrantCode;
import de.syrazo.runtime.service.http.grizzly.oauth.SessionFactory;
import de.syrazo.runtime.service.http.oauth.TokenFactory;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.Validate;
import org.mindrot.jbcrypt.BCrypt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BCryptTokenFactory implements TokenFactory {
	@Nonnull
	private final static Logger LOGGER = LoggerFactory.getLogger(BCryptTokenFactory.class);

	@Nonnull
	private static final Random SECURE_RANDOM = new SecureRandom();

	/**
	 * Lengths, in alphanumeric characters, of the clear grant codes and access tokens.
	 */
	private static final int GRANT_CODE_LENGTH = 512;
	private static final int ACCESS_TOKEN_LENGTH = 512;

	/**
	 * Pending grant codes; a code is found only by BCrypt verification, so a lookup tests each
	 * entry.
	 */
	@Nonnull
	private final Collection<GrantCode> grantCodes = new HashSet<>();
	/**
	 * Hashes with the one salt fetched from storage at construction, so the same clear token
	 * always gives the same hash and can serve as a map key.
	 */
	@Nonnull
	private final Function<String, String> hashSecurely;
	/**
	 * Live access tokens keyed by their hashed value, which is also the value each token stores.
	 */
	@Nonnull
	private final Map<String, AccessToken> accessTokens = new HashMap<>();
	@Nonnull
	private final BCryptAccessTokenFactory accessTokenFactory;
	@Nonnull
	private final AccessTokenStorage accessTokenStorage;

	public BCryptTokenFactory(@Nonnull SessionFactory sessionFactory, @Nonnull AccessTokenStorage tokenStorage) {
		Validate.notNull(sessionFactory, "'sessionFactory' must not be null");
		this.accessTokenStorage = Validate.notNull(tokenStorage, "'tokenStorage' must not be null");

		accessTokenFactory = new BCryptAccessTokenFactory(sessionFactory);

		final String boxSalt = accessTokenStorage.getBoxSalt();
		this.hashSecurely = (secret) -> BCrypt.hashpw(secret, boxSalt);

		try {
			// Tokens are keyed by getValue; Collectors.toMap throws IllegalStateException if two
			// share a value, while an IOException leaves the factory with no tokens.
			final Set<AccessToken> persistedTokens = tokenStorage.load(accessTokenFactory);
			this.accessTokens.putAll(persistedTokens.stream().collect(Collectors.toMap(
					AccessToken::getValue, Function.identity()
			)));
		} catch (IOException e) {
			LOGGER.error("Unable to load persisted access tokens: {}", e.getMessage(), e);
		}
	}

	@Nonnull
	@Override
	public final synchronized String createGrantCode(@Nonnull EntityIdentifier entityIdentifier) {
		Validate.notNull(entityIdentifier, "'entityIdentifier' must not be null");
		// Pruning first keeps expired codes out of the uniqueness scan below.
		removeExpiredGrantCodes();

		String code = generateUniqueGrantCode();
		GrantCode grantCode = new BCryptGrantCode(accessTokenFactory, entityIdentifier,
				BCrypt.hashpw(code, BCrypt.gensalt()));
		this.grantCodes.add(grantCode);

		// Only the clear code leaves the factory; the stored object keeps just its hash.
		return code;
	}

	@Nonnull
	private String generateUniqueGrantCode() {
		// Retries until no pending code verifies the candidate; each check is a BCrypt comparison,
		// so the cost grows with the number of pending codes.
		while (true) {
			String code = generateRandomString(GRANT_CODE_LENGTH);
			if (grantCodes.stream().noneMatch((grantCode) -> grantCode.verify(code))) {
				return code;
			}
		}
	}

	@Nonnull
	@Override
	public final synchronized Optional<String> createAccessToken(@Nonnull String clearGrantCode) {
		Validate.notNull(clearGrantCode, "'clearGrantCode' must not be null");
		removeExpiredAccessTokens();
		removeExpiredGrantCodes();

		List<GrantCode> matchingCodes = grantCodes.stream()
				.filter(code -> code.verify(clearGrantCode)).collect(Collectors.toList());

		if (matchingCodes.isEmpty()) {
			return Optional.empty();
		} else if (matchingCodes.size() > 1) {
			return Optional.empty();
		}

		GrantCode grantCode = matchingCodes.get(0);

		if (grantCode.isExpired()) {
			return Optional.empty();
		}

		String clear = generateRandomString(ACCESS_TOKEN_LENGTH);
		String hashedAccessToken = hashSecurely.apply(clear);
		Validate.notNull(hashedAccessToken, "'hashedAccessToken' must not be null");

		// Regenerates until the box-salted hash is not already a key, so an existing token is
		// never overwritten.
		while (accessTokens.containsKey(hashedAccessToken)) {
			clear = generateRandomString(ACCESS_TOKEN_LENGTH);
			hashedAccessToken = hashSecurely.apply(clear);
			Validate.notNull(hashedAccessToken, "'hashedAccessToken' must not be null");
		}

		// Consumes the grant code; from here on it reports expired and is removed on the next
		// pruning.
		Optional<AccessToken> optionalAccessToken = grantCode.createAccessToken(hashedAccessToken);
		if (!optionalAccessToken.isPresent()) {
			return Optional.empty();
		}

		AccessToken newToken = optionalAccessToken.get();
		accessTokens.put(hashedAccessToken, newToken);

		try {
			// A storage failure is only logged: the token still works from memory until the
			// process restarts.
			accessTokenStorage.add(newToken);
		} catch (IOException e) {
			LOGGER.error("Unable to persist access token: The token will be invalid after restart.", e);
		}

		// The caller receives the clear token; only its hash is kept.
		return Optional.of(clear);
	}

	@Override
	@Nonnull
	public final synchronized Optional<String> createSessionIdentifier(@Nonnull String clearAccessToken) {
		Validate.notNull(clearAccessToken, "'clearAccessToken' must not be null");
		removeExpiredAccessTokens();

		// Same salt as at creation, so this rebuilds the exact map key; verify then confirms the
		// clear token with checkpw.
		String hashedToken = hashSecurely.apply(clearAccessToken);
		AccessToken accessToken = accessTokens.get(hashedToken);
		if (accessToken == null || !accessToken.verify(clearAccessToken)) {
			return Optional.empty();
		}
		return accessToken.createSessionIdentifier();
	}

	@Nonnull
	private static synchronized String generateRandomString(int length) {
		// Letters and digits only, drawn from the shared SecureRandom; static synchronized
		// serializes use of that generator across instances.
		return RandomStringUtils.random(length, 0, 0, true, true, null, SECURE_RANDOM);
	}

	private void removeExpiredAccessTokens() {
		Iterator<AccessToken> accessTokenIterator = accessTokens.values().iterator();
		while (accessTokenIterator.hasNext()) {
			AccessToken next = accessTokenIterator.next();
			if (next != null && next.isExpired()) {
				// The token is dropped from the map even when deleting it from storage fails, so
				// it stops working at once.
				try {
					accessTokenStorage.remove(next);
				} catch (IOException e) {
					LOGGER.error("Unable to remove expired access tokens from storage: {}", e.getMessage(), e);
				}
				accessTokenIterator.remove();
			}
		}
	}

	private void removeExpiredGrantCodes() {
		// Also removes codes already consumed by an exchange, since their ExpiredState always
		// reports expired.
		if (grantCodes.removeIf(ExpirableValue::isExpired)) {
			LOGGER.trace("Removed expired grant codes.");
		}
	}

	@Override
	public final String toString() {
		return String.format("%s{grantCodes=%s, accessTokens=%s, accessTokenFactory=%s}",
				this.getClass().getSimpleName(), grantCodes, accessTokens, accessTokenFactory);
	}
}
