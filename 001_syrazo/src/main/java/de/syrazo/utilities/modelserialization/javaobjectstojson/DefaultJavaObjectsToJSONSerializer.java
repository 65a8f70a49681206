/*
 * Serializes any non-null model to a JSON string by letting JSONConverter build a wrapped JSON
 * object and rendering it with toString. JSON errors are rethrown as ModelSerializationException
 * naming the model's runtime class.
 */
package de.syrazo.utilities.modelserialization.javaobjectstojson;

import de.syrazo.utilities.modelserialization.AbstractModelToContentSerializer;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.javaobjectstojson.internal.JSONConverter;

import org.json.JSONException;

public class DefaultJavaObjectsToJSONSerializer<ModelType> extends
        AbstractModelToContentSerializer<ModelType, String> {

    public DefaultJavaObjectsToJSONSerializer() {
        super("application/json");
    }

    @Override
    public String serialize(ModelType model) throws ModelSerializationException {
        // Null is refused up front so the error message below can always call model.getClass().
        if (model == null) {
            throw new IllegalArgumentException(
                    "Argument \"model\" must not be null");
        }

        try {
            return JSONConverter.getWrappedJSONFromObject(model).toString();
        } catch (JSONException jsonException) {
            throw new ModelSerializationException(JSONConverter.class
                    .getSimpleName() + " failed to serialize " + model.getClass(),
                    jsonException);
        }
    }

}
