/*
 * Turns JSON text into an EMF model through JSONEcoreConverter.fromJSON and returns it cast to
 * ModelType. A JSONException is rethrown as a ModelSerializationException whose message includes
 * the input text.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.utilities.modelserialization.AbstractModelToContentDeserializer;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONEcoreConverter;

import org.eclipse.emf.ecore.EObject;
import org.json.JSONException;

/**
 * Deserializes EMF models from JSON.
 *
 * @param <ModelType> the root model type to deserialize. Must at least be extending {@link org.eclipse.emf.ecore.EObject}.
 */
public class DefaultEcoreToJSONDeserializer<ModelType> extends AbstractModelToContentDeserializer<ModelType, String> {

    public DefaultEcoreToJSONDeserializer() {
        super("application/json");
    }

    @Override
    @SuppressWarnings("unchecked")
    public ModelType deserialize(String serializedForm) throws ModelSerializationException {
        try {
            EObject deserializedModel = JSONEcoreConverter.fromJSON(serializedForm);
            // This cast is unchecked because of erasure, so a root of the wrong type is not caught
            // here; it fails later, where the caller uses the result as ModelType.
            return (ModelType) deserializedModel;
        } catch (JSONException e) {
            throw new ModelSerializationException("failed to deserialize '" + serializedForm + "'", e);
        }
    }
}
