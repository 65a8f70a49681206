package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.identifier.EntityIdentifier;

/**
 * <p>
 * Encapsulates the data of a session that is associated with a HTTP request:
 * the SYRAZO caller entity ID, the session token, whether the session is
 * expired and whether it is a valid session.
 * </p>
 */
public interface SessionInfo {

    /**
     * The session token of NO_SESSION.
     */
    static String DUMMY_SESSION_TOKEN = "";

    /**
     * The ID of the caller entity of NO_SESSION.
     */
    static String DUMMY_CALLER_ENTITY_ID = "";

    /**
     * A single shared identifier, built from DUMMY_CALLER_ENTITY_ID, that NO_SESSION returns as
     * its caller.
     */
    static EntityIdentifier DUMMY_CALLER_ENTITY = new EntityIdentifier(DUMMY_CALLER_ENTITY_ID) {
        private static final long serialVersionUID = -5471240613554437981L;
    };

    /**
     * The session info of requests without a valid session.
     */
    final static SessionInfo NO_SESSION = new SessionInfo() {

        // Returns the shared dummy caller, never null.
        @Override
        public EntityIdentifier getCallerEntity() {
            return DUMMY_CALLER_ENTITY;
        }

        @Override
        public String getSessionToken() {
            return DUMMY_SESSION_TOKEN;
        }

        @Override
        public boolean isExpired() {
            // Callers must check isValidSession before asking NO_SESSION whether it is expired.
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isValidSession() {
            // This is the only shown implementation that returns false.
            return false;
        }
    };

    /**
     * The info must be gathered in one call to the HTTP service.
     * 
     * @return the caller entity of the request. DUMMY_CALLER_ENTITY for
     *         NO_SESSION.
     */
    EntityIdentifier getCallerEntity();

    /**
     * The info must be gathered in one call to the HTTP service.
     * 
     * @return the session token of the request. DUMMY_SESSION_TOKEN for
     *         NO_SESSION.
     */
    String getSessionToken();

    /**
     * The info must be gathered in one call to the HTTP service.
     * 
     * @return true if the session is expired.
     */
    boolean isExpired();

    /**
     * @return true if the info belongs to an existing session, false for
     *         NO_SESSION.
     */
    boolean isValidSession();
}
