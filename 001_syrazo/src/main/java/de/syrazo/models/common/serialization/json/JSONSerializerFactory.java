/*
 * Turns an EObjectWithSerializer into a JSON-serialized object inside the given group part and
 * stores the resulting serializer on that object.
 */
package de.syrazo.models.common.serialization.json;

import de.syrazo.models.common.serialization.EObjectSerializerFactory;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.common.serialization.cache.EObjectSerializerWithCache;
import de.syrazo.models.common.serialization.cache.locking.EObjectSerializerFactoryLockingDecorator;
import de.syrazo.utilities.cachingparts.GroupPart;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.Validate;

@Immutable
public final class JSONSerializerFactory implements EObjectSerializerFactory<GroupPart> {

    @Override
    public void populate(@Nonnull final EObjectWithSerializer eObject,
                         @Nonnull final GroupPart configuration) {
        Validate.notNull(eObject, "'eObject' must not be null");
        Validate.notNull(configuration, "'configuration' must not be null");

        // Nested contained objects are populated through this same factory, wrapped in a locking
        // decorator, so the whole containment tree is written in the same format.
        final EObjectSerializerWithCache eObjectSerializer
                = JSONSerializer.create(eObject, configuration, new EObjectSerializerFactoryLockingDecorator<>(this));
        eObject.setSerializer(eObjectSerializer);
    }

}
