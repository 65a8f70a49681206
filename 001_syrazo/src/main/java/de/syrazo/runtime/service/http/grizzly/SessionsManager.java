package de.syrazo.runtime.service.http.grizzly;

import com.auth0.jwt.JWTSigner;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.http.NoSuchSessionTokenException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * The class that generates, keeps and destroys HTTP session tokens and
 * manages expirations of sessions. All its public methods are synchronized.
 * </p>
 */
class SessionsManager {
    /**
     * Each record locks itself for its own fields; the sessions map is guarded by the manager's
     * lock.
     */
    private class SessionInformationRecord implements SessionInfo {

        /**
         * The session's expiry timeout duration (in ms).
         */
        final long sessionTokenExpiryTimeout;

        /**
         * The session token of the session.
         */
        private final String sessionToken;

        /**
         * The caller entity ID of the session.
         */
        private final EntityIdentifier callerEntity;

        /**
         * The timestamp (Unix, in ms) of the last activity.
         * 
         */
        long sessionTokenLastActivity;

        /**
         * The flag that is set if the session is expired. This is added as a
         * part of optimization. Note that there is no public setter to the
         * value of this.
         */
        boolean isExpired = false;

        /**
         * Ctor.
         * 
         * @param sessionIDToken The session token (usually JWT). Cannot be
         *            null.
         * @param callerEntityID The corresponding caller entity ID. Cannot be
         *            null.
         * @param sessionExpiryTimeout The session's expiry timeout duration.
         *            Must be non-negative.
         * @param activityTimestamp The timestamp of the current activity. Must
         *            be non-negative.
         * @throws NullPointerException For null parameters
         * @throws IllegalArgumentException For negative parameters
         */
        SessionInformationRecord(String sessionIDToken, EntityIdentifier callerEntityID, long sessionExpiryTimeout,
                long activityTimestamp) {
            super();
            Validate.notNull(callerEntityID, "callerEntityID must be not null");
            Validate.notNull(sessionIDToken, "sessionIDToken must be not null");
            Validate.isTrue(sessionExpiryTimeout >= 0, "sessionExpiryTimeout must be non-negative");
            Validate.isTrue(activityTimestamp >= 0, "activityTimestamp must be non-negative");

            this.sessionToken = sessionIDToken;
            this.callerEntity = callerEntityID;
            this.sessionTokenExpiryTimeout = sessionExpiryTimeout;
            // Sets the initial activity time through the same validated path used for later
            // activity.
            this.indicateActivity(activityTimestamp);
        }

        @Override
        public final synchronized EntityIdentifier getCallerEntity() {
            return this.callerEntity;
        }

        @Override
        public final synchronized String getSessionToken() {
            return this.sessionToken;
        }

        /**
         * Indicate that there currently is some activity from the client. You
         * may pass an arbitrary timestamp, for instance, from future for the
         * tests.
         * 
         * @param activityTimestamp The timestamp of the activity. Must be
         *            non-negative.
         * @throws IllegalArgumentException For negative parameters
         */
        public synchronized void indicateActivity(long activityTimestamp) {
            Validate.isTrue(activityTimestamp >= 0, "activityTimestamp must be non-negative");
            this.sessionTokenLastActivity = activityTimestamp;
        }

        @Override
        public final synchronized boolean isExpired() {
            // Expiry is sticky; once true, later indicateActivity calls do not make the session
            // live again.
            if (isExpired) {
                return true;
            } else {
                // Strict comparison. With last activity 1000, timeout 500: now 1500 is not
                // expired, 1501 is.
                isExpired = System.currentTimeMillis() - sessionTokenLastActivity > sessionTokenExpiryTimeout;
                return isExpired;
            }
        }

        @Override
        public final synchronized boolean isValidSession() {
            return true;
        }
    }

    /**
     * Maximal number of attempts to generate a unique session token.
     */
    static final int TOKEN_RETRIES = 1000;

    /**
     * The name of JWT's claim for the caller entity ID.
     */
    private static final String CLAIM_CALLER_ID = "callerID";
    /**
     * Claim name for the issue timestamp.
     */
    private static final String CLAIM_ISSUED_AT = "iat";

    /**
     * The name of JWT's claim for the session token's identifier.
     */
    private static final String CLAIM_TOKEN_ID = "jti";

    private static final Logger LOGGER = LoggerFactory.getLogger(SessionsManager.class);

    /**
     * The length of the secret.
     * 
     */
    private final int SECRET_LENGTH = 1024;

    /**
     * The secret that created with SecureRandomNumberGeneratorProxy. Not null.
     */
    private final byte[] jwtSecret;

    /**
     * JWT token signer. Cannot be null.
     */
    private final JWTSigner jwtTokenSigner;

    /**
     * The current session info by the session token (key).
     */
    private final Map<String, SessionInformationRecord> currentSessions;

    SessionsManager() {
        // Each manager gets a fresh random secret for signing its tokens.
        this.jwtSecret = SecureRandomNumberGeneratorProxy.createSecret(SECRET_LENGTH);
        this.jwtTokenSigner = new JWTSigner(this.jwtSecret);
        this.currentSessions = new HashMap<String, SessionInformationRecord>();
    }

