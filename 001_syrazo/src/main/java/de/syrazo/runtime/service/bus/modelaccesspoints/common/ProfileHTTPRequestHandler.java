/*
 * Serves the JSON profile of one caller entity: on GET it lists every model published to that
 * entity, each with its access point path plus a shortcut key, optionally wrapped in a JSONP
 * callback. Other request methods and any exception produce an empty 500 response. When its
 * registration for an entity is removed, the handler disposes that entity's whole wrapper through
 * the manager.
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
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileHTTPRequestHandler extends AbstractHTTPRequestHandler {

	/**
	 * Path under which EntityResourcesManager registers this handler for each entity.
	 */
	public static final String CONTEXT_PATH = "Profiles.json";

	/**
	 * Key names used inside each model's entry in the profile.
	 */
	private static final String MODEL_IDENTIFIER_PROFILE_PARAMETER = "modelIdentifier";

	private static final String URI_PROFILE_PARAMETER = "uri";

	private static final Logger LOGGER = LoggerFactory.getLogger(ProfileHTTPRequestHandler.class);
	private final EntityResourcesManager entityResourcesManager;

	private final ObjectMapper jsonMapper;

	public ProfileHTTPRequestHandler(@Nonnull EntityResourcesManager entityResourcesManagerIn) {
		this.entityResourcesManager = Validate.notNull(entityResourcesManagerIn, "entityResourcesManagerIn");
		// JsonOrgModule lets Jackson serialize the org.json JSONObject built by makeModelIDs.
		this.jsonMapper = new ObjectMapper();
		this.jsonMapper.registerModule(new JsonOrgModule());
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.common.requesthandler.AbstractHTTPRequestHandler#handlerRemoved(java.lang.String, de.syrazo.common.identifier.EntityIdentifier)
	 */
	@Override
	public final void handlerRemoved(String mapping, EntityIdentifier entityID) {
		Validate.notNull(mapping, "argument mapping must not be null");
		Validate.notNull(entityID, "argument entityID must not be null");
		// Removing the profile mapping therefore tears down every resource the entity has in the
		// manager.
		entityResourcesManager.disposeWrapperOfEntity(entityID);
	}

	@Override
	@Nonnull
	protected final IOLITEHTTPResponse handleRequestHook(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
		Validate.notNull(request, "argument request must not be null");
		Validate.notNull(callerEntityID, "argument callerEntityID must not be null");
		Validate.notNull(subPath, "argument subPath must not be null");
		try {
			// Only GET is served; other methods fall through, like caught exceptions, to the 500
			// response below.
			if (request.getRequestMethod() == HTTPRequestMethod.GET) {
				return handleGetRequest(request, callerEntityID);
			}
		} catch (final Throwable t) {
			LOGGER.error("Failed to process request", t);
		}
		return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.InternalServerError);
	}

	@Nonnull
	private IOLITEHTTPResponse handleGetRequest(@Nonnull IOLITEHTTPRequest request, @Nonnull EntityIdentifier callerEntityID) throws JsonProcessingException {
		// Characters outside letters, digits, underscore, dollar and dot are removed, e.g. "cb(x)"
		// becomes "cbx"; the result is then written as "cbx({...});".
		String callbackFunction = request.getParameter("callback");
		if (callbackFunction != null) {
			// keep only characters valid in a JavaScript function reference to prevent script injection
			callbackFunction = callbackFunction.replaceAll("[^A-Za-z0-9_$.]", "");
		}

		// An entity with nothing published yields an empty set and so the profile "{}".
		final Set<PublishedModelWrapper<?>> publishedModelsOfEntity = entityResourcesManager.getPublishedModelsOfEntity(callerEntityID);
		final JSONObject modelProfile = makeModelIDs(publishedModelsOfEntity);
		// Without a callback parameter, the plain JSON is returned.
		final String profileJson = jsonMapper.writeValueAsString(modelProfile);
		return new ProfileResponse(callbackFunction == null ? profileJson : MessageFormat.format("{0}({1});", callbackFunction, profileJson));

	}

	/**
	 * For each model puts an entry under its identifier holding the identifier and the raw path of
	 * its access point URI, then maps a shortcut key to that identifier. Example: identifier "m1"
	 * whose value is an EObject in package "hccui" gives
	 * {"m1":{"modelIdentifier":"m1","uri":"/..."},"UIModelId":"m1"}. A repeated identifier
	 * replaces the earlier entry, while the first model to claim a shortcut keeps it; both
	 * outcomes depend on the set's iteration order.
	 */
	@Nonnull
	private static JSONObject makeModelIDs(@Nonnull Set<PublishedModelWrapper<?>> publishedModelsOfEntity) {
		final JSONObject profile = new JSONObject();

		for (final PublishedModelWrapper<?> publishedModel : publishedModelsOfEntity) {
			final Model<?> model = publishedModel.getModel();
			final String modelIdentifier = model.getIdentifier().value;
			final JSONObject profileEntryOfModel = new JSONObject();
			profileEntryOfModel.put(MODEL_IDENTIFIER_PROFILE_PARAMETER, modelIdentifier);
			profileEntryOfModel.put(URI_PROFILE_PARAMETER, publishedModel.getModelAccessPoint().getURI().getRawPath());
			if (profile.has(modelIdentifier)) {
				if (LOGGER.isWarnEnabled()) {
					LOGGER.error("Multiple models with same model identifier ''{}''", modelIdentifier);
				}
			}
			profile.put(modelIdentifier, profileEntryOfModel);

			final String modelShortcutKey = guessModelIdentifierShortcut(model.getValue(), modelIdentifier);
			// For a value that is not an EObject, the shortcut equals the identifier stored just
			// above, so this branch is taken and no separate shortcut entry is added.
			if (profile.has(modelShortcutKey)) {
				if (LOGGER.isWarnEnabled()) {
					final Object existingEntry = profile.get(modelShortcutKey);
					final Object conflictingModelIdentifier = existingEntry instanceof JSONObject ? ((JSONObject) existingEntry).get(MODEL_IDENTIFIER_PROFILE_PARAMETER) : existingEntry;
					LOGGER.warn("Multiple models with same model shortcut key ''{}'': {} overwrites {}", modelShortcutKey, modelIdentifier, conflictingModelIdentifier);
				}
			} else {
				profile.put(modelShortcutKey, modelIdentifier);
			}
		}
		return profile;
	}

	/**
	 * Maps three EMF package names to fixed keys and any other package to its name plus "Id", e.g.
	 * "foo" becomes "fooId"; a value that is not an EObject yields the model identifier itself.
	 */
	@Nonnull
	private static String guessModelIdentifierShortcut(@Nonnull Object modelValue, @Nonnull String modelIdentifier) {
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

}
