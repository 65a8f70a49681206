/*
 * Serializes a whole EMF model, rooted at one EObject, to JSON and finds the cached serializer for
 * any element contained beneath that root. The constructor builds one root serializer on a fresh
 * root group part, and every later lookup starts from it. getSerializer walks the containment path
 * from the root down to the requested element, asking each level's containment reference
 * serializer for the child serializer. The path is found by climbing eContainer links until the
 * root is met, so only elements inside this root can be resolved.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.utilities.cachingparts.DefaultGroupPartFactory;
import de.syrazo.utilities.modelserialization.ecore.AbstractEcoreModelSerializer;
import de.syrazo.utilities.modelserialization.ecore.EObjectSerializer;
import de.syrazo.utilities.modelserialization.ecore.EStructuralFeatureValueSerializer;
import de.syrazo.utilities.modelserialization.ecore.EcoreModelUtils;

import java.text.MessageFormat;
import java.util.LinkedList;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

final class CachingEcoreToJSONModelSerializer extends AbstractEcoreModelSerializer<String> {

    private final EObject root;
    private final CachingEObjectToJSONSerializer rootSerializer;

    public CachingEcoreToJSONModelSerializer(EObject rootElement) {
        super("application/json", String.class);
        // The root is kept as the exact instance because the path search at the bottom compares
        // containers to it with ==, not equals.
        this.root = Validate.notNull(rootElement, "argument rootElement must not be null");
        this.rootSerializer = new CachingEObjectToJSONSerializer(rootElement, DefaultGroupPartFactory.createRoot());
    }

    @Override
    public EObjectSerializer<String> getSerializer(EObject containedModelElement) {
        // Starts at the root serializer, so an empty path, which happens when the element is the
        // root itself, returns the root serializer unchanged.
        EObjectSerializer<String> pathElementSerializer = this.rootSerializer;

        for (EObject pathElement: getContainmentPathFromRootToModelElement(containedModelElement)) {
            EStructuralFeature containingFeature = pathElement.eContainingFeature();
            // The lookup uses the feature on the parent that holds this path element, so each step
            // moves one containment level down.
            EStructuralFeatureValueSerializer<String> featureSerializer = pathElementSerializer.getFeatureSerializer(containingFeature);

            // Only containment reference serializers can yield a serializer for a child element;
            // the many-valued variant uses the element to pick which child. Any other serializer
            // type on the path means the path cannot be followed, and an IllegalStateException is
            // thrown.
            if (featureSerializer instanceof CachingContainmentEReferenceOfSingleValueToJSONSerializer) {
                pathElementSerializer = ((CachingContainmentEReferenceOfSingleValueToJSONSerializer) featureSerializer).getElementSerializer(pathElement);
            } else if (featureSerializer instanceof CachingContainmentEReferenceOfManyValuesToJSONSerializer) {
                pathElementSerializer = ((CachingContainmentEReferenceOfManyValuesToJSONSerializer) featureSerializer).getElementSerializer(pathElement);
            } else {
                throw new IllegalStateException(MessageFormat.format(
                        "Failed to retrieve serializer for contained model element value ''{0}''. Encountered unexpected type of serializer in the EObject containment serializer path: {1}",
                        EcoreModelUtils.toSimpleNameWithId(containedModelElement),
                        featureSerializer));
            }
        }

        return pathElementSerializer;
    }

    /**
     * @return a {@link java.lang.Iterable} with the containment path elements, starting with the element directly below the root
     * (the root itself is not included) and ending with the passed modelElement itself.
     */
    private Iterable<EObject> getContainmentPathFromRootToModelElement(EObject modelElement) {
        Validate.notNull(modelElement, "argument modelElement must not be null");

        // Climbing upwards while adding at the front gives top-down order: for root → a → b,
        // called with b, it adds b, then a, giving [a, b].
        LinkedList<EObject> path = new LinkedList<>();
        EObject currentPathElement = modelElement;

        while (currentPathElement != this.root) {
            // Reaching a null container means the climb passed a top-level object without meeting
            // this root, so the element is outside the serialized model.
            if (currentPathElement == null) {
                throw new IllegalArgumentException(MessageFormat.format(
                        "Element ''{0}''not contained in the root element serialized in serializer",
                        EcoreModelUtils.toSimpleNameWithId(modelElement)));
            }

            path.addFirst(currentPathElement);
            currentPathElement = currentPathElement.eContainer();
        }

        return path;
    }
}
