package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;

import org.apache.commons.lang3.Validate;
import org.glassfish.grizzly.http.server.Request;

/**
 * This class contains info about the underlying request: its root path, the
 * sub-path within the target component, the target component and, once set,
 * the session info.
 */
public final class HTTPRequestInfoRecord {
    /**
     * The underlying request. Its non-nullity guaranteed by ctor.
     */
    private final Request request;

    /**
     * The top-level mapping of the current request, i.e. the first component
     * of the request's adjusted path. The non-nullity guaranteed by ctor.
     */
    private final String rootPath;

    /**
     * Whether the request's adjusted path has a slash after rootPath.
     */
    private final boolean hasSlashAfterRootPath;

    /**
     * The part of the request's adjusted path that follows the top-level
     * mapping (rootPath) and the slash after it. Empty if there is no slash
     * after rootPath.
     */
    private final String subpathWithinComponent;

    /**
     * The component that must handle the current request's content. Looked up
     * by the top-level mapping of the request via the components manager.
     */
    private final ComponentIdentifier targetComponentID;

    /**
     * The session token. Null if no valid session was set.
     */
    private String sessionToken = null;

    /**
     * The caller entity ID. Null if no valid session was set.
     */
    private EntityIdentifier callerID = null;

    /**
     * Creates the record and extracts the request info: the root path and the
     * sub-path from the request's URI, and the target component ID by the root
     * path.
     * 
     * @param request
     *            The request (obtained from the servlet container). Cannot be
     *            null.
     * @param componentsManager
     *            The components mapping manager that's used to translate the
     *            mapping of the target components to their IDs. Cannot be null.
     */
    public HTTPRequestInfoRecord(Request request, ComponentsMappingManager componentsManager) {
        super();
        Validate.notNull(request, "request must be not null");
        Validate.notNull(componentsManager, "componentsManager must be not null");

        this.request = request;
        // Every later field is derived from this URI.
        String rawPath = request.getRequestURI();
        assert rawPath != null : "getRequestURI() returned null";
        // Example: "//a//b/c" becomes "a/b/c", which splits into root "a" and sub-path "b/c".
        String adjustedPath = HTTPServiceUtilities.adjustPath(rawPath);
        String[] mappingParts = HTTPServiceUtilities.extractTopLevelMapping(adjustedPath);
        assert mappingParts != null : "extractTopLevelMapping failed (null)";
        assert mappingParts.length == 2 : "extractTopLevelMapping failed (length)";
        this.rootPath = mappingParts[HTTPServiceUtilities.TOP_MAPPING_INDEX];
        // A null sub-path means no slash after the root. "a/" gives an empty sub-path too, but
        // with the flag set; only the flag tells the two cases apart.
        if (mappingParts[HTTPServiceUtilities.SUBPATH_INDEX] == null) {
            this.hasSlashAfterRootPath = false;
            this.subpathWithinComponent = "";
        } else {
            this.hasSlashAfterRootPath = true;
            this.subpathWithinComponent = mappingParts[HTTPServiceUtilities.SUBPATH_INDEX];
        }
        // The manager's result is stored as given; it is not checked for null here.
        this.targetComponentID = componentsManager.getTargetComponentByRootPath(rootPath);
    }

    /**
     * Creates a request adapter from the passed request and info about the
     * request that is gathered in this record.
     * 
     * @param cookiePrefix
     *            The cookie's prefix. Cannot be null.
     * @param cookieSuffix
     *            The cookie's suffix. Cannot be null.
     * @return The generated adapter. Not null.
     * @throws NullPointerException
     *             For null parameters
     */
    public GrizzlyRequestAdapter generateRequestAdapter(String cookiePrefix, String cookieSuffix) {
        Validate.notNull(cookiePrefix, "cookiePrefix must be not null");
        Validate.notNull(cookieSuffix, "cookieSuffix must be not null");
        // Example: root "a", sub-path "b/c" gives "/a/b/c". Both "a" and "a/" give "/a/".
        final String contextPath = "/" + this.getRootPath() + "/" + this.getSubpathWithinComponent();
        // The session token is null unless a valid session was set before this call.
        return new GrizzlyRequestAdapter(this.request, this.sessionToken, this.targetComponentID, cookiePrefix,
                cookieSuffix, contextPath);
    }

    // Null if no valid session was set
    public EntityIdentifier getCallerID() {
        return callerID;
    }

    public Request getRequest() {
        return request;
    }

    public String getRootPath() {
        return rootPath;
    }

    // Null if no valid session was set
    public String getSessionToken() {
        return sessionToken;
    }

    public String getSubpathWithinComponent() {
        return subpathWithinComponent;
    }

    public ComponentIdentifier getTargetComponentID() {
        return targetComponentID;
    }

    /**
     * Does this request's path have a slash after the top-level mapping's
     * relative path.
     * 
     * @return true if there is a slash after the root path.
     */
    public boolean hasSlashAfterRootPath() {
        return this.hasSlashAfterRootPath;
    }

    /**
     * Sets the session info. If there's a valid session, sets the session token
     * and caller entity ID. Otherwise they will be set to null. No constraints
     * are checked, so they may be reset by additional calls.
     * 
     * @param sessionInfo
     *            The info of the request's session. Cannot be null.
     * @throws NullPointerException
     *             For null parameters
     */
    public void setSessionInfo(SessionInfo sessionInfo) {
        Validate.notNull(sessionInfo, "sessionInfo must be not null");
        // An invalid session clears both fields, so a later invalid info undoes an earlier valid
        // one.
        if (sessionInfo.isValidSession()) {
            this.sessionToken = sessionInfo.getSessionToken();
            this.callerID = sessionInfo.getCallerEntity();
        } else {
            this.sessionToken = null;
            this.callerID = null;
        }
    }
}
