package de.syrazo.utilities.modelserialization.ecore;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thread-safe set of dirty features for one adapter; every method synchronizes on this instance.
 * The set holds no duplicates, so marking a feature twice has no extra effect.
 */
class FeatureStateManager {
  private static final Logger LOGGER = LoggerFactory.getLogger(FeatureStateManager.class);

  private final Collection<EStructuralFeature> dirtyFeatures = new HashSet<>();

  /**
   * Mark the given feature as clean.
   * @param feature
   *          Feature to be marked as clean.
   * @return <tt>true</tt> if the feature was not marked clean beforehand
   */
  public final synchronized boolean atomicSetClean(final EStructuralFeature feature) {
    Objects.requireNonNull(feature, "feature must not be null");
    // The return value doubles as a test-and-clear: only one caller gets true for each dirty
    // period.
    final boolean featureRemoved = this.dirtyFeatures.remove(feature);
    if (featureRemoved) {
      LOGGER.trace("Feature '{}' is now clean.", feature);
    }
    return featureRemoved;
  }

  /**
   * Mark a feature as dirty.
   * @param feature
   *          to be marked as dirty
   * @return <tt>true</tt> if the feature was not marked dirty beforehand
   */
  public final synchronized boolean atomicSetDirty(final EStructuralFeature feature) {
    Objects.requireNonNull(feature, "feature must not be null");
    final boolean featureAdded = this.dirtyFeatures.add(feature);
    if (featureAdded) {
      LOGGER.trace("Feature '{}' is now dirty.", feature);
    }
    return featureAdded;
  }

  /**
   * @return <tt>true</tt> if it has dirty features;
   * <tt>false</tt> if the FeatureStateManager is clean
   */
  public final synchronized boolean hasDirtyFeatures() {
    return !this.dirtyFeatures.isEmpty();
  }

  /**
   * Tells if a certain feature is dirty or not.
   * @param feature
   *          to be checked if it is set to dirty
   * @return <tt>true</tt> if the feature is dirty, <tt>false</tt> if the feature is clean.
   */
  public final synchronized boolean isDirty(final EStructuralFeature feature) {
    Objects.requireNonNull(feature, "feature must not be null");
    return this.dirtyFeatures.contains(feature);
  }

  /**
   * Provides a {@link EStructuralFeature} collection of all dirty marked
   * {@link EStructuralFeature}s and removes them from this {@link FeatureStateManager}
   * @return {@link EStructuralFeature} {@link Collection} of all marked dirty fields
   */
  public final synchronized Collection<EStructuralFeature> popAllDirtyFeatures() {
    // Copy and clear happen under one lock, so a feature marked dirty afterwards lands in the
    // empty set and is picked up on the next round.
    final Collection<EStructuralFeature> copyToReturn = new HashSet<>(dirtyFeatures);
    dirtyFeatures.clear();
    LOGGER.trace("Removed and returned {} dirty features: {}", copyToReturn.size(), copyToReturn);
    return copyToReturn;
  }

  /**
   * Set all given features to dirty.
   * @param features
   *          the features to be marked dirty
   */
  public final synchronized void setDirty(final Collection<EStructuralFeature> features) {
    Objects.requireNonNull(features, "features must not be null");
    // Features that are already dirty stay dirty. This call does not report whether anything
    // changed.
    this.dirtyFeatures.addAll(features);
    LOGGER.trace("{} features now marked as dirty: {}", features.size(), features);
  }
}
