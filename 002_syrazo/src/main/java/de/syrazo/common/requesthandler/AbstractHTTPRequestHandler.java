package de.syrazo.common.requesthandler;

import de.syrazo.common.identifier.EntityIdentifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Convenience base-class for implementations of {@link IOLITEHTTPRequestHandler}.
 * Additionally, this class will add CORS headers according to other request
 * headers if not configured to do otherwise.
 *
 */
@SuppressWarnings({ "javadoc" })
public abstract class AbstractHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * Response to a non-pre-flight CORS request: wraps the regular response
     * of the sub-class and adds the CORS headers to it.
     */
    private static final class CORSAwareWrappingResponse implements IOLITEHTTPResponse {

        /**
         * The wrapped response supplies the content, type, cookies and status unchanged. Only its
         * headers are merged with the CORS ones.
         */
        private final IOLITEHTTPResponse intermediateResponse;
        private final Map<String, String> additionalCORSHeadersTemplate;

        /**
         * Initializes this instance with the given intermediate response,
         * which needs to be initialized ahead-of-time with the regular response
         * to our caller's request and the additional set of headers to be sent
         * along with it. Those additional headers are constant for a given
         * request. They will occur in the actual response, which is created
         * when calling {@link IOLITEHTTPResponse#getHeaderKeyValuePairs()}.
         *
         * @param intermediateResponseIn
         *              the intermediate response to use when creating our
         *              final response. Needs to be in sync with the
         *              <code>additionalCORSHeaders</code> parameter as
         *              described above
         * @param additionalCORSHeaders
         *              some additional headers that we want to be sent
         *              alongside the <code>intermediateResponseIn</code>.
         *              These headers will not differ when this instance is
         *              sent back to the CORS client. They will be overwritten
         *              in case the <code>intermediateResponseIn</code> also
         *              specifies them
         */
        CORSAwareWrappingResponse(final IOLITEHTTPResponse intermediateResponseIn,
                final Map<String, String> additionalCORSHeaders) {
            intermediateResponse = Validate.notNull(intermediateResponseIn,
                    "argument 'intermediateResponseIn' must not be null");
            // Copied, so later changes to the caller's map do not alter the headers this response
            // sends. A null map fails here with NullPointerException.
            additionalCORSHeadersTemplate = new HashMap<>(Validate.notNull(
                    additionalCORSHeaders,
                    "argument 'additionalCORSHeaders' must not be null"));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public byte[] getContent() {
            return intermediateResponse.getContent();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getContentType() {
            return intermediateResponse.getContentType();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Map<String, String> getCookies() {
            return intermediateResponse.getCookies();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Map<String, String> getHeaderKeyValuePairs() {
            // Starts from the CORS headers and then adds the wrapped headers, so a header set by
            // the sub-class wins. For example, a wrapped Access-Control-Allow-Origin naming one
            // origin replaces the default "*". A new map is built on every call.
            final Map<String, String> wrappedHeaderKeyValuePairs = new HashMap<>(
                    this.additionalCORSHeadersTemplate);
            wrappedHeaderKeyValuePairs.putAll(this.intermediateResponse
                    .getHeaderKeyValuePairs());

            return wrappedHeaderKeyValuePairs;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getHTTPStatus() {
            return this.intermediateResponse.getHTTPStatus();
        }
    }

    /**
     * Response sent back for pre-flighted CORS requests. It carries no
     * content, only the status code and the CORS headers.
     */
    private static final class PreflightCORSResponse implements IOLITEHTTPResponse {

        /**
         * Parameters determining what caller may continue to do after receiving
         * this request.
         */
        private final Map<String, String> corsResponseParameters;
        private final HTTPStatus corsResponseCode;

        /**
         * Initializes this instance with the given <code>HTTP</code>
         * action's parameters needed to be sent back to a caller for a
         * pre-flight <code>CORS</code> request.
         *
         * @param corsResponseCodeIn
         *              the <code>HTTP</code> code for this CORS response
         * @param corsResponseParametersIn
         *              the <code>key/value</code> pairs sent back as
         *              response headers
         */
        PreflightCORSResponse(final HTTPStatus corsResponseCodeIn,
                final Map<String, String> corsResponseParametersIn) {
            this.corsResponseCode = Validate.notNull(corsResponseCodeIn,
                    "argument 'corsResponseCodeIn' must not be null");
            // Kept as given, not copied. The caller must finish filling the map before
            // constructing this response.
            this.corsResponseParameters = Validate.notNull(corsResponseParametersIn,
                    "argument 'corsResponseParametersIn' must not be null");
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public byte[] getContent() {
            // Pre-flight responses carry no body, so the content type below describes nothing.
            return IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getContentType() {
            return "application/octet-stream";
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Map<String, String> getCookies() {
            return Collections.emptyMap();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Map<String, String> getHeaderKeyValuePairs() {
            return this.corsResponseParameters;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getHTTPStatus() {
            return this.corsResponseCode.code;
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(
            AbstractHTTPRequestHandler.class);

    /**
     * Relevant CORS HTTP origin header parameters and response parameters that
     * we use in this class for request header key comparisons.
     */
    @SuppressWarnings("checkstyle:javadocvariable")
    protected static final String REQUEST_ACCESS_CONTROL_REQUEST_METHOD_PARAMETER
            = "access-control-request-method";
    @SuppressWarnings("checkstyle:javadocvariable")
    protected static final String
            REQUEST_ACCESS_CONTROL_REQUEST_HEADERS_PARAMETER
            = "access-control-request-headers";
    @SuppressWarnings("checkstyle:javadocvariable")
    protected static final String REQUEST_ACCESS_CONTROL_ORIGIN_PARAMETER
            = "origin";
    // Response header names use their usual capitalization. The request names above are lowercase
    // and are looked up in the request header map exactly as written.
    @SuppressWarnings("checkstyle:javadocvariable")
    protected static final String RESPONSE_ACCESS_CONTROL_ALLOW_ORIGIN
            = "Access-Control-Allow-Origin";
    @SuppressWarnings("checkstyle:javadocvariable")
    protected static final String RESPONSE_ACCESS_CONTROL_ALLOW_METHODS
            = "Access-Control-Allow-Methods";
    @SuppressWarnings("checkstyle:javadocvariable")
    protected static final String RESPONSE_ACCESS_CONTROL_ALLOW_HEADERS
            = "Access-Control-Allow-Headers";

    // The literal string "null", which browsers send as Origin from opaque origins. Sub-classes
    // can compare against it.
    protected static final String ACCESS_CONTROL_ORIGIN_SANDBOXED = "null";
    // The wildcard allow-origin value, returned by both default allowed-origin hooks.
    protected static final String ACCESS_CONTROL_ORIGIN_ALLOW_ALL = "*";

    // Splits on a comma with any surrounding whitespace, and the possessive quantifiers never
    // backtrack. Example: "GET ,  PUT" gives "GET" and "PUT". Values are trimmed before splitting
    // so the first and last entries carry no blanks.
    private static final String VALUES_SPLIT_PATTERN = "\\s*+,\\s*+";
    private static final String VALUES_SPLITTER = ", ";

    /**
     * Stores whether this request handler should take care of <code>
     * CORS</code> itself.
     */
    private final boolean overrideCORSHandling;

    // By default this class adds the CORS headers itself.
    protected AbstractHTTPRequestHandler() {
        this(false);
    }

    // Passing true sends every request, including pre-flight OPTIONS requests, straight to
    // handleRequestHook with no CORS headers added.
    protected AbstractHTTPRequestHandler(
            final boolean overrideCORSHandlingFlag) {
        this.overrideCORSHandling = overrideCORSHandlingFlag;
    }

    /**
     * Checks whether the given request is a <code>CORS</code> request.
     *
     * @param request
     *              the request to be checked
     * @return whether it is a <code>CORS</code> request
     */
    private static boolean checkIsCORSRequest(final IOLITEHTTPRequest request) {
        assert request != null : "request is null";

        // A pre-flight request counts as CORS even without an origin header.
        // handlePreflightCORSRequest then answers it with 400.
        if (checkIsPreflightCORSRequest(request)) {
            return true;
        }

        final Map<String, String> headers = request.getHeaderKeyValuePairs();
        assert headers != null : "request.getHeaderKeyValuePairs is null";

        // Any other request is CORS only when the origin key is present, whatever its value.
        return headers.containsKey(REQUEST_ACCESS_CONTROL_ORIGIN_PARAMETER);
    }

    /**
     * Checks whether the given request is a CORS pre-flight request.
     *
     * @param request
     *              the request to be checked
     * @return whether it is a pre-flight <code>CORS</code> request
     */
    private static boolean checkIsPreflightCORSRequest(final IOLITEHTTPRequest request) {
        assert request != null : "request is null";

        // no need to parse as the actual request method is only parsable
        // as an enumeration
        if (HTTPRequestMethod.OPTIONS.equals(request.getRequestMethod())) {
            final Map<String, String> headers = request.getHeaderKeyValuePairs();
            assert headers != null : "request.getHeaderKeyValuePairs is null";

            // the presence of a header field with the name
            // 'access-control-request-headers' or
            // 'access-control-request-method' signals that this request
            // corresponds to a pre-flighting CORS request
            if (headers.containsKey(
                    REQUEST_ACCESS_CONTROL_REQUEST_HEADERS_PARAMETER)) {
                return true;
            }

            // Either header alone classifies the request as pre-flight. handlePreflightCORSRequest
            // still requires the method header plus the origin.
            return headers.containsKey(
                    REQUEST_ACCESS_CONTROL_REQUEST_METHOD_PARAMETER);
        }

        // Requests other than OPTIONS are never pre-flight, whatever headers they carry.
        return false;
    }

    /**
     * Helper method for finally joining back a set of strings which are
     * <code>CORS</code> values. In cases where the set is empty, this method
     * is also able to generate a somewhat empty-looking list.
     *
     * @param toJoin
     *              the set of strings to join
     * @return joined list of strings according to <code>CORS</code>
     */
    private static String joinBackAccessControlValues(final Set<String> toJoin) {
        assert toJoin != null : "toJoin is null";

        // An empty set yields an empty header value rather than no header, because the caller
        // still puts the key.
        if (toJoin.isEmpty()) {
            return "";
        }

        final StringBuilder joined = new StringBuilder();

        for (final String entry : toJoin) {
            // The separator goes only between entries, e.g. {GET, PUT} gives "GET, PUT". The order
            // follows HashSet iteration and is not fixed.
            if (joined.length() > 0) {
                joined.append(", ");
            }

            joined.append(entry);
        }

        return joined.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request,
            final EntityIdentifier callerEntityID, final String subPath) {
        assert request != null : "request is null";
        assert subPath != null : "subPath is null";

        // Order matters here. A pre-flight request also passes the CORS check, so it must be
        // picked out before the intermediate path.
        if (this.requiresCORSHandling(request)) {
            if (checkIsPreflightCORSRequest(request)) {
                return this.handlePreflightCORSRequest(request, subPath);
            }

            return this.handleIntermediateCORSRequest(request,
                    callerEntityID, subPath);
        }

        // Non-CORS requests go to the sub-class unchanged, and so do all requests when CORS
        // handling is overridden.
        return this.handleRequestHook(request, callerEntityID, subPath);
    }

    /**
     * Helper method that customizes the response headers of a pre-flight HTTP
     * CORS request. This is useful for pre-flight response CORS headers
     * generated automatically with this super class but which are not
     * sufficient for a specific handler sub-class.
     *
     * @param responseParameters
     *               current response parameters which are part of a pre-flight
     *               response
     * @param request
     *               the request header requesting pre-flight from the client
     */
    protected void addMoreParametersToPreflightCORSResponse(
            @SuppressWarnings("unused")
            final Map<String, String> responseParameters,
            @SuppressWarnings("unused")
            final IOLITEHTTPRequest request) {
        // Called after the allow-origin, allow-methods and allow-headers entries are put, so an
        // override can replace or remove them as well as add new ones.
        assert responseParameters != null : "responseParameters is null";
        assert request != null : "request is null";

        // we don't do anything as this is completely up to sub-classes
    }

    /**
     * Checks whether <code>CORS</code> access is allowed from the given
     * origin.
     *
     * @param origin
     *              the origin requesting CORS access
     * @return whether the given origin is allowed to access CORS resources
     *              on our server
     * @see #AbstractHTTPRequestHandler(boolean)
     */
    protected boolean checkCORSAccessAllowedFromOrigin(
            @SuppressWarnings("unused")
            final String origin) {
        // Denying an origin makes both CORS paths return an empty 200 response without calling
        // handleRequestHook.
        assert origin != null : "origin is null";

        // by default, we allow CORS from all origins; restrict it using either
        // a sub-class or a super-class instantiated with CORS handling
        // turned off
        return true;
    }

    /**
     * Checks whether a given header is allowed in a <code>CORS</code> request.
     * It is possible to control these requests on the basis of their
     * requested methods. This is, for instance, useful if one wants to
     * allow <code>PUT</code> but does not want <code>DELETE</code> to
     * be allowed.
     *
     * @param requestHeader
     *              the header requested for access
     * @param allowedMethods
     *              the set of already-allowed methods, i.e. a subset of
     *              {@link #checkCORSRequestMethodAllowedFromOrigin(String, String)}
     * @param origin
     *              the origin for which the header access is checked
     * @return whether the header can be included in an allowed method
     *              request from the given <code>origin</code>
     */
    protected boolean checkCORSRequestHeaderAllowedFromOrigin(
            @SuppressWarnings("unused") final String requestHeader,
            @SuppressWarnings("unused") final Set<String> allowedMethods,
            @SuppressWarnings("unused") final String origin) {
        // Called once per requested header with the already filtered method set, so header rules
        // can depend on which methods were kept.
        assert requestHeader != null : "requestHeader is null";
        assert allowedMethods != null : "allowedMethods is null";
        assert origin != null : "origin is null";

        // by default, we allow CORS for all request headers; restrict it
        // using either a sub-class or a super-class instantiated with CORS
        // handling turned off
        return true;
    }

    /**
     * Checks whether a given request method is allowed for a
     * <code>CORS</code> request.
     *
     * @param requestMethod
     *              the request method requested for access
     * @param origin
     *              the origin for which the method access is checked
     * @return whether <code>requestMethod</code> is allowed from the
     *              given <code>origin</code>
     */
    protected boolean checkCORSRequestMethodAllowedFromOrigin(
            @SuppressWarnings("unused") final String requestMethod,
            @SuppressWarnings("unused") final String origin) {
        // Called once per comma-separated method token of the pre-flight request. The token is an
        // empty string when the header value is blank.
        assert requestMethod != null : "requestMethod is null";
        assert origin != null : "origin is null";

        // by default, we allow CORS for all request methods; restrict it
        // using either a sub-class or a super-class instantiated with CORS
        // handling turned off
        return true;
    }

    /**
     * Helper method that can help sub-classes system-wide-centralize their
     * CORS policy regarding which origin is allowed to access their
     * intermediate requests.
     *
     * @param origin
     *              the originator of the original request
     * @return the <code>CORS</code> "<code>allow origin</code>" header value
     *              for an intermediate request to be sent back to a caller
     */
    protected String getIntermediateCORSAllowedOrigins(
            @SuppressWarnings("unused") final String origin) {
        assert origin != null : "origin is null";

        // This default lets any origin read the response. Override it to return a specific origin
        // instead.
        return ACCESS_CONTROL_ORIGIN_ALLOW_ALL;
    }

    /**
     * Helper method that can help sub-classes system-wide-centralize their
     * CORS policy regarding which origin is allowed to access their
     * pre-flight requests.
     *
     * @param origin
     *              the originator of the original request
     * @param allowedMethods
     *              the set of methods allowed from the given
     *              <code>origin</code>
     * @param allowedHeaders
     *              the set of headers allowed from the given
     *              <code>origin</code>
     * @return the <code>CORS</code> "<code>allow origin</code>" header value
     *              for a pre-flight request to be sent back to a caller
     */
    protected String getPreflightCORSAllowedOrigins(
                @SuppressWarnings("unused") final String origin,
                @SuppressWarnings("unused")
                final Set<String> allowedMethods,
                @SuppressWarnings("unused")
                final Set<String> allowedHeaders) {
        assert origin != null : "origin is null";
        assert allowedMethods != null : "allowedMethods is null";
        assert allowedHeaders != null : "allowedHeaders is null";

        // Same default as the intermediate case. The filtered sets are passed in so the answer can
        // depend on them.
        return ACCESS_CONTROL_ORIGIN_ALLOW_ALL;
    }

    /**
     * Handles a request to the given sub-path fragment of the servlet mapping
     * for which the request URI has been presented.
     *
     * @param r
     *              the request
     * @param callerEntityID
     *              the entity identifier of the entity executing the handler
     * @param subPath
     *              the rest of the path after the servlet mapping and up to the
     *              query string:
     *           <pre>
     *              GET /subPath?key=value ...
     *           </pre>
     * @return a valid HTTP response
     */
    protected abstract IOLITEHTTPResponse handleRequestHook(IOLITEHTTPRequest r,
            EntityIdentifier callerEntityID, String subPath);

    /**
     * Parses the given origin-related request properties and returns a
     * filled response for a non-pre-flight CORS request, i.e. the regular
     * response of the sub-class enriched with the CORS headers.
     *
     * @param request
     *              the call parameters to be parsed
     * @param callerEntityID
     *              the entity identifier of the entity executing the handler
     * @param subPath
     *              the rest of the path after the servlet mapping and up to the
     *              query string:
     *           <pre>
     *              GET /subPath?key=value ...
     *           </pre>
     * @return the filled response ready to be sent back to the remote caller
     */
    private IOLITEHTTPResponse handleIntermediateCORSRequest(
            final IOLITEHTTPRequest request,
            final EntityIdentifier callerEntityID, final String subPath) {
        assert request != null : "request is null";
        assert subPath != null : "subPath is null";

        final Map<String, String> headers = request.getHeaderKeyValuePairs();
        assert headers != null : "request.getHeaderKeyValuePairs() is null";

        // Reached only when the origin key is present, because requiresCORSHandling held and the
        // request is not pre-flight.
        final String origin = headers.get(REQUEST_ACCESS_CONTROL_ORIGIN_PARAMETER);

        final boolean originIsAllowed = this.checkCORSAccessAllowedFromOrigin(
                origin);
        if (!originIsAllowed) {
            LOGGER.warn("CORS request to {} for origin {} is not allowed",
                    subPath, origin);

            // A denied origin gets an empty 200, and the sub-class hook never runs for that
            // request.
            return new EmptyContentStatusOnlyResponse(HTTPStatus.OK);
        }

        // we send the response for the request to the caller, along with the
        // CORS headers
        final IOLITEHTTPResponse intermediateResponse = this.handleRequestHook(
                request, callerEntityID, subPath);

        // inject the CORS-sensitive headers into the response that we will
        // be sending
        final Map<String, String> corsResponseParameters = new HashMap<>();
        // Only Allow-Origin is added here. The methods and headers entries belong to pre-flight
        // responses only.
        corsResponseParameters.put(RESPONSE_ACCESS_CONTROL_ALLOW_ORIGIN,
                this.getIntermediateCORSAllowedOrigins(origin));

        // we then return a wrapping response that will send back the
        // intermediate request's response, alongside its headers and
        // including our CORS-sensitive headers
        return new CORSAwareWrappingResponse(intermediateResponse,
                corsResponseParameters);
    }

    /**
     * Parses the given origin-related request properties and returns a
     * filled response for a CORS-related pre-flight request.
     *
     * @param request
     *              the call parameters to be parsed
     * @param subPath
     *              the rest of the path after the servlet mapping and up to the
     *              query string:
     *           <pre>
     *              GET /subPath?key=value ...
     *           </pre>
     * @return the filled response ready to be sent back to the remote caller
     */
    private IOLITEHTTPResponse handlePreflightCORSRequest(
            final IOLITEHTTPRequest request, final String subPath) {
        assert request != null : "request is null";
        assert subPath != null : "subPath is null";

        final Map<String, String> headers = request.getHeaderKeyValuePairs();
        assert headers != null : "request.getHeaderKeyValuePairs() is null";

        // the access control origin needs to be set all of the times for a
        // compliant pre-flight CORS request
        final String origin = headers.get(REQUEST_ACCESS_CONTROL_ORIGIN_PARAMETER);
        // A missing origin or method value each gives a 400 with no headers. These checks
        // run before any policy hook.
        if (origin == null) {
            return new PreflightCORSResponse(HTTPStatus.BAD_REQUEST,
                    Collections.<String, String>emptyMap());
        }
        // the request method header also needs to be set all of the times for
        // a compliant pre-flight CORS request
        final String accessControlRequestMethod =
                headers.get(REQUEST_ACCESS_CONTROL_REQUEST_METHOD_PARAMETER);
        if (accessControlRequestMethod == null) {
            return new PreflightCORSResponse(HTTPStatus.BAD_REQUEST,
                    Collections.<String, String>emptyMap());
        }

        // Access-Control-Request-Headers is optional; without it no headers are requested.
        final String accessControlRequestHeaders =
                headers.get(REQUEST_ACCESS_CONTROL_REQUEST_HEADERS_PARAMETER);

        // The origin is checked after the format checks, so a malformed pre-flight gets 400 even
        // from a denied origin.
        boolean originIsAllowed = checkCORSAccessAllowedFromOrigin(origin);
        if (!originIsAllowed) {
            LOGGER.warn("Preflight CORS request to {} for origin {} is not allowed",
                    subPath, origin);

            return new EmptyContentStatusOnlyResponse(HTTPStatus.OK);
        }

        // check which of the access control methods are allowed
        final Set<String> allowedMethods = this.parseAndCheckAccessControlRequestMethod(
                accessControlRequestMethod, origin);
        // check which of the access control headers are allowed
        final Set<String> allowedHeaders = accessControlRequestHeaders == null
                ? new HashSet<String>()
                : this.parseAndCheckAccessControlRequestHeaders(
                        accessControlRequestHeaders, allowedMethods, origin);

        // Methods were filtered before headers because the header check receives the filtered
        // method set. Both final sets are passed to the origin hook.
        final String allowedOrigin = this.getPreflightCORSAllowedOrigins(origin,
                allowedMethods, allowedHeaders);

        // inject the CORS-sensitive headers into the response that we will
        // be sending back to the browser
        final Map<String, String> responseParameters = new HashMap<>();

        // When every header or every method fails its check, the key is still sent, with an empty
        // value.
        responseParameters.put(RESPONSE_ACCESS_CONTROL_ALLOW_HEADERS,
                joinBackAccessControlValues(allowedHeaders));
        responseParameters.put(RESPONSE_ACCESS_CONTROL_ALLOW_METHODS,
                joinBackAccessControlValues(allowedMethods));

        responseParameters.put(RESPONSE_ACCESS_CONTROL_ALLOW_ORIGIN,
                allowedOrigin);

        // Runs last, so an override sees every entry put above and may change any of them.
        this.addMoreParametersToPreflightCORSResponse(responseParameters,
                request);

        // The map is passed on without copying, so nothing may modify it after this point.
        return new PreflightCORSResponse(HTTPStatus.OK, responseParameters);
    }

    /**
     * Helper method for parsing a set of
     * {@code Access-Control-Request-Headers} requested and checking if the
     * given requester is allowed to use them based on the method it used
     * and the origin it originated from.
     *
     * @param requestedHeaders
     *              the request string
     * @param allowedMethods
     *              the set of already-allowed methods, i.e. a subset of
     *              {@link #checkCORSRequestMethodAllowedFromOrigin(String, String)}
     * @param origin
     *              the originator of the request
     * @return the set of headers from the request that this sub-class
     *              automated method approves
     */
    private Set<String> parseAndCheckAccessControlRequestHeaders(
            final String requestedHeaders, final Set<String> allowedMethods,
            final String origin) {
        assert requestedHeaders != null : "requestedHeaders is null";
        assert allowedMethods != null : "allowedMethods is null";
        assert origin != null : "origin is null";

        // Example: " X-A , X-B " trims and splits into "X-A" and "X-B". A blank value yields one
        // empty entry, which the default check accepts.
        final String[] requestedSplitted = requestedHeaders.trim().split(
                VALUES_SPLIT_PATTERN);

        final Set<String> allowed = new HashSet<>();
        for (final String entry : requestedSplitted) {
            if (this.checkCORSRequestHeaderAllowedFromOrigin(
                    entry, allowedMethods, origin)) {
                // Duplicates collapse in the set, and names keep the caller's case, so "X-A" and
                // "x-a" stay distinct.
                allowed.add(entry);
            }
        }

        return allowed;
    }

    /**
     * Helper method for parsing a {@code Access-Control-Request-Method}
     * and filling a set with the resulting entries that can be finally
     * sent back to the browser.
     *
     * @param requestedMethod
     *              the request string
     * @param origin
     *              the originator of the request
     * @return the set of methods from the request that this sub-class
     *              automated method approves
     */
    private Set<String> parseAndCheckAccessControlRequestMethod(
            final String requestedMethod,
            final String origin) {
        assert requestedMethod != null : "requestedMethod is null";
        assert origin != null : "origin is null";

        final Set<String> allowed = new HashSet<>();

        // Same split as for headers. A single method such as "PUT" yields one entry.
        final String[] requested = requestedMethod.trim().split(
                VALUES_SPLIT_PATTERN);
        for (final String entry : requested) {
            if (this.checkCORSRequestMethodAllowedFromOrigin(entry, origin)) {
                allowed.add(entry);
            }
        }

        return allowed;
    }

    /**
     * Helper method for determining whether the given request is a <code>
     * CORS</code> request, either pre-flighted or intermediate, and should
     * directly be treated by this request handler (i.e. it should <i>not
     * delegate</i> the responsibility of adding <code>CORS</code> headers
     * to its sub-class).
     *
     * @param request
     *              the called request
     * @return whether this request handler should handle <code>CORS</code>
     *              itself
     * @see #AbstractHTTPRequestHandler(boolean)
     */
    private boolean requiresCORSHandling(final IOLITEHTTPRequest request) {
        assert request != null : "request is null";

        // The flag is tested first, so overriding handlers skip header inspection entirely.
        return !this.overrideCORSHandling && checkIsCORSRequest(request);
    }
}
