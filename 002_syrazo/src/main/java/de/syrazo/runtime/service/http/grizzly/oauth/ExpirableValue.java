/*
 * Values that expire by time or on demand and can check a clear secret against themselves.
 */
package de.syrazo.runtime.service.http.grizzly.oauth;

import java.time.Instant;

import javax.annotation.Nonnull;

public interface ExpirableValue {
	boolean isExpired();
	boolean isExpiredAt(@Nonnull Instant time);
	boolean expire();
	@Nonnull
	Instant getExpirationTime();
	boolean verify(@Nonnull String clearGrantCode);
}