    /**
     * <p>
     * Create a new session token. The generated token is guaranteed not to be
     * null and to be unique among the tokens of the current sessions. There
     * will be at most TOKEN_RETRIES attempts to find a unique token. The newly
     * created session will have the lifetime of the passed session duration.
     * </p>
     * 
     * @param callerEntityID The SYRAZO caller's entity ID. Cannot be null.
     * @param sessionExpiryTimeout The duration (in ms) after which the session
     *            expires. The expiration is refreshed on each activity
     *            (getRequestSessionInfo). Must be positive.
     * @return the session token. Not null.
     * @throws NullPointerException For null parameters
     * @throws SessionTokenGenerationException For a non-positive timeout or if
     *             no unique token could be generated in TOKEN_RETRIES attempts
     */
    public final synchronized String createSessionToken(EntityIdentifier callerEntityID, long sessionExpiryTimeout)
            throws SessionTokenGenerationException {
        Validate.notNull(callerEntityID, "callerEntityID must be not null");

        // Zero or negative timeouts are reported with the checked exception, not
        // IllegalArgumentException.
        if (sessionExpiryTimeout <= 0) { throw new SessionTokenGenerationException(
                "Expiry timeout duration should be posititve"); }

        // If there's no exception, the value is not null and is unique
        final String newlyGeneratedSessionToken = generateUniqueSessionTokenString(callerEntityID);

        // Storing the new token
        final SessionInformationRecord session = new SessionInformationRecord(newlyGeneratedSessionToken,
                callerEntityID, sessionExpiryTimeout, System.currentTimeMillis());
        // Keyed by the token string; uniqueness was checked just before.
        currentSessions.put(newlyGeneratedSessionToken, session);

        return newlyGeneratedSessionToken;
    }

    /**
     * <p>
     * Delete the specified session token
     * </p>
     * 
     * @param sessionToken token to be deleted. Cannot be null.
     * @throws NoSuchSessionTokenException If the token is not found in the list
     *             of active tokens
     * @throws NullPointerException For null parameters
     */
    public final synchronized void deleteSessionToken(String sessionToken) throws NoSuchSessionTokenException {

        Validate.notNull(sessionToken, "Session token must be not null");

        // Explicit check needed because deleteSessionTokenSilently only asserts the token is
        // present.
        if (!currentSessions.containsKey(sessionToken)) { throw new NoSuchSessionTokenException(
                "Session token not found"); }

        deleteSessionTokenSilently(sessionToken);
    }

    /**
     * <p>
     * Remove all the sessions of the HTTP service. The call on already
     * destroyed sessions will have no visible effects.
     * </p>
     */
    public final synchronized void destroyAllSessions() {
        // Clears only the records; issued tokens stay syntactically valid but no longer match any
        // session.
        currentSessions.clear();
    }

    /**
     * Removes the expired sessions, then returns the info of the session with
     * the specified token and marks activity for it. Returns
     * SessionInfo.NO_SESSION for a null or unknown token.
     */
    public final synchronized SessionInfo getRequestSessionInfo(String sessionToken) {

        // Expired sessions are swept on every lookup before the token is looked up, so an expired
        // token yields NO_SESSION rather than being refreshed. The cost grows with the number of
        // sessions.
        checkExpirations();

        if (sessionToken == null) { return SessionInfo.NO_SESSION; }

        final SessionInformationRecord sessionInfo = currentSessions.get(sessionToken);
        if (sessionInfo == null) { return SessionInfo.NO_SESSION; }

        LOGGER.trace("Extending session expiration because of activity for caller entity: {}",
                sessionInfo.getCallerEntity());
        // Activity is refreshed only for sessions that survived the sweep.
        sessionInfo.indicateActivity(System.currentTimeMillis());

        return sessionInfo;
    }

    /**
     * <p>
     * Remove all session tokens that are associated with the specified caller
     * ID. Cannot throw any exception, except for nullness. The call on a
     * caller entity without sessions will have no visible effects.
     * </p>
     * 
     * @param callerEntity The caller entity ID for whom all session tokens must
     *            be destroyed.
     * @throws NullPointerException For null parameters
     */
    public final synchronized void removeAllSessionTokensForCaller(EntityIdentifier callerEntity) {
        Validate.notNull(callerEntity, "callerEntity must be not null");

        // Tokens are collected first and removed after the loop, because removing from the map
        // while iterating its entrySet would throw ConcurrentModificationException.
        final Set<String> sessionTokensToRemove = new HashSet<String>();
        for (Map.Entry<String, SessionInformationRecord> sessionRecordEntry : currentSessions.entrySet()) {
            final SessionInfo session = sessionRecordEntry.getValue();
            final String sessionToken = sessionRecordEntry.getKey();
            // Null records are discarded along with the caller's tokens.
            if (session == null) {
                LOGGER.warn("Got null session information record (when removing all tokens for entity). Need to discard token {}",
                        sessionToken);
                sessionTokensToRemove.add(sessionToken);
                continue;
            } else {
                final EntityIdentifier currentCallerID = session.getCallerEntity();
                if (currentCallerID.equals(callerEntity)) {
                    sessionTokensToRemove.add(sessionToken);
                }
            }
        }
        deleteSessionTokensSilently(sessionTokensToRemove);
    }

