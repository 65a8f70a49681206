/*
 * Lazily creates one adapter per feature through the wrapped factory and caches it, so later
 * lookups for an equal feature key return the same instance. Multi-valued and single-valued
 * adapters live in separate maps, each guarded by its own lock.
 */
package de.syrazo.models.common.notify;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A Multiton that relays all calls to {@link #forManyFeature(EStructuralFeature)} and
 * {@link #forSingleFeature(EStructuralFeature)} to the provided {@link FeatureAdapterFactory} but caches the instances
 * to ensure that the same instance is returned for the same feature.
 */
public abstract class MapBasedFeatureAdapterMultiton implements FeatureAdapterMultiton {

    @Nonnull
    private final FeatureAdapterFactory factory;

    @Nonnull
    private final Map<EStructuralFeature, ManyFeatureAdapter> manyFeatureAdapters = new HashMap<>();

    @Nonnull
    private final Map<EStructuralFeature, SingleFeatureAdapter> singleFeatureAdapters = new HashMap<>();

    protected MapBasedFeatureAdapterMultiton(
            @Nonnull final FeatureAdapterFactory adapterFactory) {
        factory = Validate.notNull(adapterFactory, "'adapterFactory' must not be null");
    }

    @Override
    @Nonnull
    public final ManyFeatureAdapter forManyFeature(@Nonnull final EStructuralFeature feature) {
        Validate.notNull(feature, "'feature' must not be null");

        // Lookup and creation happen under this map's lock, so two threads asking for the same
        // feature cannot both call the factory and store different adapters. The factory call
        // itself runs while the lock is held.
        synchronized (manyFeatureAdapters) {
            ManyFeatureAdapter adapter = manyFeatureAdapters.get(feature);
            if (adapter == null) {
                adapter = factory.createForManyFeature(feature);
                manyFeatureAdapters.put(feature, adapter);
            }
            return adapter;
        }
    }

    @Override
    @Nonnull
    public final SingleFeatureAdapter forSingleFeature(@Nonnull final EStructuralFeature feature) {
        Validate.notNull(feature, "'feature' must not be null");

        // This follows the same pattern as the many-valued lookup but uses a separate lock, so
        // single and many lookups do not block each other.
        synchronized (singleFeatureAdapters) {
            SingleFeatureAdapter adapter = singleFeatureAdapters.get(feature);
            if (adapter == null) {
                adapter = factory.createForSingleFeature(feature);
                singleFeatureAdapters.put(feature, adapter);
            }
            return adapter;
        }
    }
}
