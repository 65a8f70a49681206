package de.syrazo.utilities.modelserialization.ecore;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collection of various static utility methods to be used with
 * {@link EcoreModelSerializationAdapter}, {@link EcoreModelSerializer} and
 * related classes.
 *
 */
public final class EcoreModelUtils {
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(EcoreModelUtils.class);

  /**
   * Property key for the serialized model's hashCode value.
   *
   * @see #createPseudoHashCodeAttribute()
   */
  @Nonnull
  public static final String PROPERTY_KEY_HASH_CODE = "hashCode";

  /**
   * This property identifies the package (ePackageURI) property required for
   * later
   * recreation of the model.
   */
  @Nonnull
  public static final String PROPERTY_KEY_EPACKAGE = "ePackageURI";

  /**
   * This property is intended to mark the modelClass for
   * de-serialization.
   */
  @Nonnull
  public static final String PROPERTY_KEY_CLASS = "class";

  /** pseudo {@link EAttribute} for the hashCode property */
  @Nonnull
  public static final EAttribute PSEUDO_HASHCODE_FEATURE = createPseudoHashCodeAttribute();


  private EcoreModelUtils() {
    throw new UnsupportedOperationException("Utility class");
  }

  /**
   * Adds the cachingAdapter to the beginning of eAdapters, so it is ensured
   * that the adapter will be executed first.
   * @param adaptersOfModelElement
   *          List of EAdapters to which the new adapter will be added.
   * @param newAdapter
   *          is the new cachingAdapter which will be added to the
   *          eAdapters without any additional checks.
   * @param <SerializedType>
   *          Type of the serialized model
   */
  public static <SerializedType> void addAdapterAsFirstInNotificationChain(
      final List<Adapter> adaptersOfModelElement,
      final EcoreModelSerializationAdapter<SerializedType> newAdapter) {
    Objects.requireNonNull(adaptersOfModelElement, "adaptersOfModelElement must not be null");
    Objects.requireNonNull(newAdapter, "newAdapter must not be null");
    // Index 0 puts the new adapter ahead of every existing adapter, so it receives notifications
    // first. There is no check for duplicates.
    adaptersOfModelElement.add(0, newAdapter);
  }

  /**
   * Creates a new {@link EAttribute} named {@link #PROPERTY_KEY_HASH_CODE}.
   *
   * @return a new pseudo hash code {@link EAttribute}
   */
  @Nonnull
  public static EAttribute createPseudoHashCodeAttribute() {
    // A freestanding attribute that belongs to no EClass. It is only used as a map key, and it
    // works as one because EMF objects compare by identity, so every call creates a distinct key.
    final EAttribute hashcodeAttribute = EcoreFactory.eINSTANCE.createEAttribute();
    hashcodeAttribute.setName(PROPERTY_KEY_HASH_CODE);
    return hashcodeAttribute;
  }

  /**
   * Searches in Iterable for a {@link EcoreModelSerializationAdapter} that can be used
   * to serialize. See {@link EcoreModelSerializationAdapter#accepts} for the matching
   * criteria.
   *
   * @param eAdapters
   *          adapters which will be searched
   * @param <SerializedType>
   *          Type of the serialized model the adapter uses
   * @return the first matching {@link EcoreModelSerializationAdapter} or <tt>null</tt> if no
   *         matching {@link EcoreModelSerializationAdapter} has been found.
   */
  public static <SerializedType> EcoreModelSerializationAdapter<SerializedType> searchSerializationAdapter(
      final Iterable<Adapter> eAdapters, final Class<?> serializedType,
      final String contentTypeIdentifier, final EcoreModelSerializer<SerializedType> ecoreModelSerializer) {
    Objects.requireNonNull(eAdapters, "eAdapters must not be null");
    Objects.requireNonNull(serializedType, "serializedType must not be null");
    Objects.requireNonNull(contentTypeIdentifier, "contentTypeIdentifier must not be null");

    for (final Adapter adapter : eAdapters) {
      // Non-serialization adapters on the same element are skipped.
      if (adapter instanceof EcoreModelSerializationAdapter) {
        final EcoreModelSerializationAdapter<?> cachingAdapter = (EcoreModelSerializationAdapter<?>) adapter;
        if (cachingAdapter.accepts(serializedType, contentTypeIdentifier, ecoreModelSerializer)) {
          LOGGER.trace("Found EcoreModelSerializationAdapter '{}' in passed adapters '{}'",
              cachingAdapter, eAdapters);
          // The cast is not checked at runtime. It relies on accepts() having compared the
          // serialized type, the content type and the serializer.
          @SuppressWarnings("unchecked")
          // the adapter accepted the serialized type, content type and serializer
          final EcoreModelSerializationAdapter<SerializedType> castedAdapter = (EcoreModelSerializationAdapter<SerializedType>) cachingAdapter;
          return castedAdapter;
        }
      }
    }
    LOGGER.trace("Unable to find EcoreModelSerializationAdapter in passed adapters: '{}'", eAdapters);
    // A null return tells callers to create and attach a new adapter.
    return null;
  }

  /**
   * Returns a simple string representation of the given EObject containing its simple name
   * with its identity hash code.
   * @param modelElement
   *          that should be represented in a string.
   * @return a simple string representation of the modelElement.
   *         If modelElement has a eClass with the name "Foo" and an identity hash
   *         code of 42 it returns "Foo@42".
   */
  public static String toSimpleNameWithId(final EObject modelElement) {
    // Accepts null so it can be used in log and toString calls without a guard.
    if (modelElement == null) {
      return "null";
    } else {
      return String.format("%s@%s", modelElement.eClass().getName(),
          System.identityHashCode(modelElement));
    }
  }

  /**
   * Constructs new instances of one implementation class of
   * {@link EcoreModelSerializationAdapter}.
   *
   * @see EcoreModelSerializationAdapter
   * @param <SerializedType>
   *          Serialized type used by the {@link EcoreModelSerializer}
   */
  public static interface AdapterFactory<SerializedType> {
    /**
     * Creates a new adapter for the given notifier.
     * @param eInstance
     *          for which the new adapter shall be created
     * @return A new instance of an implementation of {@link EcoreModelSerializationAdapter}
     */
    EcoreModelSerializationAdapter<SerializedType> getNewInstance(final Notifier eInstance);
  }
}
