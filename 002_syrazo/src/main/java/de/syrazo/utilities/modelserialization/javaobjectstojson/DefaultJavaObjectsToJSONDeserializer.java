package de.syrazo.utilities.modelserialization.javaobjectstojson;

import de.syrazo.runtime.service.bus.request.ModelAPICommunicationObject;
import de.syrazo.runtime.service.bus.request.ModelAPIRequest;
import de.syrazo.runtime.service.bus.request.ModelAPIResponse;
import de.syrazo.utilities.modelserialization.AbstractModelToContentDeserializer;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.javaobjectstojson.internal.JSONConverter;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This model deserializer allows to parse an 'application/json' representation into an {@link Object} that implements {@link ModelAPICommunicationObject}.
 *
 * @param <ModelType> the type of the model that is deserialized by this deserializer.
 *
 * @see ModelAPIRequest
 * @see ModelAPIResponse
 */
@SuppressWarnings("boxing")
public class DefaultJavaObjectsToJSONDeserializer<ModelType> extends AbstractModelToContentDeserializer<ModelType, String> {

	/**
	 * The "class" property holds only a simple name, resolved within this package.
	 */
	private static final String META_API_PACKAGE_NAME = ModelAPICommunicationObject.class.getPackage().getName();

	public DefaultJavaObjectsToJSONDeserializer() {
		super("application/json");
	}

	/**
	 * Parses a given JSON that contains one meta-API communication object into a {@link ModelAPIRequest} or {@link ModelAPIResponse}, depending on it's type.
	 *
	 * @param serializedForm the JSON representation of the meta-API communication object
	 * @exception ModelSerializationException if the meta-API communication object cannot be deserialized from the given serialized form
	 */
	@SuppressWarnings("unchecked")
	@Nonnull
	@Override
	public ModelType deserialize(@Nonnull String serializedForm) throws ModelSerializationException {
		Objects.requireNonNull(serializedForm, "'serializedForm' must not be null");
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(serializedForm);
		} catch (JSONException jsonException) {
			throw new ModelSerializationException("Value of \"serializedForm\" cannot be parsed to a " + JSONObject.class.getSimpleName(), jsonException);
		}

		String classname;
		try {
			classname = jsonObject.getString("class");
		} catch (JSONException jsonException) {
			throw new ModelSerializationException("JSON-object in \"serializedForm\" has no class-property", jsonException);
		}
		Class<?> instanceType;
		try {
			// Class.forName initializes the resolved class; the name only has to exist, and is
			// then dispatched by supertype below.
			instanceType = Class.forName(META_API_PACKAGE_NAME + "." + classname);
		} catch (ClassNotFoundException classNotFoundException) {
			throw new ModelSerializationException("Non-existing class " + classname + " used in serialized form", classNotFoundException);
		}
		try {
			// The original string is parsed again by JSONConverter; the JSONObject above is used
			// only to read "class".
			if (ModelAPIRequest.class.isAssignableFrom(instanceType)) {
				return (ModelType)JSONConverter.getModelAPIRequest(serializedForm);
			} else if (ModelAPIResponse.class.isAssignableFrom(instanceType)) {
				return (ModelType)JSONConverter.getModelAPIResponse(serializedForm);
			}

		}  catch (JSONException jsonException) {
			throw new ModelSerializationException(JSONConverter.class.getSimpleName() + " failed to deserialize \"" + serializedForm + "\"", jsonException);
		}
		// Reached when the named class is neither a request nor a response type.
		throw new ModelSerializationException(
				DefaultJavaObjectsToJSONDeserializer.class.getSimpleName() + " doesn't support Java-object types other than sub-types of " + ModelAPIRequest.class.getSimpleName() + " and " + ModelAPIResponse.class.getSimpleName() + "."
				);
	}
}
