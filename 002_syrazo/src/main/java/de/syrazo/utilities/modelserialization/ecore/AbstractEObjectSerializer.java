package de.syrazo.utilities.modelserialization.ecore;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Base class for serializers of EObjects. Implementers have to implement
 * {@link #getFeatureSerializerHook(EStructuralFeature)}.
 *
 * @param <SerializedType>
 *        The type to which a model is serialized
 */
public abstract class AbstractEObjectSerializer<SerializedType> implements
		EObjectSerializer<SerializedType> {

	@Nonnull
	protected final EObject eObject;

	/**
	 * Create serialized EObject based on a given EObject.
	 * 
	 * @param serializedEObject
	 *        The EObject to serialize
	 */
	protected AbstractEObjectSerializer(@Nonnull EObject serializedEObject) {
		this.eObject = Objects.requireNonNull(serializedEObject,
				"'serializedEObject' must not be null");
	}

	/**
	 * Final so the feature membership check cannot be bypassed by subclasses.
	 */
	@Override
	public final EStructuralFeatureValueSerializer<SerializedType> getFeatureSerializer(
			@Nonnull EStructuralFeature feature) {
		Objects.requireNonNull(feature, "'feature' must not be null");
		// Uses all features of the EClass, including inherited ones, so features from supertypes
		// are accepted.
		if (!eObject.eClass().getEAllStructuralFeatures().contains(feature)) {
			throw new IllegalArgumentException("feature '" + feature
					+ "' is not a valid feature of serialized EObject's EClass '"
					+ eObject.eClass().getName() + "'");
		}

		return getFeatureSerializerHook(feature);
	}

	/**
	 * Only called with a non-null feature that belongs to the serialized object's EClass.
	 */
	protected abstract EStructuralFeatureValueSerializer<SerializedType> getFeatureSerializerHook(
			EStructuralFeature feature);

}
