package de.syrazo.utilities.modelserialization.ecore;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;

/**
 * Caching model serialiser to a stringified target.
 * 
 * For serialising model elements, one {@link EcoreModelSerializationContentAdapter} is attached to the root element in
 * the dependency tree, created in {@link #createRootCachingAdapter(EObject)} with a serialiser from the
 * {@link EcoreModelSerializerFactory}.
 *
 * @param <ModelType> the input dependency tree root's model type
 */
public class EcoreToStringifiedSerializer<ModelType> extends AbstractEcoreToContentSerializer<ModelType, String> {
	
	/**
	 * Create a new instance of a {@link EcoreToStringifiedSerializer} with the provided {@link EcoreModelSerializerFactory}
	 * creating the delegate {@link EcoreModelSerializer}s.
	 *
	 * @param ecoreModelSerializerFactory the factory creating the delegate serialisers
	 */
	public EcoreToStringifiedSerializer(final EcoreModelSerializerFactory<String> ecoreModelSerializerFactory) {
		super(ecoreModelSerializerFactory);
	}
	
	@Override
	protected EcoreModelSerializationAdapter<String> createRootCachingAdapter(final EObject rootModelElement) {
		// Fails early with NullPointerException before the factory is called.
		Validate.notNull(rootModelElement, "rootModelElement");
		// A fresh serializer is created per root; child adapters then share it through the parent
		// constructor.
		return new EcoreModelSerializationContentAdapter<>(this.getEcoreModelSerializerFactory().createSerializer(rootModelElement),
				rootModelElement);
	}
	
}
