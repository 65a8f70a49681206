/*
 * Keeps the JSON member text for a single-valued non-containment reference in one constant name
 * prefix, one variable value part and a trailing separator. Each update reads the reference and
 * rewrites the value part only when a different object is referenced.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;
import de.syrazo.utilities.modelserialization.ecore.AbstractEStructuralFeatureValueSerializer;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONSyntax;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Serializes a single-valued non-containment {@link EReference} of an {@link EObject} as an id and only updates the cached
 * part when the referenced value changes.
 */
final class CachingNonContainmentEReferenceOfSingleValueToJSONSerializer extends AbstractEStructuralFeatureValueSerializer<String, EReference> {
    private final GroupPart part;
    private final VariableCachingPart valuePart;
    /**
     * The object written at the last update, compared by identity; it is null until an update
     * finds a reference.
     */
    private EObject value;

    CachingNonContainmentEReferenceOfSingleValueToJSONSerializer(EReference serializedFeature, EObject eObjectWithFeature, GroupPart featurePart) {
        super(serializedFeature, eObjectWithFeature);

        if (serializedFeature.isMany()) {
            throw new IllegalArgumentException("Feature is marked as 'many': " + serializedFeature);
        }

        this.part = featurePart;
        final StringBuilder constantPartsBuilder = new StringBuilder();

        JSONSyntax.name(constantPartsBuilder, serializedFeature.getName());
        constantPartsBuilder.append(':');
        this.part.addConstantValuePartAtEnd(constantPartsBuilder.toString());
        // Starts as the literal null, so output is well-formed before the first update.
        this.valuePart = this.part.addVariableValuePartAtEnd("null");
        this.part.addConstantValuePartAtEnd(JSONSyntax.STRING_ELEMENT_SEPARATOR);
    }

    @Override
    public void update() {
        // The read and compare run inside the value part's execute call, so any part change
        // happens within it.
        valuePart.execute(new Runnable() {
            @Override
            public void run() {
                updateInternal();
            }
        });
    }

    protected void updateInternal() {
        final EObject newValue = (EObject) GenericModelUtility.atomicGetValue(eObject, feature);

        // Uses an identity check, so an equal but different object still triggers a rewrite. It
        // reuses the many-valued serializer's hash code id so ids match across both reference
        // kinds; null becomes null.
        if (this.value != newValue) {
            this.value = newValue;
            valuePart.setValue(CachingNonContainmentEReferenceOfManyValuesToJSONSerializer.getValueAsString(newValue));
        }
    }

    @Override
    public String getSerializedForm() {
        return part.toString();
    }
}
