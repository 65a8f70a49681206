/*
 * Keeps a many-valued feature's JSON array in step with list notifications. The constructor adds
 * the feature's property to the given part and builds an ArraySerializer on the returned part.
 * added, moved and removed then mirror each list change both in valueParts, which maps list
 * indexes to element parts, and in the array layout. Subclasses only write a new value's text or
 * nested object.
 */
package de.syrazo.models.common.serialization.json;

import de.syrazo.models.common.notify.ManyFeatureAdapter;
import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.GroupPart;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EStructuralFeature;

@NotThreadSafe
abstract class ManyEStructuralFeatureJSONSerializer<C extends CachingPart> implements ManyFeatureAdapter {

    @Nonnull
    private final List<C> valueParts = new LinkedList<>();
    @Nonnull
    private final ArraySerializer<C> arraySerializer;

    ManyEStructuralFeatureJSONSerializer(@Nonnull final GroupPart part,
                                         @Nonnull final EStructuralFeature feature,
                                         @Nonnull final ArraySerializer.ArraySerializerFactory<C> arraySerializerFactory) {
        Validate.notNull(part, "'part' must not be null");
        Validate.notNull(feature, "'feature' must not be null");
        Validate.notNull(arraySerializerFactory, "'arraySerializerFactory' must not be null");
        this.arraySerializer = arraySerializerFactory.create(JSONSyntax.addProperty(part, feature));
    }

    @Override
    public final void added(@Nonnull final Object element, @Nonnegative final int index) {
        // createNewElement validates the index before valueParts changes, and the value is
        // serialized only after the part sits in both structures.
        final C valuePart = this.arraySerializer.createNewElement(index);
        this.valueParts.add(index, valuePart);
        this.serializeNewValue(element, valuePart);
    }

    @Override
    public final void moved(@Nonnull final Object element, @Nonnegative final int oldIndex, @Nonnegative final int newIndex) {
        // valueParts is reordered on a move together with the array layout.
        final C valuePart = this.valueParts.remove(oldIndex);
        if (valuePart == null) {
            throw new IllegalStateException(String.format("No part exists for value '%s'", element));
        }

        this.valueParts.add(newIndex, valuePart);
        // moveElement needs the part itself and both indexes; the element argument only appears in
        // the error message.
        this.arraySerializer.moveElement(valuePart, oldIndex, newIndex);
    }

    @Override
    public void removed(@Nonnull final Object element, final int index) {
        final C valuePart = this.valueParts.remove(index);
        if (valuePart == null) {
            throw new IllegalStateException(String.format("No part exists for value '%s'", element));
        }

        // The part taken from valueParts is the same object createNewElement returned for that
        // element, which removeElement locates in the array part by identity.
        this.arraySerializer.removeElement(valuePart);
    }

    abstract void serializeNewValue(@Nonnull Object value, @Nonnull C valuePart);

}
