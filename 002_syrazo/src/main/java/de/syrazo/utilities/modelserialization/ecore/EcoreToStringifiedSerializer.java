package de.syrazo.utilities.modelserialization.ecore;

import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

/**
 * Serializer that produces a String form of ecore models, using an
 * {@link EcoreModelSerializationContentAdapter} on the root model element.
 *
 * @param <ModelType>
 *          the type of the original emf model
 */
public class EcoreToStringifiedSerializer<ModelType> extends
AbstractEcoreToContentSerializer<ModelType, String> {

  /**
   * Constructs the {@link EcoreToStringifiedSerializer}.
   *
   * @param ecoreModelSerializerFactory
   *          the internal {@link EcoreModelSerializerFactory} to be used by this instance.
   */
  public EcoreToStringifiedSerializer(
      final EcoreModelSerializerFactory<String> ecoreModelSerializerFactory) {
    super(ecoreModelSerializerFactory);
  }

  @Override
  protected EcoreModelSerializationAdapter<String> createRootCachingAdapter(
      final EObject rootModelElement) {
    // The root adapter gets a fresh serializer from the factory. Every adapter it later attaches
    // to contained elements reuses that same serializer.
    Objects.requireNonNull(rootModelElement, "rootModelElement");
    return new EcoreModelSerializationContentAdapter<>(getEcoreModelSerializerFactory()
        .createSerializer(rootModelElement), rootModelElement);
  }
}
