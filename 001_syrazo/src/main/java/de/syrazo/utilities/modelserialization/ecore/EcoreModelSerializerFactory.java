package de.syrazo.utilities.modelserialization.ecore;

import de.syrazo.utilities.modelserialization.ModelToContentTypeAware;

import org.eclipse.emf.ecore.EObject;

/**
 * Implementations of this interface provide adapted instances of {@link EcoreModelSerializer} that are aware of
 * different context types of the serialised data.
 *
 * @param <SerializedType> the context type of the serialised output
 */
public interface EcoreModelSerializerFactory<SerializedType> extends ModelToContentTypeAware {

	/**
	 * This method is used to test if a serializer factory can be used to create suitable serialisers for a return
	 * type.
	 *
	 * @return the class of the serialised object type, that is returned by the serialiser factory
	 */
	Class<?> getSerializedType();

	/**
	 * Creates a model serialiser with the given model element argument as dependency tree-root.
	 *
	 * @param rootObject the root of the model elements dependency tree
	 * @return the new {@link EcoreModelSerializer}
	 */
	EcoreModelSerializer<SerializedType> createSerializer(final EObject rootObject);
}
