package de.syrazo.models.common.notify;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A Multiton that provides access to {@link ManyFeatureAdapter} / {@link SingleFeatureAdapter} instances. Those
 * adapters are used to process change events of their respective feature.
 */
public interface FeatureAdapterMultiton {

    /**
     * Returns the adapter responsible for a feature whose isMany() is true.
     */
    @Nonnull
    ManyFeatureAdapter forManyFeature(
            @Nonnull EStructuralFeature feature);

    /**
     * Returns the adapter responsible for a feature whose isMany() is false.
     */
    @Nonnull
    SingleFeatureAdapter forSingleFeature(
            @Nonnull EStructuralFeature feature);
}
