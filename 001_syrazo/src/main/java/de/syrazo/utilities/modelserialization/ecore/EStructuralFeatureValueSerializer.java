/*
 * Serializes the value a feature holds; getFeature names that feature.
 */
package de.syrazo.utilities.modelserialization.ecore;

import org.eclipse.emf.ecore.EStructuralFeature;

public interface EStructuralFeatureValueSerializer<SerializedType> extends EcoreElementSerializer<SerializedType> {

    EStructuralFeature getFeature();

}
