/*
 * Serves the profile document at Profiles.json. A GET asks EntityResourcesManager for the models
 * published to the calling entity and turns them into a JSON object, which is returned plain or
 * wrapped in a JSONP callback. Each model appears under its identifier, with that identifier and
 * its access point path. A shortcut key guessed from the model's EMF package also points to the
 * identifier. Removing the handler for an entity disposes that entity's resources in the manager.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.common;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.AbstractHTTPRequestHandler;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.models.common.Model;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import java.text.MessageFormat;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EObject;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler for Profile HTTP requests, delivering the models published for the calling entity.
 */
public class ProfileHTTPRequestHandler extends AbstractHTTPRequestHandler {

	// hard-coded part of the mapping for the Profile servlet
	public static final String CONTEXT_PATH = "Profiles.json";

	private static final String MODEL_IDENTIFIER_PROFILE_PARAMETER = "modelIdentifier";

	private static final String URI_PROFILE_PARAMETER = "uri";

	private static final Logger LOGGER = LoggerFactory.getLogger(ProfileHTTPRequestHandler.class);

	private final EntityResourcesManager entityResourcesManager;

	/**
	 * For serializing the profile document.
	 */
	private final ObjectMapper jsonMapper;

	public ProfileHTTPRequestHandler(@Nonnull final EntityResourcesManager entityResourcesManagerIn) {

		this.entityResourcesManager = Objects.requireNonNull(entityResourcesManagerIn, "entityResourcesManagerIn");
		this.jsonMapper = new ObjectMapper();
		// JsonOrgModule lets Jackson serialize the org.json JSONObject built by makeModelIDs.
		this.jsonMapper.registerModule(new JsonOrgModule());
	}

	// guess what the reasonable help identifiers for that:
	@Nonnull
	private static String guessModelIdentifierShortcut(@Nonnull final Object modelValue, @Nonnull final String modelIdentifier) {

		// EMF models get a shortcut from their package name: "rules" gives "RuleModelId", and an
		// unlisted package "foo" gives "fooId". Any other value uses the model identifier itself.
		if (modelValue instanceof EObject) {

			final String ePackageName = ((EObject) modelValue).eClass().getEPackage().getName();
			if (ePackageName.equals("hccui")) {
				return "UIModelId";
			} else if (ePackageName.equals("environment")) {
				return "ContextModelId";
			} else if (ePackageName.equals("rules")) {
				return "RuleModelId";
			} else {
				return ePackageName + "Id";
			}
		} else {
			return modelIdentifier;
		}
	}

	@Nonnull
	private static JSONObject makeModelIDs(@Nonnull final Set<PublishedModelWrapper<?>> publishedModelsOfEntity) {

		final JSONObject profile = new JSONObject();

		for (final PublishedModelWrapper<?> publishedModel : publishedModelsOfEntity) {

			final Model<?> model = publishedModel.getModel();
			final String modelIdentifier = model.getIdentifier().value;

			final JSONObject profileEntryOfModel = new JSONObject();
			profileEntryOfModel.put(ProfileHTTPRequestHandler.MODEL_IDENTIFIER_PROFILE_PARAMETER, modelIdentifier);
			// Only the raw path of the access point URI is kept, without scheme or host.
			profileEntryOfModel.put(ProfileHTTPRequestHandler.URI_PROFILE_PARAMETER, publishedModel.getModelAccessPoint().getURI().getRawPath());

			// set that to profile
			if (profile.has(modelIdentifier) && ProfileHTTPRequestHandler.LOGGER.isWarnEnabled()) {

				ProfileHTTPRequestHandler.LOGGER.error("Multiple models with same model identifier ''{}''", modelIdentifier);
			}
			// A repeated model identifier replaces the earlier entry, so the last model with that
			// identifier wins.
			profile.put(modelIdentifier, profileEntryOfModel);

			final String modelShortcutKey = guessModelIdentifierShortcut(model.getValue(), modelIdentifier);
			// A shortcut key is written only when it is free, so the first model to claim it keeps
			// it. The existing value is either an identifier string or, when the shortcut equals
			// some model identifier, that model's JSONObject entry, which the warning unpacks to
			// its identifier.
			if (profile.has(modelShortcutKey)) {

				if (ProfileHTTPRequestHandler.LOGGER.isWarnEnabled()) {

					final Object existingEntry = profile.get(modelShortcutKey);
					final Object conflictingModelIdentifier = existingEntry instanceof JSONObject ? ((JSONObject) existingEntry).get(ProfileHTTPRequestHandler.MODEL_IDENTIFIER_PROFILE_PARAMETER) : existingEntry;
					ProfileHTTPRequestHandler.LOGGER.warn("Multiple models with same model shortcut key ''{}'': {} overwrites {}", modelShortcutKey, modelIdentifier, conflictingModelIdentifier);
				}
			} else {

				profile.put(modelShortcutKey, modelIdentifier);
			}
		}

		return profile;
	}

	@Override
	public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {

		Objects.requireNonNull(mapping, "argument mapping must not be null");
		Objects.requireNonNull(entityID, "argument entityID must not be null");

		// Removing the handler for an entity tears down all resources of that entity, including
		// its published models.
		this.entityResourcesManager.disposeWrapperOfEntity(entityID);
	}

	@Override
	@Nonnull
	protected final IOLITEHTTPResponse handleRequestHook(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {

		Objects.requireNonNull(request, "argument request must not be null");
		Objects.requireNonNull(callerEntityID, "argument callerEntityID must not be null");
		Objects.requireNonNull(subPath, "argument subPath must not be null");

		// Any Throwable is logged here so the caller always gets a response. Methods other than
		// GET, and every failure, fall through to the 500 response.
		try {
			if (request.getRequestMethod() == HTTPRequestMethod.GET) {

				return handleGetRequest(request, callerEntityID);

			}

		} catch (final Throwable t) { // ensure not crashing!

			ProfileHTTPRequestHandler.LOGGER.error("Failed to process request", t);
		}

		return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.INTERNAL_SERVER_ERROR);
	}

	@Nonnull
	private IOLITEHTTPResponse handleGetRequest(@Nonnull final IOLITEHTTPRequest request, @Nonnull final EntityIdentifier callerEntityID) throws JsonProcessingException {

		String callbackFunction = request.getParameter("callback");
		// only identifier characters are allowed in the JSONP callback name
		if (callbackFunction != null) {
			// Strips every character other than word characters, "$" and ".", so "cb();x" becomes
			// "cbx" before it is placed in the script.
			callbackFunction = callbackFunction.replaceAll("[^\\w$.]", "");
		}

		final Set<PublishedModelWrapper<?>> publishedModelsOfEntity = this.entityResourcesManager.getPublishedModelsOfEntity(callerEntityID);

		final JSONObject modelProfile = makeModelIDs(publishedModelsOfEntity);

		// Without a callback parameter, the plain JSON is returned.
		final String profileJson = this.jsonMapper.writeValueAsString(modelProfile);
		// With a callback "cb" the body is cb({...}); and without one it is the JSON text alone.
		return new ProfileResponse(callbackFunction == null ? profileJson : MessageFormat.format("{0}({1});", callbackFunction, profileJson));
	}

}
