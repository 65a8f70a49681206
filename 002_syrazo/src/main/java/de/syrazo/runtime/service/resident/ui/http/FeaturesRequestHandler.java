/*
 * Answers GET requests on the "features" path with a JSON object listing every feature known to
 * FeatureManager and whether it is active, and answers other methods with a shared 400 response.
 * The static initializer forces the ResidentUiFeatures enum to load when this class is
 * initialized, and each FeaturesResponse reads the feature states when its content is produced.
 */
package de.syrazo.runtime.service.resident.ui.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;
import de.syrazo.runtime.features.Feature;
import de.syrazo.runtime.features.FeatureManager;
import de.syrazo.runtime.service.resident.ui.ResidentUiFeatures;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.togglz.core.util.Validate;

/**
 * Handler to handle the features request.
 */
public final class FeaturesRequestHandler implements IOLITEHTTPRequestHandler
{

	@Nonnull
	public static final String CONTEXT_PATH = "features";

	/**
	 * A new instance is created per request and holds no data; it reports status 200, UTF-8, and
	 * no cookies or extra headers.
	 */
	private static final class FeaturesResponse extends IOLITEHTTPTextResponse
	{

		/**
		 * The key of the JSON object containing all features.
		 */
		@Nonnull
		private static final String FEATURES_ATTRIBUTE = "features";

		@Override
		@Nonnull
		public String getContentType()
		{
			return "application/json";
		}

		@Override
		@Nonnull
		public Map<String, String> getCookies()
		{
			return Collections.emptyMap();
		}

		@Override
		@Nonnull
		public Map<String, String> getHeaderKeyValuePairs()
		{
			return Collections.emptyMap();
		}

		@Override
		public int getHTTPStatus()
		{
			return HTTPStatus.OK.code;
		}

		@Override
		@Nonnull
		protected String getCharset()
		{
			return "UTF-8";
		}

		@Override
		@Nonnull
		@SuppressWarnings("boxing")
		protected String getStringContent()
		{
			// Builds {"features":{name:active,...}}; with an active feature named A and an
			// inactive one named B the body holds "A":true and "B":false inside "features".
			final JSONObject jsonObject = new JSONObject();
			final JSONObject features = new JSONObject();
			FeatureManager.getFeatures()
					.keySet()
					.forEach(f -> features.put(f.name(), f.isActive()));
			jsonObject.put(FEATURES_ATTRIBUTE, features);

			return jsonObject.toString();
		}
	}

	// Preload ResidentUiFeatures class
	static
		{
			// Calling values() initializes the enum class, and Optional.map runs eagerly, so
			// isActive is called on one constant when any exist; the result is discarded.
			Arrays.stream(ResidentUiFeatures.values())
					.findAny()
					// Enforce initialisation
					.map(Feature::isActive);
		}

	/**
	 * Static fields initialize in textual order, so LOGGER and BAD_REQUEST are still null while
	 * the block above runs; it must not use them.
	 */
	@Nonnull
	private static final IOLITEHTTPResponse BAD_REQUEST = new IOLITEHTTPStaticResponse(HTTPStatus.BAD_REQUEST,
	                                                                                   "application/json");

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(FeaturesRequestHandler.class);

	@Override
	@Nonnull
	public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request,
	                                        final EntityIdentifier callerEntityID,
	                                        final String subPath)
	{
		// A null request is rejected with an exception from Validate before anything is logged.
		Validate.notNull(request, "request must be not null");

		LOGGER.trace("handling request");

		// Any method other than GET, for example POST or HEAD, receives the same shared
		// BAD_REQUEST instance rather than a fresh response.
		if (request.getRequestMethod() != HTTPRequestMethod.GET)
		{
			LOGGER.debug("Request method must be the GET method");
			return BAD_REQUEST;
		}

		return new FeaturesResponse();
	}

	@Override
	public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID)
	{
		// Just to implement the handlerRemoved method
	}
}
