package de.syrazo.models.common.notify;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Creates Adapters for EStructuralFeatures.
 */
public interface FeatureAdapterFactory {

    /**
     * Must never be called on a feature where the {@link EStructuralFeature#isMany()} returns <code>false</code>.
     */
    @Nonnull
    ManyFeatureAdapter createForManyFeature(
            @Nonnull EStructuralFeature feature);

    /**
     * Must never be called on a feature where the {@link EStructuralFeature#isMany()} returns <code>true</code>.
     */
    @Nonnull
    SingleFeatureAdapter createForSingleFeature(
            @Nonnull EStructuralFeature feature);
}
