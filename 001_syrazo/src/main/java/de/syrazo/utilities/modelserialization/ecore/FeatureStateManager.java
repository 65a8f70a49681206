package de.syrazo.utilities.modelserialization.ecore;

import java.util.Collection;
import java.util.HashSet;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The FeatureStateManager manages the dirty state of {@link EStructuralFeature}s of {@link EcoreModelSerializationAdapter}. In the {@link EcoreModelSerializationAdapter} a feature is
 * marked as dirty when the value of the feature changes. The dirty flag has to be reset every time the values of the feature have been serialized.
 */
class FeatureStateManager {

	/**
	 * Used only for trace logging of state transitions.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(FeatureStateManager.class);

	/**
	 * {@link EStructuralFeature}s that are marked as dirty.
	 */
	private final Collection<EStructuralFeature> dirtyFeatures = new HashSet<>();

	/**
	 * Checks whether this adapter caches any dirty elements.
	 *
	 * @return {@code true} if any feature is flagged as dirty, {@code false} if no dirty feature is cached
	 */
	public final synchronized boolean hasDirtyFeatures() {
		// Synchronized so the loop in checkDirtyElements sees additions made by notifying threads.
		return !this.dirtyFeatures.isEmpty();
	}

	/**
	 * Checks whether a feature is marked as dirty.
	 *
	 * @param feature the feature to check
	 * @return true if the passed feature is currently marked as a dirty feature, false if not yet
	 */
	public final synchronized boolean isDirty(final EStructuralFeature feature) {
		Validate.notNull(feature, "feature must not be null");
		return this.dirtyFeatures.contains(feature);
	}

	/**
	 * Marks a feature as clean and returns whether it was dirty prior to that.
	 *
	 * @param feature the feature that is to be marked as clean
	 * @return if the feature was marked as dirty prior to the method call
	 * @throws NullPointerException if feature == null
	 */
	public final synchronized boolean atomicSetClean(final EStructuralFeature feature) {
		Validate.notNull(feature, "feature must not be null");
		// The remove result lets exactly one concurrent caller act on the clean transition.
		final boolean featureRemoved = this.dirtyFeatures.remove(feature);
		if (featureRemoved) {
			LOGGER.trace("Feature '{}' is now clean.", feature);
		}
		return featureRemoved;
	}

	/**
	 * Marks a feature as dirty and returns whether it was not dirty prior to that.
	 *
	 * @param feature the feature that is to be marked as dirty
	 * @return if the feature was not marked as dirty prior to the method call
	 * @throws NullPointerException if feature == null
	 */
	public final synchronized boolean atomicSetDirty(final EStructuralFeature feature) {
		Validate.notNull(feature, "feature must not be null");
		// Set semantics: marking twice is a no-op that returns false, so the parent is not marked
		// again.
		final boolean featureAdded = this.dirtyFeatures.add(feature);
		if (featureAdded) {
			LOGGER.trace("Feature '{}' is now dirty.", feature);
		}
		return featureAdded;
	}

	/**
	 * Marks the passed features as dirty.
	 *
	 * @param features a {@link Collection} of features to mark as dirty
	 * @throws NullPointerException if the argument is {@code null}
	 */
	public final synchronized void setDirty(final Collection<EStructuralFeature> features) {
		Validate.notNull(features, "features must not be null");
		// Unlike atomicSetDirty, this gives no transition result; the caller marks its parent
		// unconditionally.
		this.dirtyFeatures.addAll(features);
		LOGGER.trace("{} features now marked as dirty: {}", features.size(), features);

	}
	
	/**
	 * Returns a safe copy of all features that were marked at the time when the method was called and removes them from the monitored dirty features.
	 *
	 * @return a safe copy of all dirty features
	 */
	public final synchronized Collection<EStructuralFeature> popAllDirtyFeatures() {
		// The copy and clear happen under one lock, so no feature is dropped between the two
		// steps.
		final Collection<EStructuralFeature> copyToReturn = new HashSet<>(this.dirtyFeatures);
		this.dirtyFeatures.clear();
		LOGGER.trace("Removed and returned {} dirty features: {}", copyToReturn.size(), copyToReturn);
		return copyToReturn;
	}
}
