/*
 * Serializes a many-valued attribute as an array of single variable parts, one per value, each set
 * to the value's text from JSONSyntax.valueToString.
 */
package de.syrazo.models.common.serialization.json;

import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.eclipse.emf.ecore.EStructuralFeature;

@NotThreadSafe
final class ManyEAttributeJSONSerializer extends ManyEStructuralFeatureJSONSerializer<VariableCachingPart> {

    ManyEAttributeJSONSerializer(@Nonnull final GroupPart part,
                                 @Nonnull final EStructuralFeature feature) {
        super(part, feature, ArraySerializer.getVariableCachingPartArrayFactory());
    }

    @Override
    void serializeNewValue(@Nonnull final Object value, @Nonnull final VariableCachingPart valuePart) {
        // Overwrites the initial value the part got from ArraySerializer.
        valuePart.setValue(JSONSyntax.valueToString(value));
    }

}
