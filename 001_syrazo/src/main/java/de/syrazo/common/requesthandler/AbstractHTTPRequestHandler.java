package de.syrazo.common.requesthandler;

import de.syrazo.common.identifier.EntityIdentifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract class for HTTP handler implementations. It already provides CORS
 * support, which can optionally be disabled via the constructor. The individual
 * CORS checks can be customized by overriding the protected methods in subclasses.
 * 
 */
public abstract class AbstractHTTPRequestHandler implements IOLITEHTTPRequestHandler {

	/** Denotes the header defining the method that a CORS request intends to use, if any. */
	protected static final String REQUEST_ACCESS_CONTROL_REQUEST_METHOD_PARAMETER = "access-control-request-method";
	/** Denotes the header defining the list of headers that a CORS request intends to use, if any. */
	protected static final String REQUEST_ACCESS_CONTROL_REQUEST_HEADERS_PARAMETER = "access-control-request-headers";
	/** Denotes the header defining the origin making a request for which CORS handling is required. */
	protected static final String REQUEST_ACCESS_CONTROL_ORIGIN_PARAMETER = "origin";

	/** Denotes the CORS response header that defines allowed origins. Is a single value. */
	protected static final String RESPONSE_ACCESS_CONTROL_ALLOW_ORIGIN = "Access-Control-Allow-Origin";
	/** Denotes the CORS response header that defines allowed methods. Is a comma-separated list. */
	protected static final String RESPONSE_ACCESS_CONTROL_ALLOW_METHODS = "Access-Control-Allow-Methods";
	/** Denotes the CORS response header that defines allowed headers. Is a comma-separated list. */
	protected static final String RESPONSE_ACCESS_CONTROL_ALLOW_HEADERS = "Access-Control-Allow-Headers";

	/** The origin value sent by 'sandboxed' requests from browsers. */
	protected static final String ACCESS_CONTROL_ORIGIN_SANDBOXED = "null";

	/** The origin value sent by wildcard (i.e. any origin) requests. */
	protected static final String ACCESS_CONTROL_ORIGIN_ALLOW_ALL = "*";

	/**
	 * Response object for CORS preflight requests.
	 */
	private static final class PreflightCORSResponse implements IOLITEHTTPResponse {

		private final Map<String, String> corsResponseParameters;
		private final HTTPStatus corsResponseCode;

		/**
		 * Constructor.
		 * 
		 * @param corsResponseCodeIn			the desired HTTP status code for this response; must not be {@code null}
		 * @param corsResponseParametersIn	header parameters identifying allowed resources, methods and headers; must not be
		 * 									{@code null} but can be empty
		 */
		PreflightCORSResponse(final HTTPStatus corsResponseCodeIn,
				final Map<String, String> corsResponseParametersIn) {

			// Status is validated at construction so getHTTPStatus never dereferences null.
			corsResponseCode = Validate.notNull(corsResponseCodeIn, "argument 'corsResponseCodeIn' must not be null");
			// The map is kept as given, not copied, so later changes by the caller show up in the
			// response headers.
			corsResponseParameters = Validate.notNull(corsResponseParametersIn,
					"argument 'corsResponseParametersIn' must not be null");
		}

		@Override
		public byte[] getContent() {
			return IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY;
		}

		@Override
		public Map<String, String> getCookies() {
			return Collections.emptyMap();
		}

		@Override
		public String getContentType() {
			return IOLITEHTTPResponse.GENERIC_CONTENT_TYPE;
		}

		@Override
		public int getHTTPStatus() {
			// Returns the numeric code of the HTTPStatus constant, not the enum itself.
			return corsResponseCode.code;
		}

		@Override
		public Map<String, String> getHeaderKeyValuePairs() {
			return corsResponseParameters;
		}

	}

	/**
	 * CORS aware response wrapping another intermediate response.
	 */
	private static final class CORSAwareWrappingResponse implements IOLITEHTTPResponse {