    /**
     * <p>
     * Loops through all the session records and collects the session tokens
     * of the expired sessions (and of null records). Then, it deletes them
     * silently.
     * </p>
     */
    private void checkExpirations() {

        // Same collect-then-delete pattern as removeAllSessionTokensForCaller.
        final Set<String> expiredSessionTokens = new HashSet<String>();
        for (Map.Entry<String, SessionInformationRecord> sessionInfo : currentSessions.entrySet()) {
            final String sessionToken = sessionInfo.getKey();
            final SessionInformationRecord session = sessionInfo.getValue();
            if (session == null) {
                LOGGER.warn("Got null session information record (when checking expirations). Discarding session token {}",
                        sessionToken);
                expiredSessionTokens.add(sessionToken);
            } else if (session.isExpired()) {
                expiredSessionTokens.add(sessionToken);
            }
        }
        deleteSessionTokensSilently(expiredSessionTokens);
    }

    /**
     * <p>
     * Creates JWT claims for specified caller ID.
     * </p>
     * 
     * <p>
     * It performs no I/O. It does not depend on the object's state.
     * 
     * @param callerID caller's entity ID for which the claims should be
     *            generated. Cannot be null.
     */
    private Map<String, Object> createJWTClaims(EntityIdentifier callerID) {
        assert callerID != null : "callerID must be not null";

        final Map<String, Object> sidTokenClaims = new HashMap<String, Object>();
        // Issue time in milliseconds.
        sidTokenClaims.put(CLAIM_ISSUED_AT, System.currentTimeMillis());
        // A random UUID makes tokens differ even when issued in the same millisecond for the same
        // caller, so retries are rarely needed.
        sidTokenClaims.put(CLAIM_TOKEN_ID, UUID.randomUUID().toString());
        sidTokenClaims.put(CLAIM_CALLER_ID, callerID.toString());

        return sidTokenClaims;
    }

    /**
     * <p>
     * Creates a new JWT token with specified claims, signed with the secret.
     * </p>
     * 
     * <p>
     * It performs no I/O.
     * 
     * @param sidTokenClaims JWT claims for this token. Cannot be null.
     */
    private String createJWTToken(Map<String, Object> sidTokenClaims) {

        assert sidTokenClaims != null : "sidTokenClaims must be not null";

        // Signed with the secret of this manager instance.
        return jwtTokenSigner.sign(sidTokenClaims);
    }

    /**
     * <p>
     * Removes the specified session token from the current sessions. The token
     * is expected to be present.
     * </p>
     * 
     * @param sessionToken token to be deleted. Cannot be null.
     */
    private void deleteSessionTokenSilently(String sessionToken) {
        assert sessionToken != null : "Session token must be not null";
        assert currentSessions.containsKey(sessionToken);
        // Every deletion path removes keys that were read from the map just before, so the
        // assertion holds.
        currentSessions.remove(sessionToken);
    }

    /**
     * <p>
     * Removes the specified session tokens from the current sessions.
     * </p>
     * 
     * @param sessionTokens tokens to be deleted. Cannot be null.
     * 
     */
    private void deleteSessionTokensSilently(Iterable<String> sessionTokens) {
        assert sessionTokens != null : "sessionTokens must be not null";
        for (final String sessionToken : sessionTokens) {
            deleteSessionTokenSilently(sessionToken);
        }
    }

    /**
     * <p>
     * Generate a new session token, without storing it. Used by
     * createSessionToken.
     * </p>
     * 
     * @param callerID the ID of the caller that requests creation of a new
     *            token. Cannot be null
     * @return Newly the generated unique token. Guaranteed not to be null.
     * @throws SessionTokenGenerationException if cannot create a new
     *             (non-null) unique token in TOKEN_RETRIES attempts.
     */
    private String generateUniqueSessionTokenString(EntityIdentifier callerID) throws SessionTokenGenerationException {
        assert callerID != null : "callerID must be not null";
        String newlyGeneratedSessionToken;
        boolean sessionTokenUnique = false;
        // We don't test if it's null; we use HashMap which is null-proof
        for (int i = 0; i < TOKEN_RETRIES; ++i) {
            // Generating the token
            final Map<String, Object> sidTokenClaims = createJWTClaims(callerID);
            newlyGeneratedSessionToken = createJWTToken(sidTokenClaims);
            // Uniqueness is checked only against current sessions; a deleted token's string could
            // be produced again.
            sessionTokenUnique = !currentSessions.containsKey(newlyGeneratedSessionToken);
            if (sessionTokenUnique) {
                return newlyGeneratedSessionToken;
            }
        }
        // Reached only after TOKEN_RETRIES tokens all collided with existing ones.
        throw new SessionTokenGenerationException(
                "Cound not generate unique token in 1000 attempts. Something is wrong with token generation mechanism.");
    }
}
