/*
 * Builds the cached JSON text for one EObject and attaches feature adapters that keep it current.
 * create first writes the object frame into the cache: an object prefix, an empty group for
 * features, then one constant string with the hash code, class name and package URI properties and
 * the closing brace. Each feature adapter then claims its own group at the end of the features
 * group, followed by a separator. The constructor replays the object's present values into those
 * adapters so the cache starts out matching the object.
 */
package de.syrazo.models.common.serialization.json;

import de.syrazo.models.common.notify.FeatureAdapterFactory;
import de.syrazo.models.common.notify.ManyFeatureAdapter;
import de.syrazo.models.common.notify.SingleFeatureAdapter;
import de.syrazo.models.common.serialization.EObjectSerializerFactory;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.common.serialization.cache.EObjectSerializerWithCache;
import de.syrazo.models.common.serialization.cache.locking.FeatureAdapterFactoryLockingDecorator;
import de.syrazo.utilities.cachingparts.AtomicOperation;
import de.syrazo.utilities.cachingparts.GroupPart;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

@ThreadSafe
final class JSONSerializer extends EObjectSerializerWithCache {

    /**
     * Each feature slot is followed by its own separator, which is why the constant properties
     * written after the features group need no leading comma.
     */
    private static final class CreateFeatureGroupPart implements AtomicOperation<GroupPart> {

        @Nonnull
        private final GroupPart groupPart;

        private CreateFeatureGroupPart(@Nonnull final GroupPart featuresGroupPart) {
            this.groupPart = Validate.notNull(featuresGroupPart, "'featuresGroupPart' must not be null");
        }

        @Nonnull
        @Override
        public GroupPart execute() {
            final GroupPart featureGroupPart = groupPart.createGroupPartAtEnd();
            this.groupPart.addConstantValuePartAtEnd(JSONSyntax.STRING_ELEMENT_SEPARATOR);
            return featureGroupPart;
        }
    }

    @Nonnull
    static EObjectSerializerWithCache create(@Nonnull final EObjectWithSerializer eObject,
                                             @Nonnull final GroupPart cacheForSerializer,
                                             @Nonnull final EObjectSerializerFactory<GroupPart> childrenFactory) {
        Validate.notNull(eObject, "'eObjectWithSerializer' must not be null");
        Validate.notNull(cacheForSerializer, "'cacheForSerializer' must not be null");
        Validate.notNull(childrenFactory, "'childrenFactory' must not be null");

        final GroupPart featuresGroupPart = initializeJSONObject(eObject, cacheForSerializer);

        // Feature adapters are created through a locking decorator built over the same cache part
        // that holds the object's text.
        final FeatureAdapterFactory featureSerializerFactory
                = new JSONFeatureSerializerFactory(childrenFactory, new CreateFeatureGroupPart(featuresGroupPart));
        return new JSONSerializer(cacheForSerializer,
                new FeatureAdapterFactoryLockingDecorator(cacheForSerializer, featureSerializerFactory),
                eObject);
    }

    @Nonnull
    private static GroupPart initializeJSONObject(@Nonnull final EObject eObject,
                                                  @Nonnull final GroupPart cache) {
        final EClass eClass = eObject.eClass();
        Validate.notNull(eClass, "'eClass' must not be null");

        cache.addConstantValuePartAtEnd(JSONSyntax.STRING_OBJECT_PREFIX);

        final GroupPart featuresGroupPart = cache.createGroupPartAtEnd();

        final StringBuilder constantPartsBuilder = new StringBuilder();
        // This hash code is the same number ManyEReferenceJSONSerializer writes for a reference
        // pointing at this object.
        JSONSyntax.property(constantPartsBuilder, EcoreModelUtils.PROPERTY_KEY_HASH_CODE, eObject.hashCode());
        constantPartsBuilder.append(',');
        JSONSyntax.property(constantPartsBuilder, EcoreModelUtils.PROPERTY_KEY_CLASS, eClass.getName());
        constantPartsBuilder.append(',');
        JSONSyntax.property(constantPartsBuilder, EcoreModelUtils.PROPERTY_KEY_EPACKAGE, eClass.getEPackage().getNsURI());
        constantPartsBuilder.append('}'); // end root object

        cache.addConstantValuePartAtEnd(constantPartsBuilder.toString());

        return featuresGroupPart;
    }

    private JSONSerializer(@Nonnull final GroupPart serializerCache,
                           @Nonnull final FeatureAdapterFactory featureSerializerFactory,
                           @Nonnull final EObject eObject) {
        super(serializerCache, featureSerializerFactory);

        final EClass eClass = Validate.notNull(eObject.eClass(), "'eClass' must not be null");

        // Replays current values as if they had just been added: many-valued features as added
        // calls with running indexes 0, 1, 2 and so on, single features as a change from null.
        for (final EStructuralFeature feature : eClass.getEAllStructuralFeatures()) {

            if (feature.isMany()) {
                final ManyFeatureAdapter featureSerializer = this.forManyFeature(feature);
                // eGet of a many-valued feature returns a collection, iterated in order so the
                // indexes match the feature's list.
                final Collection<?> values = (Collection<?>) eObject.eGet(feature);

                int index = 0;
                for (final Object value : values) {
                    featureSerializer.added(value, index++);
                }
            } else {
                final SingleFeatureAdapter featureSerializer = this.forSingleFeature(feature);
                final Object value = eObject.eGet(feature);

                // A single feature left null still gets its adapter; only the value write is
                // skipped.
                if (value != null) {
                    featureSerializer.newValueSet(null, value);
                }
            }
        }
    }

}
