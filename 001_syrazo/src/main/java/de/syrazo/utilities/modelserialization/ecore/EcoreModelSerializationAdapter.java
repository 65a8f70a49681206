package de.syrazo.utilities.modelserialization.ecore;

import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.ModelToContentTypeAware;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An adapter intended to be installed on any object contained in an Ecore object model to allow for the object
 * to be serialized.
 * 
 * @param <SerializedType>	Type of serialized model
 */
public interface EcoreModelSerializationAdapter<SerializedType> extends Adapter, ModelToContentTypeAware {

	/**
	 * @return the target EObject
	 */
	EObject getModelElement();

	/**
	 * @return the serializer with which the target EObject should be serialized
	 */
	EcoreModelSerializer<SerializedType> getEcoreModelSerializer();

	/**
	 * @return the serialized type
	 */
	Class<?> getSerializedType();

	/**
	 * Null for a root adapter; the root lookup in AbstractEcoreToContentSerializer asserts this.
	 */
	EcoreModelSerializationAdapter<SerializedType> getParent();

	/**
	 * Test whether this adapter can be used for serialization with the given type, content-type identifier and parent serializer.
	 * 
	 * @param serializedType the supported serialization
	 * @param contentTypeIdentifier the content-type identifier
	 * @param parentSerializer the parent serializer, or null for a root adapter
	 * @return true, if the given parameters match this adapter
	 */
	boolean accepts(final Class<?> serializedType, final String contentTypeIdentifier, final EcoreModelSerializer<?> parentSerializer);

	/**
	 * Serializes the target EObject with contained contents. 
	 * @return the serialized Ecore model
	 * @throws ModelSerializationException if serialization fails
	 */
	SerializedType serializeTarget() throws ModelSerializationException;

	/**
	 * Records that the given feature changed so its serialized form can be refreshed on a later
	 * dirty check.
	 */
	void markDirty(EStructuralFeature dirtyFeature);

	/**
	 * Returns the number of features (recursively - the whole subtree commencing with target is inspected) where changes did occur.
	 * @return the number of changed features (or recursively contained elements and its features)
	 */
	int checkDirtyElements() throws ModelSerializationException;

	/**
	 * Like checkDirtyElements but limited to one containment reference and the elements it
	 * contains; returns the count of changes found.
	 */
	int checkDirtyContainmentFeature(EReference feature) throws ModelSerializationException;

}
