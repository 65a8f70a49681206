package de.syrazo.utilities.modelserialization.ecore;

import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for operations on the EMF EObject hierarchy based on the Ecore language.
 */
public final class EcoreModelUtils {

	/**
	 * Interface for creating new Adapter instances, serving a Notifier.
	 *
	 * @param <SerializedType> the content type the resulting serialization adapter serializes to
	 */
	public interface AdapterFactory<SerializedType> {

		/**
		 * Creates a new instance of an {@link EcoreModelSerializationAdapter} for the given notifier.
		 *
		 * @param notifier the notifier instance to serve
		 * @return the created instance
		 */
		EcoreModelSerializationAdapter<SerializedType> getNewInstance(Notifier notifier);
	}

	/**
	 * Internal logging facility.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(EcoreModelUtils.class);

	/**
	 * Property key for property map generation. Denotes the unique hash code.
	 */
	@Nonnull
	public static final String PROPERTY_KEY_HASH_CODE = "hashCode";

	/**
	 * Property key for property map generation. Denotes the EPackage URI.
	 */
	@Nonnull
	public static final String PROPERTY_KEY_EPACKAGE = "ePackageURI";

	/**
	 * Property key for property map generation. Denotes the class ID (e.g. "OpAnd@4711").
	 */
	@Nonnull
	public static final String PROPERTY_KEY_CLASS = "class";

	/**
	 * Pseudo-{@link EAttribute} for obtaining the serialized output of an {@link EObject}'s
	 * {@link EObject#hashCode()}.
	 */
	@Nonnull
	public static final EAttribute PSEUDO_HASHCODE_FEATURE = createPseudoHashCodeAttribute();

	/**
	 * hide constructor.
	 */
	private EcoreModelUtils() {
		// Throwing also blocks instantiation through reflection.
		throw new UnsupportedOperationException("Utility class");
	}

	/**
	 * Generates a String representation of an {@link EObject} for logging. The represenation contains a simple name
	 * and the object's {@link System#identityHashCode(Object) identity hash code}.
	 *
	 * @param modelElement the element, whose name should be obtained
	 * @return the simple name of and ID for the passed {@link EObject}
	 */
	public static String toSimpleNameWithId(final EObject modelElement) {
		// A null element gives the text "null", so logging calls need no null checks.
		if (modelElement == null) {
			return "null";
		}
		// Example output "OpAnd@4711": EClass name plus the identity hash, which stays stable even
		// if equals or hashCode are overridden.
		return String.format("%s@%s", modelElement.eClass()
				.getName(), System.identityHashCode(modelElement));
	}

	/**
	 * Generates a pseudo {@link EAttribute} for getting an output-serializer for querying an {@link EObject}'s
	 * {@link EObject#hashCode()
	 * hash code}.
	 *
	 * @return pseudo {@link EAttribute} with the name of {@link #PROPERTY_KEY_HASH_CODE}
	 */
	@Nonnull
	public static EAttribute createPseudoHashCodeAttribute() {
		// A standalone attribute not attached to any EClass; it only serves as a unique map key
		// and dirty flag.
		final EAttribute hashcodeAttribute = EcoreFactory.eINSTANCE.createEAttribute();
		hashcodeAttribute.setName(PROPERTY_KEY_HASH_CODE);
		return hashcodeAttribute;
	}

	/**
	 * Adds a new {@link EcoreModelSerializationAdapter} to the given {@code adaptersOfModelElement} as first in the
	 * notification chain.
	 *
	 * @param adaptersOfModelElement the model element's adapter list, where the new adapter should be added
	 * @param newAdapter the adapter, to add to the list
	 * @throws NullPointerException is some arguments are null
	 */
	public static <SerializedType> void addAdapterAsFirstInNotificationChain(
			final List<Adapter> adaptersOfModelElement, final EcoreModelSerializationAdapter<SerializedType> newAdapter) {
		Validate.notNull(adaptersOfModelElement, "adaptersOfModelElement must not be null");
		Validate.notNull(newAdapter, "newAdapter must not be null");
		// Index 0 puts the adapter ahead of existing adapters in EMF's notification order.
		adaptersOfModelElement.add(0, newAdapter);
	}

	/**
	 * Searches for a suitable {@link EcoreModelSerializationAdapter} in the given {@link EList} of Ecore {@link Adapter}
	 * by its serialized type, content type identifier and eventually model serializer parameter.
	 *
	 * @param eAdapters an iterable collection of Ecore adapter instances to search for the EcoreModelSerializationAdapter
	 * @param serializedType the "Type" argument the {@link EcoreModelSerializationAdapter} has to fulfill, not {@code null}
	 * @param contentTypeIdentifier the contentTypeIdentifier argument the {@link EcoreModelSerializationAdapter} has to fulfill, not {@code null}
	 * @param ecoreModelSerializer the model serializer the {@link EcoreModelSerializationAdapter} has to collaborate with, if {@code null} the parameter is ignored
	 * @return the first {@link EcoreModelSerializationAdapter} instance that matches the passed parameters, or {@code null}
	 */
	@SuppressWarnings("unchecked")
	public static <SerializedType> EcoreModelSerializationAdapter<SerializedType> searchSerializationAdapter(
			final Iterable<Adapter> eAdapters, final Class<?> serializedType, final String contentTypeIdentifier,
			final EcoreModelSerializer<SerializedType> ecoreModelSerializer) {
		// The serializer argument is not checked, because null means "any serializer".
		Validate.notNull(eAdapters, "eAdapters must not be null");
		Validate.notNull(serializedType, "serializedType must not be null");
		Validate.notNull(contentTypeIdentifier, "contentTypeIdentifier must not be null");

		for (final Adapter adapter : eAdapters) {
			/*
			 * The cast is safe because the accepting adapter matches the requested serialized type
			 */
			if (adapter instanceof EcoreModelSerializationAdapter<?>) {
				final EcoreModelSerializationAdapter<?> cachingAdapter = (EcoreModelSerializationAdapter<?>) adapter;
				// Returns the first match in list order; since new adapters go to index 0, the
				// newest matching adapter wins.
				if (cachingAdapter.accepts(serializedType, contentTypeIdentifier, ecoreModelSerializer)) {
					LOGGER.trace("Found EcoreModelSerializationAdapter '{}' in passed adapters '{}'", cachingAdapter,
							eAdapters);
					// Unchecked cast; it depends on adapters with an equal serialized type using
					// the same type parameter.
					return (EcoreModelSerializationAdapter<SerializedType>) cachingAdapter;
				}
			}
		}
		LOGGER.trace("Unable to find EcoreModelSerializationAdapter in passed adapters: '{}'", eAdapters);
		return null;
	}
}