		private final IOLITEHTTPResponse intermediateResponse;
		private final Map<String, String> additionalCORSHeadersTemplate;

		/**
		 * Constructor.
		 * 
		 * @param intermediateResponseIn		the response to wrap in a CORS context
		 * @param additionalCORSHeaders			the CORS headers to attach to the intermediate response
		 */
		CORSAwareWrappingResponse(final IOLITEHTTPResponse intermediateResponseIn,
				final Map<String, String> additionalCORSHeaders) {

			intermediateResponse = Validate.notNull(intermediateResponseIn,
					"argument 'intermediateResponseIn' must not be null");
			// Copied so later changes to the caller's map cannot alter the headers of this
			// response.
			additionalCORSHeadersTemplate = new HashMap<>(Validate.notNull(additionalCORSHeaders,
					"argument 'additionalCORSHeaders' must not be null"));
		}

		@Override
		public Map<String, String> getHeaderKeyValuePairs() {
			// Starts from the CORS template and then adds the wrapped headers, so a header set by
			// the handler hook wins over a CORS header of the same name.
			final Map<String, String> wrappedHeaderKeyValuePairs = new HashMap<>(additionalCORSHeadersTemplate);
			// A new map is built on every call; neither the template nor the wrapped map is
			// modified.
			wrappedHeaderKeyValuePairs.putAll(intermediateResponse.getHeaderKeyValuePairs());
			return wrappedHeaderKeyValuePairs;
		}

		@Override
		public int getHTTPStatus() {
			return intermediateResponse.getHTTPStatus();
		}

		@Override
		public Map<String, String> getCookies() {
			return intermediateResponse.getCookies();
		}

		@Override
		public String getContentType() {
			return intermediateResponse.getContentType();
		}

		@Override
		public byte[] getContent() {
			return intermediateResponse.getContent();
		}

	}

