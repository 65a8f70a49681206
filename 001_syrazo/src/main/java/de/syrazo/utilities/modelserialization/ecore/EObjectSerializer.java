package de.syrazo.utilities.modelserialization.ecore;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Serializer for a whole EObject, giving access to per-feature serializers.
 */
public interface EObjectSerializer<SerializedType> extends EcoreElementSerializer<SerializedType> {
    /**
     * Returns serializer for the given feature.
     * 
     * @param feature the EStructuralFeature whose serializer is requested
     * @return feature serializer
     */
    EStructuralFeatureValueSerializer<SerializedType> getFeatureSerializer(EStructuralFeature feature); 
}
