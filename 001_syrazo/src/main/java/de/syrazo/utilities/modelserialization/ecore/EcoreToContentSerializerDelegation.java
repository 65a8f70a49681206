package de.syrazo.utilities.modelserialization.ecore;

import de.syrazo.utilities.modelserialization.AbstractSerializerDelegation;
import de.syrazo.utilities.modelserialization.Serializer;

import org.eclipse.emf.ecore.EObject;

/**
 * Serialiser delegation that passes {@link Serializer#serialize(Object)} requests to the decorated serialiser, if the passed model is
 * an instance of {@link EObject}.
 * <p>
 * {@link #accepts(Object, Class)} accepts every model that is an instance of {@link EObject}.
 * </p>
 */
public class EcoreToContentSerializerDelegation<ModelType, SerializedType> extends AbstractSerializerDelegation<ModelType, SerializedType> {
	
	/**
	 * Construct a new instance for the provided {@link Serializer}.
	 *
	 * @param decoratedSerializer the {@link Serializer} to wrap
	 */
	public EcoreToContentSerializerDelegation(final Serializer<ModelType, SerializedType> decoratedSerializer) {
		super(decoratedSerializer);
	}
	
	@Override
	public boolean accepts(final Object model, final Class<?> declaredType) {
		// The declared type is ignored; only the runtime class of the model decides.
		return model instanceof EObject;
	}
	
}
