/*
 * Turns a JSON string back into a model API request or response. It parses the text, reads the
 * "class" property and resolves that name inside the package of ModelAPICommunicationObject. It
 * then hands the whole original string to JSONConverter for the matching kind. Null input is
 * rejected with IllegalArgumentException before parsing, and every later failure is rethrown as
 * ModelSerializationException with its cause.
 */
package de.syrazo.utilities.modelserialization.javaobjectstojson;

import de.syrazo.runtime.service.bus.request.ModelAPICommunicationObject;
import de.syrazo.runtime.service.bus.request.ModelAPIRequest;
import de.syrazo.runtime.service.bus.request.ModelAPIResponse;
import de.syrazo.utilities.modelserialization.AbstractModelToContentDeserializer;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.javaobjectstojson.internal.JSONConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultJavaObjectsToJSONDeserializer<ModelType> extends
        AbstractModelToContentDeserializer<ModelType, String> {

    /**
     * Prefix for the class lookup: a "class" value of "X" becomes this package name plus ".X", so
     * only simple names of types in that package resolve.
     */
    private final static String META_API_PACKAGE_NAME = ModelAPICommunicationObject.class
            .getPackage().getName();

    public DefaultJavaObjectsToJSONDeserializer() {
        super("application/json");
    }

    @Override
    public ModelType deserialize(String serializedForm)
            throws ModelSerializationException {
        if (serializedForm == null) {
            throw new IllegalArgumentException(
                    "Argument \"serializedForm\" must not be null");
        }

        JSONObject jsonObject;
        try {
            // Parsed only to read the type tag; JSONConverter later receives serializedForm itself
            // rather than this object.
            jsonObject = new JSONObject(serializedForm);
        } catch (JSONException jsonException) {
            throw new ModelSerializationException(
                    "Value of \"serializedForm\" cannot be parsed to a "
                            + JSONObject.class.getSimpleName(), jsonException);
        }

        String classname;
        try {
            classname = jsonObject.getString("class");
        } catch (JSONException jsonException) {
            throw new ModelSerializationException(
                    "JSON-object in \"serializedForm\" has no class-property",
                    jsonException);
        }

        Class<?> instanceType;
        try {
            // Any existing class of that package gets past this step; the assignability checks
            // below decide whether it is supported.
            instanceType = Class.forName(META_API_PACKAGE_NAME + "."
                    + classname);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new ModelSerializationException("Non-existing class "
                    + classname + " used in serialized form",
                    classNotFoundException);
        }

        try {
            // Request types are tested first, so a class that is a subtype of both ModelAPIRequest
            // and ModelAPIResponse is read as a request.
            if (ModelAPIRequest.class.isAssignableFrom(instanceType)) {
                return (ModelType) JSONConverter
                        .getModelAPIRequest(serializedForm);
            } else if (ModelAPIResponse.class.isAssignableFrom(instanceType)) {
                return (ModelType) JSONConverter
                        .getModelAPIResponse(serializedForm);
            }
        } catch (JSONException jsonException) {
            throw new ModelSerializationException(JSONConverter.class
                    .getSimpleName() + " failed to deserialize \""
                    + serializedForm + "\"", jsonException);
        }

        // Reached when the class exists in the package but is neither a ModelAPIRequest nor a
        // ModelAPIResponse subtype.
        throw new ModelSerializationException(
                DefaultJavaObjectsToJSONDeserializer.class.getSimpleName()
                        + " doesn't support Java-object types other than sub-types of "
                        + ModelAPIRequest.class.getSimpleName() + " and "
                        + ModelAPIResponse.class.getSimpleName() + ".");
    }

}
