/*
 * Chooses the JSON serializer that tracks one structural feature of an object: attributes,
 * containment references, map-like containment references and plain references each get their own
 * adapter. Every adapter receives a fresh group part from createGroupPart, so each feature writes
 * into its own slot of the enclosing object. Containment adapters also get serializerFactory to
 * lay out the contained objects inside that slot.
 */
package de.syrazo.models.common.serialization.json;

import de.syrazo.models.common.notify.FeatureAdapterFactory;
import de.syrazo.models.common.notify.ManyFeatureAdapter;
import de.syrazo.models.common.notify.SingleFeatureAdapter;
import de.syrazo.models.common.serialization.EObjectSerializerFactory;
import de.syrazo.utilities.cachingparts.AtomicOperation;
import de.syrazo.utilities.cachingparts.GroupPart;

import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class JSONFeatureSerializerFactory implements FeatureAdapterFactory {

    @Nonnull
    private final EObjectSerializerFactory<GroupPart> serializerFactory;

    /**
     * Executed once per created adapter; each execution appends a new feature slot to the object
     * being serialized.
     */
    @Nonnull
    private final AtomicOperation<GroupPart> createGroupPart;

    JSONFeatureSerializerFactory(@Nonnull final EObjectSerializerFactory<GroupPart> valueSerializerFactory,
                                 @Nonnull final AtomicOperation<GroupPart> createFeatureGroupPart) {
        this.createGroupPart = Validate.notNull(createFeatureGroupPart, "'createFeatureGroupPart' must not be null");
        this.serializerFactory = Validate.notNull(valueSerializerFactory, "'valueSerializerFactory' must not be null");
    }

    @Nonnull
    @Override
    public ManyFeatureAdapter createForManyFeature(@Nonnull final EStructuralFeature feature) {
        // The group part is created only inside a branch that returns an adapter, so a feature of
        // unknown type throws before anything is appended to the object.
        if (feature instanceof EAttribute) {
            return new ManyEAttributeJSONSerializer(this.createGroupPart.execute(), feature);
        } else if (feature instanceof EReference) {
            final EReference eReference = (EReference) feature;
            if (eReference.isContainment()) {
                // Containment references whose target class is a Map.Entry get the map variant;
                // other containment references write each contained object in full, and
                // non-containment references write only a hash code per element.
                if (Map.Entry.class.isAssignableFrom(eReference.getEReferenceType().getInstanceClass())) {
                    return new MapContainmentEReferenceJSONSerializer(this.createGroupPart.execute(), feature);
                } else {
                    return new ManyContainmentEReferenceJSONSerializer(this.createGroupPart.execute(), feature, this.serializerFactory);
                }
            } else {
                return new ManyEReferenceJSONSerializer(this.createGroupPart.execute(), feature);
            }
        } else {
            throw new IllegalStateException(String.format("Feature '%s' is of unknown type", feature));
        }
    }

    @Nonnull
    @Override
    public SingleFeatureAdapter createForSingleFeature(@Nonnull final EStructuralFeature feature) {
        // Same split as for many-valued features minus the map case; a single containment
        // reference also receives serializerFactory for its nested object.
        if (feature instanceof EAttribute) {
            return new SingleEAttributeJSONSerializer(this.createGroupPart.execute(), (EAttribute) feature);
        } else if (feature instanceof EReference) {
            final EReference eReference = (EReference) feature;
            if (eReference.isContainment()) {
                return new SingleContainmentEReferenceJSONSerializer(this.createGroupPart.execute(), feature, this.serializerFactory);
            } else {
                return new SingleEReferenceJSONSerializer(this.createGroupPart.execute(), feature);
            }
        } else {
            throw new IllegalStateException(String.format("Feature '%s' is of unknown type", feature));
        }
    }

}
