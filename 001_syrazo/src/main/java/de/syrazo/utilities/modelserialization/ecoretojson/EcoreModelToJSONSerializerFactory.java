/*
 * Advertises JSON text as the serialized form and creates a CachingEcoreToJSONModelSerializer for
 * each requested root.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.utilities.modelserialization.ecore.EcoreModelSerializer;
import de.syrazo.utilities.modelserialization.ecore.EcoreModelSerializerFactory;

import org.eclipse.emf.ecore.EObject;

public class EcoreModelToJSONSerializerFactory implements EcoreModelSerializerFactory<String> {

    @Override
    public String getContentTypeIdentifier() {
        return "application/json";
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    @Override
    public EcoreModelSerializer<String> createSerializer(EObject root) {
        // Each call builds a new serializer with its own root serializer and caching parts, so
        // separate roots do not share state.
        return new CachingEcoreToJSONModelSerializer(root);
    }
}
