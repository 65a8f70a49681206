/*
 * Builds a caching JSON serializer for a whole EObject tree rooted at the given element and finds
 * the per-object serializer for any element inside it. getSerializer first collects the
 * containment path from the root down to the element. Starting at the root serializer, it then
 * asks the current serializer, for each path element, for the serializer of that element's
 * containing feature and descends through it with getElementSerializer. Only the single- and
 * many-valued containment serializers can be descended; any other serializer type on the path
 * raises an IllegalStateException.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.utilities.cachingparts.DefaultGroupPartFactory;
import de.syrazo.utilities.modelserialization.ecore.AbstractEcoreModelSerializer;
import de.syrazo.utilities.modelserialization.ecore.EObjectSerializer;
import de.syrazo.utilities.modelserialization.ecore.EStructuralFeatureValueSerializer;
import de.syrazo.utilities.modelserialization.ecore.EcoreModelUtils;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Model serializer that uses the caching serializers.
 */
final class CachingEcoreToJSONModelSerializer extends AbstractEcoreModelSerializer<String> {

	///////////////////////////////////////////////////////////////////////////
	// Instance Fields
	///////////////////////////////////////////////////////////////////////////

	private final EObject root;
	/**
	 * Serializer for root over a fresh root group part; every lookup in getSerializer starts here.
	 */
	private final CachingEObjectToJSONSerializer rootSerializer;

	///////////////////////////////////////////////////////////////////////////
	// Construction
	///////////////////////////////////////////////////////////////////////////

	public CachingEcoreToJSONModelSerializer(final EObject rootElement) {
		// Passes the media type and the String result type to the base class.
		super("application/json", String.class);
		this.root = Objects.requireNonNull(rootElement, "argument rootElement must not be null");
		this.rootSerializer = new CachingEObjectToJSONSerializer(rootElement, DefaultGroupPartFactory.<String>createRoot());
	}

	///////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////

	@Override
	public EObjectSerializer<String> getSerializer(final EObject containedModelElement) {
		// If the element is root itself the path is empty, and this root serializer is returned
		// unchanged.
		EObjectSerializer<String> pathElementSerializer = (rootSerializer);
		Iterable<EObject> pathFromRootToModelElement = getContainmentPathFromRootToModelElement(containedModelElement);

		for (EObject pathElement : pathFromRootToModelElement) {
			// Each step uses the feature through which pathElement is held by its container, which
			// is the object the current serializer handles.
			EStructuralFeature containingFeature = pathElement.eContainingFeature();
			EStructuralFeatureValueSerializer<String> featureSerializer = pathElementSerializer.getFeatureSerializer(containingFeature);

			if (featureSerializer instanceof CachingContainmentEReferenceOfSingleValueToJSONSerializer) {
				pathElementSerializer = ((CachingContainmentEReferenceOfSingleValueToJSONSerializer) featureSerializer).getElementSerializer(pathElement);
			}
			else if (featureSerializer instanceof CachingContainmentEReferenceOfManyValuesToJSONSerializer) {
				pathElementSerializer = ((CachingContainmentEReferenceOfManyValuesToJSONSerializer) featureSerializer).getElementSerializer(pathElement);
			}
			else {
				throw new IllegalStateException(MessageFormat.format("Failed to retrieve serializer for contained model element value ''{0}''. "
						+ "Encountered unexpected type of serializer in the EObject containment serializer path: {1}",
						EcoreModelUtils.toSimpleNameWithId(containedModelElement),
						featureSerializer));
			}
		}
		return pathElementSerializer;
	}

	private Iterable<EObject> getContainmentPathFromRootToModelElement(final EObject modelElement) {
		Objects.requireNonNull(modelElement, "argument modelElement must not be null");

		final LinkedList<EObject> path = new LinkedList<>();
		EObject currentPathElement = modelElement;

		// Example: root R contains A, and A contains B; for B the loop adds B, then A, and stops
		// at R, giving [A, B] because addFirst yields root-to-element order. Root is compared by
		// identity.
		while (currentPathElement != root) {
			// Reaching null means the chain of containers ended without passing root, so the
			// element lies outside this tree.
			if (currentPathElement == null) {
				throw new IllegalArgumentException(MessageFormat.format("Element ''{0}''"
						+ "not contained in the root element serialized in serializer", EcoreModelUtils.toSimpleNameWithId(modelElement)));
			}
			path.addFirst(currentPathElement);
			currentPathElement = currentPathElement.eContainer();
		}
		return path;
	}
}
