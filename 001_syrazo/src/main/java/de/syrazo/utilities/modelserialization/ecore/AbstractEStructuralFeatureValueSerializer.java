/*
 * Base for serializers of one structural feature of one EObject; the constructor rejects null
 * arguments, so subclasses can use both protected fields without checks. The ESF parameter lets
 * subclasses narrow the feature type, for example to EReference, and getFeature returns it with
 * that narrowed type.
 */
package de.syrazo.utilities.modelserialization.ecore;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class AbstractEStructuralFeatureValueSerializer<SerializedType, ESF extends EStructuralFeature> implements EStructuralFeatureValueSerializer<SerializedType> {
    protected final EObject eObject;
    protected final ESF feature;
    
    protected AbstractEStructuralFeatureValueSerializer(final ESF serializedFeature, final EObject eObjectWithFeature) {
        if (serializedFeature == null) {
            throw new IllegalArgumentException("serializedFeature argument must not be null");
        }
        if (eObjectWithFeature == null) {
            throw new IllegalArgumentException("eObjectWithFeature argument must not be null");
        }
        this.eObject = eObjectWithFeature;
        this.feature = serializedFeature;
    }
    
    @Override
    public final ESF getFeature() {
        return this.feature;
    }
}
