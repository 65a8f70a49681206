/*
 * Serializes a many-valued non-containment reference as an array holding, for each referenced
 * object, its hash code, the number written under the hashCode key of that object's own JSON.
 */
package de.syrazo.models.common.serialization.json;

import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.eclipse.emf.ecore.EStructuralFeature;

@NotThreadSafe
final class ManyEReferenceJSONSerializer extends ManyEStructuralFeatureJSONSerializer<VariableCachingPart> {

    ManyEReferenceJSONSerializer(@Nonnull final GroupPart part,
                                 @Nonnull final EStructuralFeature feature) {
        super(part, feature, ArraySerializer.getVariableCachingPartArrayFactory());
    }

    @Override
    void serializeNewValue(@Nonnull final Object value, @Nonnull final VariableCachingPart valuePart) {
        // The hash code is turned into a String first, so valueToString gets text rather than a
        // number.
        valuePart.setValue(JSONSyntax.valueToString(String.valueOf(value.hashCode())));
    }

}
