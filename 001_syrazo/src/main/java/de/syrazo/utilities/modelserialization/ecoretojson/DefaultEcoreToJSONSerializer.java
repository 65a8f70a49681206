/*
 * Converts a model to JSON text by casting it to EObject, wrapping it with
 * JSONEcoreConverter.toWrappedJSON and returning its string form. A JSONException becomes a
 * ModelSerializationException; a model that is not an EObject fails the cast with a
 * ClassCastException instead.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.utilities.modelserialization.AbstractModelToContentSerializer;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONEcoreConverter;

import org.eclipse.emf.ecore.EObject;
import org.json.JSONException;

public class DefaultEcoreToJSONSerializer<ModelType> extends AbstractModelToContentSerializer<ModelType, String> {

    public DefaultEcoreToJSONSerializer() {
        super("application/json");
    }

    @Override
    public String serialize(ModelType model) throws ModelSerializationException {
        try {
            return JSONEcoreConverter.toWrappedJSON((EObject) model).toString();
        } catch (JSONException e) {
            throw new ModelSerializationException("failed to serialize " + model, e);
        }
    }

}
