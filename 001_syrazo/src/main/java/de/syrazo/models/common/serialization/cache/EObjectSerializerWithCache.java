/*
 * Serializer whose output is read from a GroupPart cache rather than computed on each request. Its
 * feature adapters come from the map-based multiton built over the given factory.
 * getSerializedForm is final, so subclasses cannot change how the form is read, only what reaches
 * the cache.
 */
package de.syrazo.models.common.serialization.cache;

import de.syrazo.models.common.notify.FeatureAdapterFactory;
import de.syrazo.models.common.notify.MapBasedFeatureAdapterMultiton;
import de.syrazo.models.common.serialization.EObjectSerializer;
import de.syrazo.utilities.cachingparts.GroupPart;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A Serializer that stores its serialized form in a GroupPart.
 */
public abstract class EObjectSerializerWithCache extends MapBasedFeatureAdapterMultiton implements EObjectSerializer<String> {

    @Nonnull
    private final GroupPart cache;

    protected EObjectSerializerWithCache (@Nonnull GroupPart serializerCache, @Nonnull FeatureAdapterFactory adapterFactory) {

        super(adapterFactory);
        this.cache = Validate.notNull(serializerCache, "'serializerCache' must not be null");
    }

    @Nonnull
    @Override
    public final String getSerializedForm () {

        return cache.getContent();
    }

}
