/*
 * Creates BCryptAccessToken instances that all share the one SessionFactory given at construction,
 * so each token can later derive session identifiers; BCryptTokenFactory uses it both for new
 * tokens and for reloading persisted ones.
 */
package de.syrazo.runtime.service.http.grizzly.oauth.bcrypt;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessToken;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessTokenFactory;
import de.syrazo.runtime.service.http.grizzly.oauth.SessionFactory;

import java.time.Instant;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class BCryptAccessTokenFactory implements AccessTokenFactory {

	@Nonnull
	private final SessionFactory sessionFactory;

	BCryptAccessTokenFactory(@Nonnull SessionFactory factory) {
		this.sessionFactory = Validate.notNull(factory, "'factory' must not be null");
	}

	@Nonnull
	@Override
	public final AccessToken create(@Nonnull EntityIdentifier user, @Nonnull String value, Instant expireTime) {
		Validate.notNull(value, "'value' must not be null");
		Validate.notNull(user, "'user' must not be null");

		// expireTime is not checked here; a null reaches the token constructor, whose
		// Validate.notNull throws NullPointerException.
		return new BCryptAccessToken(sessionFactory, user, expireTime, value);
	}

	@Override
	public final String toString() {
		return String.format("%s{sessionFactory=%s}", this.getClass().getSimpleName(), sessionFactory);
	}
}
