/*
 * Base for serializers bound to a single EObject, which is fixed and null-checked at construction.
 * getFeatureSerializer is final, so every feature lookup passes the null and membership checks
 * before the subclass hook runs, and the hook can assume a non-null feature of the object's
 * EClass.
 */
package de.syrazo.utilities.modelserialization.ecore;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class AbstractEObjectSerializer<SerializedType> implements EObjectSerializer<SerializedType> {
    protected final EObject eObject;
    
    protected AbstractEObjectSerializer(final EObject serializedEObject) {
        if (serializedEObject == null) {
            throw new IllegalArgumentException("serializedEObject argument must not be null");
        }
        this.eObject = serializedEObject;
    }
    
    @Override
    public final EStructuralFeatureValueSerializer<SerializedType> getFeatureSerializer(final EStructuralFeature feature) {
        if (feature == null) {
            throw new IllegalArgumentException("feature argument must not be null");
        }
        // getEAllStructuralFeatures also includes inherited features, so a feature declared on a
        // supertype passes this check; a feature from any other EClass is rejected with
        // IllegalArgumentException.
        if (!this.eObject.eClass().getEAllStructuralFeatures().contains(feature)) {
            throw new IllegalArgumentException("feature '" + feature + "' is not a valid feature of serialized EObject's EClass '" + this.eObject.eClass().getName() + "'");
        }
        return getFeatureSerializerHook(feature);
    }
    
    /**
     * Hook to be implemented by subclasses - returns serializer for the given feature.
     * 
     * @param feature the EStructuralFeature whose serializer is requested
     * @return feature serializer
     */
    protected abstract EStructuralFeatureValueSerializer<SerializedType> getFeatureSerializerHook(EStructuralFeature feature); 
}
