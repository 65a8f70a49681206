/*
 * Reports the on/off state of every feature known to FeatureManager as JSON, over GET only. Any
 * other method gets one shared 400 response object. Each GET builds a new FeaturesResponse whose
 * body is computed when its content is read, so it shows the feature states at that moment.
 */
package de.syrazo.runtime.service.hcc.impl.http;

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
import de.syrazo.runtime.service.hcc.HCCFeatures;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FeaturesRequestHandler implements IOLITEHTTPRequestHandler {

	@Nonnull
	public static final String CONTEXT_PATH = "features";

	@Nonnull
	private static final IOLITEHTTPResponse BAD_REQUEST;

	static {
		Arrays.stream(HCCFeatures.values()).findAny().map(Feature::isActive);
		// One response instance is reused for every rejected request; it carries status 400 and
		// the JSON content type.
		BAD_REQUEST = new IOLITEHTTPStaticResponse(HTTPStatus.BAD_REQUEST, "application/json");
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(FeaturesRequestHandler.class);

	@Override
	@Nonnull
	public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
		// A null request fails fast with NullPointerException before anything is logged.
		Objects.requireNonNull(request, "request must be not null");

		LOGGER.trace("handling request");

		// Only the method is checked; subPath, parameters and caller identity play no part in the
		// result.
		if (request.getRequestMethod() != HTTPRequestMethod.GET) {
			LOGGER.debug("Request method must be the GET method");
			return BAD_REQUEST;
		}

		return new FeaturesResponse();
	}

	@Override
	public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {

	}

	/**
	 * Always status 200, JSON in UTF-8, no cookies and no extra headers; only the body varies.
	 */
	private final static class FeaturesResponse extends IOLITEHTTPTextResponse {

		@Nonnull
		private static final String FEATURES_ATTRIBUTE = "features";

		@Override
		@Nonnull
		public String getContentType() {
			return "application/json";
		}

		@Override
		@Nonnull
		public Map<String, String> getCookies() {
			return Collections.emptyMap();
		}

		@Override
		@Nonnull
		public Map<String, String> getHeaderKeyValuePairs() {
			return Collections.emptyMap();
		}

		@Override
		public int getHTTPStatus() {
			return HTTPStatus.OK.code;
		}

		@Override
		@Nonnull
		protected String getCharset() {
			return "UTF-8";
		}

		@Override
		@Nonnull
		protected String getStringContent() {
			JSONObject jsonObject = new JSONObject();
			JSONObject features = new JSONObject();

			// Each feature key adds its name mapped to isActive, so two active features A and B
			// give {"features":{"A":true,"B":true}}; with no features the body is {"features":{}}.
			FeatureManager.getFeatures().keySet().forEach(f -> features.put(f.name(), f.isActive()));
			jsonObject.put(FEATURES_ATTRIBUTE, features);

			return jsonObject.toString();
		}
	}

}