	/** The logger instance to use. */
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractHTTPRequestHandler.class);

	/** The internal pattern string for splitting comma-separated lists. */
	private static final String VALUES_SPLIT_PATTERN = "\\s*+,\\s*+";
	/** The String to join values of comma-separated lists. */
	private static final String VALUES_SPLITTER = ", ";

	/** Flag to indicate whether CORS overriding is in place. */
	private final boolean overrideCORSHandling;

	/**
	 * Constructor. Enables CORS support per default;
	 * see {@link #AbstractHTTPRequestHandler(boolean)} for more information.
	 */
	protected AbstractHTTPRequestHandler() {
		// Passing false keeps the built-in CORS checks active.
		this(false);
	}

	/**
	 * Constructor for en/disabling the built-in CORS support.
	 * 
	 * <p>If you disable CORS handling by passing {@code true} here, no CORS checks are performed at all and
	 * every request is passed directly to {@link #handleRequestHook(IOLITEHTTPRequest, EntityIdentifier, String)}.</p>
	 * 
	 * @param overrideCORSHandlingFlag flag to indicate whether to override
	 * CORS handling with a subclass implementation
	 */
	protected AbstractHTTPRequestHandler(final boolean overrideCORSHandlingFlag) {
		// When true, requiresCORSHandling always returns false and every request goes straight to
		// handleRequestHook.
		overrideCORSHandling = overrideCORSHandlingFlag;
	}

	@Override
	public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request,
			final EntityIdentifier callerEntityID, final String subPath) {
		assert request != null : "request is null";
		assert subPath != null : "subPath is null";

		// 1) deal with CORS requests if required
		if (requiresCORSHandling(request)) {
			if (checkIsPreflightCORSRequest(request)) {
				return handlePreflightCORSRequest(request, subPath);
			} else { // CORS intermediate request
				// Any CORS request that is not a preflight carries an origin header, so the origin
				// lookup inside cannot return null.
				return handleIntermediateCORSRequest(request, callerEntityID, subPath);
			}
		}

		// 2) non-CORS requests (no preflight, no intermediate)
		return handleRequestHook(request, callerEntityID, subPath);
	}

	/**
	 * Check if the request requires CORS handling.
	 * 
	 * @param request to check; must not be {@code null}
	 * @return {@code true} if CORS handling is not overridden and this request is a CORS request
	 */
	private boolean requiresCORSHandling(final IOLITEHTTPRequest request) {
		assert request != null : "request is null";

		// overriding CORS support in this subclass completely disables all CORS checking
		return (!overrideCORSHandling) && (checkIsCORSRequest(request));
	}

	/**
	 * Check if the request is a preflight CORS request which requires an answer to the sender.
	 * 
	 * The conditions if a request is a CORS preflight request are:
	 * <ol>
	 * 	<li>Request method {@code "OPTIONS"}</li>
	 * 	<li>Request has a {@code "access-control-request-headers"} parameter, or</li>
	 * 	<li>Request has a {@code "access-control-request-method"} parameter</li>
	 * </ol>
	 * 
	 * @param request to check; must not be {@code null}
	 * @return {@code true} if the request is a preflight CORS request
	 * 	(has one of the listed parameters, false otherwise)
	 */
	private static boolean checkIsPreflightCORSRequest(final IOLITEHTTPRequest request) {
		assert request != null : "request is null";

		// Only OPTIONS can be a preflight; an OPTIONS request without either
		// access-control-request header is treated as an ordinary request.
		if (HTTPRequestMethod.OPTIONS.equals(request.getRequestMethod())) {
			final Map<String, String> headers = request.getHeaderKeyValuePairs();
			assert headers != null : "request.getHeaderKeyValuePairs is null";
			// Header keys are matched exactly in lower case, so this relies on the request map
			// holding lower-case header names.
			if (headers.containsKey(REQUEST_ACCESS_CONTROL_REQUEST_HEADERS_PARAMETER)) {
				return true;
			}
			return headers.containsKey(REQUEST_ACCESS_CONTROL_REQUEST_METHOD_PARAMETER);
		}

		return false;
	}

	/**
	 * For preflight CORS requests, we need to send back the CORS-allowed resources, methods and
	 * headers per HTTP OPTIONS request.
	 * 
	 * @param request		the preflight request to handle
	 * @param subPath		the path of the URL
	 * @return	the preflight response
	 */
	private IOLITEHTTPResponse handlePreflightCORSRequest(
			final IOLITEHTTPRequest request, final String subPath) {
		assert request != null : "request is null";
		assert subPath != null : "subPath is null";

		final Map<String, String> headers = request.getHeaderKeyValuePairs();
		assert headers != null : "request.getHeaderKeyValuePairs() is null";

		// 1) pre-flight specific headers
		final String origin = headers.get(REQUEST_ACCESS_CONTROL_ORIGIN_PARAMETER);
		// A preflight missing origin or request method gets 400 with no CORS headers; the request
		// headers list is optional.
		if (origin == null) {
			return new PreflightCORSResponse(HTTPStatus.BadRequest, Collections.<String, String> emptyMap());
		}
		final String accessControlRequestMethod = headers.get(REQUEST_ACCESS_CONTROL_REQUEST_METHOD_PARAMETER);
		if (accessControlRequestMethod == null) {
			return new PreflightCORSResponse(HTTPStatus.BadRequest, Collections.<String, String> emptyMap());
		}
		// A preflight that sends only access-control-request-method has no requested headers.
		final String accessControlRequestHeaders = headers.get(REQUEST_ACCESS_CONTROL_REQUEST_HEADERS_PARAMETER);

		// 2) origin check - if disallowed, send appropriate response (no allowed methods/headers)
		final boolean originIsAllowed = checkCORSAccessAllowedFromOrigin(origin);
		// A refused origin gets 200 with no CORS headers; the browser then blocks the actual
		// request itself.
		if (!originIsAllowed) {
			LOGGER.warn("Preflight CORS request to {} for origin {} is not allowed", subPath, origin);
			return new EmptyContentStatusOnlyResponse(HTTPStatus.OK);
		}

		// 3) method and header check
		final Set<String> allowedMethods = parseAndCheckAccessControlRequestMethod(accessControlRequestMethod, origin);
		// Methods are checked first because the header check receives the set of methods already
		// allowed.
		final Set<String> allowedHeaders = accessControlRequestHeaders == null ? new HashSet<String>()
				: parseAndCheckAccessControlRequestHeaders(accessControlRequestHeaders, allowedMethods, origin);

		// 4) preflight allowed origins
		final String allowedOrigin = getPreflightCORSAllowedOrigins(origin, allowedMethods, allowedHeaders);

		// 5) compile dedicated CORS response
		final Map<String, String> responseParameters = new HashMap<>();
		// put back Access-Control headers, allowed
		responseParameters.put(RESPONSE_ACCESS_CONTROL_ALLOW_HEADERS, joinBackAccessControlValues(allowedHeaders));
		// An empty allowed set yields an empty string rather than leaving the header out.
		responseParameters.put(RESPONSE_ACCESS_CONTROL_ALLOW_METHODS, joinBackAccessControlValues(allowedMethods));
		responseParameters.put(RESPONSE_ACCESS_CONTROL_ALLOW_ORIGIN, allowedOrigin);

		// 6) extension point for subclasses
		addMoreParametersToPreflightCORSResponse(responseParameters, request);

		// 7) return pre-flight response
		return new PreflightCORSResponse(HTTPStatus.OK, responseParameters);
	}

	/**
	 * Handles "intermediate" CORS requests, i.e. requests that come from an allowed origin and
	 * use a pre-inspected method and headers (as opposed to the initial preflight request).
	 * 
	 * @param request		the request to handle
	 * @param callerEntityID the entity issuing this request
	 * @param subPath		the path of the URL
	 * @return	the wrapped response, or an empty response if the origin is not allowed
	 */
	private IOLITEHTTPResponse handleIntermediateCORSRequest(
			final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
		assert request != null : "request is null";
		assert subPath != null : "subPath is null";

		final Map<String, String> headers = request.getHeaderKeyValuePairs();
		assert headers != null : "request.getHeaderKeyValuePairs() is null";

		// 1) origin check - if disallowed, send appropriate response (no allowed methods/headers)
		final String origin = headers.get(REQUEST_ACCESS_CONTROL_ORIGIN_PARAMETER);
		// Same rule as for preflights: a refused origin gets an empty 200 and the hook is never
		// called.
		if (!checkCORSAccessAllowedFromOrigin(origin)) {
			LOGGER.warn("CORS request to {} for origin {} is not allowed", subPath, origin);
			return new EmptyContentStatusOnlyResponse(HTTPStatus.OK);
		}
		
		// 2) delegate
		final IOLITEHTTPResponse intermediateResponse = handleRequestHook(request, callerEntityID, subPath);
		
		// 3) compile CORS intermediate response header values
		final Map<String, String> corsResponseParameters = new HashMap<>();
		// Only the allow-origin header is added to intermediate responses; allowed methods and
		// headers are sent with preflights only.
		corsResponseParameters.put(RESPONSE_ACCESS_CONTROL_ALLOW_ORIGIN, getIntermediateCORSAllowedOrigins(origin));
		
		// 4) wrap in CORS-aware response
		return new CORSAwareWrappingResponse(intermediateResponse, corsResponseParameters);
	}

	/**
	 * Plain HTTP request handling, invoked for non-CORS requests and allowed intermediate CORS requests.
	 * 
	 * @param request			the request to handle
	 * @param callerEntityID	the entity issuing this request
	 * @param restOfUrl			the rest of the URL
	 * @return	the response to send
	 */
	protected abstract IOLITEHTTPResponse handleRequestHook(
			final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String restOfUrl);

	/**
	 * Check if the request is a CORS request that must be handled by extra logic.
	 * 
	 * The conditions for a request to be a CORS request are:
	 * <ol>
	 * 	<li>Is a CORS preflight request (see {@link #checkIsPreflightCORSRequest(IOLITEHTTPRequest)}), or</li>
	 * 	<li>Contains a "origin" header parameter</li>
	 * </ol>
	 *  
	 * @param request to check; must not be {@code null}
	 * @return {@code true} if the request is a CORS request, false otherwise
	 */
	private static boolean checkIsCORSRequest(final IOLITEHTTPRequest request) {
		assert request != null : "request is null";

		// Every preflight also counts as a CORS request, even without an origin header.
		if (checkIsPreflightCORSRequest(request)) {
			return true;
		}

		final Map<String, String> headers = request.getHeaderKeyValuePairs();
		assert headers != null : "request.getHeaderKeyValuePairs is null";
		// Any request carrying an origin header counts as CORS, including same-origin requests
		// that send one.
		return headers.containsKey(REQUEST_ACCESS_CONTROL_ORIGIN_PARAMETER);
	}

	/**
	 * Check the allowedness of a CORS request coming from the specified origin.
	 * 
	 * <p>If the request isn't allowed from the origin, no additional checks will be performed and the response will
	 * be empty with the status code {@code OK (200)} and no CORS headers.</p>
	 * 
	 * <p>You can override this method in a subclass. If not overridden, this method <b>always</b>
	 * returns {@code true}.</p>
	 * 
	 * <p><b>Note:</b> if you override this method in a subclass, you should really make sure to also override
	 * {@link #getIntermediateCORSAllowedOrigins(String)} as it closely depends on the return value here.</p>
	 * 
	 * @param origin								the origin from which a request is received; must not be {@code null}
	 * @return	{@code true} if the request is considered to be allowed in this origin,
	 * 	{@code false} otherwise
	 */
	protected boolean checkCORSAccessAllowedFromOrigin(final String origin) {
		// The default admits every origin, including the sandboxed value "null".
		assert origin != null : "origin is null";
		return true;
	}

	/**
	 * Parses and verifies that a specific HTTP method is requested and allowed as part of a preflight CORS request.
	 * 
	 * <p>Each method is checked via {@link #checkCORSRequestMethodAllowedFromOrigin(String, String)}. Please note
	 * that a disallowed method in that CORS request will silently be dropped and not passed on to the browser!</p>
	 * 
	 * <p>The given origin <b>is already checked</b> and thus guaranteed to be allowed.</p>
	 * 
	 * @param requestedMethod				the requested method; must not be {@code null}
	 * @param origin							the origin from which a preflight request is received; must not be {@code null}
	 * @return	the set of allowed methods
	 */
	private Set<String> parseAndCheckAccessControlRequestMethod(final String requestedMethod, final String origin) {
		assert requestedMethod != null : "requestedMethod is null";
		assert origin != null : "origin is null";

		// 1) split up the trimmed value
		final String[] requested = requestedMethod.trim().split(VALUES_SPLIT_PATTERN);

		// 2) check allowed method
		final Set<String> allowed = new HashSet<>();
		for (final String entry : requested) {
			final boolean methodAllowed = checkCORSRequestMethodAllowedFromOrigin(entry, origin);
			if (methodAllowed) {
				// A set drops duplicates, so "GET, GET" yields one entry, and the join order then
				// follows HashSet iteration, not request order.
				allowed.add(entry);
			}
		}

		return allowed;
	}

	/**
	 * Parses and verifies that a number of HTTP headers are requested and allowed as part of a preflight CORS request.
	 * 
	 * <p>Each header is checked via {@link #checkCORSRequestHeaderAllowedFromOrigin(String, Set, String)}. Please note
	 * that a disallowed header in that CORS request will silently be dropped and not passed on to the browser!</p>
	 * 
	 * <p>The given origin <b>is already checked</b> and thus guaranteed to be allowed.</p>
	 * 
	 * @param requestedHeaders				the requested headers, if any; must not be {@code null}
	 * @param allowedMethods					the methods that are allowed in this context; must not be {@code null}
	 * @param origin							the origin from which a preflight request is received; must not be {@code null}
	 * @return	the set of allowed headers
	 */
	private Set<String> parseAndCheckAccessControlRequestHeaders(final String requestedHeaders,
			final Set<String> allowedMethods, final String origin) {
		assert requestedHeaders != null : "requestedHeaders is null";
		assert allowedMethods != null : "allowedMethods is null";
		assert origin != null : "origin is null";

		// 1) split up the trimmed value
		final String[] requestedSplitted = requestedHeaders.trim().split(VALUES_SPLIT_PATTERN);

		// 2) check allowed headers
		final Set<String> allowed = new HashSet<>();
		for (final String entry : requestedSplitted) {
			final boolean headerAllowed = checkCORSRequestHeaderAllowedFromOrigin(entry, allowedMethods, origin);
			if (headerAllowed) {
				allowed.add(entry);
			}
		}

		return allowed;
	}

	/**
	 * Get the allowed origins that are set as a {@link #RESPONSE_ACCESS_CONTROL_ALLOW_ORIGIN}
	 * header parameter in a (successful) CORS preflight response.
	 * 
	 * <p>If an origin isn't allowed here, the browser will block access on client side.</p>
	 * 
	 * Overriding this method is optional. Per default, we return a wildcard
	 * "*" to allow all origins. See {@link #ACCESS_CONTROL_ORIGIN_ALLOW_ALL}
	 * for details.
	 * 
	 * @param origin							the origin from which a preflight request is received; must not be {@code null}
	 * @param allowedMethods					the methods that are allowed for that origin; must not be {@code null}
	 * @param allowedHeaders					the headers that are allowed for that origin; must not be {@code null}
	 * @return	the allowed origins for use in the header parameter
	 */
	protected String getPreflightCORSAllowedOrigins(final String origin,
			final Set<String> allowedMethods, final Set<String> allowedHeaders) {
		assert origin != null : "origin is null";
		assert allowedMethods != null : "allowedMethods is null";
		assert allowedHeaders != null : "allowedHeaders is null";

		// The default wildcard ignores the concrete origin, methods and headers.
		return ACCESS_CONTROL_ORIGIN_ALLOW_ALL;
	}

	/**
	 * Join back the given parts to a proper CORS header value. Will return an empty string when
	 * {@code toJoin} is empty.
	 * 
	 * <p>The result can contain leading and trailing whitespaces if individual parts do so. It does currently
	 * not format List parts in a special way, so <b>quality control of the joined parts is your responsibility!</b></p>
	 * 
	 * @param toJoin							the set to join back; must not be {@code null}
	 * @return	the comma-separated list representing a CORS header value field
	 */
	private static String joinBackAccessControlValues(final Set<String> toJoin) {
		assert toJoin != null : "toJoin is null";

		if (toJoin.isEmpty()) {
			// An empty set gives "", so the response header is present but empty.
			return "";
		}

		// 1) setup builder
		final StringBuilder joined = new StringBuilder();

		// 2) supply parts individually
		for (final String entry : toJoin) {
			// The separator goes only between entries: {A, B} becomes "A, B" with no trailing
			// comma.
			if (joined.length() > 0) {
				joined.append(VALUES_SPLITTER);
			}
			joined.append(entry);
		}

		return joined.toString();
	}

	/**
	 * Extension point for subclasses: after all other parameters have been inserted into the response parameters,
	 * this method can add more key-value-pairs to the response.
	 * 
	 * <p>{@code responseParameters} are guaranteed to include already existing headers: 
	 * <ul>
	 * 		<li>{@link #RESPONSE_ACCESS_CONTROL_ALLOW_HEADERS}</li>
	 * 		<li>{@link #RESPONSE_ACCESS_CONTROL_ALLOW_METHODS}</li>
	 * 		<li>{@link #RESPONSE_ACCESS_CONTROL_ALLOW_ORIGIN}</li>
	 * </ul>
	 * 
	 * <p>An implementation can put its own parameters on top (to e.g. override the "Access-Control-Allow-Origin" header).</p>
	 * 
	 * @param responseParameters		the already populated header parameter map for the response; must not be
	 * 	{@code null}; can be (partly or completely) overwritten in implementing subclasses
	 * @param request							the original request for which a CORS response is to be sent; must not be {@code null}
	 */
	protected void addMoreParametersToPreflightCORSResponse(final Map<String, String> responseParameters,
			final IOLITEHTTPRequest request) {
		assert responseParameters != null : "responseParameters is null";
		assert request != null : "request is null";

		// no-op implementation
	}

	/**
	 * This method should return the CORS allowed origins for intermediate requests.
	 * 
	 * <p>In this implementation, we always return a wildcard "*" to allow all origins.
	 * See {@link #ACCESS_CONTROL_ORIGIN_ALLOW_ALL} for details.</p>
	 * 
	 * <p><b>Note:</b> if you override {@link #checkCORSAccessAllowedFromOrigin(String)} and change the default
	 * behaviour of allowing all sources, you definitely also have to override this method if you want CORS
	 * to still work.</p>
	 * 
	 * @param origin							the origin from which an intermediate request is received; must not be {@code null}
	 * @return	the intermediate CORS allow origins for the request
	 */
	protected String getIntermediateCORSAllowedOrigins(final String origin) {
		assert origin != null : "origin is null";

		// Returns the wildcard whatever the origin; if checkCORSAccessAllowedFromOrigin is
		// narrowed, this should be overridden to match.
		return ACCESS_CONTROL_ORIGIN_ALLOW_ALL;
	}

	/**
	 * Checks if the specified HTTP request method is allowed from the specified {@code origin}.
	 * 
	 * <p>You can override this method in a subclass. Please note that a disallowed method in that CORS request
	 * will silently be dropped and not passed on to the browser!</p>
	 * 
	 * <p>If not overridden, this method <b>always</b> returns {@code true}.</p>
	 * 
	 * <p>The given origin <b>is already checked</b> and thus guaranteed to be allowed if this method is called
	 * by the library.</p>
	 * 
	 * @param requestMethod						the requested method; must not be {@code null} and valid
	 * @param origin							the origin from which a preflight request is received; must not be {@code null}
	 * @return	{@code true} if the request method is allowed for (non-preflight) requests from the specified {@code origin},
	 * 	{@code false} otherwise
	 */
	protected boolean checkCORSRequestMethodAllowedFromOrigin(final String requestMethod, final String origin) {
		assert requestMethod != null : "requestMethod is null";
		assert origin != null : "origin is null";
		// The default admits every method, so the allowed-methods header repeats whatever was
		// requested.
		return true;
	}

	/**
	 * Checks if the specified HTTP request header is allowed from the specified {@code origin}.
	 * 
	 * <p>You can override this method in a subclass. Please note that a disallowed header in that CORS request
	 * will silently be dropped and not passed on to the browser!</p>
	 * 
	 * <p>If not overridden, this method <b>always</b> returns {@code true}.</p>
	 * 
	 * <p>The given origin <b>is already checked</b> and thus guaranteed to be allowed if this method is called
	 * by the library.</p>
	 * 
	 * @param requestHeader						the requested header; must not be {@code null}
	 * @param allowedMethods					the methods that are allowed for that origin; must not be {@code null}
	 * @param origin							the origin from which a preflight request is received; must not be {@code null}
	 * @return	{@code true} if the specified header is allowed for (non-preflight) requests from the specified {@code origin},
	 * 	{@code false} otherwise
	 */
	protected boolean checkCORSRequestHeaderAllowedFromOrigin(final String requestHeader,
			final Set<String> allowedMethods, final String origin) {
		assert requestHeader != null : "requestHeader is null";
		assert allowedMethods != null : "allowedMethods is null";
		assert origin != null : "origin is null";
		// The default admits every header regardless of the allowed methods.
		return true;
	}

}
