package de.syrazo.utilities.modelserialization.ecore;

import de.syrazo.utilities.modelserialization.ModelToContentTypeAware;

import org.eclipse.emf.ecore.EObject;

/**
 * Implementation of this interface provide serialised contents of {@link EObject}s.
 * <p>
 * This interface facilitates the usage of an adapted instance of an {@link EObjectSerializer} that is aware of
 * different context types of the serialised data. Context information is obtained by implementing
 * {@link ModelToContentTypeAware}.
 * </p>
 *
 * @param <SerializedType> the context type of the serialised output
 * @see EObjectSerializer
 */
public interface EcoreModelSerializer<SerializedType> extends ModelToContentTypeAware {

	/**
	 * This method is used to test if a serialiser can be used for a requested content type and a returned object is
	 * expected.
	 *
	 * @return the class of the serialised object type, that is returned by the model serialiser
	 */
	Class<?> getSerializedType();

	/**
	 * Returns a model serialiser for the given {@code rootObject}.
	 * <p>
	 * It is up to the implementation if the serialised output contains all dependencies or only the root object's
	 * dependencies.
	 * </p>
	 *
	 * @param rootObject the serialiser's model dependency tree-root
	 * @return the new {@link EObjectSerializer}
	 */
	EObjectSerializer<SerializedType> getSerializer(final EObject rootObject);
}
