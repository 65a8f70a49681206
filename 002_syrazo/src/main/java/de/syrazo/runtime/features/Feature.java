package de.syrazo.runtime.features;

/**
 * A feature of the runtime that can be switched on or off. Each feature set is an enum implementing this interface,
 * e.g. {@code enum HCCFeatures implements Feature}; its state is looked up through the {@link FeatureManager}.
 */
public interface Feature extends org.togglz.core.Feature {

	/**
	 * Tells whether this feature is switched on. The first call on a feature registers its whole feature set with the
	 * {@link FeatureManager}.
	 *
	 * @return true if this feature is active, otherwise false
	 */
	default boolean isActive() {
		// Asking is enough to register the feature set; there is no separate registration step.
		return FeatureManager.isActive(this);
	}
}
