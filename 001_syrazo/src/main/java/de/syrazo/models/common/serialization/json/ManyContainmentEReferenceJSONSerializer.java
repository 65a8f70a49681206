/*
 * Serializes a many-valued containment reference as an array whose elements are nested group
 * parts, each filled with the full JSON object of one contained EObject.
 */
package de.syrazo.models.common.serialization.json;

import de.syrazo.models.common.serialization.EObjectSerializerFactory;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.utilities.cachingparts.GroupPart;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EStructuralFeature;

@NotThreadSafe
final class ManyContainmentEReferenceJSONSerializer extends ManyEStructuralFeatureJSONSerializer<GroupPart> {

    @Nonnull
    private final EObjectSerializerFactory<GroupPart> serializerFactory;

    ManyContainmentEReferenceJSONSerializer(@Nonnull final GroupPart part,
                                            @Nonnull final EStructuralFeature feature,
                                            @Nonnull final EObjectSerializerFactory<GroupPart> valueSerializerFactory) {
        super(part, feature, ArraySerializer.getGroupPartArrayFactory());
        this.serializerFactory = Validate.notNull(valueSerializerFactory, "'valueSerializerFactory' must not be null");
    }

    @Override
    void serializeNewValue(@Nonnull final Object value, @Nonnull final GroupPart valuePart) {
        // valuePart is the fresh group part ArraySerializer created for this element; with the
        // factory from JSONSerializerFactory, populate writes the child's object frame into it and
        // attaches the child's own serializer, so later changes to the child update only that
        // part.
        if (value instanceof EObjectWithSerializer) {
            this.serializerFactory.populate((EObjectWithSerializer) value, valuePart);
        } else {
            throw new IllegalStateException(String.format("Received serialize request for value '%s' that is not %s",
                    value, EObjectWithSerializer.class.getName()));
        }
    }

}
